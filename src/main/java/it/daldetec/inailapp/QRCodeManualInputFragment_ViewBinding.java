/*
 * Finds the three views of QRCodeManualInputFragment by id in the inflated layout and casts each
 * to its field type. findRequiredView fails when an id is missing, so the layout must contain all
 * three. unbind leaves the fields as they are.
 */
package it.daldetec.inailapp;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

public class QRCodeManualInputFragment_ViewBinding implements Unbinder {
public QRCodeManualInputFragment_ViewBinding(QRCodeManualInputFragment target, View source) {
  target.confirmButton = Utils.castView(Utils.findRequiredView(source, R.id.confermaQRManualeButton,
    "field 'confirmButton'"), R.id.confermaQRManualeButton, "field 'confirmButton'", Button.class);
  target.codiceSede = Utils.castView(Utils.findRequiredView(source, R.id.qrManualCodiceSede,
    "field 'codiceSede'"), R.id.qrManualCodiceSede, "field 'codiceSede'", EditText.class);
  target.codiceSedeTil = Utils.castView(Utils.findRequiredView(source, R.id.qrManualCodiceSede_til,
    "field 'codiceSedeTil'"), R.id.qrManualCodiceSede_til, "field 'codiceSedeTil'", TextInputLayout.class);
}

@Override
public void unbind() {
  // nothing to release
}
}
