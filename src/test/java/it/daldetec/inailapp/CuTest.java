/*
 * Robolectric tests drive the app through AppDriver from a signed-in home screen to the
 * Certificazione Unica screens and check the text each screen shows. Most tests reach the
 * certificates through certificates(boolean). That helper goes through signedInHome, switches off
 * the UserIsStrongNew preference when asked, and then taps servizi and cu_button. The flag has to
 * be written before those taps for the practice-number screen to appear. The download tests depend
 * on whether the storage permission is granted and a PDF viewer is installed, and they reuse the
 * PratichePagamentiTest helpers to catch and check the viewer intent.
 */
package it.daldetec.inailapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The CU certificates: from "Servizi", straight to the list for strong users, after a practice-number check for others. */
@RunWith(RobolectricTestRunner.class)
public class CuTest {

    /**
     * Expected text of the certificate list: 2024 before 2023, each as year, title and income-year
     * line, with the income year one below the certificate year. The tests check it with contains,
     * so other text may surround it.
     */
    private static final String LIST = "2024\nCertificazione Unica 2024\nRedditi dell'anno 2023\n"
            + "2023\nCertificazione Unica 2023\nRedditi dell'anno 2022";

    @Test
    public void aStrongUserOpensACertificateFromServicesAndDownloadsIt() throws Exception {
        // The viewer and the permission are both set up before scaricaPdf is tapped, so the
        // download runs straight through. In theDownloadAsksForStorageAndThenForAPdfViewer neither
        // is set up, and the app asks for the permission first.
        AppDriver.installPdfViewer();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppDriver app = signedInHome();
        app.tap("servizi");
        assertEquals(ServiziActivity.class, app.current().getClass());
        app.tap("cu_button");
        assertEquals(ElencoCUActivity.class, app.current().getClass());
        assertTrue(app.screenText(), app.screenText().contains(LIST));

        app.tap("Certificazione Unica 2024");
        assertEquals(DettaglioCUActivity.class, app.current().getClass());
        assertEquals("Certificazione Unica 2024", String.valueOf(app.current().getTitle()));
        String detail = app.screenText();
        // The detail lists the tax year (2024 gives 2023) and then the office's phone, e-mail and
        // address, in this order.
        assertTrue(detail, detail.contains("Certificazione Unica 2024\nAnno d'imposta\n2023\nCentralino\n06 1234567\n"
                + "Email\nroma@sede.example\nSede\nVia Roma 10, 00100, Roma RM"));
        // find gives null for a view that is not on screen, so a single certificate must show no
        // tab layout.
        assertNull("one certificate: no tabs", app.find("tab_layout"));

        app.tap("scaricaPdf");
        Intent view = PratichePagamentiTest.awaitViewer(app);
        // The PDF is expected under the app's files directory, in certificazioniunica, with a name
        // built from the document code CU2024-001.
        File pdf = new File(RuntimeEnvironment.getApplication().getFilesDir(), "certificazioniunica/Documento_CU2024-001.pdf");
        assertTrue(pdf.getPath(), pdf.isFile());
        // ISO-8859-1 maps each byte to one char, so the raw PDF bytes can be searched as text
        // without any decoding failure.
        String content = new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(content, content.startsWith("%PDF"));
        for (String line : new String[] {"Documento CU2024-001", "tipo: CU", "annoImposta: 2023", "codiceUnita: 00100"}) {
            // PDF text strings are written between parentheses, so each expected line is searched
            // for as "(line)" in the raw content.
            assertTrue(line + " in:\n" + content, content.contains("(" + line + ")"));
        }
        PratichePagamentiTest.assertPdfView(view, pdf.getName());
    }

    @Test
    public void otherUsersGiveAPracticeNumberBeforeTheCertificates() throws Exception {
        AppDriver app = certificates(false);
        assertEquals(ElencoCUIngressoActivity.class, app.current().getClass());
        assertTrue(app.screenText(), app.screenText().contains(
                "Per consultare le tue Certificazioni Uniche inserisci il numero di una tua pratica."));

        app.type("numero_pratica", "123456");
        app.tap("btn_verifica");
        assertEquals(ElencoCUActivity.class, app.current().getClass());
        assertTrue(app.screenText(), app.screenText().contains(LIST));
    }

    @Test
    public void aCertificateYearOpensItsOwnCertificate() throws Exception {
        AppDriver app = certificates(true);
        app.tap("Certificazione Unica 2023");
        assertEquals("Certificazione Unica 2023", String.valueOf(app.current().getTitle()));
        assertTrue(app.screenText(), app.screenText().contains("Certificazione Unica 2023\nAnno d'imposta\n2022\n"));
        // A tapped 2023 row must not show the 2024 certificate, so the tax year 2023 has to be
        // absent.
        assertFalse("not the 2024 certificate:\n" + app.screenText(), app.screenText().contains("Anno d'imposta\n2023"));
    }

    @Test
    public void aPracticeNumberThatIsNotTheUsersIsRefused() throws Exception {
        AppDriver app = certificates(false);
        app.type("numero_pratica", "654321");
        app.tap("btn_verifica");
        assertEquals(ElencoCUIngressoActivity.class, app.current().getClass());
        // The refused number keeps the user on the entry screen, and the error is set on the
        // TextInputLayout that wraps the field, not on the field itself.
        assertEquals("Numero di pratica non valido",
                String.valueOf(((TextInputLayout) app.find("numero_praticaTIL")).getError()));
    }

    @Test
    public void theCheckWantsAPracticeNumber() throws Exception {
        AppDriver app = certificates(false);
        TextInputLayout field = (TextInputLayout) app.find("numero_praticaTIL");
        assertNotNull(app.screenText(), field);

        // Tapping with the untouched empty field still reaches validation and shows the
        // missing-number error.
        app.tap("btn_verifica");
        assertEquals("Inserisci il numero di pratica", String.valueOf(field.getError()));
        assertEquals(ElencoCUIngressoActivity.class, app.current().getClass());

        // Once text has been typed, the button follows the field: one digit enables it and
        // clearing the field disables it.
        app.type("numero_pratica", "1");
        assertTrue(app.find("btn_verifica").isEnabled());
        app.type("numero_pratica", "");
        assertFalse("no number, no check", app.find("btn_verifica").isEnabled());
    }

    @Test
    public void theDownloadAsksForStorageAndThenForAPdfViewer() throws Exception {
        AppDriver app = certificates(true);
        app.tap("Certificazione Unica 2024");
        app.tap("scaricaPdf");
        // Without the permission, the tap only issues a permission request, which is read from the
        // activity's shadow.
        ShadowActivity.PermissionsRequest request = shadowOf(app.current()).getLastRequestedPermission();
        assertNotNull("storage permission asked", request);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        File folder = new File(RuntimeEnvironment.getApplication().getFilesDir(), "certificazioniunica");
        assertFalse("nothing before the answer", folder.exists());

        // the user allows it; the device has no PDF viewer
        app.allow();
        // After the permission is allowed, a device with no viewer gets a dialog and no file is
        // written, so the viewer check comes before the download.
        assertTrue(app.screenText(), app.screenText().contains("PDF non disponibile\nInstalla un'app per aprire i documenti PDF."));
        assertFalse("nothing downloaded", folder.exists());
        assertNull("no viewer opened", PratichePagamentiTest.viewed(app));
        app.tap("dialog_single_ok");
        assertFalse(app.screenText(), app.screenText().contains("PDF non disponibile"));
    }

    @Test
    public void theDrawerAlsoAsksOtherUsersForAPracticeNumber() throws Exception {
        AppDriver app = signedInHome();
        // The flag is cleared after signedInHome, so that the value the home screen stores when it
        // starts does not replace it.
        withoutStrongCredentials();
        app.openDrawer();
        app.tap("Certificazioni Uniche");
        assertEquals("the drawer must not skip the check that \"Servizi\" makes",
                ElencoCUIngressoActivity.class, app.current().getClass());
    }

    /**
     * Signs in, launches the home and checks the greeting first, so a later failure is not blamed
     * on the certificate screens.
     */
    private static AppDriver signedInHome() throws Exception {
        AppDriver.signedIn();
        AppDriver app = AppDriver.launch(MainActivity.class);
        assertTrue(app.screenText(), app.screenText().contains("Ciao Mario"));
        return app;
    }

    /** The certificates from the home's services; without strong credentials the practice check comes first. */
    private static AppDriver certificates(boolean strongCredentials) throws Exception {
        AppDriver app = signedInHome();
        if (!strongCredentials) {
            withoutStrongCredentials();
        }
        app.tap("servizi");
        app.tap("cu_button");
        return app;
    }

    /**
     * The stand-in's account holds strong credentials, which the home screen stores once it has asked; a user
     * without them has the stored flag off.
     */
    private static void withoutStrongCredentials() {
        // commit writes synchronously, so the flag is stored before the next tap reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("UserIsStrongNew", false).commit();
    }
}
