/*
 * Adapts many unrelated one-argument callbacks into a single Function1, choosing the behaviour by
 * the integer kind fixed at construction. The target passed with that kind is cast inside invoke
 * to a different type per case. Depending on the case, invoke cancels or closes the target, builds
 * serial descriptors, forwards drawing, graphics-layer or semantics calls, updates UI or Compose
 * state, reads a picture file into a multipart form part, or maps a failure. Kinds 0 to 26 each
 * have their own case, and every other value reaches the default case, which returns a
 * CompositionWrapper for a DisposableEffect.
 */
package unnamed;

import androidx.compose.foundation.text.TextDragObserver;
import androidx.compose.runtime.Composition;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.google.common.util.concurrent.ListenableFuture;
import com.usercentrics.sdk.analytics.UsercentricsAnalyticsManager;
import com.usercentrics.sdk.ui.secondLayer.component.footer.UCSecondLayerFooter;
import com.usercentrics.sdk.ui.secondLayer.component.footer.UCSecondLayerFooterViewModel;

import io.ktor.http.Headers;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Job;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ActionFunction1 extends ArityFunction implements Function1 {
    /**
     * Chooses the branch in invoke. It must match the runtime type of target, or invoke fails with
     * a ClassCastException.
     */
    public final int kind;
    /**
     * Receiver of the chosen case. Cases 4 and 25 allow for null or unset parts of it; most other
     * cases dereference it directly.
     */
    public final Object target;

    public ActionFunction1(Object target, int kind) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                // Case 0 cancels the target future with cancel(false), which does not interrupt a
                // thread already running it, whatever throwable is passed in.
                Throwable futureCause = (Throwable) value;
                ((ListenableFuture) this.target).cancel(false);
                return Unit.INSTANCE;
            case 1:
                try {
                    // Case 1 reads the whole picture file into memory and appends it as one
                    // multipart part with image headers.
                    FormDataBuilder formData = (FormDataBuilder) value;
                    Intrinsics.checkNotNullParameter(formData, "$this$formData");
                    File picture = (File) this.target;
                    Intrinsics.checkNotNullParameter(picture, "<this>");
                    // The stream is closed on both paths: by closeFinally when reading throws, and
                    // by the close call after the block on success.
                    FileInputStream stream = new FileInputStream(picture);
                    byte[] bytes;
                    try {
                        long length = picture.length();
                        // A byte array is indexed by int, so a file longer than Integer.MAX_VALUE
                        // bytes is refused before any allocation.
                        if (length > Integer.MAX_VALUE)
                            throw new OutOfMemoryError("File " + picture + "" + length + " bytes) to fit in memory.");
                        int l = (int) length;
                        byte[] result = new byte[l];
                        int offset = 0;
                        int remaining;
                        // Reads until the array is full or the stream ends. For example, if
                        // length() reported 10 bytes and the reads return 6 and then -1, remaining
                        // stays at 4 and the array is trimmed to 6 bytes at the copyOf below.
                        for (remaining = l; remaining > 0; ) {
                            int location = stream.read(result, offset, remaining);
                            if (location < 0)
                                break;
                            remaining -= location;
                            offset += location;
                        }
                        if (remaining > 0) {
                            result = Arrays.copyOf(result, offset);
                            Intrinsics.checkNotNullExpressionValue(result, "copyOf(...)");
                        } else {
                            // After a full read, one more byte is probed in case the file grew
                            // after length() was taken. Any extra bytes are collected in a
                            // growable buffer.
                            int i = stream.read();
                            if (i != -1) {
                                ByteArrayBuffer extraKnob = new ByteArrayBuffer(8193);
                                extraKnob.write(i);
                                StreamUtils.copyTo(stream, extraKnob);
                                int totalLength = result.length + extraKnob.size();
                                // The sum of two int sizes wraps negative past Integer.MAX_VALUE,
                                // so a negative total signals data too large for one array.
                                if (totalLength < 0)
                                    throw new OutOfMemoryError("File " + picture + " is too big to fit in memory.");
                                byte[] resultBuffer = extraKnob.internalBuffer();
                                // Enlarges the result to the combined size. The copy into it then
                                // adds the overflow bytes after the first l bytes.
                                result = Arrays.copyOf(result, totalLength);
                                Intrinsics.checkNotNullExpressionValue(result, "copyOf(...)");
                                ArrayUtils.copyInto(resultBuffer, l, result, 0, extraKnob.size());
                            }
                        }
                        bytes = result;
                    } catch (Throwable readError) {
                        try {
                            throw readError;
                        } finally {
                            ActivityResolver.closeFinally(stream, readError);
                        }
                    }
                    stream.close();
                    byte[] bytes2 = bytes;
                    HttpHeaderNames headerNames = Headers.a;
                    HeadersBuilder headersBuilder = new HeadersBuilder(7);
                    List list = HeaderNames.names;
                    headersBuilder.append("Content-Type", "image/*");
                    String name = picture.getName();
                    Intrinsics.checkNotNullExpressionValue(name, "picture.name");
                    headersBuilder.append("Content-Disposition", "filename=\"" + FileNameEscaper.escape(name, true) + "\"");
                    HeaderMap partHeaders = headersBuilder.build();
                    // Parts are appended in call order, so the order in which invocations run
                    // decides the order of parts in the form.
                    formData.parts.add(new FormPart(bytes2, partHeaders));
                    return Unit.INSTANCE;
                } catch (IOException e) {
                    // invoke cannot declare IOException. sneakyThrow rethrows the original
                    // exception from opening or reading the file without wrapping it.
                    throw sneakyThrow(e);
                }
            case 2:
                // Case 2 unpacks the packed long from the interaction value and hands it to the
                // drag observer's a method.
                long it = ((InteractionSource) value).packedValue;
                ((TextDragObserver) this.target).a(it);
                return Unit.INSTANCE;
            case 3:
                SerialDescriptorBuilder typeDescriptorBuilder = (SerialDescriptorBuilder) value;
                // Case 3 leaves the descriptor with no elements and sets its annotations to the
                // empty list. The getClass call only dereferences the target.
                Intrinsics.checkNotNullParameter(typeDescriptorBuilder, "$this$buildSerialDescriptor");
                ((OwnerHolder) this.target).getClass();
                typeDescriptorBuilder.annotations = EmptyList.INSTANCE;
                return Unit.INSTANCE;
            case 4:
                Throwable closeCause = (Throwable) value;
                AutoCloseableHolder autoCloseableHolder = (AutoCloseableHolder) this.target;
                // Case 4 tolerates a null holder, so nothing is closed when no resource was
                // attached.
                if (autoCloseableHolder != null)
                    autoCloseableHolder.close();
                return Unit.INSTANCE;
            case 5:
                // Case 5 cancels the target and ignores the cause it receives.
                Throwable cancelCause = (Throwable) value;
                ((Cancellable) this.target).cancel();
                return Unit.INSTANCE;
            case 6:
                DrawScope drawScope = (DrawScope) value;
                // Case 6 forwards the draw scope to the target renderer.
                Intrinsics.checkNotNullParameter(drawScope, "");
                ((DrawScopeRenderer) this.target).draw(drawScope);
                return Unit.INSTANCE;
            case 7:
                int index = ((Number) value).intValue();
                PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = (PluginGeneratedSerialDescriptor) this.target;
                // Case 7 formats element index i as its name, a colon, and the text from h() on
                // that element's descriptor. An index outside the arrays throws
                // ArrayIndexOutOfBoundsException.
                return pluginGeneratedSerialDescriptor.e[index] + ": " + pluginGeneratedSerialDescriptor.g(index).h();
            case 8:
                SerialDescriptorBuilder polymorphicBuilder = (SerialDescriptorBuilder) value;
                Intrinsics.checkNotNullParameter(polymorphicBuilder, "$this$buildSerialDescriptor");
                // Case 8 builds a two-element descriptor. The "type" element is a string, and the
                // "value" element is named after the base class; for a base class Shape the name
                // is kotlinx.serialization.Polymorphic<Shape>.
                SerialDescriptorBuilder.element(polymorphicBuilder, "type", StringSerializer.descriptor);
                PolymorphicHolder polymorphicHolder = (PolymorphicHolder) this.target;
                SerialDescriptor valueDescriptor = Dimension.buildSerialDescriptor("kotlinx.serialization.Polymorphic<" + polymorphicHolder.baseClass.getSimpleName() + ">", SerializerFactory.polymorphicKind, new SerialDescriptor[0]);
                SerialDescriptorBuilder.element(polymorphicBuilder, "value", valueDescriptor);
                polymorphicBuilder.annotations = EmptyList.INSTANCE;
                return Unit.INSTANCE;
            case 9:
                Throwable effectCause = (Throwable) value;
                // Case 9 runs when the effect job completes. It builds a CancellationException
                // that carries the job's cause.
                CancellationException cancellation = CoroutineUtils2.cancellationException("Recomposer effect job completed", effectCause);
                Recomposer recomposer = (Recomposer) this.target;
                // Holding stateLock keeps the state change and the job handling in one step with
                // respect to other code that uses the same lock.
                synchronized (recomposer.stateLock) {
                    Job job = recomposer.runnerJob;
                    // With a running runner job, the state first becomes ShuttingDown. The job is
                    // then cancelled, pendingWork is cleared, and a kind-24 MultiCaseFunction1
                    // carrying the recomposer and the cause is handed to job.q.
                    if (job != null) {
                        StateFlow2 stateFlow = recomposer.state;
                        WorkerState2 shuttingDown = WorkerState2.ShuttingDown;
                        stateFlow.getClass();
                        stateFlow.updateState(null, shuttingDown);
                        StateFlow2 sharedFlow = Recomposer.sharedState;
                        job.c(cancellation);
                        recomposer.pendingWork = null;
                        job.q(new MultiCaseFunction1(24, recomposer, effectCause));
                    } else {
                        // With no runner job, nothing is left to wait for, so the cause is
                        // recorded and the state goes straight to ShutDown.
                        recomposer.closeCause = cancellation;
                        StateFlow2 stateFlow = recomposer.state;
                        WorkerState2 shutDown = WorkerState2.ShutDown;
                        stateFlow.getClass();
                        stateFlow.updateState(null, shutDown);
                    }
                }
                return Unit.INSTANCE;
            case 10:
                // Case 10 passes the non-null value to the composition's j method.
                Intrinsics.checkNotNullParameter(value, "value");
                ((ControlledComposition) this.target).j(value);
                return Unit.INSTANCE;
            case 11:
                String str = (String) value;
                // Case 11 requires a non-null string, but only the target task is invoked; the
                // string's content is not used.
                Intrinsics.checkNotNullParameter(str, "");
                ((SwitchTask2) this.target).invoke();
                return Unit.INSTANCE;
            case 12:
                SemanticsPropertyReceiver semanticsReceiver = (SemanticsPropertyReceiver) value;
                // Case 12 applies the provider's value to the semantics receiver.
                Intrinsics.checkNotNullParameter(semanticsReceiver, "$this$fakeSemanticsNode");
                SemanticsActions.applyTo(semanticsReceiver, ((SemanticsProvider) this.target).value);
                return Unit.INSTANCE;
            case 13:
                // Case 13 formats an element as in case 7, but reads the name and descriptor
                // arrays of the holder.
                int elementIndex = ((Number) value).intValue();
                SerialDescriptorHolder serialDescriptorHolder = (SerialDescriptorHolder) this.target;
                return serialDescriptorHolder.elementNames[elementIndex] + ": " + serialDescriptorHolder.elementDescriptors[elementIndex].h();
            case 14:
                GraphicsLayerScope graphicsLayer = (GraphicsLayerScope) value;
                Intrinsics.checkNotNullParameter(graphicsLayer, "");
                // Case 14 copies scale, alpha, camera distance, transform origin, shape, clip and
                // both shadow colours from the state onto the layer. N receives a fixed 0.0f, and
                // several setters are called with no argument.
                GraphicsLayerState graphicsLayerState = (GraphicsLayerState) this.target;
                graphicsLayer.e(graphicsLayerState.scaleX);
                graphicsLayer.i(graphicsLayerState.scaleY);
                graphicsLayer.j(graphicsLayerState.alpha);
                graphicsLayer.m();
                graphicsLayer.k();
                graphicsLayer.N(0.0f);
                graphicsLayer.c();
                graphicsLayer.d();
                graphicsLayer.g();
                graphicsLayer.h(graphicsLayerState.cameraDistance);
                graphicsLayer.F(graphicsLayerState.transformOrigin);
                graphicsLayer.X(graphicsLayerState.shape);
                graphicsLayer.D(graphicsLayerState.clip);
                graphicsLayer.B(graphicsLayerState.ambientShadowColor);
                graphicsLayer.G(graphicsLayerState.spotShadowColor);
                return Unit.INSTANCE;
            case 15:
                Intrinsics.checkNotNullParameter(value, "");
                ((LinkedHashSet) this.target).add(value);
                return Unit.INSTANCE;
            case 16:
                Intrinsics.checkNotNullParameter(value, "state");
                StateHolder stateHolder = (StateHolder) this.target;
                stateHolder.getClass();
                MutableVector mutableVector = (MutableVector) stateHolder.lock;
                // Case 16 notifies the observer under the holder's lock with the new value and the
                // record's current value. A null record or current value fails the checkNotNull
                // calls.
                synchronized (mutableVector) {
                    StateRecord stateRecord = (StateRecord) stateHolder.record;
                    Intrinsics.checkNotNull(stateRecord);
                    Object current = stateRecord.current;
                    Intrinsics.checkNotNull(current);
                    stateRecord.observer.onChanged(value, current);
                }
                return Unit.INSTANCE;
            case 17:
                Throwable failure = (Throwable) value;
                PointerEventScopeImpl pesi = (PointerEventScopeImpl) this.target;
                ContinuationHandle continuationHandle = pesi.pendingContinuation;
                // Case 17 cancels any pending continuation with the failure, then clears it so
                // later calls find none.
                if (continuationHandle != null) {
                    continuationHandle.cancel(failure);
                }
                pesi.pendingContinuation = null;
                return Unit.INSTANCE;
            case 18:
                Throwable error = (Throwable) value;
                Throwable rootCause = error;
                if (error != null) {
                    // Case 18 walks the cause chain to its deepest cause. For example, an
                    // IOException caused by a SocketTimeoutException has that timeout as its root.
                    while ((rootCause != null ? rootCause.getCause() : null) != null) {
                        rootCause = rootCause != null ? rootCause.getCause() : null;
                    }
                }
                // Only a root SocketTimeoutException leads to wrapping by TimeoutHandler. Any
                // other error, or null, is returned as it is.
                return (rootCause instanceof SocketTimeoutException) ? TimeoutHandler.wrapTimeout((TimeoutConfig) this.target, (Throwable) value) : error;
            case 19:
                kotlinx.serialization.json.b jsonElement = (kotlinx.serialization.json.b) value;
                Intrinsics.checkNotNullParameter(jsonElement, "");
                ((JsonHolder) this.target).element = jsonElement;
                return Unit.INSTANCE;
            case 20:
                SerialDescriptorBuilder tripleBuilder = (SerialDescriptorBuilder) value;
                Intrinsics.checkNotNullParameter(tripleBuilder, "$this$buildClassSerialDescriptor");
                TripleSerializer triple = (TripleSerializer) this.target;
                // Case 20 adds first, second and third in that order, so they become element
                // indices 0, 1 and 2.
                SerialDescriptorBuilder.element(tripleBuilder, "first", triple.firstSerializer.getDescriptor());
                SerialDescriptorBuilder.element(tripleBuilder, "second", ((KSerializer) triple.secondSerializer).getDescriptor());
                SerialDescriptorBuilder.element(tripleBuilder, "third", ((KSerializer) triple.thirdSerializer).getDescriptor());
                return Unit.INSTANCE;
            case 21:
                List disclosures = (List) value;
                Intrinsics.checkNotNullParameter(disclosures, "disclosures");
                DisclosureProcessor.applyDisclosures((DisclosureProcessor) this.target, disclosures);
                return Unit.INSTANCE;
            case 22:
                final boolean enabled = ((Boolean) value).booleanValue();
                FirstLayerPresenter firstLayerPresenter = (FirstLayerPresenter) this.target;
                // Case 22 records the toggle state, then reports CCPA_TOGGLES_ON or
                // CCPA_TOGGLES_OFF. When no analytics manager is set, the event goes to a new
                // NoOpAnalytics(4) instead.
                firstLayerPresenter.status = Boolean.valueOf(enabled);
                CcpaToggle ccpaToggle = enabled ? CcpaToggle.CCPA_TOGGLES_ON : CcpaToggle.CCPA_TOGGLES_OFF;
                UsercentricsAnalyticsManager manager = AnalyticsHolder.analyticsManager;
                if (manager == null) {
                    manager = new NoOpAnalytics(4);
                }
                manager.f(ccpaToggle);
                return Unit.INSTANCE;
            case 23:
                List items = (List) value;
                Intrinsics.checkNotNullParameter(items, "");
                ItemListBinder.bindItems((ItemListBinder) this.target, items);
                return Unit.INSTANCE;
            case 24:
                boolean checked = ((Boolean) value).booleanValue();
                UCSecondLayerFooterViewModel uCSecondLayerFooterViewModel = ((UCSecondLayerFooter) this.target).x;
                // Case 24 throws UninitializedPropertyAccessException if the footer's view model
                // has not been assigned yet.
                if (uCSecondLayerFooterViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                uCSecondLayerFooterViewModel.d(checked);
                return Unit.INSTANCE;
            case 25:
                ViewData viewData = (ViewData) value;
                Intrinsics.checkNotNullParameter(viewData, "");
                StateHolderInfo stateHolderInfo = viewData.info;
                TaggedDispatcher taggedDispatcher = stateHolderInfo.dispatcher;
                ShapeState shapeState = (ShapeState) this.target;
                // Case 25 copies the dispatcher and value, then reruns update only when content
                // has been set.
                shapeState.dispatcher = taggedDispatcher;
                shapeState.value = stateHolderInfo.value;
                ComposeLambda composeLambda = shapeState.content;
                if (composeLambda != null) {
                    shapeState.update(composeLambda);
                }
                return Unit.INSTANCE;
            case 26:
                DrawScope layerDrawScope = (DrawScope) value;
                Intrinsics.checkNotNullParameter(layerDrawScope, "");
                ((LayerHolder) this.target).renderer.draw(layerDrawScope);
                return Unit.INSTANCE;
            default:
                // Kinds without their own case, including negatives, return a new
                // CompositionWrapper around the target with the fixed argument 3.
                Intrinsics.checkNotNullParameter((DisposableEffectScope) value, "$this$DisposableEffect");
                return new CompositionWrapper((Composition) this.target, 3);
        }
    }

    // Lets checked I/O exceptions pass through invoke unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the checked exception is thrown unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
