/*
 * Abstract class with a nested subclass b_2 whose two constructors both have empty bodies.
 */
package f.a.a.u.d;

public abstract class a_2 {
    public static class b_2 extends a_2 {
        public b_2(io.noties.markwon.image.destination.ImageDestinationProcessor marker) {
        }

        public b_2() {
        }
    }
}
