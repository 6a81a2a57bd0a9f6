/*
 * Fragment base whose showNetworkError builds the app's custom network-error dialog and binds two
 * anonymous click handlers to it. The OK button retries the failed request with the same callback.
 * The close view dismisses the dialog and goes back. Both handlers capture dialog, call and
 * callback from the enclosing method and wrap their work between a_2.e(v) and b_2.f in finally.
 * The fragment must be attached to a BaseAuthActivity host, since the retry casts getActivity to
 * it.
 */
package app.tellera.listener;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.listeners.BaseAuthActivity;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

import it.daldetec.inailapp.R;

import retrofit2.Call;
import retrofit2.Callback;

public class NetworkErrorFragment extends Fragment {
    public void showNetworkError(Call call, Callback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomAlertDialog);
        // Inflating with a null parent drops the root element's layout_ attributes.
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
        // show creates and displays the dialog in one step, and the handlers are attached
        // afterwards because they need this instance.
        final AlertDialog dialog = builder.show();

        // Retry: dismiss the dialog, show progress, then run call.clone().enqueue with the same callback,
        // which is expected to hide progress.
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                a_2.e(v);
                try {
                    dialog.dismiss();
                    ((BaseAuthActivity) getActivity()).showProgress();
                    call.clone().enqueue(callback);
                } finally {
                    b_2.f(b_2.c_2.Clicked);
                }
            }
        });

        final TextView close = (TextView) view.findViewById(R.id.close_alert);
        // The dialog stays cancelable, so the back key closes it without running this handler or
        // its back navigation.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                a_2.e(v);
                try {
                    dialog.dismiss();
                    getActivity().onBackPressed();
                } finally {
                    b_2.f(b_2.c_2.Clicked);
                }
            }
        });
    }
}
