/*
 * Holds one service that Gson reads from the JSON keys in its annotations. Instances arrive inside
 * a ServiceTypeDto list and are read only through the getters.
 */
package app.appointments.dto;

import com.google.gson.annotations.SerializedName;

public class ServiceDto  {

    @SerializedName("nomeServizio")
    private String serviceName;
    @SerializedName("descrizioneServizio")
    private String serviceDescription;
    @SerializedName("descrizioneCF")
    private String cfDescription;
    @SerializedName("categoria")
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
