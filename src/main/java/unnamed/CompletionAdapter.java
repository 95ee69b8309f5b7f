package unnamed;

/** Hands the value of a successful one-shot tree read (a JsonNode) to a listener (kinds 8, 9). */
public final class CompletionAdapter implements TaskCallback {
    public final EventListener2 listener;
    public final byte kind;

    public CompletionAdapter(EventListener2 listener, byte kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final void onComplete(Task2 task) {
        if (task.isSuccessful() && task.getResult() instanceof JsonNode) {
            listener.onDataChange((JsonNode) task.getResult());
        }
    }
}
