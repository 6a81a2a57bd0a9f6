/*
 * Binds the exercise detail fragment's fields to views in its inflated layout; ButterKnife.bind
 * finds this class from the fragment's class name plus the _ViewBinding suffix. Each lookup uses
 * Utils.findRequiredView, which throws when the id is missing, and castView, which throws when the
 * view is not of the field's type. So each of these fourteen views must exist in the layout with
 * the expected class. No click listeners are attached here.
 */
package it.daldetec.inailapp.ui.riabilitazioneamputati;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;

import it.daldetec.inailapp.R;

public class DettaglioEsercizioFragment_ViewBinding implements Unbinder {
  /**
   * Unlike the player binding, it keeps no reference to the target after the constructor.
   */
  public DettaglioEsercizioFragment_ViewBinding(DettaglioEsercizioFragment target, View source) {
    target.titoloEsercizio = Utils.castView(
        Utils.findRequiredView(source, R.id.titolo_esercizio, "field 'titoloEsercizio'"), R.id.titolo_esercizio, "field 'titoloEsercizio'", TextView.class);
    target.rvProperty = Utils.castView(
        Utils.findRequiredView(source, R.id.rvProperty, "field 'rvProperty'"), R.id.rvProperty, "field 'rvProperty'", RecyclerView.class);
    target.rvCarousel = Utils.castView(
        Utils.findRequiredView(source, R.id.rvCarousel, "field 'rvCarousel'"), R.id.rvCarousel, "field 'rvCarousel'", RecyclerView.class);
    target.tvDescription = Utils.castView(
        Utils.findRequiredView(source, R.id.description, "field 'tvDescription'"), R.id.description, "field 'tvDescription'", TextView.class);
    // The notes field must be a Material TextInputEditText, whose text saveNote sends.
    target.etNote = Utils.castView(
        Utils.findRequiredView(source, R.id.etNote, "field 'etNote'"), R.id.etNote, "field 'etNote'", TextInputEditText.class);
    target.annotationsLy = Utils.castView(
        Utils.findRequiredView(source, R.id.annotationsLy, "field 'annotationsLy'"), R.id.annotationsLy, "field 'annotationsLy'", LinearLayout.class);
    target.descriptionLy = Utils.castView(
        Utils.findRequiredView(source, R.id.descriptionLy, "field 'descriptionLy'"), R.id.descriptionLy, "field 'descriptionLy'", LinearLayout.class);
    // The divider field is a plain View, so it is stored without a type check.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.btnSaveNotes = Utils.castView(
        Utils.findRequiredView(source, R.id.btn_save_notes, "field 'btnSaveNotes'"), R.id.btn_save_notes, "field 'btnSaveNotes'", Button.class);
    target.buttonPlay = Utils.castView(
        Utils.findRequiredView(source, R.id.buttonPlay, "field 'buttonPlay'"), R.id.buttonPlay, "field 'buttonPlay'", ImageButton.class);
    target.imgBackground = Utils.castView(
        Utils.findRequiredView(source, R.id.imgBackground, "field 'imgBackground'"), R.id.imgBackground, "field 'imgBackground'", ImageView.class);
    target.buttonFavourite = Utils.castView(
        Utils.findRequiredView(source, R.id.buttonFavourite, "field 'buttonFavourite'"), R.id.buttonFavourite, "field 'buttonFavourite'", ImageButton.class);
    target.tvInformativePrivacy = Utils.castView(
        Utils.findRequiredView(source, R.id.tvInformativePrivacy, "field 'tvInformativePrivacy'"), R.id.tvInformativePrivacy, "field 'tvInformativePrivacy'", TextView.class);
    target.buttonScarica = Utils.castView(
        Utils.findRequiredView(source, R.id.buttonScarica, "field 'buttonScarica'"), R.id.buttonScarica, "field 'buttonScarica'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
