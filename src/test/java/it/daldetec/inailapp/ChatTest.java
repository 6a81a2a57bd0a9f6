/*
 * Drives the chat screen through AppDriver: the bot's flow once the privacy notice is accepted,
 * the rating and closing dialogs, the PDF transcript, the chat with an operator, and the error
 * screen when the backend is stopped. Most tests start from startedChat, which signs in, launches
 * the chat and accepts the notice. send types into the field and presses send, and awaitShown
 * settles the app up to five times for answers that arrive on a later polling. Each test that
 * stops the backend starts a fresh one in finally, so the following tests find it running.
 */
package it.daldetec.inailapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import it.daldetec.inailapp.ui.chat.ChatActivity;

/** The chatbot (privacy, start, answers, rating, transcript PDF) and the chat with an operator. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    // ---- jobs

    @Test
    public void chatFromTheBottomBarStartsOnceThePrivacyNoticeIsAcceptedAndAnswersATypedQuestion() throws Exception {
        // Sign-in comes before the launch so the main screen opens for a known user.
        AppDriver.signedIn();
        AppDriver app = AppDriver.launch(MainActivity.class);
        app.tap("Chat");
        app.tap("Avvia la chat");
        assertEquals(ChatActivity.class, app.current().getClass());
        String notice = app.screenText();
        assertTrue(notice, notice.contains("Prima di iniziare leggi l'informativa"));
        // The welcome text only shows once the notice is accepted.
        assertFalse("no conversation before the notice is accepted:\n" + notice, notice.contains("assistente virtuale"));

        // Tapping privacy accepts the notice and starts the conversation.
        app.tap("privacy");
        String welcome = app.screenText();
        assertTrue(welcome, welcome.contains("Ciao, sono l'assistente virtuale."));
        assertTrue("the topics and the links:\n" + welcome,
                welcome.contains("Infortunio sul lavoro") && welcome.contains("Parla con un operatore"));

        send(app, "Come pago il premio?");
        String reply = app.screenText();
        assertTrue(reply, reply.contains("Come pago il premio?"));
        assertTrue("the bot's answer:\n" + reply, reply.contains("Il premio si paga con il modello F24"));
        assertTrue(reply, reply.contains("Scarica la conversazione") && reply.contains("Fine conversazione"));
    }

    @Test
    public void endingTheChatWithARatingThanksTheUserAndLeaves() throws Exception {
        AppDriver app = startedChat();
        Activity chat = app.current();
        // A topic is chosen first so the conversation has content before it ends.
        app.tap("Pagamenti");
        app.tap("Fine conversazione");
        assertTrue(app.screenText(), app.screenText().contains("Grazie per averci contattato!"));
        app.tap("Valuta il servizio");
        String survey = app.screenText();
        assertTrue(survey, survey.contains("Come valuti il servizio ricevuto?"));
        assertTrue(survey, survey.contains("Soddisfatto") && survey.contains("Insoddisfatto"));

        app.tap("Soddisfatto");
        assertTrue(app.screenText(), app.screenText().contains("Risposta rapida"));
        app.tap("Risposta rapida");
        assertTrue(app.screenText(), app.screenText().contains("Grazie per averci lasciato il tuo feedback!"));
        // Lower-case prosegui is the button's id, as tap also takes ids.
        app.tap("prosegui");
        assertTrue("the rating was taken:\n" + app.screenText(), app.screenText().contains("Grazie per la tua valutazione!"));

        app.tap("Esci dalla chat");
        // Either state counts, since the activity may still be finishing or already destroyed when
        // the check runs.
        assertTrue("the chat closes", chat.isFinishing() || chat.isDestroyed());
    }

    @Test
    public void downloadingTheConversationOpensItsTranscriptAsAPdf() throws Exception {
        AppDriver app = startedChat();
        app.tap("Infortunio sul lavoro");
        // tapAndCatchStart returns the intent that the tap started.
        Intent viewer = app.tapAndCatchStart("Scarica la conversazione");
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());
        // The transcript is handed over as a content URI, not a file path.
        assertEquals("content", viewer.getData().getScheme());

        File pdf = new File(RuntimeEnvironment.getApplication().getFilesDir(), "chat/conversazione.pdf");
        assertTrue(pdf.getPath(), pdf.isFile());
        // ISO-8859-1 maps every byte to one character, so the raw PDF can be searched for text
        // without decoding errors.
        String content = new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(content.startsWith("%PDF"));
        // The lines are found only if the PDF holds them as plain text.
        assertTrue("the transcript holds the exchange", content.contains("Mario: Infortunio sul lavoro")
                && content.contains("MyChat: Per denunciare un infortunio"));
    }

    @Test
    public void operatorGreetsTheUserAndAnswersAMessage() throws Exception {
        AppDriver app = startedChat();
        app.tap("Parla con un operatore");
        // The greeting comes on a later polling, so the test waits for it.
        String greeting = awaitShown(app, "Buongiorno, sono Laura");
        assertTrue(greeting, greeting.contains("Ti stiamo mettendo in contatto con un operatore"));
        assertTrue(greeting, greeting.contains("Buongiorno, sono Laura. Come posso aiutarti?"));

        // the user takes a few seconds to read the greeting and write
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        send(app, "Quando arriva la rendita?");
        String answer = awaitShown(app, "la rendita spetta");
        assertTrue(answer, answer.contains("Quando arriva la rendita?"));
        assertTrue("the operator's answer:\n" + answer, answer.contains("la rendita spetta per i danni permanenti"));

        // the next answer is scrolled into view too
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        send(app, "E il pagamento del premio?");
        String second = awaitShown(app, "Il premio si paga");
        assertTrue("the second answer:\n" + second, second.contains("Il premio si paga"));
    }

    @Test
    public void theOperatorIsSeenTypingBeforeHisAnswerComes() throws Exception {
        AppDriver app = startedChat();
        app.tap("Parla con un operatore");
        awaitShown(app, "Buongiorno, sono Laura");
        send(app, "Come pago il premio?");
        String typing = app.screenText();
        assertTrue(typing, typing.contains("Sta scrivendo…"));
        // Right after sending, only the typing indicator shows; the answer waits for the next
        // polling.
        assertFalse("the answer comes with a later polling:\n" + typing, typing.contains("modello F24"));
        String answer = awaitShown(app, "Il premio si paga con il modello F24");
        assertFalse("the indicator leaves with the answer:\n" + answer, answer.contains("Sta scrivendo"));
    }

    // ---- rules and error paths

    @Test
    public void chatbotLinksOpenTheFaqSearchAndDaldetecRisponde() throws Exception {
        AppDriver app = startedChat();
        Intent faq = app.tapAndCatchStart("Consulta le FAQ");
        // The component's class name tells which screen the link would open.
        assertEquals(ElencoFaqActivity.class.getName(), faq.getComponent().getClassName());
        // The FAQ link passes its search terms in the q extra.
        assertEquals("the link's query", "infortunio", faq.getStringExtra("q"));
        Intent risponde = app.tapAndCatchStart("Scrivi a Inail risponde");
        assertEquals(DaldetecRispondeActivity.class.getName(), risponde.getComponent().getClassName());
    }

    @Test
    public void closingLeavesAtOnceBeforeTheChatStartsAndOffersTheRatingAfterwards() throws Exception {
        AppDriver.signedIn();
        AppDriver notStarted = AppDriver.launch(ChatActivity.class);
        Activity chat = notStarted.current();
        // With the notice not yet accepted, closing leaves without a dialog.
        notStarted.tap("Chiudi");
        assertTrue("closed without asking", chat.isFinishing() || chat.isDestroyed());

        AppDriver started = startedChat();
        started.tap("Chiudi");
        String asked = started.screenText();
        // Once started, closing first asks whether to rate or leave.
        assertTrue(asked, asked.contains("Valuta il servizio") && asked.contains("Esci"));
        started.tap("Esci");
        assertTrue("ended without a rating:\n" + started.screenText(),
                started.screenText().contains("Grazie per averci contattato, alla prossima!"));
    }

    @Test
    public void turningTheDeviceWithTheCloseDialogOpenClosesTheDialogAndKeepsTheChat() throws Exception {
        AppDriver app = startedChat();
        app.tap("Chiudi");
        assertTrue(app.screenText(), app.screenText().contains("Valuta il servizio"));
        app.rotate();
        assertEquals(ChatActivity.class, app.current().getClass());
        String turned = app.screenText();
        // A single window means only the activity is left and the dialog was dismissed.
        assertEquals("the emptied dialog is closed:\n" + turned, 1, app.windows().size());
        assertTrue(turned, turned.contains("Ciao, sono l'assistente virtuale."));
    }

    @Test
    public void anEmptyMessageIsNotSent() throws Exception {
        AppDriver app = startedChat();
        ChatActivity chat = (ChatActivity) app.current();
        // Counts the adapter's messages before the tap, to compare after it.
        int before = chat.adapter.getItemCount();
        app.tap("sendButton"); // the field has never had the focus
        assertEquals(before, chat.adapter.getItemCount());
        // The field must still accept input after an empty send.
        assertTrue("the field stays usable", chat.textMessage.isEnabled());
        assertFalse(app.screenText(), app.screenText().contains("Sta scrivendo"));
    }

    @Test
    public void anOperatorChatThatCannotStartShowsTheErrorWithoutTheBotsTopics() throws Exception {
        AppDriver app = startedChat();
        try {
            // The backend is stopped inside try so finally restores it even when an assertion
            // fails.
            AppDriver.backend().stop();
            app.tap("Parla con un operatore");
            String screen = app.screenText();
            assertTrue(screen, screen.contains("Errore di rete"));
            assertFalse("the bot's messages are cleared:\n" + screen, screen.contains("Infortunio sul lavoro"));
        } finally {
            // Starts a new backend for the tests that follow.
            AppDriver.freshBackend();
        }
    }

    @Test
    public void unreachableChatServiceShowsTheNetworkError() throws Exception {
        try {
            // Stopped before launch, so the chat's first request already fails.
            AppDriver.backend().stop();
            AppDriver.signedIn();
            AppDriver app = AppDriver.launch(ChatActivity.class);
            assertTrue(app.screenText(), app.screenText().contains("Errore di rete"));
            // The notice must not show when the service cannot be reached.
            assertFalse(app.screenText(), app.screenText().contains("Prima di iniziare leggi l'informativa"));
        } finally {
            AppDriver.freshBackend();
        }
    }

    // ---- helpers


    /** The chat screen of a signed-in user, its privacy notice accepted and the bot's welcome shown. */
    private static AppDriver startedChat() throws Exception {
        // Signs in first, since every chat path here needs a signed-in user.
        AppDriver.signedIn();
        AppDriver app = AppDriver.launch(ChatActivity.class);
        app.tap("privacy");
        assertTrue(app.screenText(), app.screenText().contains("Ciao, sono l'assistente virtuale."));
        return app;
    }

    /** Types in the chat field and presses send. */
    private static void send(AppDriver app, String text) {
        app.type("textMessage", text);
        app.tap("sendButton");
    }

    /** Takes steps, as a user waits, until the screen shows the text (the operator answers on a later polling). */
    private static String awaitShown(AppDriver app, String text) {
        // At most five settles; the screen text comes back whether or not the text appeared, so
        // the caller's assertion reports the failure.
        for (int step = 0; step < 5 && !app.screenText().contains(text); step++) {
            app.settle();
        }
        return app.screenText();
    }
}
