/*
 * Minimal row holder that keeps only a mutable TextRowBinding for its text row.
 */
package app.chat.viewholder;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.core.main.databinding.TextRowBinding;

public class ChatSimpleViewHolder extends RecyclerView.ViewHolder {

	public TextRowBinding binding;

	public ChatSimpleViewHolder(TextRowBinding binding, Context context) {
		super(binding.rootView);
		this.binding = binding;
	}
}
