/*
 * Focus node that joins a tree of such nodes through modifier locals. On each locals update it
 * reads its parent, focus order provider and focus event holder from the read scope. For each one
 * that changed, it moves its own registration from the old holder to the new one, then caches the
 * remaining locals and calls FocusPropertiesKey.refresh. It provides itself under
 * ParentFocusKey.LOCAL, so nodes below read it as their parent and add themselves to its
 * consumerVector. Placement through w stores the coordinator, refreshes on the first placement and
 * handles a pending reattach.
 */
package unnamed;

import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.layout.BeyondBoundsLayout;
import androidx.compose.ui.layout.OnPlacedModifier;
import androidx.compose.ui.modifier.ModifierLocalConsumer;
import androidx.compose.ui.modifier.ModifierLocalProvider;
import androidx.compose.ui.modifier.ModifierLocalReadScope;
import androidx.compose.ui.node.Owner;
import androidx.compose.ui.node.OwnerScope;

public final class FocusAwareModifierNode extends InspectableBase
    implements ModifierLocalConsumer,
        ModifierLocalProvider,
        OwnerScope,
        OnPlacedModifier {
  /**
   * Checked on the next call to w, which clears it and then calls ObjectsEqualsHelper.reattach
   * once.
   */
  public boolean pendingReattach;
  public FocusAwareModifierNode parentNode;
  public FocusOrderProvider focusOrderProvider;
  /**
   * Nodes that registered with this node as their parent; it starts with a 16-slot array and size
   * 0.
   */
  public final ObjectVector consumerVector;
  public FocusEventHolder focusEventNode;
  public FocusStatus focusState;
  public final FocusPropertiesValues focusProperties;
  public FocusRequesterLink focusRequesterRef;
  public final ObjectVector focusRequesterVector;
  public ModifierLocalReadScope readScope;
  public BeyondBoundsLayout beyondBoundsLayout;
  public FocusPropertiesSource pinnedFocusRequester;
  public FocusAwareModifierNode childNode;
  /**
   * Null until the first call to w, and that null-to-set change is what triggers the
   * first-placement refresh.
   */
  public PlacedCoordinator layoutNode;
  public ScrollableProvider scrollableProvider;

  /**
   * Starts in FocusStatus.Inactive with canFocus true and all eight directions, next through end,
   * set to FocusTarget.DEFAULT. Both vectors start empty.
   */
  public FocusAwareModifierNode() {
    super(EmptyAnnotationList.EMPTY);
    FocusAwareModifierNode[] focusAwareModifierNodeArr = new FocusAwareModifierNode[16];
    ObjectVector consumers = new ObjectVector();
    consumers.content = focusAwareModifierNodeArr;
    consumers.size = 0;
    this.consumerVector = consumers;
    this.focusState = FocusStatus.Inactive;
    FocusPropertiesValues properties = new FocusPropertiesValues();
    properties.canFocus = true;
    FocusTarget defaultTarget = FocusTarget.DEFAULT;
    properties.next = defaultTarget;
    properties.previous = defaultTarget;
    properties.up = defaultTarget;
    properties.down = defaultTarget;
    properties.left = defaultTarget;
    properties.right = defaultTarget;
    properties.start = defaultTarget;
    properties.end = defaultTarget;
    this.focusProperties = properties;
    FocusRequesterLink[] requesterArr = new FocusRequesterLink[16];
    ObjectVector requesters = new ObjectVector();
    requesters.content = requesterArr;
    requesters.size = 0;
    this.focusRequesterVector = requesters;
  }

  @Override // androidx.compose.ui.modifier.ModifierLocalConsumer
  public final void onModifierLocalsUpdated(ModifierLocalReadScope modifierLocalReadScope) {
    this.readScope = modifierLocalReadScope;
    FocusAwareModifierNode focusAwareModifierNode =
        (FocusAwareModifierNode) modifierLocalReadScope.k(ParentFocusKey.LOCAL);
    if (!ObjectsEqualsHelper.areEqual(focusAwareModifierNode, this.parentNode)) {
      if (focusAwareModifierNode == null) {
        // Detached from the parent while in one of these states: clear focus
        int ordinal = this.focusState.ordinal();
        if (ordinal == 0 || ordinal == 2) {
          PlacedCoordinator nodeCoordinator = this.layoutNode;
          if (nodeCoordinator != null) {
            PlacedNode layoutNode = nodeCoordinator.node;
            if (layoutNode != null) {
              Owner owner = layoutNode.owner;
              if (owner != null) {
                FocusManager focusManager = owner.getFocusManager();
                if (focusManager != null) {
                  focusManager.clearFocus(true);
                }
              }
            }
          }
        }
      }
      // Removal from the old parent comes before the add, so the node does not stay listed under
      // both the old and the new parent.
      FocusAwareModifierNode focusAwareModifierNode2 = this.parentNode;
      if (focusAwareModifierNode2 != null) {
        ObjectVector oldChildren = focusAwareModifierNode2.consumerVector;
        if (oldChildren != null) {
          oldChildren.remove(this);
        }
      }
      if (focusAwareModifierNode != null) {
        ObjectVector newChildren = focusAwareModifierNode.consumerVector;
        if (newChildren != null) {
          newChildren.add(this);
        }
      }
    }
    this.parentNode = focusAwareModifierNode;
    FocusOrderProvider focusOrder =
        (FocusOrderProvider) modifierLocalReadScope.k(FocusOrderKey.LOCAL);
    if (!ObjectsEqualsHelper.areEqual(focusOrder, this.focusOrderProvider)) {
      FocusOrderProvider previousOrder = this.focusOrderProvider;
      if (previousOrder != null) {
        previousOrder.remove(this);
      }
      if (focusOrder != null) {
        focusOrder.add(this);
      }
    }
    this.focusOrderProvider = focusOrder;
    FocusEventHolder focusEvent =
        (FocusEventHolder) modifierLocalReadScope.k(FocusEventKey.LOCAL);
    if (!ObjectsEqualsHelper.areEqual(focusEvent, this.focusEventNode)) {
      FocusEventHolder previousEvent = this.focusEventNode;
      if (previousEvent != null) {
        previousEvent.remove(this);
      }
      if (focusEvent != null) {
        focusEvent.add(this);
      }
    }
    this.focusEventNode = focusEvent;
    // These locals have no two-way registration, so they are simply overwritten on every update,
    // including with null.
    this.scrollableProvider =
        (ScrollableProvider) modifierLocalReadScope.k(ScrollableKey.LOCAL);
    this.beyondBoundsLayout =
        (BeyondBoundsLayout) modifierLocalReadScope.k(BeyondBoundsKey.LOCAL);
    this.focusRequesterRef =
        (FocusRequesterLink) modifierLocalReadScope.k(FocusRequesterKey.LOCAL);
    this.pinnedFocusRequester =
        (FocusPropertiesSource) modifierLocalReadScope.k(FocusPropertiesKey.LOCAL);
    // Called last, after every local above has been cached.
    FocusPropertiesKey.refresh(this);
  }

  @Override
  public final ModifierLocalKey getKey() {
    // Nodes below that look up this key receive this node itself, as returned by getValue.
    return ParentFocusKey.LOCAL;
  }

  @Override
  public final Object getValue() {
    return this;
  }

  @Override
  public final boolean isValid() {
    // A node with no parent reports itself invalid, for example after the scope returned null for
    // ParentFocusKey.LOCAL.
    return this.parentNode != null;
  }

  @Override
  public final void w(PlacedCoordinator nodeCoordinator) {
    int firstPlacement = 0;
    if (this.layoutNode == null) {
      firstPlacement = 1;
    }
    this.layoutNode = nodeCoordinator;
    if (firstPlacement != 0) {
      FocusPropertiesKey.refresh(this);
    }
    if (this.pendingReattach) {
      this.pendingReattach = false;
      ObjectsEqualsHelper.reattach(this);
    }
  }
}
