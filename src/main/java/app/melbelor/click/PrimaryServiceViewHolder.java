/*
 * RecyclerView view holder for a primary service row. It keeps its binding for filling the views
 * and a MelbelorCallback that PrimaryServiceClickListener casts to a ServiceClickHandler on click.
 */
package app.melbelor.click;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.core.main.databinding.PrimaryServiceBinding;
import app.appointments.callback.MelbelorCallback;

public class PrimaryServiceViewHolder extends RecyclerView.ViewHolder {
    public final PrimaryServiceBinding binding;
    /**
     * Not final, so it can be replaced after construction; a click uses whichever listener is set
     * when the click happens.
     */
    public MelbelorCallback listener;

    public PrimaryServiceViewHolder(PrimaryServiceBinding primaryServiceBinding, Context context, MelbelorCallback melbelorCallback) {
        super(primaryServiceBinding.rootLayout);
        this.binding = primaryServiceBinding;
        this.listener = melbelorCallback;
    }
}
