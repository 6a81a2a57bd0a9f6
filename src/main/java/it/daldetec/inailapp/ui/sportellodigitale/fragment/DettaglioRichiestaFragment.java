/*
 * Shows one appointment request in detail and offers three actions on it: join the remote meeting,
 * reschedule, or cancel. onCreateView looks up every view, wraps them in the binding, and creates
 * the view model. It then wires each live-data stream to an observer that receives this fragment.
 * When the host intent has extras, it reads the request id and start time and asks the view model
 * to load the detail. Joining checks the stored start time before asking the service for the
 * meeting URL, while reschedule and cancel pass the stored fields on as navigation arguments. The
 * public fields are the state shared by the observers, the listeners and these actions.
 */
package it.daldetec.inailapp.ui.sportellodigitale.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import androidx.navigation.Navigation;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

import app.core.main.databinding.CardBinding;
import app.core.main.databinding.DetailBinding;
import app.core.main.databinding.DialogButtonsBinding;
import app.network.api.CloudApiManager;
import app.chat.ui.ChatbotAlertDialog;
import app.chat.listener.ChatActionListener;
import app.melbelor.appuntamento.ActionDettaglioToAnnulla;
import app.melbelor.appuntamento.DettaglioMappaObserver;
import app.melbelor.appuntamento.DettaglioRichiestaClickListener;
import app.melbelor.appuntamento.DettaglioRichiestaObserver;
import app.melbelor.appuntamento.DettaglioEsitoObserver;
import app.melbelor.appuntamento.DettaglioSecondaryTextObserver;
import app.melbelor.appuntamento.DettaglioTertiaryTextObserver;
import app.melbelor.appuntamento.DettaglioTextObserver;
import app.melbelor.appuntamento.DettaglioToRipianificaArgs;
import app.melbelor.appuntamento.EmailObserver;
import app.melbelor.appuntamento.FeedbackResultObserver;
import app.melbelor.appuntamento.UrlOpenObserver;
import app.booking.AppointmentCallback;
import app.booking.BookingViewModel;
import app.appointments.dto.request.RequestIdBody;

import it.daldetec.inailapp.R;
import it.daldetec.inailapp.ui.sportellodigitale.MelbelorDettaglioActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DettaglioRichiestaFragment extends Fragment {

    /**
     * Public, and every observer and listener built below receives this fragment; binding and
     * viewModel are both replaced on each onCreateView call.
     */
    public BookingViewModel viewModel;
    public DetailBinding binding;
    public Intent intent;
    public static final int defaultValue = 0;
    /**
     * idRichiesta and dataInizio come from the host intent; dataInizio must match the pattern
     * parsed in tryJoin or joining is refused.
     */
    public String idRichiesta, unusedText, dataInizio, note;
    /**
     * Required by reschedule: a null value there throws IllegalArgumentException instead of
     * navigating.
     */
    public String servizio;
    /**
     * Read from the intent extra of the same name, false when that extra is absent.
     */
    public boolean old;

    /**
     * Of these four, only cap is assigned in this class, from the intent; codiceSede, email and
     * cellulare are read only by reschedule, where a null codiceSede throws while a null email or
     * cellulare is left out of the arguments.
     */
    public String email;
    public String cap;
    public String cellulare;
    public String codiceSede;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching to the container; the returned root must be a ScrollView,
        // since it is cast to one when the binding is built.
        View root = inflater.inflate(R.layout.fragment_dettaglio_richiesta, container, false);
        TextView btnLinkTeams = findRequiredView(root, R.id.btn_link_teams);
        View confermaAnnullaButtons = findRequiredView(root, R.id.conferma_annulla_buttons);
        DialogButtonsBinding buttons = DialogButtonsBinding.bind(confermaAnnullaButtons);
        LinearLayout confermaAnnullaButtonsLayout = findRequiredView(root, R.id.conferma_annulla_buttons_layout);
        TextView descrizioneRichiesta = findRequiredView(root, R.id.descrizione_richiesta);
        LinearLayout feedBack = findRequiredView(root, R.id.feedBack);
        AppCompatButton feedBackButton = findRequiredView(root, R.id.feedBackButton);
        LinearLayout header = findRequiredView(root, R.id.header);
        TextView idRichiestaView = findRequiredView(root, R.id.id_richiesta);
        View info = findRequiredView(root, R.id.info);
        // These views are searched for inside info rather than root, so an id that exists only
        // elsewhere in the layout fails here.
        ImageView calendar = findRequiredView(info, R.id.calendar);
        LinearLayout inRemoto = findRequiredView(info, R.id.inRemoto);
        LinearLayout inSede = findRequiredView(info, R.id.inSede);
        ImageView orario = findRequiredView(info, R.id.orario);
        ImageView ping = findRequiredView(info, R.id.ping);
        TextView titleCalendar = findRequiredView(info, R.id.title_calendar);
        TextView titleOrario = findRequiredView(info, R.id.title_orario);
        TextView titleSede = findRequiredView(info, R.id.title_sede);
        TextView titleTeams = findRequiredView(info, R.id.title_teams);
        // info is cast to LinearLayout; any other root type for that included layout throws
        // ClassCastException at this point.
        CardBinding infoBinding = new CardBinding((LinearLayout) info, calendar, inRemoto, inSede, orario, ping,
                titleCalendar, titleOrario, titleSede, titleTeams);
        LinearLayout infoRemoto = findRequiredView(root, R.id.info_remoto);
        LinearLayout infoTeams = findRequiredView(root, R.id.info_teams);
        TextView mostraSuMappa = findRequiredView(root, R.id.mostra_su_mappa);
        TextView statoRichiesta = findRequiredView(root, R.id.stato_richiesta);
        TextView tipologiaRichiesta = findRequiredView(root, R.id.tipologia_richiesta);
        binding = new DetailBinding((ScrollView) root, btnLinkTeams, buttons, confermaAnnullaButtonsLayout,
                descrizioneRichiesta, feedBack, feedBackButton, header, idRichiestaView, infoBinding, infoRemoto,
                infoTeams, mostraSuMappa, statoRichiesta, tipologiaRichiesta);

        // A new view model is constructed directly on every view creation, so the observers below
        // attach to this instance only.
        viewModel = new BookingViewModel(getActivity().getApplication(), requireActivity());
        intent = getActivity().getIntent();

        // The fragment's view lifecycle is passed as owner to each of these registrations.
        viewModel.appointmentDetail.observe(getViewLifecycleOwner(), new DettaglioRichiestaObserver(this));
        viewModel.timeText.observe(getViewLifecycleOwner(), new EmailObserver(this));
        viewModel.addressText.observe(getViewLifecycleOwner(), new DettaglioTextObserver(this));
        viewModel.phoneText.observe(getViewLifecycleOwner(), new DettaglioSecondaryTextObserver(this));
        viewModel.nameText.observe(getViewLifecycleOwner(), new DettaglioTertiaryTextObserver(this));
        viewModel.loading.observe(getViewLifecycleOwner(), new FeedbackResultObserver(this));
        viewModel.statusText.observe(getViewLifecycleOwner(), new UrlOpenObserver(this));
        viewModel.serviceInfo.observe(getViewLifecycleOwner(), new DettaglioMappaObserver(this));
        viewModel.errorState.observe(getViewLifecycleOwner(), new DettaglioEsitoObserver(this));

        // Detail loading happens only when the intent carries extras; a missing key still yields a
        // null string, or false for old, and the progress indicator needs the host to be
        // MelbelorDettaglioActivity because of the cast.
        if (intent.getExtras() != null) {
            idRichiesta = intent.getStringExtra("idRichiesta");
            old = intent.getBooleanExtra("old", false);
            cap = intent.getStringExtra("cap");
            dataInizio = intent.getStringExtra("dataInizio");
            viewModel.loadDetail(idRichiesta);
            ((MelbelorDettaglioActivity) getActivity()).showProgress();
        }

        // closeBtn starts the join flow. The negative button reschedules and the positive one
        // cancels.
        binding.closeBtn.setOnClickListener(this::onJoinClick);
        binding.primaryLabel.setOnClickListener(new DettaglioRichiestaClickListener(this));
        binding.includeBtn.negativeBtn.setText("Ripianifica appuntamento");
        binding.includeBtn.negativeBtn.setOnClickListener(this::onRescheduleClick);
        binding.includeBtn.positiveBtn.setText("Annulla appuntamento");
        binding.includeBtn.positiveBtn.setOnClickListener(this::onCancelClick);
        return binding.rootView;
    }

    private void onJoinClick(View v) {
        // The finally block makes the closing call run even when tryJoin throws, for example on
        // the host activity cast.
        a_2.e(v);
        try {
            tryJoin();
        } finally {
            b_2.f(b_2.c_2.Clicked);
        }
    }

    private void tryJoin() {

        boolean canJoin;
        Date currentTime = new Date();
        // The start time must have minutes and a numeric offset such as +0100 for Z; any other
        // shape makes parse throw.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ", Locale.ITALY);

        try {
            Date startTime = dateFormat.parse(dataInizio);
            // A positive diff means the start time has already passed.
            long diff = currentTime.getTime() - startTime.getTime();
            // Java division and % keep the sign and truncate toward zero: 10 minutes before the
            // start, diff is -600000, giving minuti -10 and ore, giorni and anni 0, which passes;
            // 20 minutes before gives minuti -20 and fails.
            long minuti = diff / (60 * 1000) % 60;
            long ore = diff / (60 * 60 * 1000) % 24;
            long giorni = diff / (24 * 60 * 60 * 1000) % 365;
            long anni = diff / (365L * 24 * 60 * 60 * 1000);
            // Any moment after the start passes, because every part is then non-negative; 70
            // minutes early gives ore -1 and minuti -10, which fails on ore.
            if (anni >= 0 && giorni >= 0 && ore >= 0 && minuti >= -15)
                canJoin = true;
            else
                canJoin = false;
        } catch (Exception e) {
            // A null or unparseable dataInizio lands here and is handled like a too-early attempt,
            // so the dialog is shown.
            canJoin = false;
        }
        if (!canJoin) {
            // Both dialog callbacks only dismiss it and option selection does nothing, so the
            // dialog triggers no further action.
            ChatbotAlertDialog dialog = new ChatbotAlertDialog("Ops!", "E' troppo presto.\nPuoi collegarti a partire da 15 minuti prima dell'orario previsto", "OK", "");
            dialog.chatbotListener = new ChatActionListener() {
                @Override
                public void onSaveChat() {
                    dialog.dismiss();
                }
                @Override
                public void onExitChat() {
                    dialog.dismiss();
                }
                @Override
                public void onOptionSelected(int id) {}
            };
            dialog.show(requireActivity().getSupportFragmentManager(),"AlertDialog");
        } else {
            // The join request carries only the request id, and the response goes to
            // AppointmentCallback on the view model. The cast below throws unless the host is
            // MelbelorDettaglioActivity.
            RequestIdBody body = new RequestIdBody(idRichiesta);
            CloudApiManager api = viewModel.apiRepository;
            // The bearer token is read at click time and sent alongside the id body.
            api.dwpsdService.getMeetingUrl(api.getMelbelorBearerToken(), body).enqueue(new AppointmentCallback(viewModel));
            ((MelbelorDettaglioActivity) getActivity()).showProgress();
        }
    }

    private void onRescheduleClick(View v) {
        // Same bracketing as onJoinClick, here around reschedule, whose null checks can throw.
        a_2.e(v);
        try {
            reschedule();
        } finally {
            b_2.f(b_2.c_2.Clicked);
        }
    }

    private void reschedule() {

        // Each required value is checked right before it is stored, so a null codiceSede throws
        // before idRichiesta is even examined.
        DettaglioToRipianificaArgs action = new DettaglioToRipianificaArgs(null);
        if (codiceSede == null) {
            throw new IllegalArgumentException("Argument \"codiceSede\" is marked as non-null but was passed a null value.");
        }
        action.arguments.put("codiceSede", codiceSede);
        if (idRichiesta == null) {
            throw new IllegalArgumentException("Argument \"idRichiesta\" is marked as non-null but was passed a null value.");
        }
        action.arguments.put("idRichiesta", idRichiesta);
        // email and cellulare are optional: when null, their keys are left out of the arguments
        // rather than stored as null.
        if (email != null) {
            action.arguments.put("email", email);
        }
        if (cellulare!= null) {
            action.arguments.put("cellulare", cellulare);
        }
        if (servizio == null) {
            throw new IllegalArgumentException("Argument \"servizio\" is marked as non-null but was passed a null value.");
        }
        action.arguments.put("servizio", servizio);
        // Navigation happens only after all three required values passed their checks; the
        // controller is found from the binding's root view.
        Navigation.findNavController(binding.rootView).navigate(action);
    }

    private void onCancelClick(View v) {
        // Same bracketing again, around cancel.
        a_2.e(v);
        try {
            cancel();
        } finally {
            b_2.f(b_2.c_2.Clicked);
        }
    }

    private void cancel() {

        // Only idRichiesta is passed on, and a null id throws before any navigation.
        ActionDettaglioToAnnulla action = new ActionDettaglioToAnnulla(null);
        if (idRichiesta == null) {
            throw new IllegalArgumentException("Argument \"idRichiesta\" is marked as non-null but was passed a null value.");
        }
        action.args.put("idRichiesta", idRichiesta);
        Navigation.findNavController(binding.rootView).navigate(action);
    }

    // Looks up a child view and fails with the missing view's resource name when it is absent.
    private static <T extends View> T findRequiredView(View parent, int id) {
        // findViewById infers T from the assignment, so a view of the wrong type fails with
        // ClassCastException at the caller, not here.
        T found = parent.findViewById(id);
        if (found == null) {
            // The resource name makes the error show which id the inflated layout lacks.
            String resourceName = parent.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return found;
    }
}
