/*
 * Binds the typology detail fragment's views and its filter button click. Each view must exist
 * with the expected class, since findRequiredView and castView throw otherwise. The filter button
 * is looked up once and used both for the field and for a DebouncingOnClickListener that calls
 * submitBtnFiltri.
 */
package it.daldetec.inailapp.ui.riabilitazioneamputati;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import it.daldetec.inailapp.R;

public class DettaglioTipologiaFragment_ViewBinding implements Unbinder {
  /**
   * target is final so the anonymous listener can still call it after the constructor returns.
   */
  public DettaglioTipologiaFragment_ViewBinding(final DettaglioTipologiaFragment target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.btnFiltri, "field 'btnFiltri' and method 'submitBtnFiltri'");
    target.btnFiltri = Utils.castView(view, R.id.btnFiltri, "field 'btnFiltri'", Button.class);
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // pending, so a quick double tap navigates once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.submitBtnFiltri();
      }
    });
    target.filtriInseriti = Utils.castView(
        Utils.findRequiredView(source, R.id.filtriInseriti, "field 'filtriInseriti'"), R.id.filtriInseriti, "field 'filtriInseriti'", TextView.class);
    target.recyclerViewAsset = Utils.castView(
        Utils.findRequiredView(source, R.id.recyclerViewAsset, "field 'recyclerViewAsset'"), R.id.recyclerViewAsset, "field 'recyclerViewAsset'", RecyclerView.class);
    target.filterLy = Utils.castView(
        Utils.findRequiredView(source, R.id.filterLy, "field 'filterLy'"), R.id.filterLy, "field 'filterLy'", ConstraintLayout.class);
    target.filterAssetEmpty = Utils.castView(
        Utils.findRequiredView(source, R.id.filterAssetEmpty, "field 'filterAssetEmpty'"), R.id.filterAssetEmpty, "field 'filterAssetEmpty'", LinearLayout.class);
    target.nestedScrollView = Utils.castView(
        Utils.findRequiredView(source, R.id.nestedScrollView, "field 'nestedScrollView'"), R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
  }
}
