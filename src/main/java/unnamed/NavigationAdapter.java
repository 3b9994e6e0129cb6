/*
 * Adapts an opaque WebView invocation handler into a Navigation object through the
 * boundary-interface reflection helpers.
 */
package unnamed;

import androidx.webkit.Navigation;

import java.lang.reflect.InvocationHandler;
import java.util.Objects;

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewNavigationBoundaryInterface;

/** Wraps a WebView navigation boundary object as a {@link Navigation}. */
public final class NavigationAdapter implements Navigation {
    /**
     * Casts the handler to the navigation boundary interface and asks it for its peer, built by a
     * converter over that interface; a null peer throws NullPointerException.
     */
    public static Navigation fromInvocationHandler(InvocationHandler invocationHandler) {
        IsomorphicObjectBoundaryInterface boundaryInterface = (WebViewNavigationBoundaryInterface) BoundaryReflection.castTo(WebViewNavigationBoundaryInterface.class, invocationHandler);
        Object peer = boundaryInterface.getOrCreatePeer(new BoundaryConverter(boundaryInterface, 4));
        Objects.requireNonNull(peer);
        return (Navigation) peer;
    }

    public WebViewNavigationBoundaryInterface boundary;
}
