package it.daldetec.inailapp;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;

import d.b.b_2;
import d.b.c_2;

public class ElencoCUIngressoActivity_ViewBinding implements Unbinder {
    public ElencoCUIngressoActivity_ViewBinding(final ElencoCUIngressoActivity target, View view) {
        target.numero_pratica = c_2.a(c_2.b(view, R.id.numero_pratica, "field 'numero_pratica'"), R.id.numero_pratica, "field 'numero_pratica'", TextView.class);
        // One lookup serves both the btn_verifica field and its click handler, and its string
        // names both.
        View button = c_2.b(view, R.id.btn_verifica, "field 'btn_verifica' and method 'verificaCU'");
        target.btn_verifica = c_2.a(button, R.id.btn_verifica, "field 'btn_verifica'", Button.class);
        button.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.verificaCU();
            }
        });
        target.numero_praticaTIL = c_2.a(c_2.b(view, R.id.numero_praticaTIL, "field 'numero_praticaTIL'"), R.id.numero_praticaTIL, "field 'numero_praticaTIL'", TextInputLayout.class);
        // lista_vuota and linear are bound as plain Views, with no widget type.
        target.lista_vuota = c_2.b(view, R.id.lista_vuota, "field 'lista_vuota'");
        target.linear = c_2.b(view, R.id.linear, "field 'linear'");
    }
}
