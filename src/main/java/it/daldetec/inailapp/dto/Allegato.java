package it.daldetec.inailapp.dto;

import androidx.annotation.Keep;

import e.f.d.v.a_2;
import e.f.d.v.c_2;

/**
 * size is held as a String, so any numeric use must parse it first.
 */
@Keep
public class Allegato {

	@a_2
	@c_2("nome_file")
	private String nomeFile;
	@a_2
	@c_2("size")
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
