package unnamed;
public final class ListenerRegistration {}
