package unnamed;
public class TaskSource { public Task2 task; }
