/*
 * Connects a popup helper from the appcompat menu package to an ActionMenuOwner. The constructor
 * hands the owner's popupCallback to the base class, and the c override closes the owner's menu
 * and clears its overflowPopup before the base class runs.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.appcompat.view.menu.MenuPresenter;

public final class OverflowMenuHelper extends androidx.appcompat.view.menu.h
{
    @Override
    public final void c()
    {
        final ActionMenuOwner host = this.host;
        final MenuPresenterItem mMenu = host.menu;
        if (mMenu != null) {
            mMenu.close(true);
        }
        // Clearing the owner's reference happens before super.c(), so it is already null during
        // the base handling.
        host.overflowPopup = null;
        super.c();
    }

    public OverflowMenuHelper(final ActionMenuOwner host, final Context context, final MenuPresenterItem menu, final View view)
    {
        super(2130968610, menu, context, view, true);
        this.host = host;
        this.f = 8388613;
        // The callback is stored in h and, if i already exists, also passed to it through d.
        final PopupCallback callback = (PopupCallback) (this.h = host.popupCallback);
        final MenuPresenter popup = this.i;
        if (popup != null) {
            popup.d(callback);
        }
    }

    public final ActionMenuOwner host;
}
