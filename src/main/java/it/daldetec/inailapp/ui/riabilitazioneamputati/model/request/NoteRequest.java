/*
 * Pairs a free-text note with the asset id and category typology id it belongs to, each field
 * mapped by Gson to the JSON key named in its @SerializedName.
 */
package it.daldetec.inailapp.ui.riabilitazioneamputati.model.request;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class NoteRequest
{
	public NoteRequest()
	{
	}

	@Expose
	@SerializedName("assetId")
	private int assetId;

	@Expose
	@SerializedName("categoryTypologyId")
	private int categoryTypologyId;

	/**
	 * Can be null, unlike the two int ids, which read as 0 when never set.
	 */
	@Expose
	@SerializedName("note")
	private String note;

	public int getAssetId()
	{
		return assetId;
	}

	public int getCategoryTypologyId()
	{
		return categoryTypologyId;
	}

	public String getNote()
	{
		return note;
	}

	public void setAssetId(int assetId)
	{
		this.assetId = assetId;
	}

	public void setCategoryTypologyId(int categoryTypologyId)
	{
		this.categoryTypologyId = categoryTypologyId;
	}

	public void setNote(String note)
	{
		this.note = note;
	}
}
