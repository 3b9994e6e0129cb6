/*
 * Runnable that takes a map of values and, depending on kind, either stores them as master
 * attributes or uses them to log a user in. Kind 0 merges the map into the identified user's
 * stored JSON of unsynced master attributes. Before that it checks, in order: that no login is
 * running, the user type, that data remains after clean-up, the 100-entry cap, validation, and the
 * stored-size cap. Any other kind treats the map as login data and calls login unless the current
 * logged-in user already matches it.
 */
package unnamed;

import com.helpshift.log.HSLogger;

import java.util.ArrayList;
import java.util.HashMap;

public final class AttributesUpdateTask implements Runnable {
   public final int kind;
   public final AppStateHost owner;
   public final HashMap data;

   public AttributesUpdateTask(AppStateHost owner, HashMap data, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.data = data;
   }

   @Override
   public final void run() {
      HashMap data = this.data;
      AppStateHost owner = this.owner;
      switch (this.kind) {
         case 0:
            UserManager userManager = owner.userManager;
            // A login in progress drops the update: nothing is queued or retried here.
            if (userManager.loginInProgress.get()) {
               HSLogger.d("", "login call already in progress");
            } else {
               AbstractPlayerAdapter currentUser = userManager.currentUser;
               ArrayList keyList = LoginHelper.keyList;
               if (currentUser instanceof IdentifiedUser) {
                  IdentifiedUser identifiedUser = (IdentifiedUser)currentUser;
                  // Works on a copy, so removing the blank and null keys and running sanitize and
                  // normalize leaves the caller's map alone.
                  HashMap attributes = new HashMap(data);
                  attributes.remove("");
                  attributes.remove(null);
                  LoginHelper.sanitize(attributes);
                  CloseUtils.normalize(attributes);
                  if (!attributes.isEmpty()) {
                     int size = attributes.size();
                     AuthCallbackHolder callbacks = userManager.callbacks;
                     // The cap counts entries left after clean-up. For example, 101 incoming
                     // entries where one has a null key shrink to 100 and pass.
                     if (size > 100) {
                        HSLogger.d("IdentityAttributesManager", "Can't update master attributes. Received max entries");
                        callbacks.report("masterAttributesLimitExceeded", null);
                     } else {
                        ArrayList failures = LoginHelper.validate(attributes);
                        if (failures.size() > 0) {
                           LoginHelper.reportFailures("masterAttributesValidationFailed", failures, callbacks);
                        } else if (SerializerKt.jsonToMap(((KeyValueStorage)((BreadcrumbStore)identifiedUser.delegate).storage).read("unsync_master_attributes")).size() > 1000) {
                           HSLogger.d("IdentityAttributesManager", "UnSync storage limit for master attributes exceeded");
                        } else {
                           BreadcrumbStore store = (BreadcrumbStore)identifiedUser.delegate;
                           // Storage is read again here rather than reusing the parsed map from
                           // the size check. The new attributes are merged in, and the whole map
                           // is written back as JSON under the same key.
                           HashMap unsynced = SerializerKt.jsonToMap(((KeyValueStorage)store.storage).read("unsync_master_attributes"));
                           IdentifiedUser.mergeInto(attributes, unsynced);
                           store.write("unsync_master_attributes", SerializerKt.mapToJson(new HashMap(unsynced)));
                        }
                     }
                  } else {
                     HSLogger.d("IdentityAttributesManager", "Can't update master attributes. Received empty data");
                  }
               } else {
                  HSLogger.d("IdentityAttributesManager", "Can't update master attributes. Invalid user type");
               }
            }

            return;
         default:
            UserManager manager = owner.userManager;
            manager.getClass();
            HashMap loginData = new HashMap(data);
            // The copy is checked for emptiness, but login below receives the original data map.
            if (CloseUtils.isNullOrEmpty(loginData)) {
               HSLogger.e("", "Empty data for user login");
            } else {
               AbstractPlayerAdapter user = manager.currentUser;
               if (user instanceof LoggedInUser) {
                  // Skips the login only when the current user is a LoggedInUser already satisfied
                  // by this data; other user types always log in again.
                  if (user.isSatisfiedBy(loginData)) {
                     break;
                  }
               }

               HashMap userInfo = new HashMap();
               Integer userType = 0;
               // The extra info sent with the login holds only a user_type of 0. Both boolean
               // arguments to login are false.
               userInfo.put("user_type", userType);
               manager.login(data, userInfo, false, false);
            }
      }

   }
}
