/*
 * Fragment base that turns network failures and unsuccessful HTTP answers into the app's custom
 * alert dialog. Both methods inflate R.layout.alertdialog, fill its title, message and button from
 * string resources, and show it. Only after builder.show() do they wire the button and the close
 * view, because the click listeners need the AlertDialog that show returns. The failed Call and
 * its Callback go to the button listener, so the request can be handled again after the dialog.
 * getActivity and getLayoutInflater are used, so the fragment must be attached when either method
 * runs.
 */
package app.error.dialog;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import it.daldetec.inailapp.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Base for fragments that show error dialogs. Subclasses must also implement RequestStepListener.
 */
public abstract class ErrorDialogFragment extends Fragment implements RequestStepListener {
    public static final int defaultCode = 0;

    /**
     * Shows the network-error dialog. This dialog stays cancelable, so the back key can close it
     * without either listener running.
     */
    public void showNetworkError(Call call, Callback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomAlertDialog);
        final View view = getLayoutInflater().inflate(R.layout.alertdialog, null);
        view.setBackgroundResource(android.R.color.transparent);
        builder.setView(view);
        final TextView title = (TextView) view.findViewById(R.id.dialog_title);
        title.setText(R.string.error_net_title);
        final TextView message = (TextView) view.findViewById(R.id.dialog_message);
        message.setText(R.string.error_net_text);
        final TextView buttonOk = (TextView) view.findViewById(R.id.dialog_single_ok);
        String dialogText = getString(R.string.error_net_button);
        buttonOk.setText(dialogText);
        final AlertDialog dialog = builder.show();

        // The OK button gets the dialog together with the failed call and its callback, while the
        // close view gets only the dialog.
        buttonOk.setOnClickListener(new TDismissAndNotifyClickListener(this, dialog, call, callback));

        final TextView close = (TextView) view.findViewById(R.id.close_alert);
        close.setOnClickListener(new TDismissClickListener(dialog));
    }

    /**
     * Returns false with no UI when the response is 2xx. Otherwise it shows the generic error
     * dialog and returns true, so a caller can write if (showErrorIfFailed(...)) return; before
     * reading the body.
     */
    public boolean showErrorIfFailed(Response response, Call call, Callback callback) {
        if (response.isSuccessful()) {
            return false;
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomAlertDialog);
            final View view = getLayoutInflater().inflate(R.layout.alertdialog, null);
            view.setBackgroundResource(android.R.color.transparent);
            builder.setView(view);
            final TextView title = (TextView) view.findViewById(R.id.dialog_title);
            title.setText(R.string.error_title);
            final TextView message = (TextView) view.findViewById(R.id.dialog_message);
            message.setText(R.string.error_text);
            final TextView buttonOk = (TextView) view.findViewById(R.id.dialog_single_ok);
            String dialogText = getString(R.string.error_button);
            buttonOk.setText(dialogText);
            // Unlike the network-error dialog, this one cannot be closed with the back key or an
            // outside touch, so it ends only through one of the two listeners below.
            builder.setCancelable(false);
            final AlertDialog dialog = builder.show();

            buttonOk.setOnClickListener(new TNavigateAndNotifyClickListener(this, dialog, call, callback));

            final TextView close = (TextView) view.findViewById(R.id.close_alert);
            close.setOnClickListener(new TDismissOnlyClickListener(dialog));

            return true;
        }
    }
}
