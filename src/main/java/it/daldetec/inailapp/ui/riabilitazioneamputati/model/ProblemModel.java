package it.daldetec.inailapp.ui.riabilitazioneamputati.model;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Problem-style error body. Unknown keys are ignored, since only detail and detailLog are mapped.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
public class ProblemModel {

    private String detail;
    private String detailLog;

    public String getDetail() {
        return detail;
    }

    public String getDetailLog() {
        return detailLog;
    }
}
