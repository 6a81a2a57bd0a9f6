/*
 * Shows a camera code scanner with a button that switches to manual entry and carries over booking
 * details from the activity intent. onCreate asks for the camera permission when it is not yet
 * granted. onViewCreated builds the scanner over the bound view, sets it up and attaches the
 * result, error and retry listeners. onPause and onResume then call into the scanner, so they
 * depend on onViewCreated having run. When a screen reader is active, the scanner view is hidden
 * and the manual button remains.
 */
package it.daldetec.inailapp;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.listeners.BaseAuthActivity;
import app.listeners.QRCodeErrorListener;
import app.listeners.QRCodeResultHandler;
import app.listeners.QRCodeRetryListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.budiyev.android.codescanner.CodeScannerView;

import e.b.a.a.a_2;
import e.b.a.a.d_2;
import e.b.a.a.e_2;
import agent.okhttp.state.b_2;

import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * QRCodeScannerFragment fragment con camera scanner per qr code
 */
public class QRCodeScannerFragment extends Fragment {

public static final int NO_CODE = 0;

  @BindView(R.id.qrCodeScannerView)
public CodeScannerView scannerView;
@BindView(R.id.qrCodeScannerManualButton)
public Button manualButton;

/**
 * Created in onViewCreated and used by onPause and onResume.
 */
public a_2 scanner;

/** chiave dell'extra con il codice fiscale */
public String fiscalCodeKey = "codFisCut";

public QRCodeScannerFragment() {
  // Required empty public constructor
}

@Override
public void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  if (getArguments() != null) {
    String mParam1 = getArguments().getString("param1");
    String mParam2 = getArguments().getString("param2");
  }

  // Request code 101 is the one matched in onRequestPermissionsResult; if the permission is
  // already granted, no request is made.
  if(ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
    requestPermissions(new String[]{android.Manifest.permission.CAMERA}, 101);
  }
}

@Override
public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
  super.onRequestPermissionsResult(requestCode, permissions, grantResults);
  switch(requestCode) {
    case 101:
      // An empty result means the request was interrupted. In that case the permission is asked
      // for again; a denial is accepted as it is.
      if(grantResults.length == 0) {
        requestPermissions(new String[]{android.Manifest.permission.CAMERA}, 101);
      }

      break;
    default:
      break;
  }
}

@Override
public void onViewCreated(View view, Bundle savedInstanceState) {
  super.onViewCreated(view, savedInstanceState);

  // inizializzo lo scanner
  scanner = new a_2(getContext(), scannerView);

  // imposto la fotocamera (-1) e reinizializzo se lo scanner era già avviato
  synchronized (scanner.g) {
    // If the value is already -1, nothing happens. Otherwise F is captured before b() runs and
    // decides whether a(...) is called again with the view's current width and height.
    if (scanner.D != -1) {
      scanner.D = -1;
      if (scanner.z) {
        boolean previewActive = scanner.F;
        scanner.b();
        if (previewActive) {
          scanner.a(scannerView.getWidth(), scannerView.getHeight());
        }
      }
    }
  }

  // formati di codice riconosciuti
  List<com.google.zxing.BarcodeFormat> formats = a_2.a;
  synchronized (scanner.g) {
    // A null list throws here, before any scanner field has changed.
    Objects.requireNonNull(formats);
    scanner.s = formats;
    if (scanner.z) {
      e_2 holder = scanner.x;
      if (holder != null) {
        d_2 decoder = holder.b;
        // When z is set and the holder x exists, the list is also stored under POSSIBLE_FORMATS in
        // the decoder's hint map, and the map is passed to setHints again. Without z, only field s
        // changes.
        decoder.d.put(com.google.zxing.DecodeHintType.POSSIBLE_FORMATS, formats);
        decoder.a.setHints(decoder.d);
      }
    }
  }

  synchronized (scanner.g) {
    scanner.u = 2;
    if (scanner.z && scanner.B) {
      scanner.f(true);
    }
  }
  scanner.t = 2;
  scanner.e(true);
  scanner.g(false);

  // gestore del risultato della scansione
  QRCodeResultHandler resultHandler = new QRCodeResultHandler(this);
  synchronized (scanner.g) {
    // The handler is stored in field v and, when z is set and x exists, also in holder.b.f, so
    // both references point to the same handler.
    scanner.v = resultHandler;
    if (scanner.z) {
      e_2 holder = scanner.x;
      if (holder != null) {
        holder.b.f = resultHandler;
      }
    }
  }
  scanner.w = new QRCodeErrorListener(this);

  // retry scan click
  scannerView.setOnClickListener(new QRCodeRetryListener(this));
  manualButton.setOnClickListener(v -> {
    // tracciamento dell'evento di click
    b_2.c_2 action = b_2.c_2.Clicked;
    // This e call goes to e.d.a.b.a_2, a different class from the imported a_2 used for the
    // scanner, hence the full name.
    e.d.a.b.a_2.e(v);
    try {
      this.openManualInput(v);
    } finally {
      b_2.f(action);
    }
  });
}

@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container,
  Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.fragment_qr_code_scanner, container, false);
    ButterKnife.bind(this, view);
    // gestisco il caso di un talkback con la scansione del qr code
    AccessibilityManager am = (AccessibilityManager) requireActivity().getSystemService(Context.ACCESSIBILITY_SERVICE);
    // Does the device have an active screen reader?
    boolean isScreenReaderActive = am.isEnabled() && am.isTouchExplorationEnabled();
    if(isScreenReaderActive) {
      // se sta attivo reader disabilito la vista scanner
      scannerView.setVisibility(View.GONE);
    }

    return view;
}

@Override
public void onPause() {
  scanner.b();
  super.onPause();
}

@Override
public void onResume() {
  super.onResume();
  scanner.i();
}

/**
 * Copies four booking entries from the activity intent into a new bundle. With extras present, all
 * four keys are written, with defaults false or null, giving size 4 and the manual fragment's
 * booking branch. Without extras, the bundle stays empty at size 0.
 */
private void openManualInput(final View view) {
  final Intent intent = requireActivity().getIntent();

  Bundle b = new Bundle();
  final Bundle extras = intent.getExtras();
  if(extras != null) {
    b.putBoolean("prenotazione", intent.getBooleanExtra("prenotazione", false));
    b.putString(fiscalCodeKey, intent.getStringExtra(fiscalCodeKey));
    b.putBoolean("accompagnatore", intent.getBooleanExtra("accompagnatore", false));
    b.putString("reservationId", intent.getStringExtra("reservationId"));
  }

  NavController nav = Navigation.findNavController(view);
  nav.navigate(R.id.action_QRCodeScannerFragment_to_QRCodeManualInputFragment, b, null);
}

/**
 * Same behaviour as the manual fragment's network dialog: the main button re-enqueues a clone of
 * the call after showing progress, and the close control dismisses and goes back.
 */
public void showNetworkErrorDialog(final Call responseCall, final Callback callback) {
  final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomAlertDialog);
  LayoutInflater inflater = getLayoutInflater();

  View view = inflater.inflate(R.layout.alertdialog, null);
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
      e.d.a.b.a_2.e(v);
      try {
        dialog.dismiss();
        final BaseAuthActivity activity = (BaseAuthActivity)getActivity();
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
      e.d.a.b.a_2.e(v);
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
 * Returns true for a response outside 200 to 299 and shows a non-cancelable retry dialog. Unlike
 * the manual fragment's version, closing this one also calls onBackPressed.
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
        e.d.a.b.a_2.e(v);
        try {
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

    closeAlert.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        b_2.c_2 action = b_2.c_2.Clicked;
        e.d.a.b.a_2.e(v);
        try {
          dialog.dismiss();
          getActivity().onBackPressed();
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
