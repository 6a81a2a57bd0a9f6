/*
 * Completion handler for the task that SediListFragment.requestLocation starts. On success it
 * stores the result in the fragment's lastLocation and, when that is non-null, hands a search by
 * latitude and longitude to loadSedi.
 */
package app.sedi.map;

import android.location.Location;

import app.network.api.CloudApiManager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class LocationResultListener2 implements OnCompleteListener {
	public final SediListFragment fragment;
	@Override()
	public void onComplete(Task task) {
		if(task.isSuccessful()) {
			// Overwritten even when the result is null, which clears any earlier fix.
			this.fragment.lastLocation = (Location) (task.getResult());
			Location location = this.fragment.lastLocation;
			if(location != null) {
				location.getLatitude();
				this.fragment.lastLocation.getLongitude();
				SediListFragment fragment = this.fragment;
				fragment.loadSedi(CloudApiManager.getInstance(fragment.getActivity()).searchSediByCoordinates(Double.valueOf((double)fragment.lastLocation.getLatitude()), Double.valueOf((double)this.fragment.lastLocation.getLongitude())));
			}
		}else
			task.getException();
	}
	public LocationResultListener2(SediListFragment sediListFragment) {
		super();
		this.fragment = sediListFragment;
	}
}
