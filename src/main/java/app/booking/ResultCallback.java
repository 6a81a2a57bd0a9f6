/*
 * Reports the outcome of a call whose body is ignored by setting loading: true after a success
 * status and false after an error status. Only a transport failure reaches errorState, through
 * notifyNetworkError; HTTP error statuses do not.
 */
package app.booking;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import okhttp3.ResponseBody;

public class ResultCallback implements Callback<ResponseBody> {

    public final BookingViewModel viewModel;

    public ResultCallback(BookingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

        if (response.isSuccessful()) {
            viewModel.loading.setValue(true);
        } else {
            viewModel.loading.setValue(false);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        BookingViewModel.notifyNetworkError(viewModel, call, t);
    }
}
