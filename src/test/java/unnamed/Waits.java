/*
 * Two helpers for the data-layer tests: outcome polls a Task2 until it completes, and into turns
 * every callback of an EventListener2 into an entry in a list.
 */
package unnamed;

import com.ixnolia.kurye.AppDriver;

import java.util.List;

/** What the tests of the data layer share: a task's outcome, and a value listener that keeps what it gets. */
final class Waits {
    private Waits() {
    }

    /** The task's outcome once it is complete: its result, or its exception. */
    static Object outcome(Task2 task) throws Exception {
        new AppDriver().waitFor(task::isComplete);
        // An exception wins over a result, so callers cast to the type they expect, such as
        // ErrorResult for a denied read.
        return task.getException() != null ? task.getException() : task.getResult();
    }

    /** A value listener that adds each value (or error) it gets to the list. */
    static EventListener2 into(List<Object> values) {
        return new EventListener2() {
            @Override
            public void onDataChange(JsonNode node) {
                values.add(node.getValue());
            }

            @Override
            public void onEvent(Event event) {
                values.add(event);
            }
        };
    }
}
