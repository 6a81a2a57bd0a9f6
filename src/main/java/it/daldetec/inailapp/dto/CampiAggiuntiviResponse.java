package it.daldetec.inailapp.dto;

import androidx.annotation.Keep;

import e.f.d.v.a_2;
import e.f.d.v.c_2;

import java.util.ArrayList;
import java.util.List;

@Keep
public class CampiAggiuntiviResponse {
	/**
	 * A new instance holds an empty list, so getResult is non-null until setResult is given null.
	 */
	@a_2
	@c_2("result")
	private List<CampoAggiuntivo> result = new ArrayList<CampoAggiuntivo>();

	public List<CampoAggiuntivo> getResult() {
		return result;
	}

	public void setResult(List<CampoAggiuntivo> result) {
		this.result = result;
	}
}
