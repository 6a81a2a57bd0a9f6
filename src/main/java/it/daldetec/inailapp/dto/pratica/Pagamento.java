/*
 * Describes one payment as parsed by Gson, with dates, amounts, state codes and payment details
 * stored exactly as sent, mostly as Strings and without validation. The same amount can arrive
 * twice, as text and as a Double under a separate key. The class never derives one from the other,
 * so they can disagree or one can be null. Every field but anno is bound to a JSON key.
 */
package it.daldetec.inailapp.dto.pratica;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class Pagamento implements Serializable {

	/**
	 * Kept fixed so previously serialized payments still deserialize; changing it breaks them with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 2000L;

    @Expose
    @SerializedName("art70")
	private String art70;
    @Expose
    @SerializedName("causale")
	private String causale;
    @Expose
    @SerializedName("codiceCausale")
	private String codiceCausale;
    @Expose
    @SerializedName("codiceTrattazione")
	private String codiceTrattazione;
    @Expose
    @SerializedName("data")
	private String data;
    @Expose
    @SerializedName("dataApertura")
	private String dataApertura;
    @Expose
    @SerializedName("dataCtbVal")
	private String dataCtbVal;
    @Expose
    @SerializedName("dataEvento")
	private String dataEvento;
    @Expose
    @SerializedName("dataPagamento")
	private String dataPagamento;
    @Expose
    @SerializedName("dataPred")
	private String dataPred;
    @Expose
    @SerializedName("dataPredInput")
	private String dataPredInput;
    @Expose
    @SerializedName("dataTrattazione")
	private String dataTrattazione;
    /**
     * This key is separate from dataCtbVal above, and nothing here relates the two.
     */
    @Expose
    @SerializedName("dateDataCtbVal")
	private String dateDataCtbVal;
    @Expose
    @SerializedName("descTrattazione")
	private String descTrattazione;
    @Expose
    @SerializedName("formaPagamento")
	private String formaPagamento;
    /**
     * The JSON key is the uppercase IBAN, and only this annotation links it to the field iBAN, so
     * renaming the field alone leaves the JSON unchanged.
     */
    @Expose
    @SerializedName("IBAN")
	private String iBAN;
    /**
     * Amount as text, independent of importoDouble: a payload with only one of the two keys leaves
     * the other null.
     */
    @Expose
    @SerializedName("importo")
	private String importo;
    /**
     * Boxed Double, so a missing key stays null instead of 0.0; unboxing that null into a double
     * throws NullPointerException.
     */
    @Expose
    @SerializedName("importoDouble")
	private Double importoDouble;
    @Expose
    @SerializedName("numeroCaso")
	private String numeroCaso;
    @Expose
    @SerializedName("oraPagamento")
	private String oraPagamento;
    /**
     * Same pairing as importo and importoDouble: the numeric form is here, and the text form is in
     * pagatoInps under the key pagatoINPS, never synced.
     */
    @Expose
    @SerializedName("pagatoINPSDouble")
	private Double pagatoINPSDouble;
    @Expose
    @SerializedName("pagatoINPS")
	private String pagatoInps;
    @Expose
    @SerializedName("statoPagamento")
	private String statoPagamento;
    @Expose
    @SerializedName("statoPratica")
	private String statoPratica;
    @Expose
    @SerializedName("statoTrattazione")
	private String statoTrattazione;
    @Expose
    @SerializedName("tipo")
	private String tipo;
	private String anno;


	public String getAnno() {
		return anno;
	}

	public String getArt70() {
		return art70;
	}

	public String getCausale() {
		return causale;
	}

	public String getCodiceCausale() {
		return codiceCausale;
	}

	public String getCodiceTrattazione() {
		return codiceTrattazione;
	}

	public String getData() {
		return data;
	}

	public String getDataApertura() {
		return dataApertura;
	}

	public String getDataCtbVal() {
		return dataCtbVal;
	}

	public String getDataEvento() {
		return dataEvento;
	}

	public String getDataPagamento() {
		return dataPagamento;
	}

	public String getDataPred() {
		return dataPred;
	}

	public String getDataPredInput() {
		return dataPredInput;
	}

	public String getDataTrattazione() {
		return dataTrattazione;
	}

	public String getDateDataCtbVal() {
		return dateDataCtbVal;
	}

	public String getDescTrattazione() {
		return descTrattazione;
	}

	public String getFormaPagamento() {
		return formaPagamento;
	}

	public String getIBAN() {
		return iBAN;
	}

	public String getImporto() {
		return importo;
	}

	/**
	 * Returns null when the key was missing or null in the JSON.
	 */
	public Double getImportoDouble() {
		return importoDouble;
	}

	public String getNumeroCaso() {
		return numeroCaso;
	}

	public String getOraPagamento() {
		return oraPagamento;
	}

	/**
	 * Returns null under the same conditions as getImportoDouble.
	 */
	public Double getPagatoINPSDouble() {
		return pagatoINPSDouble;
	}

	public String getPagatoInps() {
		return pagatoInps;
	}

	public String getStatoPagamento() {
		return statoPagamento;
	}

	public String getStatoPratica() {
		return statoPratica;
	}

	public String getStatoTrattazione() {
		return statoTrattazione;
	}

	public String getTipo() {
		return tipo;
	}

	/**
	 * Gson writes fields directly and never calls setters, so this only takes effect when called
	 * after deserialization.
	 */
	public void setAnno(String anno) {
		this.anno = anno;
	}

	public void setArt70(String art70) {
		this.art70 = art70;
	}

	public void setCausale(String causale) {
		this.causale = causale;
	}

	public void setCodiceCausale(String codiceCausale) {
		this.codiceCausale = codiceCausale;
	}

	public void setCodiceTrattazione(String codiceTrattazione) {
		this.codiceTrattazione = codiceTrattazione;
	}

	public void setData(String data) {
		this.data = data;
	}

	public void setDataApertura(String dataApertura) {
		this.dataApertura = dataApertura;
	}

	public void setDataCtbVal(String dataCtbVal) {
		this.dataCtbVal = dataCtbVal;
	}

	public void setDataEvento(String dataEvento) {
		this.dataEvento = dataEvento;
	}

	public void setDataPagamento(String dataPagamento) {
		this.dataPagamento = dataPagamento;
	}

	public void setDataPred(String dataPred) {
		this.dataPred = dataPred;
	}

	public void setDataPredInput(String dataPredInput) {
		this.dataPredInput = dataPredInput;
	}

	public void setDataTrattazione(String dataTrattazione) {
		this.dataTrattazione = dataTrattazione;
	}

	public void setDateDataCtbVal(String dateDataCtbVal) {
		this.dateDataCtbVal = dateDataCtbVal;
	}

	public void setDescTrattazione(String descTrattazione) {
		this.descTrattazione = descTrattazione;
	}

	public void setFormaPagamento(String formaPagamento) {
		this.formaPagamento = formaPagamento;
	}

	public void setIBAN(String iBAN) {
		this.iBAN = iBAN;
	}

	public void setImporto(String importo) {
		this.importo = importo;
	}

	/**
	 * Changes only the numeric amount; importo keeps its old text, so the two can now differ.
	 */
	public void setImportoDouble(Double importoDouble) {
		this.importoDouble = importoDouble;
	}

	public void setNumeroCaso(String numeroCaso) {
		this.numeroCaso = numeroCaso;
	}

	public void setOraPagamento(String oraPagamento) {
		this.oraPagamento = oraPagamento;
	}

	public void setPagatoINPSDouble(Double pagatoINPSDouble) {
		this.pagatoINPSDouble = pagatoINPSDouble;
	}

	/**
	 * Updates only the text form; pagatoINPSDouble is left as it was.
	 */
	public void setPagatoInps(String pagatoInps) {
		this.pagatoInps = pagatoInps;
	}

	public void setStatoPagamento(String statoPagamento) {
		this.statoPagamento = statoPagamento;
	}

	public void setStatoPratica(String statoPratica) {
		this.statoPratica = statoPratica;
	}

	public void setStatoTrattazione(String statoTrattazione) {
		this.statoTrattazione = statoTrattazione;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}
}
