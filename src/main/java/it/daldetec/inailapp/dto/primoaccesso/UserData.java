/*
 * Carries a user's personal and contact data as Gson maps it to and from JSON: names, birth
 * details, a residence address split into several parts, phone, fax, email, pec and company name.
 * Each field name adds a User suffix that the JSON keys lack, so @SerializedName alone decides the
 * wire names. Renaming a field therefore leaves the JSON unchanged. All fields are Strings except
 * idStatoPec, an int. With Gson's default settings, null Strings are omitted on output, while
 * idStatoPec is always written.
 */
package it.daldetec.inailapp.dto.primoaccesso;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class UserData {

    /**
     * Kept as a String, so a postcode sent as the text 00100 keeps its leading zeros.
     */
    @Expose
    @SerializedName("capResidenza")
    private String capResidenzaUser;
    @Expose
    @SerializedName("cellulare")
    private String cellulareUser;
    @Expose
    @SerializedName("cognome")
    private String cognomeUser;
    @Expose
    @SerializedName("comuneNascita")
    private String comuneNascitaUser;
    @Expose
    @SerializedName("comuneResidenza")
    private String comuneResidenzaUser;
    /**
     * Stored as received; no date format is checked or parsed here.
     */
    @Expose
    @SerializedName("dataNascita")
    private String dataNascitaUser;
    @Expose
    @SerializedName("email")
    private String emailUser;
    @Expose
    @SerializedName("fax")
    private String faxUser;
    /**
     * Primitive int: a missing key leaves 0, which can't be told apart from an explicit 0, and a
     * non-numeric value makes parsing fail instead of yielding null.
     */
    @Expose
    @SerializedName("idStatoPec")
    private int idStatoPecUser;
    /**
     * The residence address comes split across indirizzoResidenza, numeroCivicoResidenza,
     * toponimo, capResidenza, comuneResidenza and provinciaResidenza. This class never joins them,
     * so a caller wanting a single line must do it.
     */
    @Expose
    @SerializedName("indirizzoResidenza")
    private String indirizzoResidenzaUser;
    @Expose
    @SerializedName("nome")
    private String nomeUser;
    @Expose
    @SerializedName("numeroCivicoResidenza")
    private String numeroCivicoResidenzaUser;
    /**
     * pec and email are separate keys stored independently; setting one never fills the other.
     */
    @Expose
    @SerializedName("pec")
    private String pecUser;
    @Expose
    @SerializedName("provinciaResidenza")
    private String provinciaResidenzaUser;
    /**
     * This and nome/cognome are all optional fields, and nothing requires one or the other.
     */
    @Expose
    @SerializedName("ragioneSociale")
    private String ragioneSocialeUser;
    @Expose
    @SerializedName("sesso")
    private String sessoUser;
    @Expose
    @SerializedName("telefono")
    private String telefonoUser;
    @Expose
    @SerializedName("toponimo")
    private String toponimoUser;

    public String getCapResidenzaUser() {
        return capResidenzaUser;
    }

    public String getCellulareUser() {
        return cellulareUser;
    }

    public String getCognomeUser() {
        return cognomeUser;
    }

    public String getComuneNascitaUser() {
        return comuneNascitaUser;
    }

    public String getComuneResidenzaUser() {
        return comuneResidenzaUser;
    }

    public String getDataNascitaUser() {
        return dataNascitaUser;
    }

    public String getEmailUser() {
        return emailUser;
    }

    public String getFaxUser() {
        return faxUser;
    }

    /**
     * Returns 0 when the key was absent from the JSON.
     */
    public int getIdStatoPecUser() {
        return idStatoPecUser;
    }

    public String getIndirizzoResidenzaUser() {
        return indirizzoResidenzaUser;
    }

    public String getNomeUser() {
        return nomeUser;
    }

    public String getNumeroCivicoResidenzaUser() {
        return numeroCivicoResidenzaUser;
    }

    public String getPecUser() {
        return pecUser;
    }

    public String getProvinciaResidenzaUser() {
        return provinciaResidenzaUser;
    }

    public String getRagioneSocialeUser() {
        return ragioneSocialeUser;
    }

    public String getSessoUser() {
        return sessoUser;
    }

    public String getTelefonoUser() {
        return telefonoUser;
    }

    public String getToponimoUser() {
        return toponimoUser;
    }

    public void setCapResidenzaUser(String capResidenzaUser) {
        this.capResidenzaUser = capResidenzaUser;
    }

    public void setCellulareUser(String cellulareUser) {
        this.cellulareUser = cellulareUser;
    }

    public void setCognomeUser(String cognomeUser) {
        this.cognomeUser = cognomeUser;
    }

    public void setComuneNascitaUser(String comuneNascitaUser) {
        this.comuneNascitaUser = comuneNascitaUser;
    }

    public void setComuneResidenzaUser(String comuneResidenzaUser) {
        this.comuneResidenzaUser = comuneResidenzaUser;
    }

    /**
     * Accepts any text, and it is written back out exactly as given.
     */
    public void setDataNascitaUser(String dataNascitaUser) {
        this.dataNascitaUser = dataNascitaUser;
    }

    public void setEmailUser(String emailUser) {
        this.emailUser = emailUser;
    }

    public void setFaxUser(String faxUser) {
        this.faxUser = faxUser;
    }

    /**
     * Any int is accepted; no range is checked.
     */
    public void setIdStatoPecUser(int idStatoPecUser) {
        this.idStatoPecUser = idStatoPecUser;
    }

    public void setIndirizzoResidenzaUser(String indirizzoResidenzaUser) {
        this.indirizzoResidenzaUser = indirizzoResidenzaUser;
    }

    public void setNomeUser(String nomeUser) {
        this.nomeUser = nomeUser;
    }

    public void setNumeroCivicoResidenzaUser(String numeroCivicoResidenzaUser) {
        this.numeroCivicoResidenzaUser = numeroCivicoResidenzaUser;
    }

    public void setPecUser(String pecUser) {
        this.pecUser = pecUser;
    }

    public void setProvinciaResidenzaUser(String provinciaResidenzaUser) {
        this.provinciaResidenzaUser = provinciaResidenzaUser;
    }

    public void setRagioneSocialeUser(String ragioneSocialeUser) {
        this.ragioneSocialeUser = ragioneSocialeUser;
    }

    public void setSessoUser(String sessoUser) {
        this.sessoUser = sessoUser;
    }

    public void setTelefonoUser(String telefonoUser) {
        this.telefonoUser = telefonoUser;
    }

    /**
     * Stores the value independently of indirizzoResidenzaUser; no joined address is kept in sync.
     */
    public void setToponimoUser(String toponimoUser) {
        this.toponimoUser = toponimoUser;
    }
}
