/*
 * Stateless class with an empty constructor; its instances carry no data.
 */
package app.rehab.nav;

public class EmptyArgsMarker {
    public EmptyArgsMarker() {
    }
}
