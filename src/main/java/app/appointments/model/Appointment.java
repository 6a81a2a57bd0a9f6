package app.appointments.model;

/**
 * One row of the appointment list, built from a RequestDto.
 */
public class Appointment {

    public String idRichiesta;
    public String status;
    public String service;
    public String date;
    public String dataInizio;
    public String location;
    public String cap;

    /**
     * date is also kept as dataInizio, the name the detail screen reads it under.
     */
    public Appointment(String idRichiesta, String status, String service, String date, String location, String cap) {
        this.idRichiesta = idRichiesta;
        this.status = status;
        this.service = service;
        this.date = date;
        this.dataInizio = date;
        this.location = location;
        this.cap = cap;
    }
}
