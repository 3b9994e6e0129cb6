package unnamed

import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.WriterScope

/**
 * Throws ClassCastException unless the body is a WriteChannelContent.
 */
class ChannelWriteTask(val body: OutgoingContent) : suspend (WriterScope) -> Unit {
    override suspend fun invoke(scope: WriterScope) {
        (body as OutgoingContent.WriteChannelContent).writeTo(scope.channel)
    }
}
