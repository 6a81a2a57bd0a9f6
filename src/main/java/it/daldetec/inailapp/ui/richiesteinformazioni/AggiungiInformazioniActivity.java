/*
 * Hosts the add-information flow, whose screens live in a navigation host. The cancel control
 * opens a confirmation dialog before leaving, and the toolbar home button finishes at once.
 * Results for request code 9001 are forwarded to each destination fragment that implements
 * ActivityLauncher. The pendingPaths list is written by the fragment before it moves to the
 * summary and read back when its view is rebuilt.
 */
package it.daldetec.inailapp.ui.richiesteinformazioni;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.listeners.BaseAuthActivity;
import app.ui.upload.ActivityLauncher;
import app.ui.listener.DismissDialogListener;
import app.ui.listener.FinishAndDismissListener;

import it.daldetec.inailapp.R;

import java.util.List;

public class AggiungiInformazioniActivity extends BaseAuthActivity implements ActivityLauncher {

    /**
     * Set by the fragment's goToSummary and read in its onCreateView, so picked attachments
     * reappear after the view is recreated; null until the first navigation.
     */
    public List<String> pendingPaths;

    public static final  int INITIAL_VALUE  = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_aggiungi_informazioni;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        // The cancel control sits inside the included layout, so it is found through the include
        // view first.
        TextView annulla = findViewById(R.id.include).findViewById(R.id.annulla);
        annulla.setOnClickListener(v -> AggiungiInformazioniActivity.this.showExitDialog());
    }

    /**
     * Listeners are attached only after show() returns because both need the created AlertDialog:
     * confirming finishes this activity through FinishAndDismissListener, going back only
     * dismisses the dialog.
     */
    private void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomAlertDialog);
        LayoutInflater inflater = this.getLayoutInflater();
        // Inflated without a parent because the dialog builder supplies the container.
        @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.alertdialog, null);
        dialogView.setBackgroundResource(android.R.color.transparent);
        builder.setView(dialogView);

        TextView dialogTitle = dialogView.findViewById(R.id.dialog_title);
        dialogTitle.setText(R.string.attenzione);

        TextView dialogMessage = dialogView.findViewById(R.id.dialog_message);
        dialogMessage.setText(R.string.annullare_aggiornamento);

        TextView confirmButton = dialogView.findViewById(R.id.dialog_single_ok);
        confirmButton.setText(R.string.conferma_esci);

        TextView cancelButton = dialogView.findViewById(R.id.close_alert);
        cancelButton.setText(R.string.indietro);

        builder.setCancelable(true);

        final AlertDialog alertDialog = builder.show();
        confirmButton.setOnClickListener(new FinishAndDismissListener(this, alertDialog));
        cancelButton.setOnClickListener(new DismissDialogListener(alertDialog));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button finishes directly rather than going through onBackPressed.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }else return(super.onOptionsItemSelected(item));

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with code 9001 are forwarded; results with other codes reach just the
        // superclass.
        if (requestCode == 9001) {
            NavHostFragment fragment = ( NavHostFragment) this
                    .getSupportFragmentManager().findFragmentById(R.id.host_informazioni);
            // Looks only at direct children of the NavHostFragment, which are the destination
            // fragments, and hands the intent and result code to each that implements
            // ActivityLauncher, such as AggiungiInformazioniFragment copying the picked document.
            if(fragment.getChildFragmentManager().getFragments() != null &&
                    fragment.getChildFragmentManager().getFragments().size()>INITIAL_VALUE) {
                for (Fragment f : fragment.getChildFragmentManager().getFragments()) {
                    if (f instanceof ActivityLauncher) {
                        ((ActivityLauncher) f).startIntent(data, resultCode);
                    }
                }
            }
        }
    }

    /**
     * Required by ActivityLauncher; the activity handles nothing here and relies on the forwarding
     * in onActivityResult.
     */
    @Override
    public void startIntent(Intent data, int resultCode) {

    }
}
