/*
 * Groups Pratiche entries under one anno, in the same shape ListaCU uses for Cu entries. Here anno
 * is an Integer, while each Pratiche has its own String anno that this class never sets.
 */
package it.daldetec.inailapp.dto.elencopratiche;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class ListaPratiche {

	@Expose
	@SerializedName("anno")
	private Integer anno;

	@Expose
	@SerializedName("pratiche")
	private List<Pratiche> pratiche = null;

	public Integer getAnno() {
		return anno;
	}

	public List<Pratiche> getPratiche() {
		return pratiche;
	}

	public void setAnno(Integer anno) {
		this.anno = anno;
	}

	public void setPratiche(List<Pratiche> pratiche) {
		this.pratiche = pratiche;
	}

}
