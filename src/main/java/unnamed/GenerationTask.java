package unnamed;
public final class GenerationTask {}
