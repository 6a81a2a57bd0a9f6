/*
 * Builds the support tab. It wires the FAQ, answers and chat buttons, and when the session is
 * logged in it adds a pager of the user's requests and a queue-position text. setupView picks the
 * logged-in or guest layout and creates a fresh RequestPagerAdapter, and loadRequests fills that
 * adapter asynchronously through Retrofit. A spinner is shown on a BaseAuthActivity host while the
 * call runs. As an UploadListener, a confirmed upload reloads the requests and a cancelled one
 * reruns setupView on the current view.
 */
package it.daldetec.inailapp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.listeners.BaseAuthActivity;
import app.listeners.OpenChatClickListener;
import app.listeners.OpenElencoFaqClickListener;
import app.listeners.OpenDaldetecRispondeClickListener;
import app.listeners.OpenMelbelorDigitaleClickListener;
import app.listeners.PageMarginTransformer;
import app.listeners.RequestsOpenListener;
import app.requests.ui.RequestPagerAdapter;
import app.network.api.CloudApiManager;
import app.ui.upload.UploadListener;

import it.daldetec.inailapp.dto.Richiesta;
import it.daldetec.inailapp.dto.RichiesteResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SupportoFragment extends Fragment implements UploadListener {

    /**
     * Replaced on every setupView call; the request callback writes into whichever adapter is
     * current when the response arrives.
     */
    public RequestPagerAdapter adapter;
    public final static int NO_FLAG = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_supporto, container, false);

        // Runs before the button listeners are attached, so it cannot depend on them.
        setupView(v);

        View faq_button = v.findViewById(R.id.faq_button);
        faq_button.setOnClickListener(new OpenElencoFaqClickListener(this));

        View daldetec_risponde = v.findViewById(R.id.daldetec_rispnde);
        daldetec_risponde.setOnClickListener(new OpenDaldetecRispondeClickListener(this));

        View my_chat = v.findViewById(R.id.my_chat);
        my_chat.setOnClickListener(new OpenChatClickListener(this));

        return v;
    }

    public final void setupView(View v){

        CloudApiManager session = CloudApiManager.getInstance(getContext());
        if(session.isLoggedIn()){

            v.findViewById(R.id.my_chat).setVisibility(View.VISIBLE);
            ViewPager2 viewPager = v.findViewById(R.id.viewpager_mie_richieste);

            // Both pixel sizes are widened to double for PageMarginTransformer.
            double pageMarginPx = getResources().getDimensionPixelOffset(R.dimen.pageMargin);
            double offsetPx = getResources().getDimensionPixelOffset(R.dimen.offset);
            // Keeps three pages on each side laid out, so neighbouring cards exist for the
            // transformer to offset.
            viewPager.setOffscreenPageLimit(3);
            viewPager.setPageTransformer(new PageMarginTransformer(offsetPx, pageMarginPx));

            v.findViewById(R.id.melbelor_digitale).setVisibility(View.VISIBLE);
            v.findViewById(R.id.melbelor_digitale).setOnClickListener(new OpenMelbelorDigitaleClickListener(this));

            TextView melbelorText = v.findViewById(R.id.posto_coda_melbelor);
            String pendingValue = session.pendingValue;
            // The queue text is shown only for a non-null, non-empty value; otherwise it keeps its
            // layout visibility.
            if(pendingValue != null && !pendingValue.isEmpty()){
                melbelorText.setText(session.pendingValue);
                melbelorText.setVisibility(View.VISIBLE);
            }

            adapter = new RequestPagerAdapter(getActivity());

            // With a freshly built, empty adapter, the placeholder image and text are hidden and
            // the pager is shown.
            if(adapter.getItemCount()==0){
                v.findViewById(R.id.image_richieste).setVisibility(View.GONE);
                v.findViewById(R.id.text_richieste).setVisibility(View.GONE);
                v.findViewById(R.id.viewpager_mie_richieste).setVisibility(View.VISIBLE);
            }
            // Starts before setAdapter, which is harmless because the response only updates the
            // adapter object, later and on the callback.
            loadRequests();

            viewPager.setAdapter(adapter);
        }
        else {
            // For guests, both the queue entry point and the chat button are hidden.
            v.findViewById(R.id.melbelor_digitale).setVisibility(View.GONE);

            v.findViewById(R.id.my_chat).setVisibility(View.GONE);
            v.findViewById(R.id.my_chat).setVisibility(View.GONE);
        }
    }

    /**
     * The lock covers only building and enqueueing the call; the callbacks run later, outside it.
     */
    public synchronized void loadRequests(){

        CloudApiManager session = CloudApiManager.getInstance(getContext());
        Call<RichiesteResponse> call = null;

        String token = session.getBearerToken();
        if(token != null)
            call = session.apcitService.getUserRequests(token);


        // Without a bearer token nothing is sent, and the method returns before the spinner is
        // shown, so no spinner is left open.
        if(call == null)
            return;

        if(getActivity() instanceof BaseAuthActivity){
            ((BaseAuthActivity) getActivity()).showProgress();
        }

        call.enqueue(new SupportoAdapter() {
            @Override
            public void onResponse(Call<RichiesteResponse> call, Response<RichiesteResponse> response) {

                if(getActivity() instanceof BaseAuthActivity){
                    ((BaseAuthActivity) getActivity()).hideProgress();
                }

                // The view is null if it was destroyed while the request was in flight, so only
                // the spinner is handled then.
                if (getView() == null)
                    return;

                if (response.isSuccessful()) {
                    RichiesteResponse item = response.body();
                    // The success path assumes both the body and its list are non-null.
                    List<Richiesta> result = item.getRichieste();

                    if(!result.isEmpty()){
                        getView().findViewById(R.id.home_mie_richieste).setVisibility(View.VISIBLE);
                        // Here "this" is the anonymous SupportoAdapter, whose fragment field gives
                        // the listener the enclosing fragment.
                        getView().findViewById(R.id.btn_mie_richieste).setOnClickListener(new RequestsOpenListener(this));
                    }
                    else
                        getView().findViewById(R.id.home_mie_richieste).setVisibility(View.GONE);

                    // Only the first three requests are shown
                    ArrayList<Richiesta> last3 = new ArrayList<>();
                    // Copies the first three items in server order: five results give indices 0, 1
                    // and 2, and two results give both.
                    for(int i=0; i<result.size(); i++){
                        if(i<3)
                            last3.add(result.get(i));
                    }

                    // The whole list is replaced, so the full rebind from notifyDataSetChanged is
                    // needed.
                    adapter.requests = last3;
                    adapter.notifyDataSetChanged();
                }else {
                    int errorCode = response.raw().code();
                }
            }

            @Override
            public void onFailure(Call<RichiesteResponse> call, Throwable t) {
                String message = t.getMessage();

                // A failure only hides the spinner, and the view keeps whatever it showed before.
                if(getActivity() instanceof BaseAuthActivity){
                    ((BaseAuthActivity) getActivity()).hideProgress();
                }
            }
        });
    }

    /**
     * Carries a reference to the enclosing fragment so that code receiving the callback object can
     * reach it.
     */
    public abstract class SupportoAdapter implements Callback<RichiesteResponse> {
        public final SupportoFragment fragment = SupportoFragment.this;
    }

    @Override
    public void onConfirmed() {
        // A confirmed upload may have added a request, so the list is fetched again.
        loadRequests();
    }

    @Override
    public void onCancelled() {
        // Rebuilds the whole view state, including a new adapter and a fresh request load.
        setupView(getView());
    }
}
