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

import o.d_2;

/**
 * Holds one observable per booking list plus dialog, error and detail state; the callbacks in this
 * package write into these fields.
 */
public class MelbelorViewModel extends UploadViewModel {

    public b.q.r<List<TeamDto>> categories;
    public b.q.r<BookingResult> dialogState;
    public b.q.r<List<Sede>> sedi;
    public b.q.r<List<ServiceDto>> services;
    public b.q.r<List<KeyValueDto>> appointments;
    public b.q.r<List<DataDto>> contacts;
    public b.q.r<List<TimeSlot>> news;
    public b.q.r<String> errorMessage;
    public b.q.r<String> detailText;

    public CloudApiManager repository;

    public MelbelorViewModel(Application app, Context context) {
        super(app);
        repository = CloudApiManager.getInstance(context);
        categories = new b.q.r<>();
        dialogState = new b.q.r<>();
        sedi = new b.q.r<>();
        services = new b.q.r<>();
        appointments = new b.q.r<>();
        contacts = new b.q.r<>();
        news = new b.q.r<>();
        errorMessage = new b.q.r<>();
        detailText = new b.q.r<>();
    }

    /**
     * The failed call and its throwable travel inside the BookingResult to whoever observes
     * dialogState.
     */
    public static void showNetworkError(MelbelorViewModel viewModel, d_2 call, Throwable t) {
        BookingResult netError = new BookingResult(viewModel.context.getString(R.string.error_net_title), viewModel.context.getString(R.string.error_net_text), viewModel.context.getString(R.string.error_net_button), viewModel.context.getString(R.string.error_net_button_KO), call, t);
        viewModel.dialogState.i(netError);
    }

    /**
     * Same dialog shape with the generic error strings; the throwable slot is always null.
     */
    public static void showError(MelbelorViewModel viewModel, d_2 call, Object body) {
        BookingResult error = new BookingResult(viewModel.context.getString(R.string.error_title), viewModel.context.getString(R.string.error_text), viewModel.context.getString(R.string.error_button), viewModel.context.getString(R.string.error_button_KO), call, null);
        viewModel.dialogState.i(error);
    }

    /**
     * Text with "message" anywhere is parsed as JSON, e.g. {"message":"Slot taken"} publishes Slot
     * taken; detailText is untouched there.
     */
    public static void handleResponseText(MelbelorViewModel viewModel, String response, String data) {
        if (response.contains("message")) {
            try {
                JSONObject json = new JSONObject(response);
                viewModel.errorMessage.i(json.getString("message"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Otherwise data, possibly null, becomes the detail and the raw text the error
            // message.
            viewModel.detailText.i(data);
            viewModel.errorMessage.i(response);
        }
    }
}
