/*
 * Row holder for a text message; ButtonClickListener reads its listener and casts it to
 * ChatActivitySurveyCallbacks to open a message's primary action.
 */
package app.chat.viewholder;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.core.main.databinding.ConfirmBarBinding;

import app.chat.listener.ChatListener;

public class ChatTextViewHolder extends RecyclerView.ViewHolder {

	public final ConfirmBarBinding binding;
	public final Context context;
	public ChatListener listener;

	public ChatTextViewHolder(ConfirmBarBinding binding, Context context, ChatListener listener) {
		super(binding.rootView);
		this.listener = listener;
		this.binding = binding;
		this.context = context;
	}
}
