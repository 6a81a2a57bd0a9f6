/*
 * Retrofit callback for the portal checks request. Progress is hidden on every outcome. A
 * successful body with isAttivo() false opens the first-access flow with the "main" extra set to
 * true, and an active result does nothing more. An HTTP error goes to validateOrShowError, and a
 * transport failure shows the network error.
 */
package app.listeners;

import android.content.Intent;

import it.daldetec.inailapp.dto.primoaccesso.ControlliPortale;
import it.daldetec.inailapp.ui.flussoprimoaccesso.activity.PrimoAccessoFlussoActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PortalChecksCallback implements Callback<ControlliPortale> {
    public final BaseAuthActivity host;

    public PortalChecksCallback(BaseAuthActivity host) {
        this.host = host;
    }

    @Override
    public void onResponse(Call<ControlliPortale> call, Response<ControlliPortale> response) {
        host.hideProgress();
        if (response.isSuccessful()) {
            if (!response.body().isAttivo()) {
                Intent intent = new Intent(host, PrimoAccessoFlussoActivity.class);
                intent.putExtra("main", true);
                host.startActivity(intent);
            }
        } else {
            host.validateOrShowError(response);
        }
    }

    @Override
    public void onFailure(Call<ControlliPortale> call, Throwable t) {
        host.hideProgress();
        host.showNetworkError();
    }
}
