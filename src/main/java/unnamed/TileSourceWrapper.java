/*
 * Adds nothing to DimensionNode; construction only passes the resolver on.
 */
package unnamed;

public final class TileSourceWrapper extends DimensionNode {
    public TileSourceWrapper(ConstraintResolver constraintResolver) {
        super(constraintResolver);
    }
}
