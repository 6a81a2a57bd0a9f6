/*
 * Hosts the appointment-booking flow in a NavHostFragment with ID host_inailrisponde and shows the
 * menu_chat menu, whose close item finishes the activity. Permission results are passed on through
 * forwardPermissionResult. Activity results for request code 9001 are handed to each child
 * fragment that implements ActivityLauncher.
 */
package it.daldetec.inailapp.ui.sportellodigitale;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.listeners.BaseAuthActivity;
import app.ui.upload.ActivityLauncher;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

import it.daldetec.inailapp.R;

public class PrendiAppuntamentoActivity extends BaseAuthActivity {

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        a_2.h(item);
        try {
            int id = item.getItemId();
            // Only the close item is handled here. Every other item, Home included, goes to the
            // superclass.
            if (id == R.id.menu_close_chat) {
                finish();
                return true;
            }
            return super.onOptionsItemSelected(item);
        } finally {
            b_2.f(b_2.c_2.OptionsItemSelected);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_prendi_appuntamento;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_chat, menu);
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        forwardPermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other request code get only the superclass handling.
        if (requestCode == 9001) {
            NavHostFragment f = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.host_inailrisponde);
            // With no child fragments there is nothing to deliver to, so the method returns early.
            if (f.getChildFragmentManager().getFragments() == null || f.getChildFragmentManager().getFragments().isEmpty()) {
                return;
            }

            // Every matching fragment receives the same data and resultCode. The Intent may be
            // null when the launched activity set no result data.
            for (Fragment fragment : f.getChildFragmentManager().getFragments()) {
                if (fragment instanceof ActivityLauncher) {
                    ((ActivityLauncher) fragment).startIntent(data, resultCode);
                }
            }
        }
    }
}
