/*
 * Publishes the schedules of a successful ScheduleListDto reply on the view model's categories
 * LiveData. HTTP error statuses and transport failures go to errorState through the shared helpers
 * and leave categories unchanged.
 */
package app.booking;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.appointments.dto.response.ScheduleListDto;

public class ServicesCallback implements Callback<ScheduleListDto> {

    public final BookingViewModel viewModel;

    public ServicesCallback(BookingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<ScheduleListDto> call, Response<ScheduleListDto> response) {

        if (response.isSuccessful()) {
            ScheduleListDto dtos = response.body();

            // The value stored in categories is the reply's schedule list itself, not a copy.
            this.viewModel.categories.setValue(dtos.getSchedules());

        } else {
            BookingViewModel.notifyError(viewModel,call, null);
        }
    }

    @Override
    public void onFailure(Call<ScheduleListDto> call, Throwable t) {
        BookingViewModel.notifyNetworkError(viewModel,call, t);
    }
}
