package app.booking;

import app.appointments.dto.response.TeamsLinkDto;
import o.d_2;
import o.f_2;
import o.y;

/**
 * Publishes the meeting link to statusText; failed status uses the error dialog, transport
 * failures the network one.
 */
public class AppointmentCallback implements f_2<TeamsLinkDto> {

    public final BookingViewModel viewModel;

    public AppointmentCallback(BookingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(d_2<TeamsLinkDto> call, y<TeamsLinkDto> response) {
        if (response.a()) {
            viewModel.statusText.i(response.b.getTeamsLink());
        } else {
            BookingViewModel.notifyError(viewModel, call, null);
        }
    }

    @Override
    public void b(d_2<TeamsLinkDto> call, Throwable t) {
        BookingViewModel.notifyNetworkError(viewModel, call, t);
    }
}
