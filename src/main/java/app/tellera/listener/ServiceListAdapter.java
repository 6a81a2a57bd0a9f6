/*
 * Adapter for a single-choice list of services on SelezionaServizioActivity. items maps row
 * indexes as strings ("0", "1", …) to row lists holding display name, status, hours, schedulation
 * id and service id. getView fills a row from these and records the last two into titles and codes
 * by position. A tap on a row's card or on its radio button updates the one selected position,
 * unchecks the radio picked before, and copies validity, service name, schedulation id and service
 * id onto the activity.
 */
package app.tellera.listener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import agent.okhttp.state.a_2;

import it.daldetec.inailapp.R;
import it.daldetec.inailapp.ui.tellera.SelezionaServizioActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ServiceListAdapter extends BaseAdapter {
    /**
     * Stays null until the caller assigns it, and while it is null getCount returns 0.
     */
    public Map<String, List<String>> items;
    public final Context context;
    /**
     * titles and codes are filled by getView, indexed by position, so a row's ids exist here only
     * after that row has been drawn at least once.
     */
    public List<String> titles = new ArrayList<>();
    public List<String> codes = new ArrayList<>();
    /**
     * -1 means no selection. getView compares it with each position to restore the check mark on
     * recycled rows.
     */
    public int selectedPosition = -1;
    public RadioButton selectedButton;
    /**
     * The radio last passed to setSelectedRadio, kept so a different radio chosen later can
     * uncheck it.
     */
    public RadioButton checkedRadio;
    /**
     * setSelectedRadio enables this button only when it is set, enabled is true and one of the two
     * option flags is true; this class never disables it.
     */
    public Button confirmButton;
    public boolean firstOptionChecked = false;
    public boolean secondOptionChecked = false;
    public boolean enabled;
    public Boolean selected;

    public ServiceListAdapter(FragmentActivity activity) {
        new ArrayList<>();
        context = activity;
    }

    @Override
    public int getCount() {
        // Rows are counted by key, and getView looks each position up as a string key, so keys
        // must run from "0" to count-1 with no gap, or getView throws NullPointerException.
        if (items != null) {
            return items.keySet().size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // No item object is returned; row data is read from items directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    // Row click entry points, wrapped by the click instrumentation
    public static void onCardClick(ServiceListAdapter adapter, LinearLayout card, int position,
                                   LinearLayout checkLayout, View view) {
        e.d.a.b.b_2.c_2 event = e.d.a.b.b_2.c_2.Clicked;
        a_2.e(view);
        try {
            adapter.selectItem(card, position, checkLayout);
        } finally {
            e.d.a.b.b_2.f(event);
        }
    }

    /**
     * The clicked view becomes the new selectedButton, while button goes to setSelectedRadio; for
     * a radio tap both are the same view.
     */
    public static void onRadioClick(ServiceListAdapter adapter, int position, RadioButton button,
                                    LinearLayout checkLayout, View view) {
        e.d.a.b.b_2.c_2 event = e.d.a.b.b_2.c_2.Clicked;
        a_2.e(view);
        try {
            adapter.selectRadio(position, button, checkLayout, view);
        } finally {
            e.d.a.b.b_2.f(event);
        }
    }

    /**
     * Card tap: checks the card's own radio, unchecks the radio picked before if another row was
     * chosen, then records the selection. Example: with row 1 selected, tapping row 3 unchecks row
     * 1's button, sets selectedPosition to 3 and passes titles.get(3) and codes.get(3) to the
     * activity.
     */
    private void selectItem(LinearLayout card, int position, LinearLayout checkLayout) {
        RadioButton button = card.findViewById(R.id.button);
        button.setChecked(true);
        // Tapping the row that is already selected leaves its button checked.
        if (position != selectedPosition) {
            if (selectedButton != null) {
                selectedButton.setChecked(false);
            }
        }
        selectedPosition = position;
        selectedButton = button;
        selected = true;
        setSelectedRadio(button);
        TextView title = checkLayout.findViewById(R.id.title_servizio);
        ((SelezionaServizioActivity) context).valid = selected;
        ((SelezionaServizioActivity) context).serviceName = title.getText().toString();
        SelezionaServizioActivity activity = (SelezionaServizioActivity) context;
        activity.schedulationId = titles.get(selectedPosition);
        activity.serviceId = codes.get(selectedPosition);
    }

    /**
     * Radio tap: the same state changes as selectItem, except that the radio checks itself on
     * click, so it is not checked here.
     */
    private void selectRadio(int position, RadioButton button, LinearLayout checkLayout, View clicked) {
        if (position != selectedPosition) {
            if (selectedButton != null) {
                selectedButton.setChecked(false);
            }
        }
        selectedPosition = position;
        selectedButton = (RadioButton) clicked;
        selected = true;
        setSelectedRadio(button);
        TextView title = checkLayout.findViewById(R.id.title_servizio);
        ((SelezionaServizioActivity) context).valid = selected;
        ((SelezionaServizioActivity) context).serviceName = title.getText().toString();
        SelezionaServizioActivity activity = (SelezionaServizioActivity) context;
        activity.schedulationId = titles.get(selectedPosition);
        activity.serviceId = codes.get(selectedPosition);
    }

    /**
     * Unchecks the radio checked before unless it is the same view. It then publishes the current
     * radio to the activity's selectedRadio.
     */
    public void setSelectedRadio(RadioButton radio) {
        if (checkedRadio != null && checkedRadio != radio) {
            checkedRadio.setChecked(false);
        }
        checkedRadio = radio;
        if (confirmButton != null) {
            // Example: with enabled true and firstOptionChecked true, a selection enables the
            // confirm button; with both option flags false the button is left as it is.
            if ((firstOptionChecked || secondOptionChecked) && enabled) {
                confirmButton.setEnabled(true);
            }
        }
        ((SelezionaServizioActivity) context).selectedRadio = checkedRadio;
        selected = true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row view keeps the text, visibility and check state it last had until the
        // steps below reset them.
        View rowView = convertView;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (rowView == null) {
            rowView = inflater.inflate(R.layout.sportelli_item, parent, false);
        }

        SelezionaServizioActivity activity = new SelezionaServizioActivity();

        // Positions are looked up as string keys, and requireNonNull throws NullPointerException
        // for a missing key.
        List<String> row = items.get(String.valueOf(position));
        Objects.requireNonNull(row);
        // An empty row list returns the view unfilled, with no listeners and no ids recorded for
        // that position.
        if (row.isEmpty()) {
            return rowView;
        } else {
            TextView title = rowView.findViewById(R.id.title_servizio);
            title.setText(row.get(0));

            LinearLayout card = rowView.findViewById(R.id.card);
            LinearLayout checkLayout = rowView.findViewById(R.id.linear_check);
            TextView status = rowView.findViewById(R.id.status);
            TextView hours = rowView.findViewById(R.id.orario);
            TextView hoursLabel = rowView.findViewById(R.id.or);

            // Index 1 is the status label; only "Aperto", in any case, is shown in green, and
            // anything else in red.
            status.setText(row.get(1));
            if ("Aperto".equalsIgnoreCase(row.get(1))) {
                status.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.green));
            } else {
                status.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.colorRed));
            }
            // Index 2 is the hours text, or "chiuso" to hide both hours views; a null leaves their
            // visibility as it was.
            if (row.get(2) != null) {
                if (!Objects.equals(row.get(2), "chiuso")) {
                    hoursLabel.setVisibility(View.VISIBLE);
                    hours.setVisibility(View.VISIBLE);
                    hours.setText(row.get(2));
                } else if (Objects.equals(row.get(2), "chiuso")) {
                    hoursLabel.setVisibility(View.GONE);
                    hours.setVisibility(View.GONE);
                }
            }

            // Pads both lists with nulls so set(position) works when rows are drawn out of order;
            // for example, drawing position 4 first grows each list to five entries.
            while (titles.size() <= position) {
                titles.add(null);
            }
            while (codes.size() <= position) {
                codes.add(null);
            }
            // Indexes 3 and 4 hold the schedulation id and the service id, read back by position
            // when a row is selected.
            titles.set(position, row.get(3));
            codes.set(position, row.get(4));

            // selected is cleared on each row draw and set to true again only by a tap.
            selected = false;

            RadioButton button = rowView.findViewById(R.id.button);
            // The listeners are set on every call and replace those of the row a recycled view
            // showed before, so the captured position is always the current one.
            card.setOnClickListener(clicked -> onCardClick(this, card, position, checkLayout, clicked));
            button.setOnClickListener(clicked -> onRadioClick(this, position, button, checkLayout, clicked));
            // The check mark is restored from selectedPosition and not from the view, which a
            // recycled view would otherwise carry over.
            if (selectedPosition != position) {
                button.setChecked(false);
            } else {
                button.setChecked(true);
                // If the selected row was redrawn into a different view, selectedButton is moved
                // to that view, so a later tap on another row unchecks the visible radio.
                if (selectedButton != null) {
                    if (button != selectedButton) {
                        selectedButton = button;
                    }
                }
            }
            activity.selectedRadio = checkedRadio;

            return rowView;
        }
    }
}
