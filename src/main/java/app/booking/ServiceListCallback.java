package app.booking;

import app.appointments.dto.UserServicesDto;
import o.d_2;
import o.f_2;
import o.y;

/**
 * Publishes services for each user service type.
 */
public class ServiceListCallback implements f_2<UserServicesDto> {

    public final MelbelorViewModel viewModel;

    public ServiceListCallback(MelbelorViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(d_2<UserServicesDto> call, y<UserServicesDto> response) {
        // Only the first service type decides success: if its list is empty, the error dialog
        // shows even when later types have services.
        if (response.a() && response.b.getUserServiceTypes().get(0).getServices().size() > 0) {
            UserServicesDto body = response.b;
            // each service type publishes its own list of services
            for (int i = 0; i < body.getUserServiceTypes().size(); i++) {
                viewModel.services.i(body.getUserServiceTypes().get(i).getServices());
            }
        } else {
            MelbelorViewModel.showError(viewModel, call, null);
        }
    }

    @Override
    public void b(d_2<UserServicesDto> call, Throwable t) {
            MelbelorViewModel.showNetworkError(viewModel, call, t);
    }
}
