package app.listeners;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import it.daldetec.inailapp.MainActivity;
import it.daldetec.inailapp.R;
import it.daldetec.inailapp.dto.aggiornamento.AggiornamentoResponse;

import java.util.Objects;

import o.d_2;
import o.f_2;
import o.y;

/**
 * Shows an update dialog that cannot be dismissed when the server build number exceeds 175.
 */
public class UpdateCheckCallback implements f_2<AggiornamentoResponse> {
    public final MainActivity activity;

    public UpdateCheckCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(d_2<AggiornamentoResponse> call, y<AggiornamentoResponse> response) {
        BaseAuthActivity host = this.activity;
        Objects.requireNonNull(host);
        host.hideProgress();
        // Progress is hidden on every path; when response.a() is false nothing else happens.
        if (!response.a()) {
            return;
        }
        String androidBuildNumber = response.b.getAndroidBuildNumber();
        String linkGooglePlayStore = response.b.getLinkGooglePlayStore();
        String message = response.b.getErrorMessage();
        String title = response.b.getErrorTitle();
        Objects.requireNonNull(activity);
        // Only values above 175 show the dialog: 176 shows it, 175 does not. The value must parse
        // as an int, or parseInt throws NumberFormatException.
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
            // Not cancelable, and the close button is hidden, so the update button is the only way
            // out.
            alert.setCancelable(false);
            AlertDialog dialog = alert.show();
            // Set after show() because the listener needs the dialog instance that show() returns.
            okButton.setOnClickListener(new OpenLinkListener(activity, linkGooglePlayStore, dialog));
            TextView closeButton = contentView.findViewById(R.id.close_alert);
            closeButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void b(d_2<AggiornamentoResponse> call, Throwable e) {
        e.getMessage();
        BaseAuthActivity host = this.activity;
        Objects.requireNonNull(host);
        host.hideProgress();
    }
}
