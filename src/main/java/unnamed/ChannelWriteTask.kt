package unnamed

import io.ktor.utils.io.WriterScope

/**
 * Throws ClassCastException unless the body is a WriteChannelBody.
 */
class ChannelWriteTask(val body: OutgoingBody) : suspend (WriterScope) -> Unit {
    override suspend fun invoke(scope: WriterScope) {
        (body as WriteChannelBody).writeTo(scope.channel)
    }
}
