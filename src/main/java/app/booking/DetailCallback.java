/*
 * Retrofit callback that sends the outcome of a request-detail call through
 * MelbelorViewModel.handleResponseText, which fills errorMessage and detailText. Success passes
 * the literal "true" with the returned request id; an unsuccessful status passes the error body
 * text with a null id.
 */
package app.booking;

import java.io.IOException;

import app.appointments.dto.response.RequestDetailWrapperDto;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailCallback implements Callback<RequestDetailWrapperDto> {

    public final MelbelorViewModel viewModel;

    public DetailCallback(MelbelorViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<RequestDetailWrapperDto> call, Response<RequestDetailWrapperDto> response) {
        RequestDetailWrapperDto result;

        if (response.isSuccessful()) {
            result = response.body();
            // "true" contains no "message", so handleResponseText takes its plain branch:
            // detailText gets the request id and errorMessage gets "true".
            MelbelorViewModel.handleResponseText(viewModel, "true", result.getRequest().getRequestId());

        } else {
            try {
                // An error body such as {"message":"Slot taken"} sets errorMessage to Slot taken;
                // any other body is published as it is, with detailText set to null.
                MelbelorViewModel.handleResponseText(viewModel, response.errorBody().string(), null);

            } catch (IOException e) { }
        }
    }

    @Override
    public void onFailure(Call<RequestDetailWrapperDto> call, Throwable t) {
        MelbelorViewModel.showNetworkError(viewModel, call, t);
    }
}
