package app.chat.conversation;

import app.chat.model.ChatSurvey;

import it.daldetec.inailapp.ui.chat.models.privacy.ChatItemsPrivacyModel;
import it.daldetec.inailapp.ui.chat.models.privacy.PrivacyModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Turns a privacy response into one chatbot message for presenter.messages. Any other
 * outcome posts an error on the presenter instead.
 */
public class PrivacyCallback implements Callback<PrivacyModel> {

    public final ChatViewModel presenter;

    public PrivacyCallback(ChatViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<PrivacyModel> call, Response<PrivacyModel> response) {
        if (response.isSuccessful() && !response.body().getChatItems().isEmpty()) {
            PrivacyModel privacy = response.body();
            // Only the first chat item is read, and it must be a ChatItemsPrivacyModel. An empty
            // item list posts the error instead.
            ChatSurvey privacyMessage = new ChatSurvey("CHATBOT",
                    ((ChatItemsPrivacyModel) privacy.getChatItems().get(0)).getValue().getTxtTrattamentoDati(),
                    new ArrayList<>(), new ArrayList<>());
            ArrayList<ChatSurvey> messages = new ArrayList<>();
            messages.add(privacyMessage);
            presenter.messages.setValue(messages);
        } else {
            ChatViewModel.postError(presenter);
        }
    }

    @Override
    public void onFailure(Call<PrivacyModel> call, Throwable t) {
        ChatViewModel.postNetworkError(presenter);
    }
}
