package unnamed;
public class MainExecutor {}
