/*
 * Robolectric tests of office queue tickets. The screens are driven through AppDriver, and the
 * backend's stored reservation is read and changed directly over HTTP. Before each test,
 * noTicketYet signs in and deletes any reservation, so no ticket carries over between tests. The
 * private helpers build the starting points: book posts a reservation as if it had been taken
 * elsewhere, serviceChoice opens the service list by intent, chooseService fills it up to its
 * first confirm, openQueueFromHome enters through the home tile, and checkInWithCompanion scans in
 * a ticket that has a companion. backend sends each request with the account token from the seed
 * data.
 */
package it.daldetec.inailapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.RadioButton;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;

import backend.BackendServer;
import it.daldetec.inailapp.ui.tellera.ConfermaAccompagnatoreActivity;
import it.daldetec.inailapp.ui.tellera.ConfermaPrenotazioneActivity;
import it.daldetec.inailapp.ui.tellera.ConfernaPostoActivity;
import it.daldetec.inailapp.ui.tellera.QRCodeScannerActivity;
import it.daldetec.inailapp.ui.tellera.SelezionaServizioActivity;
import it.daldetec.inailapp.ui.tellera.TelleRaActivity;

/** Office queue tickets: service choice, QR or code check-in, companion, cancel. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class TelleraTest {

    /** The queue code of the Roma Centro office, as shown under its QR code; RM01 is its unit code. */
    private static final String ROMA = "31000";
    /**
     * The queue code of a second office. Tests use it as the office of a ticket booked elsewhere,
     * and as the wrong code to scan.
     */
    private static final String MILANO = "32000";

    private static BackendServer server;

    /**
     * Runs before every test. GET returns an object without reservationId when there is no ticket,
     * so the DELETE runs only when one exists.
     */
    @Before
    public void noTicketYet() throws IOException {
        server = AppDriver.backend();
        AppDriver.signedIn();
        JsonObject ticket = backend("GET", "tellera-getReservations", null);
        if (ticket.has("reservationId")) {
            backend("DELETE", "telleRa-deleteReservation/" + ticket.get("reservationId").getAsString(), null);
        }
    }

    @Test
    public void aTicketTakenFromTheOfficesScreenIsShownOnTheHomeTile() throws Exception {
        // The list is opened with the unit code RM01, yet the stored ticket carries the queue code
        // ROMA, as the next lines check. Service 11 is Prestazioni economiche.
        AppDriver app = chooseService("RM01", "Prestazioni economiche");
        String summary = app.screenText();
        assertTrue(summary, summary.contains("Prestazioni economiche") && summary.contains("Sede di Roma Centro")
                && summary.contains("Via Roma 1"));
        app.tap("avanti");
        assertEquals(ConfernaPostoActivity.class, app.current().getClass());
        JsonObject ticket = backend("GET", "tellera-getReservations", null);
        assertEquals(ROMA, ticket.get("locationId").getAsString());
        assertEquals(11, ticket.getAsJsonObject("user").get("serviceId").getAsInt());
        // A ticket taken from the service list, not by scanning, is not checked in yet.
        assertFalse(ticket.getAsJsonObject("user").get("onSiteCodeScanned").getAsBoolean());

        // A new launch shows whether the home screen reads the ticket back: the posto_coda tile
        // must be visible.
        AppDriver home = AppDriver.start();
        assertEquals(View.VISIBLE, home.current().findViewById(R.id.posto_coda).getVisibility());
        home.tap("in_tempo");
        assertEquals(TelleRaActivity.class, home.current().getClass());
        String card = home.screenText();
        assertTrue(card, card.contains("Il tuo posto in coda") && card.contains("Sede di Roma Centro")
                && card.contains("Prestazioni economiche"));
    }

    @Test
    public void scanningTheOfficesCodeWithoutATicketTakesOneOnSite() throws Exception {
        AppDriver app = openQueueFromHome();
        app.tap("scansiona");
        assertEquals(QRCodeScannerActivity.class, app.current().getClass());
        // With no ticket, scanning an office opens its services, and the ticket taken there is
        // already checked in. Service 12 is Certificati medici.
        app.scan(ROMA);
        assertEquals(SelezionaServizioActivity.class, app.current().getClass());
        app.tap("Certificati medici");
        app.type("richiesta_telefono1", "3331234567");
        app.tap("avanti");
        assertEquals(ConfermaPrenotazioneActivity.class, app.current().getClass());
        assertTrue(app.screenText(), app.screenText().contains("RSSMRA"));
        JsonObject user = backend("GET", "tellera-getReservations", null).getAsJsonObject("user");
        assertEquals(12, user.get("serviceId").getAsInt());
        assertTrue(user.get("onSiteCodeScanned").getAsBoolean());
    }

    @Test
    public void scanningTheBookedOfficesCodeChecksTheTicketIn() throws Exception {
        // The ticket is booked for the same office that is scanned, so scanning checks it in
        // instead of offering services.
        book(ROMA, null);
        AppDriver app = openQueueFromHome();
        app.tap("scansiona");
        app.scan(ROMA);
        assertEquals(ConfermaPrenotazioneActivity.class, app.current().getClass());
        assertTrue(app.screenText(), app.screenText().contains("RSSMRA"));
        assertTrue(backend("GET", "tellera-getReservations", null).getAsJsonObject("user").get("onSiteCodeScanned").getAsBoolean());

        // A second visit to the queue screen must show the checked-in state with the user's code.
        AppDriver again = openQueueFromHome();
        String card = again.screenText();
        assertTrue(card, card.contains("Sei in coda") && card.contains("RSSMRA"));
    }

    @Test
    public void typingTheBookedOfficesCodeChecksTheTicketIn() throws Exception {
        book(ROMA, null);
        AppDriver app = openQueueFromHome();
        app.tap("scansiona");
        app.tap("qrCodeScannerManualButton");
        // A code one digit off the booked office is rejected. Indietro closes the error, and the
        // right code then checks the ticket in.
        app.type("qrManualCodiceSede", "31001");
        app.tap("confermaQRManualeButton");
        assertTrue(app.screenText(), app.screenText().contains("Il codice inserito è errato"));
        app.tap("Indietro");
        app.type("qrManualCodiceSede", ROMA);
        app.tap("confermaQRManualeButton");
        assertEquals(ConfermaPrenotazioneActivity.class, app.current().getClass());
        assertTrue(backend("GET", "tellera-getReservations", null).getAsJsonObject("user").get("onSiteCodeScanned").getAsBoolean());
    }

    @Test
    public void typingAnOfficesCodeWithoutATicketOpensItsServices() throws Exception {
        AppDriver app = openQueueFromHome();
        app.tap("scansiona");
        app.tap("qrCodeScannerManualButton");
        app.type("qrManualCodiceSede", ROMA);
        app.tap("confermaQRManualeButton");
        assertEquals(SelezionaServizioActivity.class, app.current().getClass());
        // Only Roma Centro lists this service, so seeing it proves the typed code picked that
        // office.
        assertTrue(app.screenText(), app.screenText().contains("Certificati medici")); // a service of Roma Centro only
    }

    @Test
    public void theQueueHomeShowsTheErrorOfAnOfficeTheServerDoesNotKnow() throws Exception {
        // Both the checked-in and the not-yet-scanned states must show the network error for
        // office 39999.
        for (boolean checkedIn : new boolean[] {false, true}) {
            // the queue screen as the home tile opens it for a ticket at office 39999
            AppDriver app = AppDriver.start();
            Intent intent = new Intent(app.current(), TelleRaActivity.class);
            intent.putExtra("locationId", "39999");
            intent.putExtra("serviceid", "11");
            intent.putExtra("prenotazione", true);
            intent.putExtra("datepren", "2030/01/07 10:30");
            intent.putExtra("reservationid", "1");
            intent.putExtra("codFisCut", "RSSMRA");
            intent.putExtra("onSiteCodeScanned", checkedIn);
            app.current().startActivity(intent);
            // Lets the started activity run before the current activity and its text are read.
            app.settle();
            assertEquals(TelleRaActivity.class, app.current().getClass());
            assertTrue(app.screenText(), app.screenText().contains("Errore di rete"));
        }
    }

    @Test
    public void aCompanionIsConfirmedOnCheckIn() throws Exception {
        // The ticket booked with a companion goes to the companion's confirmation, which shows the
        // companion's stored name and tax code.
        AppDriver app = checkInWithCompanion();
        assertTrue(app.screenText(), app.screenText().contains("Anna") && app.screenText().contains("BNCNNA85M41H501Z"));
        app.tap("conferma_dati_accompagnatore");
        assertEquals(ConfermaPrenotazioneActivity.class, app.current().getClass());
        JsonObject user = backend("GET", "tellera-getReservations", null).getAsJsonObject("user");
        assertTrue(user.get("onSiteCodeScanned").getAsBoolean());
        // Confirming keeps the companion on the reservation and marks the ticket both scanned and
        // accompanied.
        assertTrue(user.get("onSiteWithCompanion").getAsBoolean());
        assertEquals("Bianchi", user.getAsJsonObject("userCompanion").get("surname").getAsString());
    }

    @Test
    public void aCancelledTicketLeavesTheHomeTile() throws Exception {
        book(ROMA, null);
        AppDriver app = openQueueFromHome();
        // Deleting needs a confirm, then an OK on the result. After that, the screen falls back to
        // office selection, and the backend has no reservation.
        app.tap("eliminazione");
        assertTrue(app.screenText().contains("Confermi di voler eliminare il posto in coda?"));
        app.tap("Conferma");
        assertTrue(app.screenText(), app.screenText().contains("Eliminazione posto in coda confermato"));
        app.tap("OK");
        assertFalse(app.screenText().contains("Il tuo posto in coda"));
        assertEquals(View.VISIBLE, app.current().findViewById(R.id.seleziona_sede).getVisibility());
        assertFalse(backend("GET", "tellera-getReservations", null).has("reservationId"));

        // A new launch must hide the home tile once the ticket is gone.
        AppDriver home = AppDriver.start();
        assertEquals(View.GONE, home.current().findViewById(R.id.posto_coda).getVisibility());
    }

    @Test
    public void theWrongOfficesCodeDoesNotCheckIn() throws Exception {
        book(ROMA, null);
        AppDriver app = openQueueFromHome();
        app.tap("scansiona");
        // Scanning another office's code leaves the scanner open and the ticket unchecked.
        app.scan(MILANO);
        assertEquals(QRCodeScannerActivity.class, app.current().getClass());
        assertTrue(app.screenText(), app.screenText().contains("Sei nella sede sbagliata"));
        assertFalse(backend("GET", "tellera-getReservations", null).getAsJsonObject("user").get("onSiteCodeScanned").getAsBoolean());
    }

    @Test
    public void aSecondTicketIsRefused() throws Exception {
        // With a ticket at MILANO, a new one at Roma is refused, and the stored ticket keeps its
        // office.
        book(MILANO, null);
        AppDriver app = chooseService("RM01", "Prestazioni economiche");
        assertTrue(app.screenText(), app.screenText().contains("Hai già un posto in coda"));
        assertEquals(MILANO, backend("GET", "tellera-getReservations", null).get("locationId").getAsString());
    }

    @Test
    public void anOfficeOutsideTheQueueServiceIsNotValid() throws Exception {
        AppDriver app = openQueueFromHome();
        app.tap("scansiona");
        // A code that is not a queue office gives the invalid-office message, not the wrong-office
        // one.
        app.scan("35000");
        assertTrue(app.screenText(), app.screenText().contains("Il codice sede inserito non è valido"));
    }

    @Test
    public void aServiceNeedsAValidPhoneNumber() throws Exception {
        AppDriver app = serviceChoice("RM01");
        app.tap("Prestazioni economiche");
        // A two-digit number is rejected: the list stays open and no reservation is made.
        app.type("richiesta_telefono1", "12");
        app.tap("avanti");
        assertTrue(app.screenText(), app.screenText().contains("Numero di telefono non valido"));
        assertEquals(SelezionaServizioActivity.class, app.current().getClass());
        assertFalse(backend("GET", "tellera-getReservations", null).has("reservationId"));
    }

    @Test
    public void aServiceTappedTwiceStaysCheckedAndIsTheTicketsService() throws Exception {
        AppDriver app = serviceChoice("RM01");
        app.tap("Certificati medici");
        // The second tap on the same row must not uncheck it, and the other service stays
        // unchecked.
        app.tap("Certificati medici");
        assertTrue("the service tapped again stays checked", radioOf(app, "Certificati medici").isChecked());
        assertFalse(radioOf(app, "Prestazioni economiche").isChecked());
        app.type("richiesta_telefono1", "3331234567");
        app.tap("avanti");
        assertTrue(app.screenText(), app.screenText().contains("Certificati medici"));
        app.tap("avanti");
        assertEquals(ConfernaPostoActivity.class, app.current().getClass());
        assertEquals(12, backend("GET", "tellera-getReservations", null).getAsJsonObject("user").get("serviceId").getAsInt());
    }

    // ---- companion changes on check-in, the calendar, the way home

    @Test
    public void aCompanionEditedOnCheckInIsSavedAndTheQueueCodeLeadsHome() throws Exception {
        AppDriver app = checkInWithCompanion();
        app.tap("modifica_dati_accompagnatore");
        app.tap("radio_nuovo_accompagnatore");
        app.type("nome", "Luca");
        app.type("cognome", "Verdi");
        app.type("codice_fiscale", "VRDLCU90A01H501X");
        app.type("recapito_telefonico", "3339876543");
        app.tap("salva_dati_nuovo_accompagnatore");
        // The new companion's name, surname, tax code and phone are shown one per line, in that
        // order.
        assertTrue(app.screenText(), app.screenText().contains("Luca\nVerdi\nVRDLCU90A01H501X\n3339876543"));
        app.tap("conferma_dati_accompagnatore");
        assertEquals(ConfermaPrenotazioneActivity.class, app.current().getClass());
        JsonObject user = backend("GET", "tellera-getReservations", null).getAsJsonObject("user");
        assertTrue(user.get("onSiteWithCompanion").getAsBoolean());
        assertEquals("VRDLCU90A01H501X", user.getAsJsonObject("userCompanion").get("cod_fis").getAsString());

        app.tap("torna_home");
        assertEquals(MainActivity.class, app.current().getClass());
        assertTrue(app.screenText(), app.screenText().contains("Ciao Mario"));
    }

    @Test
    public void aUserNoLongerAccompaniedChecksInAlone() throws Exception {
        AppDriver app = checkInWithCompanion();
        app.tap("modifica_dati_accompagnatore");
        app.tap("radio_non_sono_accopagnato");
        app.tap("conferma_non_sono_accompagnato");
        assertEquals(ConfermaPrenotazioneActivity.class, app.current().getClass());
        JsonObject user = backend("GET", "tellera-getReservations", null).getAsJsonObject("user");
        assertTrue(user.get("onSiteCodeScanned").getAsBoolean());
        assertFalse(user.get("onSiteWithCompanion").getAsBoolean());
        // The companion entry stays in the reservation but is no longer a JSON object.
        assertFalse(user.get("userCompanion").isJsonObject());
    }

    @Test
    public void aTicketTakenFromAfarGoesInTheCalendarAtItsTimeAndTheConfirmationLeadsHome() throws Exception {
        AppDriver app = chooseService("RM01", "Prestazioni economiche");
        app.tap("avanti");
        assertEquals(ConfernaPostoActivity.class, app.current().getClass());
        app.tap("calendario");
        // The calendar tap is the last intent sent out of the app: an edit of a calendar event.
        Intent event = app.outside.get(app.outside.size() - 1);
        assertEquals(Intent.ACTION_EDIT, event.getAction());
        assertEquals("vnd.android.cursor.item/event", event.getType());
        String time = backend("GET", "tellera-getReservations", null).get("estimatedReservationDateTime").getAsString();
        // The event's start must equal the ticket's estimated time, parsed as yyyy/MM/dd HH:mm in
        // the default time zone.
        assertEquals(new SimpleDateFormat("yyyy/MM/dd HH:mm").parse(time).getTime(),
                event.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));

        // Annulla on the ticket confirmation goes back to the signed-in home.
        app.tap("Annulla");
        assertEquals(MainActivity.class, app.current().getClass());
        assertTrue(app.screenText(), app.screenText().contains("Ciao Mario"));
    }

    /** A ticket booked with Anna Bianchi as companion, checked in by scanning: the companion's confirmation. */
    private static AppDriver checkInWithCompanion() throws IOException {
        // The companion object is stored as-is under userCompanion by book.
        JsonObject companion = new JsonObject();
        companion.addProperty("name", "Anna");
        companion.addProperty("surname", "Bianchi");
        companion.addProperty("cod_fis", "BNCNNA85M41H501Z");
        companion.addProperty("phoneNumber", "3337654321");
        book(ROMA, companion);
        AppDriver app = openQueueFromHome();
        app.tap("scansiona");
        app.scan(ROMA);
        // Because the ticket has a companion, scanning opens the companion's confirmation instead
        // of the ticket confirmation.
        assertEquals(ConfermaAccompagnatoreActivity.class, app.current().getClass());
        return app;
    }

    /** The service choice for an office, opened from the office's detail screen as its "posto" button does. */
    private static AppDriver serviceChoice(String office) throws IOException {
        AppDriver app = AppDriver.start();
        Intent intent = new Intent(app.current(), SelezionaServizioActivity.class);
        intent.putExtra("codiceSede", office);
        intent.putExtra("onSiteCodeScanned", false);
        app.current().startActivity(intent);
        app.settle();
        // The new activity must be current after settle, or every later tap would hit the home
        // screen.
        assertEquals(SelezionaServizioActivity.class, app.current().getClass());
        return app;
    }

    /** The radio button on the row of that service. */
    private static RadioButton radioOf(AppDriver app, String service) {
        View row = app.find(service);
        assertNotNull(service + " on:\n" + app.screenText(), row);
        // Climbs from the view showing the service's text up to its row, whose id is card, and
        // returns the radio button inside it. The text must sit inside such a row.
        while (row.getId() != R.id.card) {
            row = (View) row.getParent();
        }
        return row.findViewById(R.id.button);
    }

    /** The service choice for an office up to its first confirm. */
    private static AppDriver chooseService(String office, String service) throws IOException {
        AppDriver app = serviceChoice(office);
        app.tap(service);
        app.type("richiesta_telefono1", "3331234567");
        // The first Avanti after a valid phone shows the summary; the ticket is stored only when a
        // second Avanti is tapped on that summary.
        app.tap("avanti");
        return app;
    }

    private static AppDriver openQueueFromHome() throws IOException {
        AppDriver home = AppDriver.start();
        // Enters the queue screen through the home tile, as a user does, so the tile's extras are
        // the real ones.
        home.tap("in_tempo");
        assertEquals(TelleRaActivity.class, home.current().getClass());
        return home;
    }

    /** A ticket taken beforehand from elsewhere for the office's first service. */
    private static void book(String office, JsonObject companion) throws IOException {
        JsonObject user = new JsonObject();
        // Roma Centro's first service is 11, and any other office gets 21. For example,
        // book(MILANO, null) stores service 21.
        user.addProperty("serviceId", ROMA.equals(office) ? 11 : 21);
        user.addProperty("phoneNumber", "3331234567");
        user.addProperty("reservationFromMobile", true);
        user.addProperty("onSiteCodeScanned", false);
        user.addProperty("onSiteWithCompanion", false);
        if (companion != null) {
            user.add("userCompanion", companion);
        }
        JsonObject body = new JsonObject();
        body.addProperty("locationId", office);
        body.add("user", user);
        // A missing reservationId in the response stops the test here, before any screen is
        // checked.
        assertTrue(backend("POST", "tellera-addreservation", body.toString()).has("reservationId"));
    }

    private static JsonObject backend(String method, String path, String body) throws IOException {
        // The seed data is read on each call, only for the account token that the requests send as
        // a Bearer header.
        JsonObject seed = new Gson().fromJson(new InputStreamReader(
                BackendServer.class.getResourceAsStream("/backend-data.json"), StandardCharsets.UTF_8), JsonObject.class);
        // Every path sits under /api/apcit/ on the running server.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + "/api/apcit/" + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("Authorization",
                "Bearer " + seed.getAsJsonObject("account").get("token").getAsString());
        // GET and DELETE pass no body. A body is written only for POST, and doOutput is set before
        // the stream is opened.
        if (body != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // The response is parsed as one JSON object. For an error status, HttpURLConnection throws
        // IOException from getInputStream, and the test fails.
        try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, JsonObject.class);
        }
    }
}
