package app.booking;

import app.ui.melbelor.dto.response.DataListDto;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactCallback implements Callback<DataListDto> {

    public final MelbelorViewModel viewModel;

    public ContactCallback(MelbelorViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<DataListDto> call, Response<DataListDto> response) {
        // Any successful response is published as-is, even an empty list; only a failed status
        // shows the error dialog.
        if (response.isSuccessful()) {
            viewModel.contacts.setValue(response.body().getData());
        } else {
            MelbelorViewModel.showError(viewModel, call, null);
        }
    }

    @Override
    public void onFailure(Call<DataListDto> call, Throwable t) {
        MelbelorViewModel.showNetworkError(viewModel, call, t);
    }
}
