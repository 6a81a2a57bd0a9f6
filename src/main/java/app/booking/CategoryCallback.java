/*
 * Retrofit callback that publishes the teams of a TeamListDto to MelbelorViewModel.categories. A
 * non-2xx status and an empty team list both raise the generic error dialog, so observers of
 * categories get only non-empty lists from here; a transport failure raises the network error
 * dialog.
 */
package app.booking;

import app.appointments.dto.response.TeamListDto;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryCallback implements Callback<TeamListDto> {

    public final MelbelorViewModel viewModel;

    public CategoryCallback(MelbelorViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<TeamListDto> call, Response<TeamListDto> response) {
        if (response.isSuccessful() && response.body().getTeams().size() > 0) {
            viewModel.categories.setValue(response.body().getTeams());
        } else {
            MelbelorViewModel.showError(viewModel, call, null);
        }
    }

    @Override
    public void onFailure(Call<TeamListDto> call, Throwable t) {
        MelbelorViewModel.showNetworkError(viewModel, call, t);
    }
}
