/*
 * Retrofit callback that loads the saved companion into a ConfermaAccompagnatoreFragment, hiding
 * the host activity's progress first in both outcomes. On a 2xx answer it stores the whole Root as
 * fragment.reservation and its user's companion as fragment.dataStored. It then writes the
 * companion's name, surname, fiscal code and phone into four header views.
 */
package app.tellera.listener;

import app.listeners.BaseAuthActivity;

import it.daldetec.inailapp.dto.telleRa.Root;
import it.daldetec.inailapp.ui.tellera.ConfermaAccompagnatoreFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONObject;

public class CompanionInfoCallback implements Callback<Root> {
    public final ConfermaAccompagnatoreFragment fragment;

    public CompanionInfoCallback(ConfermaAccompagnatoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<Root> call, Response<Root> response) {
        ((BaseAuthActivity) fragment.getActivity()).hideProgress();
        // A non-2xx answer only hides progress: no dialog appears, and reservation and dataStored
        // keep their previous values.
        if (response.isSuccessful()) {
            fragment.reservation = response.body();
            fragment.dataStored = fragment.reservation.getUser().getUserCompanion();
            fragment.binding.statusText.setText(fragment.dataStored.name);
            fragment.binding.subtitleText.setText(fragment.dataStored.surname);
            fragment.binding.titleText.setText(fragment.dataStored.codFis);
            fragment.binding.detailText.setText(fragment.dataStored.phoneNumber);
        }
    }

    @Override
    public void onFailure(Call<Root> call, Throwable t) {
        t.getMessage();
        ((BaseAuthActivity) fragment.getActivity()).hideProgress();
        // A transport failure opens the fragment's result dialog, passing the same call, this
        // callback and an empty JSONObject.
        fragment.showResultDialog(call, this, new JSONObject());
    }
}
