/*
 * Decides from a RequestResponseDto reply whether an appointment exists and publishes the answer
 * on hasAppointment. HTTP error statuses and transport failures set errorState through the view
 * model's shared helpers and leave hasAppointment untouched.
 */
package app.booking;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.appointments.dto.response.RequestResponseDto;

public class AppointmentCallback2 implements Callback<RequestResponseDto> {

    public final BookingViewModel viewModel;

    public AppointmentCallback2(BookingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<RequestResponseDto> call, Response<RequestResponseDto> response) {
        if (response.isSuccessful()) {
            RequestResponseDto requestDto = response.body();
            // True only when the reply carries a request object; a null request publishes false.
            this.viewModel.hasAppointment.setValue(requestDto.getRequest() != null);

        } else {
            BookingViewModel.notifyError(viewModel,call, null);
        }
    }

    @Override
    public void onFailure(Call<RequestResponseDto> call, Throwable t) {
        BookingViewModel.notifyNetworkError(viewModel,call, t);
    }
}
