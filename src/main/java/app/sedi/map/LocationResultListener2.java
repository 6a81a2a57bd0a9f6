package app.sedi.map;

import android.location.Location;

import app.network.api.CloudApiManager;

import e.f.a.c.n.d_2;
import e.f.a.c.n.i_2;

public class LocationResultListener2 implements d_2 {
	public final SediListFragment fragment;
	@Override()
	public void a(i_2 task) {
		if(task.m()) {
			this.fragment.lastLocation = (Location) (task.i());
			Location location = this.fragment.lastLocation;
			if(location != null) {
				location.getLatitude();
				this.fragment.lastLocation.getLongitude();
				SediListFragment fragment = this.fragment;
				fragment.loadSedi(CloudApiManager.getInstance(fragment.getActivity()).searchSediByCoordinates(Double.valueOf((double)fragment.lastLocation.getLatitude()), Double.valueOf((double)this.fragment.lastLocation.getLongitude())));
			}
		}else
			task.h();
	}
	public LocationResultListener2(SediListFragment sediListFragment) {
		super();
		this.fragment = sediListFragment;
	}
}
