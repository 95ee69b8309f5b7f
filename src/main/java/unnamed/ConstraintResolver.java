/*
 * Builds and solves one axis of a widget's layout as a small dependency graph. Each run owns a
 * start node, an end node and a size node, and links them to nodes of the parent, of other runs,
 * or of the other axis of the same widget. The resolve shown here wires the horizontal axis from
 * the widget's anchors and dimension behaviour. resolveAlignment later computes the size and both
 * positions once two target nodes have values. connect and connectWithMargin record each edge on
 * both sides, as a target on the source and a dependency on the target; clampDimension,
 * getResolvedValue and applyToWidget read the results back.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ConstraintResolver implements ConstraintMeasure {
    /**
     * Owning widget; its anchors, behaviours, limits and coordinates are read and written
     * throughout.
     */
    public ConstraintWidget widget;
    public LayoutSolver chainHelper;
    /**
     * Picks how resolveAlignment sizes a behaviour-3 dimension: 0 fills the gap, 1 uses the wrap
     * size capped by the gap, 2 takes a percent of the parent, 3 applies the dimension ratio to
     * the other axis.
     */
    public int ratioMode;
    /**
     * Copy of widget.dimensionBehaviors[0], cached in resolve only while the size is unresolved;
     * later branches and resolveAlignment compare it with 3 and 4.
     */
    public int dimensionBehavior;
    /**
     * Starts at 1 and is set to 4 by resolve when both horizontal anchors are connected outside a
     * chain.
     */
    public int state;
    public int offset = 0;
    public final DimensionDependency dimensionDependency = new DimensionDependency(this);
    public boolean resolved = false;
    public final DependencyNode startAnchor = new DependencyNode(this);
    public final DependencyNode endAnchor = new DependencyNode(this);

    public ConstraintResolver(ConstraintWidget constraintWidget) {
        this.state = 1;
        this.widget = constraintWidget;
    }

    /**
     * Adds a one-way edge plus the reverse dependency link; the margin is stored on startNode
     * itself, so a node connected twice keeps only the last margin.
     */
    public static void connect(DependencyNode startNode, DependencyNode endNode, int margin) {
        startNode.targets.add(endNode);
        startNode.margin = margin;
        endNode.dependencies.add(startNode);
    }

    /**
     * Maps the anchor this one points at to its owner's node: index 1 and 3 give the horizontal
     * start and end, 2 and 4 the vertical start and end, 5 the vertical baseline; an unconnected
     * anchor or any other index gives null.
     */
    public static DependencyNode getAnchor(ConstraintAnchor constraintAnchor) {
        ConstraintAnchor target = constraintAnchor.target;
        if (target == null) {
            return null;
        }
        ConstraintWidget owner = target.owner;
        ConstraintResolver horizontalRun = owner.horizontalRun;
        WidgetLayout verticalRun = owner.verticalRun;
        int typeIndex = CommonHelper.ordinalOf(target.type);
        if (typeIndex == 1) {
            return horizontalRun.startAnchor;
        }
        if (typeIndex == 2) {
            return verticalRun.startAnchor;
        }
        if (typeIndex == 3) {
            return horizontalRun.endAnchor;
        }
        if (typeIndex == 4) {
            return verticalRun.endAnchor;
        }
        if (typeIndex != 5) {
            return null;
        }
        return verticalRun.baseline;
    }

    /**
     * Like getAnchor, but the run comes from startOrientation (0 horizontal, else vertical) rather
     * than from the anchor type: 1 and 2 both give that run's start, 3 and 4 its end, and anything
     * else, baseline included, gives null.
     */
    public static DependencyNode getAnchorForOrientation(ConstraintAnchor constraintAnchor, int startOrientation) {
        ConstraintAnchor target = constraintAnchor.target;
        if (target == null) {
            return null;
        }
        ConstraintWidget owner = target.owner;
        ConstraintResolver constraintResolver = startOrientation == 0 ? owner.horizontalRun : owner.verticalRun;
        int typeIndex = CommonHelper.ordinalOf(target.type);
        if (typeIndex != 1 && typeIndex != 2) {
            if (typeIndex == 3 || typeIndex == 4) {
                return constraintResolver.endAnchor;
            }
            return null;
        }
        return constraintResolver.startAnchor;
    }

    /**
     * Links startNode to endNode with an offset of marginFactor times a size rather than a fixed
     * margin. startNode is also registered as a dependent of the size node passed in, so it can be
     * updated once that size resolves. Every caller here passes this run's own size node and a
     * factor of 1 or -1.
     */
    public final void connectWithMargin(DependencyNode startNode, DependencyNode endNode, int margin, DimensionDependency dimensionDependency) {
        startNode.targets.add(endNode);
        startNode.targets.add(this.dimensionDependency);
        startNode.marginFactor = margin;
        startNode.marginDependency = dimensionDependency;
        endNode.dependencies.add(startNode);
        dimensionDependency.dependencies.add(startNode);
    }

    /**
     * Wires this run's nodes for the horizontal axis. It first tries to fix the width: from a
     * measured widget, from behaviour 1, or from behaviour 4 inside a parent whose behaviour is 1
     * or 4. With a known width on a measured widget, start and end get constant offsets. Otherwise
     * the size node is linked to what it derives from, and the positions are tied to it through
     * connectWithMargin.
     */
    public void resolve() {
        ConstraintWidget constraintWidget = this.widget;
        boolean measured = constraintWidget.measured;
        DimensionDependency dimensionDependency = this.dimensionDependency;
        // A measured widget's width is taken as final first, so every later check sees a resolved
        // size.
        if (measured) {
            dimensionDependency.resolve(constraintWidget.getWidth());
        }
        boolean dimensionResolved = dimensionDependency.resolved;
        ArrayList dependencies = dimensionDependency.dependencies;
        ArrayList targets = dimensionDependency.targets;
        DependencyNode endNode = this.endAnchor;
        DependencyNode startNode = this.startAnchor;
        if (!dimensionResolved) {
            ConstraintWidget currentWidget = this.widget;
            // The behaviour is cached only while the size is unknown; an already resolved size
            // keeps the value stored on an earlier call.
            int behavior = currentWidget.dimensionBehaviors[0];
            this.dimensionBehavior = behavior;
            if (behavior != 3) {
                if (behavior == 4) {
                    ConstraintWidget parent = currentWidget.parent;
                    if (parent != null) {
                        if ((parent.dimensionBehaviors[0] == 1) || parent.dimensionBehaviors[0] == 4) {
                            // Example: parent width 400, left margin 10 and right margin 20 give a
                            // width of 370, with start 10 after the parent start and end 20 before
                            // the parent end.
                            int availableWidth = (parent.getWidth() - this.widget.left.getMargin()) - this.widget.right.getMargin();
                            connect(startNode, parent.horizontalRun.startAnchor, this.widget.left.getMargin());
                            connect(endNode, parent.horizontalRun.endAnchor, -this.widget.right.getMargin());
                            dimensionDependency.resolve(availableWidth);
                            return;
                        }
                    }
                }
                // Behaviour 1 takes the widget's current width as fixed.
                if (behavior == 1) {
                    dimensionDependency.resolve(currentWidget.getWidth());
                }
            }
        } else if (this.dimensionBehavior == 4) {
            // The size is already resolved; for behaviour 4 only the two parent edges are
            // re-added, and the width is not recomputed.
            ConstraintWidget currentWidget = this.widget;
            ConstraintWidget parent = currentWidget.parent;
            if (parent != null) {
                if ((parent.dimensionBehaviors[0] == 1) || parent.dimensionBehaviors[0] == 4) {
                    connect(startNode, parent.horizontalRun.startAnchor, currentWidget.left.getMargin());
                    connect(endNode, parent.horizontalRun.endAnchor, -this.widget.right.getMargin());
                    return;
                }
            }
        }
        // This fixed-offset path runs only when the widget is also measured; a resolved but
        // unmeasured size falls through to the generic wiring below.
        if (dimensionDependency.resolved) {
            ConstraintWidget currentWidget = this.widget;
            if (currentWidget.measured) {
                ConstraintAnchor[] anchors = currentWidget.anchors;
                ConstraintAnchor firstAnchor = anchors[0];
                ConstraintAnchor firstTarget = firstAnchor.target;
                if (firstTarget != null && anchors[1].target != null) {
                    // Inside a horizontal chain only margins are stored and no edges are created;
                    // the end margin is negated because it is measured back from the end target.
                    if (currentWidget.isInHorizontalChain()) {
                        startNode.margin = this.widget.anchors[0].getMargin();
                        endNode.margin = -this.widget.anchors[1].getMargin();
                        return;
                    } else {
                        DependencyNode startTarget = getAnchor(this.widget.anchors[0]);
                        if (startTarget != null) {
                            connect(startNode, startTarget, this.widget.anchors[0].getMargin());
                        }
                        DependencyNode endTarget = getAnchor(this.widget.anchors[1]);
                        if (endTarget != null) {
                            connect(endNode, endTarget, -this.widget.anchors[1].getMargin());
                        }
                        // Both sides are tied to their own targets, and no start-to-end edge
                        // carrying the width is added, so both nodes are flagged
                        // delegateToWidgetRun.
                        startNode.delegateToWidgetRun = true;
                        endNode.delegateToWidgetRun = true;
                        return;
                    }
                }
                // Only the start is anchored: the end follows the start by the width, so width 120
                // puts the end 120 after the start.
                if (firstTarget != null) {
                    DependencyNode startTarget = getAnchor(firstAnchor);
                    if (startTarget != null) {
                        connect(startNode, startTarget, this.widget.anchors[0].getMargin());
                        connect(endNode, startNode, dimensionDependency.value);
                        return;
                    }
                    return;
                }
                // Only the end is anchored: the start is placed the width before the end.
                ConstraintAnchor secondAnchor = anchors[1];
                if (secondAnchor.target != null) {
                    DependencyNode endTarget = getAnchor(secondAnchor);
                    if (endTarget != null) {
                        connect(endNode, endTarget, -this.widget.anchors[1].getMargin());
                        connect(startNode, endNode, -dimensionDependency.value);
                        return;
                    }
                    return;
                }
                // With no horizontal anchor, the widget is left unwired if it is a LayoutHelper,
                // has no parent, or its anchor at index 7 has a target. Otherwise it sits at its x
                // offset from the parent start.
                if ((currentWidget instanceof LayoutHelper) || currentWidget.parent == null || currentWidget.getAnchor(7).target != null) {
                    return;
                }
                ConstraintWidget owner = this.widget;
                ConstraintWidget parent = owner.parent;
                connect(startNode, parent.horizontalRun.startAnchor, owner.getX());
                connect(endNode, startNode, dimensionDependency.value);
                return;
            }
        }
        // Behaviour 3 with an unfixed size: the size node is linked to the node it is derived
        // from, chosen by matchConstraintDefaultWidth.
        if (this.dimensionBehavior == 3) {
            ConstraintWidget currentWidget = this.widget;
            int defaultWidth = currentWidget.matchConstraintDefaultWidth;
            WidgetLayout verticalRun = currentWidget.verticalRun;
            if (defaultWidth != 2) {
                if (defaultWidth == 3) {
                    // Width follows this widget's vertical size. The vertical start and end, and
                    // this run's own start and end, are also wired as dependents of or inputs to
                    // the size node.
                    if (currentWidget.matchConstraintDefaultHeight != 3) {
                        DimensionDependency verticalDimension = verticalRun.dimensionDependency;
                        targets.add(verticalDimension);
                        verticalDimension.dependencies.add(dimensionDependency);
                        this.widget.verticalRun.startAnchor.dependencies.add(dimensionDependency);
                        this.widget.verticalRun.endAnchor.dependencies.add(dimensionDependency);
                        dimensionDependency.delegateToWidgetRun = true;
                        dependencies.add(startNode);
                        dependencies.add(endNode);
                        startNode.targets.add(dimensionDependency);
                        endNode.targets.add(dimensionDependency);
                    } else {
                        // Both defaults are 3: the nodes of both axes are pointed at this run, and
                        // chain membership then decides which way the two size nodes link.
                        startNode.run = this;
                        endNode.run = this;
                        DependencyNode verticalStart = verticalRun.startAnchor;
                        verticalStart.run = this;
                        DependencyNode verticalEnd = verticalRun.endAnchor;
                        verticalEnd.run = this;
                        dimensionDependency.run = this;
                        // In a vertical chain the width depends on the vertical size and on the
                        // vertical start and end. In a horizontal chain the two size nodes are
                        // linked both ways; otherwise the vertical size only targets the width.
                        if (currentWidget.isInVerticalChain()) {
                            targets.add(this.widget.verticalRun.dimensionDependency);
                            this.widget.verticalRun.dimensionDependency.dependencies.add(dimensionDependency);
                            WidgetLayout widgetVerticalRun = this.widget.verticalRun;
                            DimensionDependency verticalDimension = widgetVerticalRun.dimensionDependency;
                            verticalDimension.run = this;
                            targets.add(widgetVerticalRun.startAnchor);
                            targets.add(this.widget.verticalRun.endAnchor);
                            this.widget.verticalRun.startAnchor.dependencies.add(dimensionDependency);
                            this.widget.verticalRun.endAnchor.dependencies.add(dimensionDependency);
                        } else if (this.widget.isInHorizontalChain()) {
                            this.widget.verticalRun.dimensionDependency.targets.add(dimensionDependency);
                            dependencies.add(this.widget.verticalRun.dimensionDependency);
                        } else {
                            this.widget.verticalRun.dimensionDependency.targets.add(dimensionDependency);
                        }
                    }
                }
            } else {
                // Default 2 derives the width from the parent's vertical size node; without a
                // parent nothing is linked.
                ConstraintWidget parent = currentWidget.parent;
                if (parent != null) {
                    DimensionDependency parentDimension = parent.verticalRun.dimensionDependency;
                    targets.add(parentDimension);
                    parentDimension.dependencies.add(dimensionDependency);
                    dimensionDependency.delegateToWidgetRun = true;
                    dependencies.add(startNode);
                    dependencies.add(endNode);
                }
            }
        }
        // Generic wiring: the positions are tied to the size node, so they follow it once it
        // resolves.
        ConstraintWidget currentWidget = this.widget;
        ConstraintAnchor[] anchors = currentWidget.anchors;
        ConstraintAnchor firstAnchor = anchors[0];
        ConstraintAnchor firstTarget = firstAnchor.target;
        if (firstTarget != null && anchors[1].target != null) {
            if (currentWidget.isInHorizontalChain()) {
                startNode.margin = this.widget.anchors[0].getMargin();
                endNode.margin = -this.widget.anchors[1].getMargin();
                return;
            }
            // Both sides are anchored outside a chain: instead of adding edges, this run is
            // registered on both target nodes and state becomes 4.
            DependencyNode startTarget = getAnchor(this.widget.anchors[0]);
            DependencyNode endTarget = getAnchor(this.widget.anchors[1]);
            startTarget.addDependency(this);
            endTarget.addDependency(this);
            this.state = 4;
            return;
        }
        if (firstTarget != null) {
            DependencyNode startTarget = getAnchor(firstAnchor);
            if (startTarget != null) {
                connect(startNode, startTarget, this.widget.anchors[0].getMargin());
                // A factor of 1 means end = start + width.
                connectWithMargin(endNode, startNode, 1, dimensionDependency);
                return;
            }
            return;
        }
        ConstraintAnchor secondAnchor = anchors[1];
        // Unlike the fixed-width path, the anchor at index 7 is not checked here before placing
        // the widget at its x offset from the parent.
        if (secondAnchor.target == null) {
            if ((currentWidget instanceof LayoutHelper) || currentWidget.parent == null) {
                return;
            }
            ConstraintWidget owner = this.widget;
            ConstraintWidget parent = owner.parent;
            connect(startNode, parent.horizontalRun.startAnchor, owner.getX());
            connectWithMargin(endNode, startNode, 1, dimensionDependency);
            return;
        }
        DependencyNode endTarget = getAnchor(secondAnchor);
        if (endTarget != null) {
            connect(endNode, endTarget, -this.widget.anchors[1].getMargin());
            // A factor of -1 means start = end - width.
            connectWithMargin(startNode, endNode, -1, dimensionDependency);
        }
    }

    /**
     * Writes only the start node's value into the widget, as x for orientation 1 and y otherwise.
     * The cast throws ClassCastException unless the widget is an OrientedWidget.
     */
    public void applyToWidget() {
        ConstraintWidget constraintWidget = this.widget;
        int orientation = ((OrientedWidget) constraintWidget).orientation;
        DependencyNode startNode = this.startAnchor;
        // Orientation 1 positions the widget horizontally, anything else vertically
        if (orientation == 1) {
            constraintWidget.x = startNode.value;
            return;
        }
        constraintWidget.y = startNode.value;
    }

    /**
     * Clears only the start node; the end and size nodes keep their state.
     */
    public void reset() {
        this.startAnchor.clear();
    }

    /**
     * Raises the value to the axis minimum and, when the maximum is positive, lowers it to that
     * maximum; a maximum of 0 or less means no upper bound. With min 50 and max 200, 30 gives 50,
     * 250 gives 200 and 120 stays 120. Orientation 0 uses the width limits, any other value the
     * height limits.
     */
    public final int clampDimension(int dimension, int orientation) {
        ConstraintWidget constraintWidget = this.widget;
        if (orientation == 0) {
            int maxWidth = constraintWidget.matchConstraintMaxWidth;
            int clampedWidth = Math.max(constraintWidget.matchConstraintMinWidth, dimension);
            if (maxWidth > 0) {
                clampedWidth = Math.min(maxWidth, clampedWidth);
            }
            if (clampedWidth != dimension) {
                return clampedWidth;
            }
        } else {
            int maxHeight = constraintWidget.matchConstraintMaxHeight;
            int clampedHeight = Math.max(constraintWidget.matchConstraintMinHeight, dimension);
            if (maxHeight > 0) {
                clampedHeight = Math.min(maxHeight, clampedHeight);
            }
            if (clampedHeight != dimension) {
                return clampedHeight;
            }
        }
        return dimension;
    }

    /**
     * Returns 0 while the size is unresolved, so 0 does not tell an unresolved size from a real
     * zero.
     */
    public long getResolvedValue() {
        DimensionDependency dimensionDependency = this.dimensionDependency;
        if (dimensionDependency.resolved) {
            return dimensionDependency.value;
        }
        return 0L;
    }

    public boolean isPlaceholder() {
        return false;
    }

    /**
     * Acts only when both target nodes are resolved. It computes the free gap between the edges
     * after margins, sizes a behaviour-3 dimension by ratioMode if it is still unknown, then
     * places start and end either exactly at the edges or by bias.
     */
    public final void resolveAlignment(ConstraintAnchor constraintAnchor, ConstraintAnchor constraintAnchor2, int orientation) {
        DependencyNode anchor = getAnchor(constraintAnchor);
        DependencyNode anchor2 = getAnchor(constraintAnchor2);
        if (anchor.resolved && anchor2.resolved) {
            // margin is the lowest allowed start and margin2 the highest allowed end: targets 0
            // and 300 with margins 10 and 20 give 10, 280 and a distance of 270.
            int margin = constraintAnchor.getMargin() + anchor.value;
            int margin2 = anchor2.value - constraintAnchor2.getMargin();
            int distance = margin2 - margin;
            DimensionDependency dimensionDependency = this.dimensionDependency;
            if (!dimensionDependency.resolved && this.dimensionBehavior == 3) {
                int mode = this.ratioMode;
                if (mode == 0) {
                    // Mode 0 fills the gap, clamped to the axis limits.
                    dimensionDependency.resolve(clampDimension(distance, orientation));
                } else if (mode != 1) {
                    if (mode != 2) {
                        if (mode == 3) {
                            ConstraintWidget constraintWidget = this.widget;
                            ConstraintResolver horizontalRun = constraintWidget.horizontalRun;
                            ConstraintResolver verticalRun = constraintWidget.verticalRun;
                            // The ratio applies only unless both axes are behaviour 3 in mode 3,
                            // and only after the other axis's size has resolved. With ratio 2.0
                            // and another size of 100, orientation 0 gives 200 and orientation 1
                            // gives 50. No clamping is applied here.
                            if (horizontalRun.dimensionBehavior != 3 || horizontalRun.ratioMode != 3 || verticalRun.dimensionBehavior != 3 || verticalRun.ratioMode != 3) {
                                ConstraintResolver otherRun = orientation == 0 ? verticalRun : horizontalRun;
                                DimensionDependency otherDimension = otherRun.dimensionDependency;
                                if (otherDimension.resolved) {
                                    float ratio = constraintWidget.dimensionRatio;
                                    int otherValue = otherDimension.value;
                                    if (orientation == 1) {
                                        dimensionDependency.resolve((int) ((otherValue / ratio) + 0.5f));
                                    } else {
                                        dimensionDependency.resolve((int) ((ratio * otherValue) + 0.5f));
                                    }
                                }
                            }
                        }
                    } else {
                        // Mode 2 scales the parent's size on this axis, rounding by adding 0.5: a
                        // parent of 400 at 0.25 gives 100, which is then clamped.
                        ConstraintWidget constraintWidget = this.widget;
                        ConstraintWidget parent = constraintWidget.parent;
                        if (parent != null) {
                            DimensionDependency parentDimension = (orientation == 0 ? parent.horizontalRun : parent.verticalRun).dimensionDependency;
                            if (parentDimension.resolved) {
                                float percent = orientation == 0 ? constraintWidget.matchConstraintPercentWidth : constraintWidget.matchConstraintPercentHeight;
                                dimensionDependency.resolve(clampDimension((int) (parentDimension.value * percent + 0.5f), orientation));
                            }
                        }
                    }
                } else {
                    // Mode 1 clamps the wrap size and then caps it by the gap: a wrap of 300 with
                    // a gap of 270 gives 270.
                    dimensionDependency.resolve(Math.min(clampDimension(dimensionDependency.wrapValue, orientation), distance));
                }
            }
            DimensionDependency resolvedDimension = this.dimensionDependency;
            if (resolvedDimension.resolved) {
                int size = resolvedDimension.value;
                DependencyNode endNode = this.endAnchor;
                DependencyNode startNode = this.startAnchor;
                // The size exactly fills the gap, so the edges sit on the margins and bias is not
                // used.
                if (size == distance) {
                    startNode.resolve(margin);
                    endNode.resolve(margin2);
                    return;
                }
                ConstraintWidget constraintWidget = this.widget;
                float bias = orientation == 0 ? constraintWidget.horizontalBias : constraintWidget.verticalBias;
                // Both anchors resolve to the same node: margins are dropped and bias is forced to
                // 0.5, so the widget is centred on that node.
                if (anchor == anchor2) {
                    margin = anchor.value;
                    margin2 = anchor2.value;
                    bias = 0.5f;
                }
                // Start = low edge + bias × leftover space, rounded. A gap from 10 to 280 with
                // size 170 and bias 0.5 gives 10 + 50 = 60, and the end becomes 230.
                startNode.resolve((int) ((((margin2 - margin) - size) * bias) + (margin + 0.5f)));
                endNode.resolve(startNode.value + this.dimensionDependency.value);
            }
        }
    }
}
