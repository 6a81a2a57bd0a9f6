// Maps stand-in: MarkerOptions, with the field names the app sets.
package e.f.a.c.j.i;

import com.google.android.gms.maps.model.LatLng;

public class c_2 {
    /** position. */
    public LatLng d;
    /** title. */
    public String e_4;
    /** snippet. */
    public String k;
    /** icon. */
    public a_2 n;
}
