/*
 * Holds three values that Gson serialises under the keys serviceName, text and survey.
 */
package it.daldetec.inailapp.ui.chat.models.initConversation;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class RequestInitConversationModel {

    /**
     * serviceName is typed Boolean, not String, so it serialises as true or false. When it is
     * null, Gson omits it by default.
     */
    @SerializedName(value = "serviceName")
    private Boolean serviceName;
    @SerializedName(value = "text")
    private String text;
    @SerializedName(value = "survey")
    private Boolean survey;

    /**
     * The argument order matches the field order.
     */
    public RequestInitConversationModel(Boolean serviceName, String text, Boolean survey) {
        this.serviceName = serviceName;
        this.text = text;
        this.survey = survey;
    }

    public Boolean getServiceName() {
        return serviceName;
    }

    public void setServiceName(Boolean serviceName) {
        this.serviceName = serviceName;
    }

    public Boolean getSurvey() {
        return survey;
    }

    public void setSurvey(Boolean survey) {
        this.survey = survey;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
