/*
 * Gathers the data for one asset: its typology name, description, notes, a preview, a privacy
 * informative model and a list of recommended previews. It is a plain Java-serializable holder
 * whose getters return the stored objects themselves, so changes made to a returned list show up
 * in the response.
 */
package it.daldetec.inailapp.ui.riabilitazioneamputati.model.response;

import androidx.annotation.Keep;

import it.daldetec.inailapp.ui.riabilitazioneamputati.model.AssetPreviewModel;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.InformativeModel;

import java.io.Serializable;
import java.util.ArrayList;

@Keep
public class AssetDetailResponse implements Serializable
{
	/**
	 * Serializing an instance succeeds only if the preview, privacy informative and recommended
	 * objects are serializable too.
	 */
	private static final long serialVersionUID = 1L;

	public AssetDetailResponse()
	{
	}

	private String categoryTypologyName;

	private String description;

	private String notes;

	private AssetPreviewModel preview;

	private InformativeModel privacyInformative;

	private ArrayList<AssetPreviewModel> recommended;

	public String getCategoryTypologyName()
	{
		return categoryTypologyName;
	}

	public String getDescription()
	{
		return description;
	}

	public String getNotes()
	{
		return notes;
	}

	public AssetPreviewModel getPreview()
	{
		return preview;
	}

	public InformativeModel getPrivacyInformative()
	{
		return privacyInformative;
	}

	public ArrayList<AssetPreviewModel> getRecommended()
	{
		return recommended;
	}

	public void setCategoryTypologyName(String categoryTypologyName)
	{
		this.categoryTypologyName = categoryTypologyName;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public void setNotes(String notes)
	{
		this.notes = notes;
	}

	public void setPreview(AssetPreviewModel preview)
	{
		this.preview = preview;
	}

	public void setPrivacyInformative(InformativeModel privacyInformative)
	{
		this.privacyInformative = privacyInformative;
	}

	/**
	 * Keeps the caller's list itself; passing null leaves getRecommended returning null.
	 */
	public void setRecommended(ArrayList<AssetPreviewModel> recommended)
	{
		this.recommended = recommended;
	}
}
