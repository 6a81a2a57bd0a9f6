/*
 * Drives the digital-desk appointment screens through AppDriver as a signed-in user and checks the
 * screen text and the intents handed to other apps. Expected date lines come from card(), which
 * runs a start through local(): a stored start with an offset, or a Rome office time, becomes the
 * device's local day and time, so the checks hold in the test machine's time zone. Booking paths
 * share fillTheWizardUpTo, which fills the first wizard page (team, CAP, office), then the service
 * and mode, and picks a day in the date picker. fillTheWizardUpToTheTime goes on to choose the
 * first offered time and returns the slot it booked, which later checks look for in the list.
 */
package it.daldetec.inailapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.AutoCompleteTextView;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import it.daldetec.inailapp.ui.sportellodigitale.MelbelorDettaglioActivity;
import it.daldetec.inailapp.ui.sportellodigitale.MelbelorDigitaleActivity;
import it.daldetec.inailapp.ui.sportellodigitale.MelbelorRichiestaActivity;
import it.daldetec.inailapp.ui.sportellodigitale.PrendiAppuntamentoActivity;

/**
 * Appointments at an office's digital desk: the list (upcoming and past), the detail and its office on the map,
 * booking, cancelling, rescheduling, feedback and the meeting link. The backend stand-in lives for the whole run, so
 * each test works on its own appointments of the seed (stubs/backend/booking.json).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class BookingTest {

    /**
     * Runs before each test, so every launch below finds a signed-in user; it has to come before
     * AppDriver.launch.
     */
    @Before
    public void signIn() {
        AppDriver.signedIn();
    }

    @Test
    public void theListShowsUpcomingAppointmentsAndThePastOnesOnTheirTab() throws Exception {
        AppDriver app = AppDriver.launch(MelbelorDigitaleActivity.class);
        String upcoming = app.screenText();
        // card() gives the local date line, so the upcoming tab is checked for the 5 March 2030
        // appointment whatever the machine's zone.
        assertTrue(upcoming, upcoming.contains(card("2030-03-05T09:00+0100")));
        assertTrue(upcoming, upcoming.contains("Da assegnare"));
        assertTrue(upcoming, upcoming.contains("Riunione Microsoft Teams"));
        // The 2024 appointment belongs to the past tab only, so it must not be on the default tab.
        assertFalse(upcoming, upcoming.contains(card("2024-01-15T09:00+0100")));

        // tap takes an id or a visible text; here it switches the list to the past tab.
        app.tap("passati");
        String past = app.screenText();
        assertTrue(past, past.contains(card("2024-01-15T09:00+0100")));
        assertTrue(past, past.contains("Gestita"));
        assertFalse(past, past.contains(card("2030-03-05T09:00+0100")));
    }

    @Test
    public void theDetailShowsTheAppointmentAndItsOfficeOnTheMap() throws Exception {
        AppDriver app = AppDriver.launch(MelbelorDigitaleActivity.class);
        app.tap(card("2030-03-05T09:00+0100"));
        assertEquals(MelbelorDettaglioActivity.class, app.current().getClass());
        String detail = app.screenText();
        assertTrue(detail, detail.contains("RIC-0001"));
        assertTrue(detail, detail.contains("Assegnata"));
        assertTrue(detail, detail.contains("Chiarimenti sulla pratica"));
        assertTrue(detail, detail.contains("Via Roma 1"));
        // The day of the month comes from local() because the +0100 start can fall on another
        // local day in a distant zone; the month name and year are written out.
        assertTrue(detail, detail.contains(String.valueOf(local("2030-03-05T09:00+0100").get(Calendar.DAY_OF_MONTH)) + " Marzo 2030"));

        app.tap("mostra_su_mappa");
        // AppDriver.outside collects every intent sent to another app in order, so the last one is
        // the one the map button just sent.
        Intent map = app.outside.get(app.outside.size() - 1);
        assertEquals("com.google.android.apps.maps", map.getPackage());
        // The geo URI carries the coordinates and the address as a query, with spaces encoded as
        // %20.
        assertEquals("geo:41.8986,12.5003?q=Via%20Roma%201", map.getData().toString());
    }

    @Test
    public void aBookedAppointmentIsListed() throws Exception {
        AppDriver app = AppDriver.launch(MainActivity.class); // the confirmation's link goes back through the main screen
        app.tap("Sportello digitale");
        app.tap("prenota");
        assertEquals(PrendiAppuntamentoActivity.class, app.current().getClass());
        // The slot is an office time "yyyy-MM-ddTHH:mm" with no offset, which card() later reads
        // as Rome time.
        String slot = fillTheWizardUpToTheTime(app, "Consulenza infortuni", "In sede");
        app.type("cf", "RSSMRA80A01H501U");
        app.tap("email");
        app.type("email_text", "mario.rossi@example.it");
        app.type("descrizione_esigenza", "Informazioni sulla mia denuncia");
        app.tap("Invia richiesta");

        assertEquals(MelbelorRichiestaActivity.class, app.current().getClass());
        String confirmation = app.screenText();
        assertTrue(confirmation, confirmation.contains("Richiesta confermata con successo."));
        // (?s) lets . match line breaks in the multi-line screen text; the four digits are not
        // fixed because they depend on how many requests the run has already made.
        assertTrue(confirmation, confirmation.matches("(?s).*L’ID della tua richiesta è RIC-\\d{4}.*"));

        app.tap("nuova_richiesta");
        assertEquals(MelbelorDigitaleActivity.class, app.current().getClass());
        // The failure message carries the slot and the screen so a mismatch in date format shows
        // at once.
        assertTrue(slot + "\n" + app.screenText(), app.screenText().contains(card(slot)));
    }

    @Test
    public void theCalendarOffersFreeDaysUpToTheEndOfNextMonth() throws Exception {
        // the office's free days run to the end of next month; its desk is open on weekdays
        LocalDate last = LocalDate.now().plusMonths(1).with(TemporalAdjusters.lastDayOfMonth());
        // Steps back to a weekday; e.g. a last day on a Sunday moves back two days to the Friday.
        while (last.getDayOfWeek() == DayOfWeek.SATURDAY || last.getDayOfWeek() == DayOfWeek.SUNDAY) {
            last = last.minusDays(1);
        }
        AppDriver app = AppDriver.launch(PrendiAppuntamentoActivity.class);
        // The day goes in as "yyyy-MM-dd"; pick() turns it into the dd/MM/yyyy form the date step
        // takes.
        fillTheWizardUpTo(app, "Consulenza infortuni", "In sede", last.toString());
        AutoCompleteTextView orario = (AutoCompleteTextView) app.find("orario");
        // At least one time must be offered on that last day for the check to pass.
        assertTrue(app.screenText(), orario.getAdapter().getCount() > 0);
    }

    @Test
    public void turningTheDeviceInTheWizardShowsItsFirstPage() throws Exception {
        AppDriver app = AppDriver.launch(PrendiAppuntamentoActivity.class);
        // rotate recreates the activity, so this checks which page the new instance shows.
        app.rotate();
        assertEquals(PrendiAppuntamentoActivity.class, app.current().getClass());
        assertNotNull(app.screenText(), app.find("tipologia_richiesta"));

        // on the calendar page too
        app.choose("tipologia_richiesta", "Infortuni e malattie professionali");
        app.type("richiesta_cap", "00185");
        app.tap("cerca");
        app.choose("sede", "Roma Centro");
        app.tap("Prosegui");
        assertNotNull(app.screenText(), app.find("servizio"));
        // A second rotation, from the service page, is expected to bring back the first page, the
        // one with tipologia_richiesta.
        app.rotate();
        assertNotNull(app.screenText(), app.find("tipologia_richiesta"));
    }

    @Test
    public void theWizardStopsOnMissingFieldsAndATakenSlotIsNoLongerOffered() throws Exception {
        AppDriver app = AppDriver.launch(PrendiAppuntamentoActivity.class);
        app.choose("tipologia_richiesta", "Infortuni e malattie professionali");
        // A four-digit CAP is expected to make the search show a format error.
        app.type("richiesta_cap", "0018");
        app.tap("cerca");
        assertTrue(app.screenText(), app.screenText().contains("Formato errato"));
        // Going on with a bad CAP and no office is expected to show both errors together.
        app.tap("Prosegui");
        String errors = app.screenText();
        assertTrue(errors, errors.contains("Inserisci un CAP di 5 cifre"));
        assertTrue(errors, errors.contains("Sede non valida"));

        // book a slot, then the same day no longer offers it
        AppDriver first = AppDriver.launch(PrendiAppuntamentoActivity.class);
        // A separate driver books the slot, so the second wizard starts from a fresh launch.
        String taken = fillTheWizardUpToTheTime(first, "Rendita", "Da remoto");
        first.type("cf", "RSSMRA80A01H501U");
        first.tap("sms");
        first.type("cellulare", "3331234567");
        first.type("descrizione_esigenza", "Rivalutazione");
        first.tap("Invia richiesta");
        assertEquals(MelbelorRichiestaActivity.class, first.current().getClass());
        first.tap("home");
        assertEquals(MainActivity.class, first.current().getClass());
        assertTrue(first.screenText(), first.screenText().contains("Ciao Mario"));

        AppDriver second = AppDriver.launch(PrendiAppuntamentoActivity.class);
        // The first ten characters are the date; e.g. "2030-03-05T09:00" gives "2030-03-05".
        fillTheWizardUpTo(second, "Rendita", "Da remoto", taken.substring(0, 10));
        // Characters 11 to 15 are the start, "09:00" in the example above.
        String time = taken.substring(11, 16);
        AutoCompleteTextView orario = (AutoCompleteTextView) second.find("orario");
        for (int i = 0; i < orario.getAdapter().getCount(); i++) {
            // Each entry is compared by its start, the same prefix that fillTheWizardUpToTheTime
            // kept from the chosen entry.
            assertFalse(time, String.valueOf(orario.getAdapter().getItem(i)).startsWith(time));
        }
    }

    @Test
    public void aCancelledAppointmentLeavesTheUpcomingList() throws Exception {
        AppDriver app = AppDriver.launch(MelbelorDigitaleActivity.class);
        String label = card("2030-06-04T09:30+0200");
        app.tap(label);
        // The same id is used three times: to open the cancel confirmation, to confirm with no
        // reason, and to confirm with one.
        app.tap("positive_btn");
        // The expected text keeps the two spaces before the id as the screen renders them.
        assertTrue(app.screenText(), app.screenText().contains("Sei sicuro di voler annullare l’appuntamento  RIC-0004"));

        app.tap("positive_btn");
        assertTrue("a reason is required", app.screenText().contains("Campo obbligatorio"));
        assertEquals(MelbelorDettaglioActivity.class, app.current().getClass());

        app.type("motivazione_annullamento", "Non posso più venire");
        app.tap("positive_btn");
        assertEquals(MelbelorRichiestaActivity.class, app.current().getClass());
        assertTrue(app.screenText(), app.screenText().contains("Appuntamento annullato"));

        AppDriver list = AppDriver.launch(MelbelorDigitaleActivity.class);
        // A new launch reloads the list, so the cancelled appointment must have left the upcoming
        // tab.
        assertFalse(list.screenText(), list.screenText().contains(label));
        list.tap("passati");
        assertTrue(list.screenText(), list.screenText().contains(label));
        assertTrue(list.screenText(), list.screenText().contains("Annullata"));
    }

    @Test
    public void aRescheduledAppointmentShowsItsNewTime() throws Exception {
        AppDriver app = AppDriver.launch(MelbelorDigitaleActivity.class);
        String old = card("2030-06-11T10:00+0200");
        app.tap(old);
        app.tap("Ripianifica appuntamento");
        assertTrue(app.screenText(), app.screenText().contains("Ripianifica l’appuntamento RIC-0005"));

        app.tap("positive_btn");
        assertTrue(app.screenText(), app.screenText().contains("Scegli la modalità di fruizione"));

        app.choose("modalita", "In sede");
        app.tap("data");
        String day = pickFirstFreeDay(app);
        AutoCompleteTextView orario = (AutoCompleteTextView) app.find("orario");
        // The first offered time is taken; its first five characters are the start in HH:mm.
        String times = String.valueOf(orario.getAdapter().getItem(0));
        app.choose("orario", times);
        app.tap("positive_btn");
        assertEquals(MelbelorRichiestaActivity.class, app.current().getClass());
        assertTrue(app.screenText(), app.screenText().contains("Appuntamento ripianificato"));

        // Builds the new office time in the form card() reads, e.g. "2030-03-05" and "09:00 …"
        // give "2030-03-05T09:00".
        String moved = day + "T" + times.substring(0, 5);
        String list = AppDriver.launch(MelbelorDigitaleActivity.class).screenText();
        assertFalse(list, list.contains(old));
        assertTrue(moved + "\n" + list, list.contains(card(moved)));
    }

    @Test
    public void feedbackOnAPastConsultationIsStoredAndAskedOnlyOnce() throws Exception {
        AppDriver app = AppDriver.launch(MelbelorDigitaleActivity.class);
        app.tap("passati");
        app.tap(card("2024-01-15T09:00+0100"));
        app.tap("Lascia un feedback");
        assertTrue(app.screenText(), app.screenText().contains("Come valuti la consulenza ricevuta?"));
        app.tap("Soddisfatto");
        app.tap("dialogSingleOk");
        assertTrue(app.screenText(), app.screenText().contains("Grazie per averci lasciato il tuo feedback!"));
        app.tap("Prosegui");
        // After the feedback the detail no longer offers the button.
        assertFalse(app.screenText(), app.screenText().contains("Lascia un feedback"));

        AppDriver again = AppDriver.launch(MelbelorDigitaleActivity.class);
        again.tap("passati");
        again.tap(card("2024-01-15T09:00+0100"));
        // Finding the request id first makes sure the right detail opened before the button is
        // checked as absent.
        assertTrue(again.screenText(), again.screenText().contains("RIC-0000"));
        assertFalse(again.screenText(), again.screenText().contains("Lascia un feedback"));
    }

    @Test
    public void aRemoteAppointmentOpensItsMeetingFromAQuarterOfAnHourBefore() throws Exception {
        AppDriver app = AppDriver.launch(MelbelorDigitaleActivity.class);
        app.tap(card("2030-04-10T11:30+0200"));
        app.tap("btn_link_teams");
        // The appointment is in 2030, well before the window in which the meeting link opens.
        assertTrue(app.screenText(), app.screenText().contains("E' troppo presto"));
        app.tap("OK");

        // the list hands the detail the start it shows; this appointment starts now
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MelbelorDettaglioActivity.class);
        intent.putExtra("idRichiesta", "RIC-0003");
        intent.putExtra("cap", "00185");
        intent.putExtra("old", false);
        // The current moment, formatted with its offset, makes the detail see an appointment that
        // starts now, inside the quarter hour before the start.
        intent.putExtra("dataInizio", new SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ", Locale.ITALY).format(new Date()));
        app.current().startActivity(intent);
        // Lets the started activity come up before its button is tapped.
        app.settle();
        app.tap("btn_link_teams");
        Intent meeting = app.outside.get(app.outside.size() - 1);
        assertEquals(Intent.ACTION_VIEW, meeting.getAction());
        // The meeting link is checked to end with the request id.
        assertEquals("https://teams.microsoft.com/l/meetup-join/RIC-0003", meeting.getData().toString());
    }

    /** Step 1 at RM01 (CAP 00185) for the given service, then the first free day; returns "yyyy-MM-ddTHH:mm". */
    private static String fillTheWizardUpToTheTime(AppDriver app, String service, String mode) {
        // A null day makes fillTheWizardUpTo take the first free day.
        String day = fillTheWizardUpTo(app, service, mode, null);
        AutoCompleteTextView orario = (AutoCompleteTextView) app.find("orario");
        // Takes the first offered entry; its first five characters are the start time in HH:mm.
        String times = String.valueOf(orario.getAdapter().getItem(0));
        app.choose("orario", times);
        return day + "T" + times.substring(0, 5);
    }

    /** Runs the wizard up to the time choice on the given day ("yyyy-MM-dd") or, when null, the first free one. */
    private static String fillTheWizardUpTo(AppDriver app, String service, String mode, String day) {
        // Rendita and Consulenza infortuni belong to the first team; any other service is looked
        // for under Aziende.
        String team = "Rendita".equals(service) || "Consulenza infortuni".equals(service)
                ? "Infortuni e malattie professionali" : "Aziende";
        app.choose("tipologia_richiesta", team);
        app.type("richiesta_cap", "00185");
        app.tap("cerca");
        app.choose("sede", "Roma Centro");
        app.tap("Prosegui");
        app.choose("servizio", service);
        app.choose("modalita", mode);
        app.tap("data");
        // Either way the day comes back as "yyyy-MM-dd".
        return day == null ? pickFirstFreeDay(app) : pick(app, day);
    }

    /** Picks the first day the picker lets the user choose; returns it as "yyyy-MM-dd". */
    private static String pickFirstFreeDay(AppDriver app) {
        // The failure message carries the screen when no picker is open.
        DatePickerDialog picker = (DatePickerDialog) app.datePicker();
        assertNotNull("no date picker on:\n" + app.screenText(), picker);
        // Starts from today in the default zone and moves one day at a time up to the picker's max
        // date, that date included.
        Calendar day = Calendar.getInstance();
        Calendar end = picker.getMaxDate();
        while (!day.after(end)) {
            // isOutOfRange is the picker's own test, so the first day it accepts is the first free
            // one.
            if (!picker.isOutOfRange(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))) {
                return pick(app, new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(day.getTime()));
            }
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        // Reached when the picker rejects every day from today to its max date.
        throw new AssertionError("no free day");
    }

    private static String pick(AppDriver app, String yyyyMMdd) {
        // Reorders "2030-03-05" into "05/03/2030" for the date step.
        app.date(yyyyMMdd.substring(8, 10) + "/" + yyyyMMdd.substring(5, 7) + "/" + yyyyMMdd.substring(0, 4));
        return yyyyMMdd;
    }

    /** The start as the device shows it: a stored "yyyy-MM-dd'T'HH:mmZ", or a "yyyy-MM-dd'T'HH:mm" office (Rome) time. */
    private static Calendar local(String start) {
        try {
            SimpleDateFormat stored = new SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ", Locale.ROOT);
            SimpleDateFormat office = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.ROOT);
            office.setTimeZone(TimeZone.getTimeZone("Europe/Rome"));
            Calendar calendar = Calendar.getInstance();
            // Length 16 marks an office time with no offset; e.g. "2030-03-05T09:00+0100" has 21
            // characters and goes through the parser that honours the offset.
            calendar.setTime(start.length() == 16 ? office.parse(start) : stored.parse(start));
            return calendar;
        } catch (ParseException e) {
            // A bad start string fails the test instead of being skipped.
            throw new AssertionError(e);
        }
    }

    /** The date line of an appointment's card in the list, e.g. "5/3/2030 - 9:00". */
    private static String card(String start) {
        Calendar c = local(start);
        // Calendar months start at zero, hence the +1; day, month and hour are not padded while
        // minutes are, e.g. 9:00 on 5 March 2030 gives "5/3/2030 - 9:00".
        return c.get(Calendar.DAY_OF_MONTH) + "/" + (c.get(Calendar.MONTH) + 1) + "/" + c.get(Calendar.YEAR) + " - "
                + c.get(Calendar.HOUR_OF_DAY) + ":" + String.format(Locale.ROOT, "%02d", c.get(Calendar.MINUTE));
    }
}
