/*
 * Keeps alignment-line positions for one layout node and records which ancestor owns pending
 * alignment work. computeAlignment carries a line position up the coordinator chain into this
 * node's space and merges it into the alignments map. propagateAlignment recomputes parentNode
 * from the three pending flags and from the trackers of parent nodes.
 */
package unnamed;

import java.util.HashMap;

public final class LayoutTracker {
  /**
   * Any one of these three flags being set makes hasPendingAlignment true, so the node becomes its
   * own alignment owner.
   */
  public boolean hasLookahead;
  public boolean hasPlacement;
  public boolean hasDraw;
  public LayoutNode parentNode;
  public final LayoutNode node;
  public boolean isInitialized;
  /**
   * Maps each alignment line to its merged integer position; only computeAlignment writes to it.
   */
  public final HashMap alignments;

  public LayoutTracker(LayoutNode node) {
    this.node = node;
    this.isInitialized = true;
    this.alignments = new HashMap();
  }

  public static final void computeAlignment(
    LayoutTracker layoutAlignmentLinesOwner, AlignmentKey line, int alignmentLinePosition,
    NodeCoordinator nodeCoordinator) {
    // The position starts out as the same value on both axes, so either axis can be read at the
    // end.
    float v = alignmentLinePosition;
    long pos = NullableSerializerWrapper.pack(v, v);

    // Walk up the coordinator chain until this node's inner coordinator is reached.
    while (true) {
      pos = nodeCoordinator.toParentPosition(pos);
      // The starting coordinator must lie below the node's inner coordinator in the wrappedBy
      // chain, since the walk stops only on reaching it.
      nodeCoordinator = nodeCoordinator.wrappedBy;
      LayoutNode layoutNode = layoutAlignmentLinesOwner.node;
      if (nodeCoordinator.equals(layoutNode.innerCoordinator)) {
        break;
      }
      // A coordinator that defines its own position for the line replaces the carried position
      // before the next step up.
      if (nodeCoordinator.getMeasureResult().getAlignmentLines().containsKey(line)) {
        float c1 = nodeCoordinator.getAlignmentLinePosition(line);
        pos = NullableSerializerWrapper.pack(c1, c1);
      }
    }

    int alignValue;
    if (line instanceof AlignmentKey) {
      alignValue = AppUtils2.roundFloatToInt(OffsetConverter.getY(pos));
    } else {
      alignValue = AppUtils2.roundFloatToInt(OffsetConverter.getX(pos));
    }

    final HashMap values = layoutAlignmentLinesOwner.alignments;
    // When the line already has a value, the line's merger combines the old and new values into
    // the stored result; otherwise the new value is stored as is.
    if (values.containsKey(line)) {
      int currentLinePos = ((Number) kotlin.collections.a_2.a(line, values)).intValue();
      AlignmentKey defaultLine = AlignmentDefaults.defaultLine;
      alignValue = ((Number) line.merger.invoke(currentLinePos, alignValue)).intValue();
    }
    values.put(line, alignValue);
  }

  public final boolean hasPendingAlignment() {
    return hasLookahead || hasPlacement || hasDraw;
  }

  // Search for an alignment owner in ascending tree order.
  public final void propagateAlignment() {
    LayoutNode newAlignmentOwner;
    boolean hasPendingAlignment = hasPendingAlignment();
    LayoutNode layoutNode = this.node;
    // A node with its own pending alignment becomes its own owner.
    if (hasPendingAlignment) {
      newAlignmentOwner = layoutNode;
    } else {
      LayoutNode parent = layoutNode.getParentNode();
      // A parentless node with nothing pending keeps its current owner.
      if (parent == null) {
        return;
      }
      // Otherwise the node inherits its parent's owner, provided that owner still has pending
      // alignment.
      newAlignmentOwner = parent.alignmentTracker.parentNode;
      if (newAlignmentOwner == null || !newAlignmentOwner.alignmentTracker.hasPendingAlignment()) {
        LayoutNode previousOwner = this.parentNode;
        // A missing or still-pending previous owner is kept. A stale one has its parent
        // re-propagated first, so the owner copied below is current.
        if (previousOwner == null || previousOwner.alignmentTracker.hasPendingAlignment()) {
          return;
        }
        parent = previousOwner.getParentNode();
        if (parent != null) {
          LayoutTracker tracker = parent.alignmentTracker;
          if (tracker != null) {
            tracker.propagateAlignment();
          }
        }
        parent = previousOwner.getParentNode();
        if (parent != null) {
          LayoutTracker tracker = parent.alignmentTracker;
          if (tracker != null) {
            newAlignmentOwner = tracker.parentNode;
          } else {
            newAlignmentOwner = null;
          }
        } else {
          newAlignmentOwner = null;
        }
      }
    }
    this.parentNode = newAlignmentOwner;
  }
}
