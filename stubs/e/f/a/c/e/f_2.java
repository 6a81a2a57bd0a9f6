// Push stand-in: the play-services version the availability check asks for.
package e.f.a.c.e;

public class f_2 {
    public static final int a = 12451000;
}
