/*
 * Shows sedi on a Google map and searches them by a five-character CAP or by the device location.
 * Once the map is ready, mapReadyCallback runs a CAP search from the arguments or sets up
 * location, wires the search field and checks the location permission. updateLocationLayer then
 * looks up a fix, and LocationResultListener turns it into a coordinate search. Every search goes
 * through enqueueSedi, whose callback clears the map, builds marker options for each sede and
 * computes their bounds, or shows an error dialog whose retry calls loadSedi. The fields lastCap
 * and lastLocation record how the last search was made, so loadSedi can repeat it, with CAP taking
 * priority.
 */
package app.sedi.map;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.listeners.BaseAuthActivity;
import app.network.api.CloudApiManager;

import androidx.fragment.app.FragmentManager;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.gson.Gson;

import e.f.a.c.c.a_2;
import e.f.a.c.j.o_2;

import it.daldetec.inailapp.DettaglioSedeActivity;
import it.daldetec.inailapp.R;
import it.daldetec.inailapp.dto.ElencoSediResponse;
import it.daldetec.inailapp.dto.Oraio;
import it.daldetec.inailapp.dto.Sede;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class SediMapFragment extends Fragment {

    /**
     * Set only once the permission is seen as granted, here or in onRequestPermissionsResult;
     * updateLocationLayer reads it to choose between its two branches.
     */
    public boolean locationGranted = false;

    /**
     * Limits the permission check in mapReadyCallback to one run per fragment instance, so a later
     * run of that callback neither checks nor asks again.
     */
    public boolean permissionRequested = false;

    public EditText searchField;

    /**
     * Last device fix, written by LocationResultListener. While it is null, updateLocationLayer
     * asks for one, and loadSedi uses it only when lastCap is null.
     */
    public Location lastLocation;

    /**
     * Passed to SediListFragment as the "bol" argument; this class only ever sets it to true.
     */
    public boolean listMode = true;

    public e.f.a.c.i.a_2 mapDelegate;
    public e.f.a.c.j.b_2 googleMap;
    public Menu optionsMenu;

    /**
     * View of the child SupportMapFragment, searched by updateLocationLayer for the location
     * button; it stays null if that fragment is not found.
     */
    public View mapView;

    public static final int NO_VALUE = 0;
    /**
     * Non-null once a CAP search has been sent, and no code in this class sets it back to null.
     * From then on, loadSedi retries by CAP, an error response shows the retry dialog, and the
     * search field is not overwritten with the CAP from a response.
     */
    public String lastCap = null;

    /**
     * Runs when the map is ready and stores it in googleMap, which updateLocationLayer and the
     * search callback check for null before any map step.
     */
    public e.f.a.c.j.d_2 mapReadyCallback = new e.f.a.c.j.d_2() {
        @Override
        public void a(e.f.a.c.j.b_2 googleMap) {
            SediMapFragment.this.googleMap = googleMap;
            LatLng italy = new LatLng(41.91374, 12.46931);
            SediMapFragment.this.googleMap.b(a_2.H(italy, 5f));
            searchField = getView().findViewById(R.id.sedi_search);
            Bundle args = getArguments();

            // A CAP passed in the arguments fills the field and, with five characters, is searched as
            // the field's search action does.
            if (args != null) {
                String cap = args.getString("cap");
                // setText runs even when "cap" is absent; a null text shows an empty field.
                searchField.setText(cap);
                if (cap != null && cap.length() == 5) {
                    lastCap = cap;
                    enqueueSedi(CloudApiManager.getInstance(getActivity()).searchSediByCap(cap));
                }
            } else {
                // On a first run, locationGranted is still false here, so this call takes the
                // not-granted branch, and the permission block below is what turns location on.
                SediMapFragment.this.updateLocationLayer();
            }

            searchField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                    // Only the keyboard's search action sends a search; any other action returns
                    // false, so the default handling still runs.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH){
                        String cap = v.getText().toString();
                        // Exactly five characters are required: "0014" returns false and sends
                        // nothing, while "00144" becomes lastCap and is searched.
                        if (cap.isEmpty() || cap.length() != 5) {
                            return false;
                        }
                        // Ricarico
                        lastCap = cap;
                        enqueueSedi(CloudApiManager.getInstance(getActivity()).searchSediByCap(cap));
                        return true;
                    }
                    return false;
                }
            });

            // Three cases: already granted refreshes the location layer; never checked checks once
            // and either enables location or requests the permission; checked before but not
            // granted does nothing.
            if (!locationGranted) {
                if (!permissionRequested) {
                    permissionRequested = true;
                    if (ContextCompat.checkSelfPermission(getActivity()
                            .getApplicationContext(),
                            Manifest.permission.ACCESS_FINE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) {
                        // Already granted, so location is enabled without a prompt.
                        locationGranted = true;
                        updateLocationLayer();
                    } else {
                        // Request code 1001 is the code onRequestPermissionsResult checks for.
                        ActivityCompat.requestPermissions(
                                getActivity(),
                                new String[]{
                                        Manifest.permission.ACCESS_FINE_LOCATION
                                },
                                1001);
                    }
                }
            } else {
                updateLocationLayer();
            }
        }
    };

    /**
     * Repeats the last search: by lastCap when set, otherwise by lastLocation; with neither,
     * nothing is sent. Both error dialogs call it from their retry button.
     */
    public void loadSedi() {
        if (lastCap != null) {
            String cap = lastCap;
            lastCap = cap;
            enqueueSedi(CloudApiManager.getInstance(getActivity()).searchSediByCap(cap));
        } else if (lastLocation != null){
            Double latitudine = lastLocation.getLatitude();
            Double longitudine = lastLocation.getLongitude();
            enqueueSedi(CloudApiManager.getInstance(getActivity()).searchSediByCoordinates(latitudine, longitudine));
        }
    }

    /**
     * Brings the location parts of the map in line with locationGranted, returning at once until
     * mapReadyCallback has set googleMap. When granted, it requests a fix if none is known,
     * applies the granted map settings and repositions the location button; otherwise it applies
     * the two settings with false. The granted branch is reached only after locationGranted is
     * true, and a SecurityException anywhere in it is caught at the end and skips the remaining
     * steps.
     */
    @SuppressLint("MissingPermission")
    public final void updateLocationLayer() {
        if (googleMap == null) {
            return;
        }
        try {
            if (locationGranted) {
                if (lastLocation == null) {
                    // The location result arrives in LocationResultListener, which moves the
                    // camera and starts a coordinate search. It is looked up only until a fix is
                    // known, so a search that finds nothing does not start another one. A
                    // SecurityException here only skips that lookup.
                    try {
                        ((e.f.a.c.h.f.e_2) mapDelegate)
                            .c()
                            .addOnCompleteListener(
                                requireActivity(),
                                new LocationResultListener(SediMapFragment.this));
                    }catch (SecurityException ignored) {

                    }
                }
                // Enable the my location layer
                try {
                    // The catch shows this remote map call throws the checked RemoteException; it
                    // is rethrown in the d_2 wrapper, which is unchecked since this method
                    // declares no throws, and the same pattern repeats for each call below.
                    googleMap.a.g0(true);
                } catch (RemoteException ex) {
                    throw new e.f.a.c.j.i.d_2(ex);
                }
                e.f.a.c.j.g_2 uiSettings = googleMap.a();
                try {
                    uiSettings.a.H(false);
                } catch (RemoteException ex) {
                    throw new e.f.a.c.j.i.d_2(ex);
                }
                uiSettings = googleMap.a();
                try {
                    uiSettings.a.G(true);
                } catch (RemoteException ex) {
                    throw new e.f.a.c.j.i.d_2(ex);
                }

                // Get the button view
                final View locationButton = mapView == null ? null : mapView.findViewById(Integer.parseInt("1"));
                // locationButton is null when mapView is null, that is, when onViewCreated found
                // no map fragment.
                if (locationButton != null) {
                    // and next place it, for exemple, on bottom right (as Google Maps app)
                    RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams)
                            ((View) locationButton.getParent()).findViewById(Integer.parseInt("2")).getLayoutParams();
                    // position on right bottom
                    rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
                    // The params are those of a view found by id in the button's parent. Its top
                    // rule was cleared just above with value 0, so only the bottom rule applies,
                    // and setMargins takes left, top, right, bottom in pixels, giving 30 px from
                    // the right and bottom edges.
                    rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                    rlp.setMargins(0, 0, 30, 30);
                }


            } else {
                try {
                    googleMap.a.g0(false);
                } catch (RemoteException ex) {
                    throw new e.f.a.c.j.i.d_2(ex);
                }
                e.f.a.c.j.g_2 uiSettings = googleMap.a();
                try {
                    uiSettings.a.G(false);
                } catch (RemoteException ex) {
                    throw new e.f.a.c.j.i.d_2(ex);
                }
            }
        } catch (SecurityException e)  {
            // Permesso mancato
        }
    }

    /**
     * Creates mapDelegate, whose lookup task updateLocationLayer hands to LocationResultListener,
     * and registers mapReadyCallback with the child map fragment.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        searchField = view.findViewById(R.id.sedi_search);
        Context context = requireContext();
        mapDelegate = new e.f.a.c.h.f.e_2(context);
        SupportMapFragment mapFragment =
                (SupportMapFragment)
                        getChildFragmentManager().findFragmentById(R.id.map);
        // If the map fragment is missing, mapReadyCallback is never registered, so googleMap stays
        // null and every map step elsewhere returns early.
        if (mapFragment != null) {
            // Kept for updateLocationLayer, which looks for the location button inside it.
            mapView = mapFragment.getView();
            e.f.a.c.j.d_2 callback = this.mapReadyCallback;
            a_2.g("getMapAsync must be called on the main thread.");
            a_2.l(callback, "callback must not be null.");
            e.f.a.c.j.m_2 fragmentDelegate = mapFragment.d;
            e.f.a.c.f.c_2 lifecycleDelegate = fragmentDelegate.a;
            if (lifecycleDelegate != null) {
                // The map is already created: register the callback directly
                e.f.a.c.j.l_2 mapLifecycleDelegate = (e.f.a.c.j.l_2) lifecycleDelegate;
                try {
                    mapLifecycleDelegate.b.K(new e.f.a.c.j.k_2(callback));
                } catch (RemoteException ex) {
                    throw new e.f.a.c.j.i.d_2(ex);
                }
            } else {
                // Otherwise queue it until the map is created
                fragmentDelegate.h.add(callback);
            }
        }

    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without this, onCreateOptionsMenu and onOptionsItemSelected would not be called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_sedi, menu);
        this.optionsMenu = menu;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Recorded each time the view is created, including when Back returns here from the list.
        app.util.PageTracker.trackEvent("Caricamento pagina", "pagina", getClass().getName());
        View fragmentView = inflater.inflate(R.layout.fragment_sedi_mappa, container, false);

        return fragmentView;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch(item.getItemId()) {
            case R.id.lista_sedi:

                // Always true here, so "bol" is true; the field text goes as "cap" whether or not
                // it is empty or five characters long.
                listMode = true;

                Bundle bundle = new Bundle();
                bundle.putString("cap", searchField.getText().toString());
                bundle.putBoolean("bol", listMode);
                        // set Fragmentclass Arguments
                FragmentManager fragmentManager = getParentFragmentManager();
                androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                SediListFragment fragobj = new SediListFragment();
                fragobj.setArguments(bundle);
                fragmentTransaction.replace(R.id.fragment_container, fragobj);
                // Added to the back stack so Back returns to this map fragment.
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                return true;

            case R.id.help_sedi:
                // The help dialog only appears in a BaseAuthActivity, but the item counts as
                // handled either way.
                if (getActivity() instanceof BaseAuthActivity) {
                    ((BaseAuthActivity)getActivity()).showSediDialog();
                }
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Callback received when a permissions request has been completed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Reset first, so a denial, an empty grantResults from a cancelled request or another
        // request code all leave location off; updateLocationLayer then runs in every case.
        locationGranted = false;
        if (requestCode == 1001) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Enable the my location layer if the permission has been granted.
                locationGranted = true;
            }
        }
        updateLocationLayer();
    }

    /**
     * Sends a search and draws its result. Progress is shown before sending, and both callbacks
     * hide it first so it never stays on screen. A result that comes after the screen has gone is
     * dropped.
     */
    public final void enqueueSedi(retrofit2.Call<ElencoSediResponse> call) {
        // Progress is shown and hidden only when the host is a BaseAuthActivity.
        if (getActivity() instanceof BaseAuthActivity) {
            ((BaseAuthActivity)getActivity()).showProgress();
        }

        call.enqueue(new retrofit2.Callback<ElencoSediResponse>() {
            @Override
            public void onResponse(retrofit2.Call<ElencoSediResponse> call, retrofit2.Response<ElencoSediResponse> response) {
                String message = response.raw().message();
                if (getActivity() == null) {
                    return;
                }

                if (getActivity() instanceof BaseAuthActivity) {
                    ((BaseAuthActivity)getActivity()).hideProgress();
                }

                // Progress is already hidden here, so a map that is not ready ends the response
                // quietly.
                if (googleMap == null) {
                    return;
                }
                // Pulisco la mappa
                try {
                    // Cleared before checking success, so an error response also removes the
                    // markers of the previous search.
                    googleMap.a.clear();
                } catch (RemoteException ex) {
                    throw new e.f.a.c.j.i.d_2(ex);
                }

                if (!response.isSuccessful()) {
                    // Mostro il popup solo se sono stati cercati sedi per CAP
                    // nel caso di sedi per coordinate non esiste message di errore
                    if (lastCap != null && !lastCap.isEmpty()) {
                        if (!response.isSuccessful()) {
                            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity(), R.style.CustomAlertDialog);
                            View dialogView = getLayoutInflater().inflate(R.layout.alertdialog, null);
                            dialogView.setBackgroundResource(android.R.color.transparent);
                            dialogBuilder.setView(dialogView);

                            ((TextView)(dialogView.findViewById(R.id.dialog_title))).setText(R.string.error_sedi_title);
                            ((TextView)(dialogView.findViewById(R.id.dialog_message))).setText(R.string.error_sedi_text);
                            TextView okText = dialogView.findViewById(R.id.dialog_single_ok);
                            okText.setText(getString(R.string.error_button));
                            // Not cancelable, so Back and outside taps do not close it; only its
                            // two buttons do.
                            dialogBuilder.setCancelable(false);
                            AlertDialog alert = dialogBuilder.show();
                            // The dialog is shown first so RetryClickListener can receive it;
                            // retry dismisses it and calls loadSedi, which repeats the CAP search.
                            okText.setOnClickListener(new RetryClickListener(SediMapFragment.this, alert));

                            TextView closeAlert = dialogView.findViewById(R.id.close_alert);
                            closeAlert.setOnClickListener(v -> alert.dismiss());
                        }
                    }
                    return;
                }

                // The response CAP fills the field only after a search by coordinates and only
                // when that CAP is non-empty, so a CAP the user searched is never replaced.
                if ((lastCap == null || lastCap.isEmpty()) && response.body() != null && response.body().getCap() != null && !response.body().getCap().isEmpty()) {
                    // Riempio il campo ricerca se arrivo da coordinate
                    searchField.setText(response.body().getCap());
                }

                List<Sede> sedi = null;
                if (response.body() != null) {
                    sedi = response.body().getSedi();
                }

                // With no list, the map stays cleared with no markers, and location setup runs
                // again.
                if (sedi == null) {
                    updateLocationLayer();

                    return;
                }

                // Aggiungo ciascuna sede alla mappa

                if (!sedi.isEmpty()) {
                    // Latitudes start at the infinities, so the first point sets both. Longitudes
                    // start at NaN to mark that no point has been seen, because their range is a
                    // span on a circle that may cross 180 degrees.
                    double minLatitude = Double.POSITIVE_INFINITY;
                    double maxLatitude = Double.NEGATIVE_INFINITY;
                    double minLongitude = Double.NaN;
                    double maxLongitude = Double.NaN;
                    for (Sede s : sedi) {
                        double latitudine = s.getIndirizzo().getLatitudine();
                        double longitudine = s.getIndirizzo().getLongitudine();

                        LatLng sedePosition = new LatLng(latitudine, longitudine);
                        a_2.l(sedePosition, "point must not be null");

                        minLatitude = Math.min(minLatitude, sedePosition.d);
                        maxLatitude = Math.max(maxLatitude, sedePosition.d);
                        double newPointLongitude = sedePosition.e_4;
                        // The first point opens a span of width zero.
                        if (Double.isNaN(minLongitude)) {
                            minLongitude = newPointLongitude;
                            maxLongitude = newPointLongitude;
                        } else {
                            // A span with min greater than max wraps across 180 degrees, so a
                            // point inside it lies on either side of that line.
                            boolean contained = minLongitude <= maxLongitude
                                    ? minLongitude <= newPointLongitude && newPointLongitude <= maxLongitude
                                    : minLongitude <= newPointLongitude
                                    || newPointLongitude <= maxLongitude;
                            if (!contained) {
                                // A point outside the span moves whichever end is closer. For
                                // example, with span 170..175 and point -178, the west gap is
                                // (170+178+360)%360 = 348 and the east gap is (-178-175+360)%360 =
                                // 7, so max becomes -178 and the span wraps. With span 10..20 and
                                // point 5, the gaps are 5 and 345, so min becomes 5.
                                if (((minLongitude - newPointLongitude + 360) % 360)
                                        < ((newPointLongitude - maxLongitude + 360) % 360)) {
                                    minLongitude = newPointLongitude;
                                } else {
                                    maxLongitude = newPointLongitude;
                                }
                            }
                        }

                        e.f.a.c.j.i.c_2 markerOptions = new e.f.a.c.j.i.c_2();
                        e.f.a.c.j.i.a_2 markerIcon;
                        try {
                            e.f.a.c.h.g.g_2 bitmapDescriptorFactory = a_2.g;
                            a_2.l(bitmapDescriptorFactory, "IBitmapDescriptorFactory is not initialized");
                            markerIcon = new e.f.a.c.j.i.a_2(bitmapDescriptorFactory.P(R.mipmap.marker));
                        } catch (RemoteException ex) {
                            throw new e.f.a.c.j.i.d_2(ex);
                        }
                        markerOptions.n = markerIcon;
                        markerOptions.d =  sedePosition;
                        // The two marker texts are the contact description and the street, a comma
                        // and the CAP, as in "Via Roma 1, 00144".
                        markerOptions.e_4 = s.getContatto().getDescrizione();
                        markerOptions.k = s.getIndirizzo().getVia() + ", " + s.getIndirizzo().getCap();

                        e.f.a.c.j.i.b_2 marker;
                        try {
                            a_2.l(markerOptions, "MarkerOptions must not be null.");
                            e.f.a.c.h.g.b_2 markerDelegate = googleMap.a.u0(markerOptions);
                            if (markerDelegate != null) {
                                marker = new e.f.a.c.j.i.b_2(markerDelegate);
                            } else {
                                marker = null;
                            }
                        } catch (RemoteException ex) {
                            throw new e.f.a.c.j.i.d_2(ex);
                        }

                        SedeInfo info = new SedeInfo();

                        // A TreeSet drops repeated categories and sorts the rest: orari with
                        // categories B, A, B give tags [A, B].
                        Set<String> tipi = new TreeSet<String>();
                        for (Oraio o: s.getOrari()) {
                            tipi.add(o.getCategoria());
                        }

                        String[] arrtipi = tipi.toArray(new String[tipi.size() ]);
                        info.tags = arrtipi;
                        info.sede = s;
                        try {
                            marker.a.m0(new e.f.a.c.f.d_2<>(info));
                        } catch (RemoteException ex) {
                            throw new e.f.a.c.j.i.d_2(ex);
                        }


                        Context ctx = getContext();
                        ContextHolder render = new ContextHolder(ctx);
                        try {
                            googleMap.a.T(new o_2(render));
                        } catch (RemoteException ex) {
                            throw new e.f.a.c.j.i.d_2(ex);
                        }

                        // Se è l'unica sede apro subito il popup
                        if (sedi.size() == 1) {
                            try {
                                marker.a.m();
                            } catch (RemoteException ex) {
                                throw new e.f.a.c.j.i.d_2(ex);
                            }
                        }


                        // A new listener is built for each sede, but it reads only the clicked
                        // marker's tag, so it works for whichever marker is clicked.
                        e.f.a.c.j.b_2.b_3 markerListener = new e.f.a.c.j.b_2.b_3() {
                            @Override
                            public void onInfoWindowClick(e.f.a.c.j.i.b_2 clicked) {
                                Intent intent = new Intent(getContext(), DettaglioSedeActivity.class);
                                // The clicked marker's tag must be a SedeInfo; its sede is
                                // serialized to JSON with Gson and passed as the "sede" extra to
                                // DettaglioSedeActivity.
                                intent.putExtra("sede", new Gson().toJson(((SedeInfo) clicked.getTag()).sede));
                                startActivity(intent);
                            }
                        };
                        try {
                            googleMap.a.z(new e.f.a.c.j.n_2(markerListener));
                        } catch (RemoteException ex) {
                            throw new e.f.a.c.j.i.d_2(ex);
                        }
                    }

                    if (!sedi.isEmpty()) {
                        // Several sedi: the bounds gathered in the loop, padded by 50 dp, set the
                        // view. A single sede instead gets the same a_2.H call with 15f that a
                        // location fix uses.
                        if (sedi.size() > 1) {
                            e.f.a.c.j.b_2 map = googleMap;

                            // minLongitude cannot be NaN here, because the loop ran at least once
                            // and its first point set both longitudes.
                            a_2.n(!Double.isNaN(minLongitude), "no included points");

                            LatLng southwest = new LatLng(minLatitude, minLongitude);
                            LatLng northeast = new LatLng(maxLatitude, maxLongitude);
                            // When minLongitude is greater than maxLongitude, as in the 170..-178
                            // example, the southwest corner lies east of the northeast one and the
                            // bounds cross 180 degrees.
                            LatLngBounds latLngBounds = new LatLngBounds(southwest, northeast);
                            // 50 dp in pixels for the current screen density: 100 px at density
                            // 2.0, 150 px at 3.0.
                            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
                            a_2.l(latLngBounds, "bounds must not be null");
                            e.f.a.c.j.a_2 cameraUpdate;
                            try {
                                e.f.a.c.j.h.a_2 cameraUpdateFactory = a_2.f;
                                a_2.l(cameraUpdateFactory, "CameraUpdateFactory is not initialized");
                                cameraUpdate = new e.f.a.c.j.a_2(cameraUpdateFactory.t(latLngBounds, padding));
                            } catch (RemoteException ex) {
                                throw new e.f.a.c.j.i.d_2(ex);
                            }
                            map.b(cameraUpdate);
                        } else {
                            Sede s = sedi.get(0);
                            double latitudine = (s.getIndirizzo().getLatitudine());
                            double longitudine = (s.getIndirizzo().getLongitudine());
                            LatLng newPoint = new LatLng(latitudine, longitudine);
                            googleMap.b(a_2.H(newPoint, 15f));
                        }
                    }
                } else {
                    // An empty list takes the same fallback as a missing one: no markers, and
                    // location setup runs again.
                    updateLocationLayer();
                }
            }

            // Retrofit calls this instead of onResponse when no response is received or processing
            // fails; after the same check for a gone screen, it offers the network error dialog.
            @Override
            public void onFailure(retrofit2.Call<ElencoSediResponse> call, Throwable t) {
                t.getMessage();
                if (getActivity() == null) {
                    return;
                }

                if (getActivity() instanceof BaseAuthActivity) {
                    ((BaseAuthActivity)getActivity()).hideProgress();
                }

                SediMapFragment.this.showNetworkError();
            }
        });
    }



    /**
     * Error dialog for a failed request. Unlike the CAP error dialog, it appears for coordinate
     * searches too. Its OK button retries with loadSedi, inside the same e.d.a.b bracket
     * RetryClickListener uses; when neither lastCap nor lastLocation is set, that retry sends
     * nothing. The close button only dismisses.
     */
    public void showNetworkError() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity(), R.style.CustomAlertDialog);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.alertdialog, null);
        dialogView.setBackgroundResource(android.R.color.transparent);
        dialogBuilder.setView(dialogView);

        ((TextView)(dialogView.findViewById(R.id.dialog_title))).setText(R.string.error_net_title);
        ((TextView)(dialogView.findViewById(R.id.dialog_message))).setText(R.string.error_net_text);
        TextView okText = dialogView.findViewById(R.id.dialog_single_ok);
        okText.setText(getString(R.string.error_button));
        dialogBuilder.setCancelable(false);
        AlertDialog alert = dialogBuilder.show();
        okText.setOnClickListener(view -> {
            e.d.a.b.b_2.c_2 clicked = e.d.a.b.b_2.c_2.Clicked;
            e.d.a.b.a_2.e(view);
            try {
                alert.dismiss();
                loadSedi();
            } finally {
                e.d.a.b.b_2.f(clicked);
            }
        });

        TextView closeAlert = dialogView.findViewById(R.id.close_alert);
        closeAlert.setOnClickListener(v -> alert.dismiss());
    }
}
