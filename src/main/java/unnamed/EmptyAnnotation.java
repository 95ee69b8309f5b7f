/*
 * Declares an annotation with no members; with no @Retention it is kept in class files only.
 */
package unnamed;

public @interface EmptyAnnotation {
}
