/*
 * Supplies one of four player components chosen by kind, each built from the stored Context when
 * get() is called. Kinds 0, 1 and 2 produce a new object on every call: a PlayerRenderersFactory;
 * a com.google.android.exoplayer2.source.f built from an upstream.e and a fresh
 * MediaExtractorsFactory; and a trackselection.b. Any other kind returns the one instance of
 * upstream.d kept in its static field t, so every factory and caller that reaches that branch gets
 * the same object.
 */
package unnamed;

import android.content.Context;

import com.google.common.base.Supplier;

import java.util.HashMap;

/** Factory for media components. */
public final class PlayerComponentFactory implements Supplier {

    /**
     * Selects the branch taken by get(); values other than 0, 1 and 2, including negatives, fall
     * to the default branch.
     */
    public final int kind;
    public final Context context;

    /** Creates a {@link PlayerComponentFactory} */
    public PlayerComponentFactory(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
            {
                Context applicationContext = context;
                return new PlayerRenderersFactory(applicationContext);
            }
            case 1:
            {
                MediaExtractorsFactory extractorsFactory = new MediaExtractorsFactory();
                Context applicationContext = context;
                return new com.google.android.exoplayer2.source.f(
                        new com.google.android.exoplayer2.upstream.e(applicationContext),
                        extractorsFactory);
            }
            case 2:
            {
                Context applicationContext = context;
                return new com.google.android.exoplayer2.trackselection.b(applicationContext);
            }
            default:
            {
                Context applicationContext = context;
                BitrateGroups bitrateGroups = com.google.android.exoplayer2.upstream.d.n;
                com.google.android.exoplayer2.upstream.d bandwidthMeter;
                // Locking on the class makes the null check and the assignment to t a single step,
                // so two callers of this method never build two instances; once t is set, later
                // calls return it and their own Context is not used.
                synchronized (com.google.android.exoplayer2.upstream.d.class) {
                    if (com.google.android.exoplayer2.upstream.d.t == null) {
                        BandwidthMeterBuilder builder = new BandwidthMeterBuilder(applicationContext);
                        HashMap<Integer, Long> initialBitrateEstimates = (HashMap) builder.initialBitrateEstimates;
                        ClockSource clock = (ClockSource) builder.clock;
                        boolean resetOnNetworkTypeChange = builder.resetOnNetworkTypeChange;
                        Context context = (Context) builder.context;
                        int maxWeight = builder.maxWeight;
                        // The constructor arguments come from the builder's fields rather than
                        // straight from this factory.
                        com.google.android.exoplayer2.upstream.d.t =
                                new com.google.android.exoplayer2.upstream.d(
                                        context,
                                        initialBitrateEstimates,
                                        maxWeight,
                                        clock,
                                        resetOnNetworkTypeChange);
                    }
                    bandwidthMeter = com.google.android.exoplayer2.upstream.d.t;
                }
                return bandwidthMeter;
            }
        }
    }
}
