/*
 * Mutable holder for one TrackedAction reference, which starts null until assigned.
 */
package app.tracking.listener;

public class ActionHandle {
    public TrackedAction action;
}
