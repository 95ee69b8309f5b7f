/*
 * Holds one constraint state parsed from XML by the first constructor: a state id, a layout
 * resource and the constraints copied from that layout. The other two constructors reuse the same
 * fields for unrelated data: a 256-slot array, or a number paired with a clamped code page value.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Xml;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

public final class ConstraintSetRef {
    public final Object children;
    public int constraintId;
    public int layoutResId;
    public LayoutConstraints constraintSet;

    /**
     * Attribute 0 gives the state id and attribute 1 the layout; only a resource of type layout is
     * inflated, without a parent, and its constraints copied, so the root of that layout must be a
     * ConstraintLayout.
     */
    public ConstraintSetRef(Context context, XmlResourceParser xmlParser) {
        this.children = new ArrayList();
        // -1 marks that no layout was given.
        this.layoutResId = -1;
        TypedArray typedArray = context.obtainStyledAttributes(Xml.asAttributeSet(xmlParser), ConstraintStyleables.stateAttrs);
        int attrCount = typedArray.getIndexCount();

        for (int i = 0; i < attrCount; ++i) {
            int attr = typedArray.getIndex(i);
            if (attr == 0) {
                this.constraintId = typedArray.getResourceId(attr, this.constraintId);
            } else if (attr == 1) {
                this.layoutResId = typedArray.getResourceId(attr, this.layoutResId);
                String layoutType = context.getResources().getResourceTypeName(this.layoutResId);
                String resourceName = context.getResources().getResourceName(this.layoutResId);
                if ("layout".equals(layoutType)) {
                    LayoutConstraints set = new LayoutConstraints();
                    ConstraintLayout layout = (ConstraintLayout) LayoutInflater.from(context).inflate(this.layoutResId, null);
                    set.copyFrom(layout);
                    this.constraintSet = set;
                }
            }
        }

        // The attributes are released once the loop ends and are not kept.
        typedArray.recycle();
    }

    public ConstraintSetRef() {
        Object[] constant = new ConstraintSetRef[256];
        this.children = constant;
        this.constraintId = 0;
        this.layoutResId = 0;
    }

    public ConstraintSetRef(int characterSet, int codePage) {
        this.children = null;
        this.constraintId = characterSet;
        // only the low three bits count; zero stands for 8
        int mask = 7 & codePage;
        // Example: codePage 13 gives 5, and codePage 8 gives 8 because its low three bits are
        // zero.
        this.layoutResId = mask == 0 ? 8 : mask;
    }
}
