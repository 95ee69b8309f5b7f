/*
 * Turns a RequestBuilder into a result of unspecified type.
 */
package unnamed;

public interface Transformer {
    Object transform(RequestBuilder builder);
}
