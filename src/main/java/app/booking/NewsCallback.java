package app.booking;

import app.appointments.dto.response.ScheduleListDto;
import o.d_2;
import o.f_2;
import o.y;

public class NewsCallback implements f_2<ScheduleListDto> {

    public final MelbelorViewModel viewModel;

    public NewsCallback(MelbelorViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(d_2<ScheduleListDto> call, y<ScheduleListDto> response) {
        // Schedules go into news; an empty list is published, not treated as failure.
        if (response.a()) {
            viewModel.news.i(response.b.getSchedules());
        } else {
            MelbelorViewModel.showError(viewModel, call, null);
        }
    }

    @Override
    public void b(d_2<ScheduleListDto> call, Throwable t) {
        MelbelorViewModel.showNetworkError(viewModel, call, t);
    }
}
