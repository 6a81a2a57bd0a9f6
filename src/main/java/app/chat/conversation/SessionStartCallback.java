/*
 * Routes the reply of a session-start request to a ChatViewModel. A successful response calls
 * processSessionStart, which raises sessionStarted. An unsuccessful response calls postError, and
 * a transport failure calls postNetworkError.
 */
package app.chat.conversation;

import it.daldetec.inailapp.ui.chat.models.chatOperatore.ChatOperatoreInitResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SessionStartCallback implements Callback<ChatOperatoreInitResponse> {
    public final ChatViewModel viewModel;

    public SessionStartCallback(ChatViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(final Call<ChatOperatoreInitResponse> call, final Response<ChatOperatoreInitResponse> response) {
        if (response.isSuccessful()) {
            // The body is passed along but not read there.
            viewModel.processSessionStart(response.body());
        } else {
            ChatViewModel.postError(viewModel);
        }
    }

    @Override
    public void onFailure(final Call<ChatOperatoreInitResponse> call, final Throwable t) {
        ChatViewModel.postNetworkError(viewModel);
    }
}
