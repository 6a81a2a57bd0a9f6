/*
 * Shows step 2 of 2 of an information request: the message and a read-only row for each attached
 * file, all taken from the fragment arguments. The Confirm button follows one of two paths. For a
 * new ticket it opens a dialog whose send button passes the fragment to SendInfoClickListener.
 * Otherwise it posts the comment at once through CloudApiManager, and UploadAllCallback receives
 * the result. requestData is filled in onCreateView and read by submitRequest, so a submit only
 * works after the view has been created.
 */
package it.daldetec.inailapp.ui.richiesteinformazioni;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

import app.listeners.BaseAuthActivity;
import app.network.api.CloudApiManager;
import app.ui.listener.BackClickListener;
import app.ui.listener.DismissRiepilogoListener;
import app.ui.listener.SendInfoClickListener;
import app.ui.listener.UploadAllCallback;
import app.ui.upload.UploadFragment;

import it.daldetec.inailapp.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

import org.json.JSONObject;

public class RiepilogoFragment extends Fragment {
    @BindView(R.id.message)
    public TextView message;
    @BindView(R.id.file)
    public LinearLayout lin_file;


    /**
     * Step bar inside the included "barra" layout. onCreateView sets its layout weight to 1.
     */
    public LinearLayout progressBar;
    public String messageText;
    public String requestId;
    public ArrayList<File> currentFiles;

    /**
     * Raw map holding exactly two keys, caseNumber and comment. submitRequest turns it into the
     * JSON body of the addComment call.
     */
    public HashMap requestData = new HashMap();
    public static final int DEFAULT_CODE = 0;

    public List<String> pendingNames = new ArrayList<>();
    public List<String> attachedNames = new ArrayList<>();

    // Wraps the submit handler between the click start and end notifications
    public static void onSubmitClick(RiepilogoFragment fragment, View view) {
        // a_2.e runs before the try, so only a failure inside submitRequest still reaches b_2.f
        // through the finally block.
        b_2.c_2 clicked = b_2.c_2.Clicked;
        a_2.e(view);
        try {
            fragment.submitRequest();
        } finally {
            b_2.f(clicked);
        }
    }

    // Wraps the confirmation dialog handler between the click start and end notifications
    public static void onConfirmClick(RiepilogoFragment fragment, View view) {
        b_2.c_2 clicked = b_2.c_2.Clicked;
        a_2.e(view);
        try {
            fragment.showConfirmDialog();
        } finally {
            b_2.f(clicked);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_riepilogo, container, false);
        // The title belongs to the host activity's included header and not to this fragment's
        // layout. The fragment must therefore be attached, and the activity layout must contain
        // R.id.include with a title view.
        TextView title = getActivity().findViewById(R.id.include).findViewById(R.id.title);
        title.setText("Riepilogo");

        // Binding happens here, after inflation. The message and lin_file fields are null until
        // this call, so the setText and addView calls below must come after it.
        ButterKnife.bind(this, view);

        TextView currentStep = view.findViewById(R.id.barra).findViewById(R.id.currentStep);
        currentStep.setText("Step 2/2");

        progressBar = view.findViewById(R.id.barra).findViewById(R.id.barra_avanzamento);


        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) progressBar.getLayoutParams();

        params.weight = 1;
        progressBar.setLayoutParams(params);

        Button nextBtn = view.findViewById(R.id.bottoni).findViewById(R.id.btn_avanti);

        nextBtn.setText("Conferma");
        currentFiles = new ArrayList<>();


        // Without arguments, currentFiles stays the empty list created above, caseNumber stays "",
        // and the Confirm button takes the direct-submit path because nuovoTicket is false.
        Bundle argBundle = getArguments();
        String caseNumber = "";
        boolean nuovoTicket = false;

        View.OnClickListener onClickListener;

        if (argBundle != null) {
            // Replaces the empty list with the serialized list passed by the previous step. The
            // cast is unchecked.
            currentFiles = (ArrayList<File>) argBundle.getSerializable("currentfile");
            messageText =  argBundle.getString("messaggio");
            nuovoTicket = argBundle.getBoolean("nuovo");
            requestId = argBundle.getString("id");
            caseNumber = argBundle.getString("nc");
        }

        requestData.put("caseNumber", caseNumber);
        requestData.put("comment", messageText);

        message.setText(messageText);

        for (File file :
                currentFiles) {


            View tutorialBox = getLayoutInflater().inflate(R.layout.inailrisponde_file, null, false);



            // The delete control is hidden because this summary only shows files and cannot change
            // them.
            tutorialBox.findViewById(R.id.file_delete).setVisibility(View.GONE);

            // The icon checks run in order, and a later match overrides an earlier one. The name
            // is lowercased first and compared with endsWith. For example, "Scan.JPEG" becomes
            // "scan.jpeg", so it gets the image icon. "report.docx" gets the document icon.
            // "a.txt" keeps the generic icon.
            int img = file.getName().toLowerCase().endsWith("pdf") ? R.drawable.ic_icona_pdf : R.drawable.ic_icona_file_generico;

            if (file.getName().toLowerCase().endsWith("doc") || file.getName().toLowerCase().endsWith("docx"))
                img = R.drawable.ic_icona_doc;

            if (file.getName().toLowerCase().endsWith("jpg") || file.getName().toLowerCase().endsWith("png") || file.getName().toLowerCase().endsWith("jpeg"))
                img = R.drawable.ic_icona_immagine;

            // UploadFragment is created only to use formatFileSize. It is never added to a
            // fragment manager.
            UploadFragment fragment = new UploadFragment(this);
            String fileSize = fragment.formatFileSize(file.length());

            ImageView imageView = tutorialBox.findViewById(R.id.file_icon);
            imageView.setImageDrawable(getActivity().getDrawable(img));

            TextView fileName = tutorialBox.findViewById(R.id.file_name);
            fileName.setText(file.getName());

            TextView fileSizeTV = tutorialBox.findViewById(R.id.file_size);
            fileSizeTV.setText(fileSize);
            lin_file.addView(tutorialBox);
        }

        Button btnIndietro =  view.findViewById(R.id.bottoni).findViewById(R.id.btn_indietro);

        // A new ticket needs the extra confirmation dialog. An existing request sends its comment
        // at once.
        if (nuovoTicket) {
            onClickListener = v -> {
                onConfirmClick(this, v);
            };
        } else {
            onClickListener = v -> {
                onSubmitClick(this, v);
            };
        }

        nextBtn.setOnClickListener(onClickListener);
        BackClickListener backClick = new BackClickListener(this);
        btnIndietro.setOnClickListener(backClick);

        return view;
    }

    /**
     * builder.show() builds and shows the dialog in one step. The listeners are attached
     * afterwards because DismissRiepilogoListener needs the resulting AlertDialog. Because the
     * dialog is cancelable, back or an outside tap closes it without sending anything.
     */
    private void showConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.CustomAlertDialog);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.alertdialog, null);

        dialogView.setBackgroundResource(android.R.color.transparent);
        builder.setView(dialogView);

        TextView dialogTitle = dialogView.findViewById(R.id.dialog_title);
        TextView dialogMessage = dialogView.findViewById(R.id.dialog_message);
        TextView btnSend = dialogView.findViewById(R.id.dialog_single_ok);
        btnSend.setText(R.string.invia);

        TextView goBack = dialogView.findViewById(R.id.close_alert);
        goBack.setText(R.string.torna_al_riepilogo);

        dialogTitle.setText(R.string.attenzione);
        dialogMessage.setText(R.string.altre_informazioni);
        builder.setCancelable(true);

        AlertDialog alert = builder.show();


        SendInfoClickListener confirmListener = new SendInfoClickListener(this);

        DismissRiepilogoListener backToRiepilogoListener = new DismissRiepilogoListener(alert);

        btnSend.setOnClickListener(confirmListener);
        goBack.setOnClickListener(backToRiepilogoListener);

    }



    /**
     * The bearer token from the same CloudApiManager instance goes with the JSON body. The
     * progress indicator is shown before the async enqueue, and UploadAllCallback receives this
     * fragment. The host activity must be a BaseAuthActivity, or the cast fails.
     */
    private void submitRequest() {
        HashMap map = requestData;
        CloudApiManager apiManager = CloudApiManager.getInstance(getContext());
        JSONObject body = new JSONObject(map);
        body.toString();
        Call<JSONObject> callCreation = apiManager.apcitService.addComment(apiManager.getBearerToken(), body);
        ((BaseAuthActivity) getActivity()).showProgress();
        callCreation.enqueue(new UploadAllCallback(this));
    }
}
