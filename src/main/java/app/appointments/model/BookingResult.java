package app.appointments.model;

/**
 * DTO to represent the parameters of a booking operation passed from the observer to the related
 * activity.
 */
public class BookingResult {

    public String sede;
    public String servizio;
    public String data;
    public String orario;
    public retrofit2.Call slot;
    public Throwable error;

    /**
     * Fields are stored as given, with no null checks. slot holds the timeSlot argument.
     */
    public BookingResult(String sede, String servizio, String data, String orario, retrofit2.Call timeSlot, Throwable error) {
        this.sede = sede;
        this.servizio = servizio;
        this.data = data;
        this.orario = orario;
        this.slot = timeSlot;
        this.error = error;
    }
}
