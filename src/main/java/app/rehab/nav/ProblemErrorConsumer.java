/*
 * Turns a JSON error body into a dialog on RiabilitazioneAmputatiHomeActivity. The JSONObject is
 * rendered back to text and mapped onto ProblemModel with Jackson. Its detail is then shown under
 * the error_title heading with a close button. AssetDetailCallback passes it the body of each
 * non-2xx reply.
 */
package app.rehab.nav;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import it.daldetec.inailapp.R;
import it.daldetec.inailapp.ui.riabilitazioneamputati.RiabilitazioneAmputatiHomeActivity;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.ProblemModel;

import android.util.Log;

import java.util.function.Consumer;

import org.json.JSONObject;

/**
 * Raw Consumer, so accept receives Object. Any argument other than a JSONObject throws
 * ClassCastException before the try is entered.
 */
public final class ProblemErrorConsumer implements Consumer {
    public final RiabilitazioneAmputatiHomeActivity activity;
    @Override
    public final void accept(Object obj) {
        JSONObject json = (JSONObject) obj;
        try {
            // Only JsonProcessingException from the mapping is caught; a runtime failure from the
            // dialog call propagates to the caller.
            final ObjectMapper mapper = new ObjectMapper(null, null, null);
            final ProblemModel error = mapper.readValue(json.toString(), ProblemModel.class);
            activity.showActionDialog(activity.getString(R.string.error_title), error.getDetail(),
                    true, activity.getString(R.string.btn_chiudi), null
            );
            error.getDetailLog();
        } catch (final JsonProcessingException expt) {
            // an error body that cannot be parsed is logged and shown as the generic error
            Log.e("ProblemErrorConsumer", "Unparseable error body", expt);
            activity.showActionDialog(activity.getString(R.string.error_title), activity.getString(R.string.error_text),
                    true, activity.getString(R.string.btn_chiudi), null
            );
        }
    }

    public ProblemErrorConsumer(RiabilitazioneAmputatiHomeActivity activity) {
        this.activity = activity;
    }
}
