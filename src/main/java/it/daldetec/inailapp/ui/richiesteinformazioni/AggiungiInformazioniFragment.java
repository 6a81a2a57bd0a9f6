/*
 * First step of adding information: collects a message and file attachments and passes them on to
 * the summary step. A picked document arrives through startIntent and is copied on a background
 * task into a temporary file under the app's external documents directory. addFile then checks the
 * file's extension, the file count and the total size before listing it and enabling the next
 * button. savedState gathers id, nc, the message and the file list, and goToSummary sends it with
 * the navigation action and leaves the paths on the activity.
 */
package it.daldetec.inailapp.ui.richiesteinformazioni;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.OpenableColumns;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.navigation.Navigation;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;

import app.listeners.BaseAuthActivity;
import app.ui.upload.ActivityLauncher;
import app.ui.upload.UploadFragment;
import app.ui.listener.AddInfoClickListener;
import app.ui.listener.AddInfoRefreshListener;
import app.network.api.ApiUtils;

import it.daldetec.inailapp.R;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AggiungiInformazioniFragment extends Fragment implements ActivityLauncher {

    /**
     * Running byte total of accepted files, compared with the limit in addFile; in this class it
     * is only ever increased.
     */
    public Double totalSize = 0.0;
    /**
     * Absolute paths of accepted attachments; its size decides when the add buttons hide and
     * whether the next button starts enabled.
     */
    public ArrayList<String> filePaths = new ArrayList<>();
    public ArrayList<File> files = new ArrayList<>();
    public static final int INITIAL_VALUE  = 0;
    public Button nextButton;
    public String messageText;
    public boolean messageValid = true;
    /**
     * Accepted files, stored in savedState as currentfile until goToSummary replaces that entry
     * with a list rebuilt from filePaths.
     */
    public ArrayList<File> attachedFiles = new ArrayList<>();
    public LinearLayout progressBar;
    public UploadFragment attachmentHelper;
    /**
     * Arguments for the summary destination, created in onCreateView; addFile and the text watcher
     * write into it, so they rely on onCreateView having run.
     */
    public Bundle savedState;
    @BindView(R.id.btn_grande)
    public LinearLayout btn_grande_info;
    @BindView(R.id.btn_piccolo)
    public LinearLayout btn_piccolo_info;

    @BindView(R.id.input_messaggio_til)
    public TextInputLayout messaggioTIL;
    @BindView(R.id.input_messaggio)
    public EditText messaggioInput;


    @BindView(R.id.label_message)
    public RelativeLayout relativeMessage;
    /**
     * Each entry is drawn again as a row on every onResume.
     */
    public List<File> pendingFiles = new ArrayList<>();

    @Override
    public void startIntent(Intent data, int resultCode) {
        // Cancelled picks and null data are ignored. A URI that is not a document URI shows the
        // photo error, and the copy is still attempted.
        if (resultCode == Activity.RESULT_OK && data != null) {
            try {
                Uri cUri = Uri.parse(data.getDataString());
                if (!DocumentsContract.isDocumentUri(getContext(), cUri)) {
                    attachmentHelper.showPhotoError();
                }
                ((BaseAuthActivity) getActivity()).showProgress();
                new AggiungiInformazioniFragment.CopyToCacheTask().execute(cUri);
            } catch (Exception e) {
                attachmentHelper.showPhotoError();
            }
        }
    }

    /**
     * Untyped AsyncTask: doInBackground takes the URI as objects[0] and returns the copied File,
     * or null when no stream opened or any step threw; onPostExecute passes that result to
     * addFile, which rejects null.
     */
    public class CopyToCacheTask extends AsyncTask {

        @Override
        public Object doInBackground(Object[] objects) {
            File out = null;
            try {
                Uri cUri = (Uri) objects[0];
                // Queries the provider just to read DISPLAY_NAME from the first row.
                Cursor cursor = getActivity().getContentResolver()
                        .query(cUri, null, null, null, null);
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                cursor.moveToFirst();
                String filename = cursor.getString(nameIndex);
                cursor.close();

                InputStream is = null;
                // Virtual documents have no direct byte stream, so the helper opens them; for
                // others a failure from the content resolver leaves is null and nothing is copied.
                if (attachmentHelper.isVirtualFile(cUri)) {
                    is = attachmentHelper.openInputStream(cUri);
                } else {
                    try {
                        is = getActivity()
                                .getContentResolver().openInputStream(cUri);
                    } catch (Exception ignored) {
                    }
                }

                File filesDirectory = getActivity()
                        .getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);


                String type = getActivity()
                        .getContentResolver().getType(cUri);

                // The extension comes from the provider's MIME type, not the name. Types
                // containing application/vnd.google-apps are forced to pdf, and unknown types
                // become tmp, which addFile rejects.
                String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
                if (type.contains("application/vnd.google-apps")) {
                    extension = "pdf";
                }

                if (extension == null || extension.isEmpty()) {
                    extension = "tmp";
                }

                // Drops the extension text from the display name. For example, "report.pdf"
                // becomes prefix "report." and the temp file is named "report." plus random digits
                // plus ".pdf". Prefixes shorter than the three characters createTempFile requires
                // are padded.
                if (filename.lastIndexOf(extension) > -1) {
                    filename = filename.substring(0, filename.lastIndexOf(extension));
                }
                while (filename.length() < 3) {
                    filename = filename + "_";
                }

                // createTempFile puts random digits between prefix and suffix, so picking the same
                // name twice does not overwrite the earlier copy.
                File tempFile = File.createTempFile(filename, "."+extension,
                        filesDirectory);
                // Without a stream the temp file still exists but stays empty, and out stays null.
                if (is != null) {
                    ApiUtils.copyStreamToFile(is, tempFile);
                    ((BaseAuthActivity) getActivity()).hideProgress();
                    out = tempFile;
                } else {
                    ((BaseAuthActivity) getActivity()).hideProgress();
                }
            } catch (Exception e) {
                ((BaseAuthActivity) getActivity()).hideProgress();
                attachmentHelper.showPhotoError();
            }
            return out;
        }

        /**
         * Runs on the main thread, so addFile can update views.
         */
        @Override
        public void onPostExecute(Object result) {
            File file = (File) result;
            addFile(file);
        }
    }

    @SuppressLint ("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_aggiungi_informazioni, container, false);
        ButterKnife.bind(this, view);

        Bundle b = this.getActivity().getIntent().getExtras();
        boolean nuovo = b.getBoolean("nuovo");
        String id = b.getString("id");
        String nc = b.getString("nc");

        // For a new request the message section is hidden; id and nc are copied into savedState
        // below for the summary step.
        if (nuovo) {
            relativeMessage.setVisibility(View.GONE);
        }

        TextView currentStep = view.findViewById(R.id.barra).findViewById(R.id.currentStep);
        currentStep.setText("Step 1/2");
        LinearLayout rapportoAvanzamento;
        rapportoAvanzamento = view.findViewById(R.id.barra).findViewById(R.id.barra_avanzamento);
        progressBar = rapportoAvanzamento;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) progressBar.getLayoutParams();
        // A weight of 0.5 goes with the "Step 1/2" label set above.
        layoutParams.weight = (float) 0.5;
        progressBar.setLayoutParams(layoutParams);

        attachmentHelper = new UploadFragment(this);

        nextButton = view.findViewById(R.id.bottoni_info).findViewById(R.id.btn_avanti);
        Button backButton = view.findViewById(R.id.bottoni_info)
                .findViewById(R.id.btn_indietro);

        List<String> paths = ((AggiungiInformazioniActivity) getActivity()).pendingPaths;

        // First draws rows for files the helper already holds. Then, if the activity kept paths
        // from an earlier trip to the summary, that list becomes the helper's selection and is
        // drawn.
        if (attachmentHelper.selectedFiles != null && !attachmentHelper.selectedFiles.isEmpty()) {
            for (String path : attachmentHelper.selectedFiles) {
                attachmentHelper.addFileRow(new File(path), view);
            }
        }

        if (paths != null) {
            attachmentHelper.selectedFiles = ((AggiungiInformazioniActivity) getActivity()).pendingPaths;
            for (String path : attachmentHelper.selectedFiles) {
                attachmentHelper.addFileRow(new File(path), view);
            }
        }

        btn_grande_info.setOnClickListener(new AddInfoClickListener(this));
        btn_piccolo_info.setOnClickListener(new AddInfoRefreshListener(this));

        // A fresh bundle on every view creation, so an earlier message and file entries are
        // dropped until they are entered again.
        savedState = new Bundle();
        savedState.putString("id", id);
        savedState.putString("nc", nc);

        messaggioInput = view.findViewById(R.id.input_messaggio);
        // Runs after messaggioInput is looked up, because the watcher it may add reads and updates
        // that field and nextButton.
        checkMessageInput();

        nextButton.setOnClickListener(v -> AggiungiInformazioniFragment.this.goToSummary(v));

        // Next starts enabled only when at least one path was accepted, the helper has a selection
        // and the message is not empty; otherwise it is dimmed and not clickable.
        if(!filePaths.isEmpty() && ((int) attachmentHelper.selectedFiles.size())>= 1 &&
                ((int) messaggioInput.getText().toString().length())>= 1 ) {
            nextButton.setAlpha(1f);
            nextButton.setClickable(true);
            nextButton.setEnabled(true);
        }
        else {
            nextButton.setAlpha(0.5f);
            nextButton.setClickable(false);
        }

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        return view;
    }

    /**
     * Redraws the rows for pendingFiles into the current view each time the fragment resumes.
     */
    @Override public void onResume() {
        super.onResume();
        for (File f : this.pendingFiles) {
            attachmentHelper.addFileRow(f, getView());
        }
    }

    /**
     * A null file, or one whose name suffix is not listed, gets an info dialog and is not added.
     * If more than four files are already accepted, both add buttons hide and nothing is added. If
     * the new total would pass the size limit, the photo error shows. Otherwise the file's size,
     * path and row are recorded and next is enabled.
     */
    public void addFile(File file) {


        List<String> permittedExtensions = Arrays.asList(".zip",".dat",".txt",".p7m",".xml",".xlsx",".doc",".eml",".pdf",".jpg",".jpeg",".png",".gif",".pdf");

        boolean condition = false;

        if (file != null) {

            // The suffix keeps the dot: "photo.jpeg" gives ".jpeg", which is accepted, while
            // "notes.tmp" gives ".tmp", which is rejected.
            condition = !permittedExtensions.contains(file.getName().substring(file.getName().lastIndexOf('.')));
        } else {
            condition = true;
        }

        if(condition) {
            attachmentHelper.showInfoDialog(getString(R.string.daldetec_risponde_step3_errore_estensionifile));
            return;
        }

        // Example: with five paths accepted, 5 > 4, so a sixth file is not added and the add
        // buttons disappear.
        if(filePaths.size()>4) {
          btn_piccolo_info.setVisibility(View.GONE);
          btn_grande_info.setVisibility(View.GONE);
        }
        else if (totalSize + file.length() > 10_485_760) {
            attachmentHelper.showPhotoError();
        }
        else {
            totalSize += file.length();
            filePaths.add(file.getAbsolutePath());
             if(!filePaths.isEmpty()) {
                nextButton.setAlpha(1f);
                nextButton.setClickable(true);
                attachedFiles.add(file);
                savedState.putSerializable("currentfile", attachedFiles);
            }
            attachmentHelper.addFileRow(file, getView());
        }

    }

    /**
     * A watcher is attached only when the field is empty at call time, which also marks the
     * message invalid. The method returns messageValid as it stands, so a non-empty field returns
     * the current flag.
     */
    public boolean checkMessageInput(){
        if(((int) messaggioInput.getText().toString().length()) < 1) {
           messageValid = false;
           messaggioInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Next is enabled when there is text, or when the text is cleared but at
                        // least one file is accepted. Each change also stores the text under
                        // "messaggio" in savedState.
                        if (s.length() > 0) {
                            messageValid = true;
                            nextButton.setAlpha(1f);
                            nextButton.setClickable(true);
                        }
                        else if(!filePaths.isEmpty() && s.length() == 0) {
                            nextButton.setAlpha(1f);
                            nextButton.setClickable(true);
                            messageValid = true;
                        }
                        else {
                           messageValid = false;
                           nextButton.setAlpha(0.5f);
                           nextButton.setClickable(false);
                        }
                        messageText = String.valueOf(s);
                        savedState.putString("messaggio",messageText);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
        }
        return messageValid;
    }

    /**
     * Rebuilds files from filePaths so that currentfile in savedState matches the accepted paths,
     * passes the paths to the activity, and navigates to the summary with savedState as its
     * arguments.
     */
    private void goToSummary(View v) {
        files = new ArrayList<>();

        for (String path: filePaths) {
            File f = new File(path);
            files.add(f);
        }

        savedState.putSerializable("currentfile",files);

        AggiungiInformazioniActivity aggiungiInformazioniActivity = ((AggiungiInformazioniActivity) getActivity());
        aggiungiInformazioniActivity.pendingPaths = new ArrayList<>();
        // The activity now holds this fragment's own list, not a copy, so later additions here
        // also show up in pendingPaths.
        aggiungiInformazioniActivity.pendingPaths = filePaths;
        Navigation.findNavController(v).navigate(R.id.action_aggiungiInformazioniFragment_to_riepilogoFragment, savedState, null);

    }
}
