// Maps stand-in: the lifecycle delegate of a created map.
package e.f.a.c.f;

public interface c_2 {
}
