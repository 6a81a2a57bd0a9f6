/*
 * Write-only request body carrying one id, serialized by Gson under the key id.
 */
package it.daldetec.inailapp.dto;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class DettaglioRichiestaRequest {

	@Expose
	@SerializedName("id")
	private String id;

	public void setId(String id) {
		this.id = id;
	}
}
