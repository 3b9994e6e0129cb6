package unnamed;

import androidx.compose.foundation.text.selection.SelectionRegistrar;
import androidx.compose.runtime.RememberObserver;
import androidx.compose.ui.Modifier;

public final class SelectionObserver implements RememberObserver {
  public final TextState state;
  public final SelectionObserverHandle selectionObserverHandle;
  public SelectionRegistrar selectionRegistrar;
  public final Modifier selectionModifier;
  public Modifier focusModifier;
  public Modifier pointerModifier;
  public TimedState selectionHandle;

  public SelectionObserver(TextState state) {
    this.state = state;
    this.selectionObserverHandle = new SelectionObserverHandle(this);
    Modifier modifier;
    EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
    modifier = LayerModifiers.layer(emptyModifier, null, 65535);
    modifier = MyDpLinearysKt.onGloballyPositioned(modifier, new SelectionModifierCallback(this, 2));
    modifier = FocusInvalidationManager.getKeyInput(modifier, new SelectionModifierCallback(this, 0));
    this.selectionModifier = modifier;
    AnnotatedText text = state.delegate.text;
    this.focusModifier = SemanticsModifiers.semantics(emptyModifier, false, new MultiCaseFunction1(29, text, this));
    this.pointerModifier = emptyModifier;
  }

  @Override
  public final void r() {
    // Does nothing while no registrar is attached, so selectable keeps its old value.
    SelectionRegistrar registrar = this.selectionRegistrar;
    if (registrar != null) {
      this.state.selectable = registrar.f();
    }

  }

  @Override
  public final void I() {
    if (this.state.selectable != null) {
      SelectionRegistrar registrar = this.selectionRegistrar;
      if (registrar != null) {
        registrar.h();
      }
    }

  }

  @Override
  public final void O() {
    if (this.state.selectable != null) {
      SelectionRegistrar registrar = this.selectionRegistrar;
      if (registrar != null) {
        registrar.h();
      }
    }

  }

  /**
   * Returns true when both positions map to offsets at or past the last character, or both map
   * below zero. It returns false without a layout result. For a text of length 10, offsets 9 and
   * 12 give true, while 8 and 9 give false.
   */
  public static final boolean access$isSelectionAtEnd(SelectionObserver observer, long start, long end) {
    LayoutResult layoutResult = observer.state.layoutResult;
    if (layoutResult != null) {
      int length = layoutResult.layoutInput.text.text.length();
      int startOffset = layoutResult.offsetForPosition(start);
      int endOffset = layoutResult.offsetForPosition(end);
      if (startOffset >= length - 1 && endOffset >= length - 1) {
        return true;
      }

      if (startOffset < 0 && endOffset < 0) {
        return true;
      }
    }

    return false;
  }
}
