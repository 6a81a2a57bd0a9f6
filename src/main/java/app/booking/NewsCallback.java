/*
 * Retrofit callback that publishes the schedules of a ScheduleListDto to MelbelorViewModel.news on
 * any successful response, empty lists included. An unsuccessful status shows the generic error
 * dialog and a transport failure shows the network error dialog.
 */
package app.booking;

import app.appointments.dto.response.ScheduleListDto;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsCallback implements Callback<ScheduleListDto> {

    public final MelbelorViewModel viewModel;

    public NewsCallback(MelbelorViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<ScheduleListDto> call, Response<ScheduleListDto> response) {
        if (response.isSuccessful()) {
            viewModel.news.setValue(response.body().getSchedules());
        } else {
            MelbelorViewModel.showError(viewModel, call, null);
        }
    }

    @Override
    public void onFailure(Call<ScheduleListDto> call, Throwable t) {
        MelbelorViewModel.showNetworkError(viewModel, call, t);
    }
}
