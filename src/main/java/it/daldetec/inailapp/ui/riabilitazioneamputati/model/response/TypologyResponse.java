/*
 * Describes one typology: its typology and category ids, name, an int type, the asset previews in
 * it and its properties, together with a count of values selected as filters. Property lists come
 * back sorted by their order value, while the asset list is returned exactly as stored.
 */
package it.daldetec.inailapp.ui.riabilitazioneamputati.model.response;

import androidx.annotation.Keep;

import it.daldetec.inailapp.ui.riabilitazioneamputati.model.AssetPreviewModel;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.PropertyModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

@Keep
public class TypologyResponse implements Serializable
{
	private static final long serialVersionUID = 1L;

	public TypologyResponse()
	{
	}

	private ArrayList<AssetPreviewModel> assetList;

	private int categoryId;

	private int categoryTypologyId;

	private String name;

	private ArrayList<PropertyModel> propertyList;

	/**
	 * Held as given; nothing here derives it from propertyList.
	 */
	private int totalValuesSelectedAsFilterCount;

	private int type;

	private int typologyId;

	public ArrayList<AssetPreviewModel> getAssetList()
	{
		return assetList;
	}

	public int getCategoryId()
	{
		return categoryId;
	}

	public int getCategoryTypologyId()
	{
		return categoryTypologyId;
	}

	public String getName()
	{
		return name;
	}

	public List<PropertyModel> getPropertyList()
	{
		// Builds a new sorted list on each call, ascending by getOrder, so orders 2, 5, 1 come out
		// as 1, 2, 5 while the stored field keeps its order; a null propertyList makes this throw
		// NullPointerException.
		return propertyList.stream().sorted(Comparator.comparing(PropertyModel::getOrder)).collect(Collectors.toList());
	}

	public int getTotalValuesSelectedAsFilterCount()
	{
		return totalValuesSelectedAsFilterCount;
	}

	public int getType()
	{
		return type;
	}

	public int getTypologyId()
	{
		return typologyId;
	}

	public void setAssetList(ArrayList<AssetPreviewModel> assetList)
	{
		this.assetList = assetList;
	}

	public void setCategoryId(int categoryId)
	{
		this.categoryId = categoryId;
	}

	public void setCategoryTypologyId(int categoryTypologyId)
	{
		this.categoryTypologyId = categoryTypologyId;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	/**
	 * Stores the list unsorted; sorting happens only when getPropertyList reads it.
	 */
	public void setPropertyList(ArrayList<PropertyModel> propertyList)
	{
		this.propertyList = propertyList;
	}

	public void setTotalValuesSelectedAsFilterCount(int totalValuesSelectedAsFilterCount)
	{
		this.totalValuesSelectedAsFilterCount = totalValuesSelectedAsFilterCount;
	}

	public void setType(int type)
	{
		this.type = type;
	}

	public void setTypologyId(int typologyId)
	{
		this.typologyId = typologyId;
	}
}
