/*
 * RecyclerView view holder for a secondary service row. It keeps its binding and a
 * MelbelorCallback that SecondaryServiceClickListener casts to a ServiceClickHandler on click.
 */
package app.melbelor.click;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.core.main.databinding.SecondaryServiceBinding;
import app.appointments.callback.MelbelorCallback;

public class SecondaryServiceViewHolder extends RecyclerView.ViewHolder {
    public final SecondaryServiceBinding binding;
    /**
     * Not final, so it may be swapped after construction; the click listener reads it at click
     * time.
     */
    public MelbelorCallback listener;

    public SecondaryServiceViewHolder(SecondaryServiceBinding secondaryServiceBinding, Context context, MelbelorCallback melbelorCallback) {
        super(secondaryServiceBinding.rootLayout);
        this.binding = secondaryServiceBinding;
        this.listener = melbelorCallback;
    }
}
