/*
 * Gson data holder for a person's service id, name, surname, tax code and phone number. Only
 * @Expose fields are handled, under their @SerializedName keys, so codFis reads and writes the
 * JSON key cod_fis.
 */
package app.service.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PersonalDataDto {
  @Expose
  @SerializedName(
      value = "serviceId"
  )
  public Integer serviceId;
  @Expose
  @SerializedName(
      value = "name"
  )
  public String name;
  @Expose
  @SerializedName(
      value = "surname"
  )
  public String surname;
  @Expose
  @SerializedName(
      value = "cod_fis"
  )
  public String codFis;
  @Expose
  @SerializedName(
      value = "phoneNumber"
  )
  public String phoneNumber;
}
