/*
 * Gathers the data for one reservation: the person's name, surname and phone, two cod_fis strings,
 * optional companion details as a PersonalDataDto, three flags, and the target serviceId and
 * serviceSchedulationId. Gson maps each public field to the key in its @SerializedName in both
 * directions. The class only stores values, and no method links the flags to each other or to the
 * companion object.
 */
package it.daldetec.inailapp.dto.telleRa;

import androidx.annotation.Keep;

import app.service.dto.PersonalDataDto;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class UserReservation {

    @Expose
    @SerializedName("name")
    public String name;
    @Expose
    @SerializedName("surname")
    public String surname;
    /**
     * cod_fis and cod_fis_cut are set independently, and the cut value is not derived from the
     * full one, so callers must keep the two consistent.
     */
    @Expose
    @SerializedName("cod_fis")
    public String cod_fis;

    @Expose
    @SerializedName("cod_fis_cut")
    public String cod_fis_cut;

    @Expose
    @SerializedName("phoneNumber")
    public String phoneNumber;


    /**
     * The three flags are primitive boolean, so a missing key reads as false. They are always
     * written on serialization, whereas default Gson output leaves out String fields that are
     * null.
     */
    @Expose
    @SerializedName("onSiteCodeScanned")
    public boolean onSiteCodeScanned;

    /**
     * The companion is a nested object serialized with its own field mapping, and it may be null
     * even when onSiteWithCompanion is true.
     */
    @Expose
    @SerializedName("userCompanion")
    public PersonalDataDto userCompanion;

    @Expose
    @SerializedName("reservationFromMobile")
    public boolean reservationFromMobile;

    @Expose
    @SerializedName("onSiteWithCompanion")
    public boolean onSiteWithCompanion;

    /**
     * Primitive int, so an absent key leaves 0, which cannot be told apart from a real value of 0.
     */
    @Expose
    @SerializedName("serviceId")
    public int serviceId;

    @Expose
    @SerializedName("serviceSchedulationId")
    public String serviceSchedulationId;

    public String getCod_fis() {
        return cod_fis;
    }

    public String getCod_fis_cut() {
        return cod_fis_cut;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public int getServiceId() {
        return serviceId;
    }

    public String getServiceSchedulationId() {
        return serviceSchedulationId;
    }

    public String getSurname() {
        return surname;
    }

    public PersonalDataDto getUserCompanion() {
        return userCompanion;
    }

    public boolean isOnSiteCodeScanned() {
        return onSiteCodeScanned;
    }

    public boolean isOnSiteWithCompanion() {
        return onSiteWithCompanion;
    }

    public boolean isReservationFromMobile() {
        return reservationFromMobile;
    }

    public void setCod_fis(String cod_fis) {
        this.cod_fis = cod_fis;
    }

    public void setCod_fis_cut(String cod_fis_cut) {
        this.cod_fis_cut = cod_fis_cut;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOnSiteCodeScanned(boolean onSiteCodeScanned) {
        this.onSiteCodeScanned = onSiteCodeScanned;
    }

    public void setOnSiteWithCompanion(boolean onSiteWithCompanion) {
        this.onSiteWithCompanion = onSiteWithCompanion;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setReservationFromMobile(boolean reservationFromMobile) {
        this.reservationFromMobile = reservationFromMobile;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public void setServiceSchedulationId(String serviceSchedulationId) {
        this.serviceSchedulationId = serviceSchedulationId;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public void setUserCompanion(PersonalDataDto userCompanion) {
        this.userCompanion = userCompanion;
    }


}
