/*
 * Implements three unrelated callback interfaces, each of which reads the two stored objects and
 * the flag by casting them to its own types. An instance therefore only works for the interface
 * whose types were passed in; other calls fail with ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;

import androidx.arch.core.util.Function;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector$TrackInfo$Factory;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class AdClickCallback implements DefaultTrackSelector$TrackInfo$Factory, Continuation, Function {
    public final Object first;
    public final Object second;
    public final boolean flag;

    public AdClickCallback(boolean flag, Object first, Object second) {
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    @Override
    public Object apply(Object obj) {
        return com.applovin.impl.sdk.ad.b.x((com.applovin.impl.sdk.ad.b) this.first, (MotionEvent) this.second, this.flag,
                (com.applovin.impl.m5) obj);
    }

    @Override
    public FrozenList d(int rendererIndex, TrackGroupData trackGroup, int[] formatSupports) {
        com.google.android.exoplayer2.trackselection.b selector = (com.google.android.exoplayer2.trackselection.b) this.first;
        SelectorParameters parameters = (SelectorParameters) this.second;
        selector.getClass();
        SelectorCallback callback = new SelectorCallback(selector);
        FrozenListBuilder builder = FrozenLists.builder();
        int trackIndex = 0;
        while (true) {
            if (trackIndex >= trackGroup.length) {
                return builder.build();
            }
            int support = formatSupports[trackIndex];
            builder.add(new TrackCandidate(rendererIndex, trackGroup, trackIndex, parameters, support, this.flag, callback));
            trackIndex++;
        }
    }

    @Override
    public Object then(Task task) {
        Context context = (Context) this.first;
        Intent intent = (Intent) this.second;
        // Because of &&, getResult is read only when isModernPlatform holds; any result other than
        // 402 returns the incoming task unchanged.
        boolean flag = PlatformChecks.isModernPlatform() && ((Integer) task.getResult()).intValue() == 402;
        if (flag) {
            return ExtendedPoint.bindToService(context, intent, this.flag)
                    .continueWith(new IndexedExecutor(1), new IndexedContinuation(27));
        }
        return task;
    }
}
