/*
 * Makes a boundary-interface web resource error available through the ResourceErrorWrapper getters
 * by converting it to the platform WebResourceError the first time it is needed. The conversion
 * passes the proxy's invocation handler to the shared converter and stores the result in
 * cachedError, so whichever getter runs first does the conversion and later calls reuse it.
 */
package unnamed;

import android.webkit.WebResourceError;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import org.chromium.support_lib_boundary.WebResourceErrorBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public final class WebResourceErrorAdapter extends ResourceErrorWrapper {
	public WebResourceError cachedError;
	public WebResourceErrorBoundaryInterface boundary;

	@Override // unnamed.ResourceErrorWrapper
	public final CharSequence getDescription() {
		if (this.cachedError == null) {
			SharedAdapter sharedAdapter = WebkitGlue.converterAdapter;
			// boundary must be a java.lang.reflect.Proxy instance, because
			// Proxy.getInvocationHandler throws IllegalArgumentException for any other object.
			InvocationHandler invocationHandler = Proxy.getInvocationHandler(this.boundary);
			this.cachedError = (WebResourceError) ((WebkitToCompatConverterBoundaryInterface) sharedAdapter.target).convertWebResourceError(invocationHandler);
		}
		return this.cachedError.getDescription();
	}

	@Override // unnamed.ResourceErrorWrapper
	public final int getErrorCode() {
		if (this.cachedError == null) {
			SharedAdapter sharedAdapter = WebkitGlue.converterAdapter;
			InvocationHandler invocationHandler = Proxy.getInvocationHandler(this.boundary);
			this.cachedError = (WebResourceError) ((WebkitToCompatConverterBoundaryInterface) sharedAdapter.target).convertWebResourceError(invocationHandler);
		}
		return this.cachedError.getErrorCode();
	}
}
