/*
 * Static wrappers, each marked @RequiresApi, that forward an Icon, a content description or a
 * show-when-collapsed flag to the matching Notification.BigPictureStyle method.
 */
package unnamed;

import android.app.Notification;
import android.graphics.drawable.Icon;

import androidx.annotation.RequiresApi;

public abstract class BigPictureStyleCompat {
    @RequiresApi
    public static void setBigPicture(Notification.BigPictureStyle bigPictureStyle, Icon icon) {
        bigPictureStyle.bigPicture(icon);
    }

    @RequiresApi
    public static void setContentDescription(Notification.BigPictureStyle bigPictureStyle, CharSequence charSequence) {
        bigPictureStyle.setContentDescription(charSequence);
    }

    @RequiresApi
    public static void setShowBigPictureWhenCollapsed(Notification.BigPictureStyle bigPictureStyle, boolean show) {
        bigPictureStyle.showBigPictureWhenCollapsed(show);
    }
}
