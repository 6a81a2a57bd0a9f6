package app.chat.conversation;

import it.daldetec.inailapp.ui.chat.models.initConversation.InitConversationModel;

import o.d_2;
import o.f_2;
import o.y;

/**
 * Passes the init body to presenter.processConversation. Both other paths post an error on the
 * presenter.
 */
public class InitConversationCallback implements f_2<InitConversationModel> {
    public final ChatViewModel presenter;

    public InitConversationCallback(ChatViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(d_2<InitConversationModel> call, y<InitConversationModel> response) {
        if (response.a()) {
            presenter.processConversation(response.b);
        } else {
            // A response that fails response.a() gets the generic error, not the network one.
            ChatViewModel.postError(presenter);
        }
    }

    @Override
    public void b(d_2<InitConversationModel> call, Throwable t) {
        ChatViewModel.postNetworkError(presenter);
    }
}
