/*
 * One selectable entry in ComponentsGroupModel's list. It holds a title and value, an operation
 * string, a url with a privateLink flag, and an optional AddedParametersModel with further
 * parameters. Gson maps each JSON key onto the field named in @SerializedName.
 */
package it.daldetec.inailapp.ui.chat.models.initConversation;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class ListModel {


    @SerializedName(value = "title")
    private String title;
    @SerializedName(value = "value")
    private String value;
    @SerializedName(value = "operation")
    private String operation;
    @SerializedName(value = "url")
    private String url;
    /**
     * The Java field name differs from the JSON key addedParameters, and the annotation ties the
     * two together. The accessors take the key's name, getAddedParameters and setAddedParameters,
     * not the field's name.
     */
    @SerializedName(value = "addedParameters")
    private AddedParametersModel addedParametersModel;
    /**
     * This field is boxed, so it is null when the key is absent, and getPrivateLink returns it
     * without unboxing.
     */
    @SerializedName(value = "privateLink")
    private Boolean privateLink;


    /**
     * Arguments follow the field order, and the nested addedParameters may be null.
     */
    public ListModel(String title, String value, String operation, String url, AddedParametersModel addedParametersModel, Boolean privateLink) {
        this.title = title;
        this.value = value;
        this.operation = operation;
        this.url = url;
        this.addedParametersModel = addedParametersModel;
        this.privateLink = privateLink;
    }

    public AddedParametersModel getAddedParameters() {
        return addedParametersModel;
    }

    public void setAddedParameters(AddedParametersModel addedParametersModel) {
        this.addedParametersModel = addedParametersModel;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public Boolean getPrivateLink() {
        return privateLink;
    }

    public void setPrivateLink(Boolean privateLink) {
        this.privateLink = privateLink;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
