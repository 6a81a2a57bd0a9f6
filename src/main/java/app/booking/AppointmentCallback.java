/*
 * Retrofit callback for a call that returns a TeamsLinkDto. On a successful response it publishes
 * the link string to the BookingViewModel's statusText. An unsuccessful status or a transport
 * failure is passed to that view model's static error helpers instead.
 */
package app.booking;

import app.appointments.dto.response.TeamsLinkDto;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppointmentCallback implements Callback<TeamsLinkDto> {

    public final BookingViewModel viewModel;

    public AppointmentCallback(BookingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<TeamsLinkDto> call, Response<TeamsLinkDto> response) {
        if (response.isSuccessful()) {
            viewModel.statusText.setValue(response.body().getTeamsLink());
        } else {
            BookingViewModel.notifyError(viewModel, call, null);
        }
    }

    @Override
    public void onFailure(Call<TeamsLinkDto> call, Throwable t) {
        BookingViewModel.notifyNetworkError(viewModel, call, t);
    }
}
