/*
 * Connects FavoritiFragment to its inflated layout. The constructor finds the asset list, the
 * title and the scroll view by id, casts each one to its field type and stores it on the target.
 * Utils.findRequiredView throws when an id is missing, so a layout without any of the three fails
 * at bind time.
 */
package it.daldetec.inailapp.ui.riabilitazioneamputati;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import it.daldetec.inailapp.R;

public class FavoritiFragment_ViewBinding implements Unbinder {
  public FavoritiFragment_ViewBinding(FavoritiFragment target, View source) {
    target.rvAsset = Utils.castView(Utils.findRequiredView(source, R.id.recyclerViewAsset, "field 'rvAsset'"), R.id.recyclerViewAsset, "field 'rvAsset'", RecyclerView.class);
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    target.nestedScrollView = Utils.castView(Utils.findRequiredView(source, R.id.nestedScrollView, "field 'nestedScrollView'"), R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    
  }
}
