/*
 * Runs the first step of a request form: the user picks a category, a subcategory and an object
 * from dropdowns filled by network calls, writes a message and may act on behalf of someone else.
 * onCreateView fetches the categories. loadSottocategorie, loadOggetti and loadCampiAggiuntivi
 * each fetch the next level, and when the constructor preset a non-empty value they chain into one
 * another, ending with one inflated row per extra field. The selected* fields hold the current
 * choices. The campiAggiuntivi list must stay in the same order as the rows in the campiAggiuntivi
 * layout. validate sets error messages and returns a pass or fail result, and getClaims packs the
 * choices, message and extra-field values into a map.
 */
package it.daldetec.inailapp.ui.inailrisponde;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;

import app.listeners.BaseAuthActivity;
import app.chat.model.ChatButtonAction;
import app.error.dialog.Step1ObjectClickListener;
import app.error.dialog.RequestStepListener;
import app.error.dialog.CategorieResponseCallback;
import app.error.dialog.ErrorDialogFragment;
import app.error.dialog.Step1SubcategoryClickListener;
import app.network.api.ApiUtils;
import app.network.api.CloudApiManager;

import it.daldetec.inailapp.R;
import it.daldetec.inailapp.dto.CampiAggiuntiviResponse;
import it.daldetec.inailapp.dto.CampoAggiuntivo;
import it.daldetec.inailapp.dto.CategoriaResult;
import it.daldetec.inailapp.dto.CategorieResponse;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class DaldetecRispondeStep1Fragment extends ErrorDialogFragment implements RequestStepListener {

    /**
     * Server results for each level, kept in the order of the labels that ApiUtils.toLabels puts
     * in the matching adapter.
     */
    public List<CategoriaResult> categorie;
    public List<CategoriaResult> sottocategorie;
    public List<CategoriaResult> oggetti;

    /**
     * Current choices, where null means nothing is chosen. validate requires all three to be set,
     * and getClaims and loadCampiAggiuntivi read them.
     */
    public CategoriaResult selectedCategoria;
    public CategoriaResult selectedSottocategoria;
    public CategoriaResult selectedOggetto;

    public ArrayAdapter<String> categoriaAdapter;
    public ArrayAdapter<String> sottocategoriaAdapter;
    public ArrayAdapter<String> oggettoAdapter;
    public ArrayAdapter<String> perchiAdapter;
    /**
     * "me" makes validate skip the on-behalf field. "altri" requires a fiscal code that matches
     * the pattern, and any other value only requires the field to be non-empty. The value is sent
     * as-is in the claims.
     */
    public String onBehalf = "me";
    /**
     * Rebuilt by every getClaims call as name/value objects. loadCampiAggiuntivi reads it to
     * refill rows whose name matches, so typed values survive a reload of the extra fields.
     */
    public JSONArray campiAggiuntiviValues;
    /**
     * Extra-field definitions from the server. Entry i belongs to child row i of the
     * campiAggiuntivi layout, and resetOggetto sets the list back to null.
     */
    public List<CampoAggiuntivo> campiAggiuntivi;

    /**
     * Preset choices passed to the constructor. onCreateView uses them only when all three are
     * non-null, copying label into the label and url into the value.
     */
    public ChatButtonAction categoriaArg, sottocategoriaArg, oggettoArg;
    public static final int  defaultIndex=0;

    /**
     * These fields are filled by ButterKnife.bind in onCreateView and stay null until then.
     */
    @BindView(R.id.sp_categorie)
    public AutoCompleteTextView sp_categoria;
    @BindView(R.id.per_conto_id)
    public View per_conto_id;
    @BindView(R.id.sp_categorie_til)
    public TextInputLayout sp_categoriaTIL;
    @BindView(R.id.input_messaggio_til)
    public TextInputLayout messaggioTIL;
    @BindView(R.id.sp_sottocategorie)
    public AutoCompleteTextView sp_sottocategorie;
    @BindView(R.id.sp_sottocategorie_til)
    public TextInputLayout sp_sottocategorieTIL;
    @BindView(R.id.sp_oggetto_til)
    public TextInputLayout sp_oggettoTIL;
    @BindView(R.id.sp_oggetto)
    public AutoCompleteTextView sp_oggetto;
    @BindView(R.id.sp_perchi_til)
    public TextInputLayout sp_perchiTIL;
    @BindView(R.id.sp_perchi)
    public AutoCompleteTextView sp_perchi;
    @BindView(R.id.richiesta_percontodi_til)
    public TextInputLayout richiesta_percontodiTIL;
    @BindView(R.id.richiesta_percontodi)
    public EditText richiesta_percontodi;
    @BindView(R.id.input_messaggio)
    public EditText messaggio;

    /**
     * Validates the whole form. Every check runs and sets or clears its own
     * error, so all problems show at once; the result is true only when every check passes.
     */
    @Override
    public boolean validate() {
        // When the user is not logged in, or acts for themselves, the on-behalf field is not
        // checked and the result starts as true. For example, a logged-in user with onBehalf
        // "altri" and an empty field gets the fiscal-code error and a false result.
        CloudApiManager apiManager = CloudApiManager.getInstance(getContext());
        boolean isLoggedIn = apiManager.isLoggedIn();

        if (!isLoggedIn || "me".equals(onBehalf)) {
            isLoggedIn = true;
        } else {
            if (richiesta_percontodi.getText().toString().length() < 1) {
                if ("altri".equals(onBehalf)) {
                    richiesta_percontodiTIL.setError("Il codice fiscale è un campo obbligatorio");
                } else {
                    richiesta_percontodiTIL.setError("Il codice ditta è un campo obbligatorio");
                }
                isLoggedIn = false;
            } else {
                if ("altri".equals(onBehalf)) {
                    // The text is uppercased before matching, so a code typed in lowercase can
                    // still pass.
                    if (!apiManager.fiscalCodePattern.matcher(richiesta_percontodi.getText().toString().toUpperCase()).matches()) {
                        richiesta_percontodiTIL.setError(getString(R.string.error_formato_nonvalido));
                        isLoggedIn = false;
                    } else {
                        richiesta_percontodiTIL.setError(null);
                    }
                } else {
                    richiesta_percontodiTIL.setError(null);
                }
            }
        }
        // Each selection check runs whatever happened before, so it can only turn the result
        // false, never back to true.
        if (selectedCategoria == null) {
            sp_categoriaTIL.setError(getString(R.string.error_campo_categoria_obbligatorio));
            isLoggedIn = false;
        } else {
            sp_categoriaTIL.setError(null);
        }

        if (selectedSottocategoria == null) {
            sp_sottocategorieTIL.setError(getString(R.string.error_campo_sottocategoria_obbligatorio));
            isLoggedIn = false;
        } else {
            sp_sottocategorieTIL.setError(null);
        }
        if (selectedOggetto == null) {
            sp_oggettoTIL.setError(getString(R.string.error_campo_oggetto_obbligatorio));
            isLoggedIn = false;
        } else {
            sp_oggettoTIL.setError(null);

        }

        // An empty message also gets a watcher that clears the error as soon as the text changes,
        // so the user isn't left with a stale error.
        if (messaggio.getText().toString().length() < 1) {
            messaggioTIL.setError(getString(R.string.error_campo_messaggio_obbligatorio));
            isLoggedIn = false;
            messaggio.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    messaggioTIL.setError(null);
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        } else {
            messaggioTIL.setError(null);
        }
        // This variable holds the combined result of every check, not just the login state.
        return isLoggedIn;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The bind must run before any bound field is touched; the preset block and the
        // key-listener lines below need it.
        View rootView = inflater.inflate(R.layout.inailrisponde_step_1, container, false);
        ButterKnife.bind(this, rootView);

        // A preset subcategory or object whose label and url are both empty leaves its selection
        // null, so validate still asks the user to pick it.
        if (categoriaArg != null && sottocategoriaArg != null && oggettoArg != null) {
            selectedCategoria = new CategoriaResult();
            selectedCategoria.setLabel(categoriaArg.label);
            selectedCategoria.setValue(categoriaArg.url);
            sp_categoria.setText(selectedCategoria.getLabel());

            // The object is created only when the argument is not empty, so an empty argument
            // leaves selectedSottocategoria null.
            if ("".equalsIgnoreCase(sottocategoriaArg.label) && "".equalsIgnoreCase(sottocategoriaArg.url)) {
                sottocategoriaArg.label = "";
                sottocategoriaArg.url = "";
            } else {
                selectedSottocategoria = new CategoriaResult();
                selectedSottocategoria.setLabel(sottocategoriaArg.label);
                selectedSottocategoria.setValue(sottocategoriaArg.url);
                sp_sottocategorie.setText(selectedSottocategoria.getLabel());
            }

            // Same for the object: an empty argument leaves selectedOggetto null.
            if ("".equalsIgnoreCase(oggettoArg.label) && "".equalsIgnoreCase(oggettoArg.url)) {
                oggettoArg.label = "";
                oggettoArg.url = "";
            } else {
                selectedOggetto = new CategoriaResult();
                selectedOggetto.setLabel(oggettoArg.label);
                selectedOggetto.setValue(oggettoArg.url);
                sp_oggetto.setText(selectedOggetto.getLabel());
            }
        }

        final CloudApiManager apiManager = CloudApiManager.getInstance(getContext());
        // The categories request runs asynchronously, and CategorieResponseCallback receives the
        // fragment to handle the result. The progress shown here is left for the response handling
        // to hide.
        Call<CategorieResponse> request = apiManager.fetchCategories();


        if (getActivity() instanceof BaseAuthActivity) {
            ((BaseAuthActivity) getActivity()).showProgress();
        }
        request.enqueue(new CategorieResponseCallback(this));
        // With no key listener, the four dropdown fields ignore typing, so their text changes only
        // from code or from picking a list item.
        sp_perchi.setKeyListener(null);
        sp_categoria.setKeyListener(null);
        sp_oggetto.setKeyListener(null);
        sp_sottocategorie.setKeyListener(null);

        // The message wraps instead of scrolling sideways and is sized to ten lines.
        messaggio.setHorizontallyScrolling(false);
        messaggio.setLines(10);

        return rootView;
    }

    /**
     * Fetches the subcategories for the given id, replaces the subcategory list and adapter, and
     * may go on to fetch objects.
     */
    public void loadSottocategorie(final String sottocategoryId) {
        CloudApiManager apiManager = CloudApiManager.getInstance(getContext());
        Call<CategorieResponse> request = apiManager.apcitService.getSubcategories(sottocategoryId);

        if (getActivity() instanceof BaseAuthActivity) {
            ((BaseAuthActivity) getActivity()).showProgress();
        }

        // Inside this anonymous SubcategoryHolder, "this" is the holder and not the fragment, so
        // the click listener and error helpers get the holder and reach the fragment through its
        // field.
        request.enqueue(new SubcategoryHolder(this) {
            @Override
            public void onResponse(Call<CategorieResponse> call, Response<CategorieResponse> response) {
                // Progress is hidden before the detach check, so the indicator is cleared even
                // when the fragment has lost its view.
                if (getActivity() instanceof BaseAuthActivity) {
                    ((BaseAuthActivity) getActivity()).hideProgress();
                }

                if (getContext() == null || getView() == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    sottocategorie = response.body().getResult();
                    sottocategoriaAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_dropdown_item_1line, ApiUtils.toLabels(sottocategorie));
                    sp_sottocategorie.setAdapter(sottocategoriaAdapter);
                    sottocategoriaAdapter.notifyDataSetChanged();
                    sp_sottocategorie.setOnItemClickListener(new Step1SubcategoryClickListener(this));

                    // The chain goes on only when the preset subcategory has a non-empty url or
                    // label. In that case onCreateView has already set selectedSottocategoria,
                    // whose value is the id used to fetch objects.
                    if (sottocategoriaArg != null && ("".equalsIgnoreCase(sottocategoriaArg.url) == false || ("".equalsIgnoreCase(sottocategoriaArg.label) == false))) {
                        loadOggetti(selectedSottocategoria.getValue());
                    }
                } else {
                    // On an HTTP error, showErrorIfFailed gets a new call built by
                    // fetchCategoriesFor for the same id, rather than the finished call.
                    showErrorIfFailed(response, CloudApiManager.getInstance(getContext()).fetchCategoriesFor(sottocategoryId), this);
                }
            }

            @Override
            public void onFailure(Call<CategorieResponse> call, Throwable t) {
                String errMessage = t.getMessage();

                if (getActivity() instanceof BaseAuthActivity) {
                    ((BaseAuthActivity) getActivity()).hideProgress();
                }
                // A transport failure gets the same kind of new call, passed to showNetworkError.
                showNetworkError(CloudApiManager.getInstance(getContext()).fetchCategoriesFor(sottocategoryId), this);
            }
        });
    }

    /**
     * Same pattern one level down: fills the object list and, when the object preset is non-empty,
     * goes on to loadCampiAggiuntivi.
     */
    public void loadOggetti(String subcategoryId) {

        CloudApiManager apiManager = CloudApiManager.getInstance(getContext());
        Call<CategorieResponse> request = apiManager.apcitService.getObjects(subcategoryId);

        if (getActivity() instanceof BaseAuthActivity) {
            ((BaseAuthActivity) getActivity()).showProgress();
        }

        request.enqueue(new ObjectHolder(this) {
            @Override
            public void onResponse(Call<CategorieResponse> call, Response<CategorieResponse> response) {
                if (getActivity() instanceof BaseAuthActivity) {
                    ((BaseAuthActivity) getActivity()).hideProgress();
                }

                if (getContext() == null || getView() == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    oggetti = response.body().getResult();
                    oggettoAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_dropdown_item_1line, ApiUtils.toLabels(oggetti));
                    sp_oggetto.setAdapter(oggettoAdapter);
                    oggettoAdapter.notifyDataSetChanged();
                    sp_oggetto.setOnItemClickListener(new Step1ObjectClickListener(this));

                    if (oggettoArg != null && ("".equalsIgnoreCase(oggettoArg.url) == false || ("".equalsIgnoreCase(oggettoArg.label) == false))) {
                        loadCampiAggiuntivi();
                    }
                } else {
                    // The error path builds its new call with fetchCategory for the same id.
                    showErrorIfFailed(response, CloudApiManager.getInstance(getContext()).fetchCategory(subcategoryId), this);
                }
            }

            @Override
            public void onFailure(Call<CategorieResponse> call, Throwable t) {
                String errMessage = t.getMessage();

                if (getActivity() instanceof BaseAuthActivity) {
                    ((BaseAuthActivity) getActivity()).hideProgress();
                }

                showNetworkError(CloudApiManager.getInstance(getContext()).fetchCategory(subcategoryId), this);
            }
        });
    }

    public DaldetecRispondeStep1Fragment() {
    }

    /**
     * The presets live only in these fields and are not put in a Bundle. A fragment built with the
     * no-argument constructor has them null, so onCreateView skips the preset block.
     */
    public DaldetecRispondeStep1Fragment(ChatButtonAction categoriaArg, ChatButtonAction sottocategoriaArg, ChatButtonAction oggettoArg) {
        this.categoriaArg = categoriaArg;
        this.sottocategoriaArg = sottocategoriaArg;
        this.oggettoArg = oggettoArg;
    }

    @Override
    public String getLabel() {
        return "step2-argomento";
    }

    /**
     * Any exception stops the outer block, and the map keeps only the keys added before it. For
     * example, a null selectedOggetto leaves just idCategoria and idSottocategoria.
     */
    @Override
    public HashMap getClaims() {

        final HashMap claims = new HashMap();

        try {
            claims.put("idCategoria", selectedCategoria.getValue());
            claims.put("idSottocategoria", selectedSottocategoria.getValue());
            claims.put("idOggetto", selectedOggetto.getValue());
            claims.put("messaggio", messaggio.getText().toString());
            // A fresh array is stored in the field, so a later reload of the extra fields restores
            // what is typed now.
            campiAggiuntiviValues = new JSONArray();

            LinearLayout campiAggiuntiviLayout = getView().findViewById(R.id.campiAggiuntivi);
            // Definition i is paired with child row i. A row that throws is skipped, so the array
            // can be shorter than the list. For example, fields A and B typed "x" and "" give
            // [{"name":A,"value":"x"},{"name":B,"value":""}].
            for (int i = 0; campiAggiuntivi != null && i < campiAggiuntivi.size(); i++) {
                try {
                    CampoAggiuntivo campoAggiuntivo= campiAggiuntivi.get(i);
                    EditText campoValue = (EditText) campiAggiuntiviLayout.getChildAt(i).findViewById(R.id.richiesta_campoaggiuntivo);
                    String text =  campoValue.getText().toString();
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("name",campoAggiuntivo.getUAdditionalFields() );
                    jsonObject.put("value",text );
                    campiAggiuntiviValues.put(jsonObject);
                }catch (Exception e){

                }
            }
            claims.put("campiAggiuntivi",campiAggiuntiviValues);
            claims.put("onBehalf", onBehalf);
            claims.put("onBehalfAggiuntivo", richiesta_percontodi.getText().toString());
        } catch (Exception e) {

        }
        return claims;
    }

    @Override
    public void attachFragment(DaldetecRispondeFragment mainFragment) {
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    /**
     * Does nothing unless all three selections are set. getView() must be non-null when this is
     * called, because the layout is looked up before the request.
     */
    public void loadCampiAggiuntivi() {
        if (selectedCategoria == null || selectedSottocategoria == null || selectedOggetto == null) {
            return;
        }
        LinearLayout campiAggiuntiviLayout = getView().findViewById(R.id.campiAggiuntivi);
        // Old rows are removed before the request starts, so a failed request leaves the section
        // empty rather than stale.
        campiAggiuntiviLayout.removeAllViews();
        Call<CampiAggiuntiviResponse> request = CloudApiManager.getInstance(getContext()).fetchAdditionalFields(selectedCategoria, selectedSottocategoria , selectedOggetto);
        if (getActivity() instanceof BaseAuthActivity) {
            ((BaseAuthActivity) getActivity()).showProgress();
        }

        request.enqueue(new Callback<CampiAggiuntiviResponse>() {
            @Override
            public void onResponse(Call<CampiAggiuntiviResponse> call, Response<CampiAggiuntiviResponse> response) {
                if (getActivity() instanceof BaseAuthActivity) {
                    ((BaseAuthActivity) getActivity()).hideProgress();
                }

                if (getContext() == null || getView() == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    campiAggiuntivi = response.body().getResult();
                    // An empty list adds no rows.
                    if(campiAggiuntivi.isEmpty()) {

                    }else {
                        for( CampoAggiuntivo campoAggiuntivo :campiAggiuntivi){
                            LayoutInflater vi = getLayoutInflater();
                            // Each row is inflated without a parent and then added with full-width
                            // params and a 28-pixel top margin.
                            View view = vi.inflate(R.layout.inailrisponde_campo_aggiuntivo, null, false);
                            TextInputLayout  campoAggiuntivoTIL=  view.findViewById(R.id.richiesta_campoaggiuntivo_til);
                            campoAggiuntivoTIL.setHint(campoAggiuntivo.getUAdditionalFields());
                            LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                            );
                            buttonParams.setMargins(0, 28, 0, 0);
                            // Restore values typed before the fields were reloaded
                            if (campiAggiuntiviValues != null) {
                                for (int i = 0; i < campiAggiuntiviValues.length(); i++) {
                                    try {
                                        JSONObject jsonObject = campiAggiuntiviValues.getJSONObject(i);
                                        String name = jsonObject.getString("name");
                                        // Names are compared ignoring case. If several stored
                                        // entries match, the last one wins because each match
                                        // overwrites the text.
                                        if (name.equalsIgnoreCase(campoAggiuntivo.getUAdditionalFields())) {
                                            TextView textView = (TextView) view.findViewById(R.id.richiesta_campoaggiuntivo);
                                            textView.setText(campiAggiuntiviValues.getJSONObject(i).getString("value"));
                                        }
                                    } catch (Exception e) {

                                    }
                                }
                            }
                            campiAggiuntiviLayout.addView(view, buttonParams);
                        }
                    }

                } else {
                    // As in the other loaders, the error helpers get a new call built from the
                    // current selections.
                    showErrorIfFailed(response, CloudApiManager.getInstance(getContext()).fetchAdditionalFields(selectedCategoria, selectedSottocategoria , selectedOggetto), this);
                }
            }

            @Override
            public void onFailure(Call<CampiAggiuntiviResponse> call, Throwable t) {
                String errMessage = t.getMessage();

                if (getActivity() instanceof BaseAuthActivity) {
                    ((BaseAuthActivity) getActivity()).hideProgress();
                }

                showNetworkError(CloudApiManager.getInstance(getContext()).fetchAdditionalFields(selectedCategoria, selectedSottocategoria , selectedOggetto), this);
            }
        });
    }

    /**
     * The object list, selection and text are cleared only once an object adapter exists. The
     * extra-field rows and their list are always cleared, but campiAggiuntiviValues is kept for
     * restoring values by name.
     */
    public void resetOggetto() {
        if (oggettoAdapter != null) {
            oggettoAdapter.clear();
            oggettoAdapter.notifyDataSetChanged();
            selectedOggetto = null;
            sp_oggetto.setText(null);
        }
        LinearLayout campiAggiuntiviLayout = getView().findViewById(R.id.campiAggiuntivi);
        campiAggiuntiviLayout.removeAllViews();
        campiAggiuntivi = null;
    }


    /**
     * Abstract callback that holds the fragment. loadSottocategorie supplies onResponse and
     * onFailure in an anonymous subclass, and code there reaches the fragment through this field.
     */
    public abstract static class SubcategoryHolder implements Callback<CategorieResponse> {
        public final DaldetecRispondeStep1Fragment fragment;

        public SubcategoryHolder(DaldetecRispondeStep1Fragment fragment) {
            this.fragment = fragment;
        }
    }

    /**
     * Counterpart of SubcategoryHolder, used by loadOggetti for the object request.
     */
    public abstract static class ObjectHolder implements Callback<CategorieResponse> {
        public final DaldetecRispondeStep1Fragment fragment;

        public ObjectHolder(DaldetecRispondeStep1Fragment fragment) {
            this.fragment = fragment;
        }
    }
}
