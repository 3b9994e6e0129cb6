/*
 * Makes a span of text clickable. A click passes the span's LinkItem to the supplied function, and
 * drawing keeps the default link styling except for underlining.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Custom {@link ClickableSpan} that triggers [onClickAction] when clicked.
 */
public final class ClickableLinkSpan extends ClickableSpan {

  public final LinkItem item;
  public final Function1 onClickAction;
  public final boolean underlined;

  public ClickableLinkSpan(
      LinkItem item,
      Function1 onClickAction,
      boolean underlined
  ) {
    super();
    this.item = item;
    this.onClickAction = onClickAction;
    this.underlined = underlined;
  }

  @Override
  public final void onClick(View widget) {

    this.onClickAction.invoke(this.item);
  }

  @Override
  public final void updateDrawState(TextPaint ds) {

    super.updateDrawState(ds);
    // super applies the standard link look, which includes an underline, so this line must come
    // after it; with underlined false the underline is removed.
    ds.setUnderlineText(this.underlined);
  }
}
