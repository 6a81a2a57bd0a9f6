package app.booking;

import app.appointments.dto.response.TeamListDto;
import o.d_2;
import o.f_2;
import o.y;

/**
 * Publishes team categories; an empty team list counts as failure and shows the generic error
 * dialog.
 */
public class CategoryCallback implements f_2<TeamListDto> {

    public final MelbelorViewModel viewModel;

    public CategoryCallback(MelbelorViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(d_2<TeamListDto> call, y<TeamListDto> response) {
        if (response.a() && response.b.getTeams().size() > 0) {
            viewModel.categories.i(response.b.getTeams());
        } else {
            MelbelorViewModel.showError(viewModel, call, null);
        }
    }

    @Override
    public void b(d_2<TeamListDto> call, Throwable t) {
        MelbelorViewModel.showNetworkError(viewModel, call, t);
    }
}
