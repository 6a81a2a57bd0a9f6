/*
 * Retrofit callback that finds one sede in an ElencoSediResponse by the unit code given at
 * construction. It publishes that sede's latitude and longitude to BookingViewModel.serviceInfo as
 * a NameValuePair. An unsuccessful status or a transport failure goes to BookingViewModel's error
 * helpers.
 */
package app.booking;

import it.daldetec.inailapp.dto.ElencoSediResponse;
import it.daldetec.inailapp.dto.Sede;

import app.appointments.model.NameValuePair;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SedeDetailCallback implements Callback<ElencoSediResponse> {

    public final BookingViewModel viewModel;
    /**
     * Must be non-null, since equals is called on it; because the call is made on sedeCode, a sede
     * whose unit code is null just fails to match.
     */
    public final String sedeCode;

    public SedeDetailCallback(BookingViewModel viewModel, String sedeCode) {
        this.viewModel = viewModel;
        this.sedeCode = sedeCode;
    }

    @Override
    public void onResponse(Call<ElencoSediResponse> call, Response<ElencoSediResponse> response) {
        if (response.isSuccessful()) {
            ElencoSediResponse body = response.body();
            NameValuePair coordinates = new NameValuePair("", "");
            // publishes the coordinates of the first sede whose unit code matches
            for (Sede sede : body.getSedi()) {
                if (sedeCode.equals(sede.getContatto().getCodiceUnita())) {
                    // The pair is used as a coordinate holder: name carries the latitude and value
                    // carries the longitude, both as the result of toString.
                    coordinates.name = sede.getIndirizzo().getLatitudine().toString();
                    coordinates.value = sede.getIndirizzo().getLongitudine().toString();
                    viewModel.serviceInfo.setValue(coordinates);
                    // Only the first match is published. If no sede matches, the loop ends with
                    // nothing published and no error shown, so serviceInfo keeps its earlier
                    // value.
                    return;
                }
            }
        } else {
            BookingViewModel.notifyError(viewModel, call, null);
        }
    }

    @Override
    public void onFailure(Call<ElencoSediResponse> call, Throwable t) {
        BookingViewModel.notifyNetworkError(viewModel, call, t);
    }
}
