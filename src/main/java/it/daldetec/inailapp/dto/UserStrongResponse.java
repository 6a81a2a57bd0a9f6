/*
 * Gson reply holding one string under the key value, read through getValue.
 */
package it.daldetec.inailapp.dto;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class UserStrongResponse {

	@Expose
	@SerializedName("value")
	private String value;

	public String getValue() {
		return value;
	}
}
