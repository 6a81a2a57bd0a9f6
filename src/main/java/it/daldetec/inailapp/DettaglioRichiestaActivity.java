/*
 * Shows the detail screen of one request and lets the user cancel it. onInit reads the "id" extra,
 * wraps it in a DettaglioRichiestaRequest and enqueues the detail call with a RichiestaCallback.
 * The static fill methods and buildStatoView turn a RichiestaDettaglio into the notes timeline,
 * attachment rows, extra field rows and update date. buildStatoView also decides, on the last
 * timeline row, which of the info and cancel buttons show. Tapping cancel opens a confirmation
 * dialog, and fetchDettaglio posts the stored caseNumber to updateCancellation with a
 * CloseRequestCallback. The public fields are shared with those callbacks and listeners, which all
 * receive the activity itself.
 */
package it.daldetec.inailapp;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

import app.main.core.AnnullaClickListener;
import app.listeners.BaseAuthActivity;
import app.listeners.CloseRequestCallback;
import app.listeners.DismissRichiestaDialogClickListener;
import app.listeners.OpenAggiungiInformazioniClickListener;
import app.listeners.RichiestaCallback;
import app.network.api.CloudApiManager;

import it.daldetec.inailapp.dto.Allegato;
import it.daldetec.inailapp.dto.CampoAggiuntivoDettaglio;
import it.daldetec.inailapp.dto.DettaglioRichiestaRequest;
import it.daldetec.inailapp.dto.Note;
import it.daldetec.inailapp.dto.RichiestaDettaglio;
import it.daldetec.inailapp.dto.RichiestaResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;

public class DettaglioRichiestaActivity extends BaseAuthActivity {


    @BindView(R.id.id_richiesta)
    public TextView id_richiesta;

    @BindView(R.id.iltuomessaggio)
    public TextView iltuomessaggio;

    @BindView(R.id.data_aggiornamento)
    public TextView data_aggiornamento;

    @BindView(R.id.sottocategoria)
    public TextView sottocategoria;

    @BindView(R.id.categoria)
    public TextView categoria;

    @BindView(R.id.per_conto_id)
    public TextView per_conto_id;

    @BindView(R.id.data_richiesta)
    public TextView data_richiesta;

    @BindView(R.id.data_inviata_da)
    public TextView data_inviata_da;

    @BindView(R.id.oggetto_richiesta)
    public TextView oggetto_richiesta;

    @BindView(R.id.stato_richiesta)
    public TextView stato_richiesta;

    /**
     * Looked up in onInit; buildStatoView changes its visibility only while building the last
     * timeline row.
     */
    public Button infoButton;
    /**
     * Raw map reused across calls: fetchDettaglio puts "caseNumber" into it each time, replacing
     * the earlier value, and turns the whole map into the JSON body.
     */
    public HashMap requestParams = new HashMap();
    /**
     * requestId holds the "id" extra read in onInit; caseNumber starts null and is put into the
     * map unchanged by fetchDettaglio.
     */
    public String requestId, caseNumber = null;
    public Button annullaButton;
    /**
     * Set to true only in buildStatoView's new-state branch; nothing shown here sets it back to
     * false.
     */
    public Boolean annullabile=false;
    /**
     * Compared in buildStatoView against the waiting-for-info state names; this is a separate
     * value from the request's own getStato().
     */
    public String  stato;


    /**
     * The progress indicator is shown before the detail call is enqueued, and both buttons are
     * looked up right after. Retrofit on Android delivers the callback on the main thread after
     * onInit returns, so the buttons are already assigned when the response is handled.
     */
    @Override
    public void onInit(Bundle savedInstanceState) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Bundle extras=getIntent().getExtras();
        // getExtras() and the "id" extra are used without a null check, so the screen expects to
        // be started with that extra.
        String idRichiesta = extras.getString("id");
        this.requestId=idRichiesta;
        DettaglioRichiestaRequest  requestBody = new DettaglioRichiestaRequest();

        requestBody.setId(idRichiesta);

        Call<RichiestaResponse> serviceCall = authHelper.apcitService.getRequestDetail(authHelper.getBearerToken(),requestBody);

        showProgress();
        serviceCall.enqueue(new RichiestaCallback(this));
        this.infoButton = findViewById(R.id.informazioni);
        this.annullaButton = findViewById(R.id.annulla_richiesta);
        // Only the info button gets a listener here; the cancel button's listener is set in
        // buildStatoView.
        this.infoButton.setOnClickListener(new OpenAggiungiInformazioniClickListener(this));
    }

    /**
     * Builds the cancel confirmation from a custom layout rather than the builder's own title,
     * message and buttons.
     */
    private void showCancelDialog() {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.CustomAlertDialog);
        // Inflated with no parent because the dialog supplies the container once setView attaches
        // the view.
        @SuppressLint("InflateParams") View dialoglayout = getLayoutInflater().inflate(R.layout.alertdialog, null);
        dialoglayout.setBackgroundResource(android.R.color.transparent);
        alertDialogBuilder.setView(dialoglayout);


        ((TextView) dialoglayout.findViewById(R.id.dialog_title)).setText(R.string.attenzione);
        ((TextView) dialoglayout.findViewById(R.id.dialog_message)).setText(R.string.desc_annulla_richiesta);
        TextView dialog_single_ok = dialoglayout.findViewById(R.id.dialog_single_ok);
        dialog_single_ok.setText(R.string.annulla_richiesta);
        TextView dialog_no = dialoglayout.findViewById(R.id.close_alert);
        dialog_no.setText(R.string.indietro);

        alertDialogBuilder.setCancelable(true);

        // show() builds and displays the dialog in one step. Its return value is kept because the
        // close_alert listener needs that exact dialog to dismiss, which is why both listeners are
        // attached only after this call.
        AlertDialog dialogDeleteInstallment = alertDialogBuilder.show();

        dialog_single_ok.setOnClickListener(new AnnullaClickListener(this));
        dialog_no.setOnClickListener(new DismissRichiestaDialogClickListener(dialogDeleteInstallment));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dettaglio_richiesta;
    }

    /**
     * Home, the up arrow enabled in onInit, finishes the activity, and other items go to the
     * superclass. The finally block runs b_2.f(event) on both return paths and also when anything
     * throws.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        b_2.c_2 event = b_2.c_2.OptionsItemSelected;
        a_2.h(item);
        try {
            if (item.getItemId() == android.R.id.home) {
                finish();
                return true;
            }

            return super.onOptionsItemSelected(item);
        } finally {
            b_2.f(event);
        }
    }


    /**
     * Static entry point called by the cancel button's lambda in buildStatoView. It opens the
     * confirmation dialog inside the same try/finally wrapping as onOptionsItemSelected.
     */
    public static void onAnnullaClicked(DettaglioRichiestaActivity dettaglioRichiestaActivity, View v) {
        b_2.c_2 event = b_2.c_2.Clicked;
        a_2.e(v);
        try {
            dettaglioRichiestaActivity.showCancelDialog();
        } finally {
            b_2.f(event);
        }
    }


    /**
     * Picks the layout for row index of listaNote: plain by default, the open layout for row 0
     * while the request's state is not a closed name, and the start layout for the last row, which
     * wins over the others. With three notes on an open request, rows 0, 1 and 2 get open, plain
     * and start. With one note, row 0 is also the last and gets start. Only the last row touches
     * the buttons.
     */
    public final View buildStatoView(RichiestaDettaglio richiesta, List<Note> listaNote, int index) {
        View statoView = getLayoutInflater().inflate(R.layout.dettaglio_richiesta_stato, null, false);

        // The comparisons ignore case, so "Closed", "CLOSED" and "chiuso" all keep row 0 on the
        // plain layout.
        if((!"Closed".equalsIgnoreCase(richiesta.getStato())) &&
                (!"chiuso".equalsIgnoreCase(richiesta.getStato())) &&
                       (!"Chiuso".equalsIgnoreCase(richiesta.getStato())) ) {
            if(index==0){
                statoView = getLayoutInflater().inflate(R.layout.dettaglio_richiesta_stato_aperto, null, false);
            }
        }



        // Runs after the open check, so it replaces that layout when index 0 is also the last
        // index.
        if(index== listaNote.size()-1){
            statoView = getLayoutInflater().inflate(R.layout.dettaglio_richiesta_stato_inizio, null, false);
            // Made visible first; the branches below then set the final state of both buttons.
            this.infoButton.setVisibility(View.VISIBLE);

            // For the waiting-for-user-info state only adding information is offered. A new
            // request ("new" or "nuovo" in any case) shows both buttons and is marked cancellable,
            // and any other state hides both.
            if("Attesa Info Utente".equalsIgnoreCase(stato) || "Waiting Customer Info".equalsIgnoreCase(stato)){
                this.annullaButton.setVisibility(View.GONE);
                this.infoButton.setVisibility(View.VISIBLE);
            } else if("new".equalsIgnoreCase(richiesta.getStato()) ||
                    "nuovo".equalsIgnoreCase(richiesta.getStato()) || "Nuovo".equalsIgnoreCase(richiesta.getStato()))
            {
                this.annullaButton.setVisibility(View.VISIBLE);
                this.infoButton.setVisibility(View.VISIBLE);
                this.annullabile=true;
            } else {
                this.annullaButton.setVisibility(View.GONE);
                this.infoButton.setVisibility(View.GONE);
            }

            // Attached whether or not the button is visible, and replaced each time the last row
            // is built.
            this.annullaButton.setOnClickListener(view -> DettaglioRichiestaActivity.onAnnullaClicked(this,view));
        }

        return statoView;
    }

    /**
     * Adds one row per note to elencoStati, passing the running index so buildStatoView can pick
     * the row's layout. A note with a non-empty icon shows the icon area instead of the initials:
     * "V" in any case gives ic_yes, and any other value gives ic_profile. A null or empty icon
     * fills the initials view instead. A null notes list fails at the loop and lands in the catch
     * with no rows added.
     */
    public static void fillStati(DettaglioRichiestaActivity dettaglioRichiestaActivity, RichiestaDettaglio richiesta) {
        final LinearLayout statiLayout = dettaglioRichiestaActivity.findViewById(R.id.elencoStati);

                try {
                    List<Note> listaStati=richiesta.getNotes();
                    int rigaStato=0;
                    for(Note stato: listaStati){

                        View statoView = dettaglioRichiestaActivity.buildStatoView(richiesta,listaStati,rigaStato);

                        if(stato.getIcon() !=null && !stato.getIcon().isEmpty()){
                            //ICONA
                            statoView.findViewById(R.id.fish_iniziali).setVisibility(View.GONE);
                            statoView.findViewById(R.id.file_icon_ly).setVisibility(View.VISIBLE);

                            if("V".equalsIgnoreCase(stato.getIcon())){
                                ((ImageView) statoView.findViewById(R.id.fish_icon)).setImageDrawable(dettaglioRichiestaActivity.getDrawable(R.drawable.ic_yes));
                            } else {
                                ((ImageView) statoView.findViewById(R.id.fish_icon)).setImageDrawable(dettaglioRichiestaActivity.getDrawable(R.drawable.ic_profile));
                            }
                        }  else {
                            //INIZIALI
                            ((TextView) statoView.findViewById(R.id.fish_iniziali)).setText(stato.getInitials());
                        }

                        ((TextView) statoView.findViewById(R.id.titolo_stato)).setText(stato.getTitle());
                        ((TextView) statoView.findViewById(R.id.testonota)).setText(stato.getNote());
                        ((TextView) statoView.findViewById(R.id.orario_stato)).setText(stato.getDate());
                        statiLayout.addView(statoView);
                        rigaStato++;
                    }} catch (Exception e) {
                    // errors while building the states are logged; the states added so far stay shown
                    Log.e("DettaglioRichiesta", "Errore nella costruzione degli stati", e);
                }


    }

    /**
     * Adds one row per attachment, with an icon picked from the end of the file name, and hides
     * the titAllegati heading when the list is empty. The list must not be null, because isEmpty()
     * is called on it directly.
     */
    public static void fillAllegati(DettaglioRichiestaActivity dettaglioRichiestaActivity, RichiestaDettaglio richiesta) {
        final LinearLayout allegatiLayout = dettaglioRichiestaActivity.findViewById(R.id.allegati);

        List<Allegato> allegati = richiesta.getAllegati();

        if (allegati.isEmpty()) {
            dettaglioRichiestaActivity.findViewById(R.id.titAllegati).setVisibility(View.GONE);
        }


        for (Allegato allegato : allegati) {
            View allegatoView = dettaglioRichiestaActivity.getLayoutInflater().inflate(R.layout.activity_dettaglio_richiesta_file, null, false);

            String strAllegato = allegato.getNomeFile();
            int id_resIcon = R.drawable.ic_icona_file_generico;

            // Matching uses the lower-cased name and checks only its ending, with no dot required:
            // "Report.PDF" gives the pdf icon, "a.docx" the doc icon, "b.jpeg" the image icon, and
            // anything else keeps the generic icon. No name can end in suffixes from two groups,
            // so the order of the checks does not change the result.
            if (strAllegato.toLowerCase().endsWith("pdf")) {
                //pdf
                id_resIcon = R.drawable.ic_icona_pdf;
            }

            //doc
            if (strAllegato.toLowerCase().endsWith("doc") || strAllegato.toLowerCase().endsWith("docx")) {
                id_resIcon = R.drawable.ic_icona_doc;
            }

            //immagini
            if (strAllegato.toLowerCase().endsWith("jpg") || strAllegato.toLowerCase().endsWith("png") || strAllegato.toLowerCase().endsWith("jpeg")) {
                id_resIcon = R.drawable.ic_icona_immagine;
            }

            ((ImageView) allegatoView.findViewById(R.id.file_icon)).setImageDrawable(dettaglioRichiestaActivity.getDrawable(id_resIcon));


            ((TextView) allegatoView.findViewById(R.id.file_name)).setText(strAllegato);
            ((TextView) allegatoView.findViewById(R.id.file_size)).setText(allegato.getSize());

            // Added with full-width, wrap-height params, so each row spans the container.
            allegatiLayout.addView(allegatoView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Shows the date of note 0 as the last update. The input is parsed as "dd/MM/yyyy HH:mm:ss"
     * and written as "dd/MM/yyyy | HH:mm", with the quoted ' | ' kept as literal text. For
     * example, a time part of 14:07:30 becomes "| 14:07", dropping the seconds. A date in another
     * shape throws ParseException to the caller, an empty notes list throws at get(0), and a null
     * list leaves the field unchanged.
     */
    public static void fillUpdateDate(DettaglioRichiestaActivity dettaglioRichiestaActivity, RichiestaDettaglio richiesta) throws ParseException {
        /*
           data_aggiornamento: data ultima nota ricevuta dal backend
         */
        if (richiesta.getNotes() != null) {
            Date d = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").parse(richiesta.getNotes().get(0).getDate());
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy' | 'HH:mm");
            dettaglioRichiestaActivity.data_aggiornamento.setText(sdf.format(d));
        }

    }

    /**
     * Adds a name/value row under campiAggiuntivi for each extra field. A null list adds nothing,
     * and new rows are appended after whatever the layout already holds.
     */
    public static void fillCampiAggiuntivi(DettaglioRichiestaActivity dettaglioRichiestaActivity, RichiestaDettaglio richiesta) {
        final LinearLayout campiAggiuntiviLayout = dettaglioRichiestaActivity.findViewById(R.id.campiAggiuntivi);
        if (richiesta.getCampiAggiuntivi() != null) {

            for (CampoAggiuntivoDettaglio campoAggiuntivo : richiesta.getCampiAggiuntivi()) {

                View campoAggiuntivoView = dettaglioRichiestaActivity.getLayoutInflater().inflate(R.layout.activity_dettaglio_richiesta_riga_campo_aggiuntivo, null, false);

                ((TextView) campoAggiuntivoView.findViewById(R.id.titolo)).setText(campoAggiuntivo.getName());
                ((TextView) campoAggiuntivoView.findViewById(R.id.testo)).setText(campoAggiuntivo.getValue());
                campiAggiuntiviLayout.addView(campoAggiuntivoView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
        }
    }

    // Sends the close request for the current case number
    public static void fetchDettaglio(DettaglioRichiestaActivity dettaglioRichiestaActivity) {

        // The map keeps every key ever put into it, so the JSON body carries "caseNumber" together
        // with any other entries already in requestParams.
        dettaglioRichiestaActivity.requestParams.put("caseNumber", dettaglioRichiestaActivity.caseNumber);

        // Takes both the service and the bearer token from the CloudApiManager instance for the
        // application context, not from the activity's authHelper.
        CloudApiManager apiManager = CloudApiManager.getInstance(dettaglioRichiestaActivity.getApplicationContext());
        JSONObject jsonObject;
        jsonObject = new JSONObject(dettaglioRichiestaActivity.requestParams);
        jsonObject.toString();
        Call<JSONObject> closeCaseService = apiManager.apcitService.updateCancellation(apiManager.getBearerToken(), jsonObject);

        // The progress indicator is shown before enqueueing, and CloseRequestCallback receives the
        // activity to handle the result.
        dettaglioRichiestaActivity.showProgress();

        closeCaseService.enqueue(new CloseRequestCallback(dettaglioRichiestaActivity));
    }

    public static final int defaultValue = 0;

}
