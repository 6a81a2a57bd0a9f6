/*
 * Forwards the body of a successful init-conversation response to the ChatViewModel's
 * processConversation, which does the rest of the work; transport failures post the network error
 * instead.
 */
package app.chat.conversation;

import it.daldetec.inailapp.ui.chat.models.initConversation.InitConversationModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InitConversationCallback implements Callback<InitConversationModel> {
    public final ChatViewModel presenter;

    public InitConversationCallback(ChatViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<InitConversationModel> call, Response<InitConversationModel> response) {
        if (response.isSuccessful()) {
            // The body is passed on as it is, with no check of its content here.
            presenter.processConversation(response.body());
        } else {
            // A response that fails response.isSuccessful() gets the generic error, not the network one.
            ChatViewModel.postError(presenter);
        }
    }

    @Override
    public void onFailure(Call<InitConversationModel> call, Throwable t) {
        ChatViewModel.postNetworkError(presenter);
    }
}
