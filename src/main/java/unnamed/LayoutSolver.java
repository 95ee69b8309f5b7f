/*
 * Bounds positions across a graph of qo nodes. Each method starts at a node with position j,
 * recurses into every qo in its k list at j plus that node's f, and keeps the smallest or largest
 * result. Recursion stops at nodes owned by a LeafBlock. When the node is the end anchor (minimum)
 * or start anchor (maximum) of its resolver, the method also crosses to the opposite anchor,
 * shifted by getResolvedValue.
 */
package unnamed;

import java.util.ArrayList;

public final class LayoutSolver {
    public ConstraintResolver root;
    public ArrayList members;

    public static long computeMinPosition(qo dependencyNode, long j) {
        ConstraintResolver constraintResolver2 = dependencyNode.d;
        ArrayList arrayList = dependencyNode.k;
        if (constraintResolver2 instanceof LeafBlock) {
            // A LeafBlock owner ends the walk, so the bound is j itself.
            return j;
        }
        int size = arrayList.size();
        long j2 = j;
        for (int i = 0; i < size; i++) {
            ConstraintMeasure constraintMeasure = (ConstraintMeasure) arrayList.get(i);
            if (constraintMeasure instanceof qo) {
                qo node = (qo) constraintMeasure;
                // Nodes owned by the same resolver are skipped here. The move to the other anchor
                // of that resolver happens only in the anchor check after the loop.
                if (node.d != constraintResolver2) {
                    long computeMinPosition = computeMinPosition(node, node.f + j);
                    if (computeMinPosition < j2) {
                        j2 = computeMinPosition;
                    }
                }
            }
        }
        if (constraintResolver2.endAnchor == dependencyNode) {
            // For example, j = 100 with a resolved value of 30 evaluates the start anchor at 70.
            // The result is also capped by 70 minus the start anchor's f.
            long resolvedValue = j - constraintResolver2.getResolvedValue();
            qo dependencyNode2 = constraintResolver2.startAnchor;
            long computeMinPosition2 = computeMinPosition(dependencyNode2, resolvedValue);
            return Math.min(Math.min(j2, computeMinPosition2), resolvedValue - dependencyNode2.f);
        }
        return j2;
    }

    public static long computeMaxPosition(qo dependencyNode, long j) {
        ConstraintResolver constraintResolver2 = dependencyNode.d;
        ArrayList arrayList = dependencyNode.k;
        if (constraintResolver2 instanceof LeafBlock) {
            return j;
        }
        int size = arrayList.size();
        long j2 = j;
        for (int i = 0; i < size; i++) {
            ConstraintMeasure constraintMeasure = (ConstraintMeasure) arrayList.get(i);
            if (constraintMeasure instanceof qo) {
                qo node = (qo) constraintMeasure;
                if (node.d != constraintResolver2) {
                    long computeMaxPosition = computeMaxPosition(node, node.f + j);
                    if (computeMaxPosition > j2) {
                        j2 = computeMaxPosition;
                    }
                }
            }
        }
        if (constraintResolver2.startAnchor == dependencyNode) {
            // For example, j = 100 with a resolved value of 30 evaluates the end anchor at 130.
            // The result is also at least 130 minus the end anchor's f.
            long resolvedValue = j + constraintResolver2.getResolvedValue();
            qo dependencyNode2 = constraintResolver2.endAnchor;
            long computeMaxPosition2 = computeMaxPosition(dependencyNode2, resolvedValue);
            return Math.max(Math.max(j2, computeMaxPosition2), resolvedValue - dependencyNode2.f);
        }
        return j2;
    }
}
