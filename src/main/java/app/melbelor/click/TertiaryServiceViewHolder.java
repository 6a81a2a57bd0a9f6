/*
 * RecyclerView view holder for a tertiary service row. It keeps its binding and a final
 * MelbelorCallback, set once in the constructor, that TertiaryServiceClickListener casts to a
 * ServiceClickHandler when the row is clicked.
 */
package app.melbelor.click;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.core.main.databinding.TertiaryServiceBinding;
import app.appointments.callback.MelbelorCallback;

public class TertiaryServiceViewHolder extends RecyclerView.ViewHolder {
    public final TertiaryServiceBinding binding;
    public final MelbelorCallback listener;

    public TertiaryServiceViewHolder(TertiaryServiceBinding tertiaryServiceBinding, Context context, MelbelorCallback melbelorCallback) {
        super(tertiaryServiceBinding.rootLayout);
        this.binding = tertiaryServiceBinding;
        this.listener = melbelorCallback;
    }
}
