package it.daldetec.inailapp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The app's start command (see README), outside the normal test run: launches SplashActivity against the backend
 * stand-in, then takes the steps in the system property run.steps, separated by ";":
 * "tap:ID_OR_TEXT", "type:ID=TEXT", "back". After each step it prints the screen's visible text and saves a PNG
 * in run.out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {

    @Test
    public void run() throws Exception {
        File out = new File(System.getProperty("run.out", "target/run"));
        AppDriver app = AppDriver.launch(SplashActivity.class);
        show(app, 0, "start", out);
        String steps = System.getProperty("run.steps", "");
        int n = 0;
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            n++;
            if (step.equals("back")) {
                app.back();
            } else if (step.startsWith("tap:")) {
                app.tap(step.substring(4));
            } else if (step.startsWith("type:")) {
                String[] parts = step.substring(5).split("=", 2);
                app.type(parts[0], parts[1]);
            } else {
                throw new IllegalArgumentException("unknown step: " + step);
            }
            show(app, n, step, out);
        }
    }

    private static void show(AppDriver app, int n, String step, File out) throws Exception {
        File png = new File(out, String.format("step-%02d.png", n));
        app.screenshot(png);
        System.out.println("==== step " + n + ": " + step + " -> " + app.current().getClass().getSimpleName()
                + " (" + png.getPath() + ")");
        System.out.print(app.screenText());
    }
}
