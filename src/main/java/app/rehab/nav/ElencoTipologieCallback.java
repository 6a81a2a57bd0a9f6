package app.rehab.nav;

import android.util.Log;

import app.listeners.BaseAuthActivity;

import it.daldetec.inailapp.ui.riabilitazioneamputati.ElencoTipologieFragment;
import it.daldetec.inailapp.ui.riabilitazioneamputati.RiabilitazioneAmputatiHomeActivity;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.response.CategoryResponse;

import j$.util.Collection$_EL;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import l.k0;

import o.d_2;
import o.f_2;
import o.y;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the typology list response for ElencoTipologieFragment.
 */
public class ElencoTipologieCallback implements f_2<k0> {
  public final ElencoTipologieFragment fragment;

  @Override
  public void a(d_2<k0> call, y<k0> response) {
    // Progress is hidden only while the fragment is attached to a BaseAuthActivity. A detached
    // fragment has no activity and skips this.
    if (this.fragment.getActivity() instanceof BaseAuthActivity) {
      this.fragment.homeActivity.hideProgress();
    }
    RiabilitazioneAmputatiHomeActivity homeActivity = this.fragment.homeActivity;
    ProblemErrorConsumer errorConsumer = new ProblemErrorConsumer(homeActivity);
    Object parsed = null;
    try {
      JSONObject object;
      // Read the body on success, the error body otherwise
      if (Objects.nonNull(response.b)) {
        object = new JSONObject(response.b.h());
      } else {
        object = new JSONObject(response.c.h());
      }
      e.e.a.c.s mapper = new e.e.a.c.s(null, null, null);
      if (response.a()) {
        parsed = mapper.f(object.toString(), CategoryResponse.class);
      } else {
        errorConsumer.accept(object);
      }
    } catch (JSONException exception) {
      Log.e("Error: ", exception.getMessage(), exception);
    } catch (IOException exception) {
      Log.e("Error: ", exception.getMessage(), exception);
    }
    CategoryResponse categoryResponse = (CategoryResponse) parsed;
    // Null here covers a parse failure and any response that went to errorConsumer instead.
    if (Objects.nonNull(categoryResponse)) {
      // A fresh list is filled by CarouselAdder before the adapter receives it, so old entries
      // never mix with new ones.
      this.fragment.assetList = new ArrayList<>();
      Collection$_EL.stream(categoryResponse.getCategoryTypologyList()).forEach(new CarouselAdder(this));
      ElencoTipologieFragment elencoFragment = this.fragment;
      elencoFragment.adapter.setListAsset(elencoFragment.assetList);
      this.fragment.adapter.notifyDataSetChanged();
      ElencoTipologieFragment scrolledFragment = this.fragment;
      int scrollPosition = scrolledFragment.scrollPosition;
      // Zero is already the top, so no scroll is needed.
      if (scrollPosition != 0) {
        scrolledFragment.nestedScrollView.scrollTo(0, scrollPosition);
      }
    }
  }

  @Override
  public void b(d_2<k0> call, Throwable throwable) {
    if (fragment.getActivity() instanceof BaseAuthActivity) {
      fragment.homeActivity.showNetworkError();
      fragment.homeActivity.hideProgress();
    }
    throwable.getMessage();
  }

  public ElencoTipologieCallback(ElencoTipologieFragment fragment) {
    this.fragment = fragment;
  }
}
