/*
 * Robolectric tests of the amputee rehabilitation section, reached from the services screen.
 * Screens are navigation destinations, and `shown` reads the one on screen from the nav host.
 * Category informatives gate access to the typologies. The tests also cover exercise filters,
 * notes, the video player, favourites and recently viewed exercises. Other tests check device
 * rotation and held backend replies, downloads behind the storage permission, and the network
 * error. Guests and signed-in users differ: only the latter get notes, favourites and the recent
 * list.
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
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.exoplayer2.source.hls.HlsMediaSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.network.api.CloudApiManager;
import backend.BackendServer;
import it.daldetec.inailapp.ui.riabilitazioneamputati.AssetPlayerFragment;
import it.daldetec.inailapp.ui.riabilitazioneamputati.DettaglioEsercizioFragment;
import it.daldetec.inailapp.ui.riabilitazioneamputati.DettaglioTipologiaFragment;
import it.daldetec.inailapp.ui.riabilitazioneamputati.ElencoTipologieFragment;
import it.daldetec.inailapp.ui.riabilitazioneamputati.FavoritiFragment;
import it.daldetec.inailapp.ui.riabilitazioneamputati.FiltriFragment;
import it.daldetec.inailapp.ui.riabilitazioneamputati.InformativaFragment;
import it.daldetec.inailapp.ui.riabilitazioneamputati.RiabilitazioneAmputatiHomeActivity;
import it.daldetec.inailapp.ui.riabilitazioneamputati.RiabilitazioneAmputatiHomeFragment;

/** Amputee rehabilitation: categories, typologies, exercises, favourites, notes, video player, downloads. */
@RunWith(RobolectricTestRunner.class)
public class RehabTest {

    /** The rehabilitation home, opened from the services screen, past the "new content" dialog. */
    private static AppDriver rehab(boolean signedIn) throws Exception {
        // Guests skip this call, which is how the guest-only tests run.
        if (signedIn) {
            AppDriver.signedIn();
        }
        AppDriver app = AppDriver.launch(ServiziActivity.class);
        app.tap("ra_button");
        assertEquals(RiabilitazioneAmputatiHomeActivity.class, app.current().getClass());
        // Dismisses the new-content dialog, which shows only the first time.
        app.tap("btn_explore_service");
        return app;
    }

    private static Fragment shown(AppDriver app) {
        NavHostFragment host = (NavHostFragment) ((AppCompatActivity) app.current()).getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment);
        // The primary navigation fragment of the nav host's child manager is the destination now
        // on screen.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Opens a category from the home; when the app shows its informative first, reads it and goes on. */
    private static void openCategory(AppDriver app, String name) {
        app.tap(name);
        if (shown(app) instanceof InformativaFragment) {
            View box = app.find("checkboxPresaVisione");
            // The checkbox is absent on read-only informatives and may already be ticked, so it is
            // tapped only when present and unticked.
            if (box != null && !((CheckBox) box).isChecked()) {
                app.tap("checkboxPresaVisione");
            }
            app.tap("btnContinua");
        }
        assertTrue(app.screenText(), shown(app) instanceof ElencoTipologieFragment);
    }

    /** Taps a button (play, favourite) on the exercise card with that title. */
    private static void tapOnCard(AppDriver app, String title, int button) {
        // The button is searched within the title's parent card, so the right card's button is
        // pressed and not the first view with that id.
        View card = (View) app.find(title).getParent();
        card.findViewById(button).performClick();
        app.settle();
    }

    private static File download(String name) {
        // Downloads go to the shared public Downloads folder, not app storage.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);
    }

    /** Answers the app's last permission request as the system would. */
    private static void answerPermission(AppDriver app, boolean granted) {
        ShadowActivity.PermissionsRequest request = shadowOf(app.current()).getLastRequestedPermission();
        assertNotNull("the app asked for no permission", request);
        // The first requested permission must be storage write.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // The result array has one entry for the one requested permission, matching what the
        // system would deliver.
        app.current().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        app.settle();
    }

    @Test
    public void theNewContentDialogShowsOnceAndGuestsSeeTheCategoriesOnly() throws Exception {
        AppDriver app = AppDriver.launch(ServiziActivity.class);
        app.tap("ra_button");
        assertTrue(app.screenText().contains("Esplora il servizio"));
        app.tap("btn_explore_service");
        String home = app.screenText();
        for (String category : new String[]{"Bendaggio", "Posture e trasferimenti", "Esercizi di preprotesica", "Stile di vita"}) {
            assertTrue(home, home.contains(category));
        }
        // Guests see no recent or favourites sections on the home.
        assertFalse(home, home.contains("Ultimi visualizzati") || home.contains("Preferiti"));
        app.back();
        app.tap("ra_button");
        assertEquals(RiabilitazioneAmputatiHomeActivity.class, app.current().getClass());
        // The new-content button is gone on the second entry, so the dialog did not show again.
        assertNull("shown again", app.find("btn_explore_service"));
    }

    @Test
    public void acknowledgingACategoryOpensItsTypologiesAndIsRemembered() throws Exception {
        AppDriver app = rehab(true);
        app.tap("Bendaggio");
        assertTrue(shown(app) instanceof InformativaFragment);
        assertTrue(app.screenText(), app.screenText().contains("Gli esercizi di bendaggio vanno eseguiti"));
        // Continue stays disabled until the acknowledgment box is ticked.
        assertFalse(app.find("btnContinua").isEnabled());
        app.tap("checkboxPresaVisione");
        app.tap("btnContinua");
        assertTrue(shown(app) instanceof ElencoTipologieFragment);
        String typologies = app.screenText();
        assertTrue(typologies, typologies.contains("Bendaggio di coscia") && typologies.contains("Bendaggio di gamba"));
        assertTrue(typologies, typologies.contains("Bendaggio a spiga"));

        // Two backs leave the typologies and the informative.
        app.back();
        app.back();
        assertTrue(shown(app) instanceof RiabilitazioneAmputatiHomeFragment);
        app.tap("Bendaggio");
        // The acknowledgment is remembered, so the category now opens its typologies at once.
        assertTrue("asked again:\n" + app.screenText(), shown(app) instanceof ElencoTipologieFragment);
    }

    @Test
    public void filtersNarrowATypologysExercisesAndCanBeCleared() throws Exception {
        AppDriver app = rehab(false);
        openCategory(app, "Esercizi di preprotesica");
        app.tap("Vedi tutti");
        assertTrue(shown(app) instanceof DettaglioTipologiaFragment);
        String all = app.screenText();
        assertTrue(all, all.contains("0 filtri applicati") && all.contains("Ponte gluteo") && all.contains("Slanci laterali"));

        app.tap("btnFiltri");
        assertTrue(shown(app) instanceof FiltriFragment);
        // The group label shows how many of its options are chosen, 0 here.
        app.tap("Attrezzatura (0)");
        app.tap("Elastico");
        app.tap("Palla");
        // Two options make "2 filtri applicati". Exercises with either the elastic or the ball
        // remain, while the glute bridge goes.
        app.tap("btnContinua");
        String two = app.screenText();
        assertTrue(two, two.contains("2 filtri applicati"));
        assertTrue(two, two.contains("Estensione d'anca con elastico") && two.contains("Adduzione con palla"));
        assertFalse(two, two.contains("Ponte gluteo"));

        // a radio choice replaces the one made before it
        app.tap("btnFiltri");
        app.tap("Livello (0)");
        app.tap("Base");
        // Choosing Avanzato drops Base. The count becomes 3 (two equipment options and one level),
        // and the adduction exercise drops out.
        app.tap("Avanzato");
        app.tap("btnContinua");
        String one = app.screenText();
        assertTrue(one, one.contains("3 filtri applicati") && one.contains("Estensione d'anca con elastico"));
        assertFalse(one, one.contains("Adduzione con palla"));

        // turning the device keeps the filters
        app.rotate();
        String turned = app.screenText();
        assertTrue(turned, turned.contains("3 filtri applicati") && turned.contains("Estensione d'anca con elastico"));
        assertFalse(turned, turned.contains("Adduzione con palla") || turned.contains("Ponte gluteo"));

        app.tap("btnFiltri");
        app.tap("btnAzzeraFiltri");
        // Clearing confirms with a toast; continue then shows all exercises again.
        assertEquals("Filtri azzerati", ShadowToast.getTextOfLatestToast());
        app.tap("btnContinua");
        assertTrue(app.screenText(), app.screenText().contains("0 filtri applicati") && app.screenText().contains("Ponte gluteo"));
    }

    @Test
    public void anExerciseNoteIsSavedAndReadBack() throws Exception {
        AppDriver app = rehab(true);
        openCategory(app, "Posture e trasferimenti");
        app.tap("Dal letto alla carrozzina");
        assertTrue(shown(app) instanceof DettaglioEsercizioFragment);
        String detail = app.screenText();
        assertTrue(detail, detail.contains("TIPOLOGIA: Trasferimenti") && detail.contains("LIVELLO: Base"));
        assertTrue(detail, detail.contains("blocca i freni"));
        // Save stays disabled until the note has text.
        assertFalse(app.find("btn_save_notes").isEnabled());
        app.type("etNote", "Appoggiare bene il piede sano");
        app.tap("btn_save_notes");
        assertEquals("Nota modificata correttamente", ShadowToast.getTextOfLatestToast());

        app.back();
        // Reopening the exercise loads the stored note into the field.
        app.tap("Dal letto alla carrozzina");
        assertEquals("Appoggiare bene il piede sano", ((TextView) app.find("etNote")).getText().toString());
    }

    @Test
    public void aPlayedExerciseCanBePausedAndIsSeenInTheHistory() throws Exception {
        AppDriver app = rehab(true);
        openCategory(app, "Posture e trasferimenti");
        tapOnCard(app, "Posizione prona", R.id.buttonPlay);
        assertTrue(shown(app) instanceof AssetPlayerFragment);
        AssetPlayerFragment player = (AssetPlayerFragment) shown(app);
        String screen = app.screenText();
        assertTrue(screen, screen.contains("Posizione prona") && screen.contains("Base | Nessuna"));
        assertTrue(screen, screen.contains("Resta sdraiato a pancia in giù"));
        assertTrue(player.player.i());
        // the app goes to the background and comes back: the video plays on
        app.leaveAndReturn();
        assertNotNull("the video is gone", player.player);
        assertTrue(player.player.i());
        app.tap("player_view");
        assertFalse("paused", player.player.i());
        // The casts reach the HlsMediaSource the player holds. Its URI is the backend host plus
        // the media path, with the space encoded as %20.
        String manifest = ((HlsMediaSource) ((e.f.a.b.b1.t) player.player.w).a).uri.toString();
        assertEquals(System.getProperty(BackendServer.HOST_PROPERTY)
                + "/media/Posizione%20prona.ism/manifest(format=m3u8-aapl)", manifest);
        app.tap("exo_fullscreen_icon");
        // Fullscreen hides the action bar, and a second tap on the same icon leaves it.
        assertTrue(player.fullscreen);
        assertFalse(((AppCompatActivity) app.current()).getSupportActionBar().isShowing());
        app.tap("exo_fullscreen_icon");
        assertFalse(player.fullscreen);

        // Goes back until the home is reached, however deep the stack is.
        while (!(shown(app) instanceof RiabilitazioneAmputatiHomeFragment)) {
            app.back();
        }
        String home = app.screenText();
        // The played exercise heads the recently viewed list.
        assertTrue(home, home.contains("Ultimi visualizzati\nPosizione prona"));
    }

    @Test
    public void theNextExercisesOfADetailOpenInItsPlace() throws Exception {
        AppDriver app = rehab(false);
        openCategory(app, "Esercizi di preprotesica");
        app.tap("Ponte gluteo");
        String detail = app.screenText();
        // The detail lists the other exercises of the typology after the current one.
        assertTrue(detail, detail.contains("Esercizi successivi\nEstensione d'anca con elastico\nAvanzato | Elastico\n"
                + "Adduzione con palla"));
        app.tap("Adduzione con palla");
        assertTrue(shown(app) instanceof DettaglioEsercizioFragment);
        String next = app.screenText();
        assertTrue(next, next.startsWith("Adduzione con palla\n") && next.contains("Stringi la palla tra le cosce"));
        assertTrue(next, next.contains("Esercizi successivi\nPonte gluteo"));
        app.back();
        // A next exercise replaces the detail, so one back returns to the typology list.
        assertTrue("not stacked on the first detail", shown(app) instanceof ElencoTipologieFragment);
    }

    @Test
    public void aFavouriteIsListedOnItsPageAndLeavesItWhenRemoved() throws Exception {
        AppDriver app = rehab(true);
        openCategory(app, "Esercizi di preprotesica");
        tapOnCard(app, "Ponte gluteo", R.id.buttonFavourite);
        // The favourite button shows the saved state as selected.
        assertTrue(((View) app.find("Ponte gluteo").getParent()).findViewById(R.id.buttonFavourite).isSelected());
        while (!(shown(app) instanceof RiabilitazioneAmputatiHomeFragment)) {
            app.back();
        }
        String home = app.screenText();
        assertTrue(home, home.contains("Preferiti\nVedi tutti\nPonte gluteo"));
        app.tap("Vedi tutti");
        assertTrue(shown(app) instanceof FavoritiFragment);
        assertTrue(app.screenText(), app.screenText().contains("Preferiti - Esercizi di preprotesica\nPonte gluteo"));
        tapOnCard(app, "Ponte gluteo", R.id.buttonFavourite);
        // Removing the only favourite leaves the favourites page for the rehab home.
        assertTrue("the emptied page stays:\n" + app.screenText(), shown(app) instanceof RiabilitazioneAmputatiHomeFragment);
    }

    @Test
    public void turningTheDeviceWhileAFavouriteIsSavedOrTheFavouritesLoadKeepsTheScreen() throws Exception {
        AppDriver.relayed();
        AppDriver app = rehab(true);
        openCategory(app, "Posture e trasferimenti");
        app.tap("Dal letto alla carrozzina");
        // The rotation comes right after the tap, while the favourite is still being saved.
        app.find("buttonFavourite").performClick();
        app.rotate();
        assertTrue(shown(app) instanceof DettaglioEsercizioFragment);
        assertTrue("saved", app.find("buttonFavourite").isSelected());

        while (!(shown(app) instanceof RiabilitazioneAmputatiHomeFragment)) {
            app.back();
        }
        ((View) app.find("Preferiti").getParent()).findViewById(R.id.vediTutti).performClick();
        app.settle();
        assertTrue(shown(app) instanceof FavoritiFragment);
        // the favourites that the first turn asks for come after the second turn
        app.holdReplies();
        app.turn();
        app.turn();
        app.releaseReplies();
        assertTrue(app.screenText(), app.screenText().contains("Preferiti - Posture e trasferimenti\nDal letto alla carrozzina"));
    }

    @Test
    public void anExerciseVideoIsDownloadedOnceStorageIsAllowed() throws Exception {
        AppDriver app = rehab(false);
        openCategory(app, "Posture e trasferimenti");
        app.tap("Dal letto alla carrozzina");
        app.tap("buttonScarica");
        // A denied permission shows a message explaining why it is needed; back dismisses it.
        answerPermission(app, false);
        assertTrue(app.screenText(), app.screenText().contains("serve il permesso di accesso alla memoria"));
        app.back();

        app.tap("buttonScarica");
        answerPermission(app, true);
        assertEquals("Download del video avviato", ShadowToast.getTextOfLatestToast());
        File video = download("Dal letto alla carrozzina.mp4");
        assertTrue(video.getPath(), video.isFile());
        // The file holds the bytes the backend served, which include a durationSeconds key.
        assertTrue(new String(Files.readAllBytes(video.toPath()), StandardCharsets.UTF_8).contains("\"durationSeconds\""));
    }

    @Test
    public void aSectionStillGrowingOffersItsInformativeAsAPdf() throws Exception {
        AppDriver app = rehab(false);
        // The permission is granted in advance, so no request is made and no answer is needed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        app.tap("Stile di vita");
        assertTrue(shown(app) instanceof InformativaFragment);
        // A section still growing shows a time icon instead of the acknowledgment box and continue
        // button.
        assertNull(app.find("checkboxPresaVisione"));
        assertNull(app.find("btnContinua"));
        assertNotNull(app.find("iconTime"));
        Intent viewer = app.tapAndCatchStart("downloadPdf");
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());
        // The PDF name includes the section's name.
        File pdf = download("Daldetec_informativa-Stile di vita.pdf");
        assertTrue(pdf.getPath(), pdf.isFile());
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1).startsWith("%PDF"));
    }

    @Test
    public void theExercisePrivacyNoticeOpensReadOnlyAndGuestsGetNoNotesOrFavourites() throws Exception {
        AppDriver app = rehab(false);
        app.tap("Posture e trasferimenti");
        // This informative asks for no acknowledgment, so continue is enabled at once.
        assertNull("no acknowledgment asked", app.find("checkboxPresaVisione"));
        assertTrue(app.find("btnContinua").isEnabled());
        app.tap("btnContinua");
        // Guests get no favourite buttons on the list and no notes area or favourite on the
        // detail.
        assertNull(app.find("buttonFavourite"));
        app.tap("Dal letto alla carrozzina");
        assertNull(app.find("annotationsLy"));
        assertNull(app.find("buttonFavourite"));

        app.tap("tvInformativePrivacy");
        assertTrue(shown(app) instanceof InformativaFragment);
        assertTrue(app.screenText(), app.screenText().contains("Informativa privacy"));
        // The privacy link starts an outside activity with the link's URL as its data.
        app.find("linkPrivacy").performClick();
        Intent link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://www.daldetec.example/privacy", link.getDataString());
        // On a read-only informative the continue button reads "Chiudi" and returns to the
        // exercise detail.
        assertEquals("Chiudi", ((TextView) app.find("btnContinua")).getText().toString());
        app.tap("btnContinua");
        assertTrue(shown(app) instanceof DettaglioEsercizioFragment);
    }

    @Test
    public void withoutTheNetworkTheTypologiesShowTheNetworkError() throws Exception {
        AppDriver app = rehab(false);
        // The host property is saved so the finally block can restore it for later tests.
        String host = System.getProperty(BackendServer.HOST_PROPERTY);
        try {
            System.setProperty(BackendServer.HOST_PROPERTY, "http://127.0.0.1:9");
            // Clearing the shared instance makes the next request build a client from the changed
            // host property. The finally block clears it again, so later tests rebuild one with
            // the restored host.
            CloudApiManager.instance = null;
            app.tap("Posture e trasferimenti");
            app.tap("btnContinua");
            assertTrue(app.screenText(), app.screenText().contains("Errore di rete"));
        } finally {
            System.setProperty(BackendServer.HOST_PROPERTY, host);
            CloudApiManager.instance = null;
        }
    }
}
