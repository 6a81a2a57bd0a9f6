/*
 * Hosts a navigation screen on top of the authenticated base activity and turns on the action-bar
 * up arrow, which closes the activity. Each options-menu click is recorded as a trace event that
 * is closed in a finally block. Permission results go to the base handling first and are then
 * forwarded. Activity results with request code 9001 are handed to every fragment the navigation
 * host currently shows that implements ActivityLauncher.
 */
package it.daldetec.inailapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import agent.okhttp.state.ClickTracker;
import agent.okhttp.state.EventTracer;

import app.listeners.BaseAuthActivity;
import app.ui.upload.ActivityLauncher;

public class DaldetecRispondeActivity extends BaseAuthActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_inailrisponde;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        EventTracer.ClickEvent event = EventTracer.ClickEvent.OptionsItemSelected;
        // The event is ended in the finally block, so tracing is closed both when the home branch
        // returns early and when the base handler throws.
        ClickTracker.trackOptionsItem(item);

        try {
            // This is the up arrow enabled in onCreate; it finishes the activity instead of
            // handing the item to the base class.
            if (item.getItemId() == android.R.id.home) {
                finish();
                return true;
            }

            return super.onOptionsItemSelected(item);
        } finally {
            EventTracer.endEvent(event);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result is used without a null check, so the activity theme must supply a support
        // action bar.
        androidx.appcompat.app.ActionBar actionbar = getSupportActionBar();

        actionbar.setDisplayHomeAsUpEnabled(true);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Runs after the framework handling above, so the base class's forwarding sees the same
        // request code, permissions and results.
        forwardPermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Other request codes stop after the base handling. The cast below requires the fragment
        // under host_inailrisponde to be a NavHostFragment.
        if (requestCode == 9001) {
            NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.host_inailrisponde);

            if (navHostFragment.getChildFragmentManager().getFragments() != null && !navHostFragment.getChildFragmentManager().getFragments().isEmpty()) {
                // Every child fragment implementing ActivityLauncher receives the same Intent and
                // result code, so two such fragments would each act on one result.
                for (Fragment host : navHostFragment.getChildFragmentManager().getFragments() ) {
                    if (host instanceof ActivityLauncher) {
                        ActivityLauncher launcher = (ActivityLauncher)(host);
                        launcher.startIntent(data, resultCode);
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
