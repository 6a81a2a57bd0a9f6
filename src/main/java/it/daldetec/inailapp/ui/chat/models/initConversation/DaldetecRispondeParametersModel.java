/*
 * Gson fills the three fields by reflection from the keys named below. The constructor and setters
 * only serve code that builds or changes the object itself.
 */
package it.daldetec.inailapp.ui.chat.models.initConversation;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * This sits under the "DaldetecRispondeParameters" key of addedParameters. All three levels share
 * DaldetecRispondeCategoriaModel, and each can be null on its own when its key is missing.
 */
@Keep
public class DaldetecRispondeParametersModel {

    @SerializedName(value = "categoria")
    private DaldetecRispondeCategoriaModel categoria;
    @SerializedName(value = "sottocategoria")
    private DaldetecRispondeCategoriaModel sottocategoria;
    @SerializedName(value = "oggetto")
    private DaldetecRispondeCategoriaModel oggetto;

    /**
     * Arguments come in field order, and any of them may be null.
     */
    public DaldetecRispondeParametersModel(DaldetecRispondeCategoriaModel categoria, DaldetecRispondeCategoriaModel sottocategoria, DaldetecRispondeCategoriaModel oggetto) {
        this.categoria = categoria;
        this.sottocategoria = sottocategoria;
        this.oggetto = oggetto;
    }

    /**
     * Each getter returns the stored reference unchanged, so a missing key yields null and the
     * caller must check before reading into it.
     */
    public DaldetecRispondeCategoriaModel getCategoria() {
        return categoria;
    }

    public void setCategoria(DaldetecRispondeCategoriaModel categoria) {
        this.categoria = categoria;
    }

    public DaldetecRispondeCategoriaModel getOggetto() {
        return oggetto;
    }

    public void setOggetto(DaldetecRispondeCategoriaModel oggetto) {
        this.oggetto = oggetto;
    }

    public DaldetecRispondeCategoriaModel getSottocategoria() {
        return sottocategoria;
    }

    public void setSottocategoria(DaldetecRispondeCategoriaModel sottocategoria) {
        this.sottocategoria = sottocategoria;
    }
}
