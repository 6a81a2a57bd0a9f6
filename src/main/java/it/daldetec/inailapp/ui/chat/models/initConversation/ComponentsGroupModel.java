/*
 * Groups the choices of one compound message: a list of ListModel entries, plus a component type
 * string and two optional flags, all mapped from JSON by Gson.
 */
package it.daldetec.inailapp.ui.chat.models.initConversation;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class ComponentsGroupModel {


    @SerializedName(value = "list")
    private List<ListModel> list;
    /**
     * The Boolean fields are boxed and stay null when their key is absent, so a caller that
     * unboxes getAnswerButton or getClosedQuestion must handle null first.
     */
    @SerializedName(value = "answerButton")
    private Boolean answerButton;
    @SerializedName(value = "componentType")
    private String componentType;
    @SerializedName(value = "closedQuestion")
    private Boolean closedQuestion;

    /**
     * The argument order puts the type first and the list third, which differs from the field
     * order above.
     */
    public ComponentsGroupModel(String componentType, Boolean answerButton, List<ListModel> list, Boolean closedQuestion) {
        this.componentType = componentType;
        this.answerButton = answerButton;
        this.list = list;
        this.closedQuestion = closedQuestion;
    }

    public Boolean getAnswerButton() {
        return answerButton;
    }

    public void setAnswerButton(Boolean answerButton) {
        this.answerButton = answerButton;
    }

    public Boolean getClosedQuestion() {
        return closedQuestion;
    }

    public void setClosedQuestion(Boolean closedQuestion) {
        this.closedQuestion = closedQuestion;
    }

    public String getComponentType() {
        return componentType;
    }

    public void setComponentType(String componentType) {
        this.componentType = componentType;
    }

    /**
     * Returns the stored list itself, or null when the key was missing.
     */
    public List<ListModel> getList() {
        return list;
    }

    public void setList(List<ListModel> list) {
        this.list = list;
    }
}
