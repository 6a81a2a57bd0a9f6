// Push stand-in: the messaging store type the app reads (and does not use).
package e.f.c.u;

public class n0 {
}
