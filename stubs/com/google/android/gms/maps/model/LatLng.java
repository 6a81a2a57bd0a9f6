// Maps stand-in (the map renderer can't be had): a point on the map, with the field names the app reads.
package com.google.android.gms.maps.model;

public final class LatLng {
    /** Latitude. */
    public final double d;
    /** Longitude. */
    public final double e_4;

    public LatLng(double latitude, double longitude) {
        d = latitude;
        e_4 = longitude;
    }

    @Override
    public String toString() {
        return "lat/lng: (" + d + "," + e_4 + ")";
    }
}
