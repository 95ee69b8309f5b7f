package unnamed;
public final class PathCondition {}
