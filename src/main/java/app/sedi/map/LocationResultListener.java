/*
 * Receives the result of the location lookup that SediMapFragment.updateLocationLayer starts. On
 * success with a non-null fix, it stores the fix on the fragment and starts a coordinate search
 * through enqueueSedi; a failed task changes nothing.
 */
package app.sedi.map;

import android.location.Location;

import app.network.api.CloudApiManager;

import com.google.android.gms.maps.model.LatLng;

import e.f.a.c.c.a_2;

public class LocationResultListener implements com.google.android.gms.tasks.OnCompleteListener {
    public final SediMapFragment fragment;

    public LocationResultListener(SediMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(com.google.android.gms.tasks.Task task) {
        if (task.isSuccessful()) {
            // This runs before the null check, so a null result also clears an earlier fix, and
            // the next updateLocationLayer looks one up again.
            fragment.lastLocation = (Location) task.getResult();
            if (fragment.lastLocation != null) {
                fragment.googleMap.b(a_2.H(new LatLng(fragment.lastLocation.getLatitude(), fragment.lastLocation.getLongitude()), 15f));
                fragment.lastLocation.getLatitude();
                fragment.lastLocation.getLongitude();
                fragment.enqueueSedi(CloudApiManager.getInstance(fragment.getActivity()).searchSediByCoordinates(fragment.lastLocation.getLatitude(), fragment.lastLocation.getLongitude()));
            }
        } else {
            task.getException();
        }
    }
}
