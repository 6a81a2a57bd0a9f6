/*
 * Predicate that accepts an Appointment whose status equals "Annullata" or "Annullato", ignoring
 * case. A null status gives false, and any other object type throws ClassCastException.
 */
package home.shortcuts;

import app.appointments.model.Appointment;

import java.util.function.Predicate;

public final class CancelledPracticeFilter implements Predicate {
    public static final CancelledPracticeFilter INSTANCE = new CancelledPracticeFilter();

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        Appointment appointment = (Appointment) obj;
        return "Annullata".equalsIgnoreCase(appointment.status) || "Annullato".equalsIgnoreCase(appointment.status);
    }
}
