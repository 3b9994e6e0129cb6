/*
 * Sends reward events to every registered listener. Each of the three methods walks the listener
 * map and launches a separate coroutine in the shared scope for each key and listener pair. None
 * of them waits for those coroutines, so each returns Unit at once, and an empty map launches
 * nothing.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardItem;

import java.util.Map;
import java.util.Set;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

public final class RewardSignalsCollector extends ListenerBase implements ads_mobile_sdk.vw2 {

    public RewardSignalsCollector(CoroutineScope coroutineScope, Map map) {
        super(coroutineScope, map);
    }

    @Override
    public final UnitValue a(RewardItem rewardItem, Continuation continuation) {
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.listeners).entrySet()) {
            CoroutineScope coroutineScope = (CoroutineScope) this.scope;
            // The reward item is passed along with the listener's key, so each listener gets the
            // same item.
            SdkSuspendTask sdkSuspendTask = new SdkSuspendTask((String) entry.getKey(), entry.getValue(), null, rewardItem, 25);
            coroutineScope.getClass();
            CoroutineLauncher.launch(coroutineScope, kotlin.coroutines.g.a, new LaunchBlock(sdkSuspendTask, null, 3), 2);
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object f(Continuation continuation) {
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.listeners).entrySet()) {
            CoroutineScope coroutineScope = (CoroutineScope) this.scope;
            // f and k build the same kind of task, with only the first argument differing, 15 here
            // and 17 in k; no payload is passed.
            ads_mobile_sdk.ha haVar = new ads_mobile_sdk.ha(15, entry.getValue(), (String) entry.getKey(), null);
            coroutineScope.getClass();
            CoroutineLauncher.launch(coroutineScope, kotlin.coroutines.g.a, new LaunchBlock(haVar, null, 3), 2);
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object k(Continuation continuation) {
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.listeners).entrySet()) {
            CoroutineScope coroutineScope = (CoroutineScope) this.scope;
            ads_mobile_sdk.ha haVar = new ads_mobile_sdk.ha(17, entry.getValue(), (String) entry.getKey(), null);
            coroutineScope.getClass();
            CoroutineLauncher.launch(coroutineScope, kotlin.coroutines.g.a, new LaunchBlock(haVar, null, 3), 2);
        }
        return UnitValue.INSTANCE;
    }
}
