/*
 * Records the end of one file upload. Both onResponse and onFailure add filePath to the fragment's
 * shared pendingNames. The callback whose addition makes that list as long as files opens
 * InviaInformazioniActivity. Transport failures also add the path to attachedNames, while HTTP
 * error responses do not.
 */
package app.ui.listener;

import android.content.Intent;

import it.daldetec.inailapp.ui.richiesteinformazioni.InviaInformazioniActivity;
import it.daldetec.inailapp.ui.richiesteinformazioni.RiepilogoFragment;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONObject;

public class UploadFileCallback implements Callback<JSONObject> {

    public final RiepilogoFragment fragment;
    public final String filePath;
    public final List files;

    public UploadFileCallback(RiepilogoFragment fragment, String filePath, List files){
        this.fragment=fragment;
        this.filePath=filePath;
        this.files=files;
    }

    @Override
    public void onResponse(Call<JSONObject> call, final Response<JSONObject> response) {
        if (response.isSuccessful()) {
            response.body().toString();
        } else {
            try {
                // An unread error body is closed to release the underlying connection; problems
                // while closing are ignored.
                response.errorBody().close();
            } catch (Exception e) {
                // ignored
            }
        }
        fragment.pendingNames.add(filePath);

        // With three files, only the third completion, in whatever order they arrive, sees size 3
        // and starts the activity.
        if (fragment.pendingNames.size() == files.size()) {
            Intent i = new Intent(fragment.getActivity(), InviaInformazioniActivity.class);

            fragment.startActivity(i);
        }
    }

    @Override
    public void onFailure(Call<JSONObject> call, Throwable t) {
        fragment.pendingNames.add(filePath);
        fragment.attachedNames.add(filePath);

        if (fragment.pendingNames.size() == files.size()) {
            Intent i = new Intent(fragment.getActivity(), InviaInformazioniActivity.class);
            fragment.startActivity(i);
        }
    }
}
