/*
 * Fullscreen entry screen with two buttons: inizia starts PrimoAccessoActivity and then calls
 * finishSuper, and indietro calls the inherited logout. Both click handlers first pass the view to
 * a_2.e and call b_2.f with the Clicked type in a finally block, so b_2.f runs even when the body
 * throws.
 */
package it.daldetec.inailapp.ui.flussoprimoaccesso.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.listeners.FullscreenActivity;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

import it.daldetec.inailapp.R;

public class PrimoAccessoFlussoActivity extends FullscreenActivity {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public int getLayoutId() {
        // The layout must contain views with ids inizia and indietro. If one is missing,
        // findViewById returns null and setOnClickListener throws.
        return R.layout.fragment_primo_accesso_flusso;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        findViewById(R.id.inizia).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                b_2.c_2 callbackType = b_2.c_2.Clicked;
                a_2.e(view);
                try {
                    Intent intent = new Intent(PrimoAccessoFlussoActivity.this, PrimoAccessoActivity.class);
                    startActivity(intent);
                    finishSuper();
                } finally {
                    b_2.f(callbackType);
                }
            }
        });

        findViewById(R.id.indietro).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                b_2.c_2 callbackType = b_2.c_2.Clicked;
                a_2.e(view);
                try {
                    // Only logout is called here, and this handler neither navigates nor finishes
                    // the activity.
                    logout();
                } finally {
                    b_2.f(callbackType);
                }
            }
        });
    }
}
