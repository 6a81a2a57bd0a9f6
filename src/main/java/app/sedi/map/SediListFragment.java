/*
 * Screen that lists offices. It searches by a postcode (cap) passed in arguments or typed into the
 * search field, or by the device location when no arguments arrive, and shows results through
 * SedeListAdapter. Every search goes through loadSedi, which shows progress and enqueues the
 * Retrofit call. Its callback then fills the adapter, shows an error dialog, or reports the
 * failure to a BaseAuthActivity host. Callbacks share state through fields. capQuery holds the
 * last postcode searched, the permission flags gate requestLocation, and the accessibility flags
 * shape the options menu and the search field. The list toggle swaps in SediMapFragment, carrying
 * capQuery.
 */
package app.sedi.map;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.listeners.BaseAuthActivity;
import app.network.api.CloudApiManager;

import androidx.fragment.app.FragmentManager;

import e.f.a.c.i.a_2;

import it.daldetec.inailapp.R;
import it.daldetec.inailapp.dto.ElencoSediResponse;
import it.daldetec.inailapp.dto.Sede;

import java.util.ArrayList;
import java.util.List;

public class SediListFragment extends androidx.fragment.app.Fragment {
	/**
	 * Read once in onCreateView. When true, onCreateOptionsMenu hides both view toggles, and a
	 * coordinate search writes the server's cap into the search field instead of clearing it.
	 */
	public boolean accessibilityEnabled = false;
	public SedeListAdapter adapter;
	public static final int DEFAULT_FLAG = 0;
	public a_2 locationClient;
	/**
	 * Set from the "bol" argument and flipped by the list toggle. Here it only picks the toggle
	 * icon in onPrepareOptionsMenu.
	 */
	public boolean listMode = false;
	/**
	 * Written by LocationResultListener2 and may be null.
	 */
	public Location lastLocation;
	public EditText searchField;
	/**
	 * Null until a postcode search runs. When empty, loadSedi clears a field and sends no request.
	 */
	public String capQuery = null;
	public boolean touchExplorationEnabled = false;
	/**
	 * Makes the permission check in onCreateView run at most once per fragment instance.
	 */
	public boolean permissionRequested = false;
	/**
	 * Set by that check or by onRequestPermissionsResult, and read by requestLocation.
	 */
	public boolean permissionGranted = false;
	@Override
	public android.view.View onCreateView(
		 android.view.LayoutInflater layoutInflater,
		 android.view.ViewGroup viewGroup,
		 android.os.Bundle savedInstanceState ) {
		app.util.PageTracker.trackEvent("Caricamento pagina", "pagina", this.getClass().getName());
		android.view.View view = layoutInflater.inflate(R.layout.fragment_lista_sedi, viewGroup, false);
		ListView listView = (ListView) (view).findViewById(R.id.lista_sedi);
		this.locationClient = new e.f.a.c.h.f.e_2(this.requireContext());
		this.adapter = new SedeListAdapter(this.getContext());
		listView.setAdapter(this.adapter);
		listView.setDividerHeight(10);
		this.searchField = (android.widget.EditText) (view).findViewById(R.id.search);
		Bundle bundle = this.getArguments();
		AccessibilityManager accessibilityManager = (AccessibilityManager) this.requireActivity()
			.getSystemService(Context.ACCESSIBILITY_SERVICE);
		this.accessibilityEnabled = accessibilityManager.isEnabled();
		this.touchExplorationEnabled = accessibilityManager.isTouchExplorationEnabled();
		// With arguments, the screen searches by the passed cap and does not ask for location
		// here. Without arguments, it lists nothing until a location arrives or a five-character
		// cap is submitted.
		if (bundle != null) {
			this.listMode = bundle.getBoolean("bol");
			// Callers passing arguments must include a non-null "cap" string, since it is
			// dereferenced directly below.
			String cap = bundle.getString("cap");
			// A non-empty cap fills the field and searches at once. An empty cap clears the field
			// and only installs the search listener.
			if (!cap.isEmpty() && !"".equalsIgnoreCase(cap)) {
				this.searchField.setText(cap);
				this.searchByCap(cap);
			} else {
				this.searchField.setText("");
				this.searchByCap(null);
			}
		} else {
				// Only this branch installs ClearSearchListener, so tapping the field empties it
				// only when the fragment opened without arguments.
				this.searchField.setOnClickListener(new ClearSearchListener(this));
				this.searchByCap(null);
				// If permission is already granted, it fetches the location. If not yet asked, it
				// checks the permission and fetches at once when held, or otherwise asks with
				// request code 1001, which onRequestPermissionsResult matches.
				if(this.permissionGranted == false) {
					if(this.permissionRequested == false) {
						this.permissionRequested = true;
						boolean permissionGranted = (androidx.core.content.ContextCompat.checkSelfPermission(this.getActivity().getApplicationContext(), "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED);
						if (permissionGranted) {
							this.permissionGranted = true;
							this.requestLocation();
						} else
							androidx.core.app.ActivityCompat.requestPermissions(this.getActivity(), new String[] { "android.permission.ACCESS_FINE_LOCATION" }, 1001);
					}
				} else 
					this.requestLocation();
		}
		return view;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// Replaces this fragment with SediMapFragment in fragment_container, passing capQuery
			// (possibly null) under "cap". The back stack entry lets Back return to the list.
			case R.id.lista_sedi:
				this.listMode = !this.listMode;
				FragmentManager fragmentManager = getParentFragmentManager();
				androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
				Bundle args = new Bundle();
				args.putString("cap", this.capQuery);
				Fragment fragment = new SediMapFragment();
				fragment.setArguments(args);
				transaction.replace(R.id.fragment_container, fragment);
				transaction.addToBackStack((String) null);
				transaction.commit();
				return true;
			case R.id.lista_sedi_mappa:
				// Selecting this item only keeps it visible; it is consumed without further
				// action.
				item.setVisible(true);
				return true;
			case R.id.help_sedi:
				// Help appears only under a BaseAuthActivity, but the item is consumed either way.
				if(this.getActivity() instanceof BaseAuthActivity)
					((BaseAuthActivity)this.getActivity()).showSediDialog();
				return true;
			default:
			return super.onOptionsItemSelected(item);
			}
	}

	/**
	 * Given a cap, it records it in capQuery and searches at once. Then, or alone when passed
	 * null, it installs the keyboard search listener, replacing any listener set by an earlier
	 * call.
	 */
	public void searchByCap(String capParam) {
	    if (capParam != null) {
	        capQuery = capParam;
	        loadSedi(CloudApiManager.getInstance(getActivity()).searchSediByCap(capQuery));
	    }
	    searchField.setOnEditorActionListener(new android.widget.TextView.OnEditorActionListener() {
	        @Override
	        public boolean onEditorAction(android.widget.TextView v, int actionId, android.view.KeyEvent event) {
	            if (actionId == android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH) {
	                String textQuery = v.getText().toString();
	                // Only exactly five characters start a search. For example "00184" searches,
	                // while "0018" or "001845" returns false and leaves the action unhandled.
	                if (!textQuery.isEmpty() && textQuery.length() == 5) {
	                	capQuery = textQuery;
	                    loadSedi(CloudApiManager.getInstance(getActivity()).searchSediByCap(capQuery));
	    	    	    return true;
	                }
	            }
	            return false;
	        }
	    });
	}

	@Override
	public void onActivityCreated(Bundle bundle) {
		super.onActivityCreated(bundle);
		// Lets this fragment take part in onCreateOptionsMenu and onPrepareOptionsMenu.
		setHasOptionsMenu(true);
	}

	/**
	 * Does nothing unless permissionGranted is set. Otherwise it gets a task from the client's c()
	 * and attaches LocationResultListener2 scoped to the activity, so the listener is dropped if
	 * the activity stops first.
	 */
	public final void requestLocation() {
		if(permissionGranted == true && permissionGranted == true){
			try {
				e.f.a.c.h.f.e_2 fusedClient = (e.f.a.c.h.f.e_2)this.locationClient;
				fusedClient.c().addOnCompleteListener(this.getActivity(), new LocationResultListener2(this));
			} catch (SecurityException e) {
				// permission no longer granted: no location search
			}
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_sedi, menu);
		// With any accessibility service on, both view toggles are hidden and disabled, so the
		// list stays the only view.
		if(this.accessibilityEnabled){
			menu.findItem(R.id.lista_sedi_mappa).setEnabled(false).setVisible(false);
			menu.findItem(R.id.lista_sedi).setEnabled(false).setVisible(false);
		}
	}

	@Override
	public void onPrepareOptionsMenu(final Menu menu) {
		// In listMode the toggle shows the map icon. Otherwise it shows the list icon, unless
		// accessibility and touch exploration are both on, in which case the inflated icon stays.
		final MenuItem menuItem = menu.findItem(R.id.lista_sedi);
		if (this.listMode) {
			menuItem.setIcon(R.drawable.ic_lista_sedi_mappa);
			return;
		}
		if (this.accessibilityEnabled && this.touchExplorationEnabled) {
			return;
		}
		menuItem.setIcon(R.drawable.ic_lista_sedi);
	}
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// The flag is reset first, so any other request code, an empty result or a denial leaves
		// it false, and requestLocation then does nothing.
		this.permissionGranted = false;
	        if (requestCode == 1001) {
	            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
	                this.permissionGranted = true;
	            }
	        }
		requestLocation();
	}

	/**
	 * Shared path for postcode and coordinate searches. Progress is shown before the request is
	 * sent or skipped.
	 */
	public final void loadSedi(retrofit2.Call<ElencoSediResponse> call) {
	        if (getActivity() instanceof BaseAuthActivity) {
	            ((BaseAuthActivity) getActivity()).showProgress();
	        }
			// An empty capQuery clears the sedi_search field and skips the request entirely.
			if(capQuery != null && capQuery.isEmpty()){
				EditText searchText = (EditText) getView().findViewById(R.id.sedi_search);
				searchText.setText("");
			}else{
			    call.enqueue(new retrofit2.Callback<ElencoSediResponse>() {
		            @Override
			        public void onResponse(retrofit2.Call<ElencoSediResponse> call, retrofit2.Response<ElencoSediResponse> res) {
		                String etag = res.raw().message();

				        if (getActivity() instanceof BaseAuthActivity) {
				            ((BaseAuthActivity) getActivity()).hideProgress();
				        }
		                // Progress is hidden before this check, so it comes down even when the
		                // view is already gone.
		                if (getView() == null) {
		                    return;
		                }
		                ElencoSediResponse response = res.body();
		                List<Sede> sediList = new ArrayList<>();
		                if (res.isSuccessful()) {
		                    // For a search without a postcode, i.e. by coordinates, a non-empty
		                    // cap from the server either clears the search field or, with
		                    // accessibility on, is written into it.
		                    if (capQuery == null || capQuery.isEmpty() ) {
		                        if (response != null && response.getCap() != null && !response.getCap().isEmpty()) {
									if (!accessibilityEnabled){
										EditText searchText = (EditText) getView().findViewById(R.id.search);
										searchText.setText("");
								    } else
		                            	if (response.getCap() != null)
	    									searchField.setText(response.getCap());
				                }
		                    }
                            // A body carrying an office list hides the empty placeholder and hands
                            // the list to the adapter. An empty list therefore shows no rows and
                            // no placeholder. A success without a list opens the error dialog.
                            if(response != null && response.getSedi() != null){
		                        LinearLayout emptyLayout = (LinearLayout) getView().findViewById(R.id.linear_empty);
		                        emptyLayout.setVisibility(View.GONE);
		    				    sediList = response.getSedi();
		                        adapter.sedes = sediList;
		                        adapter.notifyDataSetChanged();
		                    } else {
		                           // Custom layout on a transparent background. Both labels only
		                           // dismiss the dialog, so a new search needs another submit.
		                           AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomAlertDialog);
		                           final View view = getLayoutInflater().inflate(R.layout.alertdialog,null);
		                           view.setBackgroundResource(android.R.color.transparent);
		                           builder.setView(view);

		                           TextView title = (TextView) view.findViewById(R.id.dialog_title);
	                                    title.setText("Qualcosa non ha funzionato");

	                                    TextView message = (TextView) view.findViewById(R.id.dialog_message);
	                                    message.setText("Si è verificato un errore durante la ricerca della sede, assicurati di aver inserito il cap corretto. Se il problema persiste riprova più tardi ");

	                                    TextView singleOkBtn = (TextView) view.findViewById(R.id.dialog_single_ok);
	                                    singleOkBtn.setText("Riprova");
	                                    // show() runs before the listeners are built, because they
	                                    // keep the dialog it returns.
	                                    AlertDialog dialog = builder.show();
	                                    singleOkBtn.setOnClickListener(new DismissOkListener(dialog));

	                                    TextView closeBtn = (TextView) view.findViewById(R.id.close_alert);
	                                    closeBtn.setText("Chiudi");
	                                    closeBtn.setOnClickListener(new DismissCloseListener(dialog));
	                            }
		                } else {
		                    // HTTP errors go to validateOrShowError only for postcode searches. A
		                    // failed coordinate search ends silently.
		                    if (capQuery != null && !capQuery.isEmpty()) {
		                        if (getActivity() instanceof BaseAuthActivity)
		                            ((BaseAuthActivity) getActivity()).validateOrShowError(res);
								}
							return;
						}
		                if (sediList != null && sediList.isEmpty()) {
		                }
			        }
      	            @Override
		            public void onFailure(retrofit2.Call<ElencoSediResponse> call, Throwable t) {
      		            String message = t.getMessage();

				        if (getActivity() instanceof BaseAuthActivity) {
				            ((BaseAuthActivity) getActivity()).hideProgress();
				            ((BaseAuthActivity) getActivity()).showNetworkError();
				        }
			        }
		        });
	        }
	}
}
