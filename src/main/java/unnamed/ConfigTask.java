/*
 * A Runnable that applies one of three updates to an AppStateHost using a single string, chosen by
 * kind. Kind 0 adds a timestamped breadcrumb to the JSON array in the state holder's store and
 * saves the array back, all under the state holder's lock. Kind 1 saves a push token, marks it
 * unsynced, and submits a sync task when the token differs from the stored one and syncing is
 * allowed. Any other kind records the event name, cut to ten characters, in a recent-events list
 * kept at ten entries.
 */
package unnamed;

import com.helpshift.log.HSLogger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ConfigTask implements Runnable {
    public final int kind;
    public final AppStateHost host;
    public final String value;

    public ConfigTask(AppStateHost appStateHost, String str, int i) {
        this.kind = i;
        this.host = appStateHost;
        this.value = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String str = this.value;
        AppStateHost appStateHost = this.host;
        switch (this.kind) {
            case 0:
                StateHolder2 stateHolder2 = appStateHost.stateHolder;
                String breadCrumb = str;
                // Reading, appending and saving all run under the state holder's monitor, so two
                // of these tasks cannot interleave those steps.
                synchronized (stateHolder2) {
                    try {
                        // The 'Z' is literal text; the formatter is set to UTC to match it.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
                        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                        String date = dateFormat.format(new Date());
                        JSONArray breadcrumbs = ((BreadcrumbStore) stateHolder2.store).getBreadcrumbs();
                        // Text is cut to its first 5000 characters before trimming, so a
                        // 6000-character breadcrumb keeps characters 0 to 4999 with outer
                        // whitespace removed.
                        String strTrim = (breadCrumb.length() > 5000 ? breadCrumb.substring(0, 5000) : breadCrumb).trim();
                        JSONObject jSONObject = new JSONObject();
                        // Each entry stores the text under "a" and the UTC timestamp under "d".
                        jSONObject.put("a", strTrim);
                        jSONObject.put("d", date);
                        breadcrumbs.put(jSONObject);
                        int length = breadcrumbs.length();
                        if (length > 100) {
                            JSONArray jSONArray = new JSONArray();
                            for (int i3 = length - 100; i3 <= 100; i3++) {
                                jSONArray.put(breadcrumbs.getJSONObject(i3));
                            }
                            breadcrumbs = jSONArray;
                        }
                        BreadcrumbStore store = (BreadcrumbStore) stateHolder2.store;
                        String json = breadcrumbs.toString();
                        // When CloseUtils.isEmpty reports the serialized array empty, the text of
                        // a new empty JSONArray is stored instead.
                        store.putString("breadcrumbs", CloseUtils.isEmpty(json) ? new JSONArray().toString() : json);
                    } catch (Exception e) {
                        HSLogger.e("ConfigMangr", "Error pushing BreadCrumbs", e);
                    }
                }
                return;
            case 1:
                UserManager userManager = appStateHost.userManager;
                userManager.getClass();
                String pushToken = str;
                // A token that CloseUtils.isEmpty reports as empty is ignored entirely.
                if (!CloseUtils.isEmpty(pushToken)) {
                    BreadcrumbStore breadcrumbStore = userManager.store;
                    String storedToken = breadcrumbStore.getPushToken();
                    // Returns early when the same token is already stored and reported synced, so
                    // repeating one token does not submit another sync.
                    if (!CloseUtils.isEmpty(storedToken) && storedToken.equals(pushToken) && userManager.isTokenSynced()) {
                        return;
                    }
                    String currentToken = breadcrumbStore.getPushToken();
                    // True when the new token is non-empty and differs from what getPushToken
                    // returns; it decides below whether a sync is submitted.
                    boolean tokenChanged = CloseUtils.isNotEmpty(pushToken) && !pushToken.equals(currentToken);
                    userManager.settings.store.putString("current_push_token", pushToken);
                    // The token is saved and marked unsynced before the sync checks, so the stored
                    // state records it as unsynced even when no sync is submitted.
                    userManager.userData.putBoolean(Boolean.FALSE, "push_token_synced");
                    HashMap map = userManager.userData.getValues();
                    // No sync when the user data is active with an empty values map, when the
                    // token did not change, or when canSyncToken is false.
                    if ((userManager.userData.isActive() && CloseUtils.isEmptyMap(map)) || !tokenChanged || !userManager.canSyncToken()) {
                        return;
                    }
                    ((ResponseHolder) userManager.dispatcher.executor).submitTask(new MainThreadRunnable(6, userManager, pushToken));
                }
                return;
            default:
                StateHolder2 stateHolder22 = appStateHost.stateHolder;
                stateHolder22.getClass();
                String eventName = str;
                // Event names are cut to ten characters, so "purchase_complete" is stored as
                // "purchase_c".
                if (eventName.length() > 10) {
                    eventName = eventName.substring(0, 10);
                }
                ArrayList arrayList = (ArrayList) stateHolder22.recentEvents;
                // Below ten entries the name is only appended; at ten it is appended and index 0,
                // the oldest, removed, so the size stays at ten.
                if (arrayList.size() < 10) {
                    arrayList.add(eventName);
                    return;
                } else {
                    arrayList.add(eventName);
                    arrayList.remove(0);
                    return;
                }
        }
    }
}
