/*
 * Groups favourite asset previews under one category, identified by its id and name, as a
 * Java-serializable holder.
 */
package it.daldetec.inailapp.ui.riabilitazioneamputati.model.response;

import androidx.annotation.Keep;

import it.daldetec.inailapp.ui.riabilitazioneamputati.model.AssetPreviewModel;

import java.io.Serializable;
import java.util.ArrayList;

@Keep
public class FavouriteResponse implements Serializable
{
	private static final long serialVersionUID = 1L;

	public FavouriteResponse()
	{
	}

	/**
	 * A primitive, so a category id that was never set reads as 0.
	 */
	private int categoryId;

	private String categoryName;

	private ArrayList<AssetPreviewModel> favourites;

	public int getCategoryId()
	{
		return categoryId;
	}

	public String getCategoryName()
	{
		return categoryName;
	}

	public ArrayList<AssetPreviewModel> getFavourites()
	{
		return favourites;
	}

	public void setCategoryId(int categoryId)
	{
		this.categoryId = categoryId;
	}

	public void setCategoryName(String categoryName)
	{
		this.categoryName = categoryName;
	}

	/**
	 * Stores the list as given, and the getter returns that same list, unsorted.
	 */
	public void setFavourites(ArrayList<AssetPreviewModel> favourites)
	{
		this.favourites = favourites;
	}
}
