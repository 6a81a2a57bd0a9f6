/*
 * Binds ElencoMieRichiesteActivity's two view fields by id from the source view; findRequiredView
 * throws when an id is absent, and listaRichieste is also checked to be a ListView.
 */
package it.daldetec.inailapp;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class ElencoMieRichiesteActivity_ViewBinding implements Unbinder {
  public ElencoMieRichiesteActivity_ViewBinding(ElencoMieRichiesteActivity target, View source) {
    target.lista_vuota = Utils.findRequiredView(source, R.id.lista_vuota, "field 'lista_vuota'");
    target.listaRichieste = Utils.castView(Utils.findRequiredView(source, R.id.lista_richieste, "field 'listaRichieste'"), R.id.lista_richieste, "field 'listaRichieste'", ListView.class);
  }

  @Override
  public void unbind() {
    // nothing to release
  }
}
