/*
 * Couples a category typology id with a list of property values, and is Java-serializable so an
 * instance can be written out as one object graph.
 */
package it.daldetec.inailapp.ui.riabilitazioneamputati.model.request;

import androidx.annotation.Keep;

import it.daldetec.inailapp.ui.riabilitazioneamputati.model.PropertyValueModel;

import java.io.Serializable;
import java.util.ArrayList;

@Keep
public class TypologyRequest implements Serializable
{
	/**
	 * Fixed so serialized instances stay readable after compatible edits; serializing needs every
	 * PropertyValueModel in the list to be serializable too.
	 */
	private static final long serialVersionUID = 1L;

	public TypologyRequest()
	{
	}

	private int categoryTipologyId;

	private ArrayList<PropertyValueModel> propertyList;

	public int getCategoryTipologyId()
	{
		return categoryTipologyId;
	}

	public ArrayList<PropertyValueModel> getPropertyList()
	{
		return propertyList;
	}

	public void setCategoryTipologyId(int categoryTipologyId)
	{
		this.categoryTipologyId = categoryTipologyId;
	}

	/**
	 * Stores the caller's list itself, not a copy.
	 */
	public void setPropertyList(ArrayList<PropertyValueModel> propertyList)
	{
		this.propertyList = propertyList;
	}
}
