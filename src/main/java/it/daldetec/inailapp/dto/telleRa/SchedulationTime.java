/*
 * Holds four time strings, a morning start and finish and an afternoon start and finish, bound by
 * Gson from JSON. The values stay raw text: nothing here parses them or checks that a start comes
 * before its finish.
 */
package it.daldetec.inailapp.dto.telleRa;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class SchedulationTime {


    /**
     * The fields are public as well as having accessors, so other code can change them directly
     * and bypass the setters.
     */
    @Expose
    @SerializedName("afternoonFinish")
    public String afternoonFinish;
    @Expose
    @SerializedName("afternoonStart")
    public String afternoonStart;
    @Expose
    @SerializedName("morningFinish")
    public String morningFinish;
    @Expose
    @SerializedName("morningStart")
    public String morningStart;

    public String getAfternoonFinish() {
        return afternoonFinish;
    }

    public String getAfternoonStart() {
        return afternoonStart;
    }

    public String getMorningFinish() {
        return morningFinish;
    }

    public String getMorningStart() {
        return morningStart;
    }

    public void setAfternoonFinish(String afternoonFinish) {
        this.afternoonFinish = afternoonFinish;
    }

    public void setAfternoonStart(String afternoonStart) {
        this.afternoonStart = afternoonStart;
    }

    public void setMorningFinish(String morningFinish) {
        this.morningFinish = morningFinish;
    }

    public void setMorningStart(String morningStart) {
        this.morningStart = morningStart;
    }


}
