/*
 * Runs a five-step request wizard inside one host view, and then submits the data it collected.
 * onCreateView builds the step list, choosing step 0 by login state, and shows the first step.
 * avanti validates the shown step, merges its claims into formData and shows the next step;
 * indietro moves back, or leaves the screen from step 0. The last step receives this fragment as
 * parentFragment. sendRequest posts formData, uploadAttachments sends each file listed in stepData
 * against the returned sys_id, and openSummary then opens the summary activity.
 */
package it.daldetec.inailapp.ui.inailrisponde;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.listeners.BaseAuthActivity;
import app.network.api.CloudApiManager;
import app.network.api.ValidationPatternsCallback;
import app.chat.model.ChatButtonAction;
import app.error.dialog.Labeled;
import app.error.dialog.OpenRequestScreenClickListener;
import app.error.dialog.RefreshRequestClickListener;
import app.error.dialog.RequestStepListener;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import it.daldetec.inailapp.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.PageTracker;

public class DaldetecRispondeFragment extends Fragment {
    /**
     * Zero-based index into steps of the step on screen, from 0 to 4; in this class only avanti
     * and indietro change it.
     */
    public int stepIndex = 0;
    /**
     * Its LinearLayout weight grows by 0.20 on each step forward and shrinks by 0.20 on each step
     * back.
     */
    public LinearLayout progressBar;

    /**
     * Turns a zero-based index into the header text: 2 gives the prefix string followed by " 3/5".
     * The fixed total of 5 matches the five entries added to steps.
     */
    public final String stepLabel(int idx) {
        return String.format("%s %s/5", getString(R.string.step_prefix), idx + 1);
    }

    /**
     * Step fragments in display order, filled in onCreateView: a step 0 variant, then steps 1 to
     * 4.
     */
    public List<Fragment> steps = new ArrayList<>();
    /**
     * Claims from the steps left through avanti's first branch, merged with putAll, so a key sent
     * again replaces the earlier value; sendRequest serialises this map.
     */
    public HashMap formData = new HashMap();
    /**
     * Claims of the step shown when moving to the final step; uploadAttachments reads its "files"
     * entry.
     */
    public HashMap stepData = new HashMap();

    /**
     * Paths whose upload callback has run, successful or not; its size tells when the last
     * callback has arrived.
     */
    public List<String> uploadedFiles = new ArrayList<>();
    public List<String> failedFiles = new ArrayList<>();

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // The three values come as Serializable extras on the host activity's intent and are
        // passed to step 1; a missing extra gives null.
        Intent intent = requireActivity().getIntent();
        ChatButtonAction categoria = (ChatButtonAction) intent.getSerializableExtra("categoria");
        ChatButtonAction sottoCategoria = (ChatButtonAction) intent.getSerializableExtra("sottoCategoria");
        ChatButtonAction oggetto = (ChatButtonAction) intent.getSerializableExtra("oggetto");

        PageTracker.trackEvent("Caricamento pagina", "pagina", this.getClass().getName());

        CloudApiManager cloudApiManager = CloudApiManager.getInstance(this.getContext());
        // The patterns request starts before any step is shown; step 0 validation reads
        // phonePattern and emailPattern from CloudApiManager.getInstance.
        cloudApiManager.apcitService.getRegex().enqueue(new ValidationPatternsCallback(cloudApiManager));

        View view = inflater.inflate(R.layout.fragment_inailrisponde, container, false);
        progressBar = view.findViewById(R.id.barra_avanzamento);

        // Step 0 is picked once, here, so a login change while the wizard is open does not swap
        // it.
        if (cloudApiManager.isLoggedIn()) {
            steps.add(new DaldetecRispondeStep0LoggatoFragment());
        } else {
            steps.add(new DaldetecRispondeStep0NonLoggatoFragment());
        }

        steps.add((new DaldetecRispondeStep1Fragment(categoria,sottoCategoria,oggetto)));
        steps.add(new DaldetecRispondeStep2Fragment());
        steps.add(new DaldetecRispondeStep3Fragment());
        steps.add(new DaldetecRispondeStep4Fragment());

        PageTracker.trackEvent("Caricamento step", "step", ((Labeled)steps.get(stepIndex)).getLabel());
        FragmentManager fragmentManager = getParentFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment_wizard_container, steps.get(stepIndex));
        fragmentTransaction.commit();

        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Moves forward one step. Indices 0 to 2 take the first branch: the shown step must pass
     * validate, its claims go into formData, and the next step is shown and attached. Index 3
     * takes the second branch to the final step, which does not call validate. At index 4 neither
     * branch matches, so a tap does nothing.
     */
    @OnClick(R.id.btn_avanti)
    public void avanti() {
        if (stepIndex < steps.size() - 2) {

            // The shown step is taken from the container, not from steps; if it is not a
            // RequestStepListener the wizard stays where it is.
            Fragment currentFragment = getParentFragmentManager().findFragmentById(R.id.fragment_wizard_container);
            if (currentFragment instanceof RequestStepListener) {
                RequestStepListener listener = (RequestStepListener) currentFragment;
                if (listener.validate()) {
                    stepIndex += 1;
                    ((TextView) getView().findViewById(R.id.currentStep)).setText(String.format(stepLabel(stepIndex)));
                    getView().findViewById(R.id.currentStep).setContentDescription(stepLabel(stepIndex));
                    // Claims are read only after validate succeeds; revisiting a step and moving
                    // on again overwrites the same keys.
                    formData.putAll(listener.getClaims());

                    PageTracker.trackEvent("Caricamento step", "step", ((Labeled)steps.get(stepIndex)).getLabel());
                    FragmentManager fragmentManager = getParentFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.fragment_wizard_container, steps.get(stepIndex));
                    fragmentTransaction.commit();

                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) progressBar.getLayoutParams();
                    // Example: going from step 0 to step 3 adds 0.60 to the starting weight.
                    params.weight = params.weight+0.20f;
                    progressBar.setLayoutParams(params);
                    ((RequestStepListener)steps.get(stepIndex)).attachFragment(this);
                    scrollToTop();
                }
            }
        } else if (stepIndex == steps.size() - 2) {
            stepIndex += 1;

            ((TextView) getView().findViewById(R.id.currentStep)).setText(stepLabel(stepIndex));
            getView().findViewById(R.id.currentStep).setContentDescription(stepLabel(stepIndex));

            getView().findViewById(R.id.scrollabile).setVisibility(View.GONE);
            getView().findViewById(R.id.fragment_wizard_container_full).setVisibility(View.VISIBLE);

            Fragment currentFragment = getParentFragmentManager().findFragmentById(R.id.fragment_wizard_container);
            if (currentFragment instanceof RequestStepListener) {
                RequestStepListener listener = (RequestStepListener) currentFragment;
                // A new map replaces stepData, so reaching the final step again after going back
                // keeps only the latest claims of the step before it.
                stepData = new HashMap();
                stepData.putAll(listener.getClaims());
            }

            PageTracker.trackEvent("Caricamento step", "step", ((Labeled)steps.get(stepIndex)).getLabel());
            FragmentManager fragmentManager = getParentFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // The last step goes into the full-size container, not into the scrollable one that
            // the other steps use.
            fragmentTransaction.replace(R.id.fragment_wizard_container_full, steps.get(stepIndex));
            fragmentTransaction.commit();
            ((DaldetecRispondeStep4Fragment)steps.get(stepIndex)).parentFragment = this;

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) progressBar.getLayoutParams();
            params.weight = params.weight+0.20f;
            progressBar.setLayoutParams(params);
            scrollToTop();
        }
    }

    /**
     * Moves back one step without reading claims or removing keys from formData, and shows the
     * scrollable container again in case the final step was on screen. At step 0 the tap goes to
     * the activity's back handling instead.
     */
    @OnClick(R.id.btn_indietro)
    public void indietro() {
        if (stepIndex > 0) {
            stepIndex -= 1;
            ((TextView) getView().findViewById(R.id.currentStep)).setText(stepLabel(stepIndex));
            getView().findViewById(R.id.currentStep).setContentDescription(stepLabel(stepIndex));

            getView().findViewById(R.id.scrollabile).setVisibility(View.VISIBLE);
            getView().findViewById(R.id.fragment_wizard_container_full).setVisibility(View.GONE);

            PageTracker.trackEvent("Caricamento step", "step", ((Labeled)steps.get(stepIndex)).getLabel());
            FragmentManager fragmentManager = getParentFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.fragment_wizard_container, steps.get(stepIndex));
            fragmentTransaction.commit();

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) progressBar.getLayoutParams();
            params.weight = params.weight-0.20f;
            progressBar.setLayoutParams(params);
            scrollToTop();

        } else {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Removes the menu items present at this point, so the wizard shows none of them.
        menu.clear();

    }

    /**
     * Posts formData as JSON, through the authenticated endpoint with the bearer token when logged
     * in. Progress is shown only for a BaseAuthActivity host and is hidden in both callbacks. A
     * non-successful response opens an error dialog whose button gets RefreshRequestClickListener
     * and whose close control gets OpenRequestScreenClickListener.
     */
    public void sendRequest() {
        CloudApiManager cloudApiManager = CloudApiManager.getInstance(this.getContext());

        JSONObject json = new JSONObject(formData);
        json.toString();
        Call<JSONObject> call;
        if (cloudApiManager.isLoggedIn()) {
            call = cloudApiManager.apcitService.sendReportWithAuth(cloudApiManager.getBearerToken(), json);
        } else {
            call = cloudApiManager.apcitService.sendReport(json);
        }
        if (getActivity() instanceof BaseAuthActivity) ((BaseAuthActivity) getActivity()).showProgress();
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, retrofit2.Response<JSONObject> response) {
                if (getActivity() instanceof BaseAuthActivity) ((BaseAuthActivity) getActivity()).hideProgress();
                if (!response.isSuccessful()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomAlertDialog);
                    View dialogLayout = getLayoutInflater().inflate(R.layout.alertdialog, null);
                    dialogLayout.setBackgroundResource(android.R.color.transparent);
                    builder.setView(dialogLayout);

                    TextView title = (TextView) dialogLayout.findViewById(R.id.dialog_title);
                    title.setText(R.string.error_title);
                    TextView text = (TextView) dialogLayout.findViewById(R.id.dialog_message);
                    text.setText(R.string.error_text);
                    TextView button = (TextView) dialogLayout.findViewById(R.id.dialog_single_ok);
                    button.setText(getString(R.string.error_button));

                    // Not cancellable, so back presses and taps outside do not dismiss it.
                    builder.setCancelable(false);
                    AlertDialog alertDialog = builder.show();

                    button.setOnClickListener(new RefreshRequestClickListener(DaldetecRispondeFragment.this, alertDialog));
                    TextView close = (TextView) dialogLayout.findViewById(R.id.close_alert);
                    close.setOnClickListener(new OpenRequestScreenClickListener(DaldetecRispondeFragment.this, alertDialog));
                    return;
                }

                // Only HTTP 200 goes on; another success code, such as 201, ends here with
                // progress hidden and no summary.
                if (response.isSuccessful() && response.raw().code() == 200) {
                    try {
                        JSONObject postResponse = response.body();
                        postResponse.toString();
                        // Expects a body of the form {"result":[{"sys_id":...}]}; a missing key
                        // throws JSONException, which is caught, so no upload or summary follows.
                        String sys_id = postResponse.getJSONArray("result").getJSONObject(0).getString("sys_id");
                        uploadAttachments(sys_id);
                    } catch (JSONException e) {
                    }
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
              if (getActivity() instanceof BaseAuthActivity) {
                  ((BaseAuthActivity) getActivity()).hideProgress();
                  ((BaseAuthActivity) getActivity()).showNetworkError();
              }

            }
        });
    }

    /**
     * Resets both result lists, then uploads each path in stepData's "files" against the created
     * request. With no list, or an empty one, it opens the summary at once. Otherwise one call is
     * enqueued per file, and whichever callback brings uploadedFiles to the file count opens the
     * summary. Example: three files with one failure give three uploaded entries, one failed entry
     * and a single openSummary call.
     */
    public void uploadAttachments(String request_id) {
        CloudApiManager cloudApiManager = CloudApiManager.getInstance(this.getContext());
        List<String> files = (List<String>) stepData.get("files");
        uploadedFiles = new ArrayList<>();
        failedFiles = new ArrayList<>();

        if (files == null || files.isEmpty()) {
            openSummary();
            return;
        }

        if (getActivity() instanceof BaseAuthActivity) ((BaseAuthActivity) getActivity()).showProgress();
        for (String filePath : files) {

            Uri fileUri = Uri.parse(filePath);
            File f = new File(fileUri.getPath());

            Call<JSONObject> call;

            call = (Call<JSONObject>) cloudApiManager.uploadFile(f, request_id);

            call.enqueue(new Callback<JSONObject>() {
                @Override
                public void onResponse(Call<JSONObject> call, retrofit2.Response<JSONObject> response) {
                    if (response.isSuccessful()) {
                        JSONObject fileResponse = response.body();
                        fileResponse.toString();
                    } else {

                        try {
                            response.errorBody().string();
                        } catch (Exception ignored) {
                        }
                        failedFiles.add(filePath);
                    }

                    // Counted for both outcomes, so a failed response still lets the last callback
                    // reach the summary.
                    uploadedFiles.add(filePath);
                    if (uploadedFiles.size() == files.size()) {
                        openSummary();
                    }
                }

                @Override
                public void onFailure(Call<JSONObject> call, Throwable t) {
                    uploadedFiles.add(filePath);
                    failedFiles.add(filePath);
                    if (uploadedFiles.size() == files.size()) {
                        openSummary();
                    }
                }
            });

        }
    }

    /**
     * Leaves the wizard through the activity's back handling, hides progress, then starts the
     * summary from the same host activity.
     */
    public void openSummary() {
        getActivity().onBackPressed();
        if (getActivity() instanceof BaseAuthActivity) ((BaseAuthActivity) getActivity()).hideProgress();
        Intent intent = new Intent(getActivity(), DaldetecRispondeRiepilogoActivity.class);
        getActivity().startActivity(intent);
    }

    /**
     * Delays the scroll until the next layout pass, after the replaced step has been measured; the
     * listener removes itself first, so it fires once per call.
     */
    public void scrollToTop() {
        final ScrollView scrollView = getView().findViewById(R.id.scrollabile);
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                scrollView.fullScroll(ScrollView.FOCUS_UP);
            }
        });
    }
}
