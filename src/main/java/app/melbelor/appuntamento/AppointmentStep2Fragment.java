/*
 * Runs the second step of booking an appointment. It builds the form from its layout, asks the
 * backend for services, and lets the user pick a service, a delivery mode, a day and a time slot
 * before filling in contact details. onCreateView must run first, since it creates the binding and
 * viewModel that every other method uses. Requests are enqueued through viewModel.repository, and
 * their results come back as LiveData values handled by observer classes that receive this
 * fragment. Selection handlers store the chosen values in fields, isValid checks the form and
 * marks errors, and setRequest copies the fields and inputs into a RequestDto.
 */
package app.melbelor.appuntamento;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

import app.databinding.PrendiAppuntamentoStep2Binding;
import app.network.api.CloudApiManager;
import app.booking.ContactCallback;
import app.booking.ServiceListCallback;
import app.booking.MelbelorViewModel;
import app.booking.SubjectCallback;
import app.appointments.model.TeamPair;
import app.appointments.dto.KeyValueDto;
import app.appointments.dto.ServiceDto;
import app.appointments.dto.TimeSlot;
import app.appointments.dto.request.AvailabilityQuery;
import app.appointments.dto.response.RequestDto;

import it.daldetec.inailapp.R;
import it.daldetec.inailapp.ui.sportellodigitale.PrendiAppuntamentoActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Implements RequestView, whose isValid and setRequest expose the form's state, and the platform
 * date-set callback that records the picked day.
 */
public class AppointmentStep2Fragment extends Fragment implements RequestView, DatePickerDialog.OnDateSetListener {

    /**
     * Null until onCreateView finds every view; all later methods reach the widgets through it.
     */
    public PrendiAppuntamentoStep2Binding binding;
    /**
     * Supplies the team and code sent as query parameters; when null, onCreateView shows a blank
     * view instead of the form.
     */
    public TeamPair formData;
    /**
     * Layout outside this page that must hold btn_avanti, whose enabled state follows whether a
     * time slot is chosen.
     */
    public LinearLayout contentLayout;
    /**
     * Set by onDateSet as year-month-day without zero padding, and joined with the slot times in
     * setRequest.
     */
    public String appointmentDate;
    /**
     * Holds the chosen service's name, which is sent as the service in both the availability query
     * and the final request.
     */
    public String serviceId;
    /**
     * Category of the chosen service; the value "201" makes setRequest send the cf field as a
     * fiscal code, and any other value sends it as a company.
     */
    public String serviceCode;
    /**
     * Value of the chosen delivery mode, or null until one is picked.
     */
    public String modalityCode;
    /**
     * Start and end of the chosen slot; setRequest appends each one after "T" to appointmentDate.
     */
    public String startTime;
    public String endTime;

    public ArrayAdapter<String> timeAdapter;
    public ArrayAdapter<String> serviceAdapter;
    public ArrayAdapter<String> modalityAdapter;

    /**
     * Created in onCreateView; it holds the repository used for requests and the LiveData that the
     * observers watch.
     */
    public MelbelorViewModel viewModel;

    /**
     * Listener for the wdullaer date picker, built with this fragment.
     */
    public final com.wdullaer.materialdatetimepicker.date.DatePickerDialog.OnDateSetListener eventHandler = new AppuntamentoDateSetListener(this);

    /**
     * Takes the data chosen in the earlier step and the layout that holds the next button.
     */
    public AppointmentStep2Fragment(TeamPair formData, LinearLayout contentLayout) {
        new ArrayList<>();
        new ArrayList<>();
        this.formData = formData;
        this.contentLayout = contentLayout;
    }

    /**
     * Used only when the fragment manager restores a page; PrendiAppuntamentoFragment then puts a
     * new first page in its place.
     */
    public AppointmentStep2Fragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without formData, a plain empty view is returned, no listeners or requests are set up,
        // and binding stays null.
        if (formData == null) {
            return new View(inflater.getContext());
        }
        View view = inflater.inflate(R.layout.prendi_appuntamento_step2, container, false);

        // look up every view of the layout; the first missing one is reported below
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the missing
        // view's ID, so control falls through to the throw after it; only a complete set of views
        // reaches the return inside the block.
        missingId:
        {
            id = R.id.campi_aggiuntivi;
            LinearLayout campiAggiuntivi = view.findViewById(id);
            if (campiAggiuntivi == null)
                break missingId;
            id = R.id.cellulare;
            TextInputEditText cellulare = view.findViewById(id);
            if (cellulare == null)
                break missingId;
            id = R.id.cellulare_til;
            TextInputLayout cellulareTil = view.findViewById(id);
            if (cellulareTil == null)
                break missingId;
            id = R.id.cf;
            TextInputEditText cf = view.findViewById(id);
            if (cf == null)
                break missingId;
            id = R.id.cf_til;
            TextInputLayout cfTil = view.findViewById(id);
            if (cfTil == null)
                break missingId;
            id = R.id.data;
            AutoCompleteTextView data = view.findViewById(id);
            if (data == null)
                break missingId;
            id = R.id.data_til;
            TextInputLayout dataTil = view.findViewById(id);
            if (dataTil == null)
                break missingId;
            id = R.id.descrizione_esigenza;
            TextInputEditText descrizioneEsigenza = view.findViewById(id);
            if (descrizioneEsigenza == null)
                break missingId;
            id = R.id.descrizione_esigenza_til;
            TextInputLayout descrizioneEsigenzaTil = view.findViewById(id);
            if (descrizioneEsigenzaTil == null)
                break missingId;
            id = R.id.email;
            CheckBox email = view.findViewById(id);
            if (email == null)
                break missingId;
            id = R.id.email_text;
            TextInputEditText emailText = view.findViewById(id);
            if (emailText == null)
                break missingId;
            id = R.id.email_text_til;
            TextInputLayout emailTextTil = view.findViewById(id);
            if (emailTextTil == null)
                break missingId;
            id = R.id.error_checkbox;
            TextView errorCheckbox = view.findViewById(id);
            if (errorCheckbox == null)
                break missingId;
            id = R.id.info_remoto;
            LinearLayout infoRemoto = view.findViewById(id);
            if (infoRemoto == null)
                break missingId;
            id = R.id.linearDati;
            LinearLayout linearDati = view.findViewById(id);
            if (linearDati == null)
                break missingId;
            id = R.id.modalita;
            AutoCompleteTextView modalita = view.findViewById(id);
            if (modalita == null)
                break missingId;
            id = R.id.modalita_til;
            TextInputLayout modalitaTil = view.findViewById(id);
            if (modalitaTil == null)
                break missingId;
            id = R.id.orario;
            AutoCompleteTextView orario = view.findViewById(id);
            if (orario == null)
                break missingId;
            id = R.id.orario_til;
            TextInputLayout orarioTil = view.findViewById(id);
            if (orarioTil == null)
                break missingId;
            id = R.id.servizio;
            AutoCompleteTextView servizio = view.findViewById(id);
            if (servizio == null)
                break missingId;
            id = R.id.servizio_til;
            TextInputLayout servizioTil = view.findViewById(id);
            if (servizioTil == null)
                break missingId;
            id = R.id.sms;
            CheckBox sms = view.findViewById(id);
            if (sms == null)
                break missingId;

            // The cast requires the layout's root to be a ScrollView, which becomes
            // binding.rootView.
            binding = new PrendiAppuntamentoStep2Binding((ScrollView) view, campiAggiuntivi,
                    cellulare, cellulareTil, cf, cfTil, data,
                    dataTil, descrizioneEsigenza, descrizioneEsigenzaTil, email, emailText,
                    emailTextTil, errorCheckbox, infoRemoto, linearDati, modalita,
                    modalitaTil, orario, orarioTil, servizio,
                    servizioTil, sms);

            // Removing the key listener stops typing in these four fields, so their text changes
            // only through dropdown picks or the date handler.
            binding.data.setKeyListener(null);
            binding.servizio.setKeyListener(null);
            binding.orario.setKeyListener(null);
            binding.modalita.setKeyListener(null);

            // Text that is already present lets the fields reveal in sequence: a chosen mode shows
            // the date field, and a chosen date shows the time field.
            if (!binding.modalita.getText().toString().isEmpty())
                binding.dataTil.setVisibility(View.VISIBLE);
            if (!binding.data.getText().toString().isEmpty())
                binding.orarioTil.setVisibility(View.VISIBLE);

            // The next button stays off until a time is shown; applyTimeSlot turns it back on.
            if (binding.orario.getText().toString().isEmpty())
                contentLayout.findViewById(R.id.btn_avanti).setEnabled(false);

            binding.modalita.setOnItemClickListener(new RemoteModeItemClickListener(this));

            // Each click goes through a static wrapper that takes this fragment and the clicked
            // view.
            binding.email.setOnClickListener(v -> onEmailClicked(this, v));
            binding.sms.setOnClickListener(v -> onSmsClicked(this, v));
            // Tapping the date field does not open a picker here; it starts the available-dates
            // request in submitAppointment.
            binding.data.setOnClickListener(v -> onDateFieldClicked(this, v));

            contentLayout.setVisibility(View.VISIBLE);

            ((PrendiAppuntamentoActivity) Objects.requireNonNull(getActivity())).showProgress();

            // A new view model is created each time the view is built, so the callbacks and
            // observers below all share this one instance.
            viewModel = new MelbelorViewModel(getActivity().getApplication(), getActivity());

            //get data for services
            String code = formData.team;
            // formData.team is sent as the first query value and formData.code as the second.
            String ruolo = formData.code;
            CloudApiManager apiManager = viewModel.repository;
            // The call is enqueued asynchronously, and ServiceListCallback receives the view model
            // so it can pass the result on.
            apiManager.dwpsdService.getServices(apiManager.getMelbelorBearerToken(), code, ruolo).enqueue(new ServiceListCallback(viewModel));

            // The observers are tied to the view's lifecycle, so they stop when the view is
            // destroyed; each one receives this fragment.
            viewModel.services.observe(getViewLifecycleOwner(), new ServiceListObserver(this));
            viewModel.appointments.observe(getViewLifecycleOwner(), new ModalitaObserver(this));
            viewModel.contacts.observe(getViewLifecycleOwner(), new DateCalendarioObserver(this));
            viewModel.news.observe(getViewLifecycleOwner(), new TimeSlotObserver(this));
            viewModel.dialogState.observe(getViewLifecycleOwner(), new PrendiAppuntamentoEsitoObserver(this));

            return binding.rootView;
        }
        // Reached only through a break above; getResourceName turns the numeric ID into a readable
        // name for the exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Pads single-digit values with a leading zero
    public final String formatTwoDigits(int value) {
        // Only 1 through 9 gain a leading zero: 7 gives "07", while 0 gives "0", 12 gives "12" and
        // -3 gives "-3".
        switch (value) {
            case 1:
                return "01";
            case 2:
                return "02";
            case 3:
                return "03";
            case 4:
                return "04";
            case 5:
                return "05";
            case 6:
                return "06";
            case 7:
                return "07";
            case 8:
                return "08";
            case 9:
                return "09";
        }
        return String.valueOf(value);
    }

    /**
     * The view must be a CheckBox. Checking resets both boxes' tint to blue and hides the shared
     * error, undoing what isValid sets; unchecking hides the address field but keeps its text,
     * which setRequest still reads.
     */
    private void toggleEmailFields(View view) {
        if (((CheckBox) view).isChecked()) {
            binding.emailText.setVisibility(View.VISIBLE);
            binding.emailTextTil.setVisibility(View.VISIBLE);
            binding.sms.setButtonTintList(getContext().getResources().getColorStateList(R.color.colorBgBlue));
            binding.email.setButtonTintList(getContext().getResources().getColorStateList(R.color.colorBgBlue));
            binding.errorCheckbox.setVisibility(View.GONE);
        } else {
            binding.emailText.setVisibility(View.GONE);
            binding.emailTextTil.setVisibility(View.GONE);
        }
    }

    /**
     * Works like toggleEmailFields but for the phone field: checking clears the error and the red
     * tint, and unchecking keeps the hidden text in the field.
     */
    private void toggleSmsFields(View view) {
        if (((CheckBox) view).isChecked()) {
            binding.cellulare.setVisibility(View.VISIBLE);
            binding.cellulareTil.setVisibility(View.VISIBLE);
            binding.sms.setButtonTintList(getContext().getResources().getColorStateList(R.color.colorBgBlue));
            binding.email.setButtonTintList(getContext().getResources().getColorStateList(R.color.colorBgBlue));
            binding.errorCheckbox.setVisibility(View.GONE);
        } else {
            binding.cellulare.setVisibility(View.GONE);
            binding.cellulareTil.setVisibility(View.GONE);
        }
    }

    // Click handlers report the user action to the tracking library around the actual work
    public static void onEmailClicked(AppointmentStep2Fragment fragment, View view) {
        // a_2.e receives the view before the work runs; b_2.f receives Clicked whether the work
        // returns or throws, and any throwable is rethrown unchanged.
        b_2.c_2 actionType = b_2.c_2.Clicked;
        a_2.e(view);
        try {
            fragment.toggleEmailFields(view);
            b_2.f(actionType);
        } catch (Throwable throwable) {
            b_2.f(actionType);
            throw throwable;
        }
    }

    /**
     * Uses the same wrapping as onEmailClicked, around toggleSmsFields.
     */
    public static void onSmsClicked(AppointmentStep2Fragment fragment, View view) {
        b_2.c_2 actionType = b_2.c_2.Clicked;
        a_2.e(view);
        try {
            fragment.toggleSmsFields(view);
            b_2.f(actionType);
        } catch (Throwable throwable) {
            b_2.f(actionType);
            throw throwable;
        }
    }

    /**
     * Requests the available dates for the team, mode and service. modalityCode and serviceId are
     * sent as they stand, so they are null if nothing has been picked yet; ContactCallback
     * receives the view model for the reply.
     */
    private void submitAppointment() {
        ((PrendiAppuntamentoActivity) Objects.requireNonNull(getActivity())).showProgress();

        String requestedTeam = formData.team;

        AvailabilityQuery request = new AvailabilityQuery(requestedTeam, modalityCode, serviceId);
        CloudApiManager apiManager = viewModel.repository;
        apiManager.dwpsdService.getAvailableDates(apiManager.getMelbelorBearerToken(), request).enqueue(new ContactCallback(viewModel));
    }

    /**
     * Uses the same wrapping as onEmailClicked, around submitAppointment.
     */
    public static void onDateFieldClicked(AppointmentStep2Fragment fragment, View view) {
        b_2.c_2 actionType = b_2.c_2.Clicked;
        a_2.e(view);
        try {
            fragment.submitAppointment();
            b_2.f(actionType);
        } catch (Throwable throwable) {
            b_2.f(actionType);
            throw throwable;
        }
    }

    /**
     * Runs every check instead of stopping at the first, so all errors show at once. Each failing
     * check takes focus, so the last failing one ends up focused. Each failure also adds a watcher
     * that clears that field's error on the next edit.
     */
    @Override
    public boolean isValid() {
        boolean valid = true;

        // An empty service field fails; a filled one has any earlier error cleared.
        if (binding.servizio.getText().toString().isEmpty()) {
            binding.servizio.requestFocus();
            binding.servizioTil.setError(getString(R.string.servizio_error));
            binding.servizio.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    binding.servizioTil.setError(null);
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            valid = false;
        } else {
            binding.servizioTil.setError(null);
        }

        if (binding.cf.getText().toString().length() == 0) {
            binding.cf.requestFocus();
            binding.cfTil.setError(getString(R.string.cf_error));
            binding.cf.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    binding.cfTil.setError(null);
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            valid = false;
        } else {
            binding.cfTil.setError(null);
        }

        // Fails when the description text is empty.
        if (binding.descrizioneEsigenza.toString().length() == 0 || "".equalsIgnoreCase(binding.descrizioneEsigenza.getText().toString())) {
            binding.descrizioneEsigenza.requestFocus();
            binding.descrizioneEsigenzaTil.setError(getString(R.string.descrizione_error));
            binding.descrizioneEsigenza.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    binding.descrizioneEsigenzaTil.setError(null);
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            valid = false;
        } else {
            binding.descrizioneEsigenzaTil.setError(null);
        }

        // Fails when the field still shows the "*Modalità di fruizione" label, compared ignoring
        // case.
        if (binding.modalita.toString().length() == 0 || "*Modalità di fruizione".equalsIgnoreCase(binding.modalita.getText().toString())) {
            binding.modalita.requestFocus();
            binding.modalitaTil.setError(getString(R.string.modalita_error));
            binding.modalita.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    binding.modalitaTil.setError(null);
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            valid = false;
        } else {
            binding.modalitaTil.setError(null);
        }

        // At least one channel is required; both boxes turn red until a toggle handler turns them
        // blue again.
        if (!binding.email.isChecked() && !binding.sms.isChecked()) {
            binding.errorCheckbox.setVisibility(View.VISIBLE);
            binding.sms.setButtonTintList(getContext().getResources().getColorStateList(R.color.colorRed));
            binding.email.setButtonTintList(getContext().getResources().getColorStateList(R.color.colorRed));
            valid = false;
        } else {
            binding.errorCheckbox.setVisibility(View.GONE);
        }

        // An address is needed only when email is checked; otherwise any earlier error is cleared.
        // On failure, focus goes to the checkbox rather than to the text field.
        if (binding.email.isChecked()) {
            if (Objects.requireNonNull(binding.emailText.getText()).toString().length() == 0) {
                binding.email.requestFocus();
                binding.emailTextTil.setError(getString(R.string.email_error));
                binding.emailText.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        binding.emailTextTil.setError(null);
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                valid = false;
            } else {
                binding.emailTextTil.setError(null);
            }
        } else {
            binding.emailTextTil.setError(null);
        }

        // Applies the same rule to the phone number when sms is checked.
        if (binding.sms.isChecked()) {
            if (Objects.requireNonNull(binding.cellulare.getText()).toString().length() == 0) {
                binding.sms.requestFocus();
                binding.cellulareTil.setError(getString(R.string.cell_error));
                binding.cellulare.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        binding.cellulareTil.setError(null);
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                valid = false;
            } else {
                binding.cellulareTil.setError(null);
            }
        } else {
            binding.cellulareTil.setError(null);
        }

        if (binding.data.getText().toString().length() == 0) {
            binding.data.requestFocus();
            binding.dataTil.setError(getString(R.string.ora_error));
            binding.data.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    binding.dataTil.setError(null);
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            valid = false;
        } else {
            binding.dataTil.setError(null);
        }

        // A chosen time is also required; applyTimeSlot clears this error when a slot is selected.
        if (binding.orario.getText().toString().length() == 0) {
            binding.orario.requestFocus();
            binding.orarioTil.setError(getString(R.string.orario_error));
            binding.orario.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    binding.orarioTil.setError(null);
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            valid = false;
        } else {
            binding.orarioTil.setError(null);
        }

        return valid;
    }

    @Override
    public TeamPair getSlot() {
        // Always null in this step.
        return null;
    }

    private void applyService(List<ServiceDto> data, int position) {
        // Each service pick starts an office lookup for the team, handled by SubjectCallback with
        // the view model.
        String requestedTeam = formData.team;
        CloudApiManager apiManager = viewModel.repository;
        apiManager.dwpsdService.getOfficeByCode(apiManager.getMelbelorBearerToken(), requestedTeam).enqueue(new SubjectCallback(viewModel));

        // The service name, not a separate ID, is kept as serviceId and sent in both later
        // requests.
        serviceId = data.get(position).getServiceName();
        binding.linearDati.setVisibility(View.VISIBLE);
        binding.cf.setFocusable(true);
        // The cf hint gets a leading asterisk, so a description "X" reads "*X".
        binding.cfTil.setHint(new StringBuilder("*").append(data.get(position).getCfDescription()).toString());
        // The category later decides in setRequest whether the cf text is sent as a fiscal code or
        // as a company.
        serviceCode = data.get(position).getCategory();
        binding.servizioTil.setError(null);
    }

    /**
     * The raw list must hold ServiceDto items in adapter order so that position picks the clicked
     * one; this wrapper calls a_2.f, not a_2.e.
     */
    public static void onServiceItemClick(AppointmentStep2Fragment fragment, List list, AdapterView<?> parent, View view, int position, long id) {
        b_2.c_2 actionType = b_2.c_2.ItemClicked;
        a_2.f(view);
        try {
            fragment.applyService(list, position);
            b_2.f(actionType);
        } catch (Throwable throwable) {
            b_2.f(actionType);
            throw throwable;
        }
    }

    private void applyModality(List<KeyValueDto> data, int position) {
        // this modality also shows the remote info panel
        if ("121480000".equalsIgnoreCase(data.get(position).getValue())) {
            binding.infoRemoto.setVisibility(View.VISIBLE);
        } else {
            binding.infoRemoto.setVisibility(View.GONE);
        }

        binding.modalitaTil.setError(null);
        // Picking a mode reveals the date field.
        binding.dataTil.setVisibility(View.VISIBLE);
        // Stored for the availability query and for setRequest.
        modalityCode = data.get(position).getValue();
    }

    /**
     * Works like onServiceItemClick, with KeyValueDto items and applyModality.
     */
    public static void onModalityItemClick(AppointmentStep2Fragment fragment, List list, AdapterView<?> parent, View view, int position, long id) {
        b_2.c_2 actionType = b_2.c_2.ItemClicked;
        a_2.f(view);
        try {
            fragment.applyModality(list, position);
            b_2.f(actionType);
        } catch (Throwable throwable) {
            b_2.f(actionType);
            throw throwable;
        }
    }

    private void applyTimeSlot(List<TimeSlot> data, int position) {
        // Slot times are kept as strings and later appended after "T" in setRequest.
        startTime = data.get(position).getStart();
        endTime = data.get(position).getEnd();

        Log.d("orario", startTime + "-" + endTime);
        binding.orarioTil.setError(null);
        // A chosen slot re-enables the next button that onCreateView disabled.
        contentLayout.findViewById(R.id.btn_avanti).setEnabled(true);
    }

    /**
     * Works like onServiceItemClick, with TimeSlot items and applyTimeSlot.
     */
    public static void onTimeSlotItemClick(AppointmentStep2Fragment fragment, List list, AdapterView<?> parent, View view, int position, long id) {
        b_2.c_2 actionType = b_2.c_2.ItemClicked;
        a_2.f(view);
        try {
            fragment.applyTimeSlot(list, position);
            b_2.f(actionType);
        } catch (Throwable throwable) {
            b_2.f(actionType);
            throw throwable;
        }
    }

    @Override
    public void setRequest(RequestDto request) {
        // Empty contact fields become null. Text is read even when its field is hidden, so a value
        // typed before unchecking is still sent.
        if (binding.cellulare.getText().toString().isEmpty()) {
            request.setMobile(null);
        } else {
            request.setMobile(binding.cellulare.getText().toString());
        }

        if (binding.emailText.getText().toString().isEmpty()) {
            request.setEmail(null);
        } else {
            request.setEmail(binding.emailText.getText().toString());
        }

        // appointmentDate comes from onDateSet and the times from applyTimeSlot; if either was
        // never set, string concatenation puts "null" into the value.
        request.setEndDate(appointmentDate + "T" + endTime);
        request.setStartDate(appointmentDate + "T" + startTime);
        request.setDeliveryType(modalityCode);
        request.setServiceName(serviceId);
        // requireNonNull throws if the description field has no Editable.
        request.setDescription(Objects.requireNonNull(binding.descrizioneEsigenza.getText()).toString());

        // A serviceCode of "201", compared ignoring case, sends the trimmed cf text as the fiscal
        // code with no company; any other code, null included, sends it as the company.
        if ("201".equalsIgnoreCase(serviceCode)) {
            request.setFiscalCode(Objects.requireNonNull(binding.cf.getText()).toString().trim());
            request.setCompany(null);
        } else {
            request.setFiscalCode(null);
            request.setCompany(Objects.requireNonNull(binding.cf.getText()).toString().trim());
        }
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear counts from zero, so 1 is added. For example, day 5 with monthOfYear 0
        // displays "5/1/" plus the year and stores the year plus "-1-5"; no zero padding is added.
        String date = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;
        binding.data.setText(date);
        appointmentDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
        // Choosing a day reveals the time field.
        binding.orarioTil.setVisibility(View.VISIBLE);
    }
}
