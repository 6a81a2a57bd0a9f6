package app.chat.conversation;

import it.daldetec.inailapp.ui.chat.models.downloadpdfModel.PdfModel;

import java.io.IOException;

import o.d_2;
import o.f_2;
import o.y;

/**
 * Saves a returned PDF through the presenter.
 */
public class PdfCallback implements f_2<PdfModel> {
    public final ChatViewModel presenter;

    public PdfCallback(ChatViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(d_2<PdfModel> call, y<PdfModel> response) {
        if (response.a()) {
            // An IOException from savePdf posts nothing to the UI. Only the else branch and b post
            // errors.
            try {
                ChatViewModel.savePdf(presenter, response.b);
            } catch (IOException e) {
                // a failed save is ignored
            }
        } else {
            ChatViewModel.postError(presenter);
        }
    }

    @Override
    public void b(d_2<PdfModel> call, Throwable t) {
        ChatViewModel.postNetworkError(presenter);
    }
}
