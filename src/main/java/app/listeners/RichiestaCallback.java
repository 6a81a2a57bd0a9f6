/*
 * Retrofit callback that fills the request detail screen. It copies the request's fields into the
 * activity's views and state, then lets static helpers fill the update date, extra fields, states
 * and attachments. A transport failure, or any exception while filling, shows the network error.
 */
package app.listeners;

import it.daldetec.inailapp.DettaglioRichiestaActivity;
import it.daldetec.inailapp.dto.RichiestaDettaglio;
import it.daldetec.inailapp.dto.RichiestaResponse;

import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RichiestaCallback implements Callback<RichiestaResponse> {

    public final DettaglioRichiestaActivity activity;

    public RichiestaCallback(DettaglioRichiestaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<RichiestaResponse> call, Response<RichiestaResponse> response) {
        // Any exception shows the error message; a failure partway through still leaves earlier
        // fields filled and later ones untouched.
        try {
            activity.hideProgress();
            // A true result means the activity already reported the problem; a null body or null
            // request instead throws and reaches the outer catch.
            if (activity.validateOrShowError(response))
                return;
            RichiestaDettaglio richiesta = response.body().getRichiesta();
            activity.id_richiesta.setText(richiesta.getNumber());
            // The number is kept in caseNumber as well as being displayed, for later use by the
            // activity.
            activity.caseNumber = richiesta.getNumber();
            DettaglioRichiestaActivity.fillUpdateDate(activity, richiesta);
            // stato holds the state reason, while the visible status label below shows getStato;
            // these are separate values.
            activity.stato = richiesta.getState_reason();
            activity.iltuomessaggio.setText(richiesta.getMessaggio());
            activity.categoria.setText(richiesta.getCategoria());
            activity.sottocategoria.setText(richiesta.getSottocategoria());
            activity.per_conto_id.setText(richiesta.getPerContoDi());
            // Reformat the creation date; left empty when it cannot be parsed
            String dataRichiesta = null;
            try {
                Date date = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").parse(richiesta.getDataCreazione());
                // The output drops the seconds and puts " | " between date and time; a null or
                // differently shaped input throws and is swallowed.
                dataRichiesta = new SimpleDateFormat("dd/MM/yyyy' | 'HH:mm").format(date);
            } catch (Exception ignored) {}
            activity.data_richiesta.setText(dataRichiesta);
            activity.data_inviata_da.setText("Inviata da " + richiesta.getCanale());
            activity.oggetto_richiesta.setText(richiesta.getOggetto());
            activity.stato_richiesta.setText(richiesta.getStato());
            // Only a status of "new", in any letter case, makes the request cancellable. Other
            // statuses leave annullabile as it was, so it is never set back to false here.
            if ("new".equalsIgnoreCase(richiesta.getStato())) {
                activity.annullabile = true;
            }
            // These three helpers run last, so if one throws, the fields above are already set and
            // the error message is shown.
            DettaglioRichiestaActivity.fillCampiAggiuntivi(activity, richiesta);
            DettaglioRichiestaActivity.fillStati(activity, richiesta);
            DettaglioRichiestaActivity.fillAllegati(activity, richiesta);
        } catch (Exception e) {
            activity.showNetworkError();
        }
    }

    @Override
    public void onFailure(Call<RichiestaResponse> call, Throwable t) {
        activity.hideProgress();
        activity.showNetworkError();
    }
}
