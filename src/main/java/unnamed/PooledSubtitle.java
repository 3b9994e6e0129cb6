/*
 * Wraps a decoded Subtitle as a reusable output buffer, shifting every time by an offset so
 * callers see absolute times while the wrapped subtitle works in its own time base. setContent
 * must run before any query, because the delegating methods dereference the wrapped subtitle,
 * which recycle sets back to null. recycle then returns the buffer to one of three pool kinds
 * chosen by type.
 */
package unnamed;

import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.text.SubtitleDecoder;

import java.util.ArrayDeque;
import java.util.List;

public final class PooledSubtitle extends BaseBuffer implements Subtitle {
    public Object owner;
    /**
     * Selects the pool shape that recycle casts owner to; the no-argument constructor sets 0.
     */
    public final int type;
    public long startTimeUs;
    public long offsetUs;
    public Subtitle subtitle;

    public PooledSubtitle() {
        this.type = 0;
    }

    @Override
    public final int b(long timeUs) {
        Subtitle subtitle2 = subtitle;
        subtitle2.getClass();
        // Queries are shifted into the subtitle's time base: with offsetUs 1,000,000, a request at
        // 1,500,000 reaches the subtitle as 500,000. i adds the offset back to its result.
        return subtitle2.b(timeUs - offsetUs);
    }

    @Override
    public final List f(long timeUs) {
        Subtitle subtitle2 = subtitle;
        subtitle2.getClass();
        return subtitle2.f(timeUs - offsetUs);
    }

    @Override
    public final long i(int index) {
        Subtitle subtitle2 = subtitle;
        subtitle2.getClass();
        return subtitle2.i(index) + offsetUs;
    }

    @Override
    public final int j() {
        Subtitle subtitle2 = subtitle;
        subtitle2.getClass();
        return subtitle2.j();
    }

    // Clears this buffer and hands it back to the owner's pool of free buffers.
    public final void recycle() {
        switch (type) {
            case 0: {
                SubtitlePool pool = (SubtitlePool) ((PoolOwner) owner).pool;
                pool.getClass();
                // Flags and content are cleared before the buffer rejoins the pool, so a reused
                // buffer starts empty.
                flags = 0;
                subtitle = null;
                pool.available.add(this);
                return;
            }
            case 1: {
                ArrayDeque available = (ArrayDeque) ((DequePool) owner).available;
                // This pool holds at most two free buffers, and the same buffer must not be
                // returned twice; either breach fails the check.
                AtomicCasHelper.checkState(available.size() < 2);
                AtomicCasHelper.checkArgument(!available.contains(this));
                flags = 0;
                subtitle = null;
                available.addFirst(this);
                return;
            }
            default: {
                SynchronizedPool pool = (SynchronizedPool) owner;
                synchronized (pool.lock) {
                    flags = 0;
                    subtitle = null;
                    // The buffer is stored at the current free count, which then rises by one. A
                    // waiting thread is woken only when input is queued and a buffer is free.
                    int index = pool.freeCount++;
                    pool.freeBuffers[index] = this;
                    if (!pool.pendingInputs.isEmpty() && pool.freeCount > 0) {
                        pool.lock.notify();
                    }
                    return;
                }
            }
        }
    }

    public final void setContent(long startTimeUs2, Subtitle subtitle2, long subsampleOffsetUs) {
        startTimeUs = startTimeUs2;
        subtitle = subtitle2;
        // Long.MAX_VALUE means no separate offset, so the start time is used: start 2,000,000 with
        // MAX_VALUE gives offsetUs 2,000,000.
        offsetUs = subsampleOffsetUs == Long.MAX_VALUE ? startTimeUs2 : subsampleOffsetUs;
    }

    public PooledSubtitle(SubtitleDecoder subtitleDecoder, int i) {
        this.type = i;
        owner = subtitleDecoder;
    }
}
