package it.daldetec.inailapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.listeners.UpdateCheckCallback;
import it.daldetec.inailapp.dto.aggiornamento.AggiornamentoResponse;
import retrofit2.Response;

/** The main shell: home for a signed-in user, the drawer's sign-in and sign-out, the update check. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {

    @Test
    public void homeGreetsTheSignedInUserAndCountsUpcomingAppointments() throws Exception {
        AppDriver.signedIn();
        AppDriver app = AppDriver.start();
        String screen = app.screenText();
        assertTrue(screen, screen.contains("Ciao Mario"));
        assertTrue(screen, screen.matches("(?s).*Hai \\d+ appuntament[oi].*"));
        app.openDrawer();
        assertTrue(app.screenText().contains("MR"));
    }

    @Test
    public void signingOutFromTheDrawerReturnsToTheEntryScreenAndForgetsTheAccount() throws Exception {
        AppDriver.signedIn();
        AppDriver app = AppDriver.start();
        app.openDrawer();
        app.tap("esci");
        assertEquals(IngressoUtenteActivity.class, app.current().getClass());

        AppDriver again = AppDriver.start();
        assertEquals(IngressoUtenteActivity.class, again.current().getClass());
    }

    @Test
    public void aGuestSignsInFromTheDrawer() throws Exception {
        android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("FIRST_ACCESS", false).commit();
        AppDriver app = AppDriver.start();
        app.tap("btn_prosegui_ospite");
        assertTrue(app.screenText().contains("Benvenuto"));
        app.openDrawer();
        app.tap("entra");
        assertTrue(app.screenText(), app.screenText().contains("Ciao Mario"));
    }

    @Test
    public void rootedDeviceExitClosesTheApp() throws Exception {
        AppDriver app = AppDriver.launch(SplashActivity.class);
        SplashActivity splash = (SplashActivity) app.current();
        app.tap("close_alert");
        assertTrue(splash.isFinishing());
    }

    @Test
    public void onlyANewerBuildAsksForAnUpdate() throws Exception {
        AppDriver.signedIn();
        AppDriver app = AppDriver.start();
        MainActivity main = (MainActivity) app.current();
        new UpdateCheckCallback(main).onResponse(null, Response.success(
                new AggiornamentoResponse("176", "https://store.example/app", "Aggiornamento", "Nuova versione", "175", "")));
        app.settle();
        assertFalse("build 175 is this one: no dialog", app.screenText().contains("Aggiorna\n"));

        new UpdateCheckCallback(main).onResponse(null, Response.success(
                new AggiornamentoResponse("175", "https://store.example/app", "Aggiornamento", "Nuova versione", "176", "")));
        app.settle();
        assertTrue(app.screenText(), app.screenText().contains("Nuova versione"));
        app.tap("Aggiorna");
        assertEquals("https://store.example/app", String.valueOf(app.outside.get(app.outside.size() - 1).getData()));
    }
}
