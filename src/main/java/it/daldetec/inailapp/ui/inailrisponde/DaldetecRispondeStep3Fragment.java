/*
 * Runs the attachments step of the wizard. A picked document reaches startIntent, which starts
 * CopyFileTask to copy the content Uri into a temporary file in the app's external Documents
 * directory. onPostExecute passes that file to addFile, which checks its extension and size,
 * records its path in selectedFiles and adds a row with showFileRow. Each row's delete button
 * removes the path from selectedFiles and from the parent's stepData. getClaims hands the path
 * list to the wizard under "files". Once a row is shown, btn_piccolo replaces btn_grande; removing
 * the last row brings btn_grande back.
 */
package it.daldetec.inailapp.ui.inailrisponde;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.listeners.BaseAuthActivity;
import app.network.api.ApiUtils;
import app.ui.upload.ActivityLauncher;
import app.ui.upload.UploadFragment;
import app.error.dialog.Step3ContinueClickListener;
import app.error.dialog.Step3SendClickListener;
import app.error.dialog.RequestStepListener;

import butterknife.BindView;
import butterknife.ButterKnife;


import it.daldetec.inailapp.R;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class DaldetecRispondeStep3Fragment extends Fragment implements RequestStepListener, ActivityLauncher {

    public static final int ZERO_CODE=0;

    @BindView(R.id.btn_grande)
    public LinearLayout btn_grande;

    @BindView(R.id.btn_piccolo)
    public LinearLayout btn_piccolo;

    public DaldetecRispondeFragment parentFragment;

    /**
     * Helper built with this fragment as its ActivityLauncher; it shows the info and photo-error
     * dialogs, opens virtual files and formats file sizes.
     */
    public UploadFragment fileHelper;

    /**
     * Absolute paths of the accepted files, in the order they were added.
     */
    public ArrayList<String> selectedFiles = new ArrayList<>();

    public DaldetecRispondeStep3Fragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.inailrisponde_step_3, container, false);
        ButterKnife.bind(this,view);

        // Both branches replace selectedFiles with a new list, so paths held before the view was
        // rebuilt are dropped. Only paths in the new helper's list are restored, and each also
        // gets a row.
        this.fileHelper = new UploadFragment(this);
        List<String> selectedFiles = this.fileHelper.selectedFiles;
        if(selectedFiles != null && !selectedFiles.isEmpty()){
            this.selectedFiles = new ArrayList<>();
            for(String path : this.fileHelper.selectedFiles){
                this.selectedFiles.add(new File(path).getAbsolutePath());
                // The root view is passed in because getView() is still null while onCreateView
                // runs.
                this.showFileRow(new File(path),view);
            }
        }else{
            this.selectedFiles = new ArrayList<>();
        }

        btn_grande.setOnClickListener(new Step3SendClickListener(this));

        btn_piccolo.setOnClickListener(new Step3ContinueClickListener(this));


        return view;
    }

    @Override
    public boolean validate() {
        // Lo step non richiede validazioni
        return true;
    }

    @Override
    public String getLabel() {
        return "step4-allegati";
    }

    @Override
    public HashMap getClaims() {
        HashMap dati = new HashMap<>();
        dati.put("files",this.selectedFiles);

        return dati;
    }

    @Override
    public void attachFragment(DaldetecRispondeFragment fragment) {
        this.parentFragment = fragment;
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    public void addFile(File fileToUpload) {
        String[] extensions = {
                // Documenti
                ".zip",".dat",".txt",".p7m",".xml",".xlsx",".doc",".eml",
                // Immagini
                ".jpg",".png",".jpeg",".gif",
                // Pdf
                ".pdf"};
        // The extension runs from the last '.' to the end and must match the list exactly,
        // including case. For example, "scan.zip" gives ".zip", which is accepted, while
        // "scan.PDF" gives ".PDF" and is rejected. A null file counts as invalid and gets the
        // extension dialog.
        boolean isValid = fileToUpload != null ? Arrays.asList(extensions).contains(fileToUpload.getName().substring(fileToUpload.getName().lastIndexOf('.'))) : false;

        if (!isValid) {
            fileHelper.showInfoDialog(this.getString(R.string.daldetec_risponde_step3_errore_estensionifile));
        } else if (fileToUpload.length() > 10485760) {
            this.fileHelper.showInfoDialog(this.getString(R.string.daldetec_risponde_step3_errore_foto_spazio));
        } else {
            // The path is recorded before the row is drawn, and the row's delete button removes
            // that same absolute path.
            this.selectedFiles.add(fileToUpload.getAbsolutePath());
            this.showFileRow(fileToUpload, this.getView());
        }
    }

    public void showFileRow(File file, View rootView){
        LinearLayout container = (LinearLayout) rootView.findViewById(R.id.contenitore_files);
        container.setVisibility(View.VISIBLE);

        // Aggiungiamo il file alla grafica
        View inflatedView = getLayoutInflater().inflate(R.layout.inailrisponde_file, null, false);

        // Ricerchiamo l'icona da inserire
        int iconRes = R.drawable.bg_blue_rounded_2;
        if(file.getName().toLowerCase().endsWith("pdf")){
            iconRes = R.drawable.ic_icona_pdf;
        }
        if(file.getName().toLowerCase().endsWith("doc") || file.getName().toLowerCase().endsWith("docx")){
            iconRes = R.drawable.ic_icona_doc;
        }
        if(file.getName().toLowerCase().endsWith("jpg") || file.getName().toLowerCase().endsWith("png") || file.getName().toLowerCase().endsWith("jpeg") || file.getName().toLowerCase().endsWith("gif")){
            iconRes = R.drawable.ic_icona_immagine;
        }

        ((ImageView)inflatedView.findViewById(R.id.file_icon)).setImageDrawable(getActivity().getDrawable(iconRes));

        ((TextView)inflatedView.findViewById(R.id.file_name)).setText(file.getName());
        ((TextView)inflatedView.findViewById(R.id.file_size)).setText(this.fileHelper.formatFileSize(file.length()));

        // The click handler captures this file's row, container and root view, so each row deletes
        // only its own entry.
        inflatedView.findViewById(R.id.file_delete).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                // Tracciamento del click
                e.d.a.b.b_2.c_2 clickState = e.d.a.b.b_2.c_2.Clicked;
                e.d.a.b.a_2.e(view);
                try {
                    // Cancelliamo la selezione dai dati da inviare al controller
                    parentFragment.stepData.remove(file.getAbsolutePath());

                    // Rimuoviamo il file dai file selezionati
                    selectedFiles.remove(file.getAbsolutePath());


                    container.removeView(inflatedView);


                    // After the last attachment is removed, the large button is shown again and
                    // the small one hidden, reversing what happens when a row is added.
                    if(selectedFiles.isEmpty()){
                        rootView.findViewById(R.id.btn_grande).setVisibility(View.VISIBLE);
                        rootView.findViewById(R.id.btn_piccolo).setVisibility(View.GONE);
                    }
                } finally {
                    e.d.a.b.b_2.f(clickState);
                }
            }
        });

        container.addView(inflatedView);

        // Adding any row hides the large button and shows the small one.
        rootView.findViewById(R.id.btn_grande).setVisibility(View.GONE);
        rootView.findViewById(R.id.btn_piccolo).setVisibility(View.VISIBLE);
    }

    /**
     * Copies the picked content Uri into a temp file in the app's external Documents directory,
     * off the main thread. Any failure is reported with the photo error on the main thread.
     */
    public class CopyFileTask extends AsyncTask {

        /**
         * Set in doInBackground and read by onPostExecute on the main thread; a true value means
         * no file is passed on.
         */
        private boolean failed;

        @Override
        public Object doInBackground(Object[] uris) {
            Uri[] sources = (Uri[]) uris;
            File copied = null;

            try {
                Uri source = sources[0];
                //get file metadata
                Cursor cursor = getActivity().getContentResolver().query(source, null, null, null, null);
                String name;
                try {
                    int nameIndex = cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME);
                    cursor.moveToFirst();
                    // Del nome fornito si usa solo l'ultima parte del percorso
                    name = new File(cursor.getString(nameIndex)).getName();
                } finally {
                    // The cursor is closed even when reading the name throws; the exception then
                    // reaches the outer catch and marks the copy as failed.
                    cursor.close();
                }


                InputStream inputStream;
                if(fileHelper.isVirtualFile(source)) {
                    //virtual files are opened through the helper
                    inputStream = fileHelper.openInputStream(source);
                }else{
                    //other files are opened through the content resolver
                    try {
                        inputStream = getActivity().getContentResolver().openInputStream(source);
                    } catch (Exception e) {
                        // A stream that can't be opened leaves inputStream null, which later sets
                        // failed instead of copying.
                        inputStream = null;
                    }
                }

                File outputDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
                //create empty file with name and extension
                String mimeType = getActivity().getContentResolver().getType(source);
                // The extension comes from the MIME type, not from the name. A null MIME type
                // throws on contains, ends in the outer catch and marks failure.
                String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
                if(mimeType.contains("application/vnd.google-apps")){
                    // Per i file Google si usa l'estensione pdf
                    ext="pdf";
                }
                if(ext == null || ext.isEmpty()){
                    ext = "tmp";
                }
                // Cuts the name at the last occurrence of the extension. For example,
                // "report.pdf" with ext "pdf" gives prefix "report.", and the file becomes
                // "report.<digits>.pdf". createTempFile needs a prefix of at least 3 characters,
                // so a shorter prefix such as "a." is padded.
                int seppidx = name.lastIndexOf(ext);
                String baseName = seppidx > -1 ? name.substring(0, seppidx) : name;
                if (baseName.length() < 3) {
                    baseName = baseName + "___";
                }
                // createTempFile adds random digits between prefix and suffix, so picking the same
                // document twice gives two separate files.
                File tempFile = File.createTempFile(baseName, "." + ext, outputDir);

                if (inputStream != null) {
                    //copy input to output normally
                    ApiUtils.copyStreamToFile(inputStream, tempFile);
                    copied = tempFile;
                } else {
                    failed = true;
                }
            } catch (Exception e) {
                failed = true;
            }

            // Null is returned whenever failed is set.
            return copied;
        }

        @Override
        public void onPostExecute(Object file) {
            // Runs on the main thread. A failed copy shows the photo error; any other result
            // reaches addFile.
            ((BaseAuthActivity)getActivity()).hideProgress();
            // On success the copied file goes to addFile, which still applies the extension and
            // size checks.
            if (failed) {
                fileHelper.showPhotoError();
            } else {
                DaldetecRispondeStep3Fragment.this.addFile((File)file);
            }
        }
    }

    @Override
    public void startIntent(Intent intent, int resultCode) {

        // Receives the picker result: the second argument is compared with RESULT_OK, and any
        // other value, or a null intent, is ignored.
        if (resultCode == Activity.RESULT_OK && intent != null) {
            Uri source = null;
            try {
                source = Uri.parse(intent.getDataString());

                if(!DocumentsContract.isDocumentUri(this.getContext(), source)) {
                    fileHelper.showPhotoError();
                }

                ((BaseAuthActivity)this.getActivity()).showProgress();


                // An array is passed because doInBackground casts its arguments to Uri[] and uses
                // the first one.
                new CopyFileTask().execute(new Uri[]{source});


            } catch (Exception e) {
                // Reached if parsing the data string or starting the task throws, for example when
                // the intent carries no data string; the progress indicator is hidden and the
                // photo error shown.
                if (this.getActivity() instanceof BaseAuthActivity) {
                    ((BaseAuthActivity)this.getActivity()).hideProgress();
                }
                fileHelper.showPhotoError();
            }
        }
    }
}
