package unnamed;

import java.io.Serializable;

/**
 * An ordering that uses the reverse of a given order.
 */
@SuppressWarnings("serial")
public final class ReversedComparator extends os1 implements Serializable {
  public final os1 forwardOrder;

  public ReversedComparator(os1 forwardOrder) {
    super(0);
    this.forwardOrder = forwardOrder;
  }

  @Override
  public int compare(Object a, Object b) {
    // Arguments are swapped rather than the result negated, which avoids overflow when compare
    // returns Integer.MIN_VALUE.
    return forwardOrder.compare(b, a);
  }

  // Reversing a reversed order gives back the original order
  @Override
  public os1 a() {
    return forwardOrder;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ReversedComparator) {
      ReversedComparator that = (ReversedComparator) o;
      return this.forwardOrder.equals(that.forwardOrder);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Negated so a reversed order hashes differently from its forward order, while equal forward
    // orders still hash alike.
    return -forwardOrder.hashCode();
  }

  @Override
  public String toString() {
    return forwardOrder.toString().concat(".reverse()");
  }
}
