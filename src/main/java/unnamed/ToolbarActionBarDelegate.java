/*
 * Implements action bar behavior on top of a Toolbar, reaching it through a ToolbarWrapper built
 * in the constructor. The constructor wires the window callback, the item click handler and the
 * title. Menu presenter callbacks are attached lazily on the first buildMenuIfNecessary call,
 * which performShortcut relies on. Menu refresh runs as menuUpdater, which showOverflowMenu posts
 * to the toolbar's animation frame and cancelMenuUpdate removes.
 */
package unnamed;

import android.content.Context;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.Window;

import androidx.appcompat.app.ActionBar$OnMenuVisibilityListener;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class ToolbarActionBarDelegate extends ActionBarBase {

    public boolean menuInitialized;

    public boolean visibilityFlag;

    public final Window.Callback windowCallback;

    public final ToolbarWrapper toolbarWrapper;

    public final androidx.appcompat.app.b menuCallback;

    /**
     * Set once the menu callbacks are installed and never cleared, so installation happens at most
     * once.
     */
    public boolean menuVisibilityPending;

    /**
     * Listeners that setMenuVisibility notifies when visibility changes.
     */
    public final ArrayList menuVisibilityListeners = new ArrayList();

    /**
     * A single shared runnable, so removeCallbacks can find and drop an earlier posting.
     */
    public final SwitchRunnable menuUpdater = new SwitchRunnable(this, 5);

    @Override
    public final boolean hasExpandedActionView() {
        return this.toolbarWrapper.hideOverflowMenu();
    }

    @Override
    public final boolean collapseActionView() {
        ToolbarWrapper wrapper = this.toolbarWrapper;
        ExpandedMenuPresenter presenter = wrapper.toolbar.M;
        // There is something to collapse only when the ExpandedMenuPresenter in toolbar.M exists
        // and holds a currentExpandedItem.
        if (!((presenter == null || presenter.currentExpandedItem == null) ? false : true)) {
            return false;
        }
        wrapper.collapseActionView();
        return true;
    }

    @Override
    public final void setMenuVisibility(boolean z) {
        // Repeated calls with the same value notify nobody; listeners run only on a real change.
        if (z != this.visibilityFlag) {
            this.visibilityFlag = z;
            ArrayList arrayList = this.menuVisibilityListeners;
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                ((ActionBar$OnMenuVisibilityListener) arrayList.get(i)).a();
            }
        }
    }

    @Override
    public final int getDisplayOptions() {
        return this.toolbarWrapper.displayOptions;
    }

    @Override
    public final Context getThemedContext() {
        return this.toolbarWrapper.toolbar.getContext();
    }

    @Override
    public final boolean showOverflowMenu() {
        ToolbarWrapper wrapper = this.toolbarWrapper;
        // Removing first keeps at most one pending posting, so several calls before the next frame
        // run menuUpdater once.
        wrapper.toolbar.removeCallbacks(this.menuUpdater);
        Toolbar toolbar = wrapper.toolbar;
        SwitchRunnable updater = this.menuUpdater;
        WeakHashMap weakHashMap = ViewCompatHelper.viewPropertyAnimators;
        toolbar.postOnAnimation(updater);
        // Always reports true; the work itself happens later, on the animation frame.
        return true;
    }

    @Override
    public final void hideOverflowMenu() {
    }

    @Override
    public final void cancelMenuUpdate() {
        this.toolbarWrapper.toolbar.removeCallbacks(this.menuUpdater);
    }

    public final Menu buildMenuIfNecessary() {
        if (!this.menuVisibilityPending) {
            ActionMenuPresenterCallback presenterCallback = new ActionMenuPresenterCallback(this);
            SwitchCallback menuBuilderCallback = new SwitchCallback(this, 27);
            Toolbar toolbar = this.toolbarWrapper.toolbar;
            // Both callbacks go on the toolbar and, if its ActionMenuView already exists, on that
            // view too.
            toolbar.N = presenterCallback;
            toolbar.O = menuBuilderCallback;
            ActionMenuView actionMenuView = toolbar.a;
            if (actionMenuView != null) {
                actionMenuView.u = presenterCallback;
                actionMenuView.v = menuBuilderCallback;
            }
            this.menuVisibilityPending = true;
        }
        return this.toolbarWrapper.toolbar.getMenu();
    }

    @Override
    public final boolean performShortcut(int i, KeyEvent keyEvent) {
        Menu menuIfNecessary = buildMenuIfNecessary();
        if (menuIfNecessary != null) {
            // Qwerty mode is on unless the device keyboard type is 1, KeyCharacterMap.NUMERIC. For
            // example, a full keyboard matches letter shortcuts and a numeric keypad matches
            // numeric ones.
            menuIfNecessary.setQwertyMode(KeyCharacterMap.load(keyEvent.getDeviceId()).getKeyboardType() != 1);
            return menuIfNecessary.performShortcut(i, keyEvent, 0);
        }
        return false;
    }

    @Override
    public final boolean onKeyShortcut(KeyEvent keyEvent) {
        // Action 1 is KeyEvent.ACTION_UP, so invalidation runs once per key press, on release. The
        // event is always reported as handled.
        if (keyEvent.getAction() == 1) {
            invalidateOptionsMenu();
        }
        return true;
    }

    @Override
    public final boolean invalidateOptionsMenu() {
        return this.toolbarWrapper.toolbar.t();
    }

    @Override
    public final void setHomeButtonEnabled(boolean z) {
    }

    @Override
    public final void setDisplayHomeAsUp(boolean z) {
    }

    @Override
    public final void setWindowTitle(CharSequence charSequence) {
        this.toolbarWrapper.setWindowTitle(charSequence);
    }

    public ToolbarActionBarDelegate(Toolbar toolbar, CharSequence charSequence, androidx.appcompat.app.a_2 callback) {
        MenuItemClickHandler clickHandler = new MenuItemClickHandler(this);
        this.toolbarWrapper = new ToolbarWrapper(toolbar, false);
        // Throws NullPointerException on a null callback before it is stored.
        callback.getClass();
        this.windowCallback = callback;
        // The callback is kept both here and on the wrapper, which holds its own reference.
        this.toolbarWrapper.windowCallback = callback;
        toolbar.setOnMenuItemClickListener(clickHandler);
        this.toolbarWrapper.setWindowTitle(charSequence);
        this.menuCallback = new androidx.appcompat.app.b(this);
    }
}
