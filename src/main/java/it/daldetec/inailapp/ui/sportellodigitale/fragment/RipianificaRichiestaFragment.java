/*
 * Builds the reschedule screen by hand: onCreateView finds each view, wraps the views in an
 * ExtendedFormBinding, copies the navigation arguments, and wires watchers, clicks and LiveData
 * observers before asking for the office's data. A BookingViewModel created here is the hub: every
 * network call is given a callback holding it, and the observers on its LiveData receive this
 * fragment. The user's choices live in public fields, so the listener and observers handed this
 * fragment can read and set them. A confirm tap runs isValid and calls reschedule only when the
 * modality, the date and the time are all chosen.
 */
package it.daldetec.inailapp.ui.sportellodigitale.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

import app.appointments.dto.TimeSlot;
import app.appointments.dto.request.AvailabilityQuery;
import app.appointments.dto.request.RequestWrapper;
import app.appointments.dto.response.RequestDto;
import app.booking.AppointmentCallback2;
import app.booking.BookingViewModel;
import app.booking.OfficesCallback;
import app.booking.SlotsCallback;
import app.core.main.databinding.DialogButtonsBinding;
import app.core.main.databinding.ExtendedFormBinding;
import app.melbelor.appuntamento.CalendarSetupObserver;
import app.melbelor.appuntamento.DateErrorWatcher;
import app.melbelor.appuntamento.RipianificaDateListener;
import app.melbelor.appuntamento.RipianificaDettaglioClickListener;
import app.melbelor.appuntamento.RipianificaModalitaObserver;
import app.melbelor.appuntamento.RipianificaOrariObserver;
import app.melbelor.appuntamento.RipianificaResultObserver;
import app.melbelor.appuntamento.RipianificaRichiestaArgs;
import app.melbelor.appuntamento.RipianificaSuccessObserver;
import app.melbelor.appuntamento.ServiceErrorWatcher;
import app.melbelor.appuntamento.TimeErrorWatcher;
import app.network.api.CloudApiManager;

import it.daldetec.inailapp.R;
import it.daldetec.inailapp.ui.sportellodigitale.MelbelorDettaglioActivity;

import java.util.List;

/**
 * Reschedule form: the modality is chosen from those of the request's office, then a free date
 * and a free time slot; confirming sends the request with the new times. Must be hosted by
 * MelbelorDettaglioActivity.
 */
public class RipianificaRichiestaFragment extends Fragment {

    public static final int DEFAULT_ID = 0;

    public ExtendedFormBinding binding;
    public BookingViewModel viewModel;
    /**
     * Copied from the navigation arguments in onCreateView and then used unchanged by every call.
     */
    public String idRichiesta, codiceSede, email, cellulare, servizio;
    /**
     * All four start null; isValid treats null as not chosen, and reschedule joins selectedDate
     * with the slot times.
     */
    public String selectedDate, selectedName, startTime, endTime;
    public ArrayAdapter<String> modalitaAdapter;
    public ArrayAdapter<String> orariAdapter;

    /**
     * Built with the fragment itself, so the date picker's callback can reach this instance's
     * fields.
     */
    public final DatePickerDialog.OnDateSetListener dateSetListener = new RipianificaDateListener(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns root and the framework attaches it.
        View root = inflater.inflate(R.layout.fragment_ripianifica_richiesta, container, false);
        DialogButtonsBinding buttons = DialogButtonsBinding.bind(findRequiredView(root, R.id.conferma_annulla_buttons));
        LinearLayout calendarLayout = findRequiredView(root, R.id.calendar_layout);
        AutoCompleteTextView modalita = findRequiredView(root, R.id.modalita);
        TextInputLayout modalitaTil = findRequiredView(root, R.id.modalita_til);
        TextInputEditText data = findRequiredView(root, R.id.data);
        TextInputLayout dataTil = findRequiredView(root, R.id.data_til);
        AutoCompleteTextView orario = findRequiredView(root, R.id.orario);
        TextInputLayout orarioTil = findRequiredView(root, R.id.orario_til);
        AutoCompleteTextView servizioField = findRequiredView(root, R.id.servizio);
        TextInputLayout servizioTil = findRequiredView(root, R.id.servizio_til);
        LinearLayout toolbar = findRequiredView(root, R.id.toolbar_ripianifica);
        TextInputEditText contatto = findRequiredView(root, R.id.contatto);
        TextInputLayout contattoTil = findRequiredView(root, R.id.contatto_til);
        TextView labelData = findRequiredView(root, R.id.label_data);
        TextView title = findRequiredView(root, R.id.title_ripianifica);
        View separatore = findRequiredView(root, R.id.separatore_ripianifica);
        // The cast holds only while the layout's root is a ScrollView. Later code reaches these
        // views by the binding's generic names, such as firstChoice, secondChoice, dateValue and
        // typeChoice, so the argument order decides which view each name means.
        binding = new ExtendedFormBinding((ScrollView) root, buttons, calendarLayout, modalita, modalitaTil, data,
                dataTil, orario, orarioTil, servizioField, servizioTil, toolbar, contatto, contattoTil, labelData,
                title, separatore);

        // fromBundle reads the arguments given when navigating here; the five values feed the
        // title, the read-only fields and every request.
        RipianificaRichiestaArgs args = RipianificaRichiestaArgs.fromBundle(getArguments());
        idRichiesta = args.getIdRichiesta();
        codiceSede = args.getCodiceSede();
        email = args.getEmail();
        cellulare = args.getCellulare();
        servizio = args.getServizio();

        ((MelbelorDettaglioActivity) getActivity()).getSupportActionBar().setTitle("Ripianifica appuntamento");
        title.setText(String.format("%s %s", "Ripianifica l’appuntamento", idRichiesta));
        binding.typeChoice.setText(servizio);
        // The contact field shows the email, or the phone number when the email is empty.
        binding.typeValue.setText(email.isEmpty() ? cellulare : email);

        // The dropdowns and the date can only be chosen, never typed.
        binding.firstChoice.setKeyListener(null);
        binding.secondChoice.setKeyListener(null);
        binding.dateValue.setKeyListener(null);
        binding.typeChoice.addTextChangedListener(new ServiceErrorWatcher(this));
        binding.dateValue.addTextChangedListener(new DateErrorWatcher(this));
        binding.secondChoice.addTextChangedListener(new TimeErrorWatcher(this));
        // The date field opens nothing by itself; a tap first fetches the free dates (see
        // onDateClick).
        binding.dateValue.setOnClickListener(this::onDateClick);

        binding.actionsBar.positiveBtn.setText("Conferma");
        binding.actionsBar.positiveBtn.setOnClickListener(this::onConfirmClick);
        binding.actionsBar.negativeBtn.setText("Annulla");
        binding.actionsBar.negativeBtn.setOnClickListener(new RipianificaDettaglioClickListener(this));

        // A new view model is built on each onCreateView, so its LiveData state starts fresh
        // whenever the view is recreated.
        viewModel = new BookingViewModel(getActivity().getApplication(), requireActivity());
        // Observers use the view's lifecycle, so they stop when the view is destroyed and a
        // recreated view does not stack duplicates.
        viewModel.officeList.observe(getViewLifecycleOwner(), new RipianificaModalitaObserver(this));
        viewModel.slotList.observe(getViewLifecycleOwner(), new CalendarSetupObserver(this));
        viewModel.categories.observe(getViewLifecycleOwner(), new RipianificaOrariObserver(this));
        viewModel.hasAppointment.observe(getViewLifecycleOwner(), new RipianificaSuccessObserver(this));
        viewModel.errorState.observe(getViewLifecycleOwner(), new RipianificaResultObserver(this));

        // The modalities offered are those of the request's office.
        ((MelbelorDettaglioActivity) getActivity()).showProgress();
        CloudApiManager apiManager = viewModel.apiRepository;
        // The answer arrives asynchronously; the callback is given the view model whose LiveData
        // the observers above watch.
        apiManager.dwpsdService.getOfficeByCode(apiManager.getMelbelorBearerToken(), codiceSede)
                .enqueue(new OfficesCallback(viewModel));
        return binding.rootView;
    }

    /**
     * Pads 0 to 9 with a leading zero, so 3 gives "03" and 12 gives "12".
     */
    public String padZero(int value) {
        // Any value under 10, negatives included, gets the prefix, so -5 yields 0-5.
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    /**
     * Keeps the start and end of the slot at the chosen position of the list last shown.
     */
    public static void onOrarioSelected(RipianificaRichiestaFragment fragment, List<TimeSlot> timeSlots,
                                        AdapterView<?> parent, View view, int position, long id) {
        a_2.f(view);
        try {
            // position indexes timeSlots, so the list must be the one, in the same order, that
            // backs the dropdown; a shorter list throws IndexOutOfBoundsException.
            fragment.startTime = timeSlots.get(position).getStart();
            fragment.endTime = timeSlots.get(position).getEnd();
            fragment.binding.secondNote.setError(null);
        } finally {
            // Being in finally, this call runs even if reading the slot throws.
            b_2.f(b_2.c_2.ItemClicked);
        }
    }

    private void onDateClick(View v) {
        a_2.e(v);
        try {
            // The free dates for the chosen modality arrive on slotList, which opens the picker.
            ((MelbelorDettaglioActivity) getActivity()).showProgress();
            CloudApiManager apiManager = viewModel.apiRepository;
            // The query uses codiceSede, the current selectedName and servizio, so the dates
            // offered depend on the modality chosen at tap time.
            apiManager.dwpsdService.getAvailableDates(apiManager.getMelbelorBearerToken(),
                    new AvailabilityQuery(codiceSede, selectedName, servizio)).enqueue(new SlotsCallback(viewModel));
        } finally {
            b_2.f(b_2.c_2.Clicked);
        }
    }

    private void onConfirmClick(View v) {
        a_2.e(v);
        try {
            if (isValid()) {
                reschedule();
            }
        } finally {
            b_2.f(b_2.c_2.Clicked);
        }
    }

    /**
     * Each missing choice shows its own error; the watchers clear them on the next change.
     */
    private boolean isValid() {
        // Every check runs instead of stopping at the first failure, so all missing choices are
        // flagged at once.
        boolean valid = true;
        if (selectedName == null) {
            binding.firstNote.setError(getString(R.string.modalita_error));
            valid = false;
        }
        if (selectedDate == null) {
            binding.fieldDate.setError(getString(R.string.ora_error));
            valid = false;
        }
        // The time needs both a stored slot and visible text, so a startTime left from an earlier
        // pick does not pass once the field is emptied.
        if (startTime == null || binding.secondChoice.getText().toString().isEmpty()) {
            binding.secondNote.setError(getString(R.string.orario_error));
            valid = false;
        }
        return valid;
    }

    /**
     * Sends the request with its new modality and times, built as selectedDate + "T" + slot time
     * like a new booking; an empty email or phone is sent as null.
     */
    private void reschedule() {
        // Built fresh on every confirm from the fragment's fields; the request id, office code and
        // service come straight from the arguments.
        RequestDto request = new RequestDto();
        request.setRequestId(idRichiesta);
        request.setSiteCode(codiceSede);
        request.setServiceName(servizio);
        request.setDeliveryType(selectedName);
        // Date and slot time are joined with a literal T and nothing is reformatted, so both
        // strings must already be in the format the service expects.
        request.setStartDate(selectedDate + "T" + startTime);
        request.setEndDate(selectedDate + "T" + endTime);
        request.setEmail(email.isEmpty() ? null : email);
        request.setMobile(cellulare.isEmpty() ? null : cellulare);
        ((MelbelorDettaglioActivity) getActivity()).showProgress();
        CloudApiManager apiManager = viewModel.apiRepository;
        // The AppointmentCallback2 is given the view model, whose LiveData the observers
        // registered in onCreateView watch.
        apiManager.dwpsdService.rescheduleRequest(apiManager.getMelbelorBearerToken(), new RequestWrapper(request))
                .enqueue(new AppointmentCallback2(viewModel));
    }

    // Looks up a child view and fails with the missing view's resource name when it is absent.
    private static <T extends View> T findRequiredView(View parent, int id) {
        // findViewById returns null when no descendant has the id; the generic return is
        // unchecked, so a wrong expected type fails with ClassCastException at the call site.
        T found = parent.findViewById(id);
        if (found == null) {
            String resourceName = parent.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return found;
    }
}
