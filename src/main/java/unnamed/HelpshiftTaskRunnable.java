/*
 * Runs one of three Helpshift jobs, picked by taskType. Type 0 validates the payload as an
 * identity token and queues it for later sync, 1 stores the payload as the language, and any other
 * value treats it as a proactive-support link and starts the SDK with the config it carries. The
 * single-argument constructor fixes type 2, the link path; the three-argument one lets the caller
 * choose. Nothing is returned: outcomes are logged and, for identity tokens, reported as events
 * through the user manager's notifier.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.util.Base64;

import com.helpshift.log.HSLogger;
import com.helpshift.platform.Device;
import com.helpshift.proactive.HelpshiftProactiveAPIConfigCollector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HelpshiftTaskRunnable implements Runnable {
    public final String payload;
    public final HelpshiftController owner;
    public final int taskType;

    public HelpshiftTaskRunnable(String str, HelpshiftController controller) {
        this.taskType = 2;
        this.payload = str;
        this.owner = controller;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0: {
                HsUserManager userManager = owner.userManager;
                // While a login is in progress the identity call is dropped with a log, not
                // retried.
                if (userManager.loginInProgress.get()) {
                    HSLogger.d("UsrMngr", "login call already in progress");
                } else {
                    HelpshiftUser activeUser = userManager.activeUser;
                    Device device = userManager.device;
                    EventNotifier eventNotifier = userManager.eventNotifier;
                    // Only an identity user may add identities; every other user type reaches the
                    // log in the outer else.
                    if (!(activeUser instanceof AnonymousUser) && activeUser instanceof IdentityUser) {
                        // Checks run in order, and the first failure ends the call: token
                        // validity, unchanged signature, non-empty decoded payload, an "iat"
                        // claim, the unsynced-queue limit, a non-empty identity list of at most
                        // 100 entries, and no invalid identity.
                        if (!ValidationUtils.isValidIdentityToken(device, payload)) {
                            HSLogger.d("IdentityValidationUtils", "Bad identity token.Can't add user identities");
                            eventNotifier.sendEvent("identityTokenInvalid", null);
                        } else {
                            IdentityUser identityUser = (IdentityUser) activeUser;
                            ExtendedPoint userStore = (ExtendedPoint) identityUser.store;
                            // The third part of the token is its signature.
                            String signature = "";
                            if (payload != null) {
                                String[] parts = payload.split("\\.");
                                if (parts.length == 3) {
                                    signature = parts[2];
                                }
                            }
                            // A matching stored identitiesSignature means the user already has
                            // these identities, so nothing is queued or reported.
                            if (signature.equals((String) identityUser.getUserData().get("identitiesSignature"))) {
                                HSLogger.d("IdentityValidationUtils",
                                        "Skipping call since current user has same identities");
                            } else {
                                JSONObject tokenPayload = ValidationUtils.decodeTokenPayload(device, payload);
                                if (FieldMath.isEmpty(tokenPayload)) {
                                    HSLogger.d("IdentityValidationUtils", "Empty json object in token");
                                    eventNotifier.sendEvent("identityTokenInvalid", null);
                                } else if (tokenPayload.optLong("iat", 0L) == 0L) {
                                    HSLogger.d("IdentityValidationUtils", "iat is mandatory in token");
                                    eventNotifier.sendEvent("iatIsMandatory", null);
                                } else if (FieldMath.toList(((KeyValueStore) userStore.delegate).getString("unsync_identities")).size() > 1000) {
                                    HSLogger.d("IdentityValidationUtils",
                                            "UnSync storage limit for identities exceeded");
                                } else {
                                    ArrayList identities = HelpshiftBridge.parseIdentities(tokenPayload);
                                    if (ValidationUtils.isNullOrEmpty(identities)) {
                                        HSLogger.d("IdentityValidationUtils", "Identity data is empty or invalid");
                                        eventNotifier.sendEvent("identityTokenInvalid", null);
                                    } else if (identities.size() > 100) {
                                        HSLogger.d("IdentityValidationUtils", "Identity data exceeds limit");
                                        eventNotifier.sendEvent("identityDataLimitExceeded", null);
                                    } else {
                                        ArrayList invalidIdentities = new ArrayList<>(HelpshiftBridge.collectInvalidIdentities(identities));
                                        if (invalidIdentities.isEmpty()) {
                                            ArrayList unsyncedTokens = FieldMath.toList(((KeyValueStore) userStore.delegate).getString("unsync_identities"));
                                            // A token already in the queue is not added again, so
                                            // each token is stored once; the queue is saved as a
                                            // JSON array string under "unsync_identities".
                                            if (unsyncedTokens.contains(payload)) {
                                                return;
                                            }
                                            unsyncedTokens.add(payload);
                                            userStore.putString("unsync_identities", new JSONArray(unsyncedTokens).toString());
                                            return;
                                        }
                                        HSLogger.d("IdentityValidationUtils", "Identity data contains invalid data");
                                        EventDispatch.sendEventWithData("identityDataInvalid", invalidIdentities, eventNotifier);
                                    }
                                    // Reached after any of the three identity-list failures above,
                                    // but not after the earlier checks.
                                    HSLogger.d("IdentityValidationUtils",
                                            "Invalid Data.Failing addUserIdentities call");
                                }
                            }
                        }
                    } else {
                        HSLogger.d("IdentityValidationUtils",
                                "API call not allowed for user type other than Identity user");
                    }
                }
                return;
            }
            case 1:
                ((ExtendedPoint) owner.storage.store).putString("language", this.payload);
                return;
            default:
                HelpshiftController controller = owner;
                String url = this.payload;
                try {
                    Uri uri = Uri.parse(url);
                    // Only an exact host match passes, so subdomains and links without a host are
                    // rejected.
                    if (!"helpshift.com".equals(uri.getHost())) {
                        HSLogger.e("Helpshift", "Incorrect host for proactive link, skipping!");
                        return;
                    }
                    String query = uri.getQueryParameter("payload");
                    // The payload query parameter holds Base64 with default flags wrapping JSON; a
                    // missing parameter, bad Base64 or bad JSON throws and ends in the catch
                    // below.
                    JSONObject object = new JSONObject(new String(Base64.decode(query, 0)));
                    String action = object.optString("action");
                    if (ValidationUtils.isEmpty(action)) {
                        HSLogger.e("Helpshift", "No action found in proactive link, skipping!");
                        return;
                    }
                    JSONObject chatConfig = object.optJSONObject("chatConfig");
                    JSONObject meta = object.optJSONObject("meta");
                    JSONObject hcConfig = new JSONObject();
                    // hcConfig stays empty for the "chat" action; for other actions it is read
                    // from the link and is null if absent.
                    if (!"chat".equals(action)) {
                        hcConfig = object.optJSONObject("hcConfig");
                    }
                    Map localConfig = new HashMap();
                    HelpshiftProactiveAPIConfigCollector collector = HelpshiftBridge.configCollector;
                    // Without a registered collector, or when the collector returns null, the
                    // local config is an empty map.
                    if (collector != null) {
                        localConfig = collector.getAPIConfig();
                        HSLogger.d("Helpshift", "Collected local config for proactive: " + localConfig);
                        if (localConfig == null) {
                            localConfig = new HashMap();
                        }
                    }
                    // The local config is saved through the static HelpshiftController.instance
                    // rather than owner, and before merging, so the stored value holds only the
                    // local part.
                    PersistentStore storageProvider = HelpshiftController.instance.storage;
                    storageProvider.getClass();
                    String valueAsJson = FieldMath.toJson(localConfig);
                    ((ExtendedPoint) storageProvider.store).putString("localProactiveConfig", valueAsJson);
                    JSONObject localConfigJson = new JSONObject(localConfig);
                    boolean isEmpty = FieldMath.isEmpty(chatConfig);
                    HSLogger.d("Helpshift", "Is proactive config empty? " + isEmpty);
                    // With no chatConfig in the link, the local config is used alone; otherwise
                    // both go to JsonMerger.merge and chatConfig is used from here on.
                    if (isEmpty) {
                        chatConfig = localConfigJson;
                    } else {
                        JsonMerger.merge(localConfigJson, chatConfig);
                    }
                    if (!FieldMath.isEmpty(meta)) {
                        // meta is attached under "outboundSupportMeta" only when non-empty.
                        chatConfig.put("outboundSupportMeta", meta);
                    }
                    String configStr = chatConfig.toString();
                    // Round-trips through a string so the map is built from a fresh JSONObject.
                    HashMap serverConfigMap = FieldMath.toMap(new JSONObject(configStr));
                    Context context = controller.context;
                    HSLogger.d("Helpshift", "Starting SDK with proactive support action : " + action);
                    HelpshiftBridge.startProactive(context, action, hcConfig, serverConfigMap);
                    return;
                } catch (Exception err) {
                    HSLogger.e("Helpshift", "Error handling proactive link : " + url);
                    return;
                }
        }
    }

    public HelpshiftTaskRunnable(HelpshiftController controller, String str, int i) {
        this.taskType = i;
        this.owner = controller;
        this.payload = str;
    }
}
