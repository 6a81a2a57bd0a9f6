/*
 * Carries an asset id, a category typology id, a nullable favourite flag and an operation kind,
 * each mapped by Gson to the JSON key named in its @SerializedName. The nested enum chooses which
 * of its two operations the request stands for.
 */
package it.daldetec.inailapp.ui.riabilitazioneamputati.model.request;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class FavouriteAndHistoryRequest
{
	public FavouriteAndHistoryRequest()
	{
	}

	@Expose
	@SerializedName("assetId")
	private int assetId;

	@Expose
	@SerializedName("categoryTypologyId")
	private int categoryTypologyId;

	/**
	 * A boxed Boolean, so it can stay null where the int fields default to 0; with Gson's default
	 * settings a null field is left out of the JSON.
	 */
	@Expose
	@SerializedName("favourites")
	private Boolean favourites;

	@Expose
	@SerializedName("operationType")
	private OperationType operationType;

	public int getAssetId()
	{
		return assetId;
	}

	public int getCategoryTypologyId()
	{
		return categoryTypologyId;
	}

	public Boolean getFavourite()
	{
		return favourites;
	}

	public OperationType getOperationType()
	{
		return operationType;
	}

	public void setAssetId(int assetId)
	{
		this.assetId = assetId;
	}

	public void setCategoryTypologyId(int categoryTypologyId)
	{
		this.categoryTypologyId = categoryTypologyId;
	}

	public void setFavourite(Boolean favourites)
	{
		this.favourites = favourites;
	}

	public void setOperationType(OperationType operationType)
	{
		this.operationType = operationType;
	}

	@Keep
	public enum OperationType
	{
		@SerializedName("FAVOURITES")
		FAVOURITES("FAVOURITES"),

		@SerializedName("SEEN")
		SEEN("SEEN");

		private final String value;

		OperationType(String value)
		{
			this.value = value;
		}

		public String getValue()
		{
			return value;
		}
	}
}
