/*
 * Forwards a selected item label to ChildRadioGroupAccordionView.
 */
package app.rehab.nav.view;

import it.daldetec.inailapp.ui.riabilitazioneamputati.expandable.ChildRadioGroupAccordionView;
import it.daldetec.inailapp.ui.riabilitazioneamputati.interfaces.ItemClickListener;

public final class ChildRadioGroupClickForwarder implements ItemClickListener {
    public final ChildRadioGroupAccordionView view;

    public ChildRadioGroupClickForwarder(ChildRadioGroupAccordionView view) {
        this.view = view;
    }

    @Override
    public final void onClick(String string) {
        ChildRadioGroupAccordionView childRadioGroupAccordionView = this.view;
        // post queues onItemSelected on the RecyclerView's UI-thread message queue, so it runs
        // after the current check callback returns rather than inside it.
        childRadioGroupAccordionView.mRecyclerView.post(() -> childRadioGroupAccordionView.onItemSelected(string));
    }
}
