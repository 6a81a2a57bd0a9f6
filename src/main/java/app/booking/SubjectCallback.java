/*
 * Retrofit callback that publishes the delivery-mode values of a SiteDto, as KeyValueDto entries,
 * to MelbelorViewModel.appointments. An unsuccessful status or an empty value list shows the
 * generic error dialog, and a transport failure shows the network error dialog.
 */
package app.booking;

import app.appointments.dto.response.SiteDto;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubjectCallback implements Callback<SiteDto> {

    public final MelbelorViewModel viewModel;

    public SubjectCallback(MelbelorViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<SiteDto> call, Response<SiteDto> response) {
        if (response.isSuccessful() && response.body().getDeliveryMode().getValues().size() > 0) {
            viewModel.appointments.setValue(response.body().getDeliveryMode().getValues());
        } else {
            MelbelorViewModel.showError(viewModel, call, null);
        }
    }

    @Override
    public void onFailure(Call<SiteDto> call, Throwable t) {
            MelbelorViewModel.showNetworkError(viewModel, call, t);
    }

}
