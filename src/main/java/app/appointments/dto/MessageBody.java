package app.appointments.dto;

/**
 * Represents a generic message with a title.
 */
public class MessageBody {
    public String title;
    public String message;

    /**
     * titolo is stored in title, and message is stored as given.
     */
    public MessageBody(Boolean esito, String titolo, String message) {
        this.title = titolo;
        this.message = message;
    }
}
