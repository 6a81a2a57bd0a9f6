/*
 * Row holder that keeps its CancelBarBinding and context, with no click handling of its own.
 */
package app.chat.viewholder;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.core.main.databinding.CancelBarBinding;

import app.chat.listener.ChatListener;

public class ChatMessageViewHolder extends RecyclerView.ViewHolder {

	public final CancelBarBinding binding;
	public final Context context;

	public ChatMessageViewHolder(CancelBarBinding binding, Context context, ChatListener listener) {
		super(binding.rootView);
		this.binding = binding;
		this.context = context;
	}
}
