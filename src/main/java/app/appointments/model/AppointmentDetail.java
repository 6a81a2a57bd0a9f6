/*
 * Plain holder of the texts and the remote flag that the appointment detail screen shows. The
 * constructor copies its nine arguments into the public fields in the same order, with no checks
 * or defaults.
 */
package app.appointments.model;

/**
 * Texts and flags shown on the appointment detail screen.
 */
public class AppointmentDetail {

    public String title;
    public String status;
    public String time;
    public String address;
    public String phone;
    public String name;
    public String note;
    public boolean remote;
    public String feedback;

    public AppointmentDetail(String title, String status, String time, String address, String phone, String name, String note, boolean remote, String feedback) {
        this.title = title;
        this.status = status;
        this.time = time;
        this.address = address;
        this.phone = phone;
        this.name = name;
        this.note = note;
        this.remote = remote;
        this.feedback = feedback;
    }
}
