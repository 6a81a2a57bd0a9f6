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
        // A response with no item posts the error, as PrivacyCallback does.
        if (response.isSuccessful() && !response.body().getChatItems().isEmpty()) {
            // An IOException from savePdf posts an error to the UI, as the else branch and onFailure do.
            try {
                ChatViewModel.savePdf(presenter, response.body());
            } catch (IOException e) {
                // a failed save is reported as an error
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
