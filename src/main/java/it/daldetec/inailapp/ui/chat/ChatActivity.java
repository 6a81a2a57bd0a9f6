/*
 * Runs a chat screen where the user talks to a bot and possibly an operator, then closes and rates
 * the conversation. onInit builds the message list adapter and a ChatViewModel, requests labels,
 * and registers observers on the view model's LiveData, which carry server results back into the
 * screen. User actions flow the other way: the send button, the callbacks in optionListener and
 * the close menu call the view model or enqueue API requests directly. Shared flags such as
 * operatorMode, surveyDone and chatStarted choose the endpoint and the close dialog. adapter and
 * vm exist only once onInit has run.
 */
package it.daldetec.inailapp.ui.chat;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.BaseAuthActivity;
import app.network.api.CloudApiManager;
import app.chat.ui.ChatActivityTextObserver;
import app.chat.ui.ChatbotAlertDialog;
import app.chat.ui.ClearInputObserver;
import app.chat.ui.ExtraDataObserver;
import app.chat.ui.FinishObserver;
import app.chat.ui.HistoryLoadObserver;
import app.chat.ui.InputEnabledObserver;
import app.chat.ui.MessageAppendObserver;
import app.chat.ui.MessageListObserver;
import app.chat.ui.MessageResultObserver;
import app.chat.ui.PdfOpenObserver;
import app.chat.ui.PrivacyCheckListener;
import app.chat.ui.SendPendingRunnable;
import app.chat.ui.StartSurveyObserver;
import app.chat.ui.SurveyDismissObserver;
import app.chat.ui.TypingFlagObserver;
import app.chat.ui.adapter.DialogListAdapter;
import app.chat.conversation.ChatViewModel;
import app.chat.conversation.InitConversationCallback;
import app.chat.conversation.SessionStartCallback;
import app.chat.conversation.PrivacyCallback;
import app.chat.conversation.SurveyInitCallback;
import app.chat.listener.ChatActionListener;
import app.chat.listener.ChatListener;
import app.chat.model.ChatButtonAction;
import app.chat.model.ChatMessage;
import app.chat.model.ChatOption;
import app.chat.model.ChatSurvey;

import butterknife.BindView;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

import it.daldetec.inailapp.ElencoFaqActivity;
import it.daldetec.inailapp.DaldetecRispondeActivity;
import it.daldetec.inailapp.R;
import it.daldetec.inailapp.ui.chat.models.dialog.RequestDialogModel;
import it.daldetec.inailapp.ui.sportellodigitale.MelbelorDigitaleActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChatActivity extends BaseAuthActivity
{

    /**
     * Its items list is replaced in onInit. Items this class adds or removes directly are followed
     * by notifyDataSetChanged.
     */
    public DialogListAdapter adapter;
    /**
     * Created in onInit. Every send, close and reload goes through it or its cloudApiManager.
     */
    public ChatViewModel vm;

    @BindView(R.id.web_view) public WebView webView;
    @BindView(R.id.layout_button) public LinearLayout layoutButton;
    @BindView(R.id.chat_container) public LinearLayout chatContainer;
    @BindView(R.id.privacyContainer) public LinearLayout privacyContainer;
    @BindView(R.id.privacy) public CheckBox privacy;
    @BindView(R.id.rv_messaggi) public RecyclerView rvMessaggi;
    @BindView(R.id.chatToolbar) public LinearLayout chatToolbar;
    @BindView(R.id.sendSurvey) public AppCompatButton sendSurvey;
    @BindView(R.id.sendButton) public ImageButton sendButton;
    @BindView(R.id.textMessage) public EditText textMessage;
    @BindView(R.id.messageUser) public TextView messageUser;
    @BindView(R.id.statusOperatore) public TextView statusOperatore;

    public HashMap<String, List<ChatOption>> messagesByDay = new HashMap<>();


    public static final int DEFAULT_REQUEST = 0;
    /**
     * When true, sends go to the operator endpoint, edits in the text field notify the view model,
     * and the close menu uses the operator dialog.
     */
    public boolean operatorMode = false;
    /**
     * scheduleOperatorTimeout posts its delayed task only while this is false. The operator close
     * branch resets it.
     */
    public boolean feedbackPending = false;
    /**
     * One-shot request read by onStop, which clears it before reloading history.
     */
    public boolean finishOnStop = false;

    @Override
    public void onPointerCaptureChanged(boolean hasCapture)
    {
        super.onPointerCaptureChanged(hasCapture);
    }

    /**
     * Passed to every view model and API call in this class.
     */
    public String conversationId;
    /**
     * Middle part of the rating selection string built in showFeedbackDialog.
     */
    public int stepIndex;
    /**
     * Sender label of the bot bubble that onUserReply inserts.
     */
    public String botName;
    /**
     * Boxed and may be null. onBackPressed treats null as false.
     */
    public Boolean linkOpened;

    /**
     * Its methods use adapter and vm, which are set only in onInit, so none may be called before
     * then.
     */
    public ChatListener optionListener = new ChatActivitySurveyCallbacks()
    {
        @Override
        public void onActionSelected(String labelId, String title, String url)
        {
            // Labels other than the five listed cases do nothing.
            switch (labelId)
            {
                // An empty label opens the url outside the app. The web view is not shown, so
                // linkOpened stays false and the next back press leaves as usual.
                case "":
                    linkOpened = false;
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                    browserIntent.setData(Uri.parse(url));
                    startActivity(browserIntent);
                    break;
                // The option title is handed to the FAQ list as extra "q".
                case "1":
                    Intent faqIntent = new Intent(ChatActivity.this, ElencoFaqActivity.class);
                    faqIntent.putExtra("q",title);
                    startActivity(faqIntent);
                    break;
                case "3":
                    Intent rispostaIntent = new Intent(ChatActivity.this, DaldetecRispondeActivity.class);
                    startActivity(rispostaIntent);
                    break;
                case "4":
                    Intent intent = new Intent(ChatActivity.this, MelbelorDigitaleActivity.class);
                    startActivity(intent);
                    break;
                // Clears the list and reloads history for the current conversation, with progress
                // shown.
                case "esci":
                    showProgress();
                    adapter.resetItems();
                    vm.loadHistory(conversationId);
                    break;

            }
        }

        // Replaces the last item with a bot bubble that holds the reply as a disabled carousel
        // button, appends the user's bubble, then sends the reply. Example: items [A, B] become
        // [A, bot(reply), user(reply)].
        @Override
        public void onUserReply(String message) {
            List<ChatMessage> messages = new ArrayList<>();
            ChatMessage chatMessage = new ChatMessage(message, message, "W_ANSWER_CAROUSEL_BUTTON_DISABLED", "", "","", null, null, null, false);
            messages.add(chatMessage);
            // Needs at least one item. On an empty list remove(-1) throws
            // IndexOutOfBoundsException.
            adapter.items.remove(adapter.items.size()-1);
            ChatSurvey temp= new ChatSurvey("CHATBOT", botName, messages, new ArrayList<>());
            adapter.items.add(temp);
            ChatSurvey temp2=new ChatSurvey("USER", message, new ArrayList<>(), new ArrayList<>());
            adapter.items.add(temp2);
            adapter.notifyDataSetChanged();
            statusOperatore.setVisibility(View.VISIBLE);
            vm.openChat(conversationId, message);
        }

        // Click on a rating option, wrapped by the click tracking calls.
        public void trackOptionClick(int option, View view)
        {
            // The closing call sits in finally, so it runs even when showing the dialog throws.
            // This keeps the two tracking calls paired.
            b_2.c_2 actionType = b_2.c_2.Clicked;
            a_2.e(view);
            try {
                showFeedbackDialog(option);
            } finally {
                b_2.f(actionType);
            }
        }

        @Override
        public void openRispondeActivity(ChatButtonAction categoria, ChatButtonAction sottoCategoria, ChatButtonAction oggetto){

            Intent intent = new Intent(ChatActivity.this, DaldetecRispondeActivity.class);
            intent.putExtra("categoria",categoria);
            intent.putExtra("sottoCategoria",sottoCategoria);
            intent.putExtra("oggetto",oggetto);
            startActivity(intent);
        }

        // Shows a thank-you dialog. Only its exit callback acts: it clears the list and sends the
        // rating, using the option captured from this call.
        private void showFeedbackDialog(int option)
        {
            final ChatbotAlertDialog  alert = new ChatbotAlertDialog("Grazie per averci lasciato il tuo feedback!","Grazie per il tuo tempo! Per noi la tua opinione è importante", "prosegui","");
            alert.chatbotListener = new ChatActionListener()
            {
                @Override
                public void onExitChat()
                {
                    alert.dismiss();
                    sendSurvey.setEnabled(false);
                    chatToolbar.setVisibility(View.VISIBLE);
                    sendSurvey.setVisibility(View.GONE);
                    adapter.resetItems();
                    showProgress();

                    if (operatorMode)
                    {
                        // Selection format is mode:stepIndex:option. Example: stepIndex 2 and
                        // option 4 give "operatore:2:4" here, or "chatbot:2:4" below. The operator
                        // path also leaves operator mode and allows a new survey.
                        String selection = "operatore:"+stepIndex+":"+option;
                        vm.reopenChat(conversationId, selection);
                        operatorMode = false;
                        surveyDone  = false;
                    } else
                    {
                        String selection = "chatbot:"+stepIndex+":"+option;
                        vm.resumeChat(conversationId, selection);
                    }

                }

                @Override
                public void onSaveChat()
                {

                }

                @Override
                public void onOptionSelected(int option) {

                }
            };
            alert.show(getSupportFragmentManager(), "AlertDialog");

        }

    };



    /**
     * Inner rather than static, so implementations reach the activity's fields and methods.
     * optionListener supplies the four abstract methods declared here.
     */
    public abstract class ChatActivitySurveyCallbacks implements ChatListener
    {
        /**
         * Same object as ChatActivity.this, exposed for code that holds only the listener.
         */
        public final ChatActivity activity = ChatActivity.this;

        public ChatActivity getChatActivity()
        {
            return activity;
        }

        public abstract void onActionSelected(String labelId, String title, String url);

        public abstract void onUserReply(String message);

        public abstract void trackOptionClick(int option, View view);

        public abstract void openRispondeActivity(ChatButtonAction categoria, ChatButtonAction sottoCategoria, ChatButtonAction oggetto);
    }

    /**
     * Must be true for the bot close dialog to appear. onInit resets it.
     */
    public boolean chatStarted = false;
    public Boolean surveyFlag = false;
    /**
     * While true, the close menu only reloads history. The bot close choices and operator exit set
     * it; the operator rating path clears it.
     */
    public boolean surveyDone = false;


    /**
     * Uses the bound views directly, so they must already be set when this runs.
     */
    @Override
    public void onInit(Bundle savedInstanceState) {

        getSupportActionBar().hide();


        adapter = new DialogListAdapter(this, optionListener);
        rvMessaggi.setAdapter(adapter);
        // A fresh list is attached before anything is added, so later add and remove calls work on
        // it.
        adapter.items = new ArrayList<>();
        rvMessaggi.setLayoutManager(new LinearLayoutManager(this, 1, false));


        // Created before the observers below are registered, since each of them needs vm.
        vm = new ChatViewModel(getApplication(), this);
        showProgress();
        CloudApiManager apiManager = vm.cloudApiManager;
        // The label request result is handed to the view model through PrivacyCallback.
        apiManager.appCbService.getLabels(apiManager.getBearerToken()).enqueue(new PrivacyCallback(vm));
        // Registered with this activity as lifecycle owner. Updates arrive only while it is
        // started, and the observers are removed on destroy.
        vm.messages.observe(this, new HistoryLoadObserver(this));
        vm.surveyOptions.observe(this, new ExtraDataObserver(this));
        vm.conversationId.observe(this, new ChatActivityTextObserver(this));
        // inputDisabled feeds setInputEnabled directly, so true there locks the input.
        vm.inputDisabled.observe(this, this::setInputEnabled);
        vm.pdfFile.observe(this, new PdfOpenObserver(this));
        vm.bufferedMessages.observe(this, new MessageAppendObserver(this));
        vm.chatReply.observe(this, new MessageListObserver(this));
        vm.sessionStarted.observe(this, new ClearInputObserver(this));
        vm.surveyAvailable.observe(this, new TypingFlagObserver(this));
        vm.agentJoined.observe(this, new InputEnabledObserver(this));
        vm.conversationRestored.observe(this, new FinishObserver(this));
        vm.errorMessage.observe(this, new MessageResultObserver(this));
        vm.closed.observe(this, new StartSurveyObserver(this));
        vm.participantLeft.observe(this, new SurveyDismissObserver(this));

        // Per-screen state is reset so each onInit starts from the same flags.
        messagesByDay = new HashMap<>();
        feedbackPending = false;
        chatStarted = false;




        privacy.setOnCheckedChangeListener(new PrivacyCheckListener(this));



        // Does nothing outside operator mode. In operator mode, typing one character into an empty
        // field calls sendSurveyAnswer, then sendFeedback, then sendSurveyAnswer. Clearing the
        // field through setInputEnabled also fires the watcher, but beforeTextChanged acts only
        // when the old text is blank.
        textMessage.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Checks the text before the edit, so it fires only while the field was blank or
                // whitespace.
                if(operatorMode&&s.toString().trim().length() == 0) {
                    vm.sendSurveyAnswer(conversationId);
                }


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(operatorMode) vm.sendFeedback(conversationId);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if(operatorMode) vm.sendSurveyAnswer(conversationId);
            }
        });

        // Routed through the static method so the tracking calls wrap the send.
        sendButton.setOnClickListener(v -> onSendClick(this, v));


    }

    // Send button click, wrapped by the click tracking calls.
    public static void onSendClick(ChatActivity activity, View view) {
        b_2.c_2 actionType = b_2.c_2.Clicked;
        a_2.e(view);
        try {
            activity.sendMessage();
        } finally {
            b_2.f(actionType);
        }
    }

    private void sendMessage(){
        InputMethodManager inputManager = (InputMethodManager) getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden even when nothing is sent.
        inputManager.hideSoftInputFromWindow(textMessage.getWindowToken(), 0);
        String textMessageString = textMessage.getText().toString();
        // Only the exact empty string is skipped; whitespace-only text is sent. The text is read
        // here before setInputEnabled clears the field.
        if(!"".equals(textMessageString)){
            ChatSurvey temp = new ChatSurvey("USER", textMessage.getText().toString(), new ArrayList<>(), new ArrayList<>());
            adapter.items.add(temp);
            rvMessaggi.scrollToPosition(adapter.getItemCount() - 1);
            adapter.notifyDataSetChanged();
            statusOperatore.setVisibility(View.VISIBLE);
            // Despite its name, this local holds the message text. The conversation id is
            // this.conversationId.
            String converationId=textMessageString;
            // Passing true locks the field and send button and clears the text. Only a later false
            // unlocks them.
            setInputEnabled(true);
            // Operator messages go straight to the API with SessionStartCallback. Bot messages go
            // through vm.openChat.
            if (operatorMode) {
                vm.sendFeedback(this.conversationId);
                RequestDialogModel model = new RequestDialogModel(this.conversationId, converationId);
                CloudApiManager apiManager = vm.cloudApiManager;
                apiManager.appCbService.sendOperatorMessage(apiManager.getBearerToken(), model).enqueue(new SessionStartCallback(vm));
            } else {
                vm.openChat(this.conversationId, converationId);
            }
        }

    }

    /**
     * Hides the keyboard and shows progress, but leaves the field enabled and its text as it is.
     */
    public void hideInput() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(textMessage.getWindowToken(), 0);
        showProgress();
    }

    /**
     * A true argument locks input: both views are disabled, the button turns grey and the field is
     * cleared. False re-enables them with the blue background and keeps the text. A null argument
     * throws on unboxing.
     */
    public void setInputEnabled(Boolean isEnabled) {
        if (isEnabled) {
            sendButton.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_grey_3_rounded));
            sendButton.setEnabled(false);
            textMessage.setEnabled(false);
            textMessage.setText("");
        } else {
            sendButton.setEnabled(true);
            textMessage.setEnabled(true);
            sendButton.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_blue_rounded_2));
        }
    }

    /**
     * The whole body is inside try, so the closing tracking call runs on every return path.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        b_2.c_2 actionType = b_2.c_2.OptionsItemSelected;
        a_2.h(item);
        try {
            int id = item.getItemId();
            switch (id)
            {
                case R.id.menu_close_chat:

                    // Bot branch. Exit ends the conversation through the API and shows the survey
                    // button. Saving resumes the bot with "chatbot:0:0" and keeps the toolbar.
                    // Both choices set surveyDone.
                    if ((operatorMode==false)&&!surveyDone&&chatStarted) {
                        final ChatbotAlertDialog  alert = new ChatbotAlertDialog("Grazie per averci contattato!", "Se avessi bisogno di qualcos'altro, ci trovi qui", "Valuta il servizio", "Esci");
                        alert.chatbotListener = new ChatActionListener() {
                            @Override public void onExitChat() {
                                surveyDone = true;
                                alert.dismiss();
                                chatToolbar.setVisibility(View.GONE);
                                sendSurvey.setVisibility(View.VISIBLE);
                                adapter.resetItems();
                                showProgress();
                                RequestDialogModel model = new RequestDialogModel(conversationId);
                                CloudApiManager apiManager = vm.cloudApiManager;
                                apiManager.appCbService.endConversation(apiManager.getBearerToken(), model).enqueue(new InitConversationCallback(vm));
                            }
                            @Override public void onSaveChat() {
                                surveyDone = true;
                                alert.dismiss();
                                sendSurvey.setEnabled(false);
                                chatToolbar.setVisibility(View.VISIBLE);
                                adapter.resetItems();
                                showProgress();
                                vm.resumeChat(conversationId, "chatbot:0:0");
                            }

                            @Override
                            public void onOptionSelected(int option) {}
                        };
                        alert.show(getSupportFragmentManager(), "AlertDialog");
                    }
                    else if ((operatorMode==true)&&!surveyDone) {
                        // Operator branch. Exit closes the operator chat through the API and shows
                        // the survey button. Saving reopens with "operatore:0:0" and leaves
                        // operator mode, but unlike the bot branch it leaves surveyDone unchanged.
                        feedbackPending = false;
                        final ChatbotAlertDialog  alert = new ChatbotAlertDialog("Grazie per averci contattato!", "Se avessi bisogno di qualcos'altro, ci trovi qui", "Valuta il servizio", "Esci");
                        alert.chatbotListener = new ChatActionListener() {
                            @Override public void onExitChat() {
                                alert.dismiss();
                                surveyDone = true;
                                chatToolbar.setVisibility(View.GONE);
                                sendSurvey.setVisibility(View.VISIBLE);
                                adapter.resetItems();
                                showProgress();
                                RequestDialogModel model = new RequestDialogModel(conversationId);
                                CloudApiManager apiManager = vm.cloudApiManager;
                                apiManager.appCbService.closeOperatorChat(apiManager.getBearerToken(), model).enqueue(new SurveyInitCallback(vm));
                            }
                            @Override public void onSaveChat() {
                                alert.dismiss();
                                sendSurvey.setEnabled(false);
                                chatToolbar.setVisibility(View.VISIBLE);
                                adapter.resetItems();
                                showProgress();
                                vm.reopenChat (conversationId, "operatore:0:0");
                                operatorMode = false;
                            }

                            @Override
                            public void onOptionSelected(int option) {}
                        };
                        alert.show(getSupportFragmentManager(), "AlertDialog");
                    }

                    else {
                        // Reached once surveyDone is true, or in bot mode before chatStarted is
                        // set. It only reloads history.
                        showProgress();
                        vm.loadHistory(conversationId);
                    }
                    return true;

                // Toolbar home leaves the screen without any close dialog.
                case android.R.id.home:
                    finish();
                    return true;
            }
            return super.onOptionsItemSelected(item);
        } finally {
            b_2.f(actionType);
        }

    }

    /**
     * Posts SendPendingRunnable after 4000 ms on a Handler bound to the calling thread's looper.
     * It does this only while the activity is alive, in operator mode and with no feedback
     * pending. It never sets feedbackPending, so each qualifying call queues one more task.
     */
    public void scheduleOperatorTimeout() {
        if (!isFinishing() && !isDestroyed()) {
            if (!feedbackPending && operatorMode) {
                Handler handler = new Handler();
                handler.postDelayed(new SendPendingRunnable(this), 4000);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_chat, menu);
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_operatore;
    }

    /**
     * When a link is shown in the web view, back only blanks and hides it and restores the action
     * bar. Otherwise history is reloaded and the default back handling runs.
     */
    @Override
    public void onBackPressed() {
        if ( linkOpened !=null && linkOpened == true) {
            webView.loadUrl("about:blank");
            webView.setVisibility(View.GONE);
            getSupportActionBar().show();
            linkOpened = false;

        }
        else {
        vm.loadHistory (conversationId);
        super.onBackPressed();}
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cleared before the reload so a later stop does not repeat it.
        if (finishOnStop) {
            finishOnStop = false;
            showProgress();
            vm.loadHistory(conversationId);
        }
    }
}
