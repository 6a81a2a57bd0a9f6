/*
 * Lets the user type a site code by hand, capped at five characters, and checks it against the
 * "sede" extra of the host activity's intent when confirm is pressed. If the code matches, or no
 * expected code exists, one of two things happens. When the fragment arguments hold more than one
 * entry and "prenotazione" is true, a systems lookup is started for the typed code. Otherwise
 * SelezionaServizioActivity is opened with the code. A mismatch shows a dialog that cannot be
 * cancelled. handleResult and showNetworkErrorDialog take the original Call and Callback so that a
 * failed request can be re-sent from a dialog.
 */
package it.daldetec.inailapp;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.listeners.BaseAuthActivity;
import app.listeners.ManualInputTextWatcher;
import app.listeners.SedeCheckCallback;
import app.network.api.CloudApiManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

import it.daldetec.inailapp.dto.telleRa.Sistema;
import it.daldetec.inailapp.ui.tellera.SelezionaServizioActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QRCodeManualInputFragment extends Fragment {
public static final int NO_CODE = 0;

@BindView(R.id.qrManualCodiceSede_til)
public TextInputLayout codiceSedeTil;
@BindView(R.id.confermaQRManualeButton)
public Button confirmButton;
@BindView(R.id.qrManualCodiceSede)
public EditText codiceSede;

/**
 * Expected code, set in onCreate from the activity intent; confirmCode compares the typed text
 * with it.
 */
public String sedeCode;
/**
 * Copy of getArguments taken in onViewCreated; confirmCode reads the booking flags from it, so it
 * relies on onViewCreated having run.
 */
public Bundle arguments;

public QRCodeManualInputFragment() {
  // Required empty public constructor
}

@Override
public void onViewCreated(View view, Bundle savedInstanceState) {
  super.onViewCreated(view, savedInstanceState);

  arguments = this.getArguments();
  // limito il codice sede a 5 caratteri
  codiceSede.setFilters(new InputFilter[] { new InputFilter.LengthFilter(5)});

  // The click handling is wrapped so that b_2.f(action) runs in finally even when confirmCode
  // throws.
  confirmButton.setOnClickListener(v -> {
    // tracciamento dell'evento di click
    b_2.c_2 action = b_2.c_2.Clicked;
    a_2.e(v);
    try {
      confirmCode();
    } finally {
      b_2.f(action);
    }
  });
  // Added after the length filter, so typed text reaching the watcher is at most five characters
  // long.
  codiceSede.addTextChangedListener(new ManualInputTextWatcher(this));
}

@Override
public void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  if (getArguments() != null) {
    String mParam1 = getArguments().getString("param1");
    String mParam2 = getArguments().getString("param2");
  }

  // sedeCode comes from the activity intent, not from the fragment arguments. Without a booking the
  // extra is absent, it stays null, and confirmCode takes any typed code.
  final Intent intent = requireActivity().getIntent();
  if (intent != null) {
    this.sedeCode = intent.getStringExtra("sede");
  }
}

@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container,
  Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view =
      inflater.inflate(R.layout.fragment_qr_code_manual_input, container, false);
    // Must run before the view is returned: until binding, codiceSede, confirmButton and
    // codiceSedeTil are null, and onViewCreated uses them at once.
    ButterKnife.bind(this, view);
    codiceSedeTil.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
    return view;
}

private void confirmCode() {
  String inputText = codiceSede.getText().toString();
  // Case is ignored, so with sedeCode "AB12C" the input "ab12c" passes, while "AB12" shows the
  // error dialog.
  if(sedeCode == null || inputText.equalsIgnoreCase(sedeCode)) {
    // The scanner fragment fills the bundle with four keys when its intent has extras, giving size
    // 4 and the booking branch. An empty bundle has size 0 and goes to service selection. In the
    // booking branch, nothing happens if "prenotazione" is false.
    if(arguments.size() > 1) {
      if (this.arguments.getBoolean("prenotazione")) {
        final boolean accompagnatore = this.arguments.getBoolean("accompagnatore", false);
        final String codFisCut = this.arguments.getString("codFisCut");
        final String reservationId = this.arguments.getString("reservationId");
        final CloudApiManager instance = CloudApiManager.getInstance(getContext());
        // The request uses the stored bearer token and the typed text. sedeCode is not sent.
        final Call<Sistema> serviceCall = instance.apcitService.getSystems(instance.getBearerToken(), inputText);

        // The host is cast to BaseAuthActivity, so this fragment must live in one. Progress is
        // shown before the call is enqueued, and the callback receives the typed code and the
        // booking details.
        BaseAuthActivity activity = (BaseAuthActivity) getActivity();
        activity.showProgress();
        serviceCall.enqueue(new SedeCheckCallback(this, inputText, accompagnatore, codFisCut, reservationId));

      }

    } else {
      // Outside the booking flow, the typed code goes to service selection with onSiteCodeScanned
      // set to true.
      final Intent intent = new Intent(getContext(), SelezionaServizioActivity.class);
      Bundle extras = new Bundle();
      extras.putString("codiceSede", inputText);
      extras.putBoolean("onSiteCodeScanned", true);
      intent.putExtras(extras);
      getContext().startActivity(intent);
    }

  } else {
    showErrorDialog("Errore Codice", "Il codice inserito è errato");
  }
}

/**
 * Inflates R.layout.alertdialog, hides the close control and turns off cancelling, so the
 * relabelled single button, which only dismisses, is the one way out.
 */
public final void showErrorDialog(final String title, final String text) {
  final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomAlertDialog);
    final LayoutInflater inflater = getLayoutInflater();

    final View view = inflater.inflate(R.layout.alertdialog, null);
    view.setBackgroundResource(android.R.color.transparent);
    builder.setView(view);

    final TextView dialogTitle = view.findViewById(R.id.dialog_title);
    dialogTitle.setText(title);

    final TextView dialogText = view.findViewById(R.id.dialog_message);
    dialogText.setText(text);

    final TextView closeAlert = view.findViewById(R.id.close_alert);
    closeAlert.setVisibility(View.GONE);

    builder.setCancelable(false);
    // show() is called before the button listener is set because the listener closes over the
    // AlertDialog that show() returns.
    final AlertDialog dialog = builder.show();

    TextView singleConfirmButton = view.findViewById(R.id.dialog_single_ok);
    singleConfirmButton.setText("Indietro");
    singleConfirmButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            b_2.c_2 action = b_2.c_2.Clicked;
            a_2.e(v);
            try {
                dialog.dismiss();
            } finally {
                b_2.f(action);
            }
        }
    });
}

/**
 * The main button dismisses the dialog, shows progress and enqueues a clone of the call with the
 * same callback, because a Retrofit Call that has already been executed cannot be enqueued again.
 * The close control dismisses and calls onBackPressed. This dialog is not made non-cancelable,
 * unlike the other two.
 */
public void showNetworkErrorDialog(final Call responseCall, final Callback callback) {
  final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomAlertDialog);
  final LayoutInflater inflater = getLayoutInflater();

  final View view = inflater.inflate(R.layout.alertdialog, null);
  view.setBackgroundResource(android.R.color.transparent);
  builder.setView(view);

  TextView dialogTitle = view.findViewById(R.id.dialog_title);
  dialogTitle.setText(R.string.error_net_title);

  TextView dialogText = view.findViewById(R.id.dialog_message);
  dialogText.setText(R.string.error_net_text);

  final AlertDialog dialog = builder.show();

  TextView singleConfirmButton = view.findViewById(R.id.dialog_single_ok);
  singleConfirmButton.setText(getString(R.string.error_net_button));
  singleConfirmButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        b_2.c_2 action = b_2.c_2.Clicked;
        a_2.e(v);
        try {
          dialog.dismiss();

          BaseAuthActivity activity = (BaseAuthActivity) getActivity();
          activity.showProgress();
          responseCall.clone().enqueue(callback);
        } finally {
          b_2.f(action);
        }
      }
  });
  final TextView closeAlert = view.findViewById(R.id.close_alert);

  closeAlert.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        b_2.c_2 action = b_2.c_2.Clicked;
        a_2.e(v);
        try {
          dialog.dismiss();
          getActivity().onBackPressed();
        } finally {
          b_2.f(action);
        }
      }
  });
}

/**
 * Returns true and shows a retry dialog when the response is not successful, meaning its HTTP code
 * is outside 200 to 299. A 500 gives true; a 204 gives false and leaves the response to the
 * caller.
 */
public boolean handleResult(final Response response,
                            final Call responseCall, final Callback callback) {
  if(!response.isSuccessful()) {
    final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomAlertDialog);
    LayoutInflater inflater = getLayoutInflater();

    View view = inflater.inflate(R.layout.alertdialog, null);
    view.setBackgroundResource(android.R.color.transparent);
    builder.setView(view);

    TextView dialogTitle = view.findViewById(R.id.dialog_title);
    dialogTitle.setText(R.string.error_title);

    TextView dialogText = view.findViewById(R.id.dialog_message);
    dialogText.setText(R.string.error_text);

    builder.setCancelable(false);
    final AlertDialog dialog = builder.show();

    TextView singleConfirmButton = view.findViewById(R.id.dialog_single_ok);
    singleConfirmButton.setText(getString(R.string.error_button));
    singleConfirmButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          b_2.c_2 action = b_2.c_2.Clicked;
          a_2.e(v);
          try {
            // Progress is shown before the dialog is dismissed and the cloned call is re-enqueued
            // with the same callback, so the retry goes through the same handling as the first
            // attempt.
            BaseAuthActivity activity = (BaseAuthActivity) getActivity();
            activity.showProgress();
            dialog.dismiss();
            responseCall.clone().enqueue(callback);
          } finally {
            b_2.f(action);
          }
        }
    });
    TextView closeAlert = view.findViewById(R.id.close_alert);

    // Here closing only dismisses the dialog; unlike the network dialog, it does not navigate
    // back.
    closeAlert.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          b_2.c_2 action = b_2.c_2.Clicked;
          a_2.e(v);
          try {
            dialog.dismiss();
          } finally {
            b_2.f(action);
          }
        }
    });
    return true;
  }
  return false;
}

}
