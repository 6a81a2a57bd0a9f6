/*
 * Item-click handler for the on-behalf-of dropdown that CategorieResponseCallback fills with three
 * choices. It records the choice in onBehalf and shows or hides the extra identifier field.
 * Position 0 sets me and hides the field. Position 1 sets altri and position 2 sets azienda; both
 * show the field, each with its own hint. Any other position changes nothing.
 */
package app.error.dialog;

import android.view.View;
import android.widget.AdapterView;

import agent.okhttp.state.a_2;

import it.daldetec.inailapp.R;
import it.daldetec.inailapp.ui.inailrisponde.DaldetecRispondeStep1Fragment;

public class Step1PersonChoiceListener implements AdapterView.OnItemClickListener {
    public final DaldetecRispondeStep1Fragment fragment;

    public Step1PersonChoiceListener(DaldetecRispondeStep1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        e.d.a.b.b_2.c_2 event = e.d.a.b.b_2.c_2.ItemClicked;
        a_2.f(itemView);
        try {
            // These positions follow the order Per me, Per altri, Per azienda in the adapter built
            // by CategorieResponseCallback.
            switch (position) {
                case 0:
                    // getView must not be null here, because the field is looked up by id on every
                    // click.
                    fragment.getView().findViewById(R.id.richiesta_percontodi_til).setVisibility(View.GONE);
                    fragment.onBehalf = "me";
                    break;
                case 1:
                    fragment.onBehalf = "altri";
                    fragment.getView().findViewById(R.id.richiesta_percontodi_til).setVisibility(View.VISIBLE);
                    fragment.richiesta_percontodiTIL.setHint("Inserisci il codice fiscale");
                    break;
                case 2:
                    fragment.onBehalf = "azienda";
                    fragment.getView().findViewById(R.id.richiesta_percontodi_til).setVisibility(View.VISIBLE);
                    fragment.richiesta_percontodiTIL.setHint("Inserisci il codice ditta");
                    break;
            }
        } finally {
            e.d.a.b.b_2.f(event);
        }
    }

}
