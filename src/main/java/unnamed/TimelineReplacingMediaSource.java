/*
 * Wraps a child media source and publishes a masking timeline until the child reports its own; the
 * constructor seeds it from the child's initial timeline or from its media item with the masking
 * period uid. Periods created by b before that point become the active period and trigger child
 * preparation. The first call to onChildTimelineRefreshed records the real window and period uids,
 * repositions the active period and gives it a translated id. From then on b maps the masking uid
 * to the real one and getChildPeriodId maps it back, while releaseSource clears the flags so the
 * next preparation repeats this.
 */
package unnamed;

import android.util.Pair;

import com.google.android.exoplayer2.source.MediaPeriod;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.Allocator;

public final class TimelineReplacingMediaSource extends DelegatingMediaSource {
   /**
    * True only when it was requested and the child's m() also returns true; in that case child
    * preparation waits for the first period request.
    */
   public final boolean allowTimelineRewrite;
   public final com.google.android.exoplayer2.x window;
   public final com.google.android.exoplayer2.w period;
   public com.google.android.exoplayer2.source.g activePeriod;
   /**
    * Holds the current timeline together with the recorded real window and period uids, once they
    * are known.
    */
   public TimelineHolder timeline;
   public boolean timelineSet;
   public boolean hasInitialTimeline;
   public boolean prepared;

   public TimelineReplacingMediaSource(MediaSource source, boolean allowRewrite) {
      super(source);
      this.allowTimelineRewrite = allowRewrite && source.m();
      this.window = new com.google.android.exoplayer2.x();
      this.period = new com.google.android.exoplayer2.w();
      com.google.android.exoplayer2.y initialTimeline = source.n();
      // A child that supplies a timeline up front skips masking, and its holder records no
      // replaced uids.
      if (initialTimeline != null) {
         this.timeline = new TimelineHolder(initialTimeline, null, null);
         this.hasInitialTimeline = true;
         return;
      }

      com.google.android.exoplayer2.l mediaItem = source.f();
      this.timeline = new TimelineHolder(new ForwardingTimeline(mediaItem), com.google.android.exoplayer2.x.q, TimelineHolder.MASKING_PERIOD_UID);
   }

   @Override
   public final void prepareChildSource() {
      // When rewriting is not allowed the child is prepared at once; otherwise b prepares it on
      // the first period request.
      if (!this.allowTimelineRewrite) {
         this.prepared = true;
         this.prepareChild(null, this.mediaSource);
      }

   }

   @Override
   public final com.google.android.exoplayer2.source.g b(PeriodId id, Allocator allocator, long positionUs) {
      com.google.android.exoplayer2.source.g maskingPeriod = new com.google.android.exoplayer2.source.g(id, allocator, positionUs);
      AtomicCasHelper.check(maskingPeriod.d == null);
      MediaSource source = maskingPeriod.d = this.mediaSource;
      // Once the real timeline is known, an id using the masking uid receives the recorded real
      // uid, and other uids pass through unchanged.
      if (this.timelineSet) {
         Object replacedUid = this.timeline.replacedPeriodUid;
         Object uid = id.periodUid;
         maskingPeriod.a(id.withPeriodUid(replacedUid != null && uid.equals(TimelineHolder.MASKING_PERIOD_UID) ? this.timeline.replacedPeriodUid : uid));
         return maskingPeriod;
      }

      // Until then the period is kept as the active one, so onChildTimelineRefreshed can
      // reposition it and pass it the resolved id.
      this.activePeriod = maskingPeriod;
      if (!this.prepared) {
         this.prepared = true;
         this.prepareChild(null, source);
      }

      return maskingPeriod;
   }

   // clamps the position to just before the end of the active period's duration
   public final void adjustPeriodPosition(long positionUs) {
      com.google.android.exoplayer2.source.g activePeriod = this.activePeriod;
      int index = this.timeline.b(activePeriod.a.periodUid);
      // The active period's uid may be absent from the current timeline, and in that case its
      // position is left as it is.
      if (index == -1) {
         return;
      }

      TimelineHolder timeline = this.timeline;
      com.google.android.exoplayer2.w period = this.period;
      timeline.f(index, period, false);
      long durationUs = period.d;
      // For example, with a duration of 10000 and a position of 12000, h becomes 9999; a duration
      // of 0 gives 0, and the sentinel duration leaves the position unchanged.
      activePeriod.h = durationUs != -9223372036854775807L && positionUs >= durationUs ? Math.max(0L, durationUs - 1L) : positionUs;
   }

   @Override
   public final void g(MediaPeriod mediaPeriod) {
      com.google.android.exoplayer2.source.g maskingPeriod = (com.google.android.exoplayer2.source.g)mediaPeriod;
      // The source's g is called only for periods whose e was set, and clearing activePeriod
      // afterwards keeps later refreshes from touching a released period.
      if (maskingPeriod.e != null) {
         MediaSource source = maskingPeriod.d;
         source.getClass();
         source.g(maskingPeriod.e);
      }

      if (mediaPeriod == this.activePeriod) {
         this.activePeriod = null;
      }

   }

   @Override
   public final void l() {
   }

   @Override
   public final void releaseSource() {
      // Resetting both flags makes the next preparation go through masking again;
      // hasInitialTimeline is not reset, so the recorded uids survive.
      this.timelineSet = false;
      this.prepared = false;
      super.releaseSource();
   }

   @Override
   public final PeriodId getChildPeriodId(PeriodId id) {
      Object uid = id.periodUid;
      // An id carrying the recorded real uid is translated to the masking uid, the reverse of the
      // mapping in b.
      Object replacedUid = this.timeline.replacedPeriodUid;
      return id.withPeriodUid(replacedUid != null && replacedUid.equals(uid) ? TimelineHolder.MASKING_PERIOD_UID : uid);
   }

   @Override
   public final void onChildTimelineRefreshed(com.google.android.exoplayer2.y newTimeline) {
      PeriodId periodId;
      // Later refreshes keep the recorded uids and only clamp the active period's current position
      // h against the new duration.
      if (this.timelineSet) {
         TimelineHolder timeline = this.timeline;
         this.timeline = new TimelineHolder(newTimeline, timeline.replacedWindowUid, timeline.replacedPeriodUid);
         com.google.android.exoplayer2.source.g activePeriod = this.activePeriod;
         if (activePeriod != null) {
            this.adjustPeriodPosition(activePeriod.h);
         }

         periodId = null;
      } else {
         boolean empty = newTimeline.p();
         Object maskingUid = TimelineHolder.MASKING_PERIOD_UID;
         // An empty timeline has no window to read, so the uids are kept when a timeline existed
         // before, and otherwise the masking uids stay.
         if (empty) {
            TimelineHolder updated;
            if (this.hasInitialTimeline) {
               TimelineHolder timeline = this.timeline;
               updated = new TimelineHolder(newTimeline, timeline.replacedWindowUid, timeline.replacedPeriodUid);
            } else {
               updated = new TimelineHolder(newTimeline, com.google.android.exoplayer2.x.q, maskingUid);
            }

            this.timeline = updated;
            periodId = null;
         } else {
            com.google.android.exoplayer2.x window = this.window;
            newTimeline.n(0, window);
            long defaultPositionUs = window.l;
            Object windowUid = window.a;
            com.google.android.exoplayer2.source.g activePeriod = this.activePeriod;
            long startPositionUs;
            if (activePeriod != null) {
               com.google.android.exoplayer2.y oldTimeline = this.timeline;
               Object activeUid = activePeriod.a.periodUid;
               com.google.android.exoplayer2.w period = this.period;
               oldTimeline.g(activeUid, period);
               startPositionUs = period.e + activePeriod.b;
               this.timeline.m(0, window, 0L);
               // If the active period asked for the old first window's own l position, the new
               // window's default position is used instead; otherwise the requested position
               // carries over.
               if (startPositionUs == window.l) {
                  startPositionUs = defaultPositionUs;
               }
            } else {
               startPositionUs = defaultPositionUs;
            }

            Pair position = newTimeline.i(this.window, this.period, 0, startPositionUs);
            Object periodUid = position.first;
            long positionUs = (Long)position.second;
            TimelineHolder updated;
            // Without an earlier timeline, window 0's uid and the resolved period uid become the
            // recorded real uids that b and getChildPeriodId translate.
            if (this.hasInitialTimeline) {
               TimelineHolder timeline = this.timeline;
               updated = new TimelineHolder(newTimeline, timeline.replacedWindowUid, timeline.replacedPeriodUid);
            } else {
               updated = new TimelineHolder(newTimeline, windowUid, periodUid);
            }

            this.timeline = updated;
            com.google.android.exoplayer2.source.g pendingPeriod = this.activePeriod;
            if (pendingPeriod != null) {
               this.adjustPeriodPosition(positionUs);
               PeriodId pendingId = pendingPeriod.a;
               Object replacedUid = this.timeline.replacedPeriodUid;
               Object pendingUid = pendingId.periodUid;
               periodId = pendingId.withPeriodUid(replacedUid != null && pendingUid.equals(maskingUid) ? this.timeline.replacedPeriodUid : pendingUid);
            } else {
               periodId = null;
            }
         }
      }

      // This is set on every path, so after releaseSource a new refresh keeps the recorded uids
      // rather than replacing them.
      this.hasInitialTimeline = true;
      this.timelineSet = true;
      this.refreshTimeline(this.timeline);
      if (periodId != null) {
         com.google.android.exoplayer2.source.g activePeriod = this.activePeriod;
         activePeriod.getClass();
         activePeriod.a(periodId);
      }

   }
}
