/*
 * Final subclass of its base class that declares no members of its own.
 */
package unnamed;

public final class AppFragment extends androidx.fragment.app.u {
}
