// Part of the backend stand-in: the chatbot and operator-chat endpoints (base path appcb).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.Normalizer;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

final class ChatBackend {
    /** Queued where what one polling hands over ends. */
    private static final JsonObject POLLING_END = new JsonObject();
    private final JsonObject data;
    /** Seed texts, labels, topics and survey of the chat ("chat" in backend-data.json). */
    private final JsonObject chat;
    private final JsonObject operator;
    private final Map<String, Conversation> conversations = new LinkedHashMap<>();

    /** A conversation: its transcript, its ratings and its session with an operator, if any. */
    private static final class Conversation {
        final String id = UUID.randomUUID().toString();
        final LocalDateTime started = LocalDateTime.now();
        /** time, speaker and text of each message, in order. */
        final List<String[]> transcript = new ArrayList<>();
        final JsonArray ratings = new JsonArray();
        /** What the operator has for the user; each polling hands over what stands before the next POLLING_END. */
        final Deque<JsonObject> queue = new ArrayDeque<>();
        boolean operatorOpen;
        boolean userTyping;
        boolean ended;

        void say(String who, String text) {
            transcript.add(new String[] {LocalDateTime.now().format(DateTimeFormatter.ofPattern("HH:mm")), who, text});
        }
    }

    ChatBackend(JsonObject data) {
        this.data = data;
        chat = data.getAsJsonObject("chat");
        operator = chat.getAsJsonObject("operator");
    }

    void register(Map<String, BackendServer.Handler> handlers) {
        Map<String, BackendServer.Handler> routes = new LinkedHashMap<>();
        routes.put("GET labels", request -> reply("CHATBOT", null,
                item("LABELS", "value", chat.get("labels").deepCopy(), true, false, bot())));
        routes.put("POST initconversation", this::initConversation);
        routes.put("POST dialog", this::dialog);
        routes.put("POST endconversation", request -> {
            Conversation c = open(request);
            if (request.has("text")) {
                c.say(user(), request.get("text").getAsString());
            }
            return reply("CHATBOT", c, survey("CHATBOT"));
        });
        routes.put("POST survey", this::survey);
        routes.put("POST destroy", request -> {
            Conversation c = conversations.remove(id(request));
            if (c != null) {
                c.ended = true;
                c.operatorOpen = false;
            }
            return reply("CHATBOT", c);
        });
        routes.put("POST downloadpdf", this::downloadPdf);
        routes.put("POST chatoperatoreinit", request -> {
            Conversation c = open(request);
            c.operatorOpen = true;
            c.queue.clear();
            c.say(bot(), operator.get("waiting").getAsString());
            c.queue.add(item("AGENT_PARTICIPANTJOINED", "message", null, false, false, agent()));
            operatorSays(c, operator.get("greeting").getAsString());
            return reply("OPERATORE", c, item("INIT_OK", "message", operator.get("waiting"), false, true, bot()));
        });
        routes.put("POST chatoperatoresendmessage", this::operatorMessage);
        routes.put("POST chatoperatorepolling", request -> {
            Conversation c = conversations.get(id(request));
            List<JsonObject> items = new ArrayList<>();
            JsonObject next;
            while (c != null && (next = c.queue.poll()) != null && next != POLLING_END) {
                items.add(next);
            }
            // an open session answers with no items, and the app polls again; an ended one has no actions left
            if (items.isEmpty() && (c == null || c.ended)) {
                items.add(item("SERVER_NOACTIONS", "message", null, false, false, bot()));
            }
            return reply("OPERATORE", c, items.toArray(new JsonObject[0]));
        });
        routes.put("POST chatoperatorestarttyping", request -> typing(request, true));
        routes.put("POST chatoperatorestoptyping", request -> typing(request, false));
        routes.put("POST chatoperatoreclose", request -> {
            Conversation c = conversation(request);
            c.operatorOpen = false;
            c.queue.clear();
            return reply("OPERATORE", c, survey("OPERATORE"));
        });
        // one request at a time: the handlers share the conversations
        routes.forEach((route, handler) -> handlers.put(route.replace(" ", " appcb/"), request -> {
            synchronized (this) {
                return handler.handle(request);
            }
        }));
    }

    /** Opens a conversation and answers with the welcome, the links and the menu of topics. */
    private JsonElement initConversation(JsonObject request) {
        Conversation c = new Conversation();
        conversations.put(c.id, c);
        String welcome = chat.get("welcome").getAsString();
        c.say(bot(), welcome);
        JsonArray menu = new JsonArray();
        for (JsonElement topic : chat.getAsJsonArray("topics")) {
            if (topic.getAsJsonObject().has("menu")) {
                menu.add(button(topic.getAsJsonObject().get("title").getAsString(), null));
            }
        }
        return reply("CHATBOT", c, agentMessage(false,
                group(chat.get("linksHeader").getAsString(), false, "W_BUTTON", false, false, chat.getAsJsonArray("links").deepCopy()),
                group(welcome, true, "W_ANSWER_CAROUSEL_BUTTON", true, false, menu)));
    }

    /** Answers the user's text with the topic its words match best, or with the topics to choose from. */
    private JsonElement dialog(JsonObject request) {
        Conversation c = open(request);
        String text = request.get("text").getAsString();
        c.say(user(), text);
        JsonObject topic = topic(text);
        JsonArray options = new JsonArray();
        String answer;
        if (topic != null) {
            answer = topic.get("answer").getAsString() + " " + chat.get("followUp").getAsString();
        } else {
            answer = String.format(chat.get("noAnswer").getAsString(), text);
            for (JsonElement t : chat.getAsJsonArray("topics")) {
                options.add(button(t.getAsJsonObject().get("title").getAsString(), null));
            }
        }
        c.say(bot(), answer);
        options.add(button(chat.get("download").getAsString(), "saveChat"));
        options.add(button(chat.get("end").getAsString(), null));
        return reply("CHATBOT", c, agentMessage(false, group(answer, false, "W_ANSWER_CAROUSEL_BUTTON", true, true, options)));
    }

    /** Records the rating "service:judgement:reason" (judgement 1-based, 0: none) and thanks, with the exit button. */
    private JsonElement survey(JsonObject request) {
        Conversation c = conversation(request);
        String[] choice = request.get("text").getAsString().split(":");
        int judgement = Integer.parseInt(choice[1]);
        int reason = Integer.parseInt(choice[2]);
        String service = "operatore".equals(choice[0]) ? "OPERATORE" : "CHATBOT";
        String thanks = chat.get("thanksNoRating").getAsString();
        if (judgement > 0) {
            JsonObject giudizio = chat.getAsJsonObject("survey").getAsJsonArray("giudizio").get(judgement - 1).getAsJsonObject();
            JsonObject rating = new JsonObject();
            rating.addProperty("service", service);
            rating.addProperty("giudizio", giudizio.get("label").getAsString());
            for (JsonElement sub : giudizio.getAsJsonArray("subGiudizio")) {
                if (sub.getAsJsonObject().get("id").getAsInt() == reason) {
                    rating.addProperty("subGiudizio", sub.getAsJsonObject().get("label").getAsString());
                }
            }
            c.ratings.add(rating);
            c.say(user(), "Valutazione: " + rating.get("giudizio").getAsString()
                    + (rating.has("subGiudizio") ? " (" + rating.get("subGiudizio").getAsString() + ")" : ""));
            thanks = chat.get("thanks").getAsString();
        }
        c.operatorOpen = false;
        c.queue.clear();
        c.ended = true;
        c.say(bot(), thanks);
        JsonArray exit = new JsonArray();
        exit.add(button(chat.get("exit").getAsString(), "exitChat"));
        return reply(service, c, agentMessage(true, group(thanks, false, "W_ANSWER_CAROUSEL_BUTTON", true, true, exit)));
    }

    /** The transcript of the conversation as a PDF, in base64. */
    private JsonElement downloadPdf(JsonObject request) {
        Conversation c = conversation(request);
        StringBuilder html = new StringBuilder("<h1>").append(escape(chat.get("pdfTitle").getAsString())).append("</h1><p>")
                .append(c.started.format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm"))).append(" - ").append(c.id).append("</p>");
        for (String[] line : c.transcript) {
            html.append("<p>[").append(line[0]).append("] ").append(escape(line[1])).append(": ").append(escape(line[2])).append("</p>");
        }
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        try {
            e.f.a.d.a_2.C(html.toString(), pdf);
        } catch (IOException ex) {
            throw new IllegalStateException(ex);
        }
        JsonObject value = new JsonObject();
        value.addProperty("base64Pdf", Base64.getEncoder().encodeToString(pdf.toByteArray()));
        value.addProperty("filename", chat.get("pdfName").getAsString());
        return reply("CHATBOT", c, item("PDF", "value", value, false, false, bot()));
    }

    /** Stores the user's message and queues the operator's answer; a farewell makes the operator answer and leave. */
    private JsonElement operatorMessage(JsonObject request) {
        Conversation c = open(request);
        if (!c.operatorOpen) {
            throw new IllegalStateException("no operator chat for " + c.id);
        }
        String text = request.get("text").getAsString();
        c.userTyping = false;
        c.say(user(), text);
        boolean farewell = false;
        for (JsonElement word : operator.getAsJsonArray("farewellWords")) {
            farewell |= words(text).contains(word.getAsString());
        }
        if (farewell) {
            operatorSays(c, operator.get("farewell").getAsString());
            c.queue.add(item("EXTERNAL_PARTICIPANTLEFT", "message", null, true, false, agent()));
            c.operatorOpen = false;
        } else {
            JsonObject topic = topic(text);
            operatorSays(c, (topic != null ? topic.get("answer") : operator.get("noAnswer")).getAsString()
                    + " " + operator.get("followUp").getAsString());
        }
        return reply("OPERATORE", c, item("CLIENT_MESSAGE", "message", request.get("text"), false, true, user()));
    }

    /**
     * Queues the operator's message after the typing marker ("TypingStarted") that the app shows as the operator typing:
     * the marker comes with one polling, the operator types through the next and the message comes with the one after.
     */
    private void operatorSays(Conversation c, String text) {
        c.say(agent(), text);
        c.queue.add(item("AGENT_TYPINGSTARTED", "message", new JsonPrimitive("TypingStarted"), false, false, agent()));
        c.queue.add(POLLING_END);
        c.queue.add(POLLING_END);
        c.queue.add(item("AGENT_MESSAGE", "message", new JsonPrimitive(text), false, true, agent()));
    }

    private JsonElement typing(JsonObject request, boolean typing) {
        Conversation c = conversations.get(id(request));
        if (c != null) {
            c.userTyping = typing;
        }
        return reply("OPERATORE", c);
    }

    /** The topic whose words begin the most words of the text (accents and case aside), or null. */
    private JsonObject topic(String text) {
        JsonObject best = null;
        int bestScore = 0;
        for (JsonElement topic : chat.getAsJsonArray("topics")) {
            int score = 0;
            for (String word : words(text)) {
                for (JsonElement stem : topic.getAsJsonObject().getAsJsonArray("words")) {
                    if (!word.isEmpty() && word.startsWith(stem.getAsString())) {
                        score++;
                        break;
                    }
                }
            }
            if (score > bestScore) {
                best = topic.getAsJsonObject();
                bestScore = score;
            }
        }
        return best;
    }

    private static List<String> words(String text) {
        return List.of(Normalizer.normalize(text.toLowerCase(Locale.ROOT), Normalizer.Form.NFD)
                .replaceAll("\\p{M}", "").split("[^a-z0-9]+"));
    }

    private static String id(JsonObject request) {
        return request.has("conversationId") ? request.get("conversationId").getAsString() : "";
    }

    private Conversation conversation(JsonObject request) {
        Conversation c = conversations.get(id(request));
        if (c == null) {
            throw new IllegalArgumentException("no conversation " + id(request));
        }
        return c;
    }

    /** The conversation, which must not have ended. */
    private Conversation open(JsonObject request) {
        Conversation c = conversation(request);
        if (c.ended) {
            throw new IllegalStateException("conversation ended " + c.id);
        }
        return c;
    }

    private String bot() {
        return chat.get("nickName").getAsString();
    }

    private String agent() {
        return operator.get("nickName").getAsString();
    }

    private String user() {
        return data.getAsJsonObject("profile").get("nome").getAsString();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private JsonObject survey(String type) {
        JsonObject survey = chat.getAsJsonObject("survey").deepCopy();
        survey.addProperty("surveyType", type);
        return item("SERVER_SURVEY", "survey", survey, true, true, bot());
    }

    /** A chat item: its code, message (null unless key is "message") or key/value, and display flags. */
    private static JsonObject item(String code, String key, JsonElement value, boolean inputDisabled, boolean scroll, String nickName) {
        JsonObject item = new JsonObject();
        item.addProperty("responseCode", code);
        item.add("message", null);
        item.add(key, value);
        item.addProperty("inputDisabled", inputDisabled);
        item.addProperty("scroll", scroll);
        item.addProperty("nickName", nickName);
        return item;
    }

    private JsonObject agentMessage(boolean inputDisabled, JsonObject... groups) {
        JsonArray compound = new JsonArray();
        for (JsonObject group : groups) {
            compound.add(group);
        }
        return item("AGENT_MESSAGE", "compoundMessages", compound, inputDisabled, true, bot());
    }

    private static JsonObject group(String header, boolean serviceChoice, String type, boolean answerButton, boolean closedQuestion, JsonArray list) {
        JsonObject components = new JsonObject();
        components.addProperty("componentType", type);
        components.addProperty("answerButton", answerButton);
        components.addProperty("closedQuestion", closedQuestion);
        components.add("list", list);
        JsonObject group = new JsonObject();
        group.addProperty("header", header);
        group.addProperty("serviceChoice", serviceChoice);
        group.add("componentsGroup", components);
        return group;
    }

    /** A button sending its title back, or doing the operation (saveChat, exitChat) when there is one. */
    private static JsonObject button(String title, String operation) {
        JsonObject button = new JsonObject();
        button.addProperty("title", title);
        button.addProperty("value", operation == null ? title : operation);
        button.addProperty("privateLink", false);
        if (operation != null) {
            button.addProperty("operation", operation);
        }
        return button;
    }

    /** The response envelope; every item and the envelope carry the conversation id. */
    private static JsonObject reply(String service, Conversation c, JsonObject... items) {
        JsonArray list = new JsonArray();
        for (JsonObject item : items) {
            if (c != null) {
                item.addProperty("conversationId", c.id);
            }
            list.add(item);
        }
        JsonObject reply = new JsonObject();
        reply.add("chatItems", list);
        reply.addProperty("chatEnded", c != null && c.ended);
        reply.addProperty("error", false);
        reply.addProperty("errorCode", 0);
        if (c != null) {
            reply.addProperty("conversationId", c.id);
        }
        reply.addProperty("enabledService", service);
        reply.addProperty("history", false);
        return reply;
    }
}
