/*
 * Binds the nine TextView fields of AnagraficaUtenteActivity to views in the given hierarchy by
 * resource id. Each lookup uses findRequiredView, which throws when the id is absent, and
 * castView, which throws when the found view is not a TextView. A layout lacking any of these
 * views therefore fails at binding time rather than later with a null field. The quoted field
 * names appear only in those exception messages.
 */
package it.daldetec.inailapp;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class AnagraficaUtenteActivity_ViewBinding implements Unbinder {
    /**
     * Binding happens in the constructor, so the fields are set as soon as this object exists. The
     * order of the assignments does not matter because each one is independent.
     */
    public AnagraficaUtenteActivity_ViewBinding(AnagraficaUtenteActivity anagraficaUtenteActivity, View view) {
        anagraficaUtenteActivity.utente_nome_cognome = Utils.castView(Utils.findRequiredView(view, R.id.utente_nome_cognome, "field 'utente_nome_cognome'"), R.id.utente_nome_cognome, "field 'utente_nome_cognome'", TextView.class);
        anagraficaUtenteActivity.utente_email = Utils.castView(Utils.findRequiredView(view, R.id.utente_email, "field 'utente_email'"), R.id.utente_email, "field 'utente_email'", TextView.class);
        anagraficaUtenteActivity.utente_comunenascita = Utils.castView(Utils.findRequiredView(view, R.id.utente_comunenascita, "field 'utente_comunenascita'"), R.id.utente_comunenascita, "field 'utente_comunenascita'", TextView.class);
        anagraficaUtenteActivity.utente_data_nascita = Utils.castView(Utils.findRequiredView(view, R.id.utente_data_nascita, "field 'utente_data_nascita'"), R.id.utente_data_nascita, "field 'utente_data_nascita'", TextView.class);
        anagraficaUtenteActivity.utente_indirizzo = Utils.castView(Utils.findRequiredView(view, R.id.utente_indirizzo, "field 'utente_indirizzo'"), R.id.utente_indirizzo, "field 'utente_indirizzo'", TextView.class);
        anagraficaUtenteActivity.utente_telefono = Utils.castView(Utils.findRequiredView(view, R.id.utente_telefono, "field 'utente_telefono'"), R.id.utente_telefono, "field 'utente_telefono'", TextView.class);
        anagraficaUtenteActivity.utente_username = Utils.castView(Utils.findRequiredView(view, R.id.utente_username, "field 'utente_username'"), R.id.utente_username, "field 'utente_username'", TextView.class);
        anagraficaUtenteActivity.utente_nome_cognome_iniziali = Utils.castView(Utils.findRequiredView(view, R.id.utente_nome_cognome_iniziali, "field 'utente_nome_cognome_iniziali'"), R.id.utente_nome_cognome_iniziali, "field 'utente_nome_cognome_iniziali'", TextView.class);
        // The edit button is bound as a TextView, so the view with this id must be a TextView or a
        // subclass of it.
        anagraficaUtenteActivity.modAnagraficaButton = Utils.castView(Utils.findRequiredView(view, R.id.modAnagrafica_button, "field 'modAnagraficaButton'"), R.id.modAnagrafica_button, "field 'modAnagraficaButton'", TextView.class);
    }

    @Override
    public void unbind() {
        // nothing to release
    }
}
