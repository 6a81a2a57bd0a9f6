/*
 * Handles the response of the category request for the typology list screen. On a response it
 * hides the progress indicator, then either parses the success body into a CategoryResponse with
 * Jackson or hands the error body to ProblemErrorConsumer. With a parsed result it rebuilds the
 * fragment's carousel list from the category typologies, refreshes the adapter and restores the
 * saved scroll position. On a network failure it shows a network error and hides progress. It
 * reads and writes the fragment's fields directly, so the activity, adapter and scroll view must
 * be set before the call completes.
 */
package app.rehab.nav;

import android.util.Log;

import app.listeners.BaseAuthActivity;

import it.daldetec.inailapp.ui.riabilitazioneamputati.ElencoTipologieFragment;
import it.daldetec.inailapp.ui.riabilitazioneamputati.RiabilitazioneAmputatiHomeActivity;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.response.CategoryResponse;

import java.util.Collection;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ElencoTipologieCallback implements Callback<ResponseBody> {
  public final ElencoTipologieFragment fragment;

  @Override
  public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
    // Progress is hidden only when the host is a BaseAuthActivity, which also skips a detached
    // fragment whose getActivity() returns null.
    if (this.fragment.getActivity() instanceof BaseAuthActivity) {
      this.fragment.activity.hideProgress();
    }
    RiabilitazioneAmputatiHomeActivity homeActivity = this.fragment.activity;
    ProblemErrorConsumer errorConsumer = new ProblemErrorConsumer(homeActivity);
    Object parsed = null;
    try {
      JSONObject object;
      // Read the body on success, the error body otherwise
      if (Objects.nonNull(response.body())) {
        // A response body can be read only once, so it is read a single time into a JSONObject and
        // re-serialized below for Jackson.
        object = new JSONObject(response.body().string());
      } else {
        object = new JSONObject(response.errorBody().string());
      }
      com.fasterxml.jackson.databind.ObjectMapper mapper = new com.fasterxml.jackson.databind.ObjectMapper(null, null, null);
      // Only a successful status is mapped onto CategoryResponse; any other status goes to the
      // error consumer and leaves parsed null.
      if (response.isSuccessful()) {
        parsed = mapper.readValue(object.toString(), CategoryResponse.class);
      } else {
        errorConsumer.accept(object);
      }
    } catch (JSONException exception) {
      // Parse and read errors are only logged; parsed stays null, so the carousel is left
      // unchanged.
      Log.e("Error: ", exception.getMessage(), exception);
    } catch (IOException exception) {
      Log.e("Error: ", exception.getMessage(), exception);
    }
    CategoryResponse categoryResponse = (CategoryResponse) parsed;
    if (Objects.nonNull(categoryResponse)) {
      // A fresh list replaces the old one before CarouselAdder, given this callback, fills it from
      // each category typology, so entries from an earlier response are not kept.
      this.fragment.carouselList = new ArrayList<>();
      categoryResponse.getCategoryTypologyList().stream().forEach(new CarouselAdder(this));
      ElencoTipologieFragment elencoFragment = this.fragment;
      elencoFragment.carouselAdapter.setListAsset(elencoFragment.carouselList);
      this.fragment.carouselAdapter.notifyDataSetChanged();
      ElencoTipologieFragment scrolledFragment = this.fragment;
      int scrollPosition = scrolledFragment.scrollY;
      // A saved offset of 0 skips the scroll; any other value scrolls the view vertically back to
      // it after the data refresh.
      if (scrollPosition != 0) {
        scrolledFragment.nestedScrollView.scrollTo(0, scrollPosition);
      }
    }
  }

  @Override
  public void onFailure(Call<ResponseBody> call, Throwable throwable) {
    // Uses the same host check as onResponse, and shows the network error before hiding progress.
    if (fragment.getActivity() instanceof BaseAuthActivity) {
      fragment.activity.showNetworkError();
      fragment.activity.hideProgress();
    }
    throwable.getMessage();
  }

  public ElencoTipologieCallback(ElencoTipologieFragment fragment) {
    this.fragment = fragment;
  }
}
