/*
 * Builds a MessengerIpcClient2 around a flow, merging a requested buffer size with the settings of
 * a ChannelFlowBase whose dropChannelOperators returns an upstream.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.flow.Flow;

public abstract class FlowConversions {
   public static final MessengerIpcClient2 asChannelFlow(Flow flow, int bufferSize) {
      Channel.Vo.getClass();
      int defaultCapacity = ChannelCapacity.DEFAULT;
      int capacity = bufferSize;
      if (bufferSize < defaultCapacity) {
         capacity = defaultCapacity;
      }

      // Starts as the shortfall below ChannelCapacity.DEFAULT: a request under the default yields
      // DEFAULT minus bufferSize, one at or above it yields 0.
      int extraCapacity = capacity - bufferSize;
      boolean isChannelFlow = flow instanceof ChannelFlowBase;
      BufferOverflowMode suspend = BufferOverflowMode.SUSPEND;
      if (isChannelFlow) {
         ChannelFlowBase channelFlow = (ChannelFlowBase)flow;
         BufferOverflowMode overflow = channelFlow.onOverflow;
         Flow upstream = channelFlow.dropChannelOperators();
         if (upstream != null) {
            int flowCapacity = channelFlow.capacity;
            CoroutineContext context = channelFlow.context;
            // A flow capacity other than -3, -2 and 0 wins outright; with SUSPEND overflow a
            // capacity of 0 forces 0, else the shortfall stays; with other overflow modes a
            // bufferSize of 0 gives 1 and any other gives 0.
            if (flowCapacity != -3 && flowCapacity != -2 && flowCapacity != 0) {
               extraCapacity = flowCapacity;
            } else if (overflow == suspend) {
               if (flowCapacity == 0) {
                  extraCapacity = 0;
               }
            } else if (bufferSize == 0) {
               extraCapacity = 1;
            } else {
               extraCapacity = 0;
            }

            return new MessengerIpcClient2(extraCapacity, overflow, context, upstream);
         }
      }

      return new MessengerIpcClient2(extraCapacity, suspend, kotlin.coroutines.g.a, flow);
   }
}
