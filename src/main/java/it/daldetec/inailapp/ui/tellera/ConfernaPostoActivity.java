/*
 * Booking confirmation screen that reads the reserved slot from the "timeReservation" extra.
 * Tapping calendario opens the system calendar editor prefilled with a one-hour event at that
 * slot. The string is split once in onCreate and the click lambda captures the array, so each tap
 * parses the same tokens again. Annulla gets a ConfernaPostoHomeClickListener built with the
 * launching intent.
 */
package it.daldetec.inailapp.ui.tellera;

import android.content.Intent;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import app.listeners.FullscreenActivity;
import app.tellera.listener.ConfernaPostoHomeClickListener;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

import it.daldetec.inailapp.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ConfernaPostoActivity extends FullscreenActivity {

    public TextView Annulla;
    public TextView calendario;
    public String reserveTime;
    public static Logger logger = Logger.getLogger(ConfernaPostoActivity.class.getName());

    @Override
    public int getLayoutId() {
        return R.layout.activity_conferma_posto;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null) {
            reserveTime = intent.getStringExtra("timeReservation");
        }
        // Splits on single spaces: the first token is taken as the date and the second as the
        // time. The extra must therefore be present and contain a space before addToCalendar reads
        // element 1 outside its try block.
        String[] prenotationTime = reserveTime.split(" ");

        Annulla = (TextView) findViewById(R.id.Annulla);
        calendario = (TextView) findViewById(R.id.calendario);

        // Imposta i listener sui pulsanti
        Annulla.setOnClickListener(new ConfernaPostoHomeClickListener(this, intent));
        calendario.setOnClickListener(v -> onCalendarClick(this, prenotationTime, v));
    }

    public static void onCalendarClick(ConfernaPostoActivity activity, String[] prenotationTime, View view) {
        b_2.c_2 event = b_2.c_2.Clicked;
        a_2.e(view);
        try {
            activity.addToCalendar(prenotationTime);
        } finally {
            b_2.f(event);
        }
    }

    private void addToCalendar(String[] prenotationTime) {
        Calendar beginTime = Calendar.getInstance();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        // Slashes become dashes and ":00Z" is appended, so a value shaped "yyyy/MM/dd HH:mm"
        // becomes "yyyy-MM-ddTHH:mm:00Z". The quoted 'Z' in the pattern is a literal, so the
        // result is read in the device's default time zone.
        String datetimeString = prenotationTime[0].replace("/", "-") + "T" + prenotationTime[1] + ":00Z";
        try {
            Date date = formatter.parse(datetimeString);
            beginTime.setTimeInMillis(System.currentTimeMillis());
            beginTime.setTime(date);
        } catch (Exception e) {
            logger.log(Level.SEVERE, "errror", e);
            Log.e("error", "errror", e);
        }
        Intent intent = new Intent(Intent.ACTION_EDIT);
        intent.setType("vnd.android.cursor.item/event");
        intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginTime.getTimeInMillis());
        intent.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, false);
        intent.putExtra(CalendarContract.Events.RRULE, "FREQ=DAILY;COUNT=1");
        // The end is the start plus 60 * 60 * 1000 = 3,600,000 ms, that is, one hour.
        intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, beginTime.getTimeInMillis() + 60 * 60 * 1000);
        intent.putExtra(CalendarContract.Events.TITLE, "TelleRa appuntamento");
        startActivity(intent);
    }
}
