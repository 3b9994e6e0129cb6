/*
 * Function2 with two behaviours, and which one it has depends on the constructor used. The cx3
 * constructor sets kind 0, which folds coroutine context elements into an accumulated context and
 * consults a second context held in cx3.a. The zj0 constructor sets kind 1, which calls c.a with
 * the stored flag and value and the given composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CopyableThreadContextElement;

public final class CopyingContextFunction implements Function2 {
   /**
    * Selects the branch in invoke, and only 0 and 1 are ever assigned.
    */
   public final int kind;
   public final Object target;
   public final boolean flag;

   public CopyingContextFunction(cx3 target, boolean flag) {
      this.kind = 0;
      this.target = target;
      this.flag = flag;
   }

   // Kind 0 folds coroutine context elements; any other kind invokes the theme composable.
   @Override
   public final Object invoke(Object o, Object o1) {
      switch (this.kind) {
         case 0: {
            CoroutineContext context = (CoroutineContext) o;
            CoroutineContext.Element element = (CoroutineContext.Element) o1;
            CoroutineContext result;
            // Ordinary elements are added directly, and CoroutineContext.plus replaces any
            // accumulated element with the same key.
            if (!(element instanceof CopyableThreadContextElement)) {
               result = context.plus(element);
            } else {
               cx3 ref = (cx3) this.target;
               // An element with the same key in ref.a is merged with this one rather than added
               // alongside it.
               CoroutineContext.Element existing = ((CoroutineContext) ref.a).get(element.getKey());
               if (existing == null) {
                  CopyableThreadContextElement copyable = (CopyableThreadContextElement) element;
                  // When there is no counterpart, flag decides whether the child gets
                  // copyForChild() or the element itself.
                  result = context.plus(this.flag ? copyable.copyForChild() : copyable);
               } else {
                  // The matched key is removed from ref.a, so afterwards ref.a holds only elements
                  // that found no match.
                  ref.a = ((CoroutineContext) ref.a).minusKey(element.getKey());
                  result = context.plus(((CopyableThreadContextElement) element).mergeForChild(existing));
               }
            }
            return result;
         }
         default: {
            Composer composer = (Composer) o;
            ((Integer) o1).getClass();
            zj0 value = (zj0) this.target;
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.theme.c.a(this.flag, value, composer, 49);
            return ta5.a;
         }
      }
   }

   public CopyingContextFunction(boolean flag, zj0 target, int i) {
      this.kind = 1;
      this.flag = flag;
      this.target = target;
   }
}
