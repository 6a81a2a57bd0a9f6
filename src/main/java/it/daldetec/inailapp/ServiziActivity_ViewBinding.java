/*
 * Finds the two LinearLayout entries of ServiziActivity by id and casts each one; a missing id
 * makes findRequiredView fail, and unbind releases nothing.
 */
package it.daldetec.inailapp;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ServiziActivity_ViewBinding implements Unbinder {
public ServiziActivity_ViewBinding(ServiziActivity target, View source) {
  target.cuButton = Utils.castView(Utils.findRequiredView(source, R.id.cu_button,
    "field 'cuButton'"), R.id.cu_button, "field 'cuButton'", LinearLayout.class);
  target.raButton = Utils.castView(Utils.findRequiredView(source, R.id.ra_button,
    "field 'raButton'"), R.id.ra_button, "field 'raButton'", LinearLayout.class);
}

@Override
public void unbind() {
  // nothing to release
}
}
