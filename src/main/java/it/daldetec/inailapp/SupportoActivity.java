/*
 * Hosts a support screen on the home_activity layout and shows an Up arrow in the action bar.
 * Selecting Up finishes the activity; any other item goes to the base class. b_2.f is called with
 * the OptionsItemSelected event on every exit path, including a throw.
 */
package it.daldetec.inailapp;

import android.os.Bundle;
import android.view.MenuItem;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

import app.listeners.BaseAuthActivity;

public class SupportoActivity extends BaseAuthActivity{

    @Override
    public int getLayoutId() {
        return R.layout.home_activity;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        b_2.c_2 event = b_2.c_2.OptionsItemSelected;
        // a_2.h receives the item before any handling happens.
        a_2.h(item);
        try {
            switch (item.getItemId()) {
                case android.R.id.home:
                    finish();
                    b_2.f(event);
                    return true;
            }
            boolean handled = super.onOptionsItemSelected(item);
            b_2.f(event);
            return handled;
        } catch (Throwable t) {
            b_2.f(event);
            throw t;
        }
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        // Turns on the Up arrow that onOptionsItemSelected handles as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
