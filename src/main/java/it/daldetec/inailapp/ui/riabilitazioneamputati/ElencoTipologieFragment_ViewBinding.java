/*
 * Connects ElencoTipologieFragment to its inflated layout. The constructor looks up the title, the
 * button, the carousel and the scroll view by id, casts each one to its field type and stores it
 * on the target. It also routes clicks on the full-information button to
 * submitInformativaCompleta. Utils.findRequiredView throws when an id is missing from the layout,
 * so construction either sets every field or fails.
 */
package it.daldetec.inailapp.ui.riabilitazioneamputati;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import it.daldetec.inailapp.R;

public class ElencoTipologieFragment_ViewBinding implements Unbinder {
  public ElencoTipologieFragment_ViewBinding(final ElencoTipologieFragment target, View source) {
    target.titleCategoria = Utils.castView(Utils.findRequiredView(source, R.id.titleCategoria, "field 'titleCategoria'"), R.id.titleCategoria, "field 'titleCategoria'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.buttonInformativaCompleta, "field 'btnInformativaCompleta' and method 'submitInformativaCompleta'");
    target.btnInformativaCompleta = Utils.castView(view, R.id.buttonInformativaCompleta, "field 'btnInformativaCompleta'", Button.class);
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a double tap navigates only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitInformativaCompleta();
      }
    });
    target.mRecyclerViewCarousel = Utils.castView(Utils.findRequiredView(source, R.id.recyclerViewCarousel, "field 'mRecyclerViewCarousel'"), R.id.recyclerViewCarousel, "field 'mRecyclerViewCarousel'", RecyclerView.class);
    target.nestedScrollView = Utils.castView(Utils.findRequiredView(source, R.id.nestedScrollView, "field 'nestedScrollView'"), R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    
  }
}
