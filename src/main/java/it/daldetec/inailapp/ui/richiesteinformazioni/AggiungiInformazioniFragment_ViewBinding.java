/*
 * Fills the five view fields of AggiungiInformazioniFragment from an inflated view: the message
 * input and its TextInputLayout, the message label container, and the large and small button rows.
 * Each lookup runs findRequiredView and then castView, and the quoted field name goes into the
 * error raised when the id is missing or the view has another type. The constructor must run after
 * the layout is inflated. unbind does nothing, so the fields keep their views afterwards.
 */
package it.daldetec.inailapp.ui.richiesteinformazioni;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;

import butterknife.internal.Utils;

import it.daldetec.inailapp.R;

public class AggiungiInformazioniFragment_ViewBinding implements Unbinder {

    public AggiungiInformazioniFragment_ViewBinding(final AggiungiInformazioniFragment fragment, View source) {
        fragment.messaggioInput = Utils.castView(Utils.findRequiredView(source, R.id.input_messaggio, "field 'messaggioInput'"), R.id.input_messaggio, "field 'messaggioInput'", EditText.class);
        fragment.messaggioTIL = Utils.castView(Utils.findRequiredView(source, R.id.input_messaggio_til, "field 'messaggioTIL'"), R.id.input_messaggio_til, "field 'messaggioTIL'", TextInputLayout.class);
        fragment.relativeMessage = Utils.castView(Utils.findRequiredView(source, R.id.label_message, "field 'relativeMessage'"), R.id.label_message, "field 'relativeMessage'", RelativeLayout.class);
        fragment.btn_grande_info = Utils.castView(Utils.findRequiredView(source, R.id.btn_grande, "field 'btn_grande_info'"), R.id.btn_grande, "field 'btn_grande_info'", LinearLayout.class);
        fragment.btn_piccolo_info = Utils.castView(Utils.findRequiredView(source, R.id.btn_piccolo, "field 'btn_piccolo_info'"), R.id.btn_piccolo, "field 'btn_piccolo_info'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // nothing to release
    }
}
