/*
 * Plain data record for one chat message: identifiers, display texts, a payload and up to three
 * button actions that the view holders read when a row is clicked.
 */
package app.chat.model;

public class ChatMessage {
	public String id;
	public String action;
	public String title;
	public String text;
	public String payload;
	public String subtext;
	/**
	 * ButtonClickListener and ChatButtonViewHolder pass all three actions on together, but only
	 * when primaryAction is non-null.
	 */
	public ChatButtonAction primaryAction;
	public ChatButtonAction secondaryAction;
	public ChatButtonAction tertiaryAction;

	public ChatMessage(String id, String action, String title, String text, String payload, String subtext, ChatButtonAction primaryAction, ChatButtonAction secondaryAction, ChatButtonAction      tertiaryAction, Boolean isClickable) {
		this.id = id;
		this.action = action;
		this.title = title;
		this.text = text;
		this.payload = payload;
		this.subtext = subtext;
		this.primaryAction = primaryAction;
		this.secondaryAction = secondaryAction;
		this.tertiaryAction = tertiaryAction;
	}
}
