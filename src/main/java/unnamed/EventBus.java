package unnamed;
public final class EventBus { public static final EventBus INSTANCE = new EventBus(); }
