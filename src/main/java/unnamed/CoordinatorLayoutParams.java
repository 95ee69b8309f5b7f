/*
 * Per-child layout parameters for a CoordinatorLayout: gravity, anchor, keyline, inset and dodge
 * edges, plus an optional behavior object. The XML constructor reads these from styled attributes
 * and builds the named behavior class by reflection, caching constructors per thread. The other
 * constructors start every coordinator field at its default. After the attributes are recycled,
 * the behavior is told which params it is attached to.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class CoordinatorLayoutParams extends ViewGroup.MarginLayoutParams {
    public CoordinatorBehavior behavior;
    public boolean didBlockNestedScroll;
    public boolean didBlockTouch;
    public int anchorGravity;
    public int keyline;
    public int dodgeInsetEdges;
    public boolean hasBehaviorClass;
    public int insetEdge;
    public int insetLeft;
    public int insetTop;
    public final Rect insets;
    public View dodgeView;
    public int anchorId;
    public View anchorView;
    public int gravity;

    // Code 1 reads the nested-scroll flag, code 0 the touch flag, and any other code reads false.
    public final boolean getBlockedFlag(int code) {
        switch (code) {
            case 1:
                return this.didBlockNestedScroll;
            case 0:
                return this.didBlockTouch;
            default:
                return false;
        }
    }

    public CoordinatorLayoutParams(Context view, AttributeSet attributeList) {
        super(view, attributeList);
        this.hasBehaviorClass = false;
        this.gravity = 0;
        this.keyline = 0;
        // -1 means no inset edge and no anchor.
        this.insetEdge = -1;
        this.anchorId = -1;
        this.dodgeInsetEdges = 0;
        this.anchorGravity = 0;
        this.insets = new Rect();

        // Attribute indices: 0 gravity, 1 anchor id, 2 keyline, 3 behavior class, 4 anchor
        // gravity, 5 dodge edges, 6 inset edge.
        TypedArray index = view.obtainStyledAttributes(attributeList, CoordinatorStyleables.layoutAttrs);
        this.gravity = index.getInteger(0, 0);
        this.anchorId = index.getResourceId(1, -1);
        this.keyline = index.getInteger(2, 0);
        this.insetEdge = index.getInteger(6, -1);
        this.dodgeInsetEdges = index.getInt(5, 0);
        this.anchorGravity = index.getInt(4, 0);
        // Records only that the attribute is present; an empty value still sets this flag but
        // creates no behavior.
        this.hasBehaviorClass = index.hasValue(3);

        if (this.hasBehaviorClass) {
            String text = index.getString(3);
            String name = CoordinatorLayout.WIDGET_PACKAGE_NAME;

            CoordinatorBehavior behavior;
            if (TextUtils.isEmpty(text)) {
                behavior = null;
            } else {
                // relative names resolve against the app package, bare names against the widget package
                if (text.startsWith(".")) {
                    // Example: ".Foo" in app package a.b becomes "a.b.Foo"; "Foo", which has no
                    // '.' (char 46), becomes the widget package plus ".Foo"; "x.Foo" is used
                    // unchanged.
                    text = view.getPackageName() + text;
                } else if (text.indexOf(46) < 0) {
                    if (!TextUtils.isEmpty(CoordinatorLayout.WIDGET_PACKAGE_NAME)) {
                        text = CoordinatorLayout.WIDGET_PACKAGE_NAME + '.' + text;
                    }
                }

                try {
                    // Constructors are cached per thread and keyed by the resolved name, so each
                    // class is looked up by reflection at most once per thread.
                    ThreadLocal cache = CoordinatorLayout.sConstructors;
                    Map constructors = (Map) cache.get();
                    Constructor constructor;
                    if (constructors == null) {
                        constructors = new HashMap();
                        cache.set(constructors);
                    }

                    constructor = (Constructor) constructors.get(text);
                    if (constructor == null) {
                        // The class is loaded without being initialized here, and it must have a
                        // public constructor taking the CONSTRUCTOR_PARAMS types.
                        Class clazz = Class.forName(text, false, view.getClassLoader());
                        constructor = clazz.getConstructor(CoordinatorLayout.CONSTRUCTOR_PARAMS);
                        constructor.setAccessible(true);
                        constructors.put(text, constructor);
                    }

                    behavior = (CoordinatorBehavior) constructor.newInstance(view, attributeList);
                } catch (Exception exception) {
                    // A missing class, a missing constructor or an exception thrown by the
                    // constructor all end here, with the resolved name in the message.
                    ExceptionHelper.rethrow("Could not inflate Behavior subclass " + text, exception);
                    throw null;
                }
            }

            this.behavior = behavior;
        }

        index.recycle();
        CoordinatorBehavior coordinatorBehavior = this.behavior;
        if (coordinatorBehavior != null) {
            coordinatorBehavior.onAttachedToLayoutParams(this);
        }
    }

    public CoordinatorLayoutParams(CoordinatorLayoutParams source) {
        // Only what the superclass copies from source is kept; coordinator fields, behavior
        // included, start at defaults here and in the next two constructors.
        super(source);
        this.hasBehaviorClass = false;
        this.gravity = 0;
        this.keyline = 0;
        this.insetEdge = -1;
        this.anchorId = -1;
        this.dodgeInsetEdges = 0;
        this.anchorGravity = 0;
        this.insets = new Rect();
    }

    public CoordinatorLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
        this.hasBehaviorClass = false;
        this.gravity = 0;
        this.keyline = 0;
        this.insetEdge = -1;
        this.anchorId = -1;
        this.dodgeInsetEdges = 0;
        this.anchorGravity = 0;
        this.insets = new Rect();
    }

    public CoordinatorLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
        this.hasBehaviorClass = false;
        this.gravity = 0;
        this.keyline = 0;
        this.insetEdge = -1;
        this.anchorId = -1;
        this.dodgeInsetEdges = 0;
        this.anchorGravity = 0;
        this.insets = new Rect();
    }

    public CoordinatorLayoutParams() {
        // Both -2 values are WRAP_CONTENT.
        super(-2, -2);
        this.hasBehaviorClass = false;
        this.gravity = 0;
        this.keyline = 0;
        this.insetEdge = -1;
        this.anchorId = -1;
        this.dodgeInsetEdges = 0;
        this.anchorGravity = 0;
        this.insets = new Rect();
    }
}
