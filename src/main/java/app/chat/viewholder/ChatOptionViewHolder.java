/*
 * Row holder for option choices; onOptionClick traces the click and dispatches on the message's
 * action string. Fixed actions save the chat as a PDF, reload the history or replace the list with
 * one survey card. Others answer Si or No or show an end-of-chat dialog, and any other action goes
 * out as a user reply. All work goes through the chat activity reached from the listener.
 */
package app.chat.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import agent.okhttp.state.ClickTracker;
import agent.okhttp.state.EventTracer;

import app.core.main.databinding.ApproveBarBinding;

import app.chat.conversation.ChatViewModel;
import app.chat.conversation.PdfCallback;
import app.chat.listener.ChatListener;
import app.chat.model.ChatMessage;
import app.chat.model.ChatSurvey;
import app.chat.ui.ChatbotAlertDialog;
import app.chat.ui.SurveyChatbotCallback;
import app.network.api.CloudApiManager;

import it.daldetec.inailapp.ui.chat.ChatActivity;
import it.daldetec.inailapp.ui.chat.ChatActivity.ChatActivitySurveyCallbacks;
import it.daldetec.inailapp.ui.chat.models.dialog.RequestDialogModel;

import java.util.ArrayList;
import java.util.List;

public class ChatOptionViewHolder extends RecyclerView.ViewHolder {

	public final ApproveBarBinding binding;
	public final Context context;
	public ChatListener listener;

	public ChatOptionViewHolder(ApproveBarBinding binding, Context context, ChatListener listener) {
		super(binding.rootView);
		this.listener = listener;
		this.binding = binding;
		this.context = context;
	}

	// Click entry point for an option, wrapped in click tracking
	public static void onOptionClick(ChatOptionViewHolder viewHolder, ChatMessage message, int index, View view) {
		EventTracer.ClickEvent _method = EventTracer.ClickEvent.Clicked;
		ClickTracker.trackClick(view);
		try {
			viewHolder.handleOption(message, index);
		} finally {
			EventTracer.finish(_method);
		}
	}

	/**
	 * Switching on a String throws NullPointerException when message.action is null, and every
	 * branch casts listener to ChatActivitySurveyCallbacks.
	 */
	private void handleOption(ChatMessage message, int index) {
		String action = message.action;
		switch (action) {
			case "saveChat":
				((ChatActivitySurveyCallbacks) listener).getChatActivity().hideInput();
				ChatViewModel viewModel = ((ChatActivitySurveyCallbacks) listener).getChatActivity().vm;
				// The PDF request is asynchronous; PdfCallback receives the reply with the view
				// model, after input has already been hidden.
				RequestDialogModel model = new RequestDialogModel(((ChatActivitySurveyCallbacks) listener).getChatActivity().conversationId, null, Boolean.TRUE, Boolean.TRUE);
				CloudApiManager apiManager = viewModel.cloudApiManager;
				apiManager.appCbService.downloadPdf(apiManager.getBearerToken(), model).enqueue(new PdfCallback(viewModel));
				break;
			case "exitChat":
				((ChatActivitySurveyCallbacks) listener).getChatActivity().hideInput();
				((ChatActivitySurveyCallbacks) listener).getChatActivity().vm.loadHistory(((ChatActivitySurveyCallbacks) listener).getChatActivity().conversationId);
				break;
			case "Soddisfatto":
			case "Mediamente Soddisfatto":
			case "Insoddisfatto":
				((ChatActivitySurveyCallbacks) listener).getChatActivity().stepIndex = index;
				((ChatActivitySurveyCallbacks) listener).getChatActivity().chatToolbar.setVisibility(View.GONE);
				((ChatActivitySurveyCallbacks) listener).getChatActivity().sendSurvey.setVisibility(View.VISIBLE);
				List<ChatMessage> messages = new ArrayList<>();
				messages.add(new ChatMessage(action, action, "W_ANSWER_CAROUSEL_BUTTON_DISABLED", "", "", "", null, null, null, false));
				((ChatActivitySurveyCallbacks) listener).getChatActivity().adapter.resetItems();
				// The survey's id is botName, which ChatSurveyViewHolder renders as markdown, and
				// its options are whatever messagesByDay.get returns for the clicked label.
				ChatSurvey survey = new ChatSurvey("SURVEY", ((ChatActivitySurveyCallbacks) listener).getChatActivity().botName, messages, ((ChatActivitySurveyCallbacks) listener).getChatActivity().messagesByDay.get(action));
				((ChatActivitySurveyCallbacks) listener).getChatActivity().adapter.items.add(survey);
				((ChatActivitySurveyCallbacks) listener).getChatActivity().adapter.notifyDataSetChanged();
				break;
			case "Si":
			case "No":
				// context is cast to ChatActivity here, so the holder must be created with that
				// activity as its context; in operator mode the answer goes to vm.openChat,
				// otherwise to onUserReply.
				if (((ChatActivity) context).operatorMode) {
					((ChatActivitySurveyCallbacks) listener).getChatActivity().hideInput();
					((ChatActivitySurveyCallbacks) listener).getChatActivity().vm.openChat(((ChatActivitySurveyCallbacks) listener).getChatActivity().conversationId, action);
				} else
					((ChatActivitySurveyCallbacks) listener).onUserReply(action);
				break;
			case "Fine conversazione":
				ChatActivitySurveyCallbacks chatActivitySurveyCallbacks = ((ChatActivitySurveyCallbacks) listener);
				ChatbotAlertDialog chatbotAlertDialog = new ChatbotAlertDialog("Grazie per averci contattato!", "Se avessi bisogno di qualcos'altro, ci trovi qui", "Valuta il servizio", "Esci");
				// The callback is attached before show, so the dialog's buttons have a handler; it
				// receives the callbacks, the dialog and the action.
				chatbotAlertDialog.chatbotListener = new SurveyChatbotCallback(chatActivitySurveyCallbacks, chatbotAlertDialog, action);
				chatbotAlertDialog.show(chatActivitySurveyCallbacks.getChatActivity().getSupportFragmentManager(), "AlertDialog");
				break;
			default:
				((ChatActivitySurveyCallbacks) listener).onUserReply(action);
				break;
		}
	}

}
