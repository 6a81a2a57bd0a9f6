/*
 * Stateless type passed to the Favoriti action constructors, which ignore the instance.
 */
package app.rehab.nav;

public class FavoritiDirectionsMarker {
    public FavoritiDirectionsMarker() {
    }
}
