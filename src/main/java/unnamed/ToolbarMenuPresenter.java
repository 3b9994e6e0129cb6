/*
 * Lets a `Toolbar` show one menu item's action view in place of most of its children, and later
 * restore them. `g` moves `toolbar.h` and the item's action view into the toolbar, then removes
 * every other child except `toolbar.a` and views marked with `viewType` 2, parking them in
 * `toolbar.E`. `e` removes those two views and re-adds the parked children. `f` collapses the
 * expanded item once it is no longer in the current menu, and `i` collapses it on the old menu
 * before taking a new one.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.view.CollapsibleActionView;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

public final class ToolbarMenuPresenter implements MenuPresenter {
   public MenuPresenterItem menu;
   /**
    * The item whose action view is currently shown. `g` sets it and `e` clears it to null.
    */
   public MenuItemImpl expandedItem;
   public final Toolbar toolbar;

   public ToolbarMenuPresenter(Toolbar toolbar) {
      this.toolbar = toolbar;
   }

   @Override
   public void b(MenuPresenterItem menu, boolean closing) {
   }

   @Override
   public boolean c(PresenterSubMenu subMenu) {
      return false;
   }

   @Override
   public boolean e(MenuItemImpl item) {
      Toolbar toolbar = this.toolbar;
      View expandedView = toolbar.i;
      // A collapsible action view is notified before it is removed from the toolbar.
      if (expandedView instanceof CollapsibleActionView) {
         ((CollapsibleActionView)expandedView).onActionViewCollapsed();
      }

      toolbar.removeView(toolbar.i);
      toolbar.removeView(toolbar.h);
      toolbar.i = null;
      // `g` parks children while scanning from the last child to the first, so `E` holds them in
      // reverse order. Re-adding from `E`'s last index back to 0 restores their order: children A,
      // B, C are parked as [C, B, A] and re-added as A, B, C.
      ArrayList hiddenViews = toolbar.E;
      int index = hiddenViews.size();

      while(true) {
         --index;
         if (index < 0) {
            hiddenViews.clear();
            this.expandedItem = null;
            toolbar.requestLayout();
            // This undoes `g`, which sets `item.C` to true and makes the same
            // `onItemsChanged(false)` call.
            item.C = false;
            item.n.onItemsChanged(false);
            toolbar.u();
            return true;
         }

         toolbar.addView((View)hiddenViews.get(index));
      }
   }

   @Override
   public void f() {
      // The item is kept if some index of the current menu still holds it. When `menu` is null, or
      // the item is not found, it is collapsed.
      if (this.expandedItem != null) {
         MenuPresenterItem menu = this.menu;
         if (menu != null) {
            int size = menu.items.size();

            int index;
            for(index = 0; index < size; ++index) {
               if (this.menu.getItem(index) == this.expandedItem) {
                  return;
               }
            }
         }

         this.e(this.expandedItem);
      }

   }

   @Override
   public boolean g(MenuItemImpl item) {
      Toolbar toolbar = this.toolbar;
      toolbar.c();
      // A view can have only one parent, so `toolbar.h` is detached from any other `ViewGroup`
      // before `addView`.
      ViewParent collapseButtonParent = toolbar.h.getParent();
      if (collapseButtonParent != toolbar) {
         if (collapseButtonParent instanceof ViewGroup) {
            ((ViewGroup)collapseButtonParent).removeView(toolbar.h);
         }

         toolbar.addView(toolbar.h);
      }

      View actionView = item.getActionView();
      toolbar.i = actionView;
      this.expandedItem = item;
      ViewParent actionViewParent = actionView.getParent();
      if (actionViewParent != toolbar) {
         if (actionViewParent instanceof ViewGroup) {
            ((ViewGroup)actionViewParent).removeView(toolbar.i);
         }

         ToolbarLayoutParams layoutParams = Toolbar.h();
         // start gravity, keeping the vertical part of the toolbar's button gravity
         layoutParams.gravity = toolbar.n & 112 | 8388611;
         // `viewType` 2 marks views that the scan below leaves in place.
         layoutParams.viewType = 2;
         toolbar.i.setLayoutParams(layoutParams);
         toolbar.addView(toolbar.i);
      }

      // The scan runs from the last child to the first, so `removeViewAt` never shifts the index
      // of a child not yet visited.
      int count = toolbar.getChildCount();

      while(true) {
         int childIndex = count - 1;
         if (childIndex < 0) {
            toolbar.requestLayout();
            item.C = true;
            item.n.onItemsChanged(false);
            actionView = toolbar.i;
            if (actionView instanceof CollapsibleActionView) {
               ((CollapsibleActionView)actionView).onActionViewExpanded();
            }

            toolbar.u();
            return true;
         }

         View child = toolbar.getChildAt(childIndex);
         // Only `toolbar.a` and views with `viewType` 2 stay. Every other child is moved into
         // `toolbar.E` for `e` to restore.
         if (((ToolbarLayoutParams)child.getLayoutParams()).viewType != 2 && child != toolbar.a) {
            toolbar.removeViewAt(childIndex);
            toolbar.E.add(child);
         }

         count = childIndex;
      }
   }

   @Override
   public boolean h() {
      return false;
   }

   @Override
   public void i(Context context, MenuPresenterItem menu) {
      // Any item still expanded on the old menu is collapsed before the new menu replaces it.
      MenuPresenterItem currentMenu = this.menu;
      if (currentMenu != null) {
         MenuItemImpl item = this.expandedItem;
         if (item != null) {
            currentMenu.collapseItemActionView(item);
         }
      }

      this.menu = menu;
   }
}
