/*
 * Retrofit callback that turns the raw response of a typology request into screen state on a
 * DettaglioTipologiaFragment. On any response it first hides the progress indicator. It then
 * parses the body, or the error body, as JSON. Successful responses are mapped to a
 * TypologyResponse with Jackson, and other responses go to a ProblemErrorConsumer. A parsed
 * typology fills the fragment's title, filter counter, asset list and scroll position. On a
 * network failure, onFailure shows the activity's network error.
 */
package app.rehab.nav;

import android.util.Log;
import android.view.View;

import app.listeners.BaseAuthActivity;

import com.fasterxml.jackson.databind.ObjectMapper;

import it.daldetec.inailapp.R;
import it.daldetec.inailapp.ui.riabilitazioneamputati.DettaglioTipologiaFragment;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.response.TypologyResponse;

import java.io.IOException;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads a typology's details into the fragment; non-successful responses go to the error consumer.
 */
public class DettaglioTipologiaCallback implements Callback<ResponseBody> {


   /**
    * Every UI update goes through this fragment and its homeActivity, so the fragment's views must
    * still exist when the callback runs.
    */
   public final DettaglioTipologiaFragment fragment;
   
   public DettaglioTipologiaCallback(final DettaglioTipologiaFragment fragment) {
      this.fragment = fragment;
   }


   @Override
   public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
      
      // getActivity returns null once the fragment is detached, and null is never an instance of
      // BaseAuthActivity, so this check skips the hide call in that case.
      if (this.fragment.getActivity() instanceof BaseAuthActivity) {              
           fragment.homeActivity.hideProgress();
      }
      
      // Created for every response but used only on the unsuccessful path.
      ProblemErrorConsumer problemErrorConsumer = new ProblemErrorConsumer(this.fragment.homeActivity);

      TypologyResponse body = null;
      
      try {
         // The success body is read when present, otherwise the error body. Either must hold a
         // JSON object, or JSONException is thrown and logged below.
         JSONObject obj = Objects.nonNull(response.body()) ? 
             new JSONObject(response.body().string()) : 
                new JSONObject(response.errorBody().string());
         ObjectMapper mapper = new ObjectMapper(null,null,null);
         // Only a successful status yields a typology. Error payloads go to the consumer, and body
         // stays null.
         if (response.isSuccessful()) {
            body = mapper.readValue(obj.toString(), TypologyResponse.class);
         }
         else {
            problemErrorConsumer.accept(obj);
         }
      } catch (JSONException | IOException e) {            
         Log.e("Error: ", e.getMessage(), e);
      }

      // Every screen update below runs only when mapping succeeded.
      if (Objects.nonNull(body)) {
      
         fragment.typology = body;
         
           
           fragment.homeActivity.setColoredTitle(body.getName());
           
           // This count drives both the label text and the filter dot.
           int filtriInseriti = body.getTotalValuesSelectedAsFilterCount();

           fragment.filtriInseriti.setText(String.format(fragment.getString(R.string.filtri_applicati), filtriInseriti));
           
           // The dot icon is set only when at least one filter is applied. With zero filters the
           // button's drawables are left as they are.
           if (filtriInseriti > 0) {
                fragment.btnFiltri.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_filtri, 0, R.drawable.filter_dot, 0);
           }
           
           fragment.assets = body.getAssetList();
           
           fragment.assetAdapter.setListAsset(fragment.assets);
           fragment.assetAdapter.notifyDataSetChanged();
           
           
           // Shows the empty-state view when the asset list is null or has no items.
           if (com.google.android.gms.common.util.CollectionUtils.isEmpty(fragment.assets)) {
              fragment.filterAssetEmpty.setVisibility(View.VISIBLE);
           }
           
           // A saved position of 0 means no scroll is needed, so scrollTo runs only for a nonzero
           // offset.
           if (fragment.scrollPosition != 0) {
              fragment.nestedScrollView.scrollTo(0, fragment.scrollPosition);
           }
      }

   }


   @Override
   public void onFailure(Call<ResponseBody> call, Throwable t) {
      // Like onResponse, this does nothing to the UI once the fragment is detached.
      if (fragment.getActivity() instanceof BaseAuthActivity) {              
          fragment.homeActivity.showNetworkError();
          fragment.homeActivity.hideProgress();
     }
      
      t.getMessage();
   }

}
