/*
 * Binds ElencoCUIngressoActivity's input field, verify button, input layout and two plain views to
 * its layout, and routes the verify button's clicks to verificaCU. Each lookup fails with a
 * message naming the field if the id is missing or, for typed fields, if the view has the wrong
 * class. unbind releases nothing.
 */
package it.daldetec.inailapp;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ElencoCUIngressoActivity_ViewBinding implements Unbinder {
    public ElencoCUIngressoActivity_ViewBinding(final ElencoCUIngressoActivity target, View view) {
        target.numero_pratica = Utils.castView(Utils.findRequiredView(view, R.id.numero_pratica, "field 'numero_pratica'"), R.id.numero_pratica, "field 'numero_pratica'", TextView.class);
        // The verify view is looked up once and used both as the btn_verifica field and as the
        // click source, so its description names both uses.
        View button = Utils.findRequiredView(view, R.id.btn_verifica, "field 'btn_verifica' and method 'verificaCU'");
        target.btn_verifica = Utils.castView(button, R.id.btn_verifica, "field 'btn_verifica'", Button.class);
        button.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.verificaCU();
            }
        });
        target.numero_praticaTIL = Utils.castView(Utils.findRequiredView(view, R.id.numero_praticaTIL, "field 'numero_praticaTIL'"), R.id.numero_praticaTIL, "field 'numero_praticaTIL'", TextInputLayout.class);
        target.lista_vuota = Utils.findRequiredView(view, R.id.lista_vuota, "field 'lista_vuota'");
        target.linear = Utils.findRequiredView(view, R.id.linear, "field 'linear'");
    }

    @Override
    public void unbind() {
        // nothing to release
    }
}
