package it.daldetec.inailapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's start: root check, sign-in, guest access. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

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
        for (int i = 0; i < 5; i++) {
            app.tap("btn_avanti");
        }
        assertEquals(MainActivity.class, app.current().getClass());
        assertTrue(app.screenText(), app.screenText().contains("Benvenuto"));
    }
}
