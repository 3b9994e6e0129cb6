/*
 * Task that runs one of three actions on an HTTP/2 session, chosen by taskType. Type 0 writes a
 * ping with the ack flag set and the two ints as payload. Type 1 drops a stream id from the
 * pending push requests. Any other value resets the stream with statusCode. Write failures close
 * the session, and each branch returns -1.
 */
package unnamed;

import java.io.IOException;

public final class Http2TaskRunnable extends TaskBase {
   public final int taskType;
   public final Http2Session connection;
   public final int streamId;
   public final int statusCode;

   public Http2TaskRunnable(String name, Http2Session connection, int streamId, int statusCode, int taskType) {
      super(name, true);
      this.taskType = taskType;
      this.connection = connection;
      this.streamId = streamId;
      this.statusCode = statusCode;
   }

   @Override
   public final long execute() {
      switch (this.taskType) {
         case 0: {
            int streamId = this.streamId;
            int statusCode = this.statusCode;
            Http2Session connection = this.connection;
            connection.getClass();

            try {
               connection.writer.ping(true, streamId, statusCode);
            } catch (IOException e) {
               // A failed write closes the whole session, not just one stream. The same code is
               // passed twice and the exception is attached.
               connection.close(2, 2, e);
            }

            return -1L;
         }
         case 1: {
            BufferSpec observer = this.connection.pushObserver;
            int errorCode = this.statusCode;
            observer.getClass();
            StringHelper.checkValue(errorCode, "errorCode");
            // The pending push requests are changed while holding the session's monitor, the same
            // lock other session code takes.
            synchronized (this.connection) {
               this.connection.pendingPushRequests.remove(this.streamId);
            }

            return -1L;
         }
         default: {
            Http2Session connection = this.connection;

            try {
               if (false) {
                  throw (IOException) null;
               }
               int streamId = this.streamId;
               int statusCode = this.statusCode;
               connection.getClass();
               StringHelper.checkValue(statusCode, "statusCode");
               // Only this write can throw here, and on failure the session is closed exactly as
               // in the ping branch.
               connection.writer.resetStream(streamId, statusCode);
            } catch (IOException e) {
               connection.close(2, 2, e);
            }

            return -1L;
         }
      }
   }
}
