// Stand-in for the progress HUD library (not served): a small dialog with a spinner and a label, under the name the app calls.
package e.h.a;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class e_2 {

    /** The dialog; q is its label, n the view that shows it. */
    public ProgressDialog a;
    /** Dim amount behind the dialog. */
    public float b_4 = 0f;
    /** The context the HUD was built with. */
    public Context e_4;
    /** Animation speed (kept, not animated). */
    public int f = 1;
    /** Set when the HUD is finished. */
    public boolean g;

    public e_2(Context context) {
        e_4 = context;
        a = new ProgressDialog(context);
    }

    /** Chooses the style; only the spinning style exists here. */
    public e_2 a(int style) {
        return this;
    }

    /** Shows the HUD unless it is already showing. */
    public e_2 b() {
        if (!a.isShowing()) {
            g = false;
            a.show();
            Window window = a.getWindow();
            if (window != null) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.setDimAmount(b_4);
            }
        }
        return this;
    }

    public static class ProgressDialog extends Dialog {
        public String q;
        public TextView n;

        ProgressDialog(Context context) {
            super(context);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            LinearLayout box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            box.setPadding(48, 48, 48, 48);
            box.setBackgroundColor(Color.parseColor("#CC333333"));
            box.addView(new ProgressBar(context));
            n = new TextView(context);
            n.setTextColor(Color.WHITE);
            n.setVisibility(View.GONE);
            box.addView(n);
            setContentView(box);
            if (getWindow() != null) {
                getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }
}
