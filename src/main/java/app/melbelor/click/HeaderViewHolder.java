/*
 * RecyclerView view holder for a header row. It passes the RootBinding's root view to the base
 * holder and keeps no other state.
 */
package app.melbelor.click;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.core.main.databinding.RootBinding;

public class HeaderViewHolder extends RecyclerView.ViewHolder {
    public HeaderViewHolder(RootBinding rootBinding, Context context) {
        super(rootBinding.rootView);
    }
}
