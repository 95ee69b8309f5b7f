/*
 * Listens for a boolean value. Each time it reads true, it starts a new thread running ServiceTask
 * kind 2; false, missing values and errors do nothing.
 */
package unnamed;

/**
 * An R8-merged class; kind 6 is the listener of ".info/connected" that OrderSyncManager.init
 * registers: each time the connection comes up, queued courier operations are sent if any wait
 * (ServiceTask 2). Other roles of this name (the asset text reader e(...), FACTORY) are added here
 * by their owners.
 */
public final class AssetReader implements EventListener2 {
    public final byte kind;

    public AssetReader(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void onDataChange(JsonNode node) {
        // Comparing from Boolean.TRUE treats a null value as false instead of throwing.
        if (Boolean.TRUE.equals(node.getValue(Boolean.class))) {
            new Thread(new ServiceTask((byte) 2)).start();
        }
    }

    @Override
    public final void onEvent(Event event) {
    }
}
