/*
 * Loads an office's services into SelezionaServizioFragment's list. After progress is hidden, a
 * network failure goes to showNetworkError with this callback and an HTTP error goes to the
 * activity's showResult. On success the services are checked in order: an inactive office shows
 * one warning dialog and ends the scan, while each main service becomes a row in
 * fragment.companions keyed "0", "1", … and also sets the fragment's current service fields. The
 * header, footer, adapter and button listeners are installed afterwards, whether or not any rows
 * were built.
 */
package app.tellera.listener;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import app.listeners.BaseAuthActivity;

import it.daldetec.inailapp.R;
import it.daldetec.inailapp.dto.telleRa.ListaServiziDisponibili;
import it.daldetec.inailapp.dto.telleRa.Orari;
import it.daldetec.inailapp.ui.tellera.SelezionaServizioActivity;
import it.daldetec.inailapp.ui.tellera.SelezionaServizioFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ServiceScheduleCallback implements retrofit2.Callback<Orari> {
    public final SelezionaServizioFragment fragment;

    public ServiceScheduleCallback(SelezionaServizioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(retrofit2.Call<Orari> call, Throwable e) {
        e.getMessage();
        ((BaseAuthActivity) this.fragment.getActivity()).hideProgress();
        this.fragment.showNetworkError(call, this);
    }

    @Override
    public void onResponse(retrofit2.Call<Orari> call, retrofit2.Response<Orari> response) {
        ((BaseAuthActivity) this.fragment.getActivity()).hideProgress();

        if (!response.isSuccessful()) {
            ((SelezionaServizioActivity) this.fragment.getActivity()).showResult(response, call, this, false);
        } else {
            // If getResult returns null, requireNonNull throws NullPointerException instead of an
            // empty list being shown.
            List<ListaServiziDisponibili> services = response.body().getResult();
            Objects.requireNonNull(services);
            if (!services.isEmpty()) {
                // k counts only the rows added, so keys stay contiguous when non-main services are
                // skipped; for example, services main, other, main give keys "0" and "1".
                int k = 0;
                for (int j = 0; j < services.size(); j++) {
                    // Only an explicit false counts as inactive. The check runs per service, so
                    // rows built before the inactive one remain in companions.
                    if (services.get(j).getSistema().getSede().getAttiva().equals(Boolean.FALSE)) {
                        // Inactive office: warn the user and go back when the dialog is dismissed
                        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity(),
                                R.style.CustomAlertDialog);
                        View dialogView = fragment.getLayoutInflater().inflate(R.layout.alertdialog, null);
                        dialogView.setBackgroundResource(android.R.color.transparent);
                        builder.setView(dialogView);
                        ((TextView) dialogView.findViewById(R.id.dialog_title)).setText("Attenzione!");
                        ((TextView) dialogView.findViewById(R.id.dialog_message))
                                .setText("Il codice sede inserito non \u00e8 valido");
                        TextView okButton = (TextView) dialogView.findViewById(R.id.dialog_single_ok);
                        okButton.setText("Riprova");
                        // builder.show() already displays the dialog; the listener is attached
                        // after it because it needs the dialog instance to dismiss.
                        AlertDialog dialog = builder.show();
                        // Tapping Riprova dismisses the dialog and presses back through
                        // DialogDismissClickListener.
                        okButton.setOnClickListener(new DialogDismissClickListener(fragment, dialog));
                        dialogView.findViewById(R.id.close_alert).setVisibility(View.GONE);
                        dialog.show();
                        // One dialog for the office, however many services it lists.
                        break;
                    } else if (services.get(j).getServizioPrincipale()) {
                        // Only services flagged as main become rows. The order must match
                        // ServiceListAdapter: index 0 title, 1 status, 2 hours, 3 schedulation id,
                        // 4 service id.
                        ArrayList<String> row = new ArrayList<>();
                        row.add(services.get(j).getDisplayName());

                        // These fields are overwritten for each main service, so after the loop
                        // they describe the last main service found.
                        fragment.sedeName = services.get(j).getServiceSchedulationId();
                        fragment.serviceId = String.valueOf(services.get(j).getId());
                        fragment.via = services.get(j).getSistema().getSede().getNomeFrzVia();
                        fragment.contact = services.get(j).getSistema().getSede().getNome();
                        // Without a schedule, "Chiuso" and "chiuso" fill the status and hours
                        // slots, which the adapter shows in red and uses to hide the hours views.
                        if (services.get(j).getServiceSchedulation() != null) {
                            services.get(j).getServiceSchedulation().isSpecialDays();
                            fragment.fillOpeningHours(services.get(j).getServiceSchedulation(), "", row);
                        } else {
                            row.add("Chiuso");
                            row.add("chiuso");
                        }
                        row.add(fragment.sedeName);
                        row.add(fragment.serviceId);

                        fragment.companions.put(String.valueOf(k), row);
                        k += 1;
                    }
                }
            }
            // The listeners and the adapter are set up even when the list is empty or the
            // inactive-office dialog was shown.
            fragment.checkBoxSi.setOnClickListener(new ServiceRetryClickListener(this.fragment));
            fragment.checkBoxNo.setOnClickListener(new ServiceReloadClickListener(this.fragment));

            // Header and footer are added before setAdapter, which older Android versions require.
            fragment.serviceList.addHeaderView(fragment.headerView);
            fragment.serviceList.addFooterView(fragment.footerView);
            fragment.serviceList.setHeaderDividersEnabled(false);
            fragment.serviceList.setFooterDividersEnabled(false);

            fragment.formState = new ServiceListAdapter(fragment.getActivity());
            fragment.serviceList.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);

            fragment.serviceList.setAdapter(fragment.formState);

            // items is assigned after setAdapter, and companions is shared with the adapter by
            // reference, not copied.
            fragment.formState.items = fragment.companions;
            // The confirm button hands its click to the fragment's onConfirmClick.
            fragment.bottone.setOnClickListener(view -> fragment.onConfirmClick(view));
        }
    }
}
