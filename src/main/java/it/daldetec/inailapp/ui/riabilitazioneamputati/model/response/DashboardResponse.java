/*
 * Bundles three lists: the lastFavourites and lastViews asset previews and the macro-categories.
 * Unlike the sorting getters of CategoryResponse and TypologyResponse, each getter returns its
 * list exactly as stored.
 */
package it.daldetec.inailapp.ui.riabilitazioneamputati.model.response;

import androidx.annotation.Keep;

import it.daldetec.inailapp.ui.riabilitazioneamputati.model.AssetPreviewModel;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.MacroCategoryModel;

import java.io.Serializable;
import java.util.ArrayList;

@Keep
public class DashboardResponse implements Serializable
{
	private static final long serialVersionUID = 1L;

	public DashboardResponse()
	{
	}

	/**
	 * Each list field stays null until its setter runs, so callers must handle null as well as an
	 * empty list.
	 */
	private ArrayList<AssetPreviewModel> lastFavourites;

	private ArrayList<AssetPreviewModel> lastViews;

	private ArrayList<MacroCategoryModel> macroCategoryList;

	public ArrayList<AssetPreviewModel> getLastFavourites()
	{
		return lastFavourites;
	}

	public ArrayList<AssetPreviewModel> getLastViews()
	{
		return lastViews;
	}

	public ArrayList<MacroCategoryModel> getMacroCategoryList()
	{
		return macroCategoryList;
	}

	public void setLastFavourites(ArrayList<AssetPreviewModel> lastFavourites)
	{
		this.lastFavourites = lastFavourites;
	}

	public void setLastViews(ArrayList<AssetPreviewModel> lastViews)
	{
		this.lastViews = lastViews;
	}

	public void setMacroCategoryList(ArrayList<MacroCategoryModel> macroCategoryList)
	{
		this.macroCategoryList = macroCategoryList;
	}
}
