/*
 * Publishes the NameValueDto list of a successful reply on serviceList exactly as received, with
 * no conversion. Non-success statuses and transport failures go to errorState through the view
 * model's helpers instead.
 */
package app.booking;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.appointments.dto.response.NameValueDto;

public class ServiceListCallback2 implements Callback<List<NameValueDto>> {

    public final BookingViewModel viewModel;

    public ServiceListCallback2(BookingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<List<NameValueDto>> call, Response<List<NameValueDto>> response) {

        if (response.isSuccessful()) {
            List<NameValueDto> dto = response.body();

            // The reply's own list instance becomes the LiveData value, so later changes to that
            // list are what observers see.
            this.viewModel.serviceList.setValue(dto);

        } else {
            BookingViewModel.notifyError(viewModel,call, null);
        }
    }

    @Override
    public void onFailure(Call<List<NameValueDto>> call, Throwable t) {
        BookingViewModel.notifyNetworkError(viewModel,call, t);
    }
}
