package app.chat.conversation;

import app.chat.model.ChatSurvey;

import it.daldetec.inailapp.ui.chat.models.chatOperatore.ChatItemsItem;
import it.daldetec.inailapp.ui.chat.models.chatOperatore.ChatOperatoreInitResponse;

import java.util.ArrayList;

import o.d_2;
import o.f_2;
import o.y;

/**
 * Starts the operator chat and posts its first message as a chatbot bubble.
 */
public class ChatOperatoreInitCallback implements f_2<ChatOperatoreInitResponse> {
    public final ChatViewModel presenter;

    public ChatOperatoreInitCallback(ChatViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(d_2<ChatOperatoreInitResponse> call, y<ChatOperatoreInitResponse> response) {
        if (response.a()) {
            ChatOperatoreInitResponse initResponse = response.b;
            // Only a first item whose code is INIT_OK, in any letter case, clears loading and
            // posts a message. Any other code posts nothing, not even an error. A non-null but
            // empty list fails at get(0).
            if (initResponse.getChatItems() != null
                    && "INIT_OK".equalsIgnoreCase(((ChatItemsItem) initResponse.getChatItems().get(0)).getResponseCode())) {
                // Loading is cleared before the message list is posted.
                presenter.operatorLoading.i(Boolean.FALSE);
                ChatSurvey operatorMessage = new ChatSurvey("CHATBOT",
                        ((ChatItemsItem) initResponse.getChatItems().get(0)).getMessage(),
                        new ArrayList<>(), new ArrayList<>());
                ArrayList<ChatSurvey> messages = new ArrayList<>();
                messages.add(operatorMessage);
                presenter.operatorMessages.i(messages);
            }
        } else {
            ChatViewModel.postError(presenter);
        }
    }

    @Override
    public void b(d_2<ChatOperatoreInitResponse> call, Throwable t) {
        ChatViewModel.postNetworkError(presenter);
    }
}
