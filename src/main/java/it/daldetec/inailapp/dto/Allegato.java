/*
 * Holds one attachment entry read from JSON by Gson: the file name from key nome_file and its
 * size, which is kept as a string rather than a number.
 */
package it.daldetec.inailapp.dto;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Allegato {

	@Expose
	@SerializedName("nome_file")
	private String nomeFile;
	@Expose
	@SerializedName("size")
	private String size;

	public String getNomeFile() {
		return nomeFile;
	}

	public String getSize() {
		return size;
	}

	public void setNomeFile(String nomeFile) {
		this.nomeFile = nomeFile;
	}

	public void setSize(String size) {
		this.size = size;
	}

	
}
