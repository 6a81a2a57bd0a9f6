/*
 * Two no-argument callbacks, one for confirmation and one for cancellation.
 */
package app.ui.upload;

public interface UploadListener {
    void onConfirmed();
    void onCancelled();

}
