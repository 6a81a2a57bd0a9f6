/*
 * Gson reply with the FAQ list under faq; the list starts empty, so a reply that omits the key
 * still yields an empty list.
 */
package it.daldetec.inailapp.dto;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@Keep
public class FAQResponse {

	@Expose
	@SerializedName("faq")
	private List<Faq> faq = new ArrayList<>();

	public List<Faq> getFaq() {
		return faq;
	}
}
