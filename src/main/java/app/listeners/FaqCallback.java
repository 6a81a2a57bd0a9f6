/*
 * Retrofit callback that fills the FAQ detail screen. It hides the progress indicator, lets the
 * activity handle an invalid response, and otherwise shows the first returned FAQ; a transport
 * failure shows the network error.
 */
package app.listeners;

import android.text.Html;

import it.daldetec.inailapp.DettaglioFaqActivity;
import it.daldetec.inailapp.dto.FAQResponse;
import it.daldetec.inailapp.dto.Faq;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FaqCallback implements Callback<FAQResponse> {

    public final DettaglioFaqActivity faqActivity;

    public FaqCallback(DettaglioFaqActivity faqActivity) {
        this.faqActivity = faqActivity;
    }

    @Override
    public void onResponse(Call<FAQResponse> call, Response<FAQResponse> response) {
        faqActivity.hideProgress();
        if (faqActivity.validateOrShowError(response))
            return;
        List<Faq> faqList = response.body().getFaq();
        // Only the first FAQ is shown; an empty list throws here.
        Faq faq = faqList.get(0);
        // The description is rendered as HTML markup, while the title is set as plain text.
        faqActivity.testo.setText(Html.fromHtml(faq.getDescrizione()));
        faqActivity.titolo.setText(faq.getTitolo());
    }

    @Override
    public void onFailure(Call<FAQResponse> call, Throwable t) {
        faqActivity.hideProgress();
        faqActivity.showNetworkError();
    }
}
