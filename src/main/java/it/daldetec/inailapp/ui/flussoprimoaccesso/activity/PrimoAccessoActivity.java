/*
 * Signed-in screen, extending BaseAuthActivity, that replaces the action bar with a custom view.
 * The view's annullaButton opens the confirmation dialog built in showCancelDialog, where the
 * confirm text gets a DialogFinishListener and the back text a DismissDialogListener. The home
 * item finishes the activity directly and the back key uses the default handling, so neither of
 * them asks for confirmation. Each handler passes its argument to a_2 and calls b_2.f in a finally
 * block.
 */
package it.daldetec.inailapp.ui.flussoprimoaccesso.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import app.listeners.BaseAuthActivity;
import app.listeners.DialogFinishListener;
import app.listeners.DismissDialogListener;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

import it.daldetec.inailapp.R;

public class PrimoAccessoActivity extends BaseAuthActivity {
   public static final int DEFAULT_VALUE = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_flusso_primo_accesso;

    }

    @Override
    public void onInit(Bundle savedInstanceState) {

        // getSupportActionBar returns null when the theme has no action bar, and each call here
        // would then throw.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.primo_accesso_action_bar);

        // R.id.annullaButton is searched only inside the action bar's custom view. If it is not
        // there the lookup returns null and setting the listener throws.
        View v = getSupportActionBar().getCustomView();
        v.findViewById(R.id.annullaButton).setOnClickListener(l -> {
            b_2.c_2 callbackType = b_2.c_2.Clicked;
            a_2.e(l);
            try {
                showCancelDialog();
            } finally {
                b_2.f(callbackType);
            }
        });
}


    @Override
    public void onBackPressed(){
        super.onBackPressed();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        b_2.c_2 callbackType = b_2.c_2.OptionsItemSelected;
        a_2.h(menuItem);
        try {
            // android.R.id.home is the id the action bar gives its up button. The finally block
            // still runs after the return value is chosen.
            if (menuItem.getItemId() == android.R.id.home) {
                this.finish();
                return true;
            } else {
                return super.onOptionsItemSelected(menuItem);
            }
        } finally {
            b_2.f(callbackType);
        }
    }


    private void showCancelDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, R.style.CustomAlertDialog);

        LayoutInflater inflater = getLayoutInflater();
        // With a null parent, the root's layout_ attributes in the XML are ignored.
        View dialogView = inflater.inflate(R.layout.alertdialog, null);
        dialogView.setBackgroundResource(android.R.color.transparent);
        dialogBuilder.setView(dialogView);

        final TextView t = dialogView.findViewById(R.id.dialog_title);
        t.setText(R.string.attenzione);

        final TextView tm = dialogView.findViewById(R.id.dialog_message);
        tm.setText(R.string.annullare_info);

        final TextView conferma = dialogView.findViewById(R.id.dialog_single_ok);
        conferma.setText(R.string.conferma_esci);

        final TextView indietro = dialogView.findViewById(R.id.close_alert);
        indietro.setText(R.string.indietro);

        // The back key can also dismiss the dialog without using either button.
        dialogBuilder.setCancelable(true);
        // show() creates and displays the dialog. The button listeners are attached afterwards
        // because they need this AlertDialog instance.
        final AlertDialog alertDialog = dialogBuilder.show();

        conferma.setOnClickListener(new DialogFinishListener(this, alertDialog));

        indietro.setOnClickListener(new DismissDialogListener(alertDialog));
    }
}
