/*
 * Runs as a suspend task that calls g on the value of the application's s, then passes the request
 * and exception to ErrorReporter.reportError.
 */
package unnamed

import com.usercentrics.sdk.core.application.Application
import com.usercentrics.sdk.errors.UsercentricsException

class ClearStorageOnErrorLambda(private val application: Application, private val request: SessionContext, private val exception: UsercentricsException) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        application.s().value.g()
        ErrorReporter.reportError(request, exception)
    }
}
