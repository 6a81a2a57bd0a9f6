/*
 * Represents one request within a case: code, opening date, description and status as Strings,
 * plus the payments under it as a nested list parsed element by element into Pagamento. Its code
 * key is codTrattazione, while Pagamento spells the matching key codiceTrattazione. The two are
 * mapped under different names, and nothing here links them.
 */
package it.daldetec.inailapp.dto.pratica;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@Keep
public class Richiestum implements Serializable {

	/**
	 * Kept fixed; Java serialization of the nested payments relies on Pagamento also being
	 * Serializable, which it is.
	 */
	private static final long serialVersionUID = 11L;

    @Expose
    @SerializedName("codTrattazione")
	private String codTrattazione;

    @Expose
    @SerializedName("dataApertura")
	private String dataApertura;

    @Expose
    @SerializedName("descTrattazione")
	private String descTrattazione;

    /**
     * Null, not empty, when the key is absent from the JSON.
     */
    @Expose
    @SerializedName("pagamentiTrattazione")
	private List<Pagamento> pagamentiTrattazione;

    @Expose
    @SerializedName("statoTrattazione")
	private String statoTrattazione;

	public String getCodTrattazione() {
		return codTrattazione;
	}

	public String getDataApertura() {
		return dataApertura;
	}

	public String getDescTrattazione() {
		return descTrattazione;
	}

	public List<Pagamento> getPagamentiTrattazione() {
		return pagamentiTrattazione;
	}

	public String getStatoTrattazione() {
		return statoTrattazione;
	}

	public void setCodTrattazione(String codTrattazione) {
		this.codTrattazione = codTrattazione;
	}

	public void setDataApertura(String dataApertura) {
		this.dataApertura = dataApertura;
	}

	public void setDescTrattazione(String descTrattazione) {
		this.descTrattazione = descTrattazione;
	}

	public void setPagamentiTrattazione(List<Pagamento> pagamentiTrattazione) {
		this.pagamentiTrattazione = pagamentiTrattazione;
	}

	public void setStatoTrattazione(String statoTrattazione) {
		this.statoTrattazione = statoTrattazione;
	}

}
