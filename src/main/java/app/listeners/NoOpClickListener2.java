/*
 * Stateless click listener that ignores clicks; its single shared instance can be reused.
 */
package app.listeners;

import android.view.View;

public final class NoOpClickListener2 implements View.OnClickListener {
    public static final NoOpClickListener2 instance = new NoOpClickListener2();

    @Override
    public void onClick(View v) {
        // Do nothing
    }
}
