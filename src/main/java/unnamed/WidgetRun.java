/*
 * Base for one axis of constraint solving on a widget, holding start and end dependency nodes plus
 * a dimension node for the size. Static helpers map an anchor to the dependency node of the widget
 * it targets, and addTarget or addResolvedTarget wire edges in both directions. Once both ends are
 * resolved, resolveConnection fixes the size and position from the match-constraint mode and the
 * widget's min, max, ratio and bias. Subclasses supply reset, clear, the resolved check and
 * applyToWidget.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.analyzer.Dependency;

public abstract class WidgetRun implements Dependency {
  /**
   * Selects the sizing rule in resolveConnection: 0 uses the distance, 1 the smaller of wrap size
   * and distance, 2 a fraction of the match target, and 3 the dimension ratio.
   */
  public int matchConstraintType;
  public ChainRunSolver dimensionDependency;
  public int dimensionBehaviour;
  /**
   * Size along this run's axis; getResolvedSize reports it, returning 0 while it is unresolved.
   */
  public final DimensionNode start = new DimensionNode(this);
  public int dimensionOffset = 0;
  public boolean isFinal = false;
  public final DependencyNode startNode = new DependencyNode(this);
  public final DependencyNode endNode = new DependencyNode(this);
  public int groupIndex = 1;
  public ConstraintWidget widget;

  public WidgetRun(ConstraintWidget widget) {
    this.widget = widget;
  }

  public static void addTarget(DependencyNode node, DependencyNode target, int offset) {
    // The edge is recorded in both directions, so it can be followed from either end.
    node.targets.add(target);
    node.offset = offset;
    target.dependents.add(node);
  }

  public static DependencyNode getTargetNode(ConstraintAnchor anchor) {
    DependencyNode node = null;
    ConstraintAnchor target = anchor.target;

    if (target == null) {
      return null;
    }

    ConstraintWidget constraintWidget = target.owner;
    WidgetRun targetDimensionRun;
    // Ordinals 1 and 3 select the horizontal run and 2 and 4 the vertical run, with 1 and 2 giving
    // start nodes and 3 and 4 end nodes; 5 gives the baseline, and other types or an unconnected
    // anchor give null.
    int i = ConstraintTypes.anchorTypeOrdinal(target.type);
    if (i == 1) {
      targetDimensionRun = constraintWidget.horizontalRun;

      return targetDimensionRun.startNode;
    } else if (i == 2) {
      targetDimensionRun = constraintWidget.verticalRun;

      return targetDimensionRun.startNode;
    } else if (i == 3) {
      targetDimensionRun = constraintWidget.horizontalRun;

      return targetDimensionRun.endNode;
    } else if (i == 4) {
      targetDimensionRun = constraintWidget.verticalRun;

      return targetDimensionRun.endNode;
    } else if (i == 5) {
      return constraintWidget.verticalRun.baseline;
    }


    return node;
  }

  public static DependencyNode getTargetNodeForOrientation(ConstraintAnchor anchor, int run) {
    WidgetRun targetDimensionRun;
    ConstraintAnchor targetAnchor = anchor.target;
    if (targetAnchor == null) {
      return null;
    }
    ConstraintWidget constraintWidget = targetAnchor.owner;

    // Here run picks the axis, with 0 meaning horizontal and anything else vertical, and the
    // anchor type only picks start or end.
    if (run == 0) {
      targetDimensionRun = constraintWidget.horizontalRun;
    } else {
      targetDimensionRun = constraintWidget.verticalRun;
    }

    int targetType = ConstraintTypes.anchorTypeOrdinal(targetAnchor.type);
    if (targetType == 1 || targetType == 2) {
      return targetDimensionRun.startNode;
    } else if (targetType == 3 || targetType == 4) {
      return targetDimensionRun.endNode;
    }

    return null;
  }

  /**
   * Clamps to the axis minimum, then to the maximum if the maximum is positive; with min 20 and
   * max 100, 10 becomes 20 and 150 becomes 100.
   */
  public final int resolveLimit(int value, int run) {
    int result;

    if (run == 0) {
      result = value;
      int maxDimension = this.widget.maxWidth;
      result = Math.max(this.widget.minWidth, value);
      if (maxDimension > 0) {
        result = Math.min(maxDimension, result);
      }
      if (result != value) {
        value = result;
      }
    } else {
      result = value;
      int maxDimension = this.widget.maxHeight;
      result = Math.max(this.widget.minHeight, value);
      if (maxDimension > 0) {
        result = Math.min(maxDimension, result);
      }
      if (result != value) {
        value = result;
      }
    }

    return value;
  }

  public abstract void reset();

  public abstract boolean isDimensionResolved();

  public abstract void clear();

  public long getResolvedSize() {
    if (this.start.resolved) {
      return this.start.value;
    }
    return 0;
  }

  public abstract void applyToWidget();

  /**
   * Node depends on both the target and this run's size node, and is registered as a dependent of
   * the target and of the given dimension node.
   */
  public final void addResolvedTarget(
    DependencyNode node,
    DependencyNode target,
    int mOffset,
    DimensionNode dimension
  ) {
    node.targets.add(target);
    node.targets.add(this.start);
    node.mOffset = mOffset;
    node.dimension = dimension;
    target.dependents.add(node);
    dimension.dependents.add(node);
  }


  public final void resolveConnection(ConstraintAnchor startDependency, ConstraintAnchor endDependency, int run) {
    DependencyNode startTarget = getTargetNode(startDependency);
    DependencyNode endTarget = getTargetNode(endDependency);
    // Both anchors must be connected; nothing is computed until both target nodes are resolved.
    if (!startTarget.resolved || !endTarget.resolved) {
      return;
    }

    // Margins shrink the span: with targets at 0 and 200 and margins of 10, the span runs from 10
    // to 190 and the distance is 180.
    int startPos = startTarget.value + startDependency.getMargin();
    int endPos = endTarget.value - endDependency.getMargin();
    int distance = endPos - startPos;

    if (!this.start.resolved && this.dimensionBehaviour == 3) {
      switch (this.matchConstraintType) {
        case 3:
          {
            // Ratio mode is skipped when both axes use ratio mode at once.
            if (this.widget.horizontalRun.dimensionBehaviour != 3 ||
              this.widget.horizontalRun.matchConstraintType != 3 ||
              this.widget.verticalRun.dimensionBehaviour != 3 ||
              this.widget.verticalRun.matchConstraintType != 3) {
              WidgetRun opposite;
              if (run == 0) {
                opposite = this.widget.verticalRun;
              } else {
                opposite = this.widget.horizontalRun;
              }
              if (opposite.start.resolved) {
                float ratio = this.widget.dimensionRatio;
                // Height is the width divided by the ratio, and width is the height times the
                // ratio, rounded by adding 0.5; ratio 2 and width 300 give 150.
                if (run == 1) {
                  ratio = opposite.start.value / ratio + 0.5f;
                } else {
                  ratio = opposite.start.value * ratio + 0.5f;
                }
                this.start.resolve((int) ratio);
              }
            }
            break;
          }
        case 2:
          {
            // The size is the match target's same-axis size times this axis's bias, then clamped;
            // a 400 target and 0.25 give 100.
            ConstraintWidget target = this.widget.matchTarget;
            if (target != null) {
              WidgetRun opposite;
              if (run == 0) {
                opposite = target.horizontalRun;
              } else {
                opposite = target.verticalRun;
              }
              if (opposite.start.resolved) {
                float bias;
                if (run == 0) {
                  bias = this.widget.horizontalBias;
                } else {
                  bias = this.widget.verticalBias;
                }
                this.start.resolve(resolveLimit((int) ((opposite.start.value * bias) + 0.5f), run));
              }
            }
            break;
          }
        case 1:
          this.start.resolve(Math.min(resolveLimit(this.start.wrapDimension, run), distance));
          break;
        case 0:
          this.start.resolve(resolveLimit(distance, run));
          break;
      }
    }

    if (this.start.resolved) {
      if (this.start.value == distance) {
        this.startNode.resolve(startPos);
        this.endNode.resolve(endPos);
        return;
      }

      float bias;
      if (run == 0) {
        bias = this.widget.horizontalCenterBias;
      } else {
        bias = this.widget.verticalCenterBias;
      }

      // Two anchors on one node center the widget on that position, ignoring margins and the
      // configured bias.
      if (startTarget == endTarget) {
        startPos = startTarget.value;
        endPos = endTarget.value;
        bias = 0.5f;
      }
      // The slack is split by bias: span 10 to 190, size 100 and bias 0.3 give 10.5 + 24 = 34.5,
      // truncated to 34, and the end is then 134.
      this.startNode.resolve((int) ((startPos + 0.5f) + ((endPos - startPos - this.start.value) * bias)));
      this.endNode.resolve(this.startNode.value + this.start.value);
    }
  }
}
