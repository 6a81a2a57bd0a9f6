/*
 * Jackson-mapped typology with its id, categoryId, name, order and assetList. It is Serializable
 * so it can be passed between screens, and its getters and setters give Jackson the properties to
 * read and write.
 */
package it.daldetec.inailapp.ui.riabilitazioneamputati.model;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One typology of a category with its assets. Unknown keys are ignored, since only part of the
 * payload is mapped.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
public class CategoryTipologyModel implements Serializable {

    /**
     * The fixed UID keeps serialized copies readable across builds while the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    private ArrayList<AssetPreviewModel> assetList;
    private int categoryId;
    private int id;
    private String name;
    /**
     * order has a getter but no setter, so code cannot change it after the object is built.
     */
    private int order;

    public ArrayList<AssetPreviewModel> getAssetList() {
        return assetList;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getOrder() {
        return order;
    }

    public void setAssetList(ArrayList<AssetPreviewModel> assetList) {
        this.assetList = assetList;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
