/*
 * Four distinct role instances of this BaseRole subclass: Checkbox, RadioButton, Switch and Tab.
 */
package unnamed;

public final class SemanticsRole extends BaseRole {
   public static final SemanticsRole Checkbox = new SemanticsRole();
   public static final SemanticsRole RadioButton = new SemanticsRole();
   public static final SemanticsRole Switch = new SemanticsRole();
   public static final SemanticsRole Tab = new SemanticsRole();
}
