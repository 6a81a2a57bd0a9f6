/*
 * Starts an Intent with a request code so its result can be matched.
 */
package app.ui.upload;

import android.content.Intent;

public interface ActivityLauncher {
    void startIntent(Intent intent, int requestCode);
}
