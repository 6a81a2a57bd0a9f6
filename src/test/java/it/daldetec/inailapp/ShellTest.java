/*
 * Robolectric tests of the main shell, each starting the app through AppDriver as a guest or with
 * a signed-in account, then reading the screen text, started activities, notifications and
 * preferences. Some tests change process-wide state, such as the backend host property, the cached
 * CloudApiManager instance or the backend's data, and put it back in finally blocks so later tests
 * see the seeded backend. The monitoring test runs under NewProcess, an application that clears
 * some static state before the app's own onCreate.
 */
package it.daldetec.inailapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

import app.network.api.CloudApiManager;
import backend.BackendServer;
import e.d.a.a.o_2;
import e.i.c.a.k_2;

/** The main shell: home for a signed-in user, the drawer's sign-in and sign-out, the update check, push notifications
 * and monitoring. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {

    @Test
    public void homeGreetsTheSignedInUserAndCountsUpcomingAppointments() throws Exception {
        AppDriver.freshBackend(); // the seed's appointments: five to come, two past
        AppDriver.signedIn();
        AppDriver app = AppDriver.start();
        String screen = app.screenText();
        assertTrue(screen, screen.contains("Ciao Mario"));
        assertTrue(screen, screen.contains("Sportello digitale\nHai 5 appuntamenti\n"));
        app.openDrawer();
        assertTrue(app.screenText().contains("MR"));
    }

    @Test
    public void homeStopsWaitingWhenItsQueueCannotBeLoadedAndTakesNoReplyAfterTheDeviceTurns() throws Exception {
        AppDriver.relayed();
        AppDriver.signedIn();
        AppDriver app = AppDriver.launch(MainActivity.class);
        PreferenceManager.getDefaultSharedPreferences(app.current()).edit().remove("UserIsStrongNew").commit(); // asked again
        // the replies to the home that the first turn makes come after the second turn
        app.holdReplies();
        app.turn();
        app.turn();
        app.releaseReplies();
        // After two turns with held replies, the home must show its greeting, queue and digital
        // desk once, in this order.
        assertTrue(app.screenText(), app.screenText().contains("Ciao Mario\nPosto in coda\nSportello digitale"));

        // The host is saved so the finally block can restore it and clear the cached instance
        // again for later tests.
        String host = System.getProperty(BackendServer.HOST_PROPERTY);
        try {
            System.setProperty(BackendServer.HOST_PROPERTY, "http://127.0.0.1:1");
            CloudApiManager.instance = null;
            app.leaveAndReturn(); // the home asks for the queue again
            // "Attendere..." is the waiting text; its absence shows the failed queue request ended
            // the wait.
            assertFalse("still waiting:\n" + app.screenText(), app.screenText().contains("Attendere..."));
        } finally {
            System.setProperty(BackendServer.HOST_PROPERTY, host);
            CloudApiManager.instance = null;
        }
    }

    @Test
    public void signingOutFromTheDrawerReturnsToTheEntryScreenAndForgetsTheAccount() throws Exception {
        AppDriver.signedIn();
        AppDriver app = AppDriver.start();
        app.openDrawer();
        app.tap("esci");
        assertEquals(IngressoUtenteActivity.class, app.current().getClass());

        app.tap("btn_prosegui_ospite"); // the guest after the sign-out gets none of the account's data
        app.openDrawer();
        app.tap("Profilo");
        assertFalse(app.screenText(), app.screenText().contains("Mario"));

        // A fresh start after sign-out opens the entry screen again, so the sign-out persisted.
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
        // At launch the splash shows an alert here, and its close button finishes the splash.
        app.tap("close_alert");
        assertTrue(splash.isFinishing());
    }

    @Test
    public void theMainScreenAsksForAnUpdateEachTimeItShowsWhenTheBackendHasANewerBuild() throws Exception {
        AppDriver.signedIn();
        AppDriver app = AppDriver.start();
        assertFalse("build 175 is this one: no dialog", app.screenText().contains("Aggiorna\n"));
        // Raising the backend's androidBuildNumber from 175 to 176 makes it newer than the app.
        AppDriver.backend().data().getAsJsonObject("routes").getAsJsonObject("GET apcit/daldetec-checkappversion")
                .addProperty("androidBuildNumber", "176");
        try {
            // Going to servizi and back shows MainActivity again, which repeats the check without
            // a restart.
            app.tap("servizi");
            app.back();
            assertEquals(MainActivity.class, app.current().getClass());
            assertTrue(app.screenText(), app.screenText().contains("Aggiornamento disponibile\nÈ disponibile una nuova versione"));
            app.tap("Aggiorna");
            // The last intent recorded in app.outside carries the store page for the app's
            // package.
            assertEquals("https://play.example/store/apps/details?id=it.daldetec.inailapp",
                    app.outside.get(app.outside.size() - 1).getDataString());
        } finally {
            AppDriver.freshBackend(); // the app version changed in the stand-in's data
        }
    }

    @Test
    public void signedInTheAppRegistersItsPushTokenTaggedWithTheUser() throws Exception {
        // The registration map is cleared first, so the entry read below can only come from this
        // start.
        k_2.REGISTRATIONS.clear();
        AppDriver.signedIn();
        AppDriver app = AppDriver.start();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app.current());
        // The registration is found by the token stored under FCMtoken; the account's tax code is
        // its only tag.
        k_2.Registration registration = k_2.REGISTRATIONS.get(prefs.getString("FCMtoken", ""));
        assertEquals(Collections.singletonList("RSSMRA80A01H501U"), registration.tags);
        assertEquals(registration.a, prefs.getString("registrationID", null));
    }

    @Test
    public void aPushMessageShowsItsNotificationWhoseTapOpensThePractices() throws Exception {
        AppDriver.signedIn();
        AppDriver app = AppDriver.start();
        // The third argument is the message data; "pratiche=true" makes the notification's tap
        // open the practices.
        app.push("Pratica aggiornata", "Un nuovo pagamento per la tua pratica", "pratiche=true");

        // The notification is read by id 1 from the shadow of the system NotificationManager.
        Notification shown = shadowOf((NotificationManager) app.current().getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(1);
        assertEquals("Pratica aggiornata", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Un nuovo pagamento per la tua pratica", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        app.tap("Pratica aggiornata");
        assertEquals(ElencoPraticheActivity.class, app.current().getClass());
        // The seeded practice's date shows that the list loaded.
        assertTrue(app.screenText(), app.screenText().contains("12/03/2024"));
    }

    @Test
    @Config(application = NewProcess.class)
    public void theMonitoringAgentRecordsScreensAndTapsAndForgetsTheUserOnSignOut() throws Exception {
        AppDriver.signedIn();
        AppDriver app = AppDriver.start();
        // The list is read live, so assertions made after the sign-out also see later events.
        List<String> events = o_2.events;
        assertTrue(events.toString(), events.contains("agent started"));
        assertTrue(events.toString(), events.contains("ON_RESUME " + SplashActivity.class.getName()));
        // Clicks are recorded by view id; starting the app includes a click on dialog_single_ok.
        assertTrue(events.toString(), events.contains("click " + R.id.dialog_single_ok));
        assertTrue(events.toString(), events.contains("ON_RESUME " + MainActivity.class.getName()));
        assertEquals("RSSMRA80A01H501U", o_2.user);

        app.openDrawer();
        app.tap("esci");
        assertTrue(events.toString(), events.contains("click " + R.id.esci));
        assertNull("forgotten on sign-out", o_2.user);
    }

    /** The app in a new process: the monitoring agent, which starts once per process, starts with it. */
    public static class NewProcess extends AppSubClass {
        @Override
        public void onCreate() {
            // These resets run before super.onCreate() so the app's startup sees them already
            // cleared.
            e.d.a.b.b_2.b.set(false);
            o_2.c.set(false);
            o_2.events.clear();
            super.onCreate();
        }
    }
}
