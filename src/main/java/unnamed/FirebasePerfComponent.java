package unnamed;

/**
 * Firebase Performance's entry component (the FirebaseApp component that the plug-ins resolve before
 * they build traces), as the shrinker left it.
 */
public class FirebasePerfComponent {
    public static final AndroidLogger logger = AndroidLogger.getInstance();
}
