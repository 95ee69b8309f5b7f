package unnamed;
public final class ConditionalUpdate {}
