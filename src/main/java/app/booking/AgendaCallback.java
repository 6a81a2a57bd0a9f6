/*
 * Turns the ResponseStatus reply of an agenda call into a MessageBody and publishes it on the view
 * model's agenda LiveData. HTTP error statuses and transport failures go to the view model's
 * shared helpers, which set errorState instead, so agenda only ever receives successful replies.
 */
package app.booking;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.appointments.dto.MessageBody;
import app.appointments.dto.response.ResponseStatus;

public class AgendaCallback implements Callback<ResponseStatus> {

    /**
     * The view model whose LiveData fields receive the result; it is fixed for the callback's
     * whole life.
     */
    public final BookingViewModel viewModel;

    public AgendaCallback(BookingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<ResponseStatus> call, Response<ResponseStatus> response) {

        if (response.isSuccessful()) {
            ResponseStatus responseDTO = response.body();
            MessageBody messageBody = new MessageBody(
                    responseDTO.getOutcome(),
                    responseDTO.getTitle(),
                    responseDTO.getMessage());

            this.viewModel.agenda.setValue(messageBody);
        } else {
            BookingViewModel.notifyError(viewModel, call, null);
        }
    }

    @Override
    public void onFailure(Call<ResponseStatus> call, Throwable t) {
        BookingViewModel.notifyNetworkError(viewModel, call, t);
    }
}
