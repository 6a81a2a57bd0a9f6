/*
 * Row holder for a survey card rooted at the binding's rootLayout. bindSurvey hides the
 * radio-button group on every bind and fills a nested button list through a ButtonAdapter built
 * with this holder's listener.
 */
package app.chat.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.main.databinding.SurveyBinding;

import app.chat.listener.ChatListener;
import app.chat.model.ChatSurvey;
import app.chat.ui.adapter.ButtonAdapter;

public class ChatSurveyViewHolder extends RecyclerView.ViewHolder {

	public final SurveyBinding binding;
	public final Context context;
	public ChatListener listener;
	public ButtonAdapter adapter;

	public ChatSurveyViewHolder(SurveyBinding binding, Context context, ChatListener listener) {
		super(binding.rootLayout);
		this.binding = binding;
		this.context = context;
		this.listener = listener;
	}

	/**
	 * Renders chatId as markdown text, and shows the button list only when the survey has messages.
	 */
	public void bindSurvey(ChatSurvey chatSurvey) {
		binding.linearRadioButton.setVisibility(View.GONE);
		io.noties.markwon.Markwon.create(context).setMarkdown(binding.avatarImage, chatSurvey.chatId);
		// A null messages list would throw here; a fresh ButtonAdapter is built on each bind that
		// has messages, replacing any earlier one.
		if (!chatSurvey.messages.isEmpty()) {
			adapter = new ButtonAdapter(context,listener);
			binding.buttonList.setVisibility(View.VISIBLE);
			binding.buttonList.setAdapter(adapter);
			binding.buttonList.setLayoutManager(new LinearLayoutManager(context));
			// The adapter takes the survey's own list reference and is then told to redraw.
			adapter.items = chatSurvey.messages;
			adapter.notifyDataSetChanged();
		} else {
			binding.buttonList.setVisibility(View.GONE);
		}
	}
}
