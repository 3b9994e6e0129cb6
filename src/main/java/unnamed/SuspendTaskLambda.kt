/*
 * Runs one suspend task on an untyped payload, with variant choosing both the cast applied to
 * payload and the task, and returns that task's result. Variants 0 and 5 fetch a JSON path from
 * the source's base URL with the repository's request parameters. A payload of the wrong type for
 * its variant throws ClassCastException.
 */
package unnamed

import androidx.datastore.core.DataMigration
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

// Runs one of several suspend tasks on payload, selected by variant.
class SuspendCell(val payload: Any?, val variant: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return when (variant) {
            0 -> {
                val repository = payload as AcpRepository
                val source = repository.source as AcpSource
                val parameters = repository.requestParameters()
                source.httpClient.get(source.endpoint.baseUrl() + "/tcfac/acp.json", parameters)
            }
            1 -> {
                (payload as PendingAction).perform()
                // This branch returns Unit instead of whatever perform returns.
                Unit
            }
            2 -> (payload as DataMigration<*>).cleanUp()
            3 -> (payload as SuspendSupplier).invoke()
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val function = payload as (Long) -> Any?
                ContextClocks.of(coroutineContext).awaitWith(function)
            }
            5 -> {
                val repository = payload as VendorListRepository
                val source = repository.source as VendorListSource
                val parameters = repository.requestParameters()
                val url = source.endpoint.baseUrl() + "/gvl/v3/en.json"
                source.httpClient.get(url, parameters)
            }
            6 -> (payload as DeferredValue).await()
            7 -> (payload as ads_mobile_sdk.e3).l.w()
            else -> {
                val s = payload as ads_mobile_sdk.s52
                // yield lets other coroutines run and throws if this coroutine was cancelled,
                // before the context switch.
                yield()
                withContext(s.d, ScopedTask(s, null, 17))
                s.i.e()
                Unit
            }
        }
    }
}
