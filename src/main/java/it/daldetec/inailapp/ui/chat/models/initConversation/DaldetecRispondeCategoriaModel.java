/*
 * Gson label/value model; with no @Expose annotations it is mapped by a default Gson but skipped
 * entirely by one built with excludeFieldsWithoutExposeAnnotation.
 */
package it.daldetec.inailapp.ui.chat.models.initConversation;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class DaldetecRispondeCategoriaModel {

    @SerializedName(value = "label")
    private String label;
    @SerializedName(value = "value")
    private String value;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
