/*
 * Serves as the lifecycle, saved-state and ViewModel-store owner for a Fragment, creating its
 * lifecycle registry and saved-state controller lazily. Each of the three getters calls
 * ensureInitialized first, so the registry and controller exist before they are read.
 * handleLifecycleEvent skips that call and dereferences lifecycleRegistry directly, so a getter or
 * ensureInitialized must run before it. getDefaultViewModelCreationExtras fills the map that
 * ViewModel factories read: the Application when one is found, this object under both owner keys,
 * and the fragment's arguments when present.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.Map;

public final class FragmentOwnerDelegate implements HasDefaultViewModelProviderFactory, SavedStateRegistryOwner, ViewModelStoreOwner {
   public final Fragment fragment;
   /**
    * Null until ensureInitialized runs; a non-null value is the only marker that initialization
    * has happened.
    */
   public androidx.lifecycle.a_2 lifecycleRegistry = null;
   public SavedStateController savedStateController = null;
   public final ViewModelStorage viewModelStore;

   public FragmentOwnerDelegate(Fragment fragment, ViewModelStorage viewModelStore) {
      this.fragment = fragment;
      this.viewModelStore = viewModelStore;
   }

   public final void handleLifecycleEvent(LifecycleEvent event) {
      this.lifecycleRegistry.f(event);
   }

   /**
    * Only the first call does any work, because the registry and controller are always assigned
    * together in this block. Attaching the controller and setting the view-tree owners therefore
    * also happen once per delegate.
    */
   public final void ensureInitialized() {
      if (this.lifecycleRegistry == null) {
         this.lifecycleRegistry = new androidx.lifecycle.a_2(this);
         this.savedStateController = new SavedStateController(this);
         this.savedStateController.performAttach();
         ViewTreeOwners.setOwners(this);
      }
   }

   @Override
   public final ViewModelExtras getDefaultViewModelCreationExtras() {
      Fragment viewModelStoreOwner = this.fragment;
      // requireContext throws IllegalStateException when the fragment is not attached to a
      // context.
      Context context = viewModelStoreOwner.requireContext().getApplicationContext();
      Application application = null;

      // Unwrap context wrappers until the Application is found
      while(context instanceof ContextWrapper) {
         // Application is itself a ContextWrapper, so it is checked before unwrapping; otherwise
         // the loop would step past it to its base context.
         if (context instanceof Application) {
            application = (Application) context;
            break;
         }

         context = ((ContextWrapper)context).getBaseContext();
      }

      // When the loop ends on a context that is not a ContextWrapper, application stays null and
      // APPLICATION_KEY is left out of the map.
      ViewModelExtras extras = new MutableViewModelExtras(0);
      Map map = extras.map;
      if (application != null) {
         map.put(CloudGamesClient.APPLICATION_KEY, application);
      }

      // The same object goes under both owner keys because it implements both owner interfaces.
      map.put(ViewTreeOwners.VIEW_MODEL_OWNER_KEY, this);
      map.put(ViewTreeOwners.SAVED_STATE_OWNER_KEY, this);
      // With no arguments bundle, ARGUMENTS_KEY is simply absent rather than mapped to null.
      if (viewModelStoreOwner.getArguments() != null) {
         map.put(ViewTreeOwners.ARGUMENTS_KEY, viewModelStoreOwner.getArguments());
      }

      return extras;
   }

   @Override
   public final AbstractLifecycle getLifecycle() {
      this.ensureInitialized();
      return this.lifecycleRegistry;
   }

   @Override
   public final StateRegistry getSavedStateRegistry() {
      this.ensureInitialized();
      return this.savedStateController.savedStateRegistry;
   }

   @Override
   public final ViewModelStorage getViewModelStore() {
      this.ensureInitialized();
      return this.viewModelStore;
   }
}
