package app.appointments.dto.request;

import com.google.gson.annotations.SerializedName;

/**
 * Represents the feedback to send for a {@link app.appointments.dto.response.RequestDto}.
 */
public class FeedbackBody {

    @SerializedName("idRichiesta")
    private String requestId;
    @SerializedName("feedbackConsulenza")
    private String feedback;

    /**
     * Arguments are taken as answer then id, the reverse of CancelBody's id then reason.
     */
    public FeedbackBody(String answer, String id) {
        this.feedback = answer;
        this.requestId = id;
    }
}
