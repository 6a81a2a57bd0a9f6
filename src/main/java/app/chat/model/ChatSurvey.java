/*
 * Groups a survey type, an id string, its button messages and its options; ChatSurveyViewHolder
 * renders the id as markdown and lists the messages.
 */
package app.chat.model;

import java.util.List;

public class ChatSurvey {
    public String type;
    public String chatId;
    public List<ChatMessage> messages;
    public List<ChatOption> options;

    public ChatSurvey(String type, String chatId, List<ChatMessage> messages, List<ChatOption> options) {
        this.type = type;
        this.chatId = chatId;
        this.messages = messages;
        this.options = options;
    }
}
