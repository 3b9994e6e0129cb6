/*
 * Sends a Bundle to every registered listener. Each entry in the listener map gets its own
 * coroutine, launched in the shared scope.
 */
package unnamed;

import android.os.Bundle;

import java.util.Map;
import java.util.Set;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

public final class ExtrasSaver extends ListenerBase implements ads_mobile_sdk.t3 {
    public ExtrasSaver(CoroutineScope coroutineScope, Map map) {
        super(coroutineScope, map);
    }

    @Override
    public final Object a(Bundle bundle, Continuation continuation) {
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.listeners).entrySet()) {
            CoroutineScope coroutineScope = (CoroutineScope) this.scope;
            SdkSuspendTask sdkSuspendTask = new SdkSuspendTask((String) entry.getKey(), entry.getValue(), null, bundle, 21);
            coroutineScope.getClass();
            // Launches and does not wait, so a returns Unit at once, before any listener has run;
            // an empty map launches nothing.
            CoroutineLauncher.launch(coroutineScope, kotlin.coroutines.g.a, new LaunchBlock(sdkSuspendTask, null, 3), 2);
        }
        return UnitValue.INSTANCE;
    }
}
