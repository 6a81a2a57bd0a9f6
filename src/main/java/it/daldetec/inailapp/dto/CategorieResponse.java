package it.daldetec.inailapp.dto;

import androidx.annotation.Keep;

import e.f.d.v.a_2;
import e.f.d.v.c_2;

import java.util.ArrayList;
import java.util.List;

@Keep
public class CategorieResponse {

	/**
	 * Starts as an empty list, so iterating a new instance needs no null check.
	 */
	@a_2
	@c_2("result")
	private List<CategoriaResult> result = new ArrayList<>();

	public List<CategoriaResult> getResult() {
		return result;
	}

	public void setResult(List<CategoriaResult> result) {
		this.result = result;
	}

}
