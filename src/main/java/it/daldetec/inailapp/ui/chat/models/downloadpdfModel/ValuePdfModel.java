/*
 * Carries a PDF as the string under base64Pdf, together with a filename; nothing here decodes the
 * string or checks the name. Gson fills both fields by their @SerializedName keys, and @Keep keeps
 * them through shrinking.
 */
package it.daldetec.inailapp.ui.chat.models.downloadpdfModel;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class ValuePdfModel {

    @SerializedName("base64Pdf")
    private String base64Pdf;

    @SerializedName("filename")
    private String filename;

    public ValuePdfModel(String base64Pdf, String filename) {
        this.base64Pdf = base64Pdf;
        this.filename = filename;
    }

    public String getBase64Pdf() {
        return base64Pdf;
    }

    public String getFilename() {
        return filename;
    }

    public void setBase64Pdf(String base64Pdf) {
        this.base64Pdf = base64Pdf;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }
}
