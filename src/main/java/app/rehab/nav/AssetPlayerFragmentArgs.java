/*
 * Holds the asset player screen's single argument, an asset stored under "asset" in a raw map.
 * Equality requires both instances to agree on whether the key exists, so an instance with no key
 * and one holding an explicit null are unequal, although both hash to 31*1+0 = 31.
 */
package app.rehab.nav;

import it.daldetec.inailapp.ui.riabilitazioneamputati.model.AssetPreviewModel;

import java.util.HashMap;

public class AssetPlayerFragmentArgs {

    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public AssetPreviewModel getAsset() {
        return (AssetPreviewModel) arguments.get("asset");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AssetPlayerFragmentArgs that = (AssetPlayerFragmentArgs) o;
        if (arguments.containsKey("asset") != that.arguments.containsKey("asset")) return false;
        return getAsset() != null ? getAsset().equals(that.getAsset()) : that.getAsset() == null;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getAsset() != null ? getAsset().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AssetPlayerFragmentArgs{" +
                "asset=" + getAsset() +
                "}";
    }
}
