/*
 * Robolectric tests of the user's profile: it is shown from the drawer and edited section by
 * section in AlbeDorActivity. Saves go to the backend, and the tests check they come back both on
 * the profile and in the forms. Validation is checked through the error text of each
 * TextInputLayout, for the email form and for each step of the first-access wizard. A guest's
 * profile must show none of the signed-in user's data. Saved data persists in the backend, so it
 * is reset after every test. The helpers look views up by id and fail with the current screen text
 * when a view is missing.
 */
package it.daldetec.inailapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowListPopupWindow;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import it.daldetec.inailapp.ui.albedor.activity.AlbeDorActivity;
import it.daldetec.inailapp.ui.flussoprimoaccesso.activity.ConfermaPrimoAccesso;
import it.daldetec.inailapp.ui.flussoprimoaccesso.activity.PrimoAccessoActivity;
import it.daldetec.inailapp.ui.flussoprimoaccesso.activity.PrimoAccessoFlussoActivity;

/** The user's profile (shown from the drawer, edited in AlbeDor) and the first-access wizard. */
@RunWith(RobolectricTestRunner.class)
public class ProfiloTest {

    /**
     * One message covers both a malformed address and a confirmation that does not match.
     */
    private static final String EMAIL_ERROR = "Indirizzo e-mail non valido o non coincidente";

    /** The stand-in keeps what the tests save. */
    @After
    public void freshBackend() {
        // Without this reset, data saved by one test would change what the next one reads back.
        AppDriver.freshBackend();
    }

    @Test
    public void theProfileFromTheDrawerShowsTheUsersData() throws Exception {
        AppDriver app = profileFromTheDrawer();
        assertEquals(AnagraficaUtenteActivity.class, app.current().getClass());
        // The initials "MR" are built from the first letters of the first name and surname. The
        // residence line joins street, civic number, CAP, town and province code.
        assertTrue(app.screenText(), app.screenText().contains("MR\nMario Rossi\nE-mail\nmario.rossi@example.it\n"
                + "Codice fiscale\nRSSMRA80A01H501U\nTelefono\n0612345678\nResidenza\nVIA ROMA 1, 00184 ROMA (RM)\n"
                + "Data di nascita\n01/01/1980\nComune di nascita\nROMA"));
    }

    @Test
    public void anEmailChangeIsSavedAndReadBack() throws Exception {
        AppDriver app = profileFromTheDrawer();
        app.tap("modAnagrafica_button");
        assertEquals(AlbeDorActivity.class, app.current().getClass());
        app.tap("posta_button");
        // The email field is prefilled with the stored address.
        assertFalse(text(app, "sp_email").isEmpty());

        // The timestamp makes the address differ from anything saved before, so reading it back
        // proves this save.
        String email = "mario.rossi." + System.currentTimeMillis() + "@example.it";
        app.type("sp_email", email);
        app.type("sp_conferma_email", email);
        app.tap("btn_salva");
        assertTrue(app.screenText(), app.screenText().contains("DATI SALVATI\nI dati inseriti sono stati salvati correttamente!"));
        app.tap("dialog_single_ok");
        // After dismissing the success dialog, the user is back on the list of sections.
        assertNotNull("back on the sections:\n" + app.screenText(), app.find("posta_button"));

        app.tap("posta_button");
        // Reopening the section reloads the stored values into both fields.
        assertEquals(email, text(app, "sp_email"));
        assertEquals(email, text(app, "sp_conferma_email"));
    }

    @Test
    public void theProfileShowsTheEmailAndPhoneOnceSaved() throws Exception {
        AppDriver app = profileFromTheDrawer();
        app.tap("modAnagrafica_button");
        app.tap("posta_button");
        app.type("sp_email", "mario.rossi@posta.example.it");
        app.type("sp_conferma_email", "mario.rossi@posta.example.it");
        app.tap("btn_salva");
        app.tap("dialog_single_ok");
        app.tap("riferimenti_button");
        app.type("phone", "0698765432");
        app.type("cellulare", "3479876543");
        app.type("fax", "0611223344");
        app.tap("btn_salva");
        app.tap("dialog_single_ok");
        // One back leaves the sections for the profile screen and the next one reaches the home
        // screen. The profile is then reopened from the drawer so it loads again.
        app.back();
        app.back();
        assertEquals(MainActivity.class, app.current().getClass());
        app.openDrawer();
        app.tap("Profilo");
        assertEquals(AnagraficaUtenteActivity.class, app.current().getClass());
        assertTrue(app.screenText(), app.screenText().contains("E-mail\nmario.rossi@posta.example.it\n"));
        assertTrue(app.screenText(), app.screenText().contains("Telefono\n0698765432\n"));
        // mobile and fax show only in the form
        app.tap("modAnagrafica_button");
        app.tap("riferimenti_button");
        assertEquals("3479876543", text(app, "cellulare"));
        assertEquals("0611223344", text(app, "fax"));
    }

    @Test
    public void personalDataAndResidenceAreSavedAndShownOnReopening() throws Exception {
        AppDriver app = profileFromTheDrawer();
        app.tap("modAnagrafica_button");
        app.tap("dati_button");
        app.type("sp_nome", "Luigi");
        app.type("sp_cognome", "Bianchi");
        // The date is typed as bare digits; it is read back formatted, so "02031981" becomes
        // 02/03/1981.
        app.type("sp_data_nascita", "02031981");
        app.type("sp_comune_nascita", "MILANO");
        app.choose("sesso", "F");
        app.tap("btn_salva");
        app.tap("dialog_single_ok");
        app.tap("residenza_button");
        app.choose("regione", "LOMBARDIA");
        List<String> regions = choices(app, "regione");
        // The region list has no duplicates: the set of its entries is as large as the list
        // itself.
        assertEquals("each region once: " + regions, new HashSet<>(regions).size(), regions.size());
        // The province is chosen after the region.
        app.choose("provincia", "BERGAMO");
        app.type("sp_comune", "BERGAMO");
        app.type("toponimo", "PIAZZA");
        app.type("sp_indirizzo", "VECCHIA");
        app.type("sp_civico", "2");
        app.type("sp_cap", "24129");
        app.tap("btn_salva");
        app.tap("dialog_single_ok");
        app.back();
        app.back();
        app.openDrawer();
        app.tap("Profilo");
        assertTrue(app.screenText(), app.screenText().contains("LB\nLuigi Bianchi\n"));
        // The saved residence comes back joined as "PIAZZA VECCHIA 2, 24129 BERGAMO (BG)".
        assertTrue(app.screenText(), app.screenText().contains("Residenza\nPIAZZA VECCHIA 2, 24129 BERGAMO (BG)\n"
                + "Data di nascita\n02/03/1981\nComune di nascita\nMILANO"));
        // sex shows only in the form
        app.tap("modAnagrafica_button");
        app.tap("dati_button");
        assertEquals("F", text(app, "sesso"));
        assertEquals("02/03/1981", text(app, "sp_data_nascita"));
    }

    @Test
    public void aMalformedOrUnconfirmedAddressIsNotSaved() throws Exception {
        AppDriver.signedIn();
        // AlbeDorActivity is launched directly, with no profile screen behind it.
        AppDriver app = AppDriver.launch(AlbeDorActivity.class);
        app.tap("posta_button");
        // The stored email is kept so the end of the test can show that no invalid input replaced
        // it.
        String saved = text(app, "sp_email");

        // An address with nothing after "@" is flagged in both fields.
        app.type("sp_email", "mario.rossi@");
        app.type("sp_conferma_email", "mario.rossi@");
        app.tap("btn_salva");
        assertEquals(EMAIL_ERROR, error(app, "sp_email_til"));
        assertEquals(EMAIL_ERROR, error(app, "sp_conferma_email_til"));

        // A valid address with a different confirmation flags only the confirmation field.
        app.type("sp_email", "mario.bianchi@example.it");
        app.type("sp_conferma_email", "mario.verdi@example.it");
        app.tap("btn_salva");
        assertNull(error(app, "sp_email_til"));
        assertEquals(EMAIL_ERROR, error(app, "sp_conferma_email_til"));

        // the PEC may stay empty, but once given it needs its confirmation
        app.type("sp_conferma_email", "mario.bianchi@example.it");
        app.type("sp_pec", "mario.bianchi@pec.example.it");
        app.tap("btn_salva");
        // The PEC was given without its confirmation, so the confirmation field is flagged and no
        // success dialog shows.
        assertEquals(EMAIL_ERROR, error(app, "sp_conferma_pec_til"));
        assertFalse(app.screenText(), app.screenText().contains("DATI SALVATI"));

        // Leaving and reopening the section reloads what is stored.
        app.back();
        app.tap("posta_button");
        assertEquals("nothing was saved", saved, text(app, "sp_email"));
    }

    @Test
    public void theFirstAccessWizardSavesTheDataAndConfirms() throws Exception {
        AppDriver.signedIn();
        AppDriver app = AppDriver.launch(PrimoAccessoFlussoActivity.class);
        app.tap("inizia");
        assertEquals(PrimoAccessoActivity.class, app.current().getClass());
        assertTrue(app.screenText(), app.screenText().contains("Informativa sul trattamento dei dati personali"));

        app.tap("btn_avanti");
        // Step 1 comes prefilled with the fiscal code and the names.
        assertTrue(app.screenText(), app.screenText().contains("Step 1/4\nDati anagrafici\nRSSMRA80A01H501U\nMario\nRossi"));
        app.type("data_nascita", "01/01/1980");
        // The sex is chosen through the dropdown popup, as a user would; typing it would bypass
        // the list.
        pick(app, "sp_sesso", "F");
        assertEquals("F", text(app, "sp_sesso"));
        app.tap("btn_avanti");
        assertTrue(app.screenText(), app.screenText().contains("Step 2/4"));
        app.choose("sp_regione", "LAZIO");
        app.choose("sp_provincia", "ROMA");
        app.tap("btn_avanti");
        assertTrue(app.screenText(), app.screenText().contains("Step 3/4"));
        app.tap("btn_avanti");
        assertTrue(app.screenText(), app.screenText().contains("Step 4/4"));
        // On the last step the forward button reads "Salva" and saves the wizard's data.
        assertEquals("Salva", text(app, "btn_avanti"));
        app.tap("btn_avanti");

        assertEquals(ConfermaPrimoAccesso.class, app.current().getClass());
        assertTrue(app.screenText(), app.screenText().contains("Dati salvati"));
        app.tap("inizia");
        assertEquals(OnBoardingActivity.class, app.current().getClass());

        // the sex picked in the wizard is the profile's
        app = AppDriver.launch(AlbeDorActivity.class);
        app.tap("dati_button");
        assertEquals("F", text(app, "sesso"));
    }

    @Test
    public void theWizardHoldsTheUserOnAStepUntilItsFieldsAreRight() throws Exception {
        AppDriver.signedIn();
        AppDriver app = AppDriver.launch(PrimoAccessoFlussoActivity.class);
        app.tap("inizia");
        app.tap("btn_avanti");

        // An empty name and an ISO-style date are both rejected. The untouched surname shows no
        // error, so errors are set per field.
        app.type("nome", "");
        app.type("data_nascita", "1980-01-01");
        app.tap("btn_avanti");
        assertTrue(app.screenText(), app.screenText().contains("Step 1/4"));
        assertEquals("Inserisci il nome", error(app, "nome_til"));
        assertEquals("Data di nascita non valida (gg/mm/aaaa)", error(app, "data_nascita_til"));
        assertNull(error(app, "cognome_til"));

        // a day the month does not have is no date either
        app.type("data_nascita", "31/02/1980");
        app.tap("btn_avanti");
        assertEquals("Data di nascita non valida (gg/mm/aaaa)", error(app, "data_nascita_til"));
        // the slash put after the day can be deleted
        app.type("data_nascita", "");
        // Typing the two-digit day makes the field add "/" after it.
        app.type("data_nascita", "01");
        assertEquals("01/", text(app, "data_nascita"));
        ((EditText) app.find("data_nascita")).getText().delete(2, 3); // the backspace
        assertEquals("01", text(app, "data_nascita"));

        app.type("nome", "Mario");
        app.type("data_nascita", "01/01/1980");
        app.tap("btn_avanti");
        assertTrue(app.screenText(), app.screenText().contains("Step 2/4"));

        // the saved province is there, but region and province must come from the lists
        app.type("sp_toponimo", "VAI");
        app.type("cap", "0018");
        app.tap("btn_avanti");
        assertTrue(app.screenText(), app.screenText().contains("Step 2/4"));
        assertEquals("Toponimo non valido (es. VIA, PIAZZA, CORSO)", error(app, "sp_toponimo_til"));
        assertEquals("Il CAP deve avere 5 cifre", error(app, "cap_til"));
        assertEquals("Seleziona una regione dall'elenco", error(app, "sp_regione_til"));
        assertEquals("Seleziona una provincia dall'elenco", error(app, "sp_provincia_til"));
        // The address field itself passes, so its layout shows no error.
        assertNull(error(app, "indirizzo_til"));
    }

    @Test
    public void aGuestsProfileShowsNoAccountData() throws Exception {
        // The flag is written before the app starts, so the launch already reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("FIRST_ACCESS", false).commit();
        // No signedIn() call is made, so the user continues as a guest.
        AppDriver app = AppDriver.start();
        app.tap("btn_prosegui_ospite");
        app.openDrawer();
        app.tap("Profilo");
        assertEquals(AnagraficaUtenteActivity.class, app.current().getClass());
        String profile = app.screenText();
        // None of the signed-in user's data may appear anywhere on the guest's profile.
        for (String data : new String[] {"Mario", "Rossi", "RSSMRA80A01H501U", "mario.rossi@example.it", "0612345678", "VIA ROMA"}) {
            assertFalse(data + " on a guest's profile:\n" + profile, profile.contains(data));
        }
    }

    /** The signed-in user's profile, opened from the main screen's drawer. */
    private static AppDriver profileFromTheDrawer() throws Exception {
        AppDriver.signedIn();
        AppDriver app = AppDriver.launch(MainActivity.class);
        app.openDrawer();
        app.tap("Profilo");
        return app;
    }

    /** The entries the dropdown offers. */
    private static List<String> choices(AppDriver app, String id) {
        ListAdapter adapter = ((AutoCompleteTextView) app.find(id)).getAdapter();
        List<String> entries = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each entry is turned into its String form, whatever type the adapter holds.
            entries.add(String.valueOf(adapter.getItem(i)));
        }
        return entries;
    }

    /** Opens the dropdown, as a tap on the field does, and taps the entry with that text in its list. */
    private static void pick(AppDriver app, String id, String entry) {
        ((AutoCompleteTextView) app.find(id)).showDropDown();
        app.settle();
        // The last popup Robolectric recorded is the one just opened by showDropDown.
        ListView list = ShadowListPopupWindow.getLatestListPopupWindow().getListView();
        for (int i = 0; i < list.getCount(); i++) {
            if (entry.equals(String.valueOf(list.getItemAtPosition(i)))) {
                // getChildAt takes an index among the visible rows, so the first visible position
                // is subtracted: entry 5 with row 3 first visible is child 2.
                list.performItemClick(list.getChildAt(i - list.getFirstVisiblePosition()), i, list.getItemIdAtPosition(i));
                app.settle();
                return;
            }
        }
        // Reached only when no entry's text equals the wanted one.
        throw new AssertionError("no \"" + entry + "\" in the list of " + id);
    }

    private static String text(AppDriver app, String id) {
        TextView view = (TextView) app.find(id);
        // A missing view fails with the screen text instead of a NullPointerException.
        assertNotNull(id + " on:\n" + app.screenText(), view);
        return String.valueOf(view.getText());
    }

    private static String error(AppDriver app, String id) {
        TextInputLayout layout = (TextInputLayout) app.find(id);
        assertNotNull(id + " on:\n" + app.screenText(), layout);
        // A null error gives null, so assertNull means the field currently shows no error.
        return layout.getError() == null ? null : layout.getError().toString();
    }
}
