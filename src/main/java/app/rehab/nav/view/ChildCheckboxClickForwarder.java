/*
 * Forwards a selected item label to ChildCheckboxAccordionView.
 */
package app.rehab.nav.view;

import it.daldetec.inailapp.ui.riabilitazioneamputati.expandable.ChildCheckboxAccordionView;
import it.daldetec.inailapp.ui.riabilitazioneamputati.interfaces.ItemClickListener;

public final class ChildCheckboxClickForwarder implements ItemClickListener {
    public final ChildCheckboxAccordionView view;

    public ChildCheckboxClickForwarder(ChildCheckboxAccordionView view) {
        this.view = view;
    }

    @Override
    public final void onClick(String string) {
        ChildCheckboxAccordionView childCheckboxAccordionView = this.view;
        // post queues onItemSelected on the RecyclerView's UI-thread message queue, so it runs
        // after the current click callback returns rather than inside it.
        childCheckboxAccordionView.mRecyclerView.post(() -> childCheckboxAccordionView.onItemSelected(string));
    }
}
