package unnamed;
public final class RemoteQueryClient { public static final RemoteQueryClient INSTANCE = new RemoteQueryClient(); }
