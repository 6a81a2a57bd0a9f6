package app.booking;

import app.appointments.dto.UserServicesDto;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Publishes services for each user service type.
 */
public class ServiceListCallback implements Callback<UserServicesDto> {

    public final MelbelorViewModel viewModel;

    public ServiceListCallback(MelbelorViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<UserServicesDto> call, Response<UserServicesDto> response) {
        // Only the first service type decides success: if its list is empty, the error dialog
        // shows even when later types have services.
        if (response.isSuccessful() && !response.body().getUserServiceTypes().isEmpty()
                && response.body().getUserServiceTypes().get(0).getServices().size() > 0) {
            UserServicesDto body = response.body();
            // each service type publishes its own list of services
            for (int i = 0; i < body.getUserServiceTypes().size(); i++) {
                viewModel.services.setValue(body.getUserServiceTypes().get(i).getServices());
            }
        } else {
            MelbelorViewModel.showError(viewModel, call, null);
        }
    }

    @Override
    public void onFailure(Call<UserServicesDto> call, Throwable t) {
            MelbelorViewModel.showNetworkError(viewModel, call, t);
    }
}
