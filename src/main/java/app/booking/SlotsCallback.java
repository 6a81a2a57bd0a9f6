/*
 * Publishes the DataDto dates of a successful DateListDto reply on slotList. HTTP error statuses
 * and transport failures go to errorState through the shared helpers and leave slotList unchanged.
 */
package app.booking;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.appointments.dto.response.DateListDto;

public class SlotsCallback implements Callback<DateListDto> {

    public final BookingViewModel viewModel;

    public SlotsCallback(BookingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<DateListDto> call, Response<DateListDto> response) {

        if (response.isSuccessful()) {
            DateListDto dates = response.body();
            // The dates list is stored as received, without copying.
            this.viewModel.slotList.setValue(dates.getDates());

        } else {
            BookingViewModel.notifyError(viewModel, call, null);
        }
    }

    @Override
    public void onFailure(Call<DateListDto> call, Throwable t) {
        BookingViewModel.notifyNetworkError(viewModel, call, t);
    }
}
