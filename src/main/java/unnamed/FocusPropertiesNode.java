/*
 * Modifier element that applies a caller's focus-properties block and chains to the nearest
 * enclosing node of the same type. It provides itself under FocusPropertiesKey and, when U is
 * called with a read scope, reads the ancestor's value under that same key and stores it in
 * snapshot state. applyFocusProperties runs its own block first and then recurses into the parent,
 * so when both set the same property the enclosing node's value is the one left. Equality and
 * hashing depend only on the block.
 */
package unnamed;

import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.compose.ui.focus.FocusProperties;
import androidx.compose.ui.modifier.ModifierLocalConsumer;
import androidx.compose.ui.modifier.ModifierLocalProvider;
import androidx.compose.ui.modifier.ModifierLocalReadScope;

import kotlin.jvm.functions.Function1;

public final class FocusPropertiesNode extends InspectableElement implements ModifierLocalConsumer, ModifierLocalProvider {
   public final Function1 focusPropertiesBlock;
   public final ParcelableSnapshotMutableState parentNode$delegate;
   public final RequestContext modifierLocalKey;

   public FocusPropertiesNode(Function1 focusPropertiesBlock) {
      super(EmptyAnnotationList.EMPTY);
      this.focusPropertiesBlock = focusPropertiesBlock;
      // Starts as null, so until U runs, or when no ancestor provides the key,
      // applyFocusProperties stops after this node's own block.
      this.parentNode$delegate = SnapshotStateFactory.createMutableState(null, DispatchingAdapter.typeThirteen);
      this.modifierLocalKey = FocusPropertiesKey.INSTANCE;
   }

   @Override
   public final void U(ModifierLocalReadScope scope) {
      FocusPropertiesNode parent = (FocusPropertiesNode) scope.k(FocusPropertiesKey.INSTANCE);
      this.parentNode$delegate.setValue(parent);
   }

   // Applies this node's block, then lets the enclosing node apply its own.
   public final void applyFocusProperties(FocusProperties focusProperties) {
      this.focusPropertiesBlock.invoke(focusProperties);
      FocusPropertiesNode parent = (FocusPropertiesNode) this.parentNode$delegate.getValue();
      if (parent != null) {
         parent.applyFocusProperties(focusProperties);
      }

   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof FocusPropertiesNode) {
         Function1 otherBlock = ((FocusPropertiesNode) other).focusPropertiesBlock;
         if (ObjectsEqualsHelper.equal(this.focusPropertiesBlock, otherBlock)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final RequestContext getKey() {
      return this.modifierLocalKey;
   }

   @Override
   public final Object getValue() {
      return this;
   }

   @Override
   public final int hashCode() {
      return this.focusPropertiesBlock.hashCode();
   }
}
