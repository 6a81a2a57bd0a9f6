/*
 * When an item is picked from the modality dropdown, infoRemoto is shown only if the field's text
 * equals "Da remoto" ignoring case, and hidden otherwise. The work runs between a_2.f and b_2.f,
 * with b_2.f in finally.
 */
package app.melbelor.appuntamento;

import android.view.View;
import android.widget.AdapterView;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

public final class RemoteModeItemClickListener implements AdapterView.OnItemClickListener {
    public final AppointmentStep2Fragment fragment;

    public RemoteModeItemClickListener(AppointmentStep2Fragment appointmentStep2Fragment) {
        this.fragment = appointmentStep2Fragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        AppointmentStep2Fragment appointmentStep2Fragment = this.fragment;
        b_2.c_2 clickEvent = b_2.c_2.ItemClicked;
        a_2.f(view);
        try {
            // 8 and 0 are the values of View.GONE and View.VISIBLE.
            int visibility = 8;
            if ("Da remoto".equalsIgnoreCase(appointmentStep2Fragment.binding.modalita.getText().toString())) {
                visibility = 0;
            }
            appointmentStep2Fragment.binding.infoRemoto.setVisibility(visibility);
        } finally {
            b_2.f(clickEvent);
        }
    }
}
