/*
 * Declares an empty interface with no methods to implement.
 */
package app.appointments.callback;

public interface MelbelorCallback {
}
