/*
 * Wraps a platform View.AccessibilityDelegate and forwards each accessibility callback to it
 * unchanged, except performAccessibilityAction, which adds its own handling. Each instance builds
 * a DelegateBridge around itself in the constructor, so the bridge and this wrapper reach the same
 * delegate. performAccessibilityAction tries three handlers in order. First comes a command
 * registered in the view's action tag list, then the wrapped delegate, and last a clickable span
 * looked up by an id carried in the Bundle.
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
import android.view.accessibility.AccessibilityNodeProvider;

import com.ixnolia.kurye.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

public class AccessibilityDelegateCompat {
    /**
     * A single shared delegate used by the no-argument constructor, so every instance built that
     * way forwards to the same object.
     */
    public static final View.AccessibilityDelegate DEFAULT_DELEGATE = new View.AccessibilityDelegate();
    public final View.AccessibilityDelegate delegate;
    public final DelegateBridge bridge;

    public AccessibilityDelegateCompat() {
        this(DEFAULT_DELEGATE);
    }

    public AccessibilityDelegateCompat(View.AccessibilityDelegate accessibilityDelegate) {
        this.delegate = accessibilityDelegate;
        this.bridge = new DelegateBridge(this);
    }

    public boolean dispatchPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        return this.delegate.dispatchPopulateAccessibilityEvent(view, accessibilityEvent);
    }

    /**
     * Returns null when the wrapped delegate supplies no provider, so callers must handle null.
     * Otherwise the provider is wrapped in a holder built with the byte 2.
     */
    public NodeProviderHolder getAccessibilityNodeProvider(View view) {
        AccessibilityNodeProvider provider = this.delegate.getAccessibilityNodeProvider(view);
        if (provider != null) {
            return new NodeProviderHolder(provider, (byte) 2);
        }
        return null;
    }

    public void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        this.delegate.onInitializeAccessibilityEvent(view, accessibilityEvent);
    }

    /**
     * Hands the delegate the platform node info held inside the compat wrapper, so the delegate's
     * edits land on that same underlying object.
     */
    public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        this.delegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat.info);
    }

    public void onPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        this.delegate.onPopulateAccessibilityEvent(view, accessibilityEvent);
    }

    public boolean onRequestSendAccessibilityEvent(ViewGroup viewGroup, View view, AccessibilityEvent accessibilityEvent) {
        return this.delegate.onRequestSendAccessibilityEvent(viewGroup, view, accessibilityEvent);
    }

    public boolean performAccessibilityAction(View view, int i, Bundle bundle) {
        ViewCommand viewCommand;
        // Registered actions come from a view tag. A missing tag is treated as an empty list, so
        // the search finds nothing and the delegate decides.
        List list = (List) view.getTag(R.id.tag_accessibility_actions);
        if (list == null) {
            list = Collections.EMPTY_LIST;
        }
        int i2 = 0;
        while (true) {
            if (i2 >= list.size()) {
                viewCommand = null;
                break;
            }
            AccessibilityActionCompat accessibilityActionCompat = (AccessibilityActionCompat) list.get(i2);
            // The first action whose id matches ends the search, so a later entry with the same id
            // is never consulted.
            if (accessibilityActionCompat.getId() == i) {
                Class cls = accessibilityActionCompat.commandClass;
                if (accessibilityActionCompat.command != null) {
                    if (cls != null) {
                        try {
                            Object newInstance = cls.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                            if (newInstance != null) {
                                throw new ClassCastException();
                            }
                            throw null;
                        } catch (Exception e) {
                            Log.e("A11yActionCompat", "Failed to execute command with argument class ViewCommandArgument: " + cls.getName(), e);
                        }
                    }
                    viewCommand = accessibilityActionCompat.command;
                } else {
                    viewCommand = null;
                }
                break;
            } else {
                i2++;
            }
        }
        boolean z = viewCommand != null ? viewCommand.perform(view) : false;
        // The wrapped delegate runs only when no command handled the action, either because none
        // matched or because perform returned false.
        if (!z) {
            z = this.delegate.performAccessibilityAction(view, i, bundle);
        }
        // The clickable-span fallback runs only when both earlier handlers failed, the action id
        // is the clickable-span id and a Bundle was given.
        if (!z && i == R.id.accessibility_action_clickable_span && bundle != null) {
            // A missing id key yields -1, which finds a span only if one was stored under -1.
            int spanId = bundle.getInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", -1);
            SparseArray sparseArray = (SparseArray) view.getTag(R.id.tag_accessibility_clickable_spans);
            boolean clicked = false;
            if (sparseArray != null) {
                // Spans are held through weak references, so a span that has been collected leaves
                // clicked false.
                Reference reference = (WeakReference) sparseArray.get(spanId);
                if (reference != null) {
                    ClickableSpan clickableSpan = (ClickableSpan) reference.get();
                    if (clickableSpan != null) {
                        ClickableSpan[] spans = null;
                        // The span is clicked only if it is still among the ClickableSpans of the
                        // view's current accessibility text. A span recorded for text the view no
                        // longer shows is therefore ignored.
                        CharSequence text = view.createAccessibilityNodeInfo().getText();
                        if (text instanceof Spanned) {
                            spans = ((Spanned) text).getSpans(0, text.length(), ClickableSpan.class);
                        }
                        for (int i3 = 0; spans != null && i3 < spans.length; i3++) {
                            if (clickableSpan.equals(spans[i3])) {
                                clickableSpan.onClick(view);
                                clicked = true;
                                break;
                            }
                        }
                    }
                }
            }
            // In this branch z was already false, so the outcome of the span lookup alone decides
            // the result.
            z = clicked;
        }
        return z;
    }

    public void sendAccessibilityEvent(View view, int i) {
        this.delegate.sendAccessibilityEvent(view, i);
    }

    public void sendAccessibilityEventUnchecked(View view, AccessibilityEvent accessibilityEvent) {
        this.delegate.sendAccessibilityEventUnchecked(view, accessibilityEvent);
    }
}
