package unnamed;

/** Makes the next task from the result of a task that succeeded. */
public interface TaskFactory {
    Task2 then(Object result);
}
