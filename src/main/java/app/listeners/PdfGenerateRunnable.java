/*
 * Writes a .pdf file for a payment detail and then posts PdfOpenRunnable to the UI thread. It
 * reads a text template from a raw resource and fills its MessageFormat placeholders with fields
 * from the response and from the activity's pagamento or pratica. It then passes the text and a
 * file stream to a_2.C, logging analytics events along the way.
 */
package app.listeners;

import com.microsoft.appcenter.analytics.Analytics;

import e.f.a.d.a_2;

import it.daldetec.inailapp.DettaglioPagamentoActivity;
import it.daldetec.inailapp.R;
import it.daldetec.inailapp.dto.pagamenti.DettaglioPagamentoInfortunio;
import it.daldetec.inailapp.dto.pagamenti.DettaglioPagamentoResponse;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.text.MessageFormat;
import java.util.Objects;

public final class PdfGenerateRunnable implements Runnable{
    public final DettaglioPagamentoActivity activity;
    public final DettaglioPagamentoResponse response;

    public PdfGenerateRunnable(DettaglioPagamentoActivity activity, DettaglioPagamentoResponse response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void run() {
        Objects.requireNonNull(activity);
        final DettaglioPagamentoInfortunio dettaglio = response.getDettaglioPagamentoInfortunio();
        // Output goes to a pagamento folder under the app's internal files directory, which is
        // created on first use.
        File path = new File(activity.getFilesDir(), "pagamento");
        String testoInput = "";
        File pdfScaricato;
        if (!path.exists())
            path.mkdirs();
        //Leggi il TXT dai resources e scrive il contento dentro la stringa txt che sarà il testo da inserire nel PDF
        Objects.requireNonNull(activity);
        // Lines are appended without line separators, so the template's line breaks do not reach
        // the formatted text.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(activity.getResources().openRawResource(R.raw.pdf_dettaglio_pagamento)))) {
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null)
                builder.append(line);
            testoInput = builder.toString();
        } catch (Exception ignored) {
        }

        // A millisecond timestamp in the name, as in DaldetecDoc_<millis>.pdf, gives each export
        // its own file.
        pdfScaricato = new File(path, "DaldetecDoc_" + System.currentTimeMillis() + ".pdf");
        String stato = activity.pagamento.getStatoPratica();
        String tipo = activity.pagamento.getTipo();
        String protocollo = activity.pagamento.getDataEvento();
        // When a pratica is set, its state, type and date replace the values taken from pagamento.
        if (activity.pratica != null) {
            stato = activity.pratica.getStato();
            tipo = activity.pratica.getTipo();
            protocollo = activity.pratica.getData();
        }
        // Array order fixes the placeholder mapping: {0} is the name from dettaglio, {1} the case
        // number, {2} tipo, {3} protocollo, and so on up to {12}, the payment date.
        Object[] objectsArray = new Object[]{dettaglio.getNominativo(), activity.pagamento.getNumeroCaso(), tipo,
                protocollo, activity.pagamento.getDescTrattazione(), stato, dettaglio.getDataPredPagamento(),
                activity.pagamento.getArt70(), activity.pagamento.getCausale(), activity.pagamento.getImporto(),
                dettaglio.getFormaPagamento(), dettaglio.getEsitoPagamento(), dettaglio.getDataPagamento()};
        MessageFormat formatter = new MessageFormat(testoInput);
        testoInput = formatter.format(objectsArray);
        //PDF
        try {
            Analytics.trackEvent("Conversione in pdf");
            try (OutputStream fileOutputStream = new FileOutputStream(pdfScaricato)) {
                a_2.C(testoInput, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
            }
        } catch (Exception e) {
            Analytics.trackEvent("Errore nella conversione");
        }
        // PdfOpenRunnable is posted to the UI thread because it touches progress UI and starts an
        // activity.
        activity.runOnUiThread(new PdfOpenRunnable(activity, pdfScaricato));
    }
}
