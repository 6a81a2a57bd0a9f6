/*
 * Holds the detail of one payment as plain fields that Gson fills from JSON and that callers read
 * back through getters. No method computes, checks or converts anything. The class implements
 * Serializable, so an instance and its String, Double and Boolean field values can be written out
 * through Java serialization. Every field is a reference type, so a key missing from the JSON
 * leaves null rather than false or 0, and callers must check for null before unboxing.
 */
package it.daldetec.inailapp.dto.pagamenti;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class DettaglioPagamentoInfortunio implements Serializable {


    /**
     * Fixed at 1 so that instances serialized earlier still load; changing it makes Java
     * serialization reject them with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    @SerializedName("beneficiario")
    @Expose
    private String beneficiario;
    @SerializedName("causale")
    @Expose
    private String causale;
    @SerializedName("dataEvento")
    @Expose
    private String dataEvento;
    @SerializedName("dataPagamento")
    @Expose
    private String dataPagamento;
    /**
     * The JSON key differs from the field and accessor names, so search for
     * dataPredisposizionePagamento when tracing this value.
     */
    @SerializedName("dataPredisposizionePagamento")
    @Expose
    private String dataPredPagamento;
    @SerializedName("descTrattazione")
    @Expose
    private String descTrattazione;
    @SerializedName("esitoPagamento")
    @Expose
    private String esitoPagamento;
    @SerializedName("formaPagamento")
    @Expose
    private String formaPagamento;
    @SerializedName("IBAN")
    @Expose
    private String iBAN;
    /**
     * The amount arrives twice under separate keys, as text here and as a number in importoDouble.
     * Nothing converts one into the other, so the two can disagree or either can be null.
     */
    @SerializedName("importo")
    @Expose
    private String importo;
    @SerializedName("importoDouble")
    @Expose
    private Double importoDouble;
    @SerializedName("nominativo")
    @Expose
    private String nominativo;
    @SerializedName("numeroCaso")
    @Expose
    private String numeroCaso;
    @SerializedName("provvedimentiExist")
    @Expose
    private Boolean provvedimentiExist;
    @SerializedName("statoPratica")
    @Expose
    private String statoPratica;
    @SerializedName("tipo")
    @Expose
    private String tipo;

    public String getBeneficiario() {
        return beneficiario;
    }

    public String getCausale() {
        return causale;
    }

    public String getDataEvento() {
        return dataEvento;
    }

    public String getDataPagamento() {
        return dataPagamento;
    }

    public String getDataPredPagamento() {
        return dataPredPagamento;
    }

    public String getDescTrattazione() {
        return descTrattazione;
    }

    public String getEsitoPagamento() {
        return esitoPagamento;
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

    public Double getImportoDouble() {
        return importoDouble;
    }

    public String getNominativo() {
        return nominativo;
    }

    public String getNumeroCaso() {
        return numeroCaso;
    }

    public Boolean getProvvedimentiExist() {
        return provvedimentiExist;
    }

    public String getStatoPratica() {
        return statoPratica;
    }

    public String getTipo() {
        return tipo;
    }

    public void setBeneficiario(String beneficiario) {
        this.beneficiario = beneficiario;
    }

    public void setCausale(String causale) {
        this.causale = causale;
    }

    public void setDataEvento(String dataEvento) {
        this.dataEvento = dataEvento;
    }

    public void setDataPagamento(String dataPagamento) {
        this.dataPagamento = dataPagamento;
    }

    public void setDataPredPagamento(String dataPredPagamento) {
        this.dataPredPagamento = dataPredPagamento;
    }

    public void setDescTrattazione(String descTrattazione) {
        this.descTrattazione = descTrattazione;
    }

    public void setEsitoPagamento(String esitoPagamento) {
        this.esitoPagamento = esitoPagamento;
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

    public void setImportoDouble(Double importoDouble) {
        this.importoDouble = importoDouble;
    }

    public void setNominativo(String nominativo) {
        this.nominativo = nominativo;
    }

    public void setNumeroCaso(String numeroCaso) {
        this.numeroCaso = numeroCaso;
    }

    public void setProvvedimentiExist(Boolean provvedimentiExist) {
        this.provvedimentiExist = provvedimentiExist;
    }

    public void setStatoPratica(String statoPratica) {
        this.statoPratica = statoPratica;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }


}
