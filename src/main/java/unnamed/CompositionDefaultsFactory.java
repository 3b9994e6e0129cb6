/*
 * Supplies default values for composition locals and other lazily needed objects through one
 * no-argument function class. Thirty static instances differ only by index, and invoke switches on
 * that index on every call, building a fresh value each time instead of caching one. The results
 * include a random integer, looper-based defaults, a UI dispatcher with its frame clock, a base64
 * character map, a logger, a session job, a reflective method handle, a color palette, and null.
 * Locals with no default call a reportMissing method with the local's name and then throw.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

import org.slf4j.Logger;

public final class CompositionDefaultsFactory extends ArityFunction implements Function0 {
    public static final CompositionDefaultsFactory windowSizeFactory;
    public static final CompositionDefaultsFactory mainLooperFactory;
    public static final CompositionDefaultsFactory configurationLocalFactory;
    public static final CompositionDefaultsFactory contextLocalFactory;
    public static final CompositionDefaultsFactory imageVectorCacheLocalFactory;
    public static final CompositionDefaultsFactory lifecycleOwnerLocalFactory;
    public static final CompositionDefaultsFactory savedStateOwnerLocalFactory;
    public static final CompositionDefaultsFactory viewLocalFactory;
    public static final CompositionDefaultsFactory choreographerFactory;
    public static final CompositionDefaultsFactory taskDispatcherFactory;
    public static final CompositionDefaultsFactory base64AlphabetFactory;
    /**
     * Indices 11, 13, 17, 18, 28 and 29 all make invoke return null; 28 and 29 reach it through
     * the default branch.
     */
    public static final CompositionDefaultsFactory nullFactory11;
    public static final CompositionDefaultsFactory loggerFactory;
    public static final CompositionDefaultsFactory nullFactory13;
    public static final CompositionDefaultsFactory sessionFactory;
    public static final CompositionDefaultsFactory addSuppressedLookup;
    public static final CompositionDefaultsFactory colorFactory;
    public static final CompositionDefaultsFactory nullFactory17;
    public static final CompositionDefaultsFactory nullFactory18;
    public static final CompositionDefaultsFactory autofillTreeLocalFactory;
    public static final CompositionDefaultsFactory clipboardManagerLocalFactory;
    public static final CompositionDefaultsFactory densityLocalFactory;
    public static final CompositionDefaultsFactory focusManagerLocalFactory;
    public static final CompositionDefaultsFactory fontFamilyResolverLocalFactory;
    public static final CompositionDefaultsFactory fontLoaderLocalFactory;
    public static final CompositionDefaultsFactory hapticFeedbackLocalFactory;
    public static final CompositionDefaultsFactory inputManagerLocalFactory;
    public static final CompositionDefaultsFactory layoutDirectionLocalFactory;
    public static final CompositionDefaultsFactory nullFactory28;
    public static final CompositionDefaultsFactory nullFactory29;

    // Selects which value invoke() produces
    public final int index;

    /**
     * Every instance passes arity 0, which matches Function0's invoke taking no arguments.
     */
    public CompositionDefaultsFactory(int arity, int index) {
        super(arity);
        this.index = index;
    }

    static {
        // Initialize all factory instances
        windowSizeFactory = new CompositionDefaultsFactory(0, 0);
        mainLooperFactory = new CompositionDefaultsFactory(0, 1);
        configurationLocalFactory = new CompositionDefaultsFactory(0, 2);
        contextLocalFactory = new CompositionDefaultsFactory(0, 3);
        imageVectorCacheLocalFactory = new CompositionDefaultsFactory(0, 4);
        lifecycleOwnerLocalFactory = new CompositionDefaultsFactory(0, 5);
        savedStateOwnerLocalFactory = new CompositionDefaultsFactory(0, 6);
        viewLocalFactory = new CompositionDefaultsFactory(0, 7);
        choreographerFactory = new CompositionDefaultsFactory(0, 8);
        taskDispatcherFactory = new CompositionDefaultsFactory(0, 9);
        base64AlphabetFactory = new CompositionDefaultsFactory(0, 10);
        nullFactory11 = new CompositionDefaultsFactory(0, 11);
        loggerFactory = new CompositionDefaultsFactory(0, 12);
        nullFactory13 = new CompositionDefaultsFactory(0, 13);
        sessionFactory = new CompositionDefaultsFactory(0, 14);
        addSuppressedLookup = new CompositionDefaultsFactory(0, 15);
        colorFactory = new CompositionDefaultsFactory(0, 16);
        nullFactory17 = new CompositionDefaultsFactory(0, 17);
        nullFactory18 = new CompositionDefaultsFactory(0, 18);
        autofillTreeLocalFactory = new CompositionDefaultsFactory(0, 19);
        clipboardManagerLocalFactory = new CompositionDefaultsFactory(0, 20);
        densityLocalFactory = new CompositionDefaultsFactory(0, 21);
        focusManagerLocalFactory = new CompositionDefaultsFactory(0, 22);
        fontFamilyResolverLocalFactory = new CompositionDefaultsFactory(0, 23);
        fontLoaderLocalFactory = new CompositionDefaultsFactory(0, 24);
        hapticFeedbackLocalFactory = new CompositionDefaultsFactory(0, 25);
        inputManagerLocalFactory = new CompositionDefaultsFactory(0, 26);
        layoutDirectionLocalFactory = new CompositionDefaultsFactory(0, 27);
        nullFactory28 = new CompositionDefaultsFactory(0, 28);
        nullFactory29 = new CompositionDefaultsFactory(0, 29);
    }

    @Override
    public final Object invoke() {
        Logger logger;
        switch (this.index) {
            case 0:
                // If nextInt(n) draws from 0 to n-1, adding 65536 keeps the result between 65536
                // and Integer.MAX_VALUE, because 2147418112 + 65536 is exactly 2^31.
                return Integer.valueOf(RandomSource.defaultSource.nextInt(2147418112) + 65536);
            case 1:
                // When there is no prepared main looper, the no-looper default is returned instead
                // of failing.
                return (Looper.getMainLooper() != null) ? MainLooperDefault.value : NoLooperDefault.value;
            case 2:
                AndroidLocals.reportMissing("LocalConfiguration");
                // Throwing null raises a NullPointerException, so this branch never returns a
                // value even if the report call returns.
                throw null;
            case 3:
                AndroidLocals.reportMissing("LocalContext");
                throw null;
            case 4:
                AndroidLocals.reportMissing("LocalImageVectorCache");
                throw null;
            case 5:
                AndroidLocals.reportMissing("LocalLifecycleOwner");
                throw null;
            case 6:
                AndroidLocals.reportMissing("LocalSavedStateRegistryOwner");
                throw null;
            case 7:
                AndroidLocals.reportMissing("LocalView");
                throw null;
            case 8: {
                Object shared = UiDispatcher.shared;
                Choreographer choreographer;
                // Choreographer.getInstance gives the calling thread's choreographer, so it is
                // called directly only when the current thread is the main one.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    choreographer = Choreographer.getInstance();
                } else {
                    // Off the main thread, the choreographer is fetched by blocking on the main dispatcher
                    UiCoroutineDispatcher mainDispatcher = DispatcherRegistry.main;
                    choreographer = (Choreographer) SharedUtils.blockingRun(MainDispatcherSource.dispatcher, new GetChoreographerTask(2, null));
                }
                // The dispatcher pairs the main-thread choreographer with an asynchronous handler
                // on the main looper.
                Handler handler = HandlerUtils.createAsync(Looper.getMainLooper());
                UiDispatcher dispatcher = new UiDispatcher(choreographer, handler);
                // The returned context combines the dispatcher with its own frame clock, so both
                // travel together.
                return dispatcher.plus(dispatcher.frameClock);
            }
            case 9:
                // Index 9 always yields the shared EmptyResult instance.
                return EmptyResult.instance;
            case 10: {
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                int i = 0;
                // i counts in step with i2, so each character maps to its position: 'A' to 0, 'a'
                // to 26, '0' to 52, '-' to 62 and '_' to 63. The LinkedHashMap keeps that order
                // when iterated.
                for (int i2 = 0; i2 < 64; i2++) {
                    linkedHashMap.put(String.valueOf("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_".charAt(i2)), Integer.valueOf(i));
                    i++;
                }
                return linkedHashMap;
            }
            case 11:
                return null;
            case 12: {
                int initState = LoggerLookup.initState;
                String class_name = LoggerOwner.class.getName();
                // The logger is fetched by LoggerOwner's class name first. The checks below only
                // decide whether to report a mismatch, and every path that does not throw returns
                // this same logger.
                Logger logger_ = LoggerLookup.getLogger(class_name);

                if (LoggerLookup.detectNameMismatch) {
                    Class clazz = null;
                    Class clazz2 = null;
                    CallerContextManager mgr = ReflectiveLogger.securityManager;
                    // The caller-context manager is created at most once. The created flag is set
                    // even when construction threw SecurityException, which leaves the manager
                    // null for good and skips the caller check.
                    if (mgr == null && !ReflectiveLogger.securityManagerCreated) {
                        CallerContextManager mgr2 = null;
                        try {
                            mgr2 = new CallerContextManager();
                        } catch (SecurityException e) {
                            // ignore
                        }
                        ReflectiveLogger.securityManager = mgr2;
                        ReflectiveLogger.securityManagerCreated = true;
                        mgr = mgr2;
                    }
                    if (mgr != null) {
                        // The caller is taken two entries past ReflectiveLogger in the class
                        // context. If ReflectiveLogger is at index 1 of 5 entries, classes[3] is
                        // used. At index 3, 3 + 2 reaches the length and the lookup throws, as it
                        // also does when the name is absent.
                        Class[] classes = mgr.getClassContext();
                        String name = ReflectiveLogger.class.getName();
                        int i;
                        for (i = 0; i < classes.length; i++) {
                            if (name.equals(classes[i].getName())) {
                                break;
                            }
                        }
                        if (i >= classes.length || i + 2 >= classes.length) {
                            throw new IllegalStateException("Failed to find org.slf4j.helpers.Util or its caller in the stack; this should not happen");
                        }
                        clazz = classes[i + 2];
                        clazz2 = clazz;
                    }
                    // No report is made when the caller is unknown, or when it is LoggerOwner or
                    // one of its supertypes.
                    if (clazz2 == null || clazz2.isAssignableFrom(LoggerOwner.class)) {
                        logger = logger_;
                    } else {
                        String duplicateMsg = "Detected logger name mismatch. Given name: \"" + logger_.getName() + "\"; computed name: \"" + clazz2.getName() + "\".";
                        // Two messages are reported, the one naming both classes first; the logger
                        // is still returned afterwards.
                        ReflectiveLogger.report(duplicateMsg);
                        ReflectiveLogger.report("See http://www.slf4j.org/codes.html#loggerNameMismatch for an explanation");
                        logger = logger_;
                    }
                } else {
                    logger = logger_;
                }
                return logger;
            }
            case 13:
                return null;
            case 14:
                SessionJob session = new SessionJob(false);
                // The session job is created with false and initialized before it is handed out.
                JobHelpers.initialize(session);
                return session;
            case 15:
                try {
                    // A missing addSuppressed raises NoSuchMethodException; catching Throwable
                    // also turns security or linkage errors into a null result.
                    return Throwable.class.getMethod("addSuppressed", Throwable.class);
                } catch (Throwable m) {
                    return null;
                }
            case 16:
                return ColorPalettes.createDefault(0L, 0L, 0L, 4095);
            case 17:
            case 18:
                return null;
            case 19:
                // Indices 19 to 27 follow the same report-then-throw pattern as 2 to 7, but
                // through UiLocals.
                UiLocals.reportMissing("LocalAutofillTree");
                throw null;
            case 20:
                UiLocals.reportMissing("LocalClipboardManager");
                throw null;
            case 21:
                UiLocals.reportMissing("LocalDensity");
                throw null;
            case 22:
                UiLocals.reportMissing("LocalFocusManager");
                throw null;
            case 23:
                UiLocals.reportMissing("LocalFontFamilyResolver");
                throw null;
            case 24:
                UiLocals.reportMissing("LocalFontLoader");
                throw null;
            case 25:
                UiLocals.reportMissing("LocalHapticFeedback");
                throw null;
            case 26:
                UiLocals.reportMissing("LocalInputManager");
                throw null;
            case 27:
                UiLocals.reportMissing("LocalLayoutDirection");
                throw null;
            // The default branch covers 28, 29 and any index outside the handled cases.
            default:
                return null;
        }
    }

}
