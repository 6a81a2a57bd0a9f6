/*
 * Turns a SiteDto reply into a list of offices. Each key/value pair of the site's delivery mode
 * becomes a CodeNamePair, key first, and the list is published on officeList. Non-success statuses
 * and transport failures set errorState through the view model's helpers and leave officeList
 * unchanged.
 */
package app.booking;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.appointments.model.CodeNamePair;
import app.appointments.dto.KeyValueDto;
import app.appointments.dto.response.SiteDto;

public class OfficesCallback implements Callback<SiteDto> {

    public final BookingViewModel viewModel;

    public OfficesCallback(BookingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<SiteDto> call, Response<SiteDto> response) {

        if (response.isSuccessful()) {
            ArrayList<CodeNamePair> offices = new ArrayList<>();

            SiteDto siteDto = response.body();

            // A missing delivery mode publishes an empty list, which replaces any earlier office
            // list.
            if (siteDto.getDeliveryMode() != null) {
                for (KeyValueDto keyValueDto : siteDto.getDeliveryMode().getValues()) {
                    offices.add(new CodeNamePair(keyValueDto.getKey(), keyValueDto.getValue()));
                }
            }
            this.viewModel.officeList.setValue(offices);

        } else {
            BookingViewModel.notifyError(viewModel, call, null);
        }
    }

    @Override
    public void onFailure(Call<SiteDto> call, Throwable t) {
        BookingViewModel.notifyNetworkError(viewModel, call, t);
    }
}
