/*
 * Immutable pair of a component and a boolean flag, with value equality over both fields.
 */
package unnamed;

public final class ComponentWithFlag {
   public final com.google.firebase.components.a_2 component;
   public final boolean flag;

   public ComponentWithFlag(com.google.firebase.components.a_2 component, boolean flag) {
      this.component = component;
      this.flag = flag;
   }

   @Override
   public final boolean equals(Object other) {
      if(other instanceof ComponentWithFlag) {
         ComponentWithFlag otherComponentWithFlag = (ComponentWithFlag)other;
         return otherComponentWithFlag.component.equals(this.component) && otherComponentWithFlag.flag == this.flag;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Mixes the component hash and the flag hash with the 1000003 multiplier, so pairs that
      // equals() accepts always share a hash.
      return (this.component.hashCode() ^ 1000003) * 1000003 ^ Boolean.valueOf(this.flag).hashCode();
   }
}
