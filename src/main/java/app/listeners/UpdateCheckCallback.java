/*
 * Retrofit callback for the update check made from MainActivity. Progress is hidden on every
 * response and on failure, and an unsuccessful response stops there. A successful body supplies a
 * build number, a store link, a title and a message. When the build number is above 175, a
 * non-cancelable dialog offers the update through OpenLinkListener, with its close button hidden.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import it.daldetec.inailapp.MainActivity;
import it.daldetec.inailapp.R;
import it.daldetec.inailapp.dto.aggiornamento.AggiornamentoResponse;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateCheckCallback implements Callback<AggiornamentoResponse> {
    public final MainActivity activity;

    public UpdateCheckCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<AggiornamentoResponse> call, Response<AggiornamentoResponse> response) {
        BaseAuthActivity host = this.activity;
        Objects.requireNonNull(host);
        host.hideProgress();
        if (!response.isSuccessful()) {
            return;
        }
        String androidBuildNumber = response.body().getAndroidBuildNumber();
        String linkGooglePlayStore = response.body().getLinkGooglePlayStore();
        String message = response.body().getErrorMessage();
        String title = response.body().getErrorTitle();
        Objects.requireNonNull(activity);
        // Example: "176" shows the dialog while "175" does not; a null or non-numeric value makes
        // parseInt throw NumberFormatException.
        if (175 < Integer.parseInt(androidBuildNumber)) {
            AlertDialog.Builder alert = new AlertDialog.Builder(activity, R.style.CustomAlertDialog);
            View contentView = activity.getLayoutInflater().inflate(R.layout.alertdialog, null);
            contentView.setBackgroundResource(android.R.color.transparent);
            alert.setView(contentView);
            TextView titleView = contentView.findViewById(R.id.dialog_title);
            titleView.setText(title);
            TextView messageView = contentView.findViewById(R.id.dialog_message);
            messageView.setText(message);
            TextView okButton = contentView.findViewById(R.id.dialog_single_ok);
            okButton.setText("Aggiorna");
            // With the dialog not cancelable and the close button gone, back presses and outside
            // taps do not close it.
            alert.setCancelable(false);
            AlertDialog dialog = alert.show();
            // The listener is set after show() because it receives the dialog instance that show()
            // creates.
            okButton.setOnClickListener(new OpenLinkListener(activity, linkGooglePlayStore, dialog));
            TextView closeButton = contentView.findViewById(R.id.close_alert);
            closeButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<AggiornamentoResponse> call, Throwable e) {
        e.getMessage();
        BaseAuthActivity host = this.activity;
        Objects.requireNonNull(host);
        host.hideProgress();
    }
}
