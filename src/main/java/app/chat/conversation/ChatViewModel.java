/*
 * Backs the chat screen: it sends chat requests through the shared CloudApiManager service with a
 * bearer token, turns each server reply into ChatSurvey bubbles with buttons, and publishes
 * results and flags through MutableLiveData fields that the UI observes. Whole conversations from
 * init, open, resume and reopen go through processConversation into messages. Replies to sent
 * messages go through processAsyncConversation into chatReply. initConversation and loadHistory
 * share historyPending, so a conversation that has history is loaded first and then initialized
 * again. The callbacks shown here report failures through postError or postNetworkError, and
 * because LiveData.setValue is used throughout, these paths must run on the main thread.
 */
package app.chat.conversation;

import android.app.Application;
import android.content.Context;
import android.util.Base64;

import androidx.lifecycle.MutableLiveData;

import app.listeners.StringTriple;
import app.network.api.CloudApiManager;
import app.chat.model.ChatButtonAction;
import app.chat.model.ChatMessage;
import app.chat.model.ChatOption;
import app.chat.model.ChatSurvey;
import app.ui.upload.UploadViewModel;

import it.daldetec.inailapp.R;
import it.daldetec.inailapp.ui.chat.models.chatOperatore.ChatItemsItem;
import it.daldetec.inailapp.ui.chat.models.chatOperatore.ChatOperatoreInitResponse;
import it.daldetec.inailapp.ui.chat.models.chatOperatore.GiudizioItemChatOperatore;
import it.daldetec.inailapp.ui.chat.models.chatOperatore.SubGiudizioItem;
import it.daldetec.inailapp.ui.chat.models.dialog.RequestDialogModel;
import it.daldetec.inailapp.ui.chat.models.downloadpdfModel.PdfModel;
import it.daldetec.inailapp.ui.chat.models.initConversation.ChatItemsInitModel;
import it.daldetec.inailapp.ui.chat.models.initConversation.InitConversationModel;
import it.daldetec.inailapp.ui.chat.models.initConversation.ListModel;
import it.daldetec.inailapp.ui.chat.models.initConversation.RequestInitConversationModel;
import it.daldetec.inailapp.ui.chat.models.initConversation.compoundMessagesModel;
import it.daldetec.inailapp.ui.chat.models.survey.GiudizioModel;
import it.daldetec.inailapp.ui.chat.models.survey.SubGiudizioModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * ViewModel dedicato al fragment della chat.
 */
public class ChatViewModel extends UploadViewModel {

    /**
     * Obtained once per view model from CloudApiManager.getInstance. Each request uses its
     * appCbService together with getBearerToken().
     */
    public CloudApiManager cloudApiManager;

    /**
     * Read for string resources and, in savePdf, for getFilesDir(), so every method that builds
     * message text, error text or files depends on it.
     */
    public Context context;

    /** Callback per la risposta dal servizio di post asincrono */
    private final Callback<ChatOperatoreInitResponse> asyncMessageCallback = new Callback<ChatOperatoreInitResponse>() {
        @Override
        public void onResponse(final Call<ChatOperatoreInitResponse> call, final Response<ChatOperatoreInitResponse> response) {
            // A non-successful response raises the generic error. A transport failure raises
            // the network error.
            if (response.isSuccessful()) {
                // On Android, Retrofit delivers this callback on the main thread, which the
                // setValue calls inside processAsyncConversation require.
                processAsyncConversation(response.body());
            } else {
                ChatViewModel.postError(ChatViewModel.this);
            }
        }

        @Override
        public void onFailure(final Call<ChatOperatoreInitResponse> call, final Throwable t) {
            ChatViewModel.postNetworkError(ChatViewModel.this);
        }
    };

    /** callback per l'invio del feedback */
    private final Callback<ChatOperatoreInitResponse> sessionFeedbackCallback = new Callback<ChatOperatoreInitResponse>() {
        // A successful reply carries nothing the chat uses, so its body is dropped and only errors
        // reach errorMessage.
        @Override
        public void onResponse(final Call<ChatOperatoreInitResponse> call, final Response<ChatOperatoreInitResponse> response) {
            if (!response.isSuccessful()) {
                ChatViewModel.postError(ChatViewModel.this);
            }
        }

        @Override
        public void onFailure(final Call<ChatOperatoreInitResponse> call, final Throwable t) {
            ChatViewModel.postNetworkError(ChatViewModel.this);
        }
    };

    /** callback per l'uscita dal giudizio */
    private final Callback<ChatOperatoreInitResponse> sessionEndSurveyCallback = new Callback<ChatOperatoreInitResponse>() {
        // Handled the same way as sessionFeedbackCallback: a successful body is ignored and only
        // failures are reported.
        @Override
        public void onResponse(final Call<ChatOperatoreInitResponse> call, final Response<ChatOperatoreInitResponse> response) {
            if (!response.isSuccessful()) {
                ChatViewModel.postError(ChatViewModel.this);
            }
        }

        @Override
        public void onFailure(final Call<ChatOperatoreInitResponse> call, final Throwable t) {
            ChatViewModel.postNetworkError(ChatViewModel.this);
        }
    };

    /** mappatura del giudizio risposta->opzioni per una domanda */
    public MutableLiveData<HashMap<String, List<ChatOption>>> surveyOptions;

    /** messaggio di errore a video */
    public MutableLiveData<StringTriple> errorMessage;

    /** identificativo della conversazione */
    public MutableLiveData<String> conversationId;

    /** flag di disabilitazione input utente */
    public MutableLiveData<Boolean> inputDisabled;

    /** flag indicante che l'operazione di ripristino di una conversazione è giunta a termine */
    public MutableLiveData<Boolean> conversationRestored;

    /** flag di avvio della sessione */
    public MutableLiveData<Boolean> sessionStarted;

    /** file pdf da visualizzare */
    public MutableLiveData<File> pdfFile;

    /** messaggi della conversazione */
    public MutableLiveData<List<ChatSurvey>> messages;

    /** messaggi da accodare */
    public MutableLiveData<List<ChatSurvey>> bufferedMessages;

    /** risposta a un messaggio utente */
    public MutableLiveData<List<ChatSurvey>> chatReply;

    public MutableLiveData<Boolean> closed;

    /** flag di disponibilità di un form di giudizio */
    public MutableLiveData<Boolean> surveyAvailable;

    /** l'agente è entrato in chat */
    public MutableLiveData<Boolean> agentJoined;

    /** un interlocutore è uscito dalla chat */
    public MutableLiveData<Boolean> participantLeft;

    /**
     * Set by initConversation when the server reports history. loadHistory's callback reads and
     * clears it to choose between initializing again and raising conversationRestored. It is a
     * plain field, not LiveData, so nothing is notified when it changes.
     */
    public Boolean historyPending = false;

    /**
     * Each LiveData starts with no value, so observers get nothing until the first setValue. The
     * Context passed here, not the Application, is what CloudApiManager and the string and file
     * lookups use.
     */
    public ChatViewModel(Application application, Context context) {
        super(application);
        cloudApiManager = CloudApiManager.getInstance(context);
        this.context = context;
        messages = new MutableLiveData<>();
        surveyOptions = new MutableLiveData<>();
        conversationId = new MutableLiveData<>();
        inputDisabled = new MutableLiveData<>();
        pdfFile = new MutableLiveData<>();
        bufferedMessages = new MutableLiveData<>();
        chatReply = new MutableLiveData<>();
        sessionStarted = new MutableLiveData<>();
        surveyAvailable = new MutableLiveData<>();
        closed = new MutableLiveData<>();
        conversationRestored = new MutableLiveData<>();
        errorMessage = new MutableLiveData<>();
        agentJoined = new MutableLiveData<>();
        participantLeft = new MutableLiveData<>();
    }

    /**
     * Salva sul device il dato pdf ricevuto attraverso il servizio.
     *
     * @param viewModel viewModel a cui notificare il file salvato
     * @param model     modello da predisporre in file pdf
     */
    public static void savePdf(final ChatViewModel viewModel, final PdfModel model) throws IOException {
        // Declared outside the inner try so the finally block can close it whether the write
        // succeeded or threw.
        FileOutputStream stream = null;

        try {
            // Files go in a chat subfolder of the app's private files directory. mkdirs does
            // nothing when the folder exists and its result is not checked, so a failure to create
            // it surfaces later as an IOException when the stream opens.
            final File dir = new File(viewModel.context.getFilesDir(), "chat");
            dir.mkdirs();
            // Only the first chat item is read. An empty item list makes get(0) throw
            // IndexOutOfBoundsException, which is not an IOException and so also passes through
            // the catch below.
            final File file = new File(dir, model.getChatItems().get(0).getValue().getFilename());
            // The trailing separator makes the prefix test match whole folder names. A filename of
            // "../chatx/a.pdf" resolves to files/chatx/a.pdf, which starts with ".../chat" but not
            // with ".../chat/", so it is rejected.
            final String dirPath = dir.getCanonicalPath() + File.separator;
            // Canonical paths resolve ".." segments and symbolic links. A name like "../a.pdf"
            // therefore resolves to the files directory itself, and this check throws before
            // anything is written.
            if (!file.getCanonicalPath().startsWith(dirPath)) {
                throw new IOException("Nome file non valido");
            }

            try {
                // Android's Base64.decode throws IllegalArgumentException on malformed input. That
                // happens before the stream is opened, so no file is created or truncated in that
                // case.
                final byte[] pdfAsBytes = Base64.decode(model.getChatItems().get(0).getValue().getBase64Pdf(), Base64.DEFAULT);
                // Append is false, so an existing file with the same name is truncated and
                // replaced.
                stream = new FileOutputStream(file, false);
                stream.write(pdfAsBytes);
                stream.flush();
                // The file is published only after write and flush returned without throwing, so
                // observers are not handed a partly written file. setValue requires the caller to
                // be on the main thread.
                viewModel.pdfFile.setValue(file);
            } finally {
                // The stream stays null if decoding or opening failed, so only a stream that was
                // actually opened gets closed.
                if (null != stream) {
                    stream.close();
                }
            }
        } catch (final IOException e) {
            // IOExceptions, including the invalid-name one above, pass unchanged to the caller,
            // which must handle them.
            throw e;
        }
    }

    /**
     * Converte gli elementi della conversazione ricevuti dal server nei messaggi da mostrare in chat.
     *
     * @param response risposta da parte del server
     */
    public void processConversation(InitConversationModel response) {
        // Collects the bubbles for this whole reply. At the end it replaces, rather than extends,
        // the value of messages.
        List<ChatSurvey> chatResponseData = new ArrayList<>();
        String followingMessages = "";
        // Kept across items. A CHATBOT_ERROR item sets it, and it stays set until the first
        // compound-menu button of a later AGENT_MESSAGE or SERVER_CHATENDED item consumes it.
        Boolean operator_disconnected = false;
        String bottonLabel = "";
        String bottonName = "";
        String URL = "";
        String sectionId = "";
        String Q = "";

        ChatButtonAction categoria = null;
        ChatButtonAction sottocategoria = null;
        ChatButtonAction oggetto = null;

        // With a null item list, messages is set to an empty list and the conversation id is still
        // published.
        if (response.getChatItems() != null) {
            for (ChatItemsInitModel chatreply : response.getChatItems()) {
                ArrayList<ChatMessage> buttons = new ArrayList<>();
                // A switch on a String throws NullPointerException when the response code is null.
                // Codes that are not listed fall to default and add nothing.
                switch (chatreply.getResponseCode()) {
                    case "SERVER_SURVEY":
                        // Maps each judgement label to its sub-options. If two judgements share a
                        // label, put keeps only the later options, while both buttons are still
                        // added.
                        HashMap<String, List<ChatOption>> choices = new HashMap<>();
                        if (chatreply.getSurvey() != null) {
                            for (GiudizioModel giudizio : chatreply.getSurvey().getGiudizio()) {
                                // One carousel button per judgement. Its label doubles as its
                                // name, which is also the key into surveyOptions.
                                buttons.add(new ChatMessage(giudizio.getLabel(), giudizio.getLabel(), "W_ANSWER_CAROUSEL_BUTTON", "", "", "", null, null, null, false));
                                List<ChatOption> options = new ArrayList<>();
                                for (SubGiudizioModel option : giudizio.getSubGiudizio()) {
                                    options.add(new ChatOption(option.getLabel(), option.getId()));
                                }
                                choices.put(giudizio.getLabel(), options);
                            }
                            chatResponseData.add(new ChatSurvey("CHATBOT", chatreply.getSurvey().getHeaderGiudizio(), buttons, new ArrayList<ChatOption>()));
                            // Set once per survey item, so a later survey item in the same reply
                            // replaces these choices.
                            surveyOptions.setValue(choices);
                        }
                        break;
                    case "CHATBOT_ERROR":
                        operator_disconnected = true;
                        // The error's own bubble has a single W_BUTTON. Its name is the
                        // chatbot_error string, the same name later given to the first compound
                        // button that follows this error.
                        buttons.add(new ChatMessage("Esci", this.context.getString(R.string.chatbot_error), "W_BUTTON", "", "", "", null, null, null, false));
                        chatResponseData.add(new ChatSurvey("CHATBOT", "Attenzione: si è verificato un errore durante la connessione con MyChat.", buttons, new ArrayList<ChatOption>()));
                        break;
                    case "CLIENT_MESSAGE":
                        // A null or empty message still yields one user bubble with empty text, so
                        // each CLIENT_MESSAGE item maps to exactly one bubble.
                        if (chatreply.getMessage() != null && !chatreply.getMessage().isEmpty()) {
                            chatResponseData.add(new ChatSurvey("USER", chatreply.getMessage(), new ArrayList<ChatMessage>(), new ArrayList<ChatOption>()));
                        } else {
                            chatResponseData.add(new ChatSurvey("USER", "", new ArrayList<ChatMessage>(), new ArrayList<ChatOption>()));
                        }
                        break;
                    case "AGENT_MESSAGE":
                    case "SERVER_CHATENDED":
                        // A non-null message, even an empty one, takes precedence over compound
                        // messages. The compound menus are read only when the message is null.
                        if (chatreply.getMessage() != null) {
                            chatResponseData.add(new ChatSurvey("CHATBOT", chatreply.getMessage(), new ArrayList<ChatMessage>(), new ArrayList<ChatOption>()));
                        } else {

                            // Each compound entry becomes one bubble. An entry without a
                            // components group gives an empty menu, with the header as its text.
                            for (compoundMessagesModel category : chatreply.getCompoundMessages()) {
                                ArrayList<ChatMessage> menu = new ArrayList<>();
                                // Reset per entry so the error text set for one entry does not
                                // replace the header of the next.
                                followingMessages = "";
                                if (category.getComponentsGroup() != null) {
                                    for (ListModel button : category.getComponentsGroup().getList()) {

                                        // Example: after CHATBOT_ERROR, an entry with buttons A
                                        // and B works as follows. A gets the label "Esci dalla
                                        // chat" and the chatbot_error name, and the entry text
                                        // becomes the error text. The flag is then cleared, so B
                                        // keeps its own title and its operation or value.
                                        if (operator_disconnected) {
                                            // dopo un errore del chatbot il primo pulsante diventa quello di uscita dalla chat
                                            bottonName = this.context.getString(R.string.chatbot_error);
                                            operator_disconnected = false;
                                            bottonLabel = "Esci dalla chat";
                                            followingMessages = "Si è verificato un errore con la chat";
                                        } else {
                                            // When present, the operation takes precedence over
                                            // the value as the button's name.
                                            if (button.getOperation() != null) {
                                                bottonName = button.getOperation();
                                            } else {
                                                bottonName = button.getValue();
                                            }
                                            // Cleared so the title below fills it. Only the error
                                            // branch keeps a preset label.
                                            bottonLabel = "";
                                        }
                                        // Reset for every button so a missing url, sectionId or Q
                                        // becomes an empty string instead of the previous button's
                                        // value.
                                        URL = "";
                                        sectionId = "";
                                        Q = "";
                                        if (button.getUrl() != null) {
                                            URL = button.getUrl();
                                        }
                                        if (button.getAddedParameters() != null) {
                                            if (button.getAddedParameters().getSectionId() != null) {
                                                sectionId = button.getAddedParameters().getSectionId();
                                            }
                                        }
                                        if (button.getAddedParameters() != null) {
                                            if (button.getAddedParameters().getQ() != null) {
                                                Q = button.getAddedParameters().getQ();
                                            }
                                        }
                                        // Reset per button for the same reason. Buttons without
                                        // the nested parameters object get null for all three
                                        // actions.
                                        categoria = null;
                                        sottocategoria = null;
                                        oggetto = null;
                                        // When the nested parameters object is present, its
                                        // category, subcategory and object entries are all
                                        // dereferenced, so each of them must be non-null.
                                        if (button.getAddedParameters() != null && button.getAddedParameters().getDaldetecRispondeParameters() != null) {
                                            categoria = new ChatButtonAction(button.getAddedParameters().getDaldetecRispondeParameters().getCategoria().getLabel(), button.getAddedParameters().getDaldetecRispondeParameters().getCategoria().getValue());
                                            sottocategoria = new ChatButtonAction(button.getAddedParameters().getDaldetecRispondeParameters().getSottocategoria().getLabel(), button.getAddedParameters().getDaldetecRispondeParameters().getSottocategoria().getValue());
                                            oggetto = new ChatButtonAction(button.getAddedParameters().getDaldetecRispondeParameters().getOggetto().getLabel(), button.getAddedParameters().getDaldetecRispondeParameters().getOggetto().getValue());
                                        }
                                        // Normal buttons always arrive here with an empty label
                                        // and take the title. The exit button keeps its fixed
                                        // label.
                                        if (bottonLabel.isEmpty()) {
                                            bottonLabel = button.getTitle();
                                        }
                                        // Every button in the group gets the same component type,
                                        // taken from the group.
                                        menu.add(new ChatMessage(bottonLabel, bottonName, category.getComponentsGroup().getComponentType(), URL, sectionId, Q, categoria, sottocategoria, oggetto, false));
                                    }
                                }

                                // Falls back to the entry header unless the error branch already
                                // set the text.
                                if (followingMessages.isEmpty()) {
                                    followingMessages = category.getHeader();
                                }

                                chatResponseData.add(new ChatSurvey("CHATBOT", followingMessages, menu, new ArrayList<ChatOption>()));
                            }
                        }
                        // Set after each agent or chat-ended item, so when a reply has several
                        // such items, the last one decides whether input is disabled.
                        inputDisabled.setValue(chatreply.isInputDisabled());

                        break;
                    case "AGENT_FREETEXTREQUIRED":
                        // Re-enables input. If a later agent item in the same reply sets the flag,
                        // that value overrides this one.
                        inputDisabled.setValue(false);
                        break;
                    default:
                        break;
                }
            }
        }
        // Both values are set even when no items were processed. messages gets the freshly built
        // list, replacing whatever was shown before.
        conversationId.setValue(response.getConversationId());
        messages.setValue(chatResponseData);
    }


    /**
     * Segnala l'avvio della sessione di chat.
     *
     * @param response risposta da parte del server
     */
    void processSessionStart(ChatOperatoreInitResponse response) {
        // The body is not read. Any successful reply routed here by SessionStartCallback simply
        // raises sessionStarted.
        sessionStarted.setValue(true);
    }

    /**
     * Elabora la risposta di inizializzazione di un dialog in stato giudizio, pubblicando le opzioni
     * e i messaggi del giudizio.
     *
     * @param response risposta da parte del server
     */
    void processSurveyInitConversation(ChatOperatoreInitResponse response) {
        // This one list is shared by every publication below, so each survey item republishes it
        // with all earlier survey bubbles included.
        List<ChatSurvey> chatResponseData = new ArrayList<>();
        List<ChatMessage> buttons = new ArrayList<>();


        if (response.getChatItems() != null) {

            for (ChatItemsItem chatreply : response.getChatItems()) {
                // Items without a survey are skipped. If no item has one, nothing is published at
                // all.
                if (chatreply.getSurvey() != null) {
                    buttons = new ArrayList<>();
                    HashMap<String, List<ChatOption>> choices = new HashMap<>();
                    if (chatreply.getSurvey() != null) {
                        // Raised once per survey item, before its options are built.
                        surveyAvailable.setValue(true);

                        for (GiudizioItemChatOperatore giudizio : chatreply.getSurvey().getGiudizio()) {
                            buttons.add(new ChatMessage(giudizio.getLabel(), giudizio.getLabel(), "W_ANSWER_CAROUSEL_BUTTON", "", "", "", null, null, null, false));

                            List<ChatOption> options = new ArrayList<>();

                            for (SubGiudizioItem option : giudizio.getSubGiudizio()) {
                                options.add(new ChatOption(option.getLabel(), option.getId()));
                            }

                            // As in processConversation, a duplicate label keeps only the last
                            // option list.
                            choices.put(giudizio.getLabel(), options);


                        }
                        // Each survey item replaces the whole choices map, so with two survey
                        // items only the second one's options remain.
                        surveyOptions.setValue(choices);
                    }


                    chatResponseData.add(new ChatSurvey("CHATBOT", chatreply.getSurvey().getHeaderGiudizio(), buttons, new ArrayList<ChatOption>()));
                    // Called inside the loop. With two survey items, messages is set first to one
                    // bubble and then to two, and the same list instance is passed both times.
                    messages.setValue(chatResponseData);

                }
            }
        }

    }


    /**
     * Aggiorna la conversazione in corso con una risposta asincrona, generalmente dall'operatore.
     *
     * @param response risposta da parte del server
     */
    void processAsyncConversation(ChatOperatoreInitResponse response) {
        // There are three outcomes. A null item list yields one bubble carrying the chat-ended
        // flag as text. An empty list yields one bubble with null text. Otherwise, items are
        // published to chatReply one by one inside the loop.
        List<ChatSurvey> chatResponseData = new ArrayList<>();

        if (response.getChatItems() != null) {
            if (response.getChatItems().isEmpty()) {
                // The text here is null, not empty, so the observer of chatReply must accept a
                // bubble without text.
                chatResponseData.add(new ChatSurvey("CHATBOT", null, new ArrayList<ChatMessage>(), new ArrayList<ChatOption>()));
            } else {
                List<ChatMessage> buttons = new ArrayList<>();
                HashMap<String, List<ChatOption>> choices;
                for (ChatItemsItem chatreply : response.getChatItems()) {
                    // As in processConversation, a null response code throws NullPointerException
                    // here.
                    switch (chatreply.getResponseCode()) {
                        case "SERVER_NOACTIONS":
                            // Stops at once. Later items are dropped, but anything already set on
                            // chatReply for earlier items stays.
                            return;
                        case "AGENT_PARTICIPANTJOINED":
                            // Adds no bubble and does not stop the loop.
                            agentJoined.setValue(true);
                            break;
                        case "CLIENT_PARTICIPANTLEFT":
                        case "AGENT_PARTICIPANTLEFT":
                        case "EXTERNAL_PARTICIPANTLEFT":
                            // Any of the three leave codes raises participantLeft and drops the
                            // remaining items without publishing them.
                            participantLeft.setValue(true);
                            return;
                        default:
                            // A survey takes precedence over a message. An item with neither adds
                            // nothing but still republishes the current list below.
                            if (chatreply.getSurvey() != null) {
                                choices = new HashMap<>();
                                buttons = new ArrayList<>();
                                if (chatreply.getSurvey() != null) {
                                    // Raised once for every survey item found, before its buttons
                                    // are built.
                                    surveyAvailable.setValue(true);

                                    for (GiudizioItemChatOperatore giudizio : chatreply.getSurvey().getGiudizio()) {
                                        buttons.add(new ChatMessage(giudizio.getLabel(), giudizio.getLabel(), "W_ANSWER_CAROUSEL_BUTTON", "", "", "", null, null, null, false));

                                        List<ChatOption> options = new ArrayList<>();

                                        for (SubGiudizioItem option : giudizio.getSubGiudizio()) {
                                            options.add(new ChatOption(option.getLabel(), option.getId()));
                                        }

                                        choices.put(giudizio.getLabel(), options);


                                    }

                                    // Each survey item replaces the choices map rather than
                                    // merging into it.
                                    surveyOptions.setValue(choices);
                                }
                                chatResponseData.add(new ChatSurvey("CHATBOT", chatreply.getSurvey().getHeaderGiudizio(), buttons, new ArrayList<ChatOption>()));
                            } else if (chatreply.getMessage() != null) {
                                chatResponseData.add(new ChatSurvey("CHATBOT", chatreply.getMessage(), new ArrayList<ChatMessage>(), new ArrayList<ChatOption>()));
                            }
                            // The same growing list is set after every default item. Items [A, B]
                            // emit [A] and then [A, B], and because it is one instance, the list
                            // from the first emission also holds B afterwards.
                            chatReply.setValue(chatResponseData);
                            break;
                    }
                }
                // le risposte sono già state pubblicate elemento per elemento
                return;
            }

        } else {
            // With no item list, the bubble text is String.valueOf(isChatEnded()), for example
            // "true".
            chatResponseData.add(new ChatSurvey("CHATBOT", String.valueOf(response.isChatEnded()), new ArrayList<ChatMessage>(), new ArrayList<ChatOption>()));
        }
        chatReply.setValue(chatResponseData);
    }

    /**
     * Invia un messaggio al server.
     *
     * @param message messaggio da inviare
     */
    public void sendMessage(final String message) {
        // The reply goes through asyncMessageCallback into processAsyncConversation, so the answer
        // appears on chatReply rather than on messages.
        final RequestDialogModel dialog = new RequestDialogModel(message);

        // enqueue returns at once, and the callback runs later when the reply or a transport
        // failure arrives.
        cloudApiManager.appCbService.pollOperatorChat(cloudApiManager.getBearerToken(), dialog)
                .enqueue(asyncMessageCallback);
    }

    /**
     * Invia un feedback al server.
     *
     * @param feedback feedback da inviare
     */
    public void sendFeedback(final String feedback) {
        final RequestDialogModel dialog = new RequestDialogModel(feedback);

        // Sent to stopTyping. sessionFeedbackCallback ignores the body of a successful reply and
        // only reports errors.
        cloudApiManager.appCbService.stopTyping(cloudApiManager.getBearerToken(), dialog).enqueue(sessionFeedbackCallback);
    }

    /**
     * Invia una risposta a un'opzione di giudizio, al server.
     *
     * @param feedback feedback del giudizio
     */
    public void sendSurveyAnswer(final String feedback) {
        final RequestDialogModel dialog = new RequestDialogModel(feedback);

        // Sent to startTyping and handled by sessionEndSurveyCallback, which likewise only reports
        // errors.
        cloudApiManager.appCbService.startTyping(cloudApiManager.getBearerToken(), dialog).enqueue(sessionEndSurveyCallback);
    }

    /**
     * Inizializza la conversazione; se il server segnala uno storico, questo viene caricato prima.
     */
    public void initConversation() {
        final RequestInitConversationModel model = new RequestInitConversationModel(true, "Home", false);

        cloudApiManager.appCbService.initConversation(cloudApiManager.getBearerToken(), model).enqueue(new Callback<InitConversationModel>() {
            @Override
            public void onResponse(final Call<InitConversationModel> call, final Response<InitConversationModel> response) {
                if (response.isSuccessful()) {
                    // body() is read without a null check, so a successful reply must carry a
                    // body.
                    if (response.body().isHistory()) {
                        // Passes the returned conversation id to loadHistory. Neither messages nor
                        // conversationId is set in this branch.
                        loadHistory(response.body().getConversationId());
                        // Set after enqueue but before loadHistory's callback can run, because
                        // Retrofit delivers that callback asynchronously. The callback then clears
                        // the flag and calls initConversation again, which reaches
                        // processConversation only once the server stops reporting history.
                        historyPending = true;
                    } else {
                        processConversation(response.body());
                    }
                } else {
                    ChatViewModel.postError(ChatViewModel.this);
                }
            }

            @Override
            public void onFailure(final Call<InitConversationModel> call, final Throwable t) {
                ChatViewModel.postNetworkError(ChatViewModel.this);
            }
        });
    }

    /**
     * inizio di una nuova sessione di chat
     *
     * @param codiceContribuente codice contribuente da agganciare alla sessione
     * @param categoria          macro categoria quesito
     */
    public void openChat(final String codiceContribuente, final String categoria) {
        final RequestDialogModel dialog = new RequestDialogModel(codiceContribuente, categoria, true, true);

        // Sent to sendDialog. A success rebuilds the whole messages list through
        // processConversation.
        cloudApiManager.appCbService.sendDialog(cloudApiManager.getBearerToken(), dialog).enqueue(new Callback<InitConversationModel>() {
            @Override
            public void onResponse(final Call<InitConversationModel> call, final Response<InitConversationModel> response) {
                if (response.isSuccessful()) {
                    processConversation(response.body());
                } else {
                    ChatViewModel.postError(ChatViewModel.this);
                }
            }

            @Override
            public void onFailure(final Call<InitConversationModel> call, final Throwable t) {
                ChatViewModel.postNetworkError(ChatViewModel.this);
            }
        });
    }

    /**
     * recupero d'una sessione di chat esistente
     *
     * @param codiceContribuente codice contribuente da agganciare alla sessione
     * @param categoria          macro categoria quesito
     */
    public void resumeChat(final String codiceContribuente, final String categoria) {
        final RequestDialogModel dialog = new RequestDialogModel(codiceContribuente, categoria, true, true);

        // Uses the sendSurvey endpoint. A success rebuilds the whole messages list through
        // processConversation.
        cloudApiManager.appCbService.sendSurvey(cloudApiManager.getBearerToken(), dialog).enqueue(new Callback<InitConversationModel>() {
            @Override
            public void onResponse(final Call<InitConversationModel> call, final Response<InitConversationModel> response) {
                if (response.isSuccessful()) {
                    processConversation(response.body());
                } else {
                    ChatViewModel.postError(ChatViewModel.this);
                }
            }

            @Override
            public void onFailure(final Call<InitConversationModel> call, final Throwable t) {
                ChatViewModel.postNetworkError(ChatViewModel.this);
            }
        });
    }

    /**
     * recupero d'una sessione di chat esistente
     *
     * @param codiceContribuente codice contribuente da agganciare alla sessione
     * @param categoria          macro categoria quesito
     */
    public void reopenChat(final String codiceContribuente, final String categoria) {
        final RequestDialogModel dialog = new RequestDialogModel(codiceContribuente, categoria, true, true);

        // Same request, endpoint and reply handling as resumeChat.
        cloudApiManager.appCbService.sendSurvey(cloudApiManager.getBearerToken(), dialog).enqueue(new Callback<InitConversationModel>() {
            @Override
            public void onResponse(final Call<InitConversationModel> call, final Response<InitConversationModel> response) {
                if (response.isSuccessful()) {
                    processConversation(response.body());
                } else {
                    ChatViewModel.postError(ChatViewModel.this);
                }
            }

            @Override
            public void onFailure(final Call<InitConversationModel> call, final Throwable t) {
                ChatViewModel.postNetworkError(ChatViewModel.this);
            }
        });
    }

    /**
     * caricamento dello storico d'una conversazione; se richiesto, la conversazione viene poi reinizializzata
     *
     * @param codiceContribuente identificativo della conversazione
     */
    public void loadHistory(final String codiceContribuente) {
        // The id is passed in the first field, with no category.
        final RequestDialogModel dialog = new RequestDialogModel(codiceContribuente, null, true, true);

        // The reply body is never read. Only success or failure matters here.
        cloudApiManager.appCbService.destroyChat(cloudApiManager.getBearerToken(), dialog).enqueue(new Callback<InitConversationModel>() {
            @Override
            public void onResponse(final Call<InitConversationModel> call, final Response<InitConversationModel> response) {
                if (response.isSuccessful()) {
                    // True only when reached from initConversation. A direct call made while the
                    // flag is false ends by raising conversationRestored instead.
                    if (historyPending) {
                        historyPending = false;
                        initConversation();
                    } else {
                        conversationRestored.setValue(true);
                    }
                } else {
                    ChatViewModel.postError(ChatViewModel.this);
                }
            }

            @Override
            public void onFailure(final Call<InitConversationModel> call, final Throwable t) {
                ChatViewModel.postNetworkError(ChatViewModel.this);
            }
        });
    }

    /**
     * chiusura della conversazione con richiesta del giudizio
     *
     * @param conversationId identificativo della conversazione
     */
    public void startSurvey(final String conversationId) {
        final RequestDialogModel dialog = new RequestDialogModel(conversationId);

        // The reply is handled by an InitConversationCallback bound to this view model.
        cloudApiManager.appCbService.endConversation(cloudApiManager.getBearerToken(), dialog).enqueue(new InitConversationCallback(this));
    }

    /**
     * chiusura della conversazione con richiesta del giudizio, a partire da un'azione del chatbot
     *
     * @param conversationId identificativo della conversazione
     * @param action         azione scelta
     */
    public void requestSurvey(final String conversationId, final String action) {
        final RequestDialogModel dialog = new RequestDialogModel(conversationId, action);

        // Same endpoint and reply handling as startSurvey, with the chosen action added to the
        // request.
        cloudApiManager.appCbService.endConversation(cloudApiManager.getBearerToken(), dialog).enqueue(new InitConversationCallback(this));
    }

    /**
     * Static so callbacks that hold a view model reference can report a transport failure. It
     * fills errorMessage with the network-error title, text and two button labels, and, like every
     * setValue, must run on the main thread.
     */
    public static void postNetworkError(final ChatViewModel viewModel) {
        viewModel.errorMessage.setValue(new StringTriple(
                viewModel.context.getString(R.string.error_net_title),
                viewModel.context.getString(R.string.error_net_text),
                viewModel.context.getString(R.string.error_net_button),
                viewModel.context.getString(R.string.error_net_button_KO)));
    }

    /**
     * Counterpart of postNetworkError for replies that arrived but were not successful. It uses
     * the generic error strings.
     */
    public static void postError(final ChatViewModel viewModel) {
        viewModel.errorMessage.setValue(new StringTriple(
                viewModel.context.getString(R.string.error_title),
                viewModel.context.getString(R.string.error_text),
                viewModel.context.getString(R.string.error_button),
                viewModel.context.getString(R.string.error_button_KO)));
    }

}
