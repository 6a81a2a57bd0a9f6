/*
 * Connects RiabilitazioneAmputatiHomeFragment's two RecyclerView fields to their views in an
 * inflated layout and later clears them. The constructor looks up each view by id and casts it
 * into its field; unbind nulls both and may run only once.
 */
package it.daldetec.inailapp.ui.riabilitazioneamputati;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import it.daldetec.inailapp.R;

public class RiabilitazioneAmputatiHomeFragment_ViewBinding implements Unbinder {
  private RiabilitazioneAmputatiHomeFragment target;

  public RiabilitazioneAmputatiHomeFragment_ViewBinding(RiabilitazioneAmputatiHomeFragment target,
      View source) {
    this.target = target;

    // findRequiredView throws if the layout lacks the id, and the message names the field being
    // bound.
    target.mRecyclerViewCard = Utils.castView(
        Utils.findRequiredView(source, R.id.recyclerViewCardHome, "field 'mRecyclerViewCard'"), R.id.recyclerViewCardHome, "field 'mRecyclerViewCard'", RecyclerView.class);
    target.mRecyclerViewCarousel = Utils.castView(
        Utils.findRequiredView(source, R.id.recyclerViewCarousel, "field 'mRecyclerViewCarousel'"), R.id.recyclerViewCarousel, "field 'mRecyclerViewCarousel'", RecyclerView.class);
  }

  /**
   * Clears the bound fields so they no longer keep their views.
   */
  @Override
  public void unbind() {
    RiabilitazioneAmputatiHomeFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewCard = null;
    target.mRecyclerViewCarousel = null;
  }
}
