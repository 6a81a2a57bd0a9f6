/*
 * Services screen with two entries. The ra entry always gets OpenAmputeesHomeClickListener. The cu
 * entry is made fully opaque and clickable only when CloudApiManager reports a logged-in user, and
 * is disabled otherwise. The action bar's up button finishes the activity.
 */
package it.daldetec.inailapp;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;

import butterknife.BindView;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

import app.listeners.BaseAuthActivity;
import app.listeners.OpenAmputeesHomeClickListener;
import app.listeners.ServiziNavigationListener;
import app.network.api.CloudApiManager;

public class ServiziActivity extends BaseAuthActivity {
public static final int NO_CODE = 0;

@BindView(R.id.ra_button)
public LinearLayout raButton;
@BindView(R.id.cu_button)
public LinearLayout cuButton;

  public CloudApiManager serviceStatus;

@Override
public void onInit(Bundle savedInstanceState) {
  getSupportActionBar().setDisplayHomeAsUpEnabled(true);
  raButton.setOnClickListener(
    new OpenAmputeesHomeClickListener(this));

  serviceStatus = CloudApiManager.getInstance(this);
  // Login state is read once in onInit, so a login that happens while this screen is open does not
  // enable cu.
  if(serviceStatus.isLoggedIn()) {
    cuButton.setAlpha(1f);
    cuButton.setOnClickListener(new ServiziNavigationListener(this));
  } else {
    cuButton.setEnabled(false);
  }
}

@Override
public int getLayoutId() {
  return R.layout.activity_servizi;
}

@Override
public boolean onOptionsItemSelected(MenuItem item) {
  // tracciamento della selezione del menu
  b_2.c_2 action = b_2.c_2.OptionsItemSelected;
  a_2.h(item);
  try {
    // Only the home item is handled here; every other item goes to super, and the finally call
    // runs on both paths.
    switch (item.getItemId()) {
      case android.R.id.home:
        finish();
        return true;
    }
    return super.onOptionsItemSelected(item);
  } finally {
    b_2.f(action);
  }
}

@Override
public void onBackPressed() {
  super.onBackPressed();
}
}
