/*
 * Handles the response to a request whose success starts uploading every file in the fragment's
 * currentFiles under the fragment's requestId. Each upload gets its own UploadFileCallback. All of
 * these callbacks share one list of paths and the fragment's pendingNames and attachedNames, which
 * this method resets first. The last upload to finish opens InviaInformazioniActivity, and with no
 * files that activity opens at once. A network failure hides the progress indicator and shows the
 * network error.
 */
package app.ui.listener;

import android.content.Intent;
import android.net.Uri;

import app.listeners.BaseAuthActivity;
import app.network.api.CloudApiManager;

import it.daldetec.inailapp.ui.richiesteinformazioni.InviaInformazioniActivity;
import it.daldetec.inailapp.ui.richiesteinformazioni.RiepilogoFragment;

import java.io.File;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONObject;

public class UploadAllCallback implements Callback<JSONObject> {

    public final RiepilogoFragment fragment;

    public UploadAllCallback(RiepilogoFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onResponse(Call<JSONObject> call, final Response<JSONObject> response) {
            ((BaseAuthActivity) fragment.getActivity()).hideProgress();

        // An error status shows the generic error dialog; other 2xx codes stop here with the
        // progress hidden.
        if (((BaseAuthActivity) fragment.getActivity()).validateOrShowError(response)
                || response.raw().code() != 200) return;
        response.body().toString();

        String requestId= fragment.requestId;
        CloudApiManager cloudApiManager= CloudApiManager.getInstance(fragment.getContext());
        ArrayList<String> paths= new ArrayList<>();
        for(File file: fragment.currentFiles)
            paths.add(file.getAbsolutePath());
        // Fresh lists are needed before any upload is enqueued, because each UploadFileCallback
        // compares the size of pendingNames with the size of paths.
        fragment.pendingNames = new ArrayList<>();
        fragment.attachedNames = new ArrayList<>();
        if(!paths.isEmpty()) {
            ((BaseAuthActivity) fragment.getActivity()).showProgress();

            for (String path : paths) {
                Uri uri = Uri.parse(path);
                // For a plain absolute path such as "/data/a.pdf", the parsed Uri's path is the
                // same string, so the file is rebuilt from it.
                File fileToUpload = new File(uri.getPath());
                Call<JSONObject> uploadCall = (Call<JSONObject>) cloudApiManager.uploadFile(fileToUpload, requestId);
                // Every callback gets the same paths list, whose size is the number of completions
                // the group waits for.
                uploadCall.enqueue(new UploadFileCallback(fragment, path, paths));
            }
        }else {
            Intent i = new Intent(fragment.getActivity(), InviaInformazioniActivity.class);

            fragment.startActivity(i);
        }
    }

    @Override
    public void onFailure(Call<JSONObject> call, Throwable t) {
        ((BaseAuthActivity) fragment.getActivity()).hideProgress();

        ((BaseAuthActivity) fragment.getActivity()).showNetworkError();
    }
}
