package unnamed;
public final class RefreshTask {}
