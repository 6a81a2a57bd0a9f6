/*
 * Robolectric tests that drive the app through AppDriver from a signed-in home screen into the
 * practices and payments screens. They cover opening a practice and its payments, the request and
 * measures behind a practice, date filters on both lists, and PDFs written to app storage and
 * handed to a viewer. Each test pins the default time zone before it runs and puts the previous
 * one back afterwards. The helpers at the bottom poll the app with settle() until a viewer intent
 * or toast appears. They then check that the intent is a readable content URI for the written
 * file.
 */
package it.daldetec.inailapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import app.requests.ui.PraticaDetailAdapter;

/** The user's practices (with their requests and measures) and payments, opened from the home tiles. */
@RunWith(RobolectricTestRunner.class)
public class PratichePagamentiTest {

    /**
     * Holds the JVM default zone from before each test, so restoreTime can put it back and the
     * Rome zone does not leak into later test classes run in the same JVM.
     */
    private TimeZone zone;

    @Before
    public void italianTime() {
        // the date filter works on calendar days of the device's zone: the users' one
        zone = TimeZone.getDefault();
        // Set before the app is launched, so the day boundaries the filter tests rely on (for
        // example 14/04 against 15/04/2024) are the same on any build machine.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Rome"));
    }

    @After
    public void restoreTime() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void aPracticeOpensWithItsPaymentsAndAPaymentShowsItsDetail() throws Exception {
        AppDriver app = practiceDetail();
        String detail = app.screenText();
        assertTrue(detail, detail.contains("Numero caso 123456"));
        // The amount must be directly followed by its date in the screen text, which ties that
        // date to that payment row rather than finding both anywhere on the screen.
        assertTrue(detail, detail.contains("1.250,00\n15/04/2024"));

        // Tapping by visible text picks the payment row, which opens the payment detail activity
        // asserted next.
        app.tap("1.250,00");
        assertEquals(DettaglioPagamentoActivity.class, app.current().getClass());
        String payment = app.screenText();
        assertTrue("the title names the treatment and its date:\n" + payment,
                payment.contains("Indennita temporanea del 12/03/2024"));
        // Each value only has to appear somewhere on the detail; their order is not checked here.
        for (String shown : new String[] {"123456", "€ 1.250,00", "Bonifico", "10/04/2024", "Pagato",
                "Indennita temporanea", "Mario Rossi", "IT60X0542811101000000123456", "Scarica PDF"}) {
            assertTrue(shown + " on:\n" + payment, payment.contains(shown));
        }
    }

    @Test
    public void theSecondPracticeOpensWithItsOwnPaymentsAndMeasures() throws Exception {
        AppDriver app = signedInHome();
        app.tap("pratiche");
        // The practices list shows the year header, then the title, case number and status of each
        // practice, in that order.
        assertTrue(app.screenText(), app.screenText().contains("2019\nRendita diretta del 05/06/2019\nNumero caso 98765\nDefinita"));
        app.tap("Rendita diretta del 05/06/2019");
        assertEquals(DettaglioPraticaActivity.class, app.current().getClass());
        String detail = app.screenText();
        assertTrue(detail, detail.contains("Numero caso 98765") && detail.contains("310,00\n20/11/2023"));
        // Guards against the second practice's detail showing the first practice's payment.
        assertFalse("not the first practice's payment:\n" + detail, detail.contains("1.250,00"));

        // The adapter's static handler is called directly with row 0 and a null view, because the
        // tab holding that row is hidden; settle() then lets the started activity come up.
        PraticaDetailAdapter.onRichiestaClicked(((DettaglioPraticaActivity) app.current()).adapter, 0, null);
        app.settle();
        app.tap("visualizzaProvedimenti");
        assertTrue(app.screenText(), app.screenText().contains("Provvedimento del 18/09/2019"));
        // The second practice's request lists only its own measure, not the 2024 ones of the first
        // practice.
        assertFalse(app.screenText(), app.screenText().contains("Provvedimento del 20/03/2024"));
    }

    @Test
    public void thePaymentsOfAPracticeFilterByDateAndTheFilterResets() throws Exception {
        AppDriver app = practiceDetail();
        openPracticeFilter(app);
        app.tap("filtroDate");
        // The only payment is dated 15/04/2024, so a May range leaves the list empty and the
        // empty-list message shows.
        app.date("01/05/2024-31/05/2024");
        // The start date as displayed is kept so that reopening the sheet can be compared against
        // it.
        String from = text(app, "cal_dal");
        assertFalse(from.isEmpty());
        app.tap("applica");
        assertTrue(app.screenText(), app.screenText().contains("Non ci sono pagamenti da mostrare."));
        assertFalse(app.screenText(), app.screenText().contains("1.250,00"));

        openPracticeFilter(app);
        // Applying the filter keeps the chosen period, and reopening the sheet shows it again.
        assertEquals("the chosen period is shown again", from, text(app, "cal_dal"));
        app.tap("azzera");
        // Clearing the filter brings the payment row back as it was before filtering.
        assertTrue(app.screenText(), app.screenText().contains("1.250,00\n15/04/2024"));
    }

    @Test
    public void aRequestListsItsMeasuresWhichOpenTheirPdfOrSayTheyHaveNone() throws Exception {
        // A viewer must exist for the ACTION_VIEW intent to resolve, otherwise the app would take
        // its no-handler path.
        AppDriver.installPdfViewer();
        AppDriver app = practiceDetail();
        // The "Richieste" tab of the practice is hidden (DettaglioPraticaActivity hides tab 0), so the request row's
        // own handler opens the request, with the extras the app builds from the practice it fetched.
        PraticaDetailAdapter.onRichiestaClicked(((DettaglioPraticaActivity) app.current()).adapter, 0, null);
        app.settle();
        assertEquals(DettaglioRichiestaPraticaActivity.class, app.current().getClass());
        String request = app.screenText();
        assertTrue(request, request.contains("Indennita temporanea del 12/03/2024\nIn lavorazione"));
        assertTrue(request, request.contains("Pagamenti\n1.250,00\n15/04/2024"));

        app.tap("visualizzaProvedimenti");
        // Both measures are listed, with the 20/03 one before the 02/04 one.
        assertTrue(app.screenText(), app.screenText().contains("Provvedimento del 20/03/2024\nProvvedimento del 02/04/2024"));
        app.tap("Provvedimento del 02/04/2024");
        assertTrue(app.screenText(), app.screenText().contains("Per questo provvedimento non è disponibile il documento PDF."));
        app.tap("dialog_single_ok");
        assertFalse(app.screenText(), app.screenText().contains("non è disponibile il documento PDF"));
        // Dismissing the no-PDF dialog must not have sent any view intent.
        assertNull("nothing opened", viewed(app));

        app.tap("Provvedimento del 20/03/2024");
        Intent view = awaitViewer(app);
        // The measure's PDF is expected under the files dir in a fixed subfolder, named after the
        // document code.
        File pdf = new File(filesDir(), "certificazioniunica/Documento_PR-0001.pdf");
        assertTrue(pdf.getPath(), pdf.isFile());
        // ISO-8859-1 maps each byte to one char, so the binary PDF reads without decoding errors
        // and its text strings can be searched.
        String content = new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(content, content.startsWith("%PDF") && content.contains("(Documento PR-0001)"));
        assertPdfView(view, pdf.getName());
    }

    @Test
    public void thePaymentsListGroupsByYearAndAPaymentPdfIsWrittenAndOpened() throws Exception {
        AppDriver app = signedInHome();
        app.tap("pagamenti");
        assertEquals(ElencoPagamentiActivity.class, app.current().getClass());
        // Payments are grouped under year headers, with 2024 before 2023.
        assertTrue(app.screenText(), app.screenText().contains("2024\n1.250,00\n15/04/2024\n2023\n310,00\n20/11/2023"));

        app.tap("1.250,00");
        assertEquals(DettaglioPagamentoActivity.class, app.current().getClass());
        assertTrue(app.screenText(), app.screenText().contains("IT60X0542811101000000123456"));
        app.tap("scaricaPdf");

        Intent view = awaitViewer(app);
        // Exactly one file is expected in the payment folder, with a name of digits between a
        // fixed prefix and .pdf.
        File[] written = new File(filesDir(), "pagamento").listFiles();
        assertNotNull(written);
        assertEquals(1, written.length);
        assertTrue(written[0].getName(), written[0].getName().matches("DaldetecDoc_\\d+\\.pdf"));
        String content = new String(Files.readAllBytes(written[0].toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(content, content.startsWith("%PDF"));
        // PDF literal strings sit in parentheses and escape inner parentheses with a backslash, so
        // "Importo (euro)" is searched as "Importo \(euro\)".
        for (String line : new String[] {"Nominativo: Mario Rossi", "Numero caso: 123456", "Tipo pratica: Infortunio",
                "Importo \\(euro\\): 1.250,00", "Esito: Pagato", "Data pagamento: 15/04/2024"}) {
            assertTrue(line + " in:\n" + content, content.contains("(" + line + ")"));
        }
        assertPdfView(view, written[0].getName());
    }

    @Test
    public void withNoPdfViewerAPaymentPdfOnlySaysSoAndTheDetailStays() throws Exception {
        AppDriver app = signedInHome();
        app.tap("pagamenti");
        app.tap("1.250,00");
        // no viewer installed, and from here the device says so when asked to open one, as Android does
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        app.tap("scaricaPdf");

        // The app reports the missing viewer with a toast. The wait is needed because the PDF is
        // written off the main thread.
        await(app, () -> toasts(app).contains("No handler for this type of file."));
        assertFalse("no network error:\n" + app.screenText(), app.screenText().contains("Errore di rete"));
        // The failure must leave the user on the payment detail with its download button still
        // there.
        assertEquals(DettaglioPagamentoActivity.class, app.current().getClass());
        assertTrue(app.screenText(), app.screenText().contains("Scarica PDF"));
    }

    @Test
    public void thePaymentsListFiltersByDaysBothEndsIncludedAndTheFilterResets() throws Exception {
        AppDriver app = signedInHome();
        app.tap("pagamenti");
        // from the day of the 2023 payment (it has no payment date: its own date counts) to the day before the
        // accounting date of the 2024 one
        filterPayments(app, "20/11/2023-14/04/2024");
        String filtered = app.screenText();
        assertTrue(filtered, filtered.contains("2023\n310,00\n20/11/2023"));
        assertFalse(filtered, filtered.contains("1.250,00"));
        // A year header disappears once none of its payments pass the filter.
        assertFalse(filtered, filtered.contains("2024"));
        // a single day, that accounting date
        filterPayments(app, "15/04/2024-15/04/2024");
        assertTrue(app.screenText(), app.screenText().contains("2024\n1.250,00\n15/04/2024"));
        assertFalse(app.screenText(), app.screenText().contains("310,00"));

        app.tap("filtri");
        // The sheet shows the applied period until it is cleared.
        assertFalse("the chosen period is shown", text(app, "cal_dal").isEmpty());
        app.tap("azzera");
        assertTrue(app.screenText(), app.screenText().contains("2024\n1.250,00\n15/04/2024\n2023\n310,00\n20/11/2023"));
        app.tap("filtri");
        // After clearing, the start field is empty again rather than keeping the last period.
        assertEquals("the period is cleared", "", text(app, "cal_dal"));
    }

    @Test
    public void anAnnuityPaymentShowsTheAmountPaidByInpsAndNoPdf() throws Exception {
        AppDriver app = signedInHome();
        app.tap("pagamenti");
        app.tap("310,00");
        assertEquals(DettaglioPagamentoActivity.class, app.current().getClass());
        String detail = app.screenText();
        assertTrue(detail, detail.contains("98765"));
        // Labels and values follow each other in this order on an annuity payment's detail.
        assertTrue(detail, detail.contains("Importo\n€ 310,00\nData\n20/11/2023\nForma di pagamento\nBonifico"));
        assertTrue(detail, detail.contains("Pagato da INPS\n€ 310"));
        // An annuity payment shows neither the download button nor the IBAN.
        assertFalse("no download for an annuity:\n" + detail, detail.contains("Scarica PDF"));
        assertFalse("no IBAN for an annuity:\n" + detail, detail.contains("IT60X0542811101000000123456"));
    }

    // --- helpers ---

    /** Signed in through the sign-in stand-in, on the home screen. */
    private static AppDriver signedInHome() throws Exception {
        AppDriver.signedIn();
        // Signing in before the launch makes MainActivity open as the user's home; the greeting
        // confirms it.
        AppDriver app = AppDriver.launch(MainActivity.class);
        assertTrue(app.screenText(), app.screenText().contains("Ciao Mario"));
        return app;
    }

    /** Home → "Pratiche" → the practice of 12/03/2024. */
    private static AppDriver practiceDetail() throws Exception {
        AppDriver app = signedInHome();
        app.tap("pratiche");
        assertEquals(ElencoPraticheActivity.class, app.current().getClass());
        // The 2024 practice must be listed with its case number and status before its title is
        // tapped.
        assertTrue(app.screenText(), app.screenText().contains("2024\nInfortunio del 12/03/2024\nNumero caso 123456\nAperta"));
        app.tap("Infortunio del 12/03/2024");
        assertEquals(DettaglioPraticaActivity.class, app.current().getClass());
        assertTrue(app.screenText(), app.screenText().contains("Infortunio del 12/03/2024"));
        return app;
    }

    /**
     * Opens the practice's filter sheet. Its "Filtri" button shows only once the header tabs have scrolled off the
     * screen, which one payment never makes happen here, so the button is clicked where it stands.
     */
    private static void openPracticeFilter(AppDriver app) {
        // performClick works on the view whether or not it is visible, so the sheet opens even
        // though the button stays hidden.
        app.current().findViewById(R.id.filtri).performClick();
        app.settle();
        // The sheet counts as open once its apply button can be found.
        assertNotNull(app.screenText(), app.find("applica"));
    }

    private static void filterPayments(AppDriver app, String days) {
        app.tap("filtri");
        app.tap("filtroDate");
        app.date(days);
        app.tap("applica");
    }

    private static String text(AppDriver app, String id) {
        // getText returns a CharSequence; String.valueOf turns it into a String for comparing.
        return String.valueOf(((TextView) app.find(id)).getText());
    }

    private static List<String> toasts(AppDriver app) {
        try {
            // The checked reflection exception is rethrown as an AssertionError, so toasts can be
            // called inside a BooleanSupplier lambda.
            return app.toasts();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static File filesDir() {
        return RuntimeEnvironment.getApplication().getFilesDir();
    }

    /** The PDF is written off the main thread: waits until the app hands it to a viewer, and gives that intent. */
    static Intent awaitViewer(AppDriver app) {
        // Any ACTION_VIEW among the outgoing intents ends the wait; the last such intent is
        // returned.
        await(app, () -> viewed(app) != null);
        return viewed(app);
    }

    /** The last intent the app handed to a viewing app, if any. */
    static Intent viewed(AppDriver app) {
        Intent last = null;
        // Every outgoing intent is scanned and each ACTION_VIEW overwrites the previous one, so
        // the last wins. The result is null when there is none.
        for (Intent intent : app.outside) {
            if (Intent.ACTION_VIEW.equals(intent.getAction())) {
                last = intent;
            }
        }
        return last;
    }

    static void await(AppDriver app, BooleanSupplier done) {
        // Waits up to 20000 ms, that is 20 seconds, calling settle() between checks so the app's
        // work can advance.
        long deadline = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            app.settle();
        }
        // The condition is checked once more, so a condition that became true on the final settle
        // still passes.
        assertTrue("still waiting on:\n" + app.screenText(), done.getAsBoolean());
    }

    static void assertPdfView(Intent view, String fileName) {
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // The data URI must be a content URI of the app's file provider, so the viewer needs no
        // direct file access.
        assertEquals("content", view.getData().getScheme());
        assertEquals("it.daldetec.inailapp.fileProvider", view.getData().getAuthority());
        // Matching "/" plus the name keeps a file such as "xa.pdf" from passing when "a.pdf" is
        // expected.
        assertTrue(view.getData().toString(), view.getData().getPath().endsWith("/" + fileName));
        // The read-grant bit must be set in the flags, or the viewer could not open the content
        // URI.
        assertTrue("the viewer may read it", (view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
