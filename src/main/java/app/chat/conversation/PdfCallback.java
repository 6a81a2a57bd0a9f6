package app.chat.conversation;

import it.daldetec.inailapp.ui.chat.models.downloadpdfModel.PdfModel;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Saves a returned PDF through the presenter.
 */
public class PdfCallback implements Callback<PdfModel> {
    public final ChatViewModel presenter;

    public PdfCallback(ChatViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<PdfModel> call, Response<PdfModel> response) {
        if (response.isSuccessful()) {
            // An IOException from savePdf posts an error to the UI, as the else branch and onFailure do.
            try {
                ChatViewModel.savePdf(presenter, response.body());
            } catch (IOException | IndexOutOfBoundsException e) {
                // a failed save, or a response with no item, is reported as an error
                ChatViewModel.postError(presenter);
            }
        } else {
            ChatViewModel.postError(presenter);
        }
    }

    @Override
    public void onFailure(Call<PdfModel> call, Throwable t) {
        ChatViewModel.postNetworkError(presenter);
    }
}
