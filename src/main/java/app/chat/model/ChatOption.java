/*
 * Plain holder that pairs an option label with its index.
 */
package app.chat.model;

public class ChatOption {
	public String label;
	public int index;

	public ChatOption(String label, int index) {
		this.label = label;
		this.index = index;
	}
}
