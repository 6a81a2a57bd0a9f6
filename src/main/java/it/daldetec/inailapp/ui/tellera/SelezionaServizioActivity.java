/*
 * Shows the service-selection screen and turns server replies into a modal dialog. The fragment
 * reads and writes the public fields: ready, valid, the selected schedule, service and radio, and
 * savedState. showResult parses a Retrofit reply into managedMessage, messageId and message, or
 * takes null to mean that no service is selected. Managed messages get one button that
 * handleDialogAction routes by messageId. Unmanaged replies get generic error text, plus listeners
 * that receive the original call and callback.
 */
package it.daldetec.inailapp.ui.tellera;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.listeners.BaseAuthActivity;
import app.tellera.listener.ConfirmDismissClickListener;
import app.tellera.listener.ErrorDismissClickListener;

import it.daldetec.inailapp.MainActivity;
import it.daldetec.inailapp.R;

import java.io.IOException;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class SelezionaServizioActivity extends BaseAuthActivity {

	//TODO gestire variabile statica
	public final static int defaultCode = 0;
	/**
	 * Set true by the fragment whenever it enables its confirm button, and read back when the
	 * fragment view is rebuilt so the button comes back enabled.
	 */
	public boolean ready;
	/**
	 * Returned by isValid; the fragment submits nothing while it is false, and the constructor
	 * starts it false.
	 */
	public Boolean valid;
	public String schedulationId;
	public String serviceName;
	public String serviceId;
	/**
	 * Form input map that the fragment publishes in saveState and reads back in onCreateView to
	 * refill its fields.
	 */
	public HashMap savedState;
	public RadioButton selectedRadio;
	public Boolean managedMessage;
	public JSONObject response = null;
	/**
	 * Filled by showResult from the reply; handleDialogAction branches on it.
	 */
	public Integer messageId;
	public String message;

	public SelezionaServizioActivity() {
		managedMessage = false;
		messageId = 500;
		message = null;
		ready = false;
		valid = false;
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_seleziona_servizio;
	}
	@Override
	public void onInit(Bundle savedInstanceState) {
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	/**
	 * Runs when the main dialog button is pressed in the managed branch. Ids 1007, 1009 and 2005
	 * restart at MainActivity, ids 1008, 1013 and 2034 dismiss and go back one screen, and any
	 * other id only dismisses.
	 */
	private void handleDialogAction(TextView alertButton, AlertDialog alertDialog) {
		if (messageId == 1007 || messageId == 1009 || messageId == 2005) {
			alertButton.setText("Torna alla home");
			Intent t = new Intent(this, MainActivity.class);
			finishSuper();
			// finishAffinity closes this activity and the ones below it in the task, so
			// MainActivity starts without the booking screens behind it.
			finishAffinity();
			startActivity(t);
		}
		else if ((messageId == 1008 || messageId == 1013 || messageId == 2034))
		{
			alertDialog.dismiss();
			onBackPressed();
			return;
		}
		// Also reached for the home ids, so the dialog is dismissed after MainActivity has been
		// started.
		alertDialog.dismiss();
	}

	/**
	 * Builds a non-cancelable dialog. call and callback only reach the confirm listener of the
	 * generic error dialog, and redirect only reaches its dismiss listener.
	 */
	public void showResult(Response result, Call call, Callback callback, boolean redirect) {
		if(result != null) {
			try {
				// The body is used when present, otherwise the error body. If parsing fails, the
				// reply is shown as an unmanaged error.
				response = result.body() != null ? new JSONObject(result.body().toString()) : new JSONObject(result.errorBody().string());
				// managedMessage arrives as a string, and Boolean.valueOf gives true only for
				// "true" in any letter case. A missing key throws JSONException, which makes the
				// reply an unmanaged 500 while message keeps its previous value.
				managedMessage = Boolean.valueOf(response.getString("managedMessage"));
				messageId = response.getInt("messageId");
				message = response.getString("message");
			} catch (JSONException | IOException e) {
				e.printStackTrace();
				managedMessage = false;
				messageId = 500;
			}
		}
		else {
			// The fragment passes null when the phone is valid but no service is selected.
			message = "Il servizio non è stato selezionato";
			messageId = 1000;
			managedMessage = true;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(SelezionaServizioActivity.this, R.style.CustomAlertDialog);
		View customLayout = getLayoutInflater().inflate(R.layout.alertdialog, null);
		customLayout.setBackgroundResource(android.R.color.transparent);
		builder.setView(customLayout);

		TextView title = customLayout.findViewById(R.id.dialog_title);
		TextView dialog_text = customLayout.findViewById(R.id.dialog_message);
		TextView dialog_single_ok = customLayout.findViewById(R.id.dialog_single_ok);
		TextView alertButton = customLayout.findViewById(R.id.close_alert);
		alertButton.setText("Riprova");
		alertButton.setBackgroundTintList(getResources().getColorStateList(R.color.colorBgBlue));
		alertButton.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));

		dialog_single_ok.setVisibility(View.GONE);
		View.OnClickListener dismiss;

		if(managedMessage) {
			title.setText("Attenzione!");
			// Without the message view, the state falls back to the no-service values, so the
			// button keeps the Riprova label.
			if (dialog_text != null) {
				dialog_text.setText(message);
			} 
			else {
				message = "Il servizio non è stato selezionato";
				messageId = 1000;
			}
			builder.setCancelable(false);
			// show is called before the listener is built because the listener needs the
			// AlertDialog instance.
			AlertDialog alertDialog = builder.show();

			if (messageId == 1007 || messageId == 1009 || messageId == 2005) {
				alertButton.setText("Torna alla home");
			}
			dismiss = v -> {
				handleDialogAction(alertButton, alertDialog);
			};
		}
		else {
			title.setText(R.string.error_title);
			dialog_text.setText(R.string.error_text);
			dialog_single_ok.setText(getString(R.string.error_button));

			builder.setCancelable(false);
			AlertDialog alertDialog = builder.show();
			// The confirm button gets the original call and callback, and the main button gets an
			// ErrorDismissClickListener that carries redirect.
			dialog_single_ok.setOnClickListener(new ConfirmDismissClickListener(SelezionaServizioActivity.this, alertDialog, call, callback));
			dismiss = new ErrorDismissClickListener(this, redirect, alertDialog);
		}
		alertButton.setOnClickListener(dismiss);
		return;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// The up arrow enabled in onInit closes this screen.
		if (id == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	public boolean isValid() {
		return this.valid;
	}
}
