/*
 * Wraps a platform View.AccessibilityDelegate so callers work with holder types instead of raw
 * framework objects. Most callbacks pass straight through to the wrapped delegate. Node info
 * arrives in a NodeInfoHolder and is unwrapped first, and a non-null node provider comes back
 * wrapped in a NodeProviderHolder. Action handling is layered: actions registered on the host
 * view's tag run first, the wrapped delegate runs next, and a clickable-span lookup is the last
 * resort.
 */
package unnamed;

import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import androidx.core.R$id;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.util.Collections;
import java.util.List;

public class AccessibilityDelegateCompat {
    /**
     * One shared delegate instance backs every wrapper made with the no-argument constructor.
     */
    public static final View.AccessibilityDelegate defaultDelegate = new View.AccessibilityDelegate();
    public final View.AccessibilityDelegate delegate;
    /**
     * Built in the constructor with a reference back to this wrapper, so it is set for the
     * wrapper's whole lifetime.
     */
    public final DelegateBridge compatHelper;

    public AccessibilityDelegateCompat(View.AccessibilityDelegate delegate) {
        this.delegate = delegate;
        compatHelper = new DelegateBridge(this);
    }

    public boolean dispatchPopulateAccessibilityEvent(View host, AccessibilityEvent e) {
        return delegate.dispatchPopulateAccessibilityEvent(host, e);
    }

    public void sendAccessibilityEvent(View host, int eventType) {
        delegate.sendAccessibilityEvent(host, eventType);
    }

    public void sendAccessibilityEventUnchecked(View host, AccessibilityEvent event) {
        delegate.sendAccessibilityEventUnchecked(host, event);
    }

    public void onInitializeAccessibilityNodeInfo(View host, NodeInfoHolder info) {
        // Only the framework node inside the holder reaches the delegate.
        delegate.onInitializeAccessibilityNodeInfo(host, info.info);
    }

    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        delegate.onInitializeAccessibilityEvent(host, event);
    }

    public boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
        return delegate.onRequestSendAccessibilityEvent(host, child, event);
    }

    public NodeProviderHolder getAccessibilityNodeProvider(View host) {
        // A null provider from the delegate yields null here, not an empty holder.
        AccessibilityNodeProvider provider = delegate.getAccessibilityNodeProvider(host);
        if (provider != null) {
            return new NodeProviderHolder(provider, 3);
        }
        return null;
    }

    public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        delegate.onPopulateAccessibilityEvent(host, event);
    }

    public boolean performAccessibilityActionCompat(View host, int action, Bundle args) {
        boolean actionWithId;
        // The action list is read from a view tag; when none was stored, an empty list stands in
        // and the loop runs zero times.
        List<ActionEntry> actionList = (List) host.getTag(R$id.tag_accessibility_actions);
        List actionList2 = actionList == null ? Collections.emptyList() : actionList;

        // Run the command of the first registered action with a matching id
        actionWithId = false;
        for (ActionEntry act : (List<ActionEntry>) actionList2) {
            // Only the first entry whose id matches is considered. The break below runs even when
            // that entry has no command, so later entries with the same id are never tried.
            if (act.getId() == action) {
                Class<?> commandClass = act.commandArgumentClass;
                AccessibilityViewCommand command = act.command;
                if (command != null) {
                    if (commandClass != null) {
                        Class[] paramTypes = new Class[0];
                        // Command arguments cannot be used here, so this always ends in a logged failure
                        try {
                            Constructor<?> constructor = commandClass.getDeclaredConstructor(paramTypes);
                            Object commandObj = constructor.newInstance();
                            if (commandObj == null) {
                                throw null;
                            }
                            throw new ClassCastException();
                        } catch (Exception exception) {
                            String msg = "Failed to execute command with argument class ViewCommandArgument: " + commandClass.getName();
                            Log.e("A11yActionCompat", msg, exception);
                        }
                    }
                    // The boolean from g(host) becomes the handled flag and decides whether the
                    // wrapped delegate is consulted next.
                    actionWithId = command.g(host);
                }
                break;
            }
        }

        // If no registered action handled it, try the original AccessibilityDelegate
        if (!actionWithId) {
            // Reached when no entry matched, when the matching entry had no command, or when its
            // command returned false.
            actionWithId = delegate.performAccessibilityAction(host, action, args);
        }

        // Special handling for clickable spans
        if (!actionWithId && action == R$id.accessibility_action_clickable_span && args != null) {
            // A missing id key falls back to -1, which finds a span only if one was stored under
            // -1.
            int spanId = args.getInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", -1);

            SparseArray<WeakReference<ClickableSpan>> spans =
                    (SparseArray<WeakReference<ClickableSpan>>) host.getTag(R$id.tag_accessibility_clickable_spans);
            // Each lookup can come up empty: there may be no span table on the view, no entry for
            // the id, or a cleared weak reference. Any of these leaves the result false.
            if (spans != null) {
                WeakReference<ClickableSpan> spanRef = spans.get(spanId);
                if (spanRef != null) {
                    ClickableSpan span = spanRef.get();
                    if (span != null) {
                        // A fresh node is created to read the host's current text, so the span is
                        // clicked only if it is still one of that text's ClickableSpans. For
                        // example, if a span was stored under id 5 but the text has since been
                        // replaced, it is not found and nothing is clicked.
                        AccessibilityNodeInfo node = host.createAccessibilityNodeInfo();
                        ClickableSpan[] clickableSpans = null;
                        CharSequence text = node.getText();
                        if (text instanceof Spanned) {
                            Spanned spanned = (Spanned) text;
                            clickableSpans = spanned.getSpans(0, text.length(), ClickableSpan.class);
                        }

                        // Compare spans to check if the clicked span is found
                        boolean spanFound = false;
                        if (clickableSpans != null) {
                            int i = 0;
                            while (true) {
                                if (i >= clickableSpans.length) {
                                    break;
                                }
                                if (span.equals(clickableSpans[i])) {
                                    spanFound = true;
                                    break;
                                }
                                i++;
                            }
                        }
                        // On a match the span gets the host as its click source and the action
                        // counts as handled.
                        if (spanFound) {
                            span.onClick(host);
                            actionWithId = true;
                        }
                    }
                }
            }
        }

        return actionWithId;
    }

    public AccessibilityDelegateCompat() {
        this(defaultDelegate);
    }
}
