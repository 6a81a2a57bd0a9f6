/*
 * Finds the scanner view and manual-entry button of QRCodeScannerFragment by id and casts each
 * one; a missing id makes findRequiredView fail, and unbind releases nothing.
 */
package it.daldetec.inailapp;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.budiyev.android.codescanner.CodeScannerView;

public class QRCodeScannerFragment_ViewBinding implements Unbinder {
public QRCodeScannerFragment_ViewBinding(QRCodeScannerFragment target, View source) {
  target.scannerView = Utils.castView(Utils.findRequiredView(source, R.id.qrCodeScannerView,
    "field 'scannerView'"), R.id.qrCodeScannerView, "field 'scannerView'",
    CodeScannerView.class);
  target.manualButton = Utils.castView(Utils.findRequiredView(source, R.id.qrCodeScannerManualButton,
    "field 'manualButton'"), R.id.qrCodeScannerManualButton, "field 'manualButton'",
    Button.class);
}

@Override
public void unbind() {
  // nothing to release
}
}
