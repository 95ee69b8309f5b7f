/*
 * Models one attachment point of a ConstraintWidget and its link to a target anchor. The link is
 * two-way: connectFull stores the target and adds this anchor to the target's dependents set, and
 * reset takes it out again before clearing target, margin and goneMargin. canConnectTo decides
 * which types may pair, and getMargin picks the margin from both owners' visibility.
 */
package unnamed;

import java.util.HashSet;

public final class ConstraintAnchor {
    /**
     * Anchors whose target is this one; stays null until the first anchor connects here.
     */
    public HashSet dependents;
    /**
     * Used instead of margin when the target's owner has visibility 8; -1 means none is set.
     */
    public int goneMargin;
    public final ConstraintWidget owner;
    public SolverVariable solverVariable;
    public ConstraintAnchor target;
    public final int type;

    /**
     * Never negative, because connectFull stores zero for any non-positive margin.
     */
    public int margin = 0;

    public ConstraintAnchor(ConstraintWidget widget, int type) {
        this.dependents = null;
        this.goneMargin = -1;
        this.owner = widget;
        this.type = type;
    }

    /**
     * Connects without a gone margin and without forcing, so incompatible targets are refused and
     * the boolean result is dropped.
     */
    public final void connect(ConstraintAnchor anchor, int margin) {
        this.connectFull(anchor, margin, -1, false);
    }

    /**
     * A null target disconnects through reset and still counts as success; otherwise the pair must
     * pass canConnectTo unless forceConnection is set, and a refused pair leaves this anchor
     * unchanged.
     */
    public final boolean connectFull(ConstraintAnchor target, int margin, int goneMargin, boolean forceConnection) {
        if (target == null) {
            this.reset();
            return true;
        } else if (!forceConnection && !this.canConnectTo(target)) {
            return false;
        } else {
            this.target = target;
            // Created lazily, so anchors nobody points to keep a null set.
            if (target.dependents == null) {
                target.dependents = new HashSet();
            }

            this.target.dependents.add(this);
            // Example: margin -5 or 0 stores 0, margin 8 stores 8.
            if (margin > 0) {
                this.margin = margin;
            } else {
                this.margin = 0;
            }

            this.goneMargin = goneMargin;
            return true;
        }
    }

    /**
     * Returns 0 when this anchor's own widget has visibility 8. Otherwise, with margin 8 and
     * goneMargin 4, it returns 4 if the target's widget has visibility 8 and 8 if not; with
     * goneMargin -1 it returns margin.
     */
    public final int getMargin() {
        if (this.owner.mVisibility == 8) {
            return 0;
        } else {
            return this.goneMargin > -1 && this.target != null && this.target.owner.mVisibility == 8 ? this.goneMargin : this.margin;
        }
    }

    /**
     * Maps the type's ordinal to another anchor of the same owner: 1 to mRight, 2 to mBottom, 3 to
     * mLeft, 4 to mTop; ordinals 0 and 5 to 8 give null, any other ordinal throws AssertionError.
     */
    public final ConstraintAnchor resolveAnchor() {
        switch (CommonHelper.ordinal(this.type)) {
            case 0:
            case 5:
            case 6:
            case 7:
            case 8:
                return null;
            case 1:
                return this.owner.mRight;
            case 2:
                return this.owner.mBottom;
            case 3:
                return this.owner.mLeft;
            case 4:
                return this.owner.mTop;
            default:
                throw new AssertionError(CommonHelper.typeName(this.type));
        }
    }

    /**
     * True as soon as one dependent's resolved anchor has a target; false when nothing has
     * connected here.
     */
    public final boolean hasVisibleDependent() {
        HashSet anchors = this.dependents;
        if (anchors == null) {
            return false;
        } else {
            for (ConstraintAnchor dependent : (HashSet<ConstraintAnchor>) anchors) {
                if (dependent.resolveAnchor().isConnected()) {
                    return true;
                }
            }

            return false;
        }
    }

    public final boolean isConnected() {
        boolean connected = true;

        if (this.target == null) {
            connected = false;
        }

        return connected;
    }

    /**
     * Same-type pairs pass, except type 6 needs hasBaseline on both owners. Otherwise the switch
     * uses this anchor's ordinal but the target's raw type: ordinals 1 and 3 accept types 2 or 4,
     * ordinals 2 and 4 accept 3 or 5, and a Guideline owner also allows 8 or 9 respectively.
     * Example: ordinal 1 against type 3 on a Guideline returns false.
     */
    public final boolean canConnectTo(ConstraintAnchor anchor) {
        if (anchor == null) {
            return false;
        } else {
            ConstraintWidget targetOwner = anchor.owner;
            int targetType = anchor.type;
            if (targetType == this.type) {
                if (this.type == 6 && (!targetOwner.hasBaseline || !this.owner.hasBaseline)) {
                    return false;
                }
            } else {
                switch (CommonHelper.ordinal(this.type)) {
                    case 0:
                    case 5:
                    case 7:
                    case 8:
                        return false;
                    case 1:
                    case 3: {
                        boolean horizontal;
                        if (targetType == 2 || targetType == 4) {
                            horizontal = true;
                        } else {
                            horizontal = false;
                        }

                        if (targetOwner instanceof Guideline) {
                            if (!horizontal && targetType != 8) {
                                return false;
                            }
                            break;
                        }

                        return horizontal;
                    }
                    case 2:
                    case 4: {
                        boolean vertical;
                        if (targetType == 3 || targetType == 5) {
                            vertical = true;
                        } else {
                            vertical = false;
                        }

                        if (targetOwner instanceof Guideline) {
                            if (!vertical && targetType != 9) {
                                return false;
                            }
                            break;
                        }

                        return vertical;
                    }
                    // Ordinal 6 refuses target types 6, 8 and 9 and accepts the rest.
                    case 6:
                        if (targetType != 6 && targetType != 8 && targetType != 9) {
                            break;
                        }

                        return false;
                    default:
                        throw new AssertionError(CommonHelper.typeName(this.type));
                }
            }

            return true;
        }
    }

    /**
     * Removes this anchor from the old target's dependents first, because the back-link can no
     * longer be found once target is cleared.
     */
    public final void reset() {
        ConstraintAnchor current = this.target;
        if (current != null) {
            HashSet targetDependents = current.dependents;
            if (targetDependents != null) {
                targetDependents.remove(this);
            }
        }

        this.target = null;
        this.margin = 0;
        this.goneMargin = -1;
    }

    /**
     * Reuses an existing variable by resetting it instead of allocating a new one.
     */
    public final void createSolverVariable() {
        SolverVariable variable = this.solverVariable;
        if (variable == null) {
            this.solverVariable = new SolverVariable(1);
        } else {
            variable.reset();
        }
    }

    @Override
    public final String toString() {
        ConstraintWidget widget = this.owner;
        String typeName = CommonHelper.typeName(this.type);
        return widget.mDebugName + ":" + typeName;
    }
}
