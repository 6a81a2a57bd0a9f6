/*
 * Retrofit callback that publishes the dates of a DateListDto to MelbelorViewModel.contacts on any
 * successful response, empty lists included. Unsuccessful statuses show the generic error dialog
 * and transport failures show the network error dialog.
 */
package app.booking;

import app.appointments.dto.response.DateListDto;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactCallback implements Callback<DateListDto> {

    public final MelbelorViewModel viewModel;

    public ContactCallback(MelbelorViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<DateListDto> call, Response<DateListDto> response) {
        if (response.isSuccessful()) {
            viewModel.contacts.setValue(response.body().getDates());
        } else {
            MelbelorViewModel.showError(viewModel, call, null);
        }
    }

    @Override
    public void onFailure(Call<DateListDto> call, Throwable t) {
        MelbelorViewModel.showNetworkError(viewModel, call, t);
    }
}
