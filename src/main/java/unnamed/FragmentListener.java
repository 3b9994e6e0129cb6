package unnamed;

/**
 * A listener that ListenerFragment keeps; the fragment only stores it.
 */
public interface FragmentListener {
}
