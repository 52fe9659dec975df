/*
 * Posts a notification with a title, body and tap intent, and sendNotification picks the builder
 * by API level. On Android O and later it first registers a high-importance channel and builds
 * with Notification.Builder on that channel ID. Below O it uses NotificationCompat.Builder with no
 * channel. Both builders set the same icon, ticker, vibration default and auto-cancel, and both
 * wrap the tap intent in an immutable PendingIntent. The notification manager is fetched from the
 * wrapped context on first use and then cached.
 */
package com.galmeto.dripopcircle.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.galmeto.dripopcircle.R;

/**
 * 创建Notification的工具类
 */
public class NotificationHelper extends ContextWrapper {

    public static final String CHANNEL_ID = "xpkj";

    public static final String CHANNEL_NAME ="pbqz";

    /**
     * Cached by getNotificationManager; it stays null until the first channel is created or the
     * first notification is posted.
     */
    private NotificationManager notificationManager;

    public NotificationHelper(Context base) {
        super(base);
    }

    /**
     * 获取通知的PendingIntent对象
     *
     * @param flags  - 标识PendingIntent的标签
     * @param notificationIntent - 点击通知时启动的intent实例
     * @param notificationId - 要创建PendingIntent的id
     * @return pendingIntent
     */
    private PendingIntent getPendingIntent(int flags, Intent notificationIntent, Integer notificationId) {
        // The notification id also serves as the request code, so intents posted under different
        // ids do not collapse into a single PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId, notificationIntent, flags);
        return pendingIntent;
    }

    /**
     * 获取通知管理器，通过它发布通知
     * @return NotificationManager对象
     */
    private NotificationManager getNotificationManager() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    /**
     * 创建一个消息通道
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void createNotificationChannel2() {
        // Registering an existing channel ID again does not reset the user's settings for it,
        // which is why sendNotification can call this on every send. IMPORTANCE_HIGH lets the
        // notification appear as a heads-up.
        NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
        getNotificationManager().createNotificationChannel(notificationChannel);
    }

    /**
     * 获取通知Higher Android version实例(Notification.Builder)
     * @param title 消息标题
     * @param body 消息正文
     *  @param tempIntent 点击通知时所需的操作触发
     * @param notificationId 消息id
     * @return Higher Android version的消息通知
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public Notification.Builder getNotificationBuilder(String title, String body, Intent tempIntent, Integer notificationId) {
        // The channel ID must match the one registered in createNotificationChannel2. On O and
        // later the channel importance, not setPriority, decides how the notification is shown.
        return new Notification.Builder(getApplicationContext(), CHANNEL_ID)
                .setContentTitle(title)
                .setSmallIcon(R.mipmap.app_icon)
                .setContentText(body)
                .setTicker("瀑布圈子：新消息！")
                .setContentIntent(getPendingIntent(PendingIntent.FLAG_IMMUTABLE, tempIntent, notificationId))
                .setWhen(System.currentTimeMillis())
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setDefaults(Notification.DEFAULT_VIBRATE)// 振动提醒
                .setAutoCancel(true);
    }

    /**
     * 获取通知Lower Android version实例（NotificationCompat.Builder）
     * @param title 消息标题
     * @param body 消息正文
     *  @param tempIntent 点击通知时所需的操作触发
     * @param notificationId 消息id
     * @return Lower Android version的消息通知
     */
    public NotificationCompat.Builder getCompatBuilder(String title, String body, Intent tempIntent, Integer notificationId) {
        // No channel is set, which fits its use below Android O, where channels do not exist.
        return new NotificationCompat.Builder(getApplicationContext())
                .setContentTitle(title)
                .setSmallIcon(R.mipmap.app_icon)
                .setContentText(body)
                .setTicker("瀑布圈子：新消息！")
                .setContentIntent(getPendingIntent(PendingIntent.FLAG_IMMUTABLE, tempIntent, notificationId))
                .setWhen(System.currentTimeMillis())
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setDefaults(Notification.DEFAULT_VIBRATE)
                .setAutoCancel(true);
    }

    /**
     * 发送通知
     * @param title 消息标题
     * @param body 消息正文
     *  @param tempIntent 点击通知时所需的操作触发
     * @param notificationId 消息id
     */
    public void sendNotification(String title, Integer notificationId, String body, Intent tempIntent) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){

            createNotificationChannel2();

            Notification notification=getNotificationBuilder(title,body,tempIntent,notificationId).build();

            // Posting again under the same id replaces the earlier notification. The Integer id is
            // unboxed here, so it must not be null.
            getNotificationManager().notify(notificationId,notification);
        }else{

            Notification notification=getCompatBuilder(title,body,tempIntent,notificationId).build();

            getNotificationManager().notify(notificationId,notification);

        }
    }

}
