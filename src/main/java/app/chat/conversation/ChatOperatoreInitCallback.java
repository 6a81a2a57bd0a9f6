/*
 * Handles the reply to the chat-operator init request for a ChatViewModel. A successful reply
 * whose first chat item reports INIT_OK re-enables input and posts that item's message as a single
 * chatbot entry in bufferedMessages. An unsuccessful status posts the generic error, and a
 * transport failure posts the network error.
 */
package app.chat.conversation;

import app.chat.model.ChatSurvey;

import it.daldetec.inailapp.ui.chat.models.chatOperatore.ChatItemsItem;
import it.daldetec.inailapp.ui.chat.models.chatOperatore.ChatOperatoreInitResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChatOperatoreInitCallback implements Callback<ChatOperatoreInitResponse> {
    public final ChatViewModel presenter;

    public ChatOperatoreInitCallback(ChatViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<ChatOperatoreInitResponse> call, Response<ChatOperatoreInitResponse> response) {
        if (response.isSuccessful()) {
            ChatOperatoreInitResponse initResponse = response.body();
            // Only a first item whose code is INIT_OK, in any letter case, clears loading and
            // posts a message. Any other code posts nothing, not even an error. A non-null but
            // empty list posts nothing.
            if (initResponse.getChatItems() != null && !initResponse.getChatItems().isEmpty()
                    && "INIT_OK".equalsIgnoreCase(((ChatItemsItem) initResponse.getChatItems().get(0)).getResponseCode())) {
                // Input is re-enabled only on this path, so any other response code leaves
                // inputDisabled as it was.
                presenter.inputDisabled.setValue(Boolean.FALSE);
                ChatSurvey operatorMessage = new ChatSurvey("CHATBOT",
                        ((ChatItemsItem) initResponse.getChatItems().get(0)).getMessage(),
                        new ArrayList<>(), new ArrayList<>());
                ArrayList<ChatSurvey> messages = new ArrayList<>();
                messages.add(operatorMessage);
                // setValue replaces the buffered value with a new one-element list; it does not
                // append to what was there.
                presenter.bufferedMessages.setValue(messages);
            }
        } else {
            ChatViewModel.postError(presenter);
        }
    }

    @Override
    public void onFailure(Call<ChatOperatoreInitResponse> call, Throwable t) {
        ChatViewModel.postNetworkError(presenter);
    }
}
