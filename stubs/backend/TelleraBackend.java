// Part of the backend stand-in: the office queue tickets endpoints. Offices, their queue system and their services are
// seeded from tellera.json; an office is found by its queue code ("codiceSede", the code shown under the QR code at the
// office) or by its unit code ("codiceUnita", the one the offices list knows). The user holds at most one ticket.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Serves the queue-ticket routes it registers under a method and path, each handler turning a JSON
 * request into a JSON reply, or into null when the office, service or ticket it names is not
 * found. The one ticket lives in reservation, which the synchronized handlers read and replace,
 * and ticket ids come from a counter, so the first is TR1. Before a preview or a new ticket,
 * refusal answers with a managed message when a ticket is already held, when the office is not
 * active, or when estimate finds no call time. An estimate counts waiting times minutesPerTicket
 * minutes forward from now through the weekday opening ranges, and it looks no further than
 * fourteen days, today included.
 */
final class TelleraBackend {
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm", Locale.ROOT);
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm", Locale.ROOT);

    private final JsonObject data;
    private final JsonObject seed;
    /** The user's ticket, or null. */
    private JsonObject reservation;
    private int lastReservation;

    TelleraBackend(JsonObject data) {
        this.data = data;
        seed = BackendServer.seed("/backend/tellera.json");
    }

    void register(Map<String, BackendServer.Handler> handlers) {
        handlers.put("GET apcit/tellera-getReservations", request -> currentReservation());
        handlers.put("GET apcit/tellera-getsystems/", this::getSystem);
        handlers.put("GET apcit/tellera-getservices/", this::getServices);
        handlers.put("POST apcit/tellera-posttimeslotreview", this::previewTimeSlot);
        handlers.put("POST apcit/tellera-addreservation", this::addReservation);
        handlers.put("PATCH apcit/tellera-patchreservation/", this::patchReservation);
        handlers.put("DELETE apcit/telleRa-deleteReservation/", this::deleteReservation);
    }

    /** The user's ticket, or an empty object when there is none. */
    private synchronized JsonElement currentReservation() {
        return reservation == null ? new JsonObject() : reservation.deepCopy();
    }

    /**
     * The queue system where the user's ticket is to be checked in: the system of the ticket's office, whatever code
     * was read (the app compares the office it gets back with the code read). Without a ticket, the system of the
     * office with that code.
     */
    private synchronized JsonElement getSystem(JsonObject request) {
        JsonObject office = reservation != null ? office(reservation.get("locationId").getAsString())
                : office(request.get("path").getAsString());
        return office == null ? null : system(office);
    }

    /** The office's services, each with its system and today's opening hours. */
    private JsonElement getServices(JsonObject request) {
        JsonObject office = office(request.get("path").getAsString());
        if (office == null) {
            return null;
        }
        JsonArray services = new JsonArray();
        for (JsonElement element : office.getAsJsonArray("services")) {
            JsonObject service = element.getAsJsonObject();
            JsonObject shown = new JsonObject();
            for (String key : new String[] {"id", "name", "displayName", "serviceCode", "serviceSchedulationId",
                    "servizioPrincipale", "servizioPadre"}) {
                if (service.has(key)) {
                    shown.add(key, service.get(key));
                }
            }
            shown.add("sedeCode", office.get("codiceSede"));
            shown.add("sedeName", office.get("nome"));
            shown.addProperty("serviceName", service.get("displayName").getAsString());
            shown.addProperty("stato", 1);
            shown.addProperty("visibility", true);
            shown.addProperty("schedulationStatus", service.has("hours"));
            if (service.has("hours")) {
                JsonObject schedulation = new JsonObject();
                schedulation.addProperty("isOpenNow", isOpen(service, LocalDateTime.now()));
                schedulation.addProperty("isSpecialDays", false);
                schedulation.add("schedulationTimeSlots", service.get("hours"));
                schedulation.add("serviceSchedulationId", service.get("serviceSchedulationId"));
                schedulation.addProperty("serviceNote", "");
                shown.add("serviceSchedulation", schedulation);
            }
            shown.add("sistema", system(office));
            services.add(shown);
        }
        JsonObject response = new JsonObject();
        response.add("result", services);
        return response;
    }

    /** When a ticket for the service would be called ({"locationId","serviceId","serviceSchedulationId"}). */
    private synchronized JsonElement previewTimeSlot(JsonObject request) {
        JsonObject office = office(request.get("locationId").getAsString());
        JsonObject service = office == null ? null : service(office, request.get("serviceId").getAsInt());
        if (service == null) {
            return null;
        }
        JsonObject refused = refusal(office, service);
        if (refused != null) {
            return refused;
        }
        LocalDateTime estimate = estimate(service);
        JsonObject response = new JsonObject();
        response.addProperty("managedMessage", false);
        response.addProperty("estimatedReservationDateTimePreview", DATE_TIME.format(estimate));
        response.addProperty("reservationTimeSlotPreview", slot(service, estimate));
        response.add("locationId", office.get("codiceSede"));
        response.add("serviceId", service.get("id"));
        return response;
    }

    /**
     * Takes a ticket ({"locationId", "estimatedReservationDateTimePreview"?, "user": {"serviceId", "phoneNumber",
     * "onSiteCodeScanned", "onSiteWithCompanion", "userCompanion"...}}): from the office (code read on site) it is
     * checked in at once, from elsewhere it keeps the time of its preview.
     */
    private synchronized JsonElement addReservation(JsonObject request) {
        JsonObject office = office(request.get("locationId").getAsString());
        JsonObject sent = request.getAsJsonObject("user");
        JsonObject service = office == null ? null : service(office, sent.get("serviceId").getAsInt());
        if (service == null) {
            return null;
        }
        JsonObject refused = refusal(office, service);
        if (refused != null) {
            return refused;
        }
        LocalDateTime now = LocalDateTime.now().withSecond(0).withNano(0);
        String estimate = request.has("estimatedReservationDateTimePreview")
                ? request.get("estimatedReservationDateTimePreview").getAsString() : DATE_TIME.format(estimate(service));
        JsonObject claims = data.getAsJsonObject("account").getAsJsonObject("claims");
        String fiscalCode = claims.get("sub").getAsString();
        JsonObject user = new JsonObject();
        user.add("name", claims.get("given_name"));
        user.add("surname", claims.get("family_name"));
        user.addProperty("cod_fis", fiscalCode);
        user.addProperty("cod_fis_cut", fiscalCode.substring(0, 6));
        user.add("phoneNumber", sent.get("phoneNumber"));
        user.add("serviceId", service.get("id"));
        user.add("serviceSchedulationId", service.get("serviceSchedulationId"));
        user.addProperty("reservationFromMobile", sent.has("reservationFromMobile") && sent.get("reservationFromMobile").getAsBoolean());
        user.addProperty("onSiteCodeScanned", sent.has("onSiteCodeScanned") && sent.get("onSiteCodeScanned").getAsBoolean());
        user.addProperty("onSiteWithCompanion", sent.has("onSiteWithCompanion") && sent.get("onSiteWithCompanion").getAsBoolean());
        user.add("userCompanion", companion(sent, service));
        JsonObject ticket = new JsonObject();
        ticket.addProperty("reservationId", "TR" + (++lastReservation));
        ticket.addProperty("locationId", office.get("codiceSede").getAsString());
        ticket.addProperty("estimatedReservationDateTime", estimate);
        ticket.addProperty("reservationTimeSlot", slot(service, LocalDateTime.parse(estimate, DATE_TIME)));
        ticket.addProperty("insertDateTime", DATE_TIME.format(now));
        ticket.addProperty("scheduleDateTimeRequest", DATE_TIME.format(now));
        ticket.add("user", user);
        reservation = ticket;
        JsonObject response = ticket.deepCopy();
        response.addProperty("managedMessage", false);
        return response;
    }

    /** Checks the ticket in at the office ({"user": {"onSiteCodeScanned", "onSiteWithCompanion", "userCompanion"?}}). */
    private synchronized JsonElement patchReservation(JsonObject request) {
        if (reservation == null || !reservation.get("reservationId").getAsString().equals(request.get("path").getAsString())) {
            return null;
        }
        JsonObject sent = request.getAsJsonObject("user");
        JsonObject user = reservation.getAsJsonObject("user");
        user.addProperty("onSiteCodeScanned", sent.has("onSiteCodeScanned") && sent.get("onSiteCodeScanned").getAsBoolean());
        user.addProperty("onSiteWithCompanion", sent.has("onSiteWithCompanion") && sent.get("onSiteWithCompanion").getAsBoolean());
        JsonObject office = office(reservation.get("locationId").getAsString());
        user.add("userCompanion", companion(sent, service(office, user.get("serviceId").getAsInt())));
        return message(0, "Posto in coda aggiornato");
    }

    /** Gives the ticket up. */
    private synchronized JsonElement deleteReservation(JsonObject request) {
        if (reservation == null || !reservation.get("reservationId").getAsString().equals(request.get("path").getAsString())) {
            return null;
        }
        reservation = null;
        return message(0, "Posto in coda eliminato");
    }

    /** Why no ticket can be taken for the service, or null. */
    private JsonObject refusal(JsonObject office, JsonObject service) {
        if (reservation != null) {
            return managed(1007, "Hai già un posto in coda: per prenderne un altro elimina quello attuale.");
        }
        if (!office.get("attiva").getAsBoolean()) {
            return managed(1013, "La sede non gestisce il posto in coda.");
        }
        if (estimate(service) == null) {
            return managed(2034, "Il servizio scelto non è disponibile in questa sede.");
        }
        return null;
    }

    private JsonObject office(String code) {
        for (JsonElement element : seed.getAsJsonArray("offices")) {
            JsonObject office = element.getAsJsonObject();
            if (office.get("codiceSede").getAsString().equalsIgnoreCase(code)
                    || office.get("codiceUnita").getAsString().equalsIgnoreCase(code)) {
                return office;
            }
        }
        return null;
    }

    private static JsonObject service(JsonObject office, int id) {
        for (JsonElement element : office.getAsJsonArray("services")) {
            if (element.getAsJsonObject().get("id").getAsInt() == id) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject system(JsonObject office) {
        JsonObject system = office.getAsJsonObject("system").deepCopy();
        JsonObject sede = new JsonObject();
        for (String key : new String[] {"codiceSede", "id", "nome", "nomeFrzVia", "cap", "comune", "provincia", "regione",
                "latitudine", "attiva"}) {
            sede.add(key, office.get(key));
        }
        system.add("sede", sede);
        return system;
    }

    /** The companion sent, or null when none was named. */
    private static JsonElement companion(JsonObject sent, JsonObject service) {
        JsonElement companion = sent.get("userCompanion");
        if (companion == null || !companion.isJsonObject() || !companion.getAsJsonObject().has("cod_fis")
                || companion.getAsJsonObject().get("cod_fis").getAsString().trim().isEmpty()) {
            return null;
        }
        JsonObject kept = companion.getAsJsonObject().deepCopy();
        kept.add("serviceId", service.get("id"));
        return kept;
    }

    /** The opening ranges of the service on a working day; none when it has no hours. */
    private static List<LocalTime[]> ranges(JsonObject service) {
        List<LocalTime[]> ranges = new ArrayList<>();
        JsonObject hours = service.getAsJsonObject("hours");
        if (hours != null) {
            for (String part : new String[] {"morning", "afternoon"}) {
                if (hours.has(part + "Start")) {
                    ranges.add(new LocalTime[] {LocalTime.parse(hours.get(part + "Start").getAsString(), TIME),
                            LocalTime.parse(hours.get(part + "Finish").getAsString(), TIME)});
                }
            }
        }
        return ranges;
    }

    private static boolean workingDay(LocalDate day) {
        return day.getDayOfWeek() != DayOfWeek.SATURDAY && day.getDayOfWeek() != DayOfWeek.SUNDAY;
    }

    private static boolean isOpen(JsonObject service, LocalDateTime time) {
        if (!workingDay(time.toLocalDate())) {
            return false;
        }
        for (LocalTime[] range : ranges(service)) {
            if (!time.toLocalTime().isBefore(range[0]) && time.toLocalTime().isBefore(range[1])) {
                return true;
            }
        }
        return false;
    }

    /**
     * When a new ticket would be called: after the tickets already waiting, each taking the service's minutes, counted
     * through the opening hours from now on. Null when the service has no hours.
     */
    private static LocalDateTime estimate(JsonObject service) {
        List<LocalTime[]> ranges = ranges(service);
        LocalDateTime cursor = LocalDateTime.now().withSecond(0).withNano(0);
        long needed = (long) service.get("waiting").getAsInt() * service.get("minutesPerTicket").getAsInt();
        for (int day = 0; day < 14 && !ranges.isEmpty(); day++) {
            LocalDate date = cursor.toLocalDate().plusDays(day == 0 ? 0 : 1);
            if (day > 0) {
                cursor = date.atStartOfDay();
            }
            if (!workingDay(date)) {
                continue;
            }
            for (LocalTime[] range : ranges) {
                LocalDateTime start = date.atTime(range[0]);
                LocalDateTime end = date.atTime(range[1]);
                if (!end.isAfter(cursor)) {
                    continue;
                }
                LocalDateTime from = start.isAfter(cursor) ? start : cursor;
                long available = Duration.between(from, end).toMinutes();
                if (available > needed) {
                    return from.plusMinutes(needed);
                }
                needed -= available;
                cursor = end;
            }
        }
        return null;
    }

    private static String slot(JsonObject service, LocalDateTime start) {
        return TIME.format(start) + "-" + TIME.format(start.plusMinutes(service.get("minutesPerTicket").getAsInt()));
    }

    private static JsonObject managed(int id, String message) {
        JsonObject response = message(id, message);
        response.addProperty("managedMessage", true);
        return response;
    }

    private static JsonObject message(int id, String message) {
        JsonObject response = new JsonObject();
        response.addProperty("managedMessage", false);
        response.addProperty("messageId", id);
        response.addProperty("message", message);
        return response;
    }
}
