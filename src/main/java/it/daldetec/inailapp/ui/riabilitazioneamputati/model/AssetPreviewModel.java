/*
 * Plain serializable holder for one asset preview. It keeps identifiers, category data, display
 * order, a favourite flag, a title, three URLs and the asset's properties. Each field has a getter
 * and a setter and there is no other logic, so any field never set stays null, 0 or false.
 */
package it.daldetec.inailapp.ui.riabilitazioneamputati.model;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.ArrayList;

@Keep
public class AssetPreviewModel implements Serializable {

    /**
     * Fixed so that Java serialization does not derive a version from the class shape, and a
     * serialized instance with the same value is still accepted after fields are added.
     */
    private static final long serialVersionUID = 1L;

    private String alternateId;
    private int categoryId;
    private String categoryName;
    private int categoryTypologyId;
    private boolean favourite;
    private int id;
    private int order;
    /**
     * getPropertyList and setPropertyList return and store the same reference, so edits through
     * either one change this model. No sorting by order is applied here. Each PropertyModel is
     * itself Serializable, which the whole preview needs in order to serialize.
     */
    private ArrayList<PropertyModel> propertyList;
    private String title;
    private String urlDownload;
    private String urlManifest;
    private String urlThumbnail;

    public String getAlternateId() {
        return alternateId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getCategoryTypologyId() {
        return categoryTypologyId;
    }

    public int getId() {
        return id;
    }

    public int getOrder() {
        return order;
    }

    public ArrayList<PropertyModel> getPropertyList() {
        return propertyList;
    }

    public String getTitle() {
        return title;
    }

    public String getUrlDownload() {
        return urlDownload;
    }

    public String getUrlManifest() {
        return urlManifest;
    }

    public String getUrlThumbnail() {
        return urlThumbnail;
    }

    public boolean isFavourite() {
        return favourite;
    }

    public void setAlternateId(String alternateId) {
        this.alternateId = alternateId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCategoryTypologyId(int categoryTypologyId) {
        this.categoryTypologyId = categoryTypologyId;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setPropertyList(ArrayList<PropertyModel> propertyList) {
        this.propertyList = propertyList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrlDownload(String urlDownload) {
        this.urlDownload = urlDownload;
    }

    public void setUrlManifest(String urlManifest) {
        this.urlManifest = urlManifest;
    }

    public void setUrlThumbnail(String urlThumbnail) {
        this.urlThumbnail = urlThumbnail;
    }
}
