package app.booking;

import app.appointments.dto.response.SiteDto;
import o.d_2;
import o.f_2;
import o.y;

/**
 * Publishes delivery-mode options into appointments.
 */
public class SubjectCallback implements f_2<SiteDto> {

    public final MelbelorViewModel viewModel;

    public SubjectCallback(MelbelorViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(d_2<SiteDto> call, y<SiteDto> response) {
        // An empty delivery-mode data list counts as failure and shows the generic error dialog.
        if (response.a() && response.b.getDeliveryMode().getData().size() > 0) {
            viewModel.appointments.i(response.b.getDeliveryMode().getData());
        } else {
            MelbelorViewModel.showError(viewModel, call, null);
        }
    }

    @Override
    public void b(d_2<SiteDto> call, Throwable t) {
            MelbelorViewModel.showNetworkError(viewModel, call, t);
    }

}
