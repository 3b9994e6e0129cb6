/*
 * A Runnable that performs one identity login request with the given client and sends the outcome
 * to UserManager. A successful response goes to the owner's onLoginSuccess along with the
 * attributes, extras, flags and callback. A failed response goes to the static onLoginError with
 * its status. Any exception in this path reports "unknownError" through the callback.
 */
package unnamed;

import com.helpshift.log.HSLogger;

import java.util.HashMap;

import org.json.JSONObject;

public final class IdentityLoginTask implements Runnable
{
   public final UserManager owner;
   public final LoginRequest request;
   public final LoginNetworkClient client;
   public final HashMap identity;
   public final HashMap attributes;
   public final HashMap extras;
   public final boolean replaceExisting;
   public final boolean notifyListeners;
   public final ExtendedPoint callback;

    public IdentityLoginTask(UserManager owner, LoginRequest request, LoginNetworkClient client, HashMap identity, HashMap attributes, HashMap extras, boolean replaceExisting, boolean notifyListeners, ExtendedPoint callback) {
        this.owner = owner;
        this.request = request;
        this.client = client;
        this.identity = identity;
        this.attributes = attributes;
        this.extras = extras;
        this.replaceExisting = replaceExisting;
        this.notifyListeners = notifyListeners;
        this.callback = callback;
    }

    public void run() {
        try {
            HSLogger.d("UsrMngr", "Triggering network call to login identity user: " + this.identity);
            NetworkResponse requestResult = this.client.execute(this.request);
            // The body is parsed as JSON before the status is checked. A body that is null or not
            // JSON therefore throws and ends in the catch block, even for a successful status.
            JSONObject responseJson = new JSONObject((String)requestResult.body);
            if (requestResult.isSuccessful()) {
                this.owner.onLoginSuccess(responseJson, this.attributes, this.extras, this.replaceExisting, this.notifyListeners, this.callback);
            } else {
                UserManager.onLoginError(requestResult.status, responseJson, this.callback);
            }
        } catch (Exception exception) {
            // Exceptions thrown inside onLoginSuccess or onLoginError are also caught here. In
            // that case the callback receives a second, generic failure.
            HSLogger.e("UsrMngr", "Requesting identity login failed", exception);
            this.callback.onLoginFailure("unknownError", null);
        }

    }
}
