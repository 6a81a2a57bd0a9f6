// Push stand-in for the play-services availability check: the push stand-in is always available, so it answers
// success (0); the error dialog is a plain message.
package e.f.a.c.e;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public class e_2 {
    public static final e_2 d = new e_2();

    /** Availability: 0 is success. */
    public int b(Context context, int minimumVersion) {
        return 0;
    }

    public boolean e(int errorCode) {
        return errorCode != 0;
    }

    public Dialog c(Activity activity, int errorCode, int requestCode) {
        return new AlertDialog.Builder(activity).setMessage("Servizi di notifica non disponibili (" + errorCode + ")").create();
    }
}
