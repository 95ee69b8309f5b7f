/*
 * Holds a fixed two-element CertificateData array: FIRST, then SECOND.
 */
package unnamed;

public abstract class DefaultSortOrders {
    public static final CertificateData[] ORDERS = {Certificates.FIRST, Certificates.SECOND};
}
