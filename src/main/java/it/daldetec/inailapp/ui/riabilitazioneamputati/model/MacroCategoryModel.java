package it.daldetec.inailapp.ui.riabilitazioneamputati.model;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A group of categories on the dashboard. Unknown keys are ignored, since only part of the payload
 * is mapped.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
public class MacroCategoryModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private ArrayList<CategoryModel> categoryList;

    public ArrayList<CategoryModel> getCategoryList() {
        return categoryList;
    }
}
