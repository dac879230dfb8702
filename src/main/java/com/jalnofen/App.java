/*
 * Application subclass whose onCreate runs once per process before any activity, setting up shared
 * services. It initializes the Fresco image pipeline and Firebase, builds one OkHttpClient kept in
 * a field, and on Android 8 and later registers the notification channel whose id is channelId.
 * getOkHttpClient hands out that client and returns null if read before onCreate has finished.
 * channelId and TOPIC_NAME are public constants for other code to reference.
 */
package com.jalnofen;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.os.Build;
import android.provider.Settings;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.firebase.FirebaseApp;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

public class App extends Application {

    /**
     * Notifications on Android 8+ must name this id to land in the channel registered below; the
     * system keys channels by id, so a new value creates a new channel rather than renaming the
     * old one.
     */
    public static final String channelId = "channel-01";
    public static final String TOPIC_NAME = "Admin";
    private OkHttpClient okHttpClient;

    @Override
    public void onCreate() {
        super.onCreate();
        Fresco.initialize(this);
        FirebaseApp.initializeApp(this);
        // Application interceptors run in the order added, so the BODY logger sees each request
        // before the header interceptor below changes it; all three timeouts are one minute.
        okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
                .readTimeout(1, TimeUnit.MINUTES)
                .connectTimeout(1, TimeUnit.MINUTES)
                .writeTimeout(1, TimeUnit.MINUTES)
                .addInterceptor(chain -> {
                    // addHeader appends rather than replaces, so a header already on the request
                    // stays alongside these two.
                    Request request = chain.request().newBuilder()
                            .addHeader("Content-Type", "application/json")
                            .addHeader("Accept", "application/json")
                            .build();
                    return chain.proceed(request);
                })
                .build();

        // Create the NotificationChannel  for android 8
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // NotificationChannel exists only from API 26, so this block must stay inside the
            // version check; the app name becomes the channel label shown in system settings.
            CharSequence name = getString(R.string.app_name);
            NotificationManager notificationManager;
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Once a channel exists, the system keeps its importance, lights, vibration and sound,
            // and later calls with the same id do not change them on installed apps.
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(channelId, name, importance);
            // If the service is unavailable, the channel is silently not created.
            if (notificationManager != null) {
                mChannel.enableLights(true);
                mChannel.enableVibration(true);
                AudioAttributes att = new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                        .build();
                mChannel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, att);
                notificationManager.createNotificationChannel(mChannel);
            }

        }
    }

    /**
     * Null until onCreate has assigned the field.
     */
    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /**
     * Android calls onTerminate only in emulated process environments, never on production
     * devices, so cleanup placed here would not run there.
     */
    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
