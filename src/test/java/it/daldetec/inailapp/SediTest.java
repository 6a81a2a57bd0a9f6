/*
 * Robolectric tests that open the app's offices tab and check several flows: the map search by CAP
 * and by device position, the list view, the CAP handed between map and list, the detail screen,
 * directions, the queue button, the help text and the network-error retry. Each test builds its
 * app through offices(), which stores FIRST_ACCESS as false before launching MainActivity and
 * tapping the offices tab. The device position is fed in through a system property, which the
 * @After method clears. The detail screen is reached in two ways: through the map by tapping an
 * info window (detail), or by building the activity directly with a Gson-encoded office in its
 * intent (open).
 */
package it.daldetec.inailapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.network.api.CloudApiManager;
import backend.BackendServer;
import it.daldetec.inailapp.dto.Sede;
import it.daldetec.inailapp.ui.tellera.SelezionaServizioActivity;

/** Offices: on the map by CAP or by position, as a list, their detail, directions, the queue and the help. */
@RunWith(RobolectricTestRunner.class)
public class SediTest {

    /**
     * Runs after every test; without it a position set by one test would stay in the JVM's system
     * properties and feed the next test's position lookup.
     */
    @After
    public void forgetThePosition() {
        System.clearProperty(e.f.a.c.h.f.e_2.LOCATION_PROPERTY);
    }

    private static AppDriver offices() throws Exception {
        return offices(false);
    }

    /**
     * The sign-in step runs before the launch, so the launched MainActivity starts with the
     * account in place.
     */
    private static AppDriver offices(boolean signedIn) throws Exception {
        if (signedIn) {
            AppDriver.signedIn();
        }
        // commit() is synchronous, so the flag is written before the launch on the next line.
        android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("FIRST_ACCESS", false).commit();
        AppDriver app = AppDriver.launch(MainActivity.class);
        app.tap("navigation_sedi");
        return app;
    }

    /**
     * Both the map's field (sedi_search) and the list's field (search) go through this helper: the
     * CAP is typed, then Enter is sent on the same field.
     */
    private static void search(AppDriver app, String field, String cap) {
        app.type(field, cap);
        app.enter(field);
    }

    /** The detail of the only office that serves the CAP, opened from its info window on the map. */
    private static AppDriver detail(boolean signedIn, String cap, String address) throws Exception {
        AppDriver app = offices(signedIn);
        search(app, "sedi_search", cap);
        app.tap(address);
        // Fails right away if the tap did not reach the detail, so callers can assume that screen.
        assertEquals(DettaglioSedeActivity.class, app.current().getClass());
        return app;
    }

    /** The detail screen as the list opens it, for the office of that name among those serving the CAP. */
    private static DettaglioSedeActivity open(String cap, String name) throws Exception {
        // Asks the backend directly and blocks on execute(); an office is matched by an exact,
        // case-sensitive equals on its contact description.
        for (Sede sede : CloudApiManager.getInstance(RuntimeEnvironment.getApplication()).searchSediByCap(cap).execute().body().getSedi()) {
            if (sede.getContatto().getDescrizione().equals(name)) {
                // setup() takes the activity through create, start and resume, so its buttons'
                // visibility is already decided when it is returned.
                return Robolectric.buildActivity(DettaglioSedeActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                        DettaglioSedeActivity.class).putExtra("sede", new Gson().toJson(sede))).setup().get();
            }
        }
        // A name not served by that CAP fails the test rather than returning null.
        throw new AssertionError("no office " + name);
    }

    @Test
    public void aCapShowsItsOfficesOnTheMapAndAnInfoWindowOpensTheDetail() throws Exception {
        AppDriver app = offices();
        search(app, "sedi_search", "00162");
        // The expected text spans two lines, so both names must appear next to each other in this
        // order.
        assertTrue(app.screenText(), app.screenText().contains("Roma Centro\nRoma Nomentano"));

        // Tapping a name opens the info window whose address and categories the next assertion
        // reads.
        app.tap("Roma Nomentano");
        assertTrue(app.screenText(), app.screenText().contains("Via Nomentana 200, 00162\nAMBULATORIO, LAVORATORI"));
        app.tap("Via Nomentana 200, 00162");
        assertEquals(DettaglioSedeActivity.class, app.current().getClass());
        assertTrue(app.screenText().contains("Roma Nomentano"));
    }

    @Test
    public void theDevicePositionShowsTheNearestOfficesAndFillsInTheirCap() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The position is a "lat,lng" string; 41.9010,12.5010 lies next to Via Roma 1
        // (41.8986,12.5003 in the directions test), so only that office is found and its CAP 00185
        // fills the field.
        System.setProperty(e.f.a.c.h.f.e_2.LOCATION_PROPERTY, "41.9010,12.5010");
        AppDriver app = offices();
        assertEquals("00185", ((TextView) app.find("sedi_search")).getText().toString());
        // the only office found has its info window open
        assertTrue(app.screenText(), app.screenText().contains("Roma Centro\nRoma Centro\nVia Roma 1, 00185"));
        assertFalse(app.screenText().contains("Roma Nomentano"));
    }

    @Test
    public void theListShowsTheMapsCapWithCategoriesAndOpensTheDetail() throws Exception {
        AppDriver app = offices();
        search(app, "sedi_search", "00162");
        // Switching to the list carries the map's CAP 00162 into the list's own field.
        app.menu("lista_sedi");
        assertEquals("00162", ((TextView) app.find("search")).getText().toString());
        String screen = app.screenText();
        // In the list, address and CAP are joined by a comma with no space, unlike the map's "Via
        // Roma 1, 00185", and each category follows on its own line.
        assertTrue(screen, screen.contains("Roma Centro\nVia Roma 1,00185\nLavoratori\nAziende\nAmbulatorio"));
        assertTrue(screen, screen.contains("Roma Nomentano\nVia Nomentana 200,00162\nLavoratori\nAmbulatorio\nPosto in coda"));

        // A new search in the list replaces its results: Milano shows and the Rome offices are
        // gone.
        search(app, "search", "20121");
        assertTrue(app.screenText(), app.screenText().contains("Milano Porta Nuova"));
        assertFalse(app.screenText().contains("Roma Centro"));
        app.tap("Milano Porta Nuova");
        assertEquals(DettaglioSedeActivity.class, app.current().getClass());
        assertTrue(app.screenText().contains("Corso di Porta Nuova 19, 20121"));
    }

    @Test
    public void theListBeforeAnySearchSearchesByCapShowsTheMapIconAndHandsItsCapToTheMap() throws Exception {
        AppDriver app = offices();
        app.menu("lista_sedi");
        // The same menu item toggles between the two views; on the list its icon is the map
        // drawable, checked through the resource id the icon was created from.
        MenuItem toMap = ((Toolbar) app.current().findViewById(R.id.toolbar)).getMenu().findItem(R.id.lista_sedi);
        assertEquals(R.drawable.ic_lista_sedi_mappa, shadowOf(toMap.getIcon()).getCreatedFromResId());
        search(app, "search", "00162");
        assertTrue(app.screenText(), app.screenText().contains("Roma Nomentano\nVia Nomentana 200,00162"));

        // Pressing it again goes back to the map with the list's CAP filled in and already
        // searched.
        app.menu("lista_sedi");
        assertEquals("00162", ((TextView) app.find("sedi_search")).getText().toString());
        assertTrue(app.screenText(), app.screenText().contains("Roma Centro\nRoma Nomentano"));
    }

    @Test
    public void theDetailShowsContactsAndTheHoursOfEachCategory() throws Exception {
        // The search is for 00144, yet the office opened has its address in 00185.
        AppDriver app = detail(false, "00144", "Via Roma 1, 00185");
        String screen = app.screenText();
        for (String shown : new String[] {"Roma Centro", "Via Roma 1, 00185", "Dott.ssa Anna Bianchi", "06 1234567",
                "06 7654321", "roma.centro@sede.example", "roma.centro@pec.sede.example", "RM01"}) {
            assertTrue(shown + " in:\n" + screen, screen.contains(shown));
        }
        // The first category's hours show until another category is tapped; tapping Ambulatorio
        // below replaces all of them, including the Thursday note.
        assertTrue(screen, screen.contains("Lunedì - Venerdì\n08:30 - 12:30\nGiovedì\n14:30 - 16:00\nIl giovedì anche 14:30 - 16:00"));

        app.tap("Ambulatorio");
        screen = app.screenText();
        assertTrue(screen, screen.contains("Lunedì - Venerdì\n08:00 - 13:00"));
        assertFalse(screen, screen.contains("08:30 - 12:30") || screen.contains("Il giovedì"));
    }

    @Test
    public void directionsOpenTheMapsAppAtTheOffice() throws Exception {
        AppDriver app = detail(false, "00144", "Via Roma 1, 00185");
        app.find("btn_indicazioni").performClick();
        Intent maps = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        // The destination is the office's coordinates, passed as daddr, not its address.
        assertEquals("http://maps.google.com/maps?daddr=41.8986,12.5003", String.valueOf(maps.getData()));
    }

    @Test
    public void aSignedInUserTakesAPlaceInTheQueueForTheOffice() throws Exception {
        AppDriver app = detail(true, "00144", "Via Roma 1, 00185");
        // The click comes straight from the view rather than through a tap by text.
        app.find("posto").performClick();
        Intent queue = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SelezionaServizioActivity.class.getName(), queue.getComponent().getClassName());
        assertEquals("RM01", queue.getStringExtra("codiceSede"));
        // Reading the extra with a default of true makes this check fail if the extra is absent.
        assertFalse(queue.getBooleanExtra("onSiteCodeScanned", true));
    }

    @Test
    public void theHelpExplainsHowToFindAnOffice() throws Exception {
        AppDriver app = offices();
        app.menu("help_sedi");
        assertTrue(app.screenText(), app.screenText().contains(RuntimeEnvironment.getApplication().getString(R.string.sedi_help_text)));
    }

    @Test
    public void theQueueIsOfferedOnlyToSignedInUsersAtQueueOfficesAndNotDuringANotice() throws Exception {
        // Called only for its side effect of launching the app as a guest; the detail itself is
        // then built by open().
        offices(false);
        assertEquals("guest", View.GONE, open("00144", "Roma Centro").prendiposto.getVisibility());

        offices(true);
        assertEquals("office without queue", View.GONE, open("00162", "Roma Nomentano").prendiposto.getVisibility());
        DettaglioSedeActivity queue = open("00144", "Roma Centro");
        assertEquals(View.VISIBLE, queue.prendiposto.getVisibility());
        assertEquals(View.GONE, queue.attenzione.getVisibility());

        // The flag is set on the shared CloudApiManager instance, so it applies to every detail
        // built after it.
        CloudApiManager.getInstance(RuntimeEnvironment.getApplication()).avvisoAttivo = true;
        DettaglioSedeActivity notice = open("00144", "Roma Centro");
        // During a notice the queue button stays on screen but drops to half alpha, and clicking
        // it starts no activity.
        assertEquals(0.5f, notice.posto.getAlpha(), 0f);
        assertEquals(View.VISIBLE, notice.attenzione.getVisibility());
        notice.posto.performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aCapIsSearchedOnlyWithFiveDigitsAndAnUnservedCapShowsTheError() throws Exception {
        AppDriver app = offices();
        // A four-digit CAP neither searches nor shows the error.
        search(app, "sedi_search", "0014");
        assertFalse(app.screenText().contains("Roma Centro"));
        assertFalse(app.screenText().contains("Sedi non disponibili"));

        // 99999 has five digits but no office serves it, so the error alert appears until
        // close_alert dismisses it.
        search(app, "sedi_search", "99999");
        assertTrue(app.screenText(), app.screenText().contains("Sedi non disponibili"));
        app.tap("close_alert");
        assertFalse(app.screenText().contains("Sedi non disponibili"));
    }

    @Test
    public void farFromEveryOfficeThePositionIsSearchedOnce() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // 45.0000,30.0000 is far from every seeded office; after that lookup finds nothing, moving
        // the position to Rome and settling must not look it up again, so the field stays empty.
        System.setProperty(e.f.a.c.h.f.e_2.LOCATION_PROPERTY, "45.0000,30.0000");
        AppDriver app = offices();
        System.setProperty(e.f.a.c.h.f.e_2.LOCATION_PROPERTY, "41.9010,12.5010");
        app.settle();
        assertEquals("not looked up again", "", ((TextView) app.find("sedi_search")).getText().toString());
        assertFalse(app.screenText().contains("Roma Centro"));
    }

    @Test
    public void aSearchThatFailsAfterTheDeviceIsTurnedLeavesTheTurnedMapWorking() throws Exception {
        AppDriver app = offices();
        // Connections to port 1 on loopback are refused. The cached instance is cleared so the
        // next client is made with the changed host.
        System.setProperty(BackendServer.HOST_PROPERTY, "http://127.0.0.1:1");
        CloudApiManager.instance = null;
        app.type("sedi_search", "00144");
        ((TextView) app.find("sedi_search")).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        app.rotate();
        assertFalse(app.screenText(), app.screenText().contains("Errore di rete"));

        // Once the backend is back, the turned map must still search normally from the offices
        // tab.
        AppDriver.backend();
        app.tap("navigation_sedi");
        search(app, "sedi_search", "00162");
        assertTrue(app.screenText(), app.screenText().contains("Roma Centro\nRoma Nomentano"));
    }

    @Test
    public void aNetworkFailureOffersARetryThatRepeatsTheSearch() throws Exception {
        AppDriver app = offices();
        System.setProperty(BackendServer.HOST_PROPERTY, "http://127.0.0.1:1");
        CloudApiManager.instance = null;
        search(app, "sedi_search", "00144");
        assertTrue(app.screenText(), app.screenText().contains("Errore di rete"));

        AppDriver.backend();
        // The single button of the error dialog repeats the failed 00144 search, which now reaches
        // the backend and shows Via Roma 1.
        app.tap("dialog_single_ok");
        assertFalse(app.screenText().contains("Errore di rete"));
        assertTrue(app.screenText(), app.screenText().contains("Via Roma 1, 00185"));
    }
}
