// Part of the backend stand-in: the digital-desk appointments endpoints (dwpsd). Appointments, the desks of the offices
// (their teams, modalities and daily slots), the services and the feedback values are seeded from booking.json; the
// offices' names and addresses come from the offices' seed, sedi.json. Booking, rescheduling and cancelling change the
// appointments, and a slot taken at an office is no longer offered there.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Loads booking.json and sedi.json once, keeps the seeded appointments in a map by id, and tracks
 * the highest number after the dash in their ids, so that each new booking gets the next
 * "RIC-%04d" id. Booking and rescheduling both go through requireFreeSlot, which checks the
 * modality, a date after today and a desk time, then asks freeSlots for that day: weekends give
 * none, and a slot is taken when another live appointment at the same office starts then. setSlot
 * writes the times in Europe/Rome time. Bad input throws IllegalArgumentException, which
 * BackendServer answers with 400; a taken slot on rescheduling gives a null richiesta instead.
 */
final class BookingBackend {
    static final String BASE = "dwpsd/functions/";
    /** tipoErogazione of a consultation held as a Microsoft Teams meeting. */
    static final String REMOTE = "121480000";
    static final String CANCELLED = "Annullata";
    private static final ZoneId ZONE = ZoneId.of("Europe/Rome");
    /** The form of dataInizioConsulenza / dataFineConsulenza the app reads. */
    private static final DateTimeFormatter STORED = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mmxx");

    private final JsonObject seed;
    private final JsonArray sedi;
    /** The user's appointment requests, by id. */
    private final Map<String, JsonObject> appointments = new ConcurrentHashMap<>();
    private final AtomicInteger lastId = new AtomicInteger();

    BookingBackend(JsonObject data) {
        seed = BackendServer.seed("/backend/booking.json");
        sedi = BackendServer.seed("/backend/sedi.json").getAsJsonArray("sedi");
        for (JsonElement appointment : seed.getAsJsonArray("appointments")) {
            JsonObject a = appointment.getAsJsonObject();
            String id = a.get("idRichiesta").getAsString();
            appointments.put(id, a);
            lastId.accumulateAndGet(Integer.parseInt(id.substring(id.indexOf('-') + 1)), Math::max);
        }
    }

    void register(Map<String, BackendServer.Handler> handlers) {
        String post = "POST " + BASE;
        String get = "GET " + BASE;
        handlers.put(post + "dwpsd-pr-we-fnc007-getRichieste/app/getRichieste", this::listAppointments);
        handlers.put(post + "dwpsd-pr-we-fnc007-getRichieste/app/getRichiesta",
                request -> appointments.get(request.get("idRichiesta").getAsString()));
        handlers.put(post + "dwpsd-pr-we-fnc003-insRichiesta/app/inserisciRichiesta", this::book);
        handlers.put(post + "dwpsd-pr-we-fnc005-aggRichiesta/app/ripianificaRichiesta", this::reschedule);
        handlers.put(post + "dwpsd-pr-we-fnc004-cancRichiesta/app/annullaRichiesta", this::cancel);
        handlers.put(post + "dwpsd-pr-we-fnc006-insFeedback/app/inviaFeedback", this::feedback);
        handlers.put(get + "dwpsd-pr-we-fnc006-insFeedback/app/getValoriFeedback", request -> seed.get("feedback"));
        handlers.put(post + "dwpsd-pr-we-fnc009-getDisponibilita/app/estraiDateDispSede", this::freeDates);
        handlers.put(post + "dwpsd-pr-we-fnc009-getDisponibilita/app/estraiOrariDispSede", this::slots);
        handlers.put(post + "dwpsd-pr-we-fnc010-getMeeting/app/getMeetingUrl", this::meetingUrl);
        handlers.put(get + "dwpsd-pr-we-fnc011-getSede/app/getTeam", request -> wrap("teams", seed.get("teams")));
        handlers.put(get + "dwpsd-pr-we-fnc011-getSede/app/getSedeDaldetec/", this::office);
        handlers.put(get + "dwpsd-pr-we-fnc008-getServizi/app/getServizi/", this::services);
    }

    /** "new": the appointments still to come; "old": those whose time has passed and the cancelled ones. */
    private JsonElement listAppointments(JsonObject request) {
        boolean upcoming = "new".equals(request.get("tipo").getAsString());
        OffsetDateTime now = OffsetDateTime.now(ZONE);
        Comparator<JsonObject> byStart = Comparator.comparing(a -> start(a).toInstant());
        JsonArray list = new JsonArray();
        appointments.values().stream()
                .filter(a -> upcoming == (!CANCELLED.equals(a.get("statoRichiesta").getAsString()) && !start(a).isBefore(now)))
                .sorted(upcoming ? byStart : byStart.reversed())
                .forEach(list::add);
        return wrap("richieste", list);
    }

    /** A new request for a free slot of a service, a modality and an office's desk; it waits for an operator. */
    private JsonElement book(JsonObject request) {
        JsonObject richiesta = request.getAsJsonObject("richiesta");
        String codiceSede = required(richiesta, "codiceSede");
        JsonObject desk = desk(codiceSede);
        String modalita = required(richiesta, "tipoErogazione");
        JsonObject team = teamOf(desk, required(richiesta, "nomeServizio"));
        if (!has(richiesta, "emailUtente") && !has(richiesta, "cellulareUtente")) {
            throw new IllegalArgumentException("nessun recapito per le notifiche");
        }
        if (!has(richiesta, "customerFiscalCode") && !has(richiesta, "customerAzienda")) {
            throw new IllegalArgumentException("nessun codice fiscale o codice ditta");
        }
        required(richiesta, "descrizioneEsigenza");
        LocalDateTime start = requireFreeSlot(desk, codiceSede, modalita, required(richiesta, "dataInizioConsulenza"), null);

        JsonObject appointment = richiesta.deepCopy();
        String id = String.format("RIC-%04d", lastId.incrementAndGet());
        appointment.addProperty("idRichiesta", id);
        appointment.addProperty("statoRichiesta", "Da assegnare");
        appointment.addProperty("codiceStatoRichiesta", "1");
        appointment.addProperty("tipologiaServizio", team.get("nome").getAsString());
        appointment.addProperty("codiceCategoriaServizio", team.get("categoria").getAsString());
        appointment.addProperty("nomeCategoriaServizio", team.get("nome").getAsString());
        JsonObject sede = sede(codiceSede);
        appointment.addProperty("capSede", sede.getAsJsonObject("indirizzo").get("cap").getAsString());
        appointment.addProperty("orariMelbelorSede", desk.get("orariMelbelorSede").getAsString());
        setSlot(appointment, desk, sede, modalita, start);
        appointments.put(id, appointment);
        return wrap("richiesta", appointment);
    }

    /** Moves a request to another free slot (and modality) of its office; no request when the slot is not free. */
    private JsonElement reschedule(JsonObject request) {
        JsonObject richiesta = request.getAsJsonObject("richiesta");
        JsonObject appointment = appointment(required(richiesta, "idRichiesta"));
        if (CANCELLED.equals(appointment.get("statoRichiesta").getAsString()) || start(appointment).isBefore(OffsetDateTime.now(ZONE))) {
            throw new IllegalArgumentException("appuntamento non ripianificabile");
        }
        String codiceSede = appointment.get("codiceSede").getAsString();
        JsonObject desk = desk(codiceSede);
        String modalita = has(richiesta, "tipoErogazione") ? richiesta.get("tipoErogazione").getAsString()
                : appointment.get("tipoErogazione").getAsString();
        LocalDateTime start;
        try {
            start = requireFreeSlot(desk, codiceSede, modalita, required(richiesta, "dataInizioConsulenza"),
                    appointment.get("idRichiesta").getAsString());
        } catch (IllegalStateException taken) {
            return wrap("richiesta", null);
        }
        setSlot(appointment, desk, sede(codiceSede), modalita, start);
        for (String contact : new String[]{"emailUtente", "cellulareUtente"}) {
            if (has(richiesta, contact)) {
                appointment.add(contact, richiesta.get(contact));
            }
        }
        return wrap("richiesta", appointment);
    }

    private JsonElement cancel(JsonObject request) {
        JsonObject appointment = appointment(request.get("idRichiesta").getAsString());
        String motivo = request.has("motivo") ? request.get("motivo").getAsString().trim() : "";
        JsonObject response = new JsonObject();
        if (CANCELLED.equals(appointment.get("statoRichiesta").getAsString()) || start(appointment).isBefore(OffsetDateTime.now(ZONE))) {
            response.addProperty("esito", false);
            response.addProperty("titolo", "Annullamento non riuscito");
            response.addProperty("messaggio", "L'appuntamento " + appointment.get("idRichiesta").getAsString()
                    + " non può più essere annullato");
            return response;
        }
        if (motivo.isEmpty()) {
            throw new IllegalArgumentException("motivo mancante");
        }
        appointment.addProperty("statoRichiesta", CANCELLED);
        appointment.addProperty("codiceStatoRichiesta", "4");
        appointment.addProperty("motivoAnnullamento", motivo);
        appointment.remove("linkRiunioneTeams");
        response.addProperty("esito", true);
        response.addProperty("titolo", "Appuntamento annullato");
        response.addProperty("messaggio", "L'appuntamento " + appointment.get("idRichiesta").getAsString()
                + " è stato annullato");
        return response;
    }

    /** Feedback on a consultation that took place ("Gestita"), once, with one of the feedback values. */
    private JsonElement feedback(JsonObject request) {
        JsonObject appointment = appointment(request.get("idRichiesta").getAsString());
        String value = request.get("feedbackConsulenza").getAsString();
        boolean known = false;
        for (JsonElement option : seed.getAsJsonArray("feedback")) {
            known |= option.getAsJsonObject().get("valore").getAsString().equals(value);
        }
        if (!known || !"Gestita".equals(appointment.get("statoRichiesta").getAsString()) || has(appointment, "feedbackConsulenza")) {
            throw new IllegalArgumentException("feedback non ammesso");
        }
        appointment.addProperty("feedbackConsulenza", value);
        JsonObject response = new JsonObject();
        response.addProperty("esito", true);
        return response;
    }

    /** The days, from tomorrow to the end of next month, on which the office's desk has a free slot. */
    private JsonElement freeDates(JsonObject request) {
        String codiceSede = required(request, "codiceSede");
        JsonObject desk = desk(codiceSede);
        requireModality(desk, required(request, "tipoErogazione"));
        teamOf(desk, required(request, "nomeServizio"));
        JsonArray dates = new JsonArray();
        LocalDate today = LocalDate.now(ZONE);
        LocalDate last = today.plusMonths(1).withDayOfMonth(today.plusMonths(1).lengthOfMonth());
        for (LocalDate day = today.plusDays(1); !day.isAfter(last); day = day.plusDays(1)) {
            if (!freeSlots(desk, codiceSede, day, null).isEmpty()) {
                JsonObject date = new JsonObject();
                date.addProperty("data", day.toString());
                dates.add(date);
            }
        }
        return wrap("date", dates);
    }

    /** The free slots of the office's desk on a day after today. */
    private JsonElement slots(JsonObject request) {
        String codiceSede = required(request, "codiceSede");
        JsonObject desk = desk(codiceSede);
        requireModality(desk, required(request, "tipoErogazione"));
        teamOf(desk, required(request, "nomeServizio"));
        LocalDate day = LocalDate.parse(required(request, "dataConsulenza"));
        JsonArray orari = new JsonArray();
        if (day.isAfter(LocalDate.now(ZONE))) {
            for (LocalTime slot : freeSlots(desk, codiceSede, day, null)) {
                JsonObject orario = new JsonObject();
                orario.addProperty("inizio", slot.toString());
                orario.addProperty("fine", slot.plusMinutes(duration()).toString());
                orari.add(orario);
            }
        }
        return wrap("orari", orari);
    }

    /** The Teams meeting of a remote appointment that is not cancelled. */
    private JsonElement meetingUrl(JsonObject request) {
        JsonObject appointment = appointment(request.get("idRichiesta").getAsString());
        if (!has(appointment, "linkRiunioneTeams")) {
            throw new IllegalArgumentException("nessuna riunione per " + appointment.get("idRichiesta").getAsString());
        }
        JsonObject response = new JsonObject();
        response.add("linkRiunioneTeams", appointment.get("linkRiunioneTeams"));
        return response;
    }

    /** An office's desk, by code (path): its name, hours and the modalities it offers. */
    private JsonElement office(JsonObject request) {
        String codiceSede = request.get("path").getAsString();
        JsonObject desk = desk(codiceSede);
        JsonObject response = new JsonObject();
        response.addProperty("codiceSede", codiceSede);
        response.addProperty("denominazione", sede(codiceSede).getAsJsonObject("contatto").get("descrizione").getAsString());
        response.addProperty("orariMelbelorSede", desk.get("orariMelbelorSede").getAsString());
        JsonArray valori = new JsonArray();
        for (JsonElement modalita : seed.getAsJsonArray("modalita")) {
            if (desk.getAsJsonArray("modalita").contains(modalita.getAsJsonObject().get("valore"))) {
                valori.add(modalita);
            }
        }
        response.add("modalitaErogazione", wrap("valori", valori));
        return response;
    }

    /** The services of a team at an office; path "{codiceSede}_{codiceTeam}". */
    private JsonElement services(JsonObject request) {
        String path = request.get("path").getAsString();
        int split = path.lastIndexOf('_');
        String codiceSede = path.substring(0, split);
        String codiceTeam = path.substring(split + 1);
        JsonObject desk = desk(codiceSede);
        JsonArray tipi = new JsonArray();
        if (desk.getAsJsonArray("team").contains(new JsonPrimitive(codiceTeam))) {
            JsonObject tipo = new JsonObject();
            tipo.addProperty("tipologiaServizio", team(codiceTeam).get("nome").getAsString());
            tipo.add("pagineInformative", new JsonArray());
            tipo.add("serviziAssociati", seed.getAsJsonObject("servizi").get(codiceTeam));
            tipi.add(tipo);
        }
        if (tipi.size() == 0) {
            throw new IllegalArgumentException("nessun servizio del team " + codiceTeam + " presso " + codiceSede);
        }
        return wrap("tipoServiziUtente", tipi);
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject response = new JsonObject();
        response.add(key, value);
        return response;
    }

    private static boolean has(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() && !o.get(key).getAsString().trim().isEmpty();
    }

    private static String required(JsonObject o, String key) {
        if (!has(o, key)) {
            throw new IllegalArgumentException(key + " mancante");
        }
        return o.get(key).getAsString();
    }

    private JsonObject appointment(String id) {
        JsonObject appointment = appointments.get(id);
        if (appointment == null) {
            throw new IllegalArgumentException("nessuna richiesta " + id);
        }
        return appointment;
    }

    private JsonObject desk(String codiceSede) {
        JsonElement desk = seed.getAsJsonObject("sportelli").get(codiceSede);
        if (desk == null) {
            throw new IllegalArgumentException("nessuno sportello presso " + codiceSede);
        }
        return desk.getAsJsonObject();
    }

    private JsonObject sede(String codiceSede) {
        for (JsonElement sede : sedi) {
            if (codiceSede.equals(sede.getAsJsonObject().getAsJsonObject("contatto").get("codiceUnita").getAsString())) {
                return sede.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException("nessuna sede " + codiceSede);
    }

    private JsonObject team(String codiceTeam) {
        for (JsonElement team : seed.getAsJsonArray("teams")) {
            if (codiceTeam.equals(team.getAsJsonObject().get("codiceTeam").getAsString())) {
                return team.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException("nessun team " + codiceTeam);
    }

    /** The team, offered by the office's desk, whose services include the named one. */
    private JsonObject teamOf(JsonObject desk, String nomeServizio) {
        for (JsonElement codiceTeam : desk.getAsJsonArray("team")) {
            for (JsonElement servizio : seed.getAsJsonObject("servizi").getAsJsonArray(codiceTeam.getAsString())) {
                if (nomeServizio.equals(servizio.getAsJsonObject().get("nomeServizio").getAsString())) {
                    return team(codiceTeam.getAsString());
                }
            }
        }
        throw new IllegalArgumentException("servizio non offerto: " + nomeServizio);
    }

    private static void requireModality(JsonObject desk, String modalita) {
        if (!desk.getAsJsonArray("modalita").contains(new JsonPrimitive(modalita))) {
            throw new IllegalArgumentException("modalità non offerta: " + modalita);
        }
    }

    private int duration() {
        return seed.get("durataMinuti").getAsInt();
    }

    private static OffsetDateTime start(JsonObject appointment) {
        return OffsetDateTime.parse(appointment.get("dataInizioConsulenza").getAsString(), STORED);
    }

    /** The desk's slots on a weekday that no other live appointment at the office holds. */
    private List<LocalTime> freeSlots(JsonObject desk, String codiceSede, LocalDate day, String except) {
        List<LocalTime> free = new ArrayList<>();
        if (day.getDayOfWeek() == DayOfWeek.SATURDAY || day.getDayOfWeek() == DayOfWeek.SUNDAY) {
            return free;
        }
        for (JsonElement orario : desk.getAsJsonArray("orari")) {
            LocalDateTime slot = day.atTime(LocalTime.parse(orario.getAsString()));
            boolean taken = appointments.values().stream().anyMatch(a -> !a.get("idRichiesta").getAsString().equals(except)
                    && !CANCELLED.equals(a.get("statoRichiesta").getAsString())
                    && codiceSede.equals(a.get("codiceSede").getAsString())
                    && start(a).atZoneSameInstant(ZONE).toLocalDateTime().equals(slot));
            if (!taken) {
                free.add(slot.toLocalTime());
            }
        }
        return free;
    }

    /**
     * The start the app sent (date + "T" + slot, e.g. "2030-03-05T09:00", offset optional) when it is a free slot of
     * the desk after today; IllegalStateException when another appointment holds it.
     */
    private LocalDateTime requireFreeSlot(JsonObject desk, String codiceSede, String modalita, String sent, String except) {
        requireModality(desk, modalita);
        LocalDateTime start = LocalDateTime.parse(sent.substring(0, 16));
        if (!start.toLocalDate().isAfter(LocalDate.now(ZONE))
                || !desk.getAsJsonArray("orari").contains(new JsonPrimitive(start.toLocalTime().toString()))) {
            throw new IllegalArgumentException("orario non previsto: " + sent);
        }
        if (!freeSlots(desk, codiceSede, start.toLocalDate(), except).contains(start.toLocalTime())) {
            throw new IllegalStateException("orario non più disponibile: " + sent);
        }
        return start;
    }

    /** Stores the slot, in the office's time, and where the consultation is held. */
    private void setSlot(JsonObject appointment, JsonObject desk, JsonObject sede, String modalita, LocalDateTime start) {
        appointment.addProperty("dataInizioConsulenza", start.atZone(ZONE).format(STORED));
        appointment.addProperty("dataFineConsulenza", start.plusMinutes(duration()).atZone(ZONE).format(STORED));
        appointment.addProperty("tipoErogazione", modalita);
        for (JsonElement option : seed.getAsJsonArray("modalita")) {
            if (modalita.equals(option.getAsJsonObject().get("valore").getAsString())) {
                appointment.add("nomeTipoErogazione", option.getAsJsonObject().get("chiave"));
            }
        }
        if (REMOTE.equals(modalita)) {
            appointment.addProperty("denominazioneSede", "Riunione Microsoft Teams");
            appointment.addProperty("indirizzoSede", "");
            appointment.addProperty("linkRiunioneTeams",
                    "https://teams.microsoft.com/l/meetup-join/" + appointment.get("idRichiesta").getAsString());
        } else {
            appointment.addProperty("denominazioneSede", sede.getAsJsonObject("contatto").get("descrizione").getAsString());
            appointment.addProperty("indirizzoSede", sede.getAsJsonObject("indirizzo").get("via").getAsString());
            appointment.remove("linkRiunioneTeams");
        }
    }
}
