package app.appointments.dto;

import e.f.d.v.c_2;

/**
 * serviceDescription has no getter. The other three fields are read only through getters.
 */
public class ServiceDto  {

    @c_2("nomeServizio")
    private String serviceName;
    @c_2("descrizioneServizio")
    private String serviceDescription;
    @c_2("descrizioneCF")
    private String cfDescription;
    @c_2("categoria")
    private String category;

    public String getCategory() {
        return category;
    }

    public String getCfDescription() {
        return cfDescription;
    }

    public String getServiceName() {
        return serviceName;
    }

}
