/*
 * Serializable description of one filterable property: its name, name id, order, filter type,
 * values and a count of values selected as filters. Apart from getValueList, which returns the
 * values sorted by their order, it only stores what the setters receive. The selected count is not
 * computed from the values' flags.
 */
package it.daldetec.inailapp.ui.riabilitazioneamputati.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.Comparator;
import java.util.stream.Collectors;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Keep
public class PropertyModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private FilterType filterType;
    private String name;
    private int nameId;
    private int order;
    private ArrayList<PropertyValueModel> valueList;
    private int valuesSelectedAsFilterCount;


    public FilterType getFilterType() {
        return filterType;
    }

    public String getName() {
        return name;
    }

    public int getNameId() {
        return nameId;
    }

    public int getOrder() {
        return order;
    }

    public List<PropertyValueModel> getValueList() {
        // Builds a new sorted list on each call, so adding to or removing from the result leaves
        // valueList unchanged. The PropertyValueModel objects are shared, so flags set on them
        // persist. Orders 3, 1, 2 come back as 1, 2, 3, and equal orders keep their stored
        // sequence because this stream sort is stable. Throws if valueList is null.
        return valueList.stream().sorted(Comparator.comparing(PropertyValueModel::getOrder)).collect(Collectors.toList());
    }

    public int getValuesSelectedAsFilterCount() {
        return valuesSelectedAsFilterCount;
    }

    public void setFilterType(FilterType filterType) {
        this.filterType = filterType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameId(int nameId) {
        this.nameId = nameId;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setValueList(ArrayList<PropertyValueModel> valueList) {
        this.valueList = valueList;
    }

    public void setValuesSelectedAsFilterCount(int valuesSelectedAsFilterCount) {
        this.valuesSelectedAsFilterCount = valuesSelectedAsFilterCount;
    }

    @Keep
    public enum FilterType {
        @SerializedName("RADIO")
        RADIO("RADIO"),
        @SerializedName("CHECK")
        CHECK("CHECK");

        private String value;

        FilterType(String value) {
            this.value = value;
        }

        /**
         * Matches the stored string with equals, so the lookup is case-sensitive, and any unknown
         * text or null returns null rather than throwing.
         */
        public static FilterType fromValue(String value) {
            for (FilterType enumValue : FilterType.values()) {
                if (enumValue.value.equals(value))
                    return enumValue;
            }
            return null;
        }
    }
}
