/*
 * Turns incoming push data payloads into notifications or in-app events. Untitled payloads are
 * shown only when they carry an Intercom push type. A "Test" title posts a bare notification, and
 * any other title must pass a stored-id repeat check before ShowNotification runs.
 * ShowNotification either acts in-app while the app is in the foreground, or updates the counters
 * in AppCommon and preferences, broadcasts them through the LocalBroadcastManager set in onCreate,
 * and calls generateNotification. generateNotification prepares the "my_channel_01" channel and
 * posts a notification whose tap intent depends on the payload.
 */
package com.brimeria.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.brimeria.MainActivity;
import com.brimeria.R;
import com.brimeria.activity_tab.ActivityFragment;
import com.brimeria.onborading.Global_discover_signup;
import com.brimeria.pushnotifications.CommonUtilities;
import com.brimeria.pushnotifications.ForegroundCheckTask;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.SharedPreferencesData;

import io.intercom.android.sdk.push.IntercomPushClient;

import java.util.Objects;
import java.util.Random;
import java.util.concurrent.ExecutionException;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * COPA_RESULT is the action of the local broadcasts; the other four constants are extra keys
     * carried on them.
     */
    public static final String COPA_RESULT = "com.mintshow.noti";
    public static final String COPA_MESSAGE = "com.mintshow.SMG";
    public static final String COUNT_REQ = "com.mintshow.REQ";
    public static final String COUNT_YOU = "com.mintshow.YOU";
    public static final String COUNT_STREAKDAYS = "com.mintshow.STREAKDAYS";
    /**
     * Assigned in onCreate, which runs before any message is delivered, so ShowNotification can
     * use it without a null check.
     */
    LocalBroadcastManager broadcaster;
    public MyFirebaseMessagingService() {
    }

    private final IntercomPushClient intercomPushClient = new IntercomPushClient();

    /**
     * Dispatches on the data map only; the "title" entry decides which of the three paths below
     * runs.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.e("Notify", "---->" +remoteMessage.toString());
        Log.e("MyNotification", "---->" + remoteMessage.getData().toString());

        int  notifyID = remoteMessage.getData().size();
        String title = null;

        // A payload without "title" produces a notification only if it contains
        // "intercom_push_type"; otherwise it is dropped.
        if (remoteMessage.getData().get("title")== null){

            if (remoteMessage.getData().containsKey("intercom_push_type")) {
                Log.e("intercom_push_type", "---->" + remoteMessage.getData().get("intercom_push_type"));
                generateNotification(this,remoteMessage);
            }

        }  else {
            title = remoteMessage.getData().get("title");
            if (title.equalsIgnoreCase("Test")){
                // The "Test" title gets a notification with empty text that opens MainActivity
                // when tapped.
                NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getBaseContext(), "my_channel_01")
                        .setSmallIcon(R.drawable.notification_icon)
                        .setContentTitle(title)
                        .setContentText("");
                try {
                    // Alternating off and on durations in milliseconds: wait 1000, vibrate 1000,
                    // wait 1000, vibrate 1000, wait 1000.
                    mBuilder.setVibrate(new long[]{
                            1000, 1000, 1000, 1000, 1000
                    });
                    mBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
                    mBuilder.setAutoCancel(true);
                    mBuilder.setColor(getBaseContext().getResources().getColor(R.color.orange));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(getBaseContext(), MainActivity.class);
                mBuilder.setContentIntent(PendingIntent.getActivity(getBaseContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                NotificationManager notif = (NotificationManager) getBaseContext().getSystemService(Context.NOTIFICATION_SERVICE);
                if (notif != null) {
                    Notification notify = mBuilder.build();
                    // A random id keeps each notification from replacing an earlier one.
                    notif.notify((new Random()).nextInt(), notify);
                }
            }else {

                //-- check last notfication id --
                String savedLastNotificationId = SharedPreferencesData.getLastNotificationId(this);
                String currentId = remoteMessage.getData().get("notification_id");
                // A notification_id equal, ignoring case, to the last stored id is treated as a
                // repeat and ignored; a new id is stored before display, so a second delivery of
                // it is skipped.
                if (!savedLastNotificationId.equalsIgnoreCase(currentId)) {
                    //-- new notification arrived
                    SharedPreferencesData.setLastNotificationId(this, currentId);
                    ShowNotification(remoteMessage);
                }
            }
        }

    }

    @Override
    public void onCreate() {
        super.onCreate();
        broadcaster = LocalBroadcastManager.getInstance(this);
    }

    /**
     * The three flag branches only act when the app is in the foreground; the last branch handles
     * ordinary activity pushes.
     */
    public void ShowNotification(RemoteMessage remoteMessage) {


        if (remoteMessage.getData().get("is_mint_streak") != null && Objects.requireNonNull(remoteMessage.getData().get("is_mint_streak")).equalsIgnoreCase("yes")) {

            try {
                // Blocks on get() until ForegroundCheckTask finishes. If the app is in the
                // background, or the wait is interrupted or fails, the method ends without posting
                // anything for this payload.
                if (new ForegroundCheckTask().execute(new Context[]{this}).get()) {
                    Intent intent = new Intent(COPA_RESULT);
                    intent.putExtra(COUNT_STREAKDAYS,remoteMessage.getData().get("count"));
                    broadcaster.sendBroadcast(intent);
                    return;
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }
        } else if (remoteMessage.getData().get("deactivate") != null && Objects.requireNonNull(remoteMessage.getData().get("deactivate")).equalsIgnoreCase("deactivate")) {

            try {
                // A "deactivate" payload in the foreground opens Global_discover_signup in a new
                // task with the count as "streak_count"; in the background nothing happens.
                if (new ForegroundCheckTask().execute(new Context[]{this}).get()) {
                    Intent intent = new Intent(this, Global_discover_signup.class);
                    intent.putExtra("streak_count", remoteMessage.getData().get("count"));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    return;
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }
        } else if (remoteMessage.getData().get("delete") != null && Objects.requireNonNull(remoteMessage.getData().get("delete")).equalsIgnoreCase("delete")) {
            try {
                // "delete" is handled exactly like "deactivate": the same screen and the same
                // extra, and only while in the foreground.
                if (new ForegroundCheckTask().execute(new Context[]{this}).get()) {
                    Intent intent = new Intent(this, Global_discover_signup.class);
                    intent.putExtra("streak_count", remoteMessage.getData().get("count"));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    return;
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }
        } else {
            String registration_id = remoteMessage.getData().get("registration_ids");
            SharedPreferences shared = this.getSharedPreferences("deviceObject", Context.MODE_PRIVATE);
            // Continues only when the saved deviceId, or "None" if none is saved, differs from
            // "registration_ids"; a match ends the method silently.
            if (shared != null && !shared.getString("deviceId", "None").equals(registration_id)) {
                CommonUtilities.displayMessage(this, remoteMessage.getData().get("action"));
                String notification_title;
                if (remoteMessage.getData().get("title").equals("remint")) {
                    notification_title = "Remint";
                } else if (remoteMessage.getData().get("title").equals("HighFive")) {
                    notification_title = "New High Five";
                } else if (remoteMessage.getData().get("title").equals("following")) {
                    notification_title = "following";
                } else if (remoteMessage.getData().get("title").equals("Nominate")) {
                    notification_title = "Nominate";
                } else if (remoteMessage.getData().get("title").equals("mintcomment")) {
                    notification_title = "mintcomment";
                } else {
                    notification_title = "";
                    if (remoteMessage.getData().get("title").equals("achievemintcomment")) {
                        notification_title = "achievemintcomment";
                    }
                }

                // An absent "count" leaves the showroom flag unchanged; "0" or an empty value sets
                // "no", and any other value such as "3" sets "yes".
                String joinShowRoom = remoteMessage.getData().get("count");
                if (joinShowRoom != null) {
                    if (!joinShowRoom.equalsIgnoreCase("0") && !joinShowRoom.equalsIgnoreCase(""))
                    SharedPreferencesData.setIsJoinShowroom(this, "yes");
                    else
                        SharedPreferencesData.setIsJoinShowroom(this, "no");

                }


                // Titles ending in "Uplift Score" skip the counter updates and go straight to a
                // notification.
                if(remoteMessage.getData().get("title").endsWith("Uplift Score" )){
                    generateNotification(this, remoteMessage);
                }else {
                    String activity_count = remoteMessage.getData().get("badge");
                    String youCount = remoteMessage.getData().get("you_count");
                    String requestCount = remoteMessage.getData().get("request_count");
                    // Without a non-empty "badge", nothing is broadcast and no notification is
                    // posted. Integer.parseInt throws NumberFormatException for non-numeric text,
                    // and no handler here catches it.
                    if (activity_count != null && !activity_count.equalsIgnoreCase("")) {
                        int badge = Integer.parseInt(activity_count);
                        int you_count = 0;

                        if (youCount != null && !youCount.equalsIgnoreCase("")) {
                            you_count = Integer.parseInt(youCount);
                        }
                        int request_count = 0;
                        if (requestCount != null && !requestCount.equalsIgnoreCase("")) {
                            request_count = Integer.parseInt(requestCount);
                        }

                        // Example: badge "7", request_count "2" and no you_count give total 7,
                        // request 2 and you 0; request_seen becomes false, while you_seen keeps
                        // its previous value.
                        AppCommon.notification_total_count = badge;
                        AppCommon.notification_requestcount = request_count;
                        AppCommon.notification_youcount = you_count;
                        Intent intent = new Intent(COPA_RESULT);
                        intent.putExtra(COPA_MESSAGE, badge);
                        intent.putExtra(COUNT_REQ, request_count);
                        intent.putExtra(COUNT_YOU, you_count);
                        broadcaster.sendBroadcast(intent);
                        if (request_count > 0) {
                            AppCommon.request_seen = false;
                        }
                        if (you_count > 0) {
                            AppCommon.you_seen = false;
                        }

                        generateNotification(this, remoteMessage);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Builds the notification title, text and tap intent from the payload, then posts it with a
     * random id.
     */
    private void generateNotification(Context context, RemoteMessage remoteMessage) {

        String message = "", title = "";
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O. Calling createNotificationChannel again
        // with the same id does not reset settings the user changed, so it is safe to call on
        // every notification.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            try {
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel notificationChannel = new NotificationChannel("my_channel_01", "Channel One", importance);
                //Configure Notification Channel
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.RED);
                notificationChannel.setShowBadge(true);
                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                //Set the notification channel for the Notification Manager.
                notificationManager.createNotificationChannel(notificationChannel);
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
        PendingIntent contentIntent = null;
        Intent notifyIntent;
        if (remoteMessage.getData().containsKey("intercom_push_type")) {
            message = remoteMessage.getData().get("message");
            title = "New Notification From Support";

            notifyIntent = new Intent(context, MainActivity.class);
            notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            notifyIntent.putExtra("from", "Intercom");
            // A unique action makes each Intent different under filterEquals. Because extras alone
            // do not count, without it PendingIntent.getActivity with request code 0 could return
            // an earlier pending intent.
            notifyIntent.setAction(java.lang.Long.toString(System.currentTimeMillis()));
            contentIntent = PendingIntent.getActivity(context, 0, notifyIntent, PendingIntent.FLAG_IMMUTABLE);
        } else {

            // A non-empty "feed_id" opens the detail screen for that feed, passing title and
            // title_key; other payloads fall to the "activityOpen" branch.
            if (remoteMessage.getData().get("feed_id") != null && !Objects.requireNonNull(remoteMessage.getData().get("feed_id")).equalsIgnoreCase("")) {
                if (remoteMessage.getData().get("feed_id") != null && !Objects.requireNonNull(remoteMessage.getData().get("feed_id")).equalsIgnoreCase("")) {

                    title = remoteMessage.getData().get("title");
                    message = remoteMessage.getData().get("action");
                    // The static flag is set when the notification is built, before any tap
                    // happens.
                    ActivityFragment.fromNotificatoin = true;
                    notifyIntent = new Intent(context, MainActivity.class);
                    notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    notifyIntent.putExtra("feed_id", remoteMessage.getData().get("feed_id"));
                    notifyIntent.putExtra("from", "notificationMintdetail");
                    notifyIntent.putExtra("title",  remoteMessage.getData().get("title"));
                    // Live stream notifications also pass stream id, room id (taken from feed_id),
                    // user name and image.
                    if (remoteMessage.getData().get("title").equalsIgnoreCase("New Live Stream"))
                    {
                        notifyIntent.putExtra("streamid",remoteMessage.getData().get("stream_id"));
                        notifyIntent.putExtra("roomid",remoteMessage.getData().get("feed_id"));
                        notifyIntent.putExtra("username",remoteMessage.getData().get("stream_user_name"));
                        notifyIntent.putExtra("image",remoteMessage.getData().get("stream_user_img"));
                    }
                    // "title_key" is always present on the intent, empty when the payload lacks
                    // it.
                    if (remoteMessage.getData().get("title_key") != null)
                        notifyIntent.putExtra("title_key", remoteMessage.getData().get("title_key"));
                    else
                        notifyIntent.putExtra("title_key", "");
                    notifyIntent.setAction(java.lang.Long.toString(System.currentTimeMillis()));
                    contentIntent = PendingIntent.getActivity(context, 0 , notifyIntent, PendingIntent.FLAG_IMMUTABLE);
                }
            } else {
                title = remoteMessage.getData().get("title");
                message = remoteMessage.getData().get("action");
                ActivityFragment.fromNotificatoin = true;
                notifyIntent = new Intent(context, MainActivity.class);
                notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                notifyIntent.putExtra("from", "activityOpen");
                notifyIntent.putExtra("category",remoteMessage.getData().get("category"));
                notifyIntent.setAction(java.lang.Long.toString(System.currentTimeMillis()));
                contentIntent = PendingIntent.getActivity(context, 0, notifyIntent, PendingIntent.FLAG_IMMUTABLE);
            }
        }

        NotificationCompat.Builder notificationBuilder;
        // From Android N, the builder takes the channel id and the default sound; older versions
        // use the channel-less constructor with no explicit sound. Both branches post with a
        // random id.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            notificationBuilder = new NotificationCompat.Builder(context, "my_channel_01")
                    .setSmallIcon(R.drawable.notification_icon)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.push_big_icon))
                    .setContentIntent(contentIntent)
                    ;
            notificationBuilder.setColor(context.getResources().getColor(R.color.orange));
            notificationManager.notify(new Random().nextInt(), notificationBuilder.build());
        } else {
            notificationBuilder = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.drawable.notification_icon)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.push_big_icon))
                    .setPriority(Notification.PRIORITY_MAX)
                    .setAutoCancel(true)
                    .setContentIntent(contentIntent);
            notificationBuilder.setColor(context.getResources().getColor(R.color.orange));

            notificationManager.notify(new Random().nextInt(), notificationBuilder.build());
        }

    }
}
