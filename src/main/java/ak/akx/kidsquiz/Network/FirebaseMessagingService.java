package ak.akx.kidsquiz.Network;

import ak.akx.kidsquiz.MainActivity;
import ak.akx.kidsquiz.R;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Keep;

import h.e.a;
import h.g.b.j_2;
import h.g.b.l_2;
import h.g.b.p_2;

import i.b.a.b;
import i.b.a.g_2;
import i.b.a.h_2;
import i.b.a.l.u.r;
import i.b.a.p.e_2;
import i.b.a.p.i.d;
import i.c.d.y.v;

import java.util.ArrayList;
import java.util.Map;

@Keep
public class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {
    /**
     * The data map is filled in lazily: when it is still null it is built from the raw bundle,
     * keeping only string values and leaving out the reserved keys below.
     */
    @Override
    public void onMessageReceived(v remoteMessage) {
        super.onMessageReceived(remoteMessage);
        if (remoteMessage.f == null) {
            Bundle bundle = remoteMessage.e;
            a<String, String> arrayMap = new a<>();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String) {
                    String string = (String) value;
                    if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                        arrayMap.put(key, string);
                    }
                }
            }
            remoteMessage.f = arrayMap;
        }
        Map<String, String> data = remoteMessage.f;
        // A non-empty data payload wins over the notification payload; only with no custom keys
        // does the notification part get used.
        if (data.size() > 0) {
            showNotification(data, getApplicationContext()); // Use data payload
        } else {
            showNotification(remoteMessage); // Use notification payload
        }
    }

    /**
     * Builds the notification from the notification payload; an image link, when present, sends it
     * through the image-loading path.
     */
    private void showNotification(v remoteMessage) {
        String title, body, image, uri;
        title = remoteMessage.l().a;
        body = remoteMessage.l().b;
        image = remoteMessage.l().c;
        uri = image != null ? Uri.parse(image).toString() : null;
        String clickAction = remoteMessage.l().d;
        if (uri != null) showNotification(getApplicationContext(), title, body, uri, clickAction);
        else showNotification(getApplicationContext(), title, body, clickAction);
    }

    /**
     * Data keys used: title, body, image and click_action; any key may be missing and then comes
     * through as null.
     */
    private void showNotification(Map<String, String> data, Context context) {
        String title, body, image, clickAction;
        title = data.get("title");
        body = data.get("body");
        image = data.get("image");
        clickAction = data.get("click_action");
        if (image != null) {
            showNotification(context, title, body, image, clickAction);
        } else {
            showNotification(context, title, body, clickAction);
        }
    }

    /**
     * Loads the image in the background and posts the notification only when the load succeeds;
     * when the load fails, no notification is posted at all.
     */
    private void showNotification(Context context, String title, final String body, String image, String clickAction) {
        h_2 requestManager = b.d(context);
        g_2 requestBuilder = new g_2(requestManager.e, requestManager, Drawable.class, requestManager.f);
        requestBuilder.J = image;
        requestBuilder.M = true;
        e_2 listener = new e_2() {
            @Override
            public boolean k(r exception, Object model, d target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean d(Object resource, Object model, d target, i.b.a.l.a dataSource, boolean isFirstResource) {
                // Assumes the loaded drawable is a BitmapDrawable; any other drawable type throws
                // a ClassCastException here.
                Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
                showNotification(context, title, body, bitmap, clickAction);
                return false;
            }
        };
        if (requestBuilder.K == null) {
            requestBuilder.K = new ArrayList<>();
        }
        requestBuilder.K.add(listener);
        // Integer.MIN_VALUE for both sides asks for the image at its original size.
        i.b.a.p.d futureTarget = new i.b.a.p.d(Integer.MIN_VALUE, Integer.MIN_VALUE);
        requestBuilder.r(futureTarget, futureTarget, i.b.a.r.e_2.b);
    }

    /**
     * className is a fully qualified activity class name; when it is null or names no class,
     * MainActivity is opened instead.
     */
    private void showNotification(Context context, String title, String body, Bitmap bitmap, String className) {
        Class ActivityClass;
        try {
            ActivityClass = className != null ? Class.forName(className) : MainActivity.class;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            ActivityClass = MainActivity.class;
        }
        Intent intent = new Intent(context, ActivityClass);
        // Request code 0 and FLAG_UPDATE_CURRENT mean every notification shares one pending
        // intent, which the latest call keeps updating.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        l_2 builder = new l_2(this, "myNotification");
        builder.e(title);
        builder.d(body);
        builder.r.icon = R.drawable.icon;
        builder.c(true);
        j_2 s = new j_2();
        s.b = bitmap;
        builder.g(s);
        builder.f = pendingIntent;

        p_2 manager = new p_2(this);
        // The ID is fixed, so each new notification replaces the one before it rather than
        // stacking up.
        int NOTIFICATION_ID = 1;
        manager.a(NOTIFICATION_ID, builder.a());
    }

    private void showNotification(Context context, String title, String body, String className) {
        String newContent;
        Class ActivityClass;

        try {
            ActivityClass = className != null ? Class.forName(className) : MainActivity.class;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            ActivityClass = MainActivity.class;
        }

        // A missing body is shown as empty text.
        newContent = body != null ? body : "";
        Intent intent = new Intent(context, ActivityClass);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        l_2 builder = new l_2(this, "myNotification");
        builder.e(title);
        builder.d(newContent);
        builder.r.icon = R.drawable.icon;
        builder.c(true);
        builder.f = pendingIntent;

        p_2 manager = new p_2(this);
        int NOTIFICATION_ID = 1;
        manager.a(NOTIFICATION_ID, builder.a());
    }
}
