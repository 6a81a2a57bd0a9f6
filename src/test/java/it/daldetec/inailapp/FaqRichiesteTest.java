/*
 * Robolectric tests walk, through AppDriver, the FAQ list and search, the support screen, the
 * request wizard, the user's request list and detail, cancellation and the add-information flow.
 * Tests that change backend data reset it in a finally block with AppDriver.freshBackend. These
 * include sending, cancelling, adding information and stopping the backend. The reset lets every
 * test start from the same requests, CS0001234 and CS0001201, with CS0001235 as the next new
 * number. Guest tests only clear FIRST_ACCESS, so the home opens past the walkthrough without
 * signing in. The wizard helpers chain topicAndOffice and send, and expect step 2 to be showing
 * when they start.
 */
package it.daldetec.inailapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;



import it.daldetec.inailapp.ui.chat.ChatActivity;
import it.daldetec.inailapp.ui.inailrisponde.DaldetecRispondeRiepilogoActivity;
import it.daldetec.inailapp.ui.richiesteinformazioni.AggiungiInformazioniActivity;
import it.daldetec.inailapp.ui.richiesteinformazioni.InviaInformazioniActivity;
import it.daldetec.inailapp.ui.sportellodigitale.MelbelorDigitaleActivity;

/** FAQ, the information-request wizard, the user's requests (list, detail, cancel, add information) and the support screen. */
@RunWith(RobolectricTestRunner.class)
public class FaqRichiesteTest {

    // ---- jobs

    @Test
    public void faqFromTheHomeListsSearchesAndOpensAnAnswer() throws Exception {
        // A guest: the walkthrough flag is cleared but nobody is signed in.
        pastWalkthrough();
        AppDriver app = AppDriver.launch(MainActivity.class);
        app.tap("FAQ");
        assertEquals(ElencoFaqActivity.class, app.current().getClass());
        String list = app.screenText();
        assertTrue(list, list.contains("Domande frequenti"));
        assertTrue(list, list.contains("Come si invia una denuncia?") && list.contains("Dove vedo i miei pagamenti?"));

        // Of the two questions, only the payments one contains "pagamenti", so the result header
        // counts 1.
        search(app, "pagamenti");
        String found = app.screenText();
        assertTrue(found, found.contains("Risultati per \"pagamenti\": 1"));
        assertTrue(found, found.contains("Dove vedo i miei pagamenti?"));
        assertFalse(found, found.contains("Come si invia una denuncia?"));

        app.tap("Dove vedo i miei pagamenti?");
        assertEquals(DettaglioFaqActivity.class, app.current().getClass());
        String answer = app.screenText();
        assertTrue(answer, answer.contains("Dove vedo i miei pagamenti?"));
        assertTrue(answer, answer.contains("I pagamenti sono visibili nella sezione Pagamenti."));
        // The answer text is expected without HTML tags, so the answer must be rendered rather
        // than shown as source.
        assertFalse("the answer's HTML is rendered, not shown:\n" + answer, answer.contains("<p>"));
    }

    @Test
    public void myRequestFromTheDrawerShowsItsDetailAndCancellingItChangesItsStatusOnTheList() throws Exception {
        // Cancelling changes the backend's data, so the finally block restores it for the
        // following tests.
        try {
            AppDriver.signedIn();
            AppDriver app = AppDriver.launch(MainActivity.class);
            app.openDrawer();
            app.tap("Le mie richieste");
            assertEquals(ElencoMieRichiesteActivity.class, app.current().getClass());
            String list = app.screenText();
            assertTrue(list, list.contains("CS0001234") && list.contains("Informazioni su un pagamento") && list.contains("New"));

            app.tap("CS0001234");
            assertEquals(DettaglioRichiestaActivity.class, app.current().getClass());
            String detail = app.screenText();
            // Besides the request's own fields, the detail shows its history entries with dates
            // and the attached file with its size.
            for (String shown : new String[] {"CS0001234", "New", "10/03/2024 | 09:15", "Inviata da App", "Prestazioni",
                    "Indennita", "Me stesso", "Vorrei sapere quando arriva il pagamento.", "12/03/2024 | 11:00",
                    "Numero pratica", "123456", "In lavorazione", "Presa in carico", "documento.pdf", "120 KB"}) {
                assertTrue(shown + " in:\n" + detail, detail.contains(shown));
            }

            // cancelling asks first; going back leaves the request as it is
            app.tap("annulla_richiesta");
            assertTrue(app.screenText(), app.screenText().contains("Vuoi annullare la richiesta?"));
            // "Indietro" is the dialog's dismiss button. The request keeps its New status, and the
            // later check on the list proves it.
            app.tap("Indietro");
            assertFalse(app.screenText(), app.screenText().contains("Vuoi annullare la richiesta?"));
            assertEquals(DettaglioRichiestaActivity.class, app.current().getClass());

            app.tap("annulla_richiesta");
            // Confirming the dialog returns to the list.
            app.tap("dialog_single_ok");
            assertEquals(ElencoMieRichiesteActivity.class, app.current().getClass());
            // the list is read when it opens: open it again
            app = AppDriver.launch(ElencoMieRichiesteActivity.class);
            assertTrue("the cancelled request on the list:\n" + app.screenText(), app.screenText().contains("Annullata"));
            // Once the list is reopened, the old status must be gone.
            assertFalse(app.screenText(), app.screenText().contains("New"));

            // once cancelled it can no longer be cancelled
            app.tap("CS0001234");
            assertTrue(app.screenText(), app.screenText().contains("Annullata"));
            assertNull("no cancel button for a cancelled request", app.find("annulla_richiesta"));
        } finally {
            AppDriver.freshBackend(); // the cancellation changed the stand-in's data
        }
    }

    @Test
    public void supportTileShowsTheLastRequestsAndLeadsToTheHelpChannels() throws Exception {
        AppDriver.signedIn();
        AppDriver app = AppDriver.launch(MainActivity.class);
        // The home tile opens the support screen. Its daldetec_rispnde button starts the request
        // wizard in the other tests.
        app.tap("daldetec_risponde");
        assertEquals(SupportoActivity.class, app.current().getClass());
        String support = app.screenText();
        assertTrue(support, support.contains("Le mie ultime richieste"));
        assertTrue("the request's card in the pager:\n" + support,
                support.contains("CS0001234") && support.contains("Informazioni su un pagamento"));

        // opens catches the start intent without following it, so every check taps on the same
        // support screen.
        assertEquals(DettaglioRichiestaActivity.class.getName(), opens(app, "CS0001234"));
        assertEquals(ElencoMieRichiesteActivity.class.getName(), opens(app, "Vedi tutte le richieste"));
        assertEquals(ElencoFaqActivity.class.getName(), opens(app, "faq_button"));
        assertEquals(DaldetecRispondeActivity.class.getName(), opens(app, "daldetec_rispnde"));
        assertEquals(ChatActivity.class.getName(), opens(app, "my_chat"));
        assertEquals(MelbelorDigitaleActivity.class.getName(), opens(app, "melbelor_digitale"));
    }

    @Test
    public void aSignedInUserSendsARequestFromSupportAndFindsItThereAndInHisRequests() throws Exception {
        try {
            AppDriver.signedIn();
            AppDriver app = AppDriver.launch(MainActivity.class);
            app.tap("daldetec_risponde");
            app.tap("daldetec_rispnde");
            assertEquals(DaldetecRispondeActivity.class, app.current().getClass());
            // For a signed-in user the e-mail is prefilled from the profile and nothing is typed
            // before btn_avanti.
            assertEquals("the profile's e-mail", "mario.rossi@example.it", String.valueOf(((EditText) app.find("sp_richiesta_email")).getText()));
            app.tap("btn_avanti");
            sendTopicAndOffice(app);
            assertTrue(app.screenText(), app.screenText().contains("Puoi seguire lo stato della richiesta in Le mie richieste."));

            app.tap("btn_home");
            assertEquals(MainActivity.class, app.current().getClass());
            app.tap("daldetec_risponde");
            // The new request takes the number after CS0001234 and is listed on the support
            // screen.
            assertTrue("the new request first on the support screen:\n" + app.screenText(), app.screenText().contains("CS0001235"));
            app.tap("Vedi tutte le richieste");
            assertEquals(ElencoMieRichiesteActivity.class, app.current().getClass());
            // A list row reads number, status and subject, in that order.
            assertTrue(app.screenText(), app.screenText().contains("CS0001235\nNew\nInformazioni su un pagamento"));
            app.tap("CS0001235");
            String detail = app.screenText();
            // The detail repeats what topicAndOffice entered, including 654321 under "Numero
            // pratica", and has a single history entry, "Richiesta ricevuta".
            for (String shown : new String[] {"CS0001235", "New", "Inviata da App", "Prestazioni", "Indennita", "Me stesso",
                    "Quando arriva il saldo?", "Numero pratica", "654321", "Richiesta ricevuta"}) {
                assertTrue(shown + " in:\n" + detail, detail.contains(shown));
            }
        } finally {
            AppDriver.freshBackend();
        }
    }

    @Test
    public void aFileWithAShortNameIsAttachedToTheRequestAndShowsInItsDetail() throws Exception {
        try {
            AppDriver.signedIn();
            AppDriver app = AppDriver.launch(MainActivity.class);
            app.tap("daldetec_risponde");
            app.tap("daldetec_rispnde");
            app.tap("btn_avanti");
            topicAndOffice(app);
            // btn_grande starts the file pick, and app.file answers it with a.pdf.
            app.tap("btn_grande");
            app.file("a.pdf");
            String step = app.screenText();
            // (?s) lets .* cross newlines. The row must hold, on a line of its own, "a." then
            // non-blank characters then ".pdf", so the app inserts a part between the name and the
            // extension instead of showing a.pdf.
            assertTrue("the file's row:\n" + step, step.matches("(?s).*\na\\.\\S*\\.pdf\n.*"));
            // Neither the attach failure nor the format error may appear for a short PDF name.
            assertFalse(step, step.contains("Non è stato possibile allegare il file") || step.contains("Il formato del file non è ammesso"));
            send(app);

            app.tap("btn_home");
            app.openDrawer();
            app.tap("Le mie richieste");
            app.tap("CS0001235");
            // The detail shows the same stored name followed by its size, 1 KB.
            assertTrue(app.screenText(), app.screenText().matches("(?s).*\na\\.\\S*\\.pdf\n1 KB.*"));
        } finally {
            AppDriver.freshBackend();
        }
    }

    @Test
    public void aGuestSendsARequestThatHisRequestsListOnceHeSignsIn() throws Exception {
        try {
            pastWalkthrough();
            AppDriver app = AppDriver.launch(MainActivity.class);
            app.tap("daldetec_risponde");
            app.tap("daldetec_rispnde");
            // A guest has no profile, so the contact step's fields are typed by hand.
            app.type("spn_richiesta_nome", "Mario");
            app.type("spn_richiesta_cognome", "Rossi");
            // The tax code is typed in lower case and the wizard still moves on.
            app.type("spn_richiesta_codicefiscale", "rssmra80a01h501u");
            app.type("spn_richiesta_email", "mario.rossi@example.it");
            app.type("spn_richiesta_telefono", "3331234567");
            app.tap("btn_avanti");
            sendTopicAndOffice(app);
            // The guest's confirmation differs from a signed-in user's: the answer comes by
            // e-mail, not through Le mie richieste.
            assertTrue(app.screenText(), app.screenText().contains("Riceverai una risposta all'indirizzo e-mail indicato."));
            app.tap("btn_nuovarichiesta");
            assertEquals(DaldetecRispondeActivity.class, app.current().getClass());

            // After signing in, the request sent as a guest must appear on the user's list.
            AppDriver.signedIn();
            app = AppDriver.launch(MainActivity.class);
            app.openDrawer();
            app.tap("Le mie richieste");
            assertTrue(app.screenText(), app.screenText().contains("CS0001235\nNew\nInformazioni su un pagamento"));
        } finally {
            AppDriver.freshBackend();
        }
    }

    @Test
    public void informationAddedToARequestWaitingForItShowsInItsDetailWithTheAttachedFile() throws Exception {
        try {
            AppDriver.signedIn();
            AppDriver app = AppDriver.launch(MainActivity.class);
            app.openDrawer();
            app.tap("Le mie richieste");
            app.tap("CS0001201");
            // CS0001201 is waiting for the user's information, and its detail offers informazioni
            // but no cancel button.
            assertNull("waiting for the user's information, it can no longer be cancelled", app.find("annulla_richiesta"));
            app.tap("informazioni");
            assertEquals(AggiungiInformazioniActivity.class, app.current().getClass());
            app.type("input_messaggio", "Allego il verbale della visita.");
            app.tap("btn_grande");
            app.file("verbale.pdf");
            // The attached file's name gets digits between verbale and .pdf.
            assertTrue(app.screenText(), app.screenText().matches("(?s).*verbale\\.\\d+\\.pdf.*"));
            app.tap("btn_avanti");
            assertTrue(app.screenText(), app.screenText().contains("Riepilogo") && app.screenText().contains("Allego il verbale della visita."));

            // "Conferma" is the summary's send button, and the send leads to
            // InviaInformazioniActivity.
            app.tap("Conferma");
            assertEquals(InviaInformazioniActivity.class, app.current().getClass());
            assertTrue(app.screenText(), app.screenText().contains("Le informazioni sono state inviate correttamente"));
            app.tap("btn_home");
            app.tap("CS0001201");
            String detail = app.screenText();
            // The added message appears in the detail under "Informazioni aggiunte", followed by
            // the file with its size.
            assertTrue(detail, detail.contains("Informazioni aggiunte\nAllego il verbale della visita."));
            assertTrue(detail, detail.matches("(?s).*verbale\\.\\d+\\.pdf\n1 KB.*"));
        } finally {
            AppDriver.freshBackend();
        }
    }

    // ---- rules and error paths

    @Test
    public void faqSearchNeedsThreeCharactersAndSaysWhenNothingIsFound() throws Exception {
        AppDriver app = AppDriver.launch(ElencoFaqActivity.class);
        // "pa" has two characters, below the minimum of three. The error is set on the search
        // field and the full list stays.
        EditText field = search(app, "pa");
        assertEquals("Inserire almeno 3 caratteri", String.valueOf(field.getError()));
        assertTrue("the full list stays:\n" + app.screenText(), app.screenText().contains("Come si invia una denuncia?"));

        // "assicurazione" matches neither question, so the empty-result message replaces both.
        search(app, "assicurazione");
        String none = app.screenText();
        assertTrue(none, none.contains("Nessun risultato trovato"));
        assertFalse(none, none.contains("Come si invia una denuncia?") || none.contains("Dove vedo i miei pagamenti?"));
    }

    @Test
    public void addingInformationTakesNoAvantiWithoutAMessageOrAFile() throws Exception {
        AppDriver.signedIn();
        AppDriver app = AppDriver.launch(MainActivity.class);
        app.openDrawer();
        app.tap("Le mie richieste");
        app.tap("CS0001201");
        app.tap("informazioni");
        // With no message and no file, btn_avanti leaves the user on the same step and no summary
        // opens.
        app.tap("btn_avanti");
        assertEquals(AggiungiInformazioniActivity.class, app.current().getClass());
        assertFalse(app.screenText(), app.screenText().contains("Riepilogo"));
    }

    @Test
    public void guestSupportScreenHidesChatAppointmentsAndRequests() throws Exception {
        pastWalkthrough();
        AppDriver app = AppDriver.launch(MainActivity.class);
        app.tap("daldetec_risponde");
        assertEquals(SupportoActivity.class, app.current().getClass());
        assertNotNull(app.find("faq_button"));
        assertNotNull(app.find("daldetec_rispnde"));
        // For a guest the chat and melbelor_digitale entries are absent, while FAQ and new request
        // remain.
        assertNull(app.find("my_chat"));
        assertNull(app.find("melbelor_digitale"));
        assertFalse(app.screenText(), app.screenText().contains("CS0001234"));
    }

    @Test
    public void unreachableBackendShowsTheNetworkErrorOnRequestsAndFaq() throws Exception {
        try {
            // With the backend stopped, every request fails. The finally block starts a fresh
            // backend for later tests.
            AppDriver.backend().stop();
            AppDriver.signedIn();
            AppDriver requests = AppDriver.launch(ElencoMieRichiesteActivity.class);
            String screen = requests.screenText();
            assertTrue(screen, screen.contains("Errore di rete"));
            // On failure the list shows both the network error and its empty-list text.
            assertTrue("the empty-list view:\n" + screen, screen.contains("Non hai ancora inviato richieste"));

            AppDriver faq = AppDriver.launch(ElencoFaqActivity.class);
            assertTrue(faq.screenText(), faq.screenText().contains("Errore di rete"));
        } finally {
            AppDriver.freshBackend();
        }
    }

    // ---- helpers


    /** The first-access walkthrough has been seen on this install. */
    private static void pastWalkthrough() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("FIRST_ACCESS", false).commit();
    }

    /** Types in the FAQ search field and presses the keyboard's search key. */
    private static EditText search(AppDriver app, String text) {
        return search(app, "faq_search", text);
    }

    /**
     * Types the text, presses the keyboard's enter/search key on the same field, and returns the
     * field so callers can read its error.
     */
    private static EditText search(AppDriver app, String id, String text) {
        app.type(id, text);
        app.enter(id);
        return (EditText) app.find(id);
    }

    /** The wizard's steps after the contacts: topic and message, the office by CAP, no attachment, then send. */
    private static void sendTopicAndOffice(AppDriver app) {
        topicAndOffice(app);
        send(app);
    }

    /** The wizard's steps after the contacts up to the attachments: topic and message, then the office by CAP. */
    private static void topicAndOffice(AppDriver app) {
        // Fails at once if the wizard is not on step 2 of 5, so a helper called from the wrong
        // step reports where it went wrong.
        assertTrue(app.screenText(), app.screenText().contains("Step 2/5"));
        app.choose("sp_categorie", "Prestazioni");
        app.choose("sp_sottocategorie", "Indennita");
        app.choose("sp_oggetto", "Informazioni su un pagamento");
        app.type("richiesta_campoaggiuntivo", "654321");
        app.type("input_messaggio", "Quando arriva il saldo?");
        app.tap("btn_avanti");
        // The CAP search for 00184 finds one office, which is filled into sp_unita, and the assert
        // checks that name.
        search(app, "richiesta_cap", "00184");
        assertEquals("the one office of that CAP", "Roma Centro", String.valueOf(((EditText) app.find("sp_unita")).getText()));
        app.tap("btn_avanti");
    }

    /** From the attachments step on: the summary, then send. */
    private static void send(AppDriver app) {
        // btn_avanti skips the attachments and opens the summary, then btn_fine sends the request.
        app.tap("btn_avanti");
        app.tap("btn_fine");
        assertEquals(DaldetecRispondeRiepilogoActivity.class, app.current().getClass());
        assertTrue(app.screenText(), app.screenText().contains("Richiesta inviata"));
    }

    /** Taps the view and gives the class of the activity it starts, without following it. */
    private static String opens(AppDriver app, String idOrText) throws InterruptedException {
        // tapAndCatchStart gives the intent of the started activity, and its explicit component
        // names the target class.
        return app.tapAndCatchStart(idOrText).getComponent().getClassName();
    }
}
