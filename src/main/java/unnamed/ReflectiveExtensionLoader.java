/*
 * One class, whose kind is chosen at construction, serves as an ExoPlayer listener event, an
 * extractor constructor supplier, a Firebase component factory and a DRM session reference. Each
 * constructor overload records only a kind, either a fixed value or one taken from an int
 * parameter. a() uses the kind to pick which extractor class to find by reflection. invoke() does
 * the same listener cast for every kind, and k() builds the same publisher whatever the kind.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory$ExtensionLoader$ConstructorSupplier;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.util.ListenerSet$Event;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.platforminfo.GlobalLibraryVersionRegistrar;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class ReflectiveExtensionLoader implements ListenerSet$Event, DefaultExtractorsFactory$ExtensionLoader$ConstructorSupplier, ComponentFactory, DrmSessionManager.DrmSessionReference {
    /**
     * The only instance state; constructors set it to 3, 17, 7, 14 or 9, or copy it from their int
     * parameter.
     */
    public final int kind;

    public ReflectiveExtensionLoader(int kind) {
        this.kind = kind;
    }

    /**
     * Overloads differ only by parameter types; this one always yields kind 3, whatever the
     * arguments.
     */
    public ReflectiveExtensionLoader(int index, long timeout, EventContext config) {
        this.kind = 3;
    }

    public ReflectiveExtensionLoader(EventContext config) {
        this.kind = 17;
    }

    public ReflectiveExtensionLoader(EventContext config, float scale) {
        this.kind = 7;
    }

    /**
     * The kind is taken from the third argument, not from index; for example, (config, 0, 25)
     * gives kind 25.
     */
    public ReflectiveExtensionLoader(EventContext config, int index, int extra) {
        this.kind = extra;
    }

    public ReflectiveExtensionLoader(EventContext config, int index, long timeout, long limit) {
        this.kind = 14;
    }

    public ReflectiveExtensionLoader(EventContext config, int index, boolean flag) {
        this.kind = 9;
    }

    /**
     * The kind comes from the trailing int; the next two overloads also copy their int this way.
     */
    public ReflectiveExtensionLoader(EventContext config, Object value, int index) {
        this.kind = index;
    }

    public ReflectiveExtensionLoader(EventContext config, Object value, Object other, int index) {
        this.kind = index;
    }

    public ReflectiveExtensionLoader(EventContext config, boolean flag, int index) {
        this.kind = index;
    }

    /**
     * Never returns normally; the three values are joined with no separators, so "a", "b" and "c"
     * give "Thread abc".
     */
    public static void throwUnexpected(Object headline, Object offendingThread, Object signalSummary) {
        throw new AssertionError(
            "Thread " + headline + offendingThread + signalSummary
        );
    }

    // Looks up an optional extractor extension by reflection
    @Override
    public Constructor a() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Kind 25 selects FLAC, and every other kind selects the MIDI extractor.
        switch (this.kind) {
            case 25:
                // The static isAvailable() is called with no arguments, and only an exact
                // Boolean.TRUE result returns the constructor taking one int; any other result
                // returns null. Reflection failures propagate as the declared exceptions.
                return Boolean.TRUE.equals(Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary").getMethod("isAvailable", new Class[0]).invoke(null, new Object[0])) ? Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor").asSubclass(Extractor.class).getConstructor(new Class[]{Integer.TYPE}) : null;
            default:
                // Returns the no-argument constructor; a missing class throws
                // ClassNotFoundException, and a class that is not an Extractor makes asSubclass
                // throw ClassCastException.
                return Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor").asSubclass(Extractor.class).getConstructor(new Class[0]);
        }
    }

    @Override
    public void invoke(Object obj) {
        // Every branch does the same thing: a non-listener argument throws ClassCastException, and
        // null throws NullPointerException from getClass().
        switch (this.kind) {
            case 0:
                ((AnalyticsListener) obj).getClass();
                return;
            case 1:
                ((AnalyticsListener) obj).getClass();
                return;
            case 2:
                ((AnalyticsListener) obj).getClass();
                return;
            case 3:
                ((AnalyticsListener) obj).getClass();
                return;
            case 4:
                ((AnalyticsListener) obj).getClass();
                return;
            case 5:
                ((AnalyticsListener) obj).getClass();
                return;
            case 6:
                ((AnalyticsListener) obj).getClass();
                return;
            case 7:
                ((AnalyticsListener) obj).getClass();
                return;
            case 8:
                ((AnalyticsListener) obj).getClass();
                return;
            case 9:
                ((AnalyticsListener) obj).getClass();
                return;
            case 10:
                ((AnalyticsListener) obj).getClass();
                return;
            case 11:
                ((AnalyticsListener) obj).getClass();
                return;
            case 12:
                ((AnalyticsListener) obj).getClass();
                return;
            case 13:
                ((AnalyticsListener) obj).getClass();
                return;
            case 14:
                ((AnalyticsListener) obj).getClass();
                return;
            case 15:
                ((AnalyticsListener) obj).getClass();
                return;
            case 16:
                ((AnalyticsListener) obj).getClass();
                return;
            case 17:
                ((AnalyticsListener) obj).getClass();
                return;
            case 18:
                ((AnalyticsListener) obj).getClass();
                return;
            case 19:
                ((AnalyticsListener) obj).getClass();
                return;
            case 20:
                ((AnalyticsListener) obj).getClass();
                return;
            case 21:
                ((AnalyticsListener) obj).getClass();
                return;
            case 22:
                ((AnalyticsListener) obj).getClass();
                return;
            case 23:
                ((AnalyticsListener) obj).getClass();
                return;
            default:
                ((AnalyticsListener) obj).getClass();
                return;
        }
    }

    @Override
    public Object k(ComponentLookup lookup) {
        // Resolves VersionInfo from the lookup and pairs it with the process-wide registrar
        // instance; the result is the same for every kind.
        return new LibraryVersionPublisher(lookup.get(VersionInfo.class), GlobalLibraryVersionRegistrar.getInstance());
    }

    @Override
    public void release() {
    }
}
