/*
 * Plain holder for an action's identity and callback set; both public fields start null until
 * assigned.
 */
package app.tracking.action;

public class ActionPoints {

    public ActionIdentity identity;
    public ActionCallbackSet actionCallbacks;
}
