/*
 * Coroutine scope handed to a pointer-input handler for awaiting pointer events. Density
 * conversions go to the handler's density object, while size, touch padding and view configuration
 * are read from the handler. e0 suspends by storing a cancellable continuation in
 * pendingContinuation together with the requested pass. resumeWith removes this scope from the
 * handler's pointerHandlers list under that list's lock and then resumes the wrapped continuation.
 */
package unnamed;

import androidx.compose.ui.input.pointer.AwaitPointerEventScope;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.unit.Density;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class PointerEventScopeImpl implements AwaitPointerEventScope, Density, Continuation {
   public final ContinuationHandle continuation;
   public PointerPass pointerEventPass;
   /**
    * Holds the same object as owner. Density calls go through this field, and size and
    * configuration calls go through owner.
    */
   public final PointerInputHandler pointerInputNode;
   public ContinuationHandle pendingContinuation;
   public final PointerInputHandler owner;

   public PointerEventScopeImpl(PointerInputHandler owner, ContinuationHandle continuation) {
      this.owner = owner;
      this.continuation = continuation;
      this.pointerInputNode = owner;
      // Starts on the Main pass, and each e0 call overwrites it with the pass it is asked for.
      this.pointerEventPass = PointerPass.Main;
   }

   /**
    * Returns half of the per-axis shortfall between the minimum touch target and the bounds,
    * clamped at zero and packed as two floats. For example, a 48x48 px minimum and 40x30 bounds
    * give (48-40)/2 = 4 and (48-30)/2 = 9.
    */
   @Override
   public final long C() {
      PointerInputHandler owner = this.owner;
      long minimumSize = owner.touchTargetProvider.minimumTouchTargetSize();
      long minimumSizePx = owner.density.p(minimumSize);
      LayoutCoordinates coordinates = owner.layoutCoordinates;
      long coordinatesSize;
      // With no layout coordinates the size counts as 0, so half of the full minimum size is
      // returned on each axis.
      if (coordinates != null) {
         coordinatesSize = coordinates.a();
      } else {
         coordinatesSize = 0L;
      }

      // Half of the missing width and height, packed as two floats.
      return TypefaceReceiver.of(Math.max(0.0F, PackedVelocityHolder.width(minimumSizePx) - (int) (coordinatesSize >> 32)) / 2.0F,
            Math.max(0.0F, PackedVelocityHolder.height(minimumSizePx) - (int) (coordinatesSize & 0xffffffffL)) / 2.0F);
   }

   @Override
   public final int E(float value) {
      return this.pointerInputNode.density.E(value);
   }

   @Override
   public final float I(long value) {
      return this.pointerInputNode.density.I(value);
   }

   @Override
   public final PointerViewConfiguration O() {
      return this.owner.viewConfiguration;
   }

   @Override
   public final long a() {
      return this.owner.boundsSize;
   }

   @Override
   public final float a0(float value) {
      return this.pointerInputNode.density.a0(value);
   }

   @Override
   public final Object e0(PointerPass pass, CoroutineFrame frame) {
      // The handle wraps the intercepted frame with mode 1 and is made cancellable before it is
      // stored in pendingContinuation alongside the pass.
      ContinuationHandle handle = new ContinuationHandle(1, IntrinsicsJvm.intercepted(frame));
      handle.initCancellability();
      this.pointerEventPass = pass;
      this.pendingContinuation = handle;
      // The value from getResult is returned unchanged to the caller of e0.
      Object result = handle.getResult();
      CoroutineSingletons2 suspended = CoroutineSingletons2.COROUTINE_SUSPENDED;
      return result;
   }

   /**
    * No context elements are carried; EmptyCoroutineContext is returned on each call.
    */
   @Override
   public final CoroutineContext getContext() {
      return kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
   }

   @Override
   public final float getDensity() {
      return this.pointerInputNode.density.getDensity();
   }

   @Override
   public final float getFontScale() {
      return this.pointerInputNode.density.getFontScale();
   }

   @Override
   public final long p(long value) {
      return this.pointerInputNode.density.p(value);
   }

   @Override
   public final void resumeWith(Object result) {
      // Removal runs while holding the list's own monitor and is finished before the wrapped
      // continuation resumes.
      PointerInputHandler owner = this.owner;
      synchronized (owner.pointerHandlers) {
         owner.pointerHandlers.remove(this);
      }

      this.continuation.resumeWith(result);
   }
}
