/*
 * Shows the personal-data editing screen from layout activity_modifica_anagrafica and turns on the
 * action bar up arrow in onInit. In onOptionsItemSelected, the home item asks the navigation host
 * host_modanagrafica to go back one destination. Each menu click is passed to ClickTracker, and
 * the try/finally makes sure EventTracer.exit runs on every return path.
 */
package it.daldetec.inailapp.ui.albedor.activity;

import android.os.Bundle;
import android.view.MenuItem;

import agent.okhttp.state.ClickTracker;
import agent.okhttp.state.EventTracer;

import androidx.navigation.Navigation;

import app.listeners.BaseAuthActivity;

import it.daldetec.inailapp.R;

public class AlbeDorActivity extends BaseAuthActivity {

  @Override
  public int getLayoutId() {
    return R.layout.activity_modifica_anagrafica;
  }

  @Override
  public void onInit(Bundle savedInstanceState) {
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    EventTracer.ClickEvent ignored = EventTracer.ClickEvent.OptionsItemSelected;
    ClickTracker.trackMenuItem(item);
    try {
      int id = item.getItemId();

      //noinspection SimplifiableIfStatement
      if (id == android. R.id.home){
        // navigateUp returns false when the host is already at its start destination, so the up
        // arrow then closes the whole activity.
        if (!Navigation.findNavController(this, R.id.host_modanagrafica).navigateUp())
          finish();
        return true;
      }

      return super.onOptionsItemSelected(item);
    } finally {
      EventTracer.exit(ignored);
    }
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }
}
