/*
 * Binds ElencoCUActivity's lista_vuota field to its layout view, failing with a message naming the
 * field if the id is absent; unbind releases nothing.
 */
package it.daldetec.inailapp;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class ElencoCUActivity_ViewBinding implements Unbinder {
    public ElencoCUActivity_ViewBinding(ElencoCUActivity target, View view) {
        target.lista_vuota = Utils.findRequiredView(view, R.id.lista_vuota, "field 'lista_vuota'");
    }

    @Override
    public void unbind() {
        // nothing to release
    }
}
