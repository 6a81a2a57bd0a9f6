/*
 * Request body naming one FAQ entry by sysId, which Gson writes under the key sys_id.
 */
package it.daldetec.inailapp.dto;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class FAQDettaglioRequest {

	@Expose
	@SerializedName("sys_id")
	private String sysId;

	public void setSysId(String sysId) {
		this.sysId = sysId;
	}
}
