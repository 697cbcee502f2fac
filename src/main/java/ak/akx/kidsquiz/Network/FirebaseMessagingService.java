/*
 * Receives Firebase Cloud Messaging messages and shows each one as a system notification.
 * onMessageReceived prefers the data payload and falls back to the notification payload; both
 * paths extract a title, body, optional image and click target, then call one of two builders.
 * With an image, Glide loads it first; the big-picture builder runs on success and the plain
 * builder on failure. Both builders post on the channel registered in onCreate under the same ID.
 */
package ak.akx.kidsquiz.Network;

import ak.akx.kidsquiz.MainActivity;
import ak.akx.kidsquiz.R;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.Keep;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

@Keep
public class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {
    /** Android 8 and later post only to a registered channel: registers the one the notifications name. */
    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel("myNotification", getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    /**
     * The data map is filled in lazily: when it is still null it is built from the raw bundle,
     * keeping only string values and leaving out the reserved keys (RemoteMessage.getData).
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Map<String, String> data = remoteMessage.getData();
        // A message with any data key takes the data path, even if it also carries a notification
        // payload.
        if (data.size() > 0) {
            showNotification(data, getApplicationContext()); // Use data payload
        } else {
            showNotification(remoteMessage); // Use notification payload
        }
    }

    /**
     * Reads the notification payload; the image Uri is turned into a string so that both payload
     * kinds share the same image-loading path.
     */
    private void showNotification(RemoteMessage remoteMessage) {
        String title, body, uri;
        title = remoteMessage.getNotification().getTitle();
        body = remoteMessage.getNotification().getBody();
        Uri image = remoteMessage.getNotification().getImageUrl();
        uri = image != null ? image.toString() : null;
        String clickAction = remoteMessage.getNotification().getClickAction();
        if (uri != null) showNotification(getApplicationContext(), title, body, uri, clickAction);
        else showNotification(getApplicationContext(), title, body, clickAction);
    }

    /**
     * Expects the keys title, body, image and click_action; absent keys give null, and a null
     * image selects the text-only notification.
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
     * Loads the image in the background and posts the notification with it when the load succeeds;
     * when the load fails, the notification is posted without the picture.
     */
    private void showNotification(Context context, String title, final String body, String image, String clickAction) {
        // Uses the context passed in, which both callers give as the application context, so the
        // load is not tied to an activity lifecycle.
        RequestManager requestManager = Glide.with(context);
        RequestBuilder<Drawable> requestBuilder = requestManager.asDrawable().load(image);
        RequestListener<Drawable> listener = new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                showNotification(context, title, body, clickAction);
                // Returning false lets Glide go on to notify the target and the returned future as
                // usual.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // A BitmapDrawable hands on its bitmap; any other drawable (an animated or vector
                // image) is drawn into a bitmap of its own size.
                Bitmap bitmap;
                if (resource instanceof BitmapDrawable) {
                    bitmap = ((BitmapDrawable) resource).getBitmap();
                } else {
                    bitmap = Bitmap.createBitmap(resource.getIntrinsicWidth(), resource.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    resource.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                    resource.draw(new Canvas(bitmap));
                }
                showNotification(context, title, body, bitmap, clickAction);
                return false;
            }
        };
        // Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, so the image is fetched at its
        // original size; submit runs the load without a view, and only the listener acts on the
        // result.
        requestBuilder.listener(listener).submit(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    private void showNotification(Context context, String title, String body, Bitmap bitmap, String className) {
        Class ActivityClass;
        try {
            // click_action is taken as a fully qualified class name and resolved by reflection; a
            // null or unknown name falls back to MainActivity.
            ActivityClass = className != null ? Class.forName(className) : MainActivity.class;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            ActivityClass = MainActivity.class;
        }
        Intent intent = new Intent(context, ActivityClass);
        // Request code 0 with FLAG_UPDATE_CURRENT means every notification reuses the same
        // PendingIntent slot, which is updated to the latest intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // The channel id must equal the one registered in onCreate.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "myNotification");
        builder.setContentTitle(title);
        builder.setContentText(body);
        builder.setSmallIcon(R.drawable.icon);
        builder.setAutoCancel(true);
        NotificationCompat.BigPictureStyle s = new NotificationCompat.BigPictureStyle();
        // When collapsed, the notification shows the title and body; when expanded, the bitmap
        // fills the big-picture area.
        s.bigPicture(bitmap);
        builder.setStyle(s);
        builder.setContentIntent(pendingIntent);

        NotificationManagerCompat manager = NotificationManagerCompat.from(this);
        // A fixed ID of 1 makes each notification replace the one still showing, so only the
        // latest message stays visible.
        int NOTIFICATION_ID = 1;
        manager.notify(NOTIFICATION_ID, builder.build());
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

        // A missing body is shown as empty text rather than passed on as null.
        newContent = body != null ? body : "";
        Intent intent = new Intent(context, ActivityClass);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "myNotification");
        builder.setContentTitle(title);
        builder.setContentText(newContent);
        builder.setSmallIcon(R.drawable.icon);
        builder.setAutoCancel(true);
        builder.setContentIntent(pendingIntent);

        NotificationManagerCompat manager = NotificationManagerCompat.from(this);
        int NOTIFICATION_ID = 1;
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
