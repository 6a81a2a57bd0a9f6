/*
 * Row holder for a button message that routes its click to the chat screen. onButtonClick wraps
 * handleButton in click tracing. handleButton first checks two special action values: one sends an
 * "esci" selection, the other clears the list and starts an operator chat through the network
 * service. Otherwise it sends a payload reply, sends a text reply or calls openRispondeActivity.
 */
package app.chat.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import agent.okhttp.state.ClickTracker;
import agent.okhttp.state.EventTracer;

import app.core.main.databinding.SubmitBarBinding;

import app.chat.conversation.ChatOperatoreInitCallback;
import app.chat.conversation.ChatViewModel;
import app.chat.listener.ChatListener;
import app.chat.model.ChatMessage;
import app.network.api.CloudApiManager;

import it.daldetec.inailapp.ui.chat.ChatActivity.ChatActivitySurveyCallbacks;
import it.daldetec.inailapp.ui.chat.models.dialog.RequestDialogModel;

public class ChatButtonViewHolder extends RecyclerView.ViewHolder {

	public final SubmitBarBinding binding;
	public final Context context;
	public ChatListener listener;

	public ChatButtonViewHolder(SubmitBarBinding binding, Context context, ChatListener listener) {
		super(binding.rootView);
		this.listener =  listener;
		this.binding = binding;
		this.context = context;

	}

	// Click entry point for a button, wrapped in click tracking
	public static void onButtonClick(ChatButtonViewHolder viewHolder, ChatMessage message, View view) {
		EventTracer.ClickEvent _method = EventTracer.ClickEvent.Clicked;
		ClickTracker.trackClick(view);
		try {
			viewHolder.handleButton(message);
		} finally {
			EventTracer.finish(_method);
		}
	}

	/**
	 * The listener must implement ChatActivitySurveyCallbacks, since every branch casts it; a null
	 * action skips straight to the payload checks.
	 */
	private void handleButton(ChatMessage message) {
		if (message.action != null) {
			if (message.action.equals("chatbot_error")) {
				((ChatActivitySurveyCallbacks) listener).onActionSelected("esci", "", "");
				return;
			}
			if (message.action.equals("avvio_chat_operatore")) {
				((ChatActivitySurveyCallbacks) this.listener).getChatActivity().adapter.resetItems();
				((ChatActivitySurveyCallbacks) this.listener).getChatActivity().adapter.notifyDataSetChanged();
				((ChatActivitySurveyCallbacks) this.listener).getChatActivity().hideInput();
				((ChatActivitySurveyCallbacks) this.listener).getChatActivity().setInputEnabled(Boolean.TRUE);
				ChatViewModel viewModel = ((ChatActivitySurveyCallbacks) this.listener).getChatActivity().vm;
				RequestDialogModel model = new RequestDialogModel(((ChatActivitySurveyCallbacks) this.listener).getChatActivity().conversationId);
				CloudApiManager apiManager = viewModel.cloudApiManager;
				apiManager.appCbService.initOperatorChat(apiManager.getBearerToken(), model).enqueue(new ChatOperatoreInitCallback(viewModel));
				return;
			}
		}
		// A null payload counts as non-empty here. Example: payload "p", no primary action and
		// text "Hi" sends ("p", subtext, "Hi"); payload "p" with null text falls through to the
		// later checks.
		if (!"".equals(message.payload) && (message.primaryAction == null) && message.text != null) {
			((ChatActivitySurveyCallbacks) listener).onActionSelected(message.payload, message.subtext, message.text);
		} else if (("".equals(message.payload) && !"".equals(message.text))) {
			((ChatActivitySurveyCallbacks) listener).onActionSelected(message.payload, "", message.text);
		} else if (message.primaryAction != null) {
			((ChatActivitySurveyCallbacks) listener).openRispondeActivity(message.primaryAction, message.secondaryAction,  message.tertiaryAction);
		}
	}

}
