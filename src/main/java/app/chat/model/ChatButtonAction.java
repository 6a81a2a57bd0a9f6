/*
 * Serializable pair of a button label and a URL, used as a message's button actions.
 */
package app.chat.model;

import java.io.Serializable;

public class ChatButtonAction implements Serializable {

    public String label;
    public String url;

    public ChatButtonAction(String label, String url) {
        this.label = label;
        this.url = url;
    }
}
