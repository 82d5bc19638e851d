/*
 * Turns incoming Firebase data messages into app reactions. A singleton receives each message in
 * displayNotification, which copies values from the data map into locals and static fields, then
 * branches on flags in the payload. Streak messages are broadcast locally, and deactivate or
 * delete messages open a signup screen. Any other message that passes the device and badge checks
 * updates stored and broadcast counts before generateNotification posts a system notification.
 * generateNotification reads static fields written just before it (feedid, categoryy, sender_name,
 * title_key), so displayNotification must set them first, and the foreground checks block the
 * calling thread until their task returns.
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
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.RemoteMessage;
import com.brimeria.MainActivity;
import com.brimeria.R;
import com.brimeria.activity_tab.ActivityFragment;
import com.brimeria.onborading.Global_discover_signup;
import com.brimeria.pushnotifications.CommonUtilities;
import com.brimeria.pushnotifications.ForegroundCheckTask;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.SharedPreferencesData;

import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.ExecutionException;

/**
 * One shared instance; fields written by displayNotification are read later in the same call chain
 * by generateNotification.
 */
public class MyNotificationManager {

    /**
     * Context captured by the first getInstance call; used for preferences, system services and
     * starting activities.
     */
    private Context mCtx;
    private static MyNotificationManager mInstance;

    private static final String TAG = "GCMIntentService";
    static String title_key = "";

    /**
     * Sender names gathered for High Five and CompliMint notifications; static, so it lasts across
     * messages.
     */
    private static ArrayList<String> notificationMsg = new ArrayList<>();
    /**
     * Local broadcast action shared by the streak and badge-count broadcasts; the constants below
     * are the extra keys that receivers read.
     */
    public static final String COPA_RESULT = "com.mintshow.noti";
    public static final String COPA_MESSAGE = "com.mintshow.SMG";
    public static final String COUNT_REQ = "com.mintshow.REQ";
    public static final String COUNT_YOU = "com.mintshow.YOU";
    public static final String COUNT_STREAKDAYS = "com.mintshow.STREAKDAYS";
    /**
     * Flag values written as text into action for the High Five and CompliMint titles.
     */
    public static int noti_hifi_flag = 101, noti_comp_flag = 102;
    /**
     * Static state read by generateNotification; displayNotification declares locals named action
     * and sender_name, so the static sender_name is filled only through the qualified assignment
     * below.
     */
    static String action = "", sender_name, feedid, you_count;
    public static String categoryy;
    /**
     * Replaced on every displayNotification call with the broadcaster passed in.
     */
    LocalBroadcastManager broadcaster;

    private MyNotificationManager(Context context) {
        mCtx = context;
    }

    /**
     * Synchronized lazy singleton: only the first caller's context is stored, and context
     * arguments on later calls are ignored.
     */
    public static synchronized MyNotificationManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new MyNotificationManager(context);
        }
        return mInstance;
    }

    public void displayNotification(String type, String requestCount, RemoteMessage remoteMessage,
                                    LocalBroadcastManager intent) {
        broadcaster = intent;
        String notification_id = remoteMessage.getData().get("notification_id");
        String sender_name = remoteMessage.getData().get("title");
        String action = remoteMessage.getData().get("action");
        String streak_count = remoteMessage.getData().get("count");
        String feed_id = remoteMessage.getData().get("feed_id");
        // Written to static fields before any branch so generateNotification can read them later
        // without extra parameters.
        categoryy = remoteMessage.getData().get("category");
        MyNotificationManager.sender_name = remoteMessage.getData().get("sender_name");
        you_count = remoteMessage.getData().get("you_count");
        MyNotificationManager.feedid = feed_id;
        // Reset to empty when absent so a title_key from an earlier message is not carried into
        // the next notification's intent.
        if (remoteMessage.getData().get("title_key") != null) {
            title_key = remoteMessage.getData().get("title_key");
        } else {
            title_key = "";
        }
        // The flag checks run in order and exclude each other: a message with is_mint_streak set
        // to yes is only broadcast, even if it also carries deactivate or delete. Comparisons
        // ignore case, so YES also matches.
        if (remoteMessage.getData().get("is_mint_streak") != null && remoteMessage.getData().get("is_mint_streak")
                .equalsIgnoreCase("yes")) {
            try {
                // get() blocks this thread until the task finishes; the broadcast is sent only
                // when the task yields true, and an interrupt or task failure is printed and
                // dropped.
                if (new ForegroundCheckTask().execute(mCtx).get()) {
                    Intent intent1 = new Intent(COPA_RESULT);
                    intent1.putExtra(COUNT_STREAKDAYS, streak_count);
                    broadcaster.sendBroadcast(intent1);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }
        } else if (remoteMessage.getData().get("deactivate") != null && remoteMessage.getData().get("deactivate")
                .equalsIgnoreCase("deactivate")) {
            try {
                if (new ForegroundCheckTask().execute(mCtx).get()) {
                    // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a context that
                    // is not an Activity.
                    Intent i = new Intent(mCtx, Global_discover_signup.class);
                    i.putExtra("streak_count", streak_count);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mCtx.startActivity(i);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }
        } else if (remoteMessage.getData().get("delete") != null && remoteMessage.getData().get("delete")
                .equalsIgnoreCase("delete")) {
            // Handled the same way as deactivate: same screen and same streak_count extra.
            try {
                if (new ForegroundCheckTask().execute(mCtx).get()) {
                    Intent i = new Intent(mCtx, Global_discover_signup.class);
                    i.putExtra("streak_count", streak_count);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mCtx.startActivity(i);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }
        } else {
            String registrationid = remoteMessage.getData().get("registration_ids");
            // The stored deviceId, defaulting to None when never saved, is compared with the
            // payload's registration_ids. The message goes on only when they differ, which
            // includes a missing registration_ids, since a string never equals null.
            SharedPreferences sharedPreferences = mCtx.getSharedPreferences("deviceObject", Context.MODE_PRIVATE);
            if (sharedPreferences != null) {
                if (!sharedPreferences.getString("deviceId", "None").equals(registrationid)) {
                    // Receives the payload's action text, which is also passed below as the
                    // notification body.
                    CommonUtilities.displayMessage(mCtx, action);
                    // Maps the raw type to a display title: remint becomes Remint and HighFive
                    // becomes New High Five. Every other value, including the other listed ones,
                    // passes through unchanged.
                    if (type.equals("remint")) {
                        type = "Remint";
                    } else {
                        if (type.equals("HighFive")) {
                            type = "New High Five";
                        } else if (type.equals("following")) {
                            type = "following";
                        } else if (type.equals("Nominate")) {
                            type = "Nominate";
                        } else if (type.equals("mintcomment")) {
                            type = "mintcomment";
                        } else if (type.equals("achievemintcomment")) {
                            type = "achievemintcomment";
                        }
                    }
                    // A count of 0 or empty marks the showroom as not joined, and any other value
                    // marks it as joined; a missing count leaves the stored value as it is.
                    String countTotal = remoteMessage.getData().get("count");
                    if (countTotal != null) {
                        if (countTotal.equalsIgnoreCase("0") || countTotal.equalsIgnoreCase("")) {
                            SharedPreferencesData.setIsJoinShowroom(mCtx, "no");
                        } else {
                            SharedPreferencesData.setIsJoinShowroom(mCtx, "yes");
                        }
                    }
                    // Uplift Score messages skip badge handling and are always posted; all others
                    // are posted only when a non-empty badge is present.
                    if (type.endsWith("Uplift Score")) {
                        generateNotification(mCtx, action, type, feed_id, remoteMessage);
                    } else {
                        String countTotalText = remoteMessage.getData().get("badge");
                        String countRemintText = remoteMessage.getData().get("you_count");
                        String countNotificationText = remoteMessage.getData().get("request_count");
                        // Integer.parseInt throws NumberFormatException on non-numeric text, and
                        // nothing here catches it. A missing or empty you_count or request_count
                        // counts as 0. Example: badge 5, you_count 2 and request_count empty give
                        // total 5, request 0 and you 2.
                        if (countTotalText != null && !countTotalText.equalsIgnoreCase("")) {
                            int countTotalInt = Integer.parseInt(countTotalText);
                            int countNotificationInt;
                            if (countRemintText != null && !countRemintText.equalsIgnoreCase("")) {
                                countNotificationInt = Integer.parseInt(countRemintText);
                            } else {
                                countNotificationInt = 0;
                            }
                            int countRemintInt;
                            if (countNotificationText != null && !countNotificationText.equalsIgnoreCase("")) {
                                countRemintInt = Integer.parseInt(countNotificationText);
                            } else {
                                countRemintInt = 0;
                            }
                            // countRemintInt carries request_count and countNotificationInt
                            // carries you_count, so in the example the global request count
                            // becomes 0 and the you count 2.
                            AppCommon.notification_total_count = countTotalInt;
                            AppCommon.notification_requestcount = countRemintInt;
                            AppCommon.notification_youcount = countNotificationInt;

                            AppCommon.updateBedgeCount(mCtx, countTotalInt);
                            // Receivers of COPA_RESULT read the three counts from these extras; in
                            // the example COPA_MESSAGE is 5, COUNT_REQ 0 and COUNT_YOU 2.
                            Intent intent1 = new Intent(COPA_RESULT);
                            intent1.putExtra(COPA_MESSAGE, countTotalInt);
                            intent1.putExtra(COUNT_REQ, countRemintInt);
                            intent1.putExtra(COUNT_YOU, countNotificationInt);
                            broadcaster.sendBroadcast(intent1);

                            // Only positive counts clear the seen flags; a zero leaves them as
                            // they were.
                            if (countRemintInt > 0) {
                                AppCommon.request_seen = false;
                            }
                            if (countNotificationInt > 0) {
                                AppCommon.you_seen = false;
                            }
                            generateNotification(mCtx, action, type, feed_id, remoteMessage);

                        }
                    }

                }
            }
        }
    }

    /**
     * Builds the tap intent from the title and the static fields, makes sure the channel exists on
     * Android O and later, then posts one notification whose heading is title and body is message.
     */
    private static void generateNotification(Context context, String message, String title, String notification_id,
                                             RemoteMessage remoteMessage) {

        Intent intent = new Intent(context, MainActivity.class);
        // NEW_TASK with CLEAR_TASK starts MainActivity in a fresh task and finishes any activities
        // already in it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        PendingIntent resultPendingIntent = null;
        // The channel is created and posted to under this same id; on O and later a notification
        // posted to a channel that does not exist is not shown.
        final String CHANNEL_ID = "com.example.myapplication.ONE";
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context
                .NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                // Creating a channel whose id already exists is allowed and keeps the existing
                // channel's user-set behavior, so creating it on every call does not reset it.
                final NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "Channel One",
                        NotificationManager
                                .IMPORTANCE_HIGH);
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.RED);
                notificationChannel.setShowBadge(true);
                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                mNotificationManager.createNotificationChannel(notificationChannel);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Stores the flag as text in the static action field; the body text still comes from
        // message.
        if (title.equals("New High Five")) {

            action = "" + noti_hifi_flag;

        } else if (title.equals("New CompliMint")) {

            action = "" + noti_comp_flag;

        }
        // Tap target order: live stream first, then a non-empty static feedid for the post detail
        // view, otherwise the activity screen.
        if (title.equalsIgnoreCase("New Live Stream")) {
            ActivityFragment.fromNotificatoin = true;
            intent.putExtra("from", "openlive");
            intent.putExtra("category", categoryy);
            intent.putExtra("streamid", remoteMessage.getData().get("stream_id"));
            intent.putExtra("roomid", remoteMessage.getData().get("room_id"));
            intent.putExtra("username", remoteMessage.getData().get("stream_user_name"));
            intent.putExtra("image", remoteMessage.getData().get("stream_user_img"));
            // Request code 0 with FLAG_UPDATE_CURRENT: a pending intent that matches an earlier
            // one is reused, and its extras are replaced by these.
            resultPendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        } else if (feedid != null && !feedid.equalsIgnoreCase("")) {
            if (feedid != null && !feedid.equalsIgnoreCase("")) {
                ActivityFragment.fromNotificatoin = true;
                intent.putExtra("feed_id", feedid);
                intent.putExtra("from", "notificationMintdetail");
                intent.putExtra("title", title);
                intent.putExtra("title_key", title_key);
                // A unique action makes this intent differ from earlier ones under
                // Intent.filterEquals. Each post-detail notification then gets its own
                // PendingIntent rather than overwriting an earlier notification's feed_id.
                intent.setAction(Long.toString(System.currentTimeMillis()));
                resultPendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    new Notification.Builder(context, CHANNEL_ID);
                    // For High Five and CompliMint the sender name is appended, then entry 1 is
                    // removed, so the list never holds more than one name and keeps the first one
                    // added. The three SDK branches do the same list work.
                    if (title.equals("New High Five")) {
                        notificationMsg.add(sender_name);
                        if (notificationMsg.size() > 1) {
                            notificationMsg.remove(1);
                        }
                        title = "New High Five";
                    } else if (title.equals("New CompliMint")) {
                        notificationMsg.add(sender_name);
                        if (notificationMsg.size() > 1) {
                            notificationMsg.remove(1);
                        }
                    }

                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    new NotificationCompat.Builder(context);
                    if (title.equals("New High Five")) {
                        notificationMsg.add(sender_name);
                        if (notificationMsg.size() > 1) {
                            notificationMsg.remove(1);
                        }
                    } else if (title.equals("New CompliMint")) {
                        notificationMsg.add(sender_name);
                        if (notificationMsg.size() > 1) {
                            notificationMsg.remove(1);
                        }
                    }
                } else {
                    new NotificationCompat.Builder(context);
                    if (title.equals("New High Five")) {
                        notificationMsg.add(sender_name);
                        if (notificationMsg.size() > 1) {
                            notificationMsg.remove(1);
                        }
                    } else if (title.equals("New CompliMint")) {
                        notificationMsg.add(sender_name);
                        if (notificationMsg.size() > 1) {
                            notificationMsg.remove(1);
                        }
                    }
                }
            }

        } else {
            // Fallback when feedid is null or empty: opens the activity view with the category.
            ActivityFragment.fromNotificatoin = true;
            intent.putExtra("from", "activityOpen");
            intent.putExtra("category", categoryy);
            resultPendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }


        Uri alarmSound = null;
        // On Android N and later the default notification sound is set explicitly; on O and later
        // the channel's importance, not PRIORITY_MAX, decides how prominently it shows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID).setSmallIcon(R
                    .drawable
                    .notification_icon)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setAutoCancel(true)
                    .setSound(alarmSound)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R
                            .drawable.push_big_icon))
                    .setContentIntent(resultPendingIntent);
            builder.setColor(context.getResources().getColor(R.color.orange));
            // A random id keeps each notification from replacing earlier ones, unless two random
            // ints happen to collide.
            mNotificationManager.notify(new Random().nextInt(), builder.build());

        } else {

            // Older path with no channel id and no explicit sound; here PRIORITY_MAX is what ranks
            // the notification, since these versions have no channels.
            NotificationCompat.Builder notification = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.drawable.notification_icon)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.push_big_icon))
                    .setContentIntent(resultPendingIntent)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setAutoCancel(true);
            notification.setColor(context.getResources().getColor(R.color.orange));

            // A random id here as well, so new notifications stack instead of replacing each
            // other.
            int requestID = new Random().nextInt();
            mNotificationManager.notify(requestID, notification.build());

        }
    }
}
