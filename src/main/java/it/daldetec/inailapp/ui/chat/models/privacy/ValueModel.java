/*
 * Carries the value payload of one privacy chat item. It holds startSupportCode,
 * txtTrattamentoDati and its title, windowTitle, an int timeoutInattivitaUtente and two version
 * strings. Gson fills it from the nested value object of ChatItemsPrivacyModel, and the getters
 * and setters are direct field access.
 */
package it.daldetec.inailapp.ui.chat.models.privacy;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class ValueModel {

    @SerializedName("startSupportCode")
    private String startSupportCode;

    @SerializedName("txtTrattamentoDati")
    private String txtTrattamentoDati ;

    @SerializedName("txtTrattamentoDatiTitle")
    private String txtTrattamentoDatiTitle;

    @SerializedName("windowTitle")
    private String windowTitle;

    /**
     * No unit is fixed here, and an absent key leaves 0, which a caller can't tell from an
     * explicit 0.
     */
    @SerializedName("timeoutInattivitaUtente")
    private int timeoutInattivitaUtente;

    /**
     * Both version fields stay raw strings, and nothing in this class parses or compares them. A
     * plain string comparison would put "1.10" before "1.9".
     */
    @SerializedName("orchestratorVersion")
    private String orchestratorVersion;

    @SerializedName("minimumFeVersionRequired")
    private String minimumFeVersionRequired;


    /**
     * Seven positional arguments, six of them String, so swapping two string arguments still
     * compiles. Match the order startSupportCode, txtTrattamentoDati, txtTrattamentoDatiTitle,
     * windowTitle, the int, orchestratorVersion, minimumFeVersionRequired.
     */
    public ValueModel(String startSupportCode, String txtTrattamentoDati, String txtTrattamentoDatiTitle, String windowTitle, int timeoutInattivitaUtente, String orchestratorVersion, String minimumFeVersionRequired) {
        this.startSupportCode         = startSupportCode;
        this.txtTrattamentoDati       = txtTrattamentoDati;
        this.txtTrattamentoDatiTitle  = txtTrattamentoDatiTitle;
        this.windowTitle              = windowTitle;
        this.timeoutInattivitaUtente  = timeoutInattivitaUtente;
        this.orchestratorVersion      = orchestratorVersion;
        this.minimumFeVersionRequired = minimumFeVersionRequired;
    }

    public String getMinimumFeVersionRequired() {
        return minimumFeVersionRequired;
    }

    public String getOrchestratorVersion() {
        return orchestratorVersion;
    }

    public String getStartSupportCode() {
        return startSupportCode;
    }

    public int getTimeoutInattivitaUtente() {
        return timeoutInattivitaUtente;
    }

    public String getTxtTrattamentoDati() {
        return txtTrattamentoDati;
    }

    public String getTxtTrattamentoDatiTitle() {
        return txtTrattamentoDatiTitle;
    }

    public String getWindowTitle() {
        return windowTitle;
    }

    public void setMinimumFeVersionRequired(String minimumFeVersionRequired) {
        this.minimumFeVersionRequired = minimumFeVersionRequired;
    }

    public void setOrchestratorVersion(String orchestratorVersion) {
        this.orchestratorVersion = orchestratorVersion;
    }

    public void setStartSupportCode(String startSupportCode) {
        this.startSupportCode = startSupportCode;
    }

    public void setTimeoutInattivitaUtente(int timeoutInattivitaUtente) {
        this.timeoutInattivitaUtente = timeoutInattivitaUtente;
    }

    public void setTxtTrattamentoDati(String txtTrattamentoDati) {
        this.txtTrattamentoDati = txtTrattamentoDati;
    }

    public void setTxtTrattamentoDatiTitle(String txtTrattamentoDatiTitle) {
        this.txtTrattamentoDatiTitle = txtTrattamentoDatiTitle;
    }

    public void setWindowTitle(String windowTitle) {
        this.windowTitle = windowTitle;
    }
}
