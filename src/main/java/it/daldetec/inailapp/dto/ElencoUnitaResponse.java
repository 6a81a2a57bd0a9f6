package it.daldetec.inailapp.dto;

import androidx.annotation.Keep;

import e.f.d.v.a_2;
import e.f.d.v.c_2;

import java.util.ArrayList;
import java.util.List;

@Keep
public class ElencoUnitaResponse {
	@a_2
	@c_2("result")
	private List<Unita> result = new ArrayList<Unita>();

	/**
	 * Returns the stored list itself, so changes made by the caller alter this response.
	 */
	public List<Unita> getResult() {
		return result;
	}

	public void setResult(List<Unita> result) {
		this.result = result;
	}
}
