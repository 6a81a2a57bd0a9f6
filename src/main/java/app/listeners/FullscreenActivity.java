/*
 * Base activity that, shortly after creation, hides the action bar and then switches the
 * fullscreen_content view to immersive fullscreen. onPostCreate posts the first runnable after 100
 * ms, and that runnable hides the bar and posts the second one after a further 300 ms. The system
 * UI flags are therefore applied about 400 ms after creation.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import it.daldetec.inailapp.R;

public abstract class FullscreenActivity extends BaseAuthActivity {

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the activity.
     */
    public final Handler handler = new Handler();
    public final Runnable hideUiRunnable = new Runnable() {
        @SuppressLint("InlinedApi")
        @Override
        public void run() {
            // Every subclass layout needs a view with id fullscreen_content, or findViewById
            // returns null here.
            findViewById(R.id.fullscreen_content).setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LOW_PROFILE
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        }
    };
    public final Runnable hideActionBarRunnable = new Runnable() {
        @Override
        public void run() {
            //hide the action bar first thing on start
            FullscreenActivity activity = FullscreenActivity.this;
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.hide();
            }

            activity.handler.postDelayed(activity.hideUiRunnable, 300);
        }
    };

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Trigger the initial hide() shortly after the activity has been
        // created.
        handler.removeCallbacks(hideActionBarRunnable);
        handler.postDelayed(hideActionBarRunnable, 100);
    }


}
