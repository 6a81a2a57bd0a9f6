/*
 * Robolectric tests that launch the app from its splash screen through AppDriver, tap views by
 * name or text and check the screen text and the current activity. Every test first goes through
 * startAtEntryScreen, which clears the rooted-device dialog and stops on the entry screen. From
 * there the tests follow sign-in, guest access, the walkthrough, the registration sheet and the
 * first-access wizard. The FIRST_ACCESS preference decides whether the walkthrough shows. One test
 * changes the backend's data and restores a fresh backend in its finally block, so the change does
 * not reach later tests.
 */
package it.daldetec.inailapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import it.daldetec.inailapp.ui.flussoprimoaccesso.activity.PrimoAccessoActivity;
import it.daldetec.inailapp.ui.flussoprimoaccesso.activity.PrimoAccessoFlussoActivity;

/** The app's start: root check, sign-in, guest access, registration, the walkthrough and the first-access redirect. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * The dialog title is read from resources, so the check follows the app's own string. The
     * launch must land on IngressoUtenteActivity after the single OK, so a broken start fails here
     * and not at a later step.
     */
    private AppDriver startAtEntryScreen() throws Exception {
        AppDriver app = AppDriver.launch(SplashActivity.class);
        String ctx = RuntimeEnvironment.getApplication().getString(R.string.error_root_fatal_title);
        assertTrue("rooted-device dialog:\n" + app.screenText(), app.screenText().contains(ctx));
        app.tap("dialog_single_ok");
        assertEquals(IngressoUtenteActivity.class, app.current().getClass());
        return app;
    }

    @Test
    public void rootedDeviceDialogGoesOnToTheEntryScreen() throws Exception {
        AppDriver app = startAtEntryScreen();
        assertTrue(app.screenText().contains("Prosegui come ospite"));
    }

    @Test
    public void signingInReachesTheMainScreenWithTheUsersGreeting() throws Exception {
        AppDriver app = startAtEntryScreen();
        app.tap("btn_accedi");
        // first access on this install: the walkthrough comes first
        assertEquals(OnBoardingActivity.class, app.current().getClass());
        // Four taps move from step 1 to step 5 of the walkthrough. The extra tap on the last step
        // leaves it for the main screen.
        for (int i = 0; i < 4; i++) {
            app.tap("btn_avanti");
        }
        app.tap("btn_avanti");
        assertEquals(MainActivity.class, app.current().getClass());
        assertTrue(app.screenText(), app.screenText().contains("Ciao Mario"));
    }

    @Test
    public void guestReachesTheMainScreen() throws Exception {
        AppDriver app = startAtEntryScreen();
        app.tap("btn_prosegui_ospite");
        // The guest path has the same five-step walkthrough: four taps reach the last step and the
        // fifth leaves it.
        for (int i = 0; i < 5; i++) {
            app.tap("btn_avanti");
        }
        assertEquals(MainActivity.class, app.current().getClass());
        assertTrue(app.screenText(), app.screenText().contains("Benvenuto"));
    }

    @Test
    public void theRegisterSheetsOfTheEntryScreenAndOfTheGuestsHomeOpenBothRegistrationPages() throws Exception {
        // With FIRST_ACCESS false before launch, the walkthrough is skipped, so closing the sheet
        // lands straight on MainActivity.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("FIRST_ACCESS", false).commit();
        AppDriver app = startAtEntryScreen();
        openBothRegistrationLinks(app);
        assertEquals("closing the sheet goes on as a guest", MainActivity.class, app.current().getClass());
        assertTrue(app.screenText(), app.screenText().contains("Benvenuto"));
        // The second call opens the same sheet, this time from the guest's home, and expects the
        // same two links.
        openBothRegistrationLinks(app);
        assertEquals(MainActivity.class, app.current().getClass());
    }

    @Test
    public void theWalkthroughGoesBackStepByStep() throws Exception {
        AppDriver app = startAtEntryScreen();
        app.tap("btn_prosegui_ospite");
        int[] steps = {R.string.onboarding_step1, R.string.onboarding_step2, R.string.onboarding_step3,
                R.string.onboarding_step4, R.string.onboarding_step5};
        // With five steps, the loop runs four times and ends on step 5, at index 4.
        for (int i = 1; i < steps.length; i++) {
            app.tap("btn_avanti");
        }
        // For i = 4 down to 1, step i's text is shown, and after Indietro it is gone. This checks
        // that each back tap moves exactly one step.
        for (int i = steps.length - 1; i > 0; i--) {
            assertTrue(app.screenText(), app.screenText().contains(app.current().getString(steps[i])));
            app.tap("btn_indietro");
            assertFalse(app.screenText(), app.screenText().contains(app.current().getString(steps[i])));
        }
        assertTrue(app.screenText(), app.screenText().contains(app.current().getString(steps[0])));
        // find returns null when no view carries that name, so the first step has no back button.
        assertNull("no way back from the first step", app.find("btn_indietro"));
        assertEquals(OnBoardingActivity.class, app.current().getClass());
    }

    @Test
    public void signingInWithoutTheFirstAccessDataOpensItsWizardWhoseCancelAsksFirst() throws Exception {
        // Turning portalChecks.attivo off in the backend's data is what makes sign-in take the
        // first-access path.
        AppDriver.backend().data().getAsJsonObject("portalChecks")
                .addProperty("attivo", false);
        try {
            AppDriver app = startAtEntryScreen();
            app.tap("btn_accedi");
            assertEquals(PrimoAccessoFlussoActivity.class, app.current().getClass());
            app.tap("inizia");
            Activity wizard = app.current();
            assertEquals(PrimoAccessoActivity.class, wizard.getClass());
            app.tap("annullaButton");
            assertTrue(app.screenText(), app.screenText().contains("Vuoi annullare il primo accesso?"));
            app.tap("close_alert");
            assertFalse(app.screenText(), app.screenText().contains("Vuoi annullare il primo accesso?"));
            // Dismissing the alert must keep the same wizard instance, not a restarted one.
            assertEquals(wizard, app.current());

            app.tap("annullaButton");
            app.tap("Conferma ed esci");
            assertTrue(wizard.isDestroyed());
            // the data is still missing: the main screen sends the user back to the first access
            assertEquals(PrimoAccessoFlussoActivity.class, app.current().getClass());
        } finally {
            // In finally, so a failed assertion still resets the data for the next tests.
            AppDriver.freshBackend(); // the portal check changed in the stand-in's data
        }
    }

    /** Opens the register sheet, taps its two links and closes it: each link hands its page to the browser. */
    private static void openBothRegistrationLinks(AppDriver app) {
        // app.outside collects intents sent out of the app. Counting it first means only this
        // call's intents are checked, which matters because the method runs twice per test. The
        // two links are expected in tap order.
        int before = app.outside.size();
        app.tap("btn_registrati");
        app.tap("btn_registrazione");
        app.tap("btn_credenziali");
        List<Intent> links = app.outside.subList(before, app.outside.size());
        assertEquals(links.toString(), 2, links.size());
        String pages = "https://www.portal.example/cs/internet/accedi-ai-servizi-online/registrazione";
        assertEquals(Intent.ACTION_VIEW, links.get(0).getAction());
        assertEquals(pages + ".html", links.get(0).getDataString());
        assertEquals(Intent.ACTION_VIEW, links.get(1).getAction());
        assertEquals(pages + "/registrazione-utente-con-credenziali-dispositive.html", links.get(1).getDataString());
        app.tap("close_alert");
    }
}
