/*
 * Walks the user through five onboarding screens held in one layout and shows exactly one step
 * view at a time. Each show method sets the visibility of all five steps and of the back button,
 * sets the forward label, and replaces the click listeners it wires, so those point to the
 * neighbours of the step on screen. The inline handlers call a_2.e with the clicked view, change
 * step, then call b_2.f with the Clicked value, and they call b_2.f even when the step change
 * throws. From step 4 on, some clicks go to separate listener classes.
 */
package it.daldetec.inailapp;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

import app.listeners.FullscreenActivity;
import app.listeners.OnBoardingContinueListener;
import app.listeners.OnBoardingNextListener;
import app.listeners.OnBoardingSkipListener;

/**
 * The view fields are filled by OnBoardingActivity_ViewBinding. onInit uses them at once, so they
 * must be bound before it runs.
 */
public class OnBoardingActivity extends FullscreenActivity {
    public static final int INITIAL_STEP = 0;
    @BindView(R.id.btn_avanti)
    public TextView btnAvanti;
    @BindView(R.id.btn_indietro)
    public TextView btnIndietro;

    @BindView(R.id.step1)
    public View step1;

    @BindView(R.id.step2)
    public View step2;

    @BindView(R.id.step3)
    public View step3;

    @BindView(R.id.step4)
    public View step4;

    @BindView(R.id.step5)
    public View step5;


    @Override
    public int getLayoutId() {
        return R.layout.activity_on_boarding;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        showFirstStep();
    }

    public void showFirstStep() {
        // INVISIBLE rather than GONE keeps the back button's space, so the forward button does not
        // move on step 1. The old back listener stays attached, but an invisible view receives no
        // taps.
        btnIndietro.setVisibility(View.INVISIBLE);
        step1.setVisibility(View.VISIBLE);
        step2.setVisibility(View.GONE);
        step3.setVisibility(View.GONE);
        step4.setVisibility(View.GONE);
        step5.setVisibility(View.GONE);

        // Step 1's forward button leads to step 2. The label is not set here, so it keeps whatever
        // the previous step set.
        btnAvanti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                b_2.c_2 clickEvent = b_2.c_2.Clicked;
                a_2.e(view);
                try {
                    showSecondStep();
                    b_2.f(clickEvent);
                } catch (Throwable t) {
                    // Calling b_2.f in both paths keeps it paired with a_2.e, and the rethrow
                    // passes the original error on unchanged.
                    b_2.f(clickEvent);
                    throw t;
                }
            }
        });

    }


    /**
     * Replacing both listeners here is what makes step 2 the current state: back leads to step 1
     * and forward to step 3.
     */
    public void showSecondStep() {

        btnIndietro.setVisibility(View.VISIBLE);
        btnIndietro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                b_2.c_2 clickEvent = b_2.c_2.Clicked;
                a_2.e(view);
                try {
                    showFirstStep();
                    b_2.f(clickEvent);
                } catch (Throwable t) {
                    b_2.f(clickEvent);
                    throw t;
                }
            }
        });

        btnAvanti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                b_2.c_2 clickEvent = b_2.c_2.Clicked;
                a_2.e(view);
                try {
                    showThirdStep();
                    b_2.f(clickEvent);
                } catch (Throwable t) {
                    b_2.f(clickEvent);
                    throw t;
                }
            }
        });

        step1.setVisibility(View.GONE);
        step2.setVisibility(View.VISIBLE);
        step3.setVisibility(View.GONE);
        step4.setVisibility(View.GONE);
        step5.setVisibility(View.GONE);
        // Resets the label because steps 4 and 5 change it to onboardint_fine.
        btnAvanti.setText(R.string.onboardint_avanti);
    }

    public void showThirdStep() {

        // The same pattern one step further on: back leads to step 2 and forward to step 4.
        btnIndietro.setVisibility(View.VISIBLE);
        btnIndietro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                b_2.c_2 clickEvent = b_2.c_2.Clicked;
                a_2.e(view);
                try {
                    showSecondStep();
                    b_2.f(clickEvent);
                } catch (Throwable t) {
                    b_2.f(clickEvent);
                    throw t;
                }
            }
        });

        btnAvanti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                b_2.c_2 clickEvent = b_2.c_2.Clicked;
                a_2.e(view);
                try {
                    showFourthStep();
                    b_2.f(clickEvent);
                } catch (Throwable t) {
                    b_2.f(clickEvent);
                    throw t;
                }
            }
        });

        step1.setVisibility(View.GONE);
        step2.setVisibility(View.GONE);
        step3.setVisibility(View.VISIBLE);
        step4.setVisibility(View.GONE);
        step5.setVisibility(View.GONE);
        btnAvanti.setText(R.string.onboardint_avanti);
    }


    public void showFourthStep() {

        // Step 4 already shows onboardint_fine. Its back button gets OnBoardingNextListener and
        // its forward button calls onNextClicked.
        btnIndietro.setVisibility(View.VISIBLE);
        step1.setVisibility(View.GONE);
        step2.setVisibility(View.GONE);
        step3.setVisibility(View.GONE);
        step4.setVisibility(View.VISIBLE);
        step5.setVisibility(View.GONE);
        btnAvanti.setText(R.string.onboardint_fine);

        btnIndietro.setOnClickListener(new OnBoardingNextListener(this));
        btnAvanti.setOnClickListener(v -> onNextClicked(OnBoardingActivity.this, v));

    }

    // Click handler of the forward button on the fourth step
    public static void onNextClicked(OnBoardingActivity activity, View view) {
        // Static, so the lambda only passes the activity and the view. It wraps showFinalStep in
        // the same a_2.e and b_2.f pairing as the inline handlers.
        b_2.c_2 clickEvent = b_2.c_2.Clicked;
        a_2.e(view);
        try {
            activity.showFinalStep();
            b_2.f(clickEvent);
        } catch (Throwable t) {
            b_2.f(clickEvent);
            throw t;
        }
    }

    private void showFinalStep() {


        // Private and reached only through onNextClicked. Neither button changes step here; the
        // two listener classes decide what follows step 5.
        btnIndietro.setVisibility(View.VISIBLE);
        step1.setVisibility(View.GONE);
        step2.setVisibility(View.GONE);
        step3.setVisibility(View.GONE);
        step4.setVisibility(View.GONE);
        step5.setVisibility(View.VISIBLE);
        btnAvanti.setText(R.string.onboardint_fine);

        btnIndietro.setOnClickListener(new OnBoardingSkipListener(this));
        btnAvanti.setOnClickListener(new OnBoardingContinueListener(this));

    }
}
