package app.chat.conversation;

import app.chat.model.ChatSurvey;

import it.daldetec.inailapp.ui.chat.models.privacy.ChatItemsPrivacyModel;
import it.daldetec.inailapp.ui.chat.models.privacy.PrivacyModel;

import java.util.ArrayList;

import o.d_2;
import o.f_2;
import o.y;

/**
 * Turns a privacy response into one chatbot message for presenter.privacyMessages. Any other
 * outcome posts an error on the presenter instead.
 */
public class PrivacyCallback implements f_2<PrivacyModel> {

    public final ChatViewModel presenter;

    public PrivacyCallback(ChatViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(d_2<PrivacyModel> call, y<PrivacyModel> response) {
        if (response.a()) {
            PrivacyModel privacy = response.b;
            // Only the first chat item is read, and it must be a ChatItemsPrivacyModel. An empty
            // item list fails at get(0).
            ChatSurvey privacyMessage = new ChatSurvey("CHATBOT",
                    ((ChatItemsPrivacyModel) privacy.getChatItems().get(0)).getValue().getTxtTrattamentoDati(),
                    new ArrayList<>(), new ArrayList<>());
            ArrayList<ChatSurvey> messages = new ArrayList<>();
            messages.add(privacyMessage);
            presenter.privacyMessages.i(messages);
        } else {
            ChatViewModel.postError(presenter);
        }
    }

    @Override
    public void b(d_2<PrivacyModel> call, Throwable t) {
        ChatViewModel.postNetworkError(presenter);
    }
}
