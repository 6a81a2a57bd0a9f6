/*
 * Start and stop hooks for an action; nothing here enforces their order.
 */
package app.tracking.listener;

public interface ActionCallbacks {
    void onStart();

    void onStop();
}
