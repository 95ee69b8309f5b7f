/*
 * Immutable pair of two strings, a brand and an address, set once in the constructor.
 */
package unnamed;

/**
 * A brand with an address, as ActionHandler kinds 11 and 12 read it (one field each); the part of
 * the program that builds these lists is not in the tree.
 */
public final class Assignment {
    public final String brand;
    public final String address;

    public Assignment(String brand, String address) {
        this.brand = brand;
        this.address = address;
    }
}
