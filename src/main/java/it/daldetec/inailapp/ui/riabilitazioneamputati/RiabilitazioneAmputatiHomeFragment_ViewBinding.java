package it.daldetec.inailapp.ui.riabilitazioneamputati;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import it.daldetec.inailapp.R;

public class RiabilitazioneAmputatiHomeFragment_ViewBinding implements Unbinder {
  /**
   * Looks up both RecyclerViews by id in source. findRequiredView throws if either is missing from
   * the layout.
   */
  public RiabilitazioneAmputatiHomeFragment_ViewBinding(RiabilitazioneAmputatiHomeFragment target,
      View source) {
    target.mRecyclerViewCard = Utils.castView(
        Utils.findRequiredView(source, R.id.recyclerViewCardHome, "field 'mRecyclerViewCard'"), R.id.recyclerViewCardHome, "field 'mRecyclerViewCard'", RecyclerView.class);
    target.mRecyclerViewCarousel = Utils.castView(
        Utils.findRequiredView(source, R.id.recyclerViewCarousel, "field 'mRecyclerViewCarousel'"), R.id.recyclerViewCarousel, "field 'mRecyclerViewCarousel'", RecyclerView.class);
  }

  /**
   * Nothing is released; the bound fields keep their views.
   */
  @Override
  public void unbind() {
  }
}
