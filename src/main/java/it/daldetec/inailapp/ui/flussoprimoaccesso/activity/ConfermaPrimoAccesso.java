/*
 * Fullscreen screen whose inizia button starts OnBoardingActivity and then calls finishSuper on
 * itself. The click handler first passes the view to a_2.e and calls b_2.f with the Clicked type
 * in a finally block.
 */
package it.daldetec.inailapp.ui.flussoprimoaccesso.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.listeners.FullscreenActivity;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

import it.daldetec.inailapp.OnBoardingActivity;
import it.daldetec.inailapp.R;

public class ConfermaPrimoAccesso extends FullscreenActivity {

    @Override
    public int getLayoutId() {
        // The layout returned here must contain a view with id inizia, or the lookup in onCreate
        // returns null and setting the listener throws.
        return R.layout.activity_primo_accesso_conferma;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        findViewById(R.id.inizia).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                b_2.c_2 callbackType = b_2.c_2.Clicked;
                a_2.e(view);
                // The finally block makes b_2.f run even when startActivity or finishSuper throws.
                try {
                    Intent intent = new Intent(getApplicationContext(), OnBoardingActivity.class);
                    startActivity(intent);
                    finishSuper();
                } finally {
                    b_2.f(callbackType);
                }
            }
        });
    }
}
