/*
 * Lets a host fragment attach files. pickFile enforces the count and size limits and either shows
 * a non-cancelable error dialog or launches a file chooser with request code 9001, whose result
 * reaches the host's activity. addFileRow shows each picked file as a row with a type icon and a
 * decimal size label. The row's delete button shrinks selectedFiles and totalSize and restores the
 * empty-state buttons once the list is empty. openInputStream and isVirtualFile read content URIs
 * through the activity's ContentResolver, and every string, view and dialog call goes through the
 * wrapped fragment.
 */
package app.ui.upload;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import it.daldetec.inailapp.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UploadFragment extends Fragment {
    /**
     * Running total of the selected files' sizes in bytes. pickFile compares it with 10 MiB, and
     * deleting a row lowers it by file.length().
     */
    public Double totalSize = 0.0;
    /**
     * Absolute paths of the selected files. A row's delete button removes its own file's path, and
     * pickFile refuses another pick once four paths are held.
     */
    public List<String> selectedFiles = new ArrayList<>();
    public Fragment fragment;
    /**
     * A helper that is never attached: strings, context, activity work and dialogs all go through
     * fragment, which must be attached.
     */
    public UploadFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * numeroDocumenti is checked apart from selectedFiles, so a count of 5 or more blocks picking
     * even when the list is empty.
     */
    public void pickFile(int numeroDocumenti) {
        try {
            // 10 * 1024.0 * 1024 is 10,485,760 bytes, so a totalSize of exactly that already
            // blocks, as do four held paths.
            if (numeroDocumenti >= 5 || totalSize >= 10 * 1024.0 * 1024 || selectedFiles.size() >= 4) {
                // Validazione numero file ecc...
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity(), R.style.CustomAlertDialog);
                View customLayout = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.alertdialog, null);
                customLayout.setBackgroundResource(android.R.color.transparent);
                builder.setView(customLayout);
                TextView title = customLayout.findViewById(R.id.dialog_title);
                title.setText(R.string.error_invio_file_title);
                TextView dialogMessage = customLayout.findViewById(R.id.dialog_message);
                dialogMessage.setText(R.string.daldetec_risponde_step3_limite_files_raggiunto);
                TextView okButton = customLayout.findViewById(R.id.dialog_single_ok);
                okButton.setText(R.string.error_invio_file_button);
                // Back presses and outside taps don't close the dialog; only the OK text and the
                // close view dismiss it.
                builder.setCancelable(false);
                AlertDialog dialog = builder.show();
                // The listeners go on views of the inflated layout after show(), and those same
                // view objects are shown in the dialog.
                okButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        e.d.a.b.b_2.c_2 clickEvent = e.d.a.b.b_2.c_2.Clicked;
                        e.d.a.b.a_2.e(v);
                        try {
                            dialog.dismiss();
                            e.d.a.b.b_2.f(clickEvent);
                        } catch (Throwable t) {
                            e.d.a.b.b_2.f(clickEvent);
                            throw t;
                        }
                    }
                });
                TextView close = customLayout.findViewById(R.id.close_alert);
                close.setOnClickListener(new DismissClickListener(dialog));
            } else {
                openFileChooser();
            }
        } catch (Exception e) {
            // Any exception, whether from building the dialog or from openFileChooser, falls back
            // to a plain chooser for every type. It uses the same request code 9001, so the result
            // arrives through the same path.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            Intent intentPicker = Intent.createChooser(intent, fragment.getString(R.string.daldetec_risponde_step3_scegli_file));
            fragment.getActivity().startActivityForResult(intentPicker, 9001);
        }
    }

    public final void openFileChooser() {
        ComponentActivity activity = fragment.getActivity();

        List<Intent> cameraIntents = new ArrayList<Intent>();
        Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
        contentSelectionIntent.setType("*/*");
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        File photoFile = null;
        try {
            // If creating the temporary JPEG throws, photoFile stays null and no output URI is
            // set.
            photoFile = createImageFile();
        } catch (IOException ex) {
            // Error occurred while creating the File
        }
        // Continue only if the File was successfully created
        if (photoFile != null) {
            // The authority must match a FileProvider declared in the manifest, or getUriForFile
            // throws IllegalArgumentException.
            Uri photoURI = FileProvider.getUriForFile(fragment.getContext(),
                    "it.daldetec.inailapp.fileProvider",
                    photoFile);
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        }

        cameraIntents.add(contentSelectionIntent);

        Intent chooserIntent;

        // A list of one intent is launched as is. With more, the last is wrapped in a chooser and
        // the rest are offered as EXTRA_INITIAL_INTENTS.
        if (cameraIntents.size() == 1) {
            chooserIntent = (Intent) cameraIntents.get(0);
        } else {
            Intent intentPicker = (Intent) cameraIntents.get(cameraIntents.size() - 1);
            cameraIntents.remove(intentPicker);
            intentPicker = Intent.createChooser(intentPicker, fragment.getString(R.string.daldetec_risponde_step3_scegli_file));
            intentPicker.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[cameraIntents.size()]));
            chooserIntent = intentPicker;
        }
        // Started on the activity rather than this helper, so the result for code 9001 goes to
        // that activity's onActivityResult.
        activity.startActivityForResult(chooserIntent, 9001);
    }

    public final File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";
        // getExternalFilesDir returns null when external storage is unavailable, and
        // createTempFile then falls back to the system temp directory.
        File storageDir = fragment.getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        String mCurrentPhotoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * v is the root holding the row container and the btn_grande, btn_piccolo and btn_avanti
     * views. addFileRow itself changes neither selectedFiles nor totalSize; only the row's delete
     * listener does.
     */
    public void addFileRow(File file, View v) {
        LinearLayout container = v.findViewById(R.id.contenitore_files);
        container.setVisibility(View.VISIBLE);
        View fileView = fragment.getLayoutInflater().inflate(R.layout.inailrisponde_file, null, false);

        // Later checks override earlier ones: pdf, then doc/docx, then image suffixes. The
        // lower-cased name is matched on its ending with no dot, so "Report.DOCX" gets the doc
        // icon and "notes.txt" keeps bg_blue_rounded_2.
        int imageRes = file.getName().toLowerCase().endsWith("pdf") ? R.drawable.ic_icona_pdf : R.drawable.bg_blue_rounded_2;
        imageRes = file.getName().toLowerCase().endsWith("doc") || file.getName().toLowerCase().endsWith("docx") ? R.drawable.ic_icona_doc : imageRes;
        imageRes = file.getName().toLowerCase().endsWith("jpg") || file.getName().toLowerCase().endsWith("png") || file.getName().toLowerCase().endsWith("jpeg") || file.getName().toLowerCase().endsWith("gif") ? R.drawable.ic_icona_immagine : imageRes;

        ImageView imageView = fileView.findViewById(R.id.file_icon);
        imageView.setImageDrawable(fragment.getActivity().getDrawable(imageRes));
        TextView nomeFile = fileView.findViewById(R.id.file_name);
        nomeFile.setText(file.getName());
        TextView dimensioneFile = fileView.findViewById(R.id.file_size);

        dimensioneFile.setText(formatFileSize(file.length()));
        View.OnClickListener defaultListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                e.d.a.b.b_2.c_2 clickEvent = e.d.a.b.b_2.c_2.Clicked;
                e.d.a.b.a_2.e(view);
                try {
                    selectedFiles.remove(file.getAbsolutePath());
                    container.removeView(fileView);
                    // Subtracts the length in bytes: 2,500,000 bytes lowers totalSize by
                    // 2500000.0.
                    totalSize -= (double) file.length();
                    // Once the last file is removed, the large button returns and btn_avanti is
                    // dimmed to half opacity and made unclickable.
                    if (selectedFiles.isEmpty()) {
                        v.findViewById(R.id.btn_grande).setVisibility(View.VISIBLE);
                        v.findViewById(R.id.btn_piccolo).setVisibility(View.GONE);
                        v.findViewById(R.id.btn_avanti).setAlpha((float) 0.5);
                        v.findViewById(R.id.btn_avanti).setClickable(false);
                    }
                    // b_2.f receives the event both here and before a caught Throwable is
                    // rethrown.
                    e.d.a.b.b_2.f(clickEvent);
                } catch (Throwable t) {
                    e.d.a.b.b_2.f(clickEvent);
                    throw t;
                }
            }
        };
        fileView.findViewById(R.id.file_delete).setOnClickListener(defaultListener);
        container.addView(fileView);
        // Any row present swaps the large button for the small one.
        v.findViewById(R.id.btn_grande).setVisibility(View.GONE);
        v.findViewById(R.id.btn_piccolo).setVisibility(View.VISIBLE);
    }

    /**
     * A null fileSize throws NullPointerException when it is unboxed.
     */
    public String formatFileSize(Long fileSize) {
        // Units are decimal, 1000 and not 1024. For example, 2,500,000 bytes is 2.5 and prints
        // "2.50 MB", while exactly 1,000,000 is 1.0, which is not above 1, so it falls through and
        // prints "1000.00 KB".
        Double sizeInMb = fileSize / (1000.0) / (1000.0);
        if (sizeInMb.floatValue() > 1f) {
            return BigDecimal.valueOf(sizeInMb)
                    .setScale(2, RoundingMode.HALF_UP)
                    + " MB";
        }
        Double sizeInKb = (fileSize / 1000.0);
        // Every positive size passes this test: 500 bytes prints "0.50 KB" and 1 byte rounds to
        // "0.00 KB". Only zero reaches the last line, which prints "0.0 Bytes".
        if (sizeInKb.floatValue() > 0f) {
            return BigDecimal.valueOf(sizeInKb)
                    .setScale(2, RoundingMode.HALF_UP)
                    + " KB";
        }
        return sizeInKb + " Bytes";
    }

    /**
     * Returns null when the provider lists no stream types or opening fails; otherwise the caller
     * owns the stream and must close it.
     */
    public InputStream openInputStream(Uri uri) {
        InputStream stream;
        ContentResolver resolver = fragment.getActivity().getContentResolver();
        String[] types = resolver.getStreamTypes(uri, "*/*");
        if (types == null) {
            return null;
        }
        AssetFileDescriptor fd = null;
        // The flag is set only after the stream exists, so the finally block closes the descriptor
        // just on failure paths.
        boolean opened = false;
        try {
            fd = resolver.openTypedAssetFileDescriptor(uri, types[0], null);
            stream = fd.createInputStream();
            opened = true;
        } catch (IOException e) {
            return null;
        } finally {
            // The returned stream reads from the descriptor, so it is only closed on failure
            if (!opened && fd != null) {
                try {
                    fd.close();
                } catch (IOException e) {
                }
            }
        }
        return stream;
    }

    public boolean isVirtualFile(Uri uri) {
        // URIs that aren't document URIs are never reported as virtual.
        if (!DocumentsContract.isDocumentUri(fragment.getContext(), uri)) {
            return false;
        }
        Cursor cursor = fragment.getActivity().getContentResolver().query(
                uri,
                new String[]{DocumentsContract.Document.COLUMN_FLAGS},
                null, null, null);
        // With no row returned, flags stays 0 and the URI counts as not virtual.
        int flags = 0;
        if (cursor.moveToFirst()) {
            flags = cursor.getInt(0);
        }
        cursor.close();
        // The virtual flag is tested as one bit, so other flags set alongside it don't matter.
        return (flags & DocumentsContract.Document.FLAG_VIRTUAL_DOCUMENT) != 0;
    }

    public void showPhotoError() {
        // Routes the photo error string through the same info dialog.
        showInfoDialog(fragment.getString(R.string.daldetec_risponde_step3_errore_foto));
    }


    /**
     * Uses the infodialog layout with the same title and button text as the limit dialog in
     * pickFile, plus a message from the caller. Because it isn't cancelable, only the OK button's
     * listener dismisses it here.
     */
    public void showInfoDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext(), R.style.CustomAlertDialog);
        View customLayout = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.infodialog, null);
        customLayout.setBackgroundResource(android.R.color.transparent);
        builder.setView(customLayout);
        TextView title = customLayout.findViewById(R.id.dialog_title);
        title.setText(R.string.error_invio_file_title);
        TextView dialogMessage = customLayout.findViewById(R.id.dialog_message);
        dialogMessage.setText(message);
        Button okButton = customLayout.findViewById(R.id.dialog_single_ok);
        okButton.setText(R.string.error_invio_file_button);
        builder.setCancelable(false);
        AlertDialog dialog = builder.show();

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same pattern as DismissClickListener: b_2.f runs whether dismiss returns or
                // throws.
                e.d.a.b.b_2.c_2 clickEvent = e.d.a.b.b_2.c_2.Clicked;
                e.d.a.b.a_2.e(v);
                try {
                    dialog.dismiss();
                    e.d.a.b.b_2.f(clickEvent);
                } catch (Throwable t) {
                    e.d.a.b.b_2.f(clickEvent);
                    throw t;
                }
            }
        });
    }
}
