package unnamed;
public final class SubscriptionSync {}
