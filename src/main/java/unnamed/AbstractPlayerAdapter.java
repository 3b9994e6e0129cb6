/*
 * Abstract base that ties several unrelated roles to one untyped delegate field, and each group of
 * methods casts that field to the type it needs. The string-values methods treat it as a Map from
 * names to value lists, drawStateLayer as a ji3, toConsentHistory as UsercentricsSettings, and the
 * current-window queries as a com.google.android.exoplayer2.x. The player-control methods cast
 * this itself to com.google.android.exoplayer2.d, so they work only in instances of that subclass.
 * The JSON helpers read and write through the abstract getJsonStore and saveJson hooks. Calling a
 * method whose expected delegate type differs from the one the chosen constructor stored fails
 * with ClassCastException.
 */
package unnamed;

import androidx.compose.foundation.IndicationInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.platform.InspectableValue;

import com.google.android.exoplayer2.Player;
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings;

import io.ktor.util.StringValues;
import io.ktor.util.StringValuesBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractPlayerAdapter implements Player, InspectableValue, IndicationInstance, StringValuesBuilder {
    // Backing object; its type depends on the constructor that was used.
    public Object delegate;

    public AbstractPlayerAdapter(Object delegate) {
        this.delegate = delegate;
    }

    /**
     * Returns null when CloseUtils.B accepts the input, and an empty map when it accepts
     * getKnownKeys(). Otherwise the result is keyed by the input's values, not its keys: for
     * knownKeys {"a":"X"} and input {"a":"v"}, it yields {"v":"X"}. Known keys whose input value
     * fails CloseUtils.D are dropped. When two known keys hit the same input value, the one
     * iterated last wins.
     */
    public HashMap filterValidEntries(HashMap hashMap) {
        if (CloseUtils.B(hashMap)) {
            return null;
        }
        HashMap knownKeys = getKnownKeys();
        if (CloseUtils.B(knownKeys)) {
            return new HashMap<>();
        }
        HashMap hashMap2 = new HashMap<>();
        for (String str : (Set<String>) knownKeys.keySet()) {
            String str2 = (String) hashMap.get(str);
            if (CloseUtils.D(str2)) {
                hashMap2.put(str2, (String) knownKeys.get(str));
            }
        }
        return hashMap2;
    }

    /**
     * Falls back to obj when the key is absent, when its stored value is null, or when
     * getJsonStore or opt throws. A stored JSONObject.NULL is non-null, so it is returned as it
     * is.
     */
    public Object optValue(Object obj, String str) {
        Object opt;
        try {
            opt = getJsonStore().opt(str);
        } catch (Exception e) {
            opt = null;
        }
        return opt != null ? opt : obj;
    }

    /**
     * Moves to the next window. If there is none, it re-positions the current window, but only
     * when that window is both seekable and dynamic.
     */
    @Override
    public void D() {
        com.google.android.exoplayer2.d player = (com.google.android.exoplayer2.d) this;
        com.google.android.exoplayer2.y timeline = player.A();
        // Nothing happens when timeline.p() or player.h() is true, and this check comes before any
        // index work.
        if (timeline.p() || player.h()) {
            return;
        }
        if (hasNextWindow()) {
            com.google.android.exoplayer2.y currentTimeline = player.A();
            int nextIndex;
            if (currentTimeline.p()) {
                nextIndex = -1;
            } else {
                int windowIndex = player.a0();
                player.w1();
                int mode = player.F;
                // Repeat mode 1 is passed to timeline.e as 0, and every other mode passes through
                // unchanged. hasNextWindow, hasPreviousWindow and m apply the same mapping, so
                // their answers agree with this method.
                int repeatMode = mode == 1 ? 0 : mode;
                player.w1();
                nextIndex = currentTimeline.e(windowIndex, repeatMode, player.G);
            }
            if (nextIndex == -1) {
                return;
            }
            // When the computed next index equals the current one, m1 is called on the current
            // index rather than F. Both calls pass the same sentinel position that seekRelative
            // treats as having no duration cap.
            if (nextIndex == player.a0()) {
                player.w1();
                player.m1(-9223372036854775807L, player.a0(), true);
                return;
            } else {
                player.F(nextIndex, -9223372036854775807L);
                return;
            }
        }
        // Reached only when hasNextWindow reported no next window.
        if (isCurrentWindowSeekable() && isCurrentWindowDynamic()) {
            player.F(player.a0(), -9223372036854775807L);
        }
    }

    /**
     * Repeats the index computation from D. It returns false for a timeline where p() is true, and
     * also when timeline.e yields -1.
     */
    public boolean hasNextWindow() {
        com.google.android.exoplayer2.d player = (com.google.android.exoplayer2.d) this;
        com.google.android.exoplayer2.y timeline = player.A();
        int nextIndex;
        if (timeline.p()) {
            nextIndex = -1;
        } else {
            int windowIndex = player.a0();
            player.w1();
            int mode = player.F;
            int repeatMode = mode == 1 ? 0 : mode;
            player.w1();
            nextIndex = timeline.e(windowIndex, repeatMode, player.G);
        }
        return nextIndex != -1;
    }

    /**
     * Mirrors hasNextWindow but asks timeline.k, so it reports whether a previous window index
     * other than -1 exists.
     */
    public boolean hasPreviousWindow() {
        com.google.android.exoplayer2.d player = (com.google.android.exoplayer2.d) this;
        com.google.android.exoplayer2.y timeline = player.A();
        int previousIndex;
        if (timeline.p()) {
            previousIndex = -1;
        } else {
            int windowIndex = player.a0();
            player.w1();
            int mode = player.F;
            int repeatMode = mode == 1 ? 0 : mode;
            player.w1();
            previousIndex = timeline.k(windowIndex, repeatMode, player.G);
        }
        return previousIndex != -1;
    }

    /**
     * X and pause are a pair: they pass true and false respectively to the same q1 call.
     */
    @Override
    public void X() {
        ((com.google.android.exoplayer2.d) this).q1(true);
    }

    public void addStringValues(StringValues stringValues) {
        jg2.o(stringValues, "stringValues");
        stringValues.d(new DispatchFunction(this, 15));
    }

    /**
     * After the jg2.o checks, the value goes through the overridable requireValue hook. It is then
     * appended to the name's list, which valuesFor creates on first use.
     */
    public void addValue(String name, String value) {
        jg2.o(name, "name");
        jg2.o(value, "value");
        requireValue(value);
        valuesFor(name).add(value);
    }

    /**
     * Returns a read-only view of the delegate map's entries. Writes through it throw
     * UnsupportedOperationException, while later changes to the map still show through it.
     */
    @Override
    public Set a() {
        Set entrySet = ((Map) this.delegate).entrySet();
        jg2.o(entrySet, "<this>");
        Set unmodifiableSet = Collections.unmodifiableSet(entrySet);
        jg2.n(unmodifiableSet, "unmodifiableSet(this)");
        return unmodifiableSet;
    }

    public abstract boolean canSkipAd();

    /**
     * Returns the live list stored for the name, or null when the name is absent. Mutating the
     * returned list changes the delegate map directly.
     */
    @Override
    public List c(String name) {
        jg2.o(name, "name");
        return (List) ((Map) this.delegate).get(name);
    }

    public void clearValues() {
        ((Map) this.delegate).clear();
    }

    public abstract androidx.compose.runtime.State collectState(Object value, Composer composer);

    public HashMap createMap() {
        return new HashMap<>();
    }

    public es3 createHolder(Object value) {
        return new es3(this, value, true);
    }

    /**
     * Draws a circle tinted by the layer's current alpha, clipped to the scope's size when the ji3
     * flag a is set.
     */
    public void drawStateLayer(ContentDrawScope scope, float radius, long color) {
        ji3 stateLayer = (ji3) this.delegate;
        stateLayer.getClass();
        boolean radiusUnset = Float.isNaN(radius);
        boolean clipToBounds = stateLayer.a;
        // A NaN radius means the radius is computed by p24.a from the bounds flag and the scope
        // size. Any other value is converted through scope.a0.
        float targetRadius = radiusUnset ? p24.a(scope, clipToBounds, scope.l()) : scope.a0(radius);
        float alpha = ((Number) ((xi) stateLayer.c).d()).floatValue();
        // A zero or negative alpha draws nothing.
        if (alpha > 0.0f) {
            long layerColor = hg0.a(color, alpha);
            if (clipToBounds) {
                float width = PackedVelocityHolder.d(scope.l());
                float height = PackedVelocityHolder.b(scope.l());
                BreadcrumbStore drawContext = scope.c0();
                // The size captured here and the F().a() and F().g() calls bracket the clipped
                // draw, and the size is restored afterwards. The unclipped path below skips both.
                long previousSize = drawContext.P();
                drawContext.F().a();
                ((j34) drawContext.b).z(0.0f, 0.0f, width, height, 1);
                b03.v(scope, layerColor, targetRadius, 0L, 124);
                drawContext.F().g();
                drawContext.a0(previousSize);
                return;
            }
            b03.v(scope, layerColor, targetRadius, 0L, 124);
        }
    }

    /**
     * Returns null when the name has no list. Otherwise the result comes from xf0.u0 applied to
     * that list.
     */
    public String firstValue(String str) {
        List list = c(str);
        if (list != null) {
            return (String) xf0.u0(list);
        }
        return null;
    }

    public abstract String getCacheKey();

    public abstract HashMap getKnownKeys();

    public abstract JSONObject getJsonStore() throws JSONException;

    public abstract boolean isAutoPlayEnabled();

    /**
     * Returns false when timeline.p() is true. Otherwise it asks timeline.m about the current
     * index, passing the delegate x and 0L, and reads flag h from the result. isCurrentWindowLive
     * reads g and isCurrentWindowSeekable calls a().
     */
    public boolean isCurrentWindowDynamic() {
        com.google.android.exoplayer2.d player = (com.google.android.exoplayer2.d) this;
        com.google.android.exoplayer2.y timeline = player.A();
        return !timeline.p() && timeline.m(player.a0(), (com.google.android.exoplayer2.x) this.delegate, 0L).h;
    }

    public boolean isCurrentWindowLive() {
        com.google.android.exoplayer2.d player = (com.google.android.exoplayer2.d) this;
        com.google.android.exoplayer2.y timeline = player.A();
        return !timeline.p() && timeline.m(player.a0(), (com.google.android.exoplayer2.x) this.delegate, 0L).g;
    }

    public boolean isCurrentWindowSeekable() {
        com.google.android.exoplayer2.d player = (com.google.android.exoplayer2.d) this;
        com.google.android.exoplayer2.y timeline = player.A();
        return !timeline.p() && timeline.m(player.a0(), (com.google.android.exoplayer2.x) this.delegate, 0L).a();
    }

    /**
     * True only when W() is 3, G() holds and f1() is 0; all three must hold together.
     */
    @Override
    public boolean isPlaying() {
        com.google.android.exoplayer2.d player = (com.google.android.exoplayer2.d) this;
        return player.W() == 3 && player.G() && player.f1() == 0;
    }

    @Override
    public boolean z(int i) {
        com.google.android.exoplayer2.d player = (com.google.android.exoplayer2.d) this;
        player.w1();
        return player.O.a.a.get(i);
    }

    /**
     * Moves to the previous window or to the start of the current one, depending on seekability,
     * liveness and the current position.
     */
    @Override
    public void m() {
        com.google.android.exoplayer2.d player = (com.google.android.exoplayer2.d) this;
        com.google.android.exoplayer2.y timeline = player.A();
        if (timeline.p() || player.h()) {
            return;
        }
        boolean hasPreviousWindow = hasPreviousWindow();
        boolean isCurrentWindowSeekable = isCurrentWindowSeekable();
        // A window that is not seekable, or is live, goes back a window only when one exists and
        // b1() is at most 3000. In every other case it seeks to 0.
        if (!isCurrentWindowSeekable || isCurrentWindowLive()) {
            if (hasPreviousWindow) {
                long position = player.b1();
                player.w1();
                // At position 2500 with a previous window, playback moves to that window. At 5000
                // it falls through to seekToPosition(0).
                if (position <= 3000L) {
                    com.google.android.exoplayer2.y currentTimeline = player.A();
                    int previousIndex;
                    if (currentTimeline.p()) {
                        previousIndex = -1;
                    } else {
                        int windowIndex = player.a0();
                        player.w1();
                        int mode = player.F;
                        int repeatMode = mode != 1 ? mode : 0;
                        player.w1();
                        previousIndex = currentTimeline.k(windowIndex, repeatMode, player.G);
                    }
                    if (previousIndex == -1) {
                        return;
                    }
                    if (previousIndex == player.a0()) {
                        player.w1();
                        player.m1(-9223372036854775807L, player.a0(), true);
                        return;
                    } else {
                        player.F(previousIndex, -9223372036854775807L);
                        return;
                    }
                }
            }
            // Also reached when there is no previous window at all.
            seekToPosition(0L);
            return;
        }
        // A seekable, non-live window never seeks to 0: it goes to the previous window if there is
        // one, and otherwise does nothing.
        if (!hasPreviousWindow) {
            return;
        }
        com.google.android.exoplayer2.y currentTimeline = player.A();
        int previousIndex;
        if (currentTimeline.p()) {
            previousIndex = -1;
        } else {
            int windowIndex = player.a0();
            player.w1();
            int mode = player.F;
            int repeatMode = mode != 1 ? mode : 0;
            player.w1();
            previousIndex = currentTimeline.k(windowIndex, repeatMode, player.G);
        }
        if (previousIndex == -1) {
            return;
        }
        if (previousIndex == player.a0()) {
            player.w1();
            player.m1(-9223372036854775807L, player.a0(), true);
        } else {
            player.F(previousIndex, -9223372036854775807L);
        }
    }

    public abstract boolean isSatisfiedBy(HashMap hashMap);

    @Override
    public Set names() {
        return ((Map) this.delegate).keySet();
    }

    public abstract void onEvent(w54 event);

    /**
     * Saves the whole store after each single put, so saveJson runs once per key. If getJsonStore
     * or put throws, saveJson is skipped and the exception is rethrown unchecked.
     */
    public void putJsonValue(Object value, String key) {
        try {
            JSONObject jsonObject = getJsonStore();
            jsonObject.put(key, value);
            saveJson(jsonObject);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void pause() {
        ((com.google.android.exoplayer2.d) this).q1(false);
    }

    public abstract void reset();

    public void requireName(String name) {
        jg2.o(name, "name");
    }

    public void requireValue(String value) {
        jg2.o(value, "value");
    }

    public abstract void saveJson(JSONObject jSONObject);

    /**
     * The target is capped at e1() unless e1() returns the sentinel, and then floored at 0. At
     * position 8000 with j 10000 and duration 15000, the seek goes to 15000. At 3000 with j
     * -10000, it goes to 0.
     */
    public void seekRelative(long j) {
        com.google.android.exoplayer2.d player = (com.google.android.exoplayer2.d) this;
        long target = player.b1() + j;
        long duration = player.e1();
        seekToPosition(Math.max(duration != -9223372036854775807L ? Math.min(target, duration) : target, 0L));
    }

    public void seekToPosition(long j) {
        com.google.android.exoplayer2.d player = (com.google.android.exoplayer2.d) this;
        player.F(player.a0(), j);
    }

    /**
     * h0 moves forward by player.v and i0 moves back by player.u, both through seekRelative's
     * clamping.
     */
    @Override
    public void h0() {
        com.google.android.exoplayer2.d player = (com.google.android.exoplayer2.d) this;
        player.w1();
        seekRelative(player.v);
    }

    @Override
    public void i0() {
        com.google.android.exoplayer2.d player = (com.google.android.exoplayer2.d) this;
        player.w1();
        seekRelative(-player.u);
    }

    /**
     * Builds one dk3 per history entry, holding a label, a formatted date and the status. The
     * result wraps that list with the history's b flag.
     */
    public uk3 toConsentHistory(wo2 history) {
        Iterable entries = (Iterable) history.a;
        int capacity = zf0.b0(entries, 10);
        ArrayList list = new ArrayList<>(capacity);
        for (xo2 entry : (Iterable<xo2>) entries) {
            boolean status = entry.b;
            UsercentricsSettings settings = (UsercentricsSettings) this.delegate;
            nf5 type = entry.c;
            // True with IMPLICIT uses K0, false with IMPLICIT uses J0, and false with EXPLICIT
            // uses U. Every other combination, including true with EXPLICIT, falls back to f0.
            String label = status && type == nf5.IMPLICIT ? settings.a.K0
                    : !status && type == nf5.IMPLICIT ? settings.a.J0 : !status && type == nf5.EXPLICIT ? settings.a.U : settings.a.f0;
            dz0 date = new dz0(entry.e);
            dz0.Companion.getClass();
            // Formats with the shared SimpleDateFormat held lazily in dz0.d.
            String formatted = ((SimpleDateFormat) dz0.d.getValue()).format(date.b.getTime());
            jg2.n(formatted, "format(...)");
            list.add(new dk3(label, formatted, status));
        }
        boolean optOut = history.b;
        return new uk3(list, optOut);
    }

    /**
     * requireName runs only when a list is first created, so a name already present is not checked
     * again. A name mapped to null also counts as absent and is replaced.
     */
    public List valuesFor(String name) {
        Map values = (Map) this.delegate;
        List list = (List) values.get(name);
        if (list == null) {
            list = new ArrayList<>();
            requireName(name);
            values.put(name, list);
        }
        return list;
    }

    /**
     * Items are checked and appended one at a time. If requireValue throws partway through, the
     * earlier items stay in the list.
     */
    @Override
    public void y(String name, Iterable values) {
        jg2.o(name, "name");
        jg2.o(values, "values");
        List list = valuesFor(name);
        for (String item : (Iterable<String>) values) {
            requireValue(item);
            list.add(item);
        }
    }

    public abstract void applyConfig(pm3 config);

    public abstract void startLoading(pm3 config, CoroutineScope coroutineScope);

    public AbstractPlayerAdapter(UsercentricsSettings settings) {
        jg2.o(settings, "settings");
        delegate = settings;
    }

    /**
     * Kind 7 stores a v80, and every other value stores the x object that the current-window
     * queries cast the delegate to.
     */
    public AbstractPlayerAdapter(int kind) {
        switch (kind) {
            case 7:
                delegate = new v80();
                return;
            default:
                delegate = new com.google.android.exoplayer2.x();
                return;
        }
    }

    public AbstractPlayerAdapter(Function0 defaultFactory) {
        jg2.o(defaultFactory, "defaultFactory");
        delegate = new uo2(defaultFactory);
    }

    public AbstractPlayerAdapter(Function1 info) {
        jg2.o(info, "info");
        delegate = info;
    }

    public AbstractPlayerAdapter(boolean bounded, MutableState state) {
        delegate = new ji3(bounded, state);
    }

    /**
     * Leaves delegate null, so any method that reads it throws NullPointerException.
     */
    public AbstractPlayerAdapter() {}

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast erases to Throwable, so the original exception is thrown unchanged
        // and this method never returns. The return type only lets callers write throw
        // sneakyThrow(t).
        throw (T) thrown;
    }
}
