// Part of the backend stand-in: the user's practices, with their payments, requests and measures, and the CU
// certificates, seeded from pratiche.json. Lists, details and checks are computed from the practice, payment or year
// the app asks for.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.TreeMap;

final class PraticheBackend {
    /** The query parameters of a payment's detail and the payment fields they name. */
    private static final String[][] PAYMENT_KEYS = {{"numeroCaso", "numeroCaso"}, {"oraPagamento", "oraPagamento"},
            {"dataPagamento", "dataPagamento"}, {"codiceCausale", "codiceCausale"}, {"codiceTrattazione", "codiceTrattazione"},
            {"dataTrattazione", "dataTrattazione"}, {"dataValCtb", "dataCtbVal"}, {"dataPred", "dataPred"}};

    private final JsonObject data;
    private final JsonArray pratiche;
    private final JsonArray cu;

    PraticheBackend(JsonObject data) {
        this.data = data;
        JsonObject seed = BackendServer.seed("/backend/pratiche.json");
        pratiche = seed.getAsJsonArray("pratiche");
        cu = seed.getAsJsonArray("cu");
    }

    void register(Map<String, BackendServer.Handler> handlers) {
        String get = "GET apcit/";
        handlers.put(get + "pratiche-getpratiche", this::practices);
        handlers.put(get + "pratiche-getdettagliopratica", this::practiceDetail);
        handlers.put(get + "provvedimenti-getprovvedimenti", this::measures);
        handlers.put(get + "pagamenti-gelistapagamentiall", this::payments);
        handlers.put(get + "pagamenti-dettagliopagamentoinfortunio", this::paymentDetail);
        handlers.put(get + "cu-getlistannicu", request -> result("ListaCU", cu));
        handlers.put(get + "cu-getdettagliocu", this::cuOfYear);
        handlers.put(get + "cu-getutentecuvalidato", this::cuCheck);
    }

    /** The practices by the year of their date, the latest year first. */
    private JsonElement practices(JsonObject request) {
        Map<Integer, JsonArray> byYear = new TreeMap<>((a, b) -> b - a);
        for (JsonElement p : pratiche) {
            JsonObject shown = p.getAsJsonObject().deepCopy();
            shown.remove("pagamenti");
            shown.remove("richieste");
            byYear.computeIfAbsent(year(shown.get("dataInfortunio")), y -> new JsonArray()).add(shown);
        }
        JsonObject response = new JsonObject();
        response.add("ListaPratiche", byYear(byYear, "pratiche"));
        return response;
    }

    /** The practice with the case number asked for: its data, its payments and its requests with their payments. */
    private JsonElement practiceDetail(JsonObject request) {
        JsonObject practice = practice(request.get("numeroCaso").getAsString());
        if (practice == null) {
            return null;
        }
        JsonObject detail = new JsonObject();
        detail.add("codSede", practice.get("codiceSede"));
        detail.add("data", practice.get("dataInfortunio"));
        detail.addProperty("numeroCaso", practice.get("numeroCaso").getAsString());
        detail.add("stato", practice.get("stato"));
        detail.add("tipo", practice.get("tipo"));
        JsonArray requests = new JsonArray();
        for (JsonElement r : practice.getAsJsonArray("richieste")) {
            JsonObject shown = r.getAsJsonObject().deepCopy();
            shown.remove("provvedimenti");
            JsonArray payments = new JsonArray();
            for (JsonElement payment : practice.getAsJsonArray("pagamenti")) {
                if (shown.get("codTrattazione").equals(payment.getAsJsonObject().get("codiceTrattazione"))) {
                    payments.add(payment(payment));
                }
            }
            shown.add("pagamentiTrattazione", payments);
            requests.add(shown);
        }
        JsonArray payments = new JsonArray();
        for (JsonElement payment : practice.getAsJsonArray("pagamenti")) {
            payments.add(payment(payment));
        }
        JsonObject response = new JsonObject();
        response.add("dettaglioPratica", detail);
        response.add("elencoPagamenti", payments);
        response.add("elencoRichieste", requests);
        return response;
    }

    /** The measures of the practice asked for: of its request with that code (tipoTrattazione), or of all of them. */
    private JsonElement measures(JsonObject request) {
        JsonObject practice = practice(request.get("numeroCaso").getAsString());
        if (practice == null) {
            return null;
        }
        JsonArray measures = new JsonArray();
        for (JsonElement r : practice.getAsJsonArray("richieste")) {
            if (!request.has("tipoTrattazione") || request.get("tipoTrattazione").equals(r.getAsJsonObject().get("codTrattazione"))) {
                measures.addAll(r.getAsJsonObject().getAsJsonArray("provvedimenti"));
            }
        }
        JsonObject list = new JsonObject();
        list.add("provvedimenti", measures);
        JsonArray lists = new JsonArray();
        lists.add(list);
        return result("ListaProvvedimenti", lists);
    }

    /** Every payment of the user's practices by the year of its date, the latest year first. */
    private JsonElement payments(JsonObject request) {
        Map<Integer, JsonArray> byYear = new TreeMap<>((a, b) -> b - a);
        for (JsonElement p : pratiche) {
            for (JsonElement payment : p.getAsJsonObject().getAsJsonArray("pagamenti")) {
                byYear.computeIfAbsent(year(payment.getAsJsonObject().get("data")), y -> new JsonArray()).add(payment(payment));
            }
        }
        JsonObject response = new JsonObject();
        response.add("ListaPagamenti", byYear(byYear, "pagamenti"));
        return response;
    }

    /** The detail of the payment whose fields have the values of the query parameters sent. */
    private JsonElement paymentDetail(JsonObject request) {
        for (JsonElement p : pratiche) {
            for (JsonElement element : p.getAsJsonObject().getAsJsonArray("pagamenti")) {
                JsonObject payment = element.getAsJsonObject();
                boolean matches = true;
                for (String[] key : PAYMENT_KEYS) {
                    matches &= !request.has(key[0]) || request.get(key[0]).getAsString().equals(
                            payment.has(key[1]) ? payment.get(key[1]).getAsString() : null);
                }
                if (matches) {
                    JsonObject detail = payment.has("dettaglio") ? payment.getAsJsonObject("dettaglio").deepCopy() : new JsonObject();
                    JsonObject profile = data.getAsJsonObject("profile");
                    detail.addProperty("nominativo", payment.has("art70") ? payment.get("art70").getAsString()
                            : profile.get("nome").getAsString() + " " + profile.get("cognome").getAsString());
                    detail.add("dataPagamento", payment.get("dataPagamento"));
                    detail.add("dataPredisposizionePagamento", payment.get("dataPred"));
                    detail.add("formaPagamento", payment.get("formaPagamento"));
                    detail.add("numeroCaso", payment.get("numeroCaso"));
                    JsonObject response = new JsonObject();
                    response.add("DettaglioPagamentoInfortunio", detail);
                    return response;
                }
            }
        }
        return null;
    }

    /** The certificates of the tax year asked for ("anno", the year the app reads as annoImposta). */
    private JsonElement cuOfYear(JsonObject request) {
        String year = request.get("anno").getAsString();
        JsonArray found = new JsonArray();
        for (JsonElement list : cu) {
            JsonObject ofYear = list.getAsJsonObject().deepCopy();
            JsonArray certificates = new JsonArray();
            for (JsonElement certificate : ofYear.getAsJsonArray("cu")) {
                if (year.equals(certificate.getAsJsonObject().get("annoImposta").getAsString())) {
                    certificates.add(certificate);
                }
            }
            if (certificates.size() > 0) {
                ofYear.add("cu", certificates);
                found.add(ofYear);
            }
        }
        return result("ListaCU", found);
    }

    /** "true" when the practice number sent (numeroPratica) is one of the user's practices, "false" otherwise. */
    private JsonElement cuCheck(JsonObject request) {
        String number = request.get("numeroPratica").getAsString();
        JsonObject check = new JsonObject();
        check.addProperty("codiceFiscale", BackendServer.fiscalCode(data));
        check.addProperty("numeroPratica", number);
        check.addProperty("validato", String.valueOf(practice(number.trim()) != null));
        return result("utenteCudValidato", check);
    }

    private JsonObject practice(String numeroCaso) {
        for (JsonElement p : pratiche) {
            if (p.getAsJsonObject().get("numeroCaso").getAsString().equals(numeroCaso)) {
                return p.getAsJsonObject();
            }
        }
        return null;
    }

    /** A payment as the app reads it, without the stand-in's detail fields. */
    private static JsonObject payment(JsonElement payment) {
        JsonObject shown = payment.getAsJsonObject().deepCopy();
        shown.remove("dettaglio");
        return shown;
    }

    /** The year of a dd/MM/yyyy date. */
    private static int year(JsonElement date) {
        String text = date.getAsString();
        return Integer.parseInt(text.substring(text.length() - 4));
    }

    private static JsonArray byYear(Map<Integer, JsonArray> byYear, String key) {
        JsonArray lists = new JsonArray();
        byYear.forEach((year, items) -> {
            JsonObject list = new JsonObject();
            list.addProperty("anno", year);
            list.add(key, items);
            lists.add(list);
        });
        return lists;
    }

    private static JsonObject result(String key, JsonElement value) {
        JsonObject response = new JsonObject();
        response.addProperty("resultCode", "0");
        response.addProperty("resultMessage", "OK");
        response.add(key, value);
        return response;
    }
}
