package unnamed;

import kotlin.coroutines.Continuation;

/**
 * The interceptor chain that InterceptContinuation resumes: proceed runs the next interceptor.
 */
public interface InterceptorOwner {
    Object proceed(Object request, Continuation continuation);
}
