/*
 * Retrofit callback that publishes the sede list of an ElencoSediResponse to
 * MelbelorViewModel.sedi when the call succeeds with a non-null body. A null body or an
 * unsuccessful status shows the generic error dialog, and a transport failure shows the network
 * error dialog.
 */
package app.booking;

import it.daldetec.inailapp.dto.ElencoSediResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SedeListCallback implements Callback<ElencoSediResponse> {

    public final MelbelorViewModel viewModel;

    public SedeListCallback(MelbelorViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<ElencoSediResponse> call, Response<ElencoSediResponse> response) {

        if (response.isSuccessful() && response.body()!= null) {
            viewModel.sedi.setValue(response.body().getSedi());
        } else {
            MelbelorViewModel.showError(viewModel, call, null);
        }
    }

    @Override
    public void onFailure(Call<ElencoSediResponse> call, Throwable t) {
        MelbelorViewModel.showNetworkError(viewModel, call, t);
    }

}
