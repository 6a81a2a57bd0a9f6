package app.booking;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import l.k0;

/**
 * Reports the outcome through loading: true for a success status and false for any other. A
 * transport failure leaves loading untouched and raises the network error instead.
 */
public class ResultCallback implements Callback<k0> {

    public final BookingViewModel viewModel;

    public ResultCallback(BookingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<k0> call, Response<k0> response) {

        if (response.isSuccessful()) {
            viewModel.loading.i(true);
        } else {
            viewModel.loading.i(false);
        }
    }

    @Override
    public void onFailure(Call<k0> call, Throwable t) {
        BookingViewModel.notifyNetworkError(viewModel, call, t);
    }
}
