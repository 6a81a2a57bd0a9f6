/*
 * Builds the feedback dialog's view and starts loading its answer options. onCreateView inflates
 * the layout and binds its views by hand into RadioFormBinding. It then creates a
 * BookingViewModel, registers FeedbackOptionsObserver on its serviceList and enqueues the
 * feedback-values request with the bearer token. That observer later adds the radio buttons and
 * button listeners and hides the host's progress. checkedId and presenter are shared with the
 * three listeners.
 */
package app.appointments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import app.booking.BookingViewModel;
import app.booking.ServiceListCallback2;
import app.core.main.databinding.RadioFormBinding;
import app.chat.listener.ChatActionListener;
import app.network.api.CloudApiManager;

import it.daldetec.inailapp.R;

public class FeedbackDialogFragment extends androidx.fragment.app.DialogFragment {
    /**
     * Value of checkedId until FeedbackCheckListener stores a real selection, so
     * FeedbackOkListener sends 0 if it runs first.
     */
    public static final int initialCheckedId = 0;
    public RadioFormBinding binding;
    public int checkedId = initialCheckedId;
    /**
     * Receives the save and option-selected calls from the button listeners; this class does not
     * assign it, so whoever shows the dialog must set it before the user clicks.
     */
    public ChatActionListener presenter;
    public BookingViewModel viewModel;

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.dialog_feedback, viewGroup, false);
        // i holds the id of each view as it is looked up, so the exception at the end names the
        // first one that is absent; a layout without radiofeedback, for example, reports
        // R.id.radiofeedback.
        int i = R.id.dialogAnnulla;
        MaterialButton materialButton = (MaterialButton) inflate.findViewById(R.id.dialogAnnulla);
        if (materialButton != null) {
            i = R.id.dialog_container_singleButton;
            LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.dialog_container_singleButton);
            if (linearLayout != null) {
                i = R.id.dialogSingleOk;
                MaterialButton materialButton2 = (MaterialButton) inflate.findViewById(R.id.dialogSingleOk);
                if (materialButton2 != null) {
                    i = R.id.dialog_title;
                    TextView textView = (TextView) inflate.findViewById(R.id.dialog_title);
                    if (textView != null) {
                        i = R.id.obbligatorio;
                        TextView textView2 = (TextView) inflate.findViewById(R.id.obbligatorio);
                        if (textView2 != null) {
                            i = R.id.radiofeedback;
                            RadioGroup radioGroup = (RadioGroup) inflate.findViewById(R.id.radiofeedback);
                            if (radioGroup != null) {
                                this.binding = new RadioFormBinding((ScrollView) inflate, materialButton, linearLayout, materialButton2, textView, textView2, radioGroup);
                                BookingViewModel bookingViewModel = new BookingViewModel(getActivity().getApplication(), getContext());
                                this.viewModel = bookingViewModel;
                                // The observer is registered, with the fragment as lifecycle
                                // owner, before the request is enqueued, so any value set on
                                // serviceList after the request starts is delivered to it.
                                bookingViewModel.serviceList.observe(this, new FeedbackOptionsObserver(this));
                                BookingViewModel bookingViewModel2 = this.viewModel;
                                CloudApiManager cloudApiManager = bookingViewModel2.apiRepository;
                                cloudApiManager.dwpsdService.getFeedbackValues(cloudApiManager.getMelbelorBearerToken()).enqueue(new ServiceListCallback2(bookingViewModel2));
                                return this.binding.scrollView;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
