/*
 * Pairs a chosen property value with the filter type it was selected under, CHECK or RADIO. The
 * empty constructor leaves both null until the setters run.
 */
package it.daldetec.inailapp.ui.riabilitazioneamputati.model;

import androidx.annotation.Keep;

@Keep
public class FilterModel {

    private PropertyValueModel propertyValueModel;
    private PropertyModel.FilterType filterType;


    public FilterModel(){

    }

    /**
     * Stores both references as given and checks neither for null.
     */
    public FilterModel(PropertyValueModel propertyValueModel, PropertyModel.FilterType filterType) {
        this.propertyValueModel = propertyValueModel;
        this.filterType = filterType;
    }

    public PropertyModel.FilterType getFilterType() {
        return filterType;
    }

    public PropertyValueModel getPropertyValueModel() {
        return propertyValueModel;
    }

    public void setFilterType(PropertyModel.FilterType filterType) {
        this.filterType = filterType;
    }

    public void setPropertyValueModel(PropertyValueModel propertyValueModel) {
        this.propertyValueModel = propertyValueModel;
    }
}
