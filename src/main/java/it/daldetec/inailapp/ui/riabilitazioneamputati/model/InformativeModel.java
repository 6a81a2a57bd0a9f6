package it.daldetec.inailapp.ui.riabilitazioneamputati.model;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Informative text of a category or asset; image is a Base64 bitmap. Unknown keys are ignored,
 * since only part of the payload is mapped.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
public class InformativeModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private String body;
    private String image;
    private String title;

    public String getBody() {
        return body;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }
}
