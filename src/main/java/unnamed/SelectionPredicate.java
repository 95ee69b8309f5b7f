/*
 * A single-method test that decides whether a MenuItemImpl matches.
 */
package unnamed;

public interface SelectionPredicate {
    boolean test(MenuItemImpl menuItemImpl);
}
