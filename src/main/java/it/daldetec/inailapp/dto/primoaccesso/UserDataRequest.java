/*
 * Holds the user's registration data as a Gson-mapped request body: twenty-one String fields, each
 * with its JSON key set by @SerializedName, and a plain getter and setter per field with no checks
 * or conversion. Callers fill it through the setters and hand it to Gson, which reads the fields
 * by reflection, so the annotation keys, not the Java names, define the JSON. Birth date, postal
 * code, house number and sex all go out as text in whatever format the caller supplies.
 */
package it.daldetec.inailapp.dto.primoaccesso;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class UserDataRequest {
    @Expose
    @SerializedName("capResidenza")
    private String capResidenza;
    @Expose
    @SerializedName("cellulare")
    private String cellulare;
    @Expose
    @SerializedName("cognome")
    private String cognome;
    @Expose
    @SerializedName("comuneNascita")
    private String comuneNascita;
    @Expose
    @SerializedName("comuneResidenza")
    private String comuneResidenza;
    /**
     * The Java name differs from the wire key: the field is written as dataNascita, so renaming
     * the field changes nothing on the wire but editing the annotation does.
     */
    @Expose
    @SerializedName("dataNascita")
    private String dataNascitaUserRequest;
    /**
     * Secret questions and answers pair by suffix: domandaSegreta1 goes with rispostaSegreta1,
     * domandaSegreta2 with rispostaSegreta2.
     */
    @Expose
    @SerializedName("domandaSegreta1")
    private String domandaSegreta1;
    @Expose
    @SerializedName("domandaSegreta2")
    private String domandaSegreta2;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("fax")
    private String fax;
    @Expose
    @SerializedName("indirizzoResidenza")
    private String indirizzoResidenza;
    @Expose
    @SerializedName("nome")
    private String nome;
    @Expose
    @SerializedName("numeroCivicoResidenza")
    private String numeroCivicoResidenza;
    @Expose
    @SerializedName("pec")
    private String pec;
    @Expose
    @SerializedName("provinciaResidenza")
    private String provinciaResidenza;
    @Expose
    @SerializedName("rispostaSegreta1")
    private String rispostaSegreta1;
    @Expose
    @SerializedName("rispostaSegreta2")
    private String rispostaSegreta2;
    @Expose
    @SerializedName("sesso")
    private String sesso;
    @Expose
    @SerializedName("telefono")
    private String telefono;
    @Expose
    @SerializedName("toponimo")
    private String toponimo;
    @Expose
    @SerializedName("userName")
    private String userName;

    /**
     * Getters return the stored reference as set, or null for a field never assigned.
     */
    public String getCapResidenza() {
        return this.capResidenza;
    }

    public String getCellulare() {
        return this.cellulare;
    }

    public String getCognome() {
        return this.cognome;
    }

    public String getComuneNascita() {
        return this.comuneNascita;
    }

    public String getComuneResidenza() {
        return this.comuneResidenza;
    }

    public String getDataNascitaUserRequest() {
        return this.dataNascitaUserRequest;
    }

    public String getDomandaSegreta1() {
        return this.domandaSegreta1;
    }

    public String getDomandaSegreta2() {
        return this.domandaSegreta2;
    }

    public String getEmail() {
        return this.email;
    }

    public String getFax() {
        return this.fax;
    }

    public String getIndirizzoResidenza() {
        return this.indirizzoResidenza;
    }

    public String getNome() {
        return this.nome;
    }

    public String getNumeroCivicoResidenza() {
        return this.numeroCivicoResidenza;
    }

    public String getPec() {
        return this.pec;
    }

    public String getProvinciaResidenza() {
        return this.provinciaResidenza;
    }

    public String getRispostaSegreta1() {
        return this.rispostaSegreta1;
    }

    public String getRispostaSegreta2() {
        return this.rispostaSegreta2;
    }

    public String getSesso() {
        return this.sesso;
    }

    public String getTelefono() {
        return this.telefono;
    }

    public String getToponimo() {
        return this.toponimo;
    }

    public String getUserName() {
        return this.userName;
    }

    /**
     * Setters store the value unchecked; a field left null is omitted by a default Gson instance,
     * which writes nulls only when serializeNulls is enabled.
     */
    public void setCapResidenza(String capResidenza) {
        this.capResidenza = capResidenza;
    }

    public void setCellulare(String cellulare) {
        this.cellulare = cellulare;
    }

    public void setCognome(String cognome) {
        this.cognome = cognome;
    }

    public void setComuneNascita(String comuneNascita) {
        this.comuneNascita = comuneNascita;
    }

    public void setComuneResidenza(String comuneResidenza) {
        this.comuneResidenza = comuneResidenza;
    }

    public void setDataNascitaUserRequest(String dataNascitaUserRequest) {
        this.dataNascitaUserRequest = dataNascitaUserRequest;
    }

    public void setDomandaSegreta1(String domandaSegreta1) {
        this.domandaSegreta1 = domandaSegreta1;
    }

    public void setDomandaSegreta2(String domandaSegreta2) {
        this.domandaSegreta2 = domandaSegreta2;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public void setIndirizzoResidenza(String indirizzoResidenza) {
        this.indirizzoResidenza = indirizzoResidenza;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public void setNumeroCivicoResidenza(String numeroCivicoResidenza) {
        this.numeroCivicoResidenza = numeroCivicoResidenza;
    }

    public void setPec(String pec) {
        this.pec = pec;
    }

    public void setProvinciaResidenza(String provinciaResidenza) {
        this.provinciaResidenza = provinciaResidenza;
    }

    public void setRispostaSegreta1(String rispostaSegreta1) {
        this.rispostaSegreta1 = rispostaSegreta1;
    }

    public void setRispostaSegreta2(String rispostaSegreta2) {
        this.rispostaSegreta2 = rispostaSegreta2;
    }

    public void setSesso(String sesso) {
        this.sesso = sesso;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }

    public void setToponimo(String toponimo) {
        this.toponimo = toponimo;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
