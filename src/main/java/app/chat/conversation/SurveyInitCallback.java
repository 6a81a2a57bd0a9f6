/*
 * Routes the reply of a dialog initialization in survey state. Success hands the body to
 * processSurveyInitConversation, which publishes survey options and bubbles. An unsuccessful
 * response calls postError, and a transport failure calls postNetworkError.
 */
package app.chat.conversation;

import it.daldetec.inailapp.ui.chat.models.chatOperatore.ChatOperatoreInitResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback per la risposta di inizializzazione, nel caso di dialog in stato giudizio.
 */
public class SurveyInitCallback implements Callback<ChatOperatoreInitResponse> {
    public final ChatViewModel viewModel;

    public SurveyInitCallback(ChatViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(final Call<ChatOperatoreInitResponse> call, final Response<ChatOperatoreInitResponse> response) {
        if (response.isSuccessful()) {
            // That method reads the item list at once, so a successful reply must carry a body.
            viewModel.processSurveyInitConversation(response.body());

        } else {
            ChatViewModel.postError(viewModel);
        }
    }

    @Override
    public void onFailure(final Call<ChatOperatoreInitResponse> call, final Throwable t) {
        ChatViewModel.postNetworkError(viewModel);
    }
}
