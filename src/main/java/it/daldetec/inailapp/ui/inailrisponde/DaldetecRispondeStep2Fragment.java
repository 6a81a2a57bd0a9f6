/*
 * Runs the wizard step where the user types a postal code (cap), asks the server for the offices
 * (sedi) linked to it, and fills a dropdown from which one office is picked. loadSedi stores the
 * code, calls searchSediByCap and, on success, enables the dropdown, builds its adapter and
 * selects the office automatically when exactly one comes back. A text watcher on the code field
 * clears the dropdown and the selection whenever the typed code differs from the last one
 * searched. The parent wizard calls attachFragment, then validate and getClaims. A failed response
 * opens a blocking dialog whose button is handed a fresh call so the search can be repeated.
 */
package it.daldetec.inailapp.ui.inailrisponde;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import app.listeners.BaseAuthActivity;
import app.network.api.ApiUtils;
import app.network.api.CloudApiManager;
import app.error.dialog.DismissDialogClickListener;
import app.error.dialog.ErrorDialogFragment;
import app.error.dialog.Step2DismissAndNavigateClickListener;
import app.error.dialog.Step2EditorActionListener;
import app.error.dialog.Step2UnitClickListener;
import app.error.dialog.RequestStepListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;

import it.daldetec.inailapp.R;
import it.daldetec.inailapp.dto.ElencoSediResponse;
import it.daldetec.inailapp.dto.Sede;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DaldetecRispondeStep2Fragment extends ErrorDialogFragment implements RequestStepListener {

    public static final int ZERO_CODE=0;

    @BindView(R.id.richiesta_cap)
    public TextView richiesta_cap;

    @BindView(R.id.richiesta_cap_til)
    public TextInputLayout richiesta_capTIL;

    @BindView(R.id.sp_unita)
    public AutoCompleteTextView sp_unita;

    @BindView(R.id.sp_unita_til)
    public TextInputLayout sp_unitaTIL;

    /**
     * Offices from the last successful search; the adapter labels are built from this list by
     * ApiUtils.getContactDescriptions.
     */
    public List<Sede> sedi;

    /**
     * Stays null until the first successful search, so the text watcher clears nothing while no
     * list has been loaded yet.
     */
    public ArrayAdapter<String> unitaAdapter;

    /**
     * Office sent by getClaims; this class sets it only when a search returns exactly one office,
     * and the text watcher and restore step reset it to null.
     */
    public Sede selectedSede;

    public DaldetecRispondeFragment parentFragment;

    /**
     * Code of the last search, set by loadSedi; onCreateView uses it to decide whether the
     * dropdown starts enabled and to rerun the search when the view is rebuilt.
     */
    public String cap = null;

    public DaldetecRispondeStep2Fragment() {
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.inailrisponde_step_2, container, false);
        ButterKnife.bind(this,view);
        // With no key listener the dropdown field can't be typed into, so its text comes only from
        // setText or a list pick.
        sp_unita.setKeyListener(null);

        // Il campo scelta sede deve essere disabilitato se non c'è la richiesta cap
        sp_unita.setEnabled(this.cap != null);
        sp_unitaTIL.setEnabled(this.cap != null);

        richiesta_cap.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Se c'è il campo sedi va resettato
                if(unitaAdapter != null  && (cap == null || !s.toString().equalsIgnoreCase(cap))){
                    sp_unita.setText("");
                    selectedSede = null;
                    // Text and selectedSede are cleared together, because validate checks only
                    // the text while getClaims reads selectedSede.
                    sp_unita.setAdapter(null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        richiesta_cap.setOnEditorActionListener(new Step2EditorActionListener(this));

        // When the view is rebuilt after a code was already searched, for example on coming back
        // to this step, the office list is fetched again so the dropdown is filled.
        if(cap != null){
            // Faccio la ricerca delle sedi per il cap scelto
            loadSedi(cap);
        }

        if(this.parentFragment != null){
            this.parentFragment.scrollToTop();
        }

        return view;
    }

    @Override
    public boolean validate() {
        // Only the dropdown text is checked. An empty text sets the required-field error on its
        // layout and returns false. A non-empty text passes setError a null message, which clears
        // any earlier error.
        boolean isOk = true;
        String testoerrore = null;
        int len = sp_unita.getText().toString().length();

        if(len < 1){
            testoerrore = getString(R.string.error_campo_obbligatorio);
            isOk = false;
        }

        sp_unitaTIL.setError(testoerrore);

        return isOk;
    }


    @Override
    public String getLabel() {
        return "step3-sede";
    }

    @Override
    public HashMap getClaims() {

        // selectedSede must be non-null here, or this throws a NullPointerException. The cap is
        // read from the field text, so it holds what is typed now rather than the last searched
        // code.
        HashMap dati = new HashMap<>();
        dati.put("idUnita",this.selectedSede.getContatto().getCodiceUnita());
        dati.put("cap",this.richiesta_cap.getText().toString());

        return dati;
    }

    @Override
    public void attachFragment(DaldetecRispondeFragment fragment) {
        this.parentFragment = fragment;
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Restored view state can bring back old dropdown text, so it is cleared when no office is
        // selected; without this, validate would pass on stale text.
        if(selectedSede == null){
            sp_unita.setText("");
        }
    }

    @Override
    public boolean showErrorIfFailed(Response response, Call call, Callback callback) {
        // Returns false and does nothing for a successful response. Otherwise it shows a dialog
        // that can't be cancelled with the back button and returns true.
        if (!response.isSuccessful()) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this.getActivity(), R.style.CustomAlertDialog);
            LayoutInflater inflater = this.getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.alertdialog, null);
            dialogView.setBackgroundResource(android.R.color.transparent);
            dialogBuilder.setView(dialogView);

            TextView title = (TextView) dialogView.findViewById(R.id.dialog_title);
            title.setText(R.string.error_sedi_title);

            TextView message = (TextView) dialogView.findViewById(R.id.dialog_message);
            message.setText(R.string.error_sedi_text);

            TextView btn = dialogView.findViewById(R.id.dialog_single_ok);
            btn.setText(this.getString(R.string.error_button));

            dialogBuilder.setCancelable(false);

            // The listeners need the AlertDialog instance, which show() returns, so they are
            // attached after the dialog is shown.
            AlertDialog alertDialog = dialogBuilder.show();

            btn.setOnClickListener(new Step2DismissAndNavigateClickListener(this, alertDialog, call, callback));

            TextView close = (TextView) dialogView.findViewById(R.id.close_alert);

            close.setOnClickListener(new DismissDialogClickListener(alertDialog));

            return true;
        } else {
            return false;
        }
    }

    /**
     * Effettua la ricerca delle sedi per un determinato CAP richiamando l'API
     *
     * @param cap Il cap di riferimento
     */


    public void loadSedi(String cap) {
        // The code is stored before the call so the text watcher, the retry calls and a later
        // onCreateView all see the code being searched.
        this.cap = cap;
        Call<ElencoSediResponse> call = CloudApiManager.getInstance(getContext()).searchSediByCap(this.cap);
        if(this.getActivity() instanceof BaseAuthActivity) {
            ((BaseAuthActivity) this.getActivity()).showProgress();
        }

        // Inside this callback `this` is the UnitHolder, which is what Step2UnitClickListener and
        // the retry calls receive.
        call.enqueue(new UnitHolder(this) {
            @Override
            public void onResponse(Call<ElencoSediResponse> call, Response<ElencoSediResponse> response) {
                // The progress indicator is hidden before the outcome is checked, so it ends on
                // both the success and error paths.
                if(getActivity() instanceof BaseAuthActivity) {
                    ((BaseAuthActivity) getActivity()).hideProgress();
                }
                if (!response.isSuccessful()) {
                    // A Retrofit Call runs only once, so a new searchSediByCap call for the same
                    // code is built for the retry button.
                    showErrorIfFailed(response, CloudApiManager.getInstance(DaldetecRispondeStep2Fragment.this.getContext()).searchSediByCap(cap), this);
                } else {

                    // Abilitiamo il campo scelta sede
                    sp_unita.setEnabled(true);
                    sp_unitaTIL.setEnabled(true);


                    ElencoSediResponse sediResponse = response.body();
                    if (sediResponse != null) {
                        sedi = sediResponse.getSedi();
                        // An empty list still gets an empty adapter; the only notice is the error
                        // shown on the code field.
                        if (sedi.isEmpty()) {
                            richiesta_capTIL.setError("Nesuna unità trovata");
                        } else {
                            richiesta_capTIL.setError(null);
                        }
                        unitaAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_dropdown_item_1line, ApiUtils.getContactDescriptions(sedi));


                        sp_unita.setAdapter(unitaAdapter);
                        unitaAdapter.notifyDataSetChanged();
                        // With exactly one office, its description is put in the dropdown and
                        // selectedSede is set, so validate and getClaims succeed without a pick.
                        // With two or more, nothing is preselected.
                        if (sedi.size() == 1) {
                            sp_unitaTIL.setError(null);
                            sp_unita.setText(sedi.get(0).getContatto().getDescrizione());
                            selectedSede = sedi.get(0);
                        }

                        sp_unita.setOnItemClickListener(
                            new Step2UnitClickListener(this)
                    );


                    }
                }
            }

            @Override
            public void onFailure(Call<ElencoSediResponse> call, Throwable t) {
                String messaggio = t.getMessage();
                if(getActivity() instanceof BaseAuthActivity) {
                    ((BaseAuthActivity) getActivity()).hideProgress();
                }
                // A network failure also gets a fresh call for the same code, passed with this
                // callback to showNetworkError.
                showNetworkError(CloudApiManager.getInstance(getContext()).searchSediByCap(cap), this);
            }
        });
    }

    /**
     * Callback base class whose public field gives code built from the callback a reference to the
     * fragment.
     */
    public abstract static class UnitHolder implements Callback<ElencoSediResponse> {
        public final DaldetecRispondeStep2Fragment fragment;

        public UnitHolder(DaldetecRispondeStep2Fragment fragment) {
            this.fragment = fragment;
        }
    }
}
