/*
 * One compound message inside a ChatItemsInitModel: a header string, a ComponentsGroupModel
 * holding the selectable ListModel entries, and a serviceChoice flag, all mapped from JSON by
 * Gson.
 */
package it.daldetec.inailapp.ui.chat.models.initConversation;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class compoundMessagesModel {



    @SerializedName(value = "componentsGroup")
    private ComponentsGroupModel componentsGroup;
    @SerializedName(value = "header")
    private String header;
    /**
     * This field is boxed, so it is null when the key is absent, and unboxing the result of
     * getServiceChoice without a check throws NullPointerException.
     */
    @SerializedName(value = "serviceChoice")
    private Boolean serviceChoice;

    /**
     * The header comes first in the arguments, although componentsGroup is declared first.
     */
    public compoundMessagesModel(String header, ComponentsGroupModel componentsGroup, Boolean serviceChoice) {
        this.header = header;
        this.componentsGroup = componentsGroup;
        this.serviceChoice = serviceChoice;
    }

    public ComponentsGroupModel getComponentsGroup() {
        return componentsGroup;
    }

    public void setComponentsGroup(ComponentsGroupModel componentsGroup) {
        this.componentsGroup = componentsGroup;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public Boolean getServiceChoice() {
        return serviceChoice;
    }

    public void setServiceChoice(Boolean serviceChoice) {
        this.serviceChoice = serviceChoice;
    }
}
