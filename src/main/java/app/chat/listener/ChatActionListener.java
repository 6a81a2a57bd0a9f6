/*
 * Callbacks for leaving the chat, saving it and picking an option by index.
 */
package app.chat.listener;

public interface ChatActionListener {
    void onExitChat();

    void onSaveChat();

    void onOptionSelected(int index);
}
