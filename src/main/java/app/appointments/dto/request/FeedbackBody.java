package app.appointments.dto.request;

import e.f.d.v.c_2;

/**
 * Represents the feedback to send for a {@link app.appointments.dto.response.RequestDto}.
 */
public class FeedbackBody {

    @c_2("idRichiesta")
    private String requestId;
    @c_2("feedbackConsulenza")
    private String feedback;

    /**
     * Arguments are taken as answer then id, the reverse of CancelBody's id then reason.
     */
    public FeedbackBody(String answer, String id) {
        this.feedback = answer;
        this.requestId = id;
    }
}
