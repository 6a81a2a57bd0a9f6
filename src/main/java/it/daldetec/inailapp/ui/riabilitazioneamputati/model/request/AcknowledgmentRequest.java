/*
 * Holds two integer ids and a boolean flag behind plain getters and setters, with no serialization
 * annotations, so a reflection-based mapper would use the field names themselves as keys.
 */
package it.daldetec.inailapp.ui.riabilitazioneamputati.model.request;

import androidx.annotation.Keep;

@Keep
public class AcknowledgmentRequest
{
	public AcknowledgmentRequest()
	{
	}

	private int categoryId;

	private int categoryTypologyId;

	/**
	 * A primitive, so a flag that was never set reads as false rather than null.
	 */
	private boolean acknowledgment;

	public int getCategoryId()
	{
		return categoryId;
	}

	public int getCategoryTypologyId()
	{
		return categoryTypologyId;
	}

	public boolean isAcknowledgment()
	{
		return acknowledgment;
	}

	public void setAcknowledgment(boolean acknowledgment)
	{
		this.acknowledgment = acknowledgment;
	}

	public void setCategoryId(int categoryId)
	{
		this.categoryId = categoryId;
	}

	public void setCategoryTypologyId(int categoryTypologyId)
	{
		this.categoryTypologyId = categoryTypologyId;
	}
}
