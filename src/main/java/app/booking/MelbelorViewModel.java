/*
 * View model that holds the LiveData streams the booking callbacks fill, one list stream per
 * callback, plus the shared outputs dialogState, errorMessage and detailText. Its static helpers
 * take the view model as an argument, so a callback can build an error dialog from the stored
 * context's string resources and post it to dialogState. The repository is fetched once in the
 * constructor from CloudApiManager.getInstance. Every stream is updated with setValue, which
 * LiveData accepts only on the main thread, so the callbacks that reach these helpers must run
 * there.
 */
package app.booking;

import android.app.Application;
import android.content.Context;

import app.network.api.CloudApiManager;
import app.ui.upload.UploadViewModel;
import app.appointments.dto.DataDto;
import app.appointments.dto.KeyValueDto;
import app.appointments.dto.ServiceDto;
import app.appointments.dto.TeamDto;
import app.appointments.dto.TimeSlot;
import app.appointments.model.BookingResult;
import it.daldetec.inailapp.R;
import it.daldetec.inailapp.dto.Sede;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class MelbelorViewModel extends UploadViewModel {

    public androidx.lifecycle.MutableLiveData<List<TeamDto>> categories;
    /**
     * Carries the dialog to show: a title, a text, two button labels, the call that failed and,
     * for network errors, the throwable.
     */
    public androidx.lifecycle.MutableLiveData<BookingResult> dialogState;
    public androidx.lifecycle.MutableLiveData<List<Sede>> sedi;
    public androidx.lifecycle.MutableLiveData<List<ServiceDto>> services;
    public androidx.lifecycle.MutableLiveData<List<KeyValueDto>> appointments;
    public androidx.lifecycle.MutableLiveData<List<DataDto>> contacts;
    public androidx.lifecycle.MutableLiveData<List<TimeSlot>> news;
    public androidx.lifecycle.MutableLiveData<String> errorMessage;
    public androidx.lifecycle.MutableLiveData<String> detailText;

    public CloudApiManager repository;
    /**
     * Used to resolve the error strings in showError and showNetworkError when an error arrives.
     */
    public Context context;

    public MelbelorViewModel(Application app, Context context) {
        super(app);
        repository = CloudApiManager.getInstance(context);
        this.context = context;
        categories = new androidx.lifecycle.MutableLiveData<>();
        dialogState = new androidx.lifecycle.MutableLiveData<>();
        sedi = new androidx.lifecycle.MutableLiveData<>();
        services = new androidx.lifecycle.MutableLiveData<>();
        appointments = new androidx.lifecycle.MutableLiveData<>();
        contacts = new androidx.lifecycle.MutableLiveData<>();
        news = new androidx.lifecycle.MutableLiveData<>();
        errorMessage = new androidx.lifecycle.MutableLiveData<>();
        detailText = new androidx.lifecycle.MutableLiveData<>();
    }

    /**
     * Builds the dialog from the error_net_* strings, keeps the call and the throwable in the
     * BookingResult, and posts it to dialogState.
     */
    public static void showNetworkError(MelbelorViewModel viewModel, Call call, Throwable t) {
        BookingResult netError = new BookingResult(viewModel.context.getString(R.string.error_net_title), viewModel.context.getString(R.string.error_net_text), viewModel.context.getString(R.string.error_net_button), viewModel.context.getString(R.string.error_net_button_KO), call, t);
        viewModel.dialogState.setValue(netError);
    }

    /**
     * Has the same shape as showNetworkError, but uses the error_* strings and passes null as the
     * throwable.
     */
    public static void showError(MelbelorViewModel viewModel, Call call, Object body) {
        BookingResult error = new BookingResult(viewModel.context.getString(R.string.error_title), viewModel.context.getString(R.string.error_text), viewModel.context.getString(R.string.error_button), viewModel.context.getString(R.string.error_button_KO), call, null);
        viewModel.dialogState.setValue(error);
    }

    /**
     * Text with "message" anywhere is parsed as JSON, e.g. {"message":"Slot taken"} publishes Slot
     * taken; detailText is untouched when that parse succeeds.
     */
    public static void handleResponseText(MelbelorViewModel viewModel, String response, String data) {
        // This is a plain substring test, so text such as no message also enters the JSON branch;
        // it fails to parse and falls back to the raw-text handling.
        if (response.contains("message")) {
            try {
                JSONObject json = new JSONObject(response);
                viewModel.errorMessage.setValue(json.getString("message"));
            } catch (JSONException e) {
                e.printStackTrace();
                // On a parse failure the text is handled as in the else branch: detailText gets
                // data and errorMessage gets the raw response.
                viewModel.detailText.setValue(data);
                viewModel.errorMessage.setValue(response);
            }
        } else {
            // detailText is set before errorMessage, so an observer of errorMessage already sees
            // the matching detailText.
            viewModel.detailText.setValue(data);
            viewModel.errorMessage.setValue(response);
        }
    }
}
