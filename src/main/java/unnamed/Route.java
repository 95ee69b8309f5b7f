/*
 * Value type for a route: equals and hashCode both cover address, proxy and socket address
 * together, so routes can act as keys in hash-based collections, while toString shows only the
 * socket address.
 */
package unnamed;

import java.net.InetSocketAddress;
import java.net.Proxy;

/**
 * A route to an origin server: the address, the proxy and the socket address used to reach it.
 */
public final class Route {
  public final Address2 address;
  public final Proxy proxy;
  public final InetSocketAddress socketAddress;

  public Route(Address2 address, Proxy proxy, InetSocketAddress socketAddress) {
    this.address = address;
    this.proxy = proxy;
    this.socketAddress = socketAddress;
  }

  @Override public final boolean equals(Object obj) {
    if (obj instanceof Route) {
      Route other = (Route) obj;
      return other.address.equals(address)
          && other.proxy.equals(proxy)
          && other.socketAddress.equals(socketAddress);
    }
    return false;
  }

  @Override public final int hashCode() {
    // Starts at 17 and folds in each field with factor 31, matching the fields equals compares; a
    // null field makes this throw NullPointerException.
    int result = 17;
    result = 31 * result + address.hashCode();
    result = 31 * result + proxy.hashCode();
    result = 31 * result + socketAddress.hashCode();
    return result;
  }

  @Override public final String toString() {
    return "Route{" + socketAddress + "}";
  }
}
