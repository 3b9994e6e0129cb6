/*
 * Models one side of a layout widget that can be linked to an anchor on another widget. connect
 * sets this anchor's target and adds this anchor to the target's dependents, keeping a reverse
 * link. reset undoes that link and clears the anchor's state, and connect with null does the same.
 * getMargin chooses between two margins by the visibility of both widgets, and the dependency
 * methods walk the reverse set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

public final class ConstraintAnchor {
    public boolean explicitSet;
    public int margin;
    public final ConstraintWidget owner;
    public SolverVariable solverVariable;
    public ConstraintAnchor target;
    public final int type;
    public int value;
    /**
     * Anchors that connected to this one. The set is created on first connect and set back to null
     * when it empties, so null means there are no dependents.
     */
    public HashSet dependents = null;
    /**
     * Integer.MIN_VALUE marks that no resolved margin was given; reset restores it.
     */
    public int resolvedMargin = Integer.MIN_VALUE;

    public ConstraintAnchor(ConstraintWidget constraintWidget, int i) {
        this.margin = 0;
        this.owner = constraintWidget;
        this.type = i;
    }

    /**
     * A null target behaves like reset; otherwise i becomes the margin and i2 the resolved margin
     * that getMargin may use.
     */
    public final void connect(ConstraintAnchor constraintAnchor, int i, int i2) {
        if (constraintAnchor == null) {
            reset();
            return;
        }
        this.target = constraintAnchor;
        if (constraintAnchor.dependents == null) {
            constraintAnchor.dependents = new HashSet();
        }
        HashSet hashSet = this.target.dependents;
        if (hashSet != null) {
            hashSet.add(this);
        }
        this.margin = i;
        this.resolvedMargin = i2;
    }

    /**
     * Reuses an existing solver variable by resetting it, and creates one with argument 1 only
     * when none exists yet.
     */
    public final void ensureSolverVariable() {
        SolverVariable variable = this.solverVariable;
        if (variable == null) {
            this.solverVariable = new SolverVariable(1);
        } else {
            variable.reset();
        }
    }

    /**
     * Example: margin 16 and resolvedMargin 4, with a target whose widget has visibility 8, gives
     * 4. The same target at visibility 0 gives 16, and this anchor's own widget at visibility 8
     * gives 0 before either is checked.
     */
    public final int getMargin() {
        ConstraintAnchor constraintAnchor;
        if (this.owner.visibility == 8) {
            return 0;
        }
        int i = this.resolvedMargin;
        return (i == Integer.MIN_VALUE || (constraintAnchor = this.target) == null || constraintAnchor.owner.visibility != 8) ? this.margin : i;
    }

    /**
     * Returns 0 until setValue marks the value explicit; reset clears that flag again.
     */
    public final int getValue() {
        return !this.explicitSet ? 0 : this.value;
    }

    // True when the opposite anchor of any dependent anchor is connected.
    public final boolean hasSatisfiedDependency() {
        HashSet hashSet = this.dependents;
        if (hashSet != null) {
            for (ConstraintAnchor constraintAnchor : (HashSet<ConstraintAnchor>) hashSet) {
                ConstraintWidget constraintWidget = constraintAnchor.owner;
                int i = constraintAnchor.type;
                ConstraintAnchor opposite;
                // Maps the dependent's type through ConstraintTypes to the opposite anchor on the
                // same widget: ordinal 1 to right, 2 to bottom, 3 to left and 4 to top. An ordinal
                // outside the cases goes to unexpectedValue, and the method returns false at once.
                switch (ConstraintTypes.ordinalOf(i)) {
                    case 0:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                        opposite = null;
                        break;
                    case 1:
                        opposite = constraintWidget.rightAnchor;
                        break;
                    case 2:
                        opposite = constraintWidget.bottomAnchor;
                        break;
                    case 3:
                        opposite = constraintWidget.leftAnchor;
                        break;
                    case 4:
                        opposite = constraintWidget.topAnchor;
                        break;
                    default:
                        CoroutineErrors.unexpectedValue(ConstraintTypes.nameOf(i));
                        return false;
                }
                if (opposite.isConnected()) {
                    return true;
                }
            }
        }
        return false;
    }

    public final boolean isConnected() {
        return this.target != null;
    }

    public final void reset() {
        HashSet hashSet;
        ConstraintAnchor constraintAnchor = this.target;
        // Drops this anchor from the old target's reverse set, and nulls that set once it is empty
        // to keep the null-means-none rule.
        if (constraintAnchor != null && (hashSet = constraintAnchor.dependents) != null) {
            hashSet.remove(this);
            if (this.target.dependents.size() == 0) {
                this.target.dependents = null;
            }
        }
        this.dependents = null;
        this.target = null;
        this.margin = 0;
        this.resolvedMargin = Integer.MIN_VALUE;
        this.explicitSet = false;
        this.value = 0;
    }

    public final void setValue(int i) {
        this.value = i;
        this.explicitSet = true;
    }

    @Override
    public final String toString() {
        return this.owner.debugName + ":" + ConstraintTypes.nameOf(this.type);
    }

    /**
     * Hands each dependent's widget, together with i, the list and the measurer, to
     * DependencyResolver.resolve; nothing happens when there are no dependents.
     */
    public final void updateDependents(int i, LayoutMeasurer measurer, ArrayList arrayList) {
        HashSet hashSet = this.dependents;
        if (hashSet != null) {
            for (ConstraintAnchor anchor : (HashSet<ConstraintAnchor>) hashSet) {
                DependencyResolver.resolve(anchor.owner, i, arrayList, measurer);
            }
        }
    }
}
