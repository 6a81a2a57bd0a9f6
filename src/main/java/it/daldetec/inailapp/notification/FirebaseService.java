/*
 * Turns a received push message into a system notification. f reads the title and text from the
 * part returned by l() and the "pratiche" flag from the map returned by i(); when the text is
 * non-empty it makes sure the notification channel exists on API 26 and later, picks the list
 * screen to open from the flag, wraps it in a PendingIntent and posts the notification. The
 * isPratiche field carries the flag from parsing to the choice of screen.
 */
package it.daldetec.inailapp.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;

import e.f.c.u.f0;

import app.network.api.CloudApiManager;

import it.daldetec.inailapp.ElencoMieRichiesteActivity;
import it.daldetec.inailapp.ElencoPraticheActivity;
import it.daldetec.inailapp.MainActivity;
import it.daldetec.inailapp.R;

import java.util.Objects;

public class FirebaseService extends FirebaseMessagingService {
    public boolean isPratiche;
    public String logTag = "FirebaseService";
    public NotificationManager notificationManager;
    public CloudApiManager sessionManager;

    @Override
    public void f(f0 remoteMessage) {
        remoteMessage.d.getString("from");
        // Message id, falling back to the legacy key
        String tipoNotifica = remoteMessage.d.getString("google.message_id");
        if (tipoNotifica==null) {
            tipoNotifica = remoteMessage.d.getString("message_id");
        }
        new StringBuilder().append("data: ").append(remoteMessage.i()).toString();
        f0.b_2 notification = remoteMessage.l();
        // Both texts start empty, so a message without a notification part posts nothing.
        String notificationTitle="";
        String notificationMsg="";
        if (notification != null) {
            String title = remoteMessage.l().a;
            String msg = remoteMessage.l().b;
            // A null message body becomes an empty string, which the emptiness check below treats
            // as nothing to show.
            notificationMsg = msg != null ? msg : "";
            notificationTitle = remoteMessage.l().a;
            // Boolean.parseBoolean is true only for "true" in any letter case; a missing key gives
            // null and so false, which routes the tap to ElencoMieRichiesteActivity.
            isPratiche=Boolean.parseBoolean((String) remoteMessage.i().get("pratiche"));

        }
        // A notification part without text leaves the text empty, so nothing is displayed.
        Objects.requireNonNull(notificationMsg);
        boolean emptyMessage=notificationMsg.isEmpty();
        if (!emptyMessage){
            // In Android Oreo (API 26) e superiori, è possibile mostrare la Notifica creando un NotificationChannel
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                /* Create or update. */
                NotificationChannel channel = new NotificationChannel("DaldetecNotifiche",
                        "ExampleApp notifiche richieste",
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription("Notifiche app Example");
                channel.setShowBadge(true);
                // Creating a channel whose id already exists keeps the user's settings for it and
                // only updates name and description, so this runs on every message.
                NotificationManager notificationManager = getSystemService(NotificationManager.class);
                notificationManager.createNotificationChannel(channel);
            }
            sessionManager = CloudApiManager.getInstance(this);
            Intent intent2 = new Intent(getApplicationContext(), MainActivity.class);
            intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Intent intent;
            if (isPratiche) {
                intent = new Intent(getApplicationContext(), ElencoPraticheActivity.class);
            } else {
                intent = new Intent(getApplicationContext(), ElencoMieRichiesteActivity.class);
            }

            // FLAG_ACTIVITY_CLEAR_TOP brings an existing copy of the target activity forward and
            // finishes those above it instead of stacking a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            PendingIntent pendingIntent;
            int sdkver=Build.VERSION.SDK_INT;
            // From API 31 a PendingIntent must state its mutability, hence FLAG_IMMUTABLE there;
            // older versions use FLAG_UPDATE_CURRENT, which with request code 0 replaces the
            // extras of an earlier matching PendingIntent.
            if (sdkver >= 31) {
                pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // This channel id must match "DaldetecNotifiche" created above. On API 26 and later, a
            // post to an unknown channel is not shown.
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getApplicationContext(), "DaldetecNotifiche");

            mBuilder.setContentTitle(notificationTitle);


            mBuilder.setContentText(notificationMsg);


            mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);

            mBuilder.setSmallIcon(R.drawable.ic_notification);
            mBuilder.setColor(getResources().getColor(R.color.colorPrimary));
            mBuilder.setSound(defaultSoundUri);
            // Auto-cancel removes the notification once the user taps it.
            mBuilder.setAutoCancel(true);
            mBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

            mBuilder.setContentIntent(pendingIntent);

            // The fixed id 1 makes each new notification replace the one shown before, so only the
            // latest message stays in the tray.
            notificationManager.notify(1, mBuilder.build());

        }

    }

}
