/*
 * Action bar backed by a Toolbar: it wraps the toolbar in a decor object, forwards titles and menu
 * opening, closing and collapsing to it, and tracks menu visibility for registered listeners. Menu
 * invalidation is deferred by posting one refresh runnable on the toolbar's next animation frame,
 * which onDestroy removes. Presenter and menu callbacks are attached lazily the first time the
 * menu is needed, guarded by a flag so later calls reuse them.
 */
package unnamed;

import android.content.Context;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.Menu;

import androidx.appcompat.app.ActionBar$OnMenuVisibilityListener;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class ToolbarActionBar extends AppActionBar {
    public final ToolbarDecor toolbarWrapper;
    public final AppWindowCallback windowCallback;
    public final ArrayList menuVisibilityListeners = new ArrayList();
    /**
     * A single runnable instance lets invalidateOptionsMenu remove a pending post before posting
     * again, and lets onDestroy cancel it.
     */
    public final SwitchRunnable refreshRunnable = new SwitchRunnable(this, 5);
    public boolean titleSet;
    public boolean menuPrepared;
    public boolean menuVisible;
    public final androidx.appcompat.app.a_2 menuVisibilityHelper;

    public ToolbarActionBar(Toolbar toolbar, CharSequence charSequence, AppWindowCallback callback) {
        MenuItemClickHandler clickHandler = new MenuItemClickHandler(this);
        this.toolbarWrapper = new ToolbarDecor(toolbar, false);
        // getClass() acts as a null check, failing fast before the callback is stored anywhere.
        callback.getClass();
        this.windowCallback = callback;
        ToolbarDecor wrapper = this.toolbarWrapper;
        // The decor is given the same window callback as this bar.
        wrapper.windowCallback = callback;
        toolbar.setOnMenuItemClickListener(clickHandler);
        wrapper.setWindowTitle(charSequence);
        this.menuVisibilityHelper = new androidx.appcompat.app.a_2(this);
    }

    @Override
    public final boolean closeOptionsMenu() {
        return this.toolbarWrapper.hideOverflowMenu();
    }

    @Override
    public final boolean collapseActionView() {
        ToolbarDecor wrapper = this.toolbarWrapper;
        ExpandedPresenter presenter;
        // Collapses only when the toolbar's presenter field is set and holds an expanded item;
        // otherwise reports false.
        if ((presenter = wrapper.toolbar.M) != null && presenter.expandedItem != null) {
            wrapper.collapseActionView();
            return true;
        }
        return false;
    }

    @Override
    public final void dispatchMenuVisibilityChanged(boolean z) {
        // Listeners are notified only on an actual change, so repeated calls with the same value
        // do nothing.
        if(z != this.menuVisible) {
            this.menuVisible = z;
            ArrayList listeners = this.menuVisibilityListeners;
            for(int i = 0, s = listeners.size(); i < s; ++i) {
                ((ActionBar$OnMenuVisibilityListener)listeners.get(i)).a();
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
    public final boolean invalidateOptionsMenu() {
        ToolbarDecor wrapper = this.toolbarWrapper;
        Toolbar toolbar = wrapper.toolbar;
        SwitchRunnable runnable = this.refreshRunnable;
        // Removing first keeps at most one refresh pending, so several invalidations before the
        // next frame cause a single refresh.
        toolbar.removeCallbacks(runnable);
        WeakHashMap tagMap = ViewSupport.tagMap;
        wrapper.toolbar.postOnAnimation(runnable);
        return true;
    }

    @Override
    public final void onConfigurationChanged() {
    }

    @Override
    public final void onDestroy() {
        this.toolbarWrapper.toolbar.removeCallbacks(this.refreshRunnable);
    }

    @Override
    public final boolean onKeyShortcut(int keyCode, KeyEvent keyEvent) {
        Menu menu = this.ensureMenu();
        if(menu != null) {
            // Qwerty mode is turned off only when the device keyboard reports type 1,
            // KeyCharacterMap.NUMERIC.
            menu.setQwertyMode(KeyCharacterMap.load(keyEvent.getDeviceId()).getKeyboardType() != 1);
            // When no menu exists the shortcut is left unconsumed and false is returned.
            return menu.performShortcut(keyCode, keyEvent, 0);
        }
        return false;
    }

    @Override
    public final boolean onMenuKeyEvent(KeyEvent keyEvent) {
        // Action 1 is KeyEvent.ACTION_UP, so the menu opens on key release; the event is reported
        // handled either way.
        if(keyEvent.getAction() == 1) {
            this.openOptionsMenu();
        }
        return true;
    }

    @Override
    public final boolean openOptionsMenu() {
        return this.toolbarWrapper.toolbar.t();
    }

    @Override
    public final void setDefaultDisplayHomeAsUpEnabled(boolean z) {
    }

    @Override
    public final void setShowHideAnimationEnabled(boolean z) {
    }

    @Override
    public final void setWindowTitle(CharSequence charSequence) {
        this.toolbarWrapper.setWindowTitle(charSequence);
    }

    /**
     * Installs the presenter and menu callbacks on the toolbar, and on its menu view when that
     * already exists, only once; later calls just return the menu.
     */
    public final Menu ensureMenu() {
        boolean prepared = this.menuPrepared;
        ToolbarDecor wrapper = this.toolbarWrapper;
        if(!prepared) {
            MenuPresenterCallback presenterCallback = new MenuPresenterCallback(this);
            SharedAdapter menuCallback = new SharedAdapter(this, 3);
            Toolbar toolbar = wrapper.toolbar;
            toolbar.N = presenterCallback;
            toolbar.O = menuCallback;
            ActionMenuView menuView = toolbar.a;
            if(menuView != null) {
                menuView.u = presenterCallback;
                menuView.v = menuCallback;
            }
            this.menuPrepared = true;
        }
        return wrapper.toolbar.getMenu();
    }
}
