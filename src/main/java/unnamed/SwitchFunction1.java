/*
 * Bundles many unrelated one-argument callbacks into one Function1 class. kind picks a branch in
 * invoke, receiver holds the object that branch acts on, and the argument is cast to whatever that
 * branch expects. Most branches have a side effect and return UnitValue.INSTANCE. Some return a
 * value: an EffectDisposer, an animation spec, a focus result, a resolved font or a FileAsset. The
 * catch around the switch rethrows anything unchanged, so checked exceptions such as file I/O
 * errors pass out of invoke.
 */
package unnamed;

import androidx.compose.animation.core.Transition;
import androidx.compose.foundation.text.TextDragObserver;
import androidx.compose.ui.focus.FocusProperties;
import androidx.compose.ui.input.InputModeManager;
import androidx.compose.ui.unit.Density;
import androidx.datastore.core.StorageConnection;

import com.google.common.util.concurrent.ListenableFuture;
import com.usercentrics.sdk.errors.UsercentricsException;

import io.ktor.client.engine.HttpClientEngine;
import io.ktor.client.plugins.HttpClientPlugin;
import io.ktor.http.Headers;
import io.ktor.util.Attributes;

import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CompletableJob;

public final class SwitchFunction1 extends LambdaBase implements Function1 {
   public final Object receiver;
   /**
    * Values 0 to 28 match explicit cases; any other value falls to the default branch, which
    * builds a FileAsset.
    */
   public final int kind;

   public SwitchFunction1(Object receiver, int kind) {
      super(1);
      this.kind = kind;
      this.receiver = receiver;
   }

   @Override
   public final Object invoke(Object argument) {
      try {
         Object receiver = this.receiver;
         switch(this.kind) {
            case 0: {
               ((ServiceHolder)receiver).logger.error("Request failed", ((Throwable)argument));
               return UnitValue.INSTANCE;
            }
            case 1: {
               ObservedScope scope = (ObservedScope)argument;
               ComposeViewHolder holder = (ComposeViewHolder)receiver;
               // Re-observes reads only while the scope is still listed in its activeScopes.
               if(scope.activeScopes.contains(scope)) {
                  holder.owner.getSnapshotObserver().observeReads(scope, holder.onCommitAffectingUpdate, new UpdateViewBlock(scope, holder));
               }

               return UnitValue.INSTANCE;
            }
            case 2: {
               return new EffectDisposer(((EffectOwner)receiver), 0);
            }
            case 3: {
               ((ThrowableHandler)receiver).invoke(((Throwable)argument));
               return UnitValue.INSTANCE;
            }
            case 4: {
               ((LayoutTreeNode)receiver).setDensity(((Density)argument));
               return UnitValue.INSTANCE;
            }
            case 5: {
               ((StringCallbackHolder)receiver).callback.accept(((String)argument));
               return UnitValue.INSTANCE;
            }
            case 6: {
               // A null argument does nothing; only a throwable resumes the continuation, as a
               // failure.
               if (((Throwable)argument) != null) {
                  ((ContinuationHolder)receiver).continuation.resumeWith(new ResultFailure(((Throwable)argument)));
               }

               return UnitValue.INSTANCE;
            }
            case 7: {
               ((StringHandlerHolder)receiver).handler.handle(((String)argument), null);
               return UnitValue.INSTANCE;
            }
            case 8: {
               StorageActor actor = (StorageActor)receiver;
               LazyLocation connection = actor.storageConnection;
               // A failure is first queued as a FailedMessage. The connection is then closed only
               // if it was already initialized, so an uninitialized one is left untouched.
               if (((Throwable)argument) != null) {
                  actor.messageQueue.offer(new FailedMessage(((Throwable)argument)));
               }

               if (connection.isInitialized()) {
                  ((StorageConnection)connection.getValue()).close();
               }

               return UnitValue.INSTANCE;
            }
            case 9: {
               // Unregisters the receiver itself from the shared choreographer.
               FrameClock.choreographer.removeFrameCallback(((FrameCallbackTask)receiver));
               return UnitValue.INSTANCE;
            }
            case 10: {
               ClientConfigBuilder builder = (ClientConfigBuilder)argument;
               // Copies the engine config onto the builder and appends one new ConfigEntry.
               builder.engineConfig = ((EngineSettings)receiver).engineConfig;
               ConfigEntry entry = new ConfigEntry(2, null);
               builder.entries.add(entry);
               return UnitValue.INSTANCE;
            }
            case 11: {
               ((JournalWriter)receiver).hasErrors = true;
               return UnitValue.INSTANCE;
            }
            case 12: {
               PointerChangeEvent change = (PointerChangeEvent)argument;
               change.getClass();
               ChannelSender channelSender = (ChannelSender)receiver;
               long previousPosition = change.previousPosition;
               // The delta is position minus previousPosition, for example (15,12) minus (10,10)
               // gives (5,2). It is replaced by zero when the change was already consumed, and the
               // change is always consumed after the sender runs.
               long delta = OffsetConverter.minus(change.position, previousPosition);
               long offset = change.isConsumed() ? OffsetConverter.ZERO : delta;
               channelSender.invoke(change, new OffsetConverter(offset));
               change.consume();
               return UnitValue.INSTANCE;
            }
            case 13: {
               Transition.Segment segment = (Transition.Segment)argument;
               EnterExitTransitionSpecs specs = (EnterExitTransitionSpecs)receiver;
               Object spec = null;
               // PreEnter to Visible uses the enter spec, Visible to PostExit uses the exit spec,
               // and any other segment uses the default. A missing spec also falls back to the
               // default.
               if (segment.isTransitioningTo(EnterExitPhase.PreEnter, EnterExitPhase.Visible)) {
                  ChangeSizeSpec value = (ChangeSizeSpec)specs.enterSpec.getValue();
                  if (value != null) {
                     spec = value.animationSpec;
                  }
               }
               else if (segment.isTransitioningTo(EnterExitPhase.Visible, EnterExitPhase.PostExit)) {
                  ChangeSizeSpec value = (ChangeSizeSpec)specs.exitSpec.getValue();
                  if (value != null) {
                     spec = value.animationSpec;
                  }
               }
               else {
                  spec = AnimationDefaults.defaultSpec;
               }

               return spec != null ? spec : AnimationDefaults.defaultSpec;
            }
            case 14: {
               FocusNode node = (FocusNode)argument;
               Object moved = null;
               // Returns FALSE when the node is the receiver itself. Any other node with a parent
               // gets focus and TRUE, and a parentless node goes to failCheck.
               if (node != ((FocusNode)receiver)) {
                  if (node.parent != null) {
                     ObjectsEqualsHelper.requestFocus(node);
                     moved = Boolean.TRUE;
                  }
                  else {
                     CoroutineErrors.failCheck("Move focus landed at the root.");
                  }
               }
               else {
                  moved = Boolean.FALSE;
               }

               return moved;
            }
            case 15: {
               ((FocusProperties)argument).setCanFocus(!(((InputModeManager)receiver).a() == 1));
               return UnitValue.INSTANCE;
            }
            case 16: {
               FontLookupRequest request = (FontLookupRequest)argument;
               FontResolver resolver = (FontResolver)receiver;
               FontFamilyRef family = request.family;
               int weight = request.weight;
               int style = request.style;
               Object cacheKey = request.cacheKey;
               family.getClass();
               // Rebuilds the request with a null first field but the same family, weight, style
               // and cache key, and returns the resolved result's value.
               return resolver.resolve(new FontLookupRequest(null, family, weight, style, cacheKey)).getValue();
            }
            case 17: {
               Throwable throwable = (Throwable)argument;
               // Wraps the cause in a UsercentricsException whose message ErrorCodes.concatTwo
               // builds from the fixed prefix and the cause's message, keeping the cause attached.
               Throwable exception = new UsercentricsException(ErrorCodes.concatTwo("Failed to get user consents: ", throwable.getMessage()), throwable);
               ((SwitchLambda)receiver).invoke(exception);
               return UnitValue.INSTANCE;
            }
            case 18: {
               ((ContentObserverSource)receiver).emit(UnitValue.INSTANCE);
               return UnitValue.INSTANCE;
            }
            case 19: {
               ClientInstance client = (ClientInstance)argument;
               // Creates the client's plugin registry on first use.
               Attributes attributes = (Attributes)client.attributes.computeIfAbsent(ClientPluginKeys.PLUGIN_REGISTRY, AttributesFactories.CONCURRENT);
               LinkedHashMap configurations = client.config.pluginConfigurations;
               HttpClientPlugin httpClientPlugin = (HttpClientPlugin)receiver;
               Object configuration = configurations.get(httpClientPlugin.getKey());
               // Throws NullPointerException when no configuration is registered under the
               // plugin's key. Otherwise the plugin is prepared, installed on the client, and then
               // recorded in the registry.
               configuration.getClass();
               Object pluginInstance = httpClientPlugin.prepare(((Function1)configuration));
               httpClientPlugin.install(pluginInstance, client);
               attributes.c(httpClientPlugin.getKey(), pluginInstance);
               return UnitValue.INSTANCE;
            }
            case 20: {
               ((HttpClientEngine)receiver).close();
               return UnitValue.INSTANCE;
            }
            case 21: {
               // An engine failure cancels the request with the error as cause, while normal
               // engine completion completes the request.
               if (((Throwable)argument) != null) {
                  RequestJob requestJob = (RequestJob)receiver;
                  ClientLog.LOGGER.trace("Cancelling request because engine Job failed with error: " + ((Throwable)argument));
                  requestJob.cancelWithCause(FieldMath.cancellation("Engine failed", ((Throwable)argument)));
               }
               else {
                  RequestJob requestJob = (RequestJob)receiver;
                  ClientLog.LOGGER.trace("Cancelling request because engine Job completed");
                  requestJob.complete();
               }

               return UnitValue.INSTANCE;
            }
            case 22: {
               // Mirrors the outcome onto clientJob: completes it exceptionally with the error, or
               // normally when the argument is null.
               CompletableJob completableJob = ((EngineScope)receiver).clientJob;
               if (((Throwable)argument) != null) {
                  completableJob.completeExceptionally(((Throwable)argument));
               }
               else {
                  completableJob.complete();
               }

               return UnitValue.INSTANCE;
            }
            case 23: {
               ((SetAddingCollector)receiver).invoke(((String)argument));
               return UnitValue.INSTANCE;
            }
            case 24: {
               ((SwitchLambda)receiver).invoke(((Throwable)argument));
               return UnitValue.INSTANCE;
            }
            case 25: {
               Throwable throwable = (Throwable)argument;
               ResultFuture future = ((FutureJobListener)receiver).future;
               // Normal completion requires the future to be done already. Otherwise
               // failRequirement runs.
               if (throwable == null) {
                  if (!future.isDone()) {
                     CoroutineErrors.failRequirement("Failed requirement.");
                     return null;
                  }
               }
               else if (throwable instanceof CancellationException) {
                  // Cancellation cancels the future and allows interrupting its task.
                  future.cancel(true);
               }
               else {
                  Throwable cause = throwable.getCause();
                  // Other errors are unwrapped one level: the cause is used when present, else the
                  // throwable itself.
                  future.setException(cause != null ? cause : throwable);
               }

               return UnitValue.INSTANCE;
            }
            case 26: {
               ((ListenableFuture)receiver).cancel(false);
               return UnitValue.INSTANCE;
            }
            case 27: {
               FormBuilder form = (FormBuilder)argument;
               File file = (File)receiver;
               file.getClass();
               FileInputStream fileInputStream = new FileInputStream(file);
               byte[] bytes;
               try {
                  long length = file.length();
                  // Files longer than Integer.MAX_VALUE bytes cannot fit in one array, so they
                  // fail before anything is allocated.
                  if(length > 0x7FFFFFFFL) {
                     throw new OutOfMemoryError("File " + file + " is too big (" + length + " bytes) to fit in memory.");
                  }

                  int size = (int)length;
                  bytes = new byte[size];
                  int remaining = size;
                  int offset = 0;
                  // Reads until the array is full or the stream reports end, since a single read
                  // may return fewer bytes.
                  while(remaining > 0) {
                     int read = fileInputStream.read(bytes, offset, remaining);
                     if(read < 0) {
                        break;
                     }

                     remaining -= read;
                     offset += read;
                  }

                  // If the file shrank, trims the array to the bytes actually read; for example,
                  // with 1000 expected but 600 read, the result has 600 bytes.
                  if(remaining > 0) {
                     bytes = Arrays.copyOf(bytes, offset);
                  }
                  else {
                    // The file grew after its length was read; collect the rest.
                    int next = fileInputStream.read();
                    if(next != -1) {
                       ExposedByteArrayOutputStream extra = new ExposedByteArrayOutputStream(0x2001);
                       extra.write(next);
                       AppUtils.copyStream(fileInputStream, extra);
                       int total = extra.size() + size;
                       // A negative total means the int sum overflowed.
                       if(total < 0) {
                          throw new OutOfMemoryError("File " + file + " is too big to fit in memory.");
                       }

                       byte[] extraBytes = extra.getBuffer();
                       bytes = Arrays.copyOf(bytes, total);
                       ArrayCopy.copyInto(extraBytes, size, bytes, 0, extra.size());
                    }
                  }
               }
               catch(Throwable throwable) {
                  // On any failure, closeFinally closes the stream with the throwable, and the
                  // throwable still propagates.
                  try {
                     throw throwable;
                  }
                  finally {
                     CloseableHelper.closeFinally(fileInputStream, throwable);
                  }
               }

               // The success path closes the stream before building the form part.
               fileInputStream.close();
               DispatchingAdapter headersDefaults = Headers.a;
               HeaderValuesBuilder headersBuilder = new HeaderValuesBuilder(7);
               List defaultHeaders = HeaderDefaults.DEFAULT_LIST;
               // Marks the part as an image of any subtype and names it with the escaped file
               // name, then adds it to the form as a BinaryFormPart of the bytes read.
               headersBuilder.append("Content-Type", "image/*");
               String name = file.getName();
               name.getClass();
               headersBuilder.append("Content-Disposition", "filename=\"" + StringUtils.escape(name, true) + "\"");
               HeaderValues headers = headersBuilder.build();
               form.parts.add(new BinaryFormPart(bytes, headers));
               return UnitValue.INSTANCE;
            }
            case 28: {
               ((TextDragObserver)receiver).a(((OffsetConverter)argument).packedValue);
               return UnitValue.INSTANCE;
            }
            default: {
               return new FileAsset(((ScopeHolder)receiver).context, ((File)argument));
            }
         }
      }
      catch(Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   // Rethrows checked exceptions unchanged from a method that cannot declare them.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
