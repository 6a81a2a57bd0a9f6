/*
 * RecyclerView view holder for a quaternary service row. It keeps its binding for filling the
 * views and a final MelbelorCallback, fixed at construction, that QuaternaryServiceClickListener
 * casts to a ServiceClickHandler when the row is clicked.
 */
package app.melbelor.click;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.core.main.databinding.QuaternaryServiceBinding;
import app.appointments.callback.MelbelorCallback;

public class QuaternaryServiceViewHolder extends RecyclerView.ViewHolder {
    public final QuaternaryServiceBinding binding;
    public final MelbelorCallback listener;

    public QuaternaryServiceViewHolder(QuaternaryServiceBinding quaternaryServiceBinding, Context context, MelbelorCallback melbelorCallback) {
        super(quaternaryServiceBinding.rootLayout);
        this.binding = quaternaryServiceBinding;
        this.listener = melbelorCallback;
    }
}
