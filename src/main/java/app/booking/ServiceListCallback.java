/*
 * Retrofit callback for a UserServicesDto. A response is accepted only if the call succeeded,
 * there is at least one service type and the first type has at least one service; any other
 * response shows the generic error dialog. Transport failures show the network error dialog.
 */
package app.booking;

import app.appointments.dto.ServiceDto;
import app.appointments.dto.UserServicesDto;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Publishes the services of all user service types as one list.
 */
public class ServiceListCallback implements Callback<UserServicesDto> {

    public final MelbelorViewModel viewModel;

    public ServiceListCallback(MelbelorViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<UserServicesDto> call, Response<UserServicesDto> response) {
        // Only the first type is checked for services. Types [[], [a, b]] fail this check and show
        // an error even though b exists, while [[a], []] passes and publishes [a].
        if (response.isSuccessful() && !response.body().getUserServiceTypes().isEmpty()
                && response.body().getUserServiceTypes().get(0).getServices().size() > 0) {
            UserServicesDto body = response.body();
            // the services of every type are published together, in the order of their types
            List<ServiceDto> services = new ArrayList<>();
            for (int i = 0; i < body.getUserServiceTypes().size(); i++) {
                services.addAll(body.getUserServiceTypes().get(i).getServices());
            }
            viewModel.services.setValue(services);
        } else {
            MelbelorViewModel.showError(viewModel, call, null);
        }
    }

    @Override
    public void onFailure(Call<UserServicesDto> call, Throwable t) {
            MelbelorViewModel.showNetworkError(viewModel, call, t);
    }
}
