/*
 * Request body with a single anno value, sent under the key anno as a JSON string, so a numeric
 * value is written quoted rather than as a JSON number.
 */
package it.daldetec.inailapp.dto.dettagliocu;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class DettaglioCURequest {

	@Expose
	@SerializedName("anno")
	private String anno;

	public String getAnno() {
		return anno;
	}

	public void setAnno(String anno) {
		this.anno = anno;
	}
}
