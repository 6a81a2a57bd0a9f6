/*
 * Wires the asset player screen's fields to views in an inflated layout, and clears them again on
 * unbind. The constructor looks up each id under the given root view, checks the view's type and
 * stores it in the fragment. ButterKnife's Utils.findRequiredView throws when an id is absent, and
 * castView throws when the view has another class. So a layout that lacks any of these seven views
 * fails at bind time, not later.
 */
package it.daldetec.inailapp.ui.riabilitazioneamputati;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;

import it.daldetec.inailapp.R;

public class AssetPlayerFragment_ViewBinding implements Unbinder {
  /**
   * Held only so that unbind can reach the fragment.
   */
  private AssetPlayerFragment target;
  public AssetPlayerFragment_ViewBinding(AssetPlayerFragment target, View source) {
    this.target = target;
    target.playerView = Utils.castView(
        Utils.findRequiredView(source, R.id.player_view, "field 'playerView'"), R.id.player_view, "field 'playerView'", PlayerView.class);
    target.fullscreenButton = Utils.castView(
        Utils.findRequiredView(source, R.id.exo_fullscreen_icon, "field 'fullscreenButton'"), R.id.exo_fullscreen_icon, "field 'fullscreenButton'", ImageView.class);
    target.titleAsset = Utils.castView(
        Utils.findRequiredView(source, R.id.titleAsset, "field 'titleAsset'"), R.id.titleAsset, "field 'titleAsset'", TextView.class);
    target.tagAsset = Utils.castView(
        Utils.findRequiredView(source, R.id.tagAsset, "field 'tagAsset'"), R.id.tagAsset, "field 'tagAsset'", TextView.class);
    target.btnScarica = Utils.castView(
        Utils.findRequiredView(source, R.id.buttonScarica, "field 'btnScarica'"), R.id.buttonScarica, "field 'btnScarica'", TextView.class);
    target.descriptionLy = Utils.castView(
        Utils.findRequiredView(source, R.id.descriptionLy, "field 'descriptionLy'"), R.id.descriptionLy, "field 'descriptionLy'", LinearLayout.class);
    target.tvDescription = Utils.castView(
        Utils.findRequiredView(source, R.id.description, "field 'tvDescription'"), R.id.description, "field 'tvDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    // The stored target is read and cleared first, so a second unbind finds null and returns
    // without touching the fragment.
    AssetPlayerFragment target = this.target;
    if (target == null) return;
    this.target = null;

    target.playerView = null;
    target.fullscreenButton = null;
    target.titleAsset = null;
    target.tagAsset = null;
    target.btnScarica = null;
    target.descriptionLy = null;
    target.tvDescription = null;
  }
}
