package app.service.dto;

import e.f.d.v.a_2;
import e.f.d.v.c_2;

/**
 * serviceId is a boxed Integer, so it may be null; unboxing an unset value throws.
 */
public class PersonalDataDto {
  @a_2
  @c_2(
      value = "serviceId"
  )
  public Integer serviceId;
  @a_2
  @c_2(
      value = "name"
  )
  public String name;
  @a_2
  @c_2(
      value = "surname"
  )
  public String surname;
  @a_2
  @c_2(
      value = "cod_fis"
  )
  public String codFis;
  @a_2
  @c_2(
      value = "phoneNumber"
  )
  public String phoneNumber;
}
