package app.listeners;

import android.content.Intent;

import it.daldetec.inailapp.dto.primoaccesso.ControlliPortale;
import it.daldetec.inailapp.ui.flussoprimoaccesso.activity.PrimoAccessoFlussoActivity;

import o.d_2;
import o.f_2;
import o.y;

public class PortalChecksCallback implements f_2<ControlliPortale> {
    public final BaseAuthActivity host;

    public PortalChecksCallback(BaseAuthActivity host) {
        this.host = host;
    }

    @Override
    public void a(d_2<ControlliPortale> call, y<ControlliPortale> response) {
        // Hidden first, so every path clears the progress indicator, including the error branch.
        host.hideProgress();
        if (response.a()) {
            // The first-access flow opens only when isAttivo() is false; otherwise nothing else
            // happens.
            if (!response.b.isAttivo()) {
                Intent intent = new Intent(host, PrimoAccessoFlussoActivity.class);
                intent.putExtra("main", true);
                host.startActivity(intent);
            }
        } else {
            host.validateOrShowError(response);
        }
    }

    @Override
    public void b(d_2<ControlliPortale> call, Throwable t) {
        host.hideProgress();
        host.showNetworkError();
    }
}
