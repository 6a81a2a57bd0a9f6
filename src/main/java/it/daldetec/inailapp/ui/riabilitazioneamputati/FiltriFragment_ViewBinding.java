/*
 * Connects FiltriFragment to its inflated layout. The constructor finds the accordion container
 * and both buttons by id and casts each one to its field type. It routes clicks on btnContinua to
 * submitApplica and on btnAzzeraFiltri to submitAzzeraFiltri. Utils.findRequiredView throws when
 * an id is missing, so a layout lacking any of them fails at bind time.
 */
package it.daldetec.inailapp.ui.riabilitazioneamputati;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.mindorks.placeholderview.ExpandablePlaceHolderView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import it.daldetec.inailapp.R;

public class FiltriFragment_ViewBinding implements Unbinder {
  public FiltriFragment_ViewBinding(final FiltriFragment target, View source) {
    target.expandablePlaceHolderView = Utils.castView(Utils.findRequiredView(source, R.id.expandablePlaceHolderView, "field 'expandablePlaceHolderView'"), R.id.expandablePlaceHolderView, "field 'expandablePlaceHolderView'", ExpandablePlaceHolderView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnContinua, "field 'btnContinua' and method 'submitApplica'");
    target.btnContinua = Utils.castView(view, R.id.btnContinua, "field 'btnContinua'", Button.class);
    // Debounced so a double tap does not apply the filters and navigate back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitApplica();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAzzeraFiltri, "field 'btnAzzeraFiltri' and method 'submitAzzeraFiltri'");
    target.btnAzzeraFiltri = Utils.castView(view, R.id.btnAzzeraFiltri, "field 'btnAzzeraFiltri'", Button.class);
    // Also debounced, so a double tap rebuilds the sections and shows the toast only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitAzzeraFiltri();
      }
    });
  }

  @Override
  public void unbind() {
    
  }
}
