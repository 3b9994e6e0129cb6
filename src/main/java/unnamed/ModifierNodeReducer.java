/*
 * Two passes over a layout node's modifier elements, selected by mode. The marking pass finds, for
 * each element, the last unmarked wrapper in the node's pool whose modifier is that element, and
 * flags it as reusable. The wrapping pass turns each element into nodes on the current wrapper and
 * records globally-positioned callbacks on the layout node. For a layout modifier it takes a
 * wrapper from the same pool, preferring one the marking pass flagged for that modifier, or builds
 * a new one. The returned node becomes the outer node for the next element.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.DrawModifier;
import androidx.compose.ui.input.pointer.PointerInputModifier;
import androidx.compose.ui.layout.LayoutModifier;
import androidx.compose.ui.layout.OnGloballyPositionedModifier;
import androidx.compose.ui.layout.OnPlacedModifier;
import androidx.compose.ui.layout.OnRemeasuredModifier;
import androidx.compose.ui.layout.ParentDataModifier;
import androidx.compose.ui.layout.RemeasurementModifier;
import androidx.compose.ui.node.OwnedLayer;
import androidx.compose.ui.semantics.SemanticsModifier;

import kotlin.jvm.functions.Function2;

public final class ModifierNodeReducer extends ArityFunction implements Function2 {
   /**
    * Mode 0 is the marking pass. Any other value is the wrapping pass.
    */
   public final int mode;
   public final fo2 layoutNode;

   @Override
   public final Object invoke(Object first, Object second) {
      switch(this.mode) {
      case 0: {
         Unit unit = (Unit)first;
         Modifier.Element element = (Modifier.Element)second;
         Intrinsics.checkNotNullParameter(unit, "<anonymous parameter 0>");
         Intrinsics.checkNotNullParameter(element, "mod");
         MutableVector wrappers = this.layoutNode.i;
         int size = wrappers.size;
         Object match;
         // Marks the last not yet reused wrapper of this modifier for reuse.
         found: {
            // Scans from the end. With two wrappers for the same modifier, the later one is marked
            // first; a second call for that modifier then finds the earlier one, since the later
            // one is already marked.
            if (size > 0) {
               int index = size - 1;
               Object[] content = wrappers.content;
               do {
                  match = content[index];
                  d33 wrapper = (d33)match;
                  if (wrapper.A == element && !wrapper.B) {
                     break found;
                  }
               } while (--index >= 0);
            }

            match = null;
         }

         // No match means this modifier has no unmarked wrapper left, and nothing is flagged.
         d33 reusable = (d33)match;
         if (reusable != null) {
            reusable.B = true;
         }

         return Unit.INSTANCE;
      }
      default: {
         Modifier.Element element = (Modifier.Element)first;
         lo2 toWrap = (lo2)second;
         Intrinsics.checkNotNullParameter(element, "mod");
         Intrinsics.checkNotNullParameter(toWrap, "toWrap");
         if (element instanceof RemeasurementModifier) {
            ((RemeasurementModifier)element).S();
         }

         // Each capability builds a node from toWrap and this modifier and passes it to yu0.l with
         // toWrap.s and a distinct kind number. A modifier implementing several of these
         // interfaces gets one node per interface.
         if (element instanceof DrawModifier) {
            DrawModifier drawModifier = (DrawModifier)element;
            yu0.l(toWrap.s, new CachedDrawNode(toWrap, drawModifier), 0);
         }

         if (element instanceof PointerInputModifier) {
            PointerInputModifier pointerModifier = (PointerInputModifier)element;
            yu0.l(toWrap.s, new PointerInputNode(toWrap, pointerModifier), 1);
         }

         if (element instanceof SemanticsModifier) {
            SemanticsModifier semanticsModifier = (SemanticsModifier)element;
            yu0.l(toWrap.s, new SemanticsNodeRef(toWrap, semanticsModifier), 2);
         }

         if (element instanceof ParentDataModifier) {
            yu0.l(toWrap.s, new ModifierElementNode(toWrap, element), 3);
         }

         fo2 node = this.layoutNode;
         if (element instanceof OnGloballyPositionedModifier) {
            MutableVector callbacks = node.H;
            // The callback vector is created lazily with room for 16 entries on first use, then
            // kept on the layout node.
            if (callbacks == null) {
               KeyValuePair[] slots = new KeyValuePair[16];
               callbacks = new MutableVector();
               callbacks.content = slots;
               callbacks.size = 0;
               node.H = callbacks;
            }

            callbacks.add(new KeyValuePair(toWrap, element));
         }

         if (element instanceof LayoutModifier) {
            LayoutModifier layoutModifier = (LayoutModifier)element;
            MutableVector wrappers = node.i;
            d33 wrapper;
            if (!wrappers.isEmpty()) {
               int size = wrappers.size;
               int fallback = -1;
               int index;
               // Prefer a wrapper marked for reuse with the same modifier, else any unmarked one.
               search: {
                  if (size > 0) {
                     index = size - 1;
                     Object[] content = wrappers.content;
                     do {
                        d33 candidate = (d33)content[index];
                        if (candidate.B && candidate.A == layoutModifier) {
                           break search;
                        }
                     } while (--index >= 0);
                  }

                  index = -1;
               }

               // The fallback takes the last wrapper not marked by the marking pass and retargets
               // it to this modifier. Marked wrappers of other modifiers are left for those
               // modifiers.
               if (index < 0) {
                  int count = wrappers.size;
                  if (count > 0) {
                     int candidateIndex = count - 1;
                     Object[] content = wrappers.content;
                     do {
                        if (!((d33)content[candidateIndex]).B) {
                           fallback = candidateIndex;
                           break;
                        }
                     } while (--candidateIndex >= 0);
                  }

                  index = fallback;
               }

               if (index >= 0) {
                  // Removing the wrapper from the pool means it cannot be handed out again in this
                  // pass.
                  wrapper = (d33)wrappers.removeAt(index);
                  wrapper.getClass();
                  wrapper.A = layoutModifier;
                  wrapper.z = toWrap;
               } else {
                  wrapper = null;
               }
            } else {
               wrapper = null;
            }

            // With no reusable wrapper, a new one is built from toWrap.e around the current node.
            if (wrapper == null) {
               wrapper = new d33(toWrap.e);
               wrapper.z = toWrap;
               wrapper.A = layoutModifier;
            }

            // The layout wrapper becomes the outer node, so the on-placed and on-remeasured checks
            // below, and the returned value, use it instead of the wrapped node.
            toWrap = wrapper;
            // If the wrapper already owns a layer, that layer is invalidated after the wrapper is
            // retargeted.
            OwnedLayer layer = toWrap.v;
            if (layer != null) {
               layer.invalidate();
            }

            // Links the inner node back to its new outer wrapper through its f field.
            wrapper.z.f = toWrap;
         }

         if (element instanceof OnPlacedModifier) {
            yu0.l(toWrap.s, new ModifierElementNode(toWrap, element), 4);
         }

         if (element instanceof OnRemeasuredModifier) {
            yu0.l(toWrap.s, new ModifierElementNode(toWrap, element), 5);
         }

         // Returns the outermost node: the layout wrapper when one was added, otherwise the node
         // that was passed in.
         return toWrap;
      }
      }
   }

   public ModifierNodeReducer(fo2 layoutNode, int mode) {
      super(2);
      this.mode = mode;
      this.layoutNode = layoutNode;
   }
}
