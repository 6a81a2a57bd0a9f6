/*
 * Callback for a favourite toggle on an asset row, with the button, its position and a type.
 */
package it.daldetec.inailapp.ui.riabilitazioneamputati.interfaces;

import android.widget.ImageButton;

import androidx.annotation.Keep;

@Keep
public interface OnAssetAdapterItemClicked {

    void onFavouriteClicked(Boolean isActive, ImageButton favouriteButton, int adapterPosition, int type);
}
