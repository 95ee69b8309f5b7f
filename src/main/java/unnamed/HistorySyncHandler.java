package unnamed;

/**
 * Tidies the remote shift history after a shift start. Kind 1 (the main firm's
 * <root>/<firm>/kuryeler/<tel>/mesaiGecmisi): every other session still open is closed at its own
 * start, as closeOpenShiftsAt does locally. Kind 0 (a side-firm list): the same in each side firm's
 * firmalar/<firm>/yanKuryeler/<tel>/mesaiGecmisi (read, then kind 2 on that history).
 */
public final class HistorySyncHandler implements EventListener2 {
    public final String first;
    public final DatabaseRef ref;
    public final String second;
    public final byte kind;

    public HistorySyncHandler(String first, DatabaseRef ref, String second, byte kind) {
        this.first = first;
        this.ref = ref;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final void onDataChange(JsonNode node) {
        if (kind == 1) {
            closeOthers(node, ref.child(second).child("mesaiGecmisi"), first);
            return;
        }
        if (kind == 2) {
            closeOthers(node, ref, first);
            return;
        }
        for (Object child : node.getChildren()) {
            String firm = ((JsonNode) child).getKey();
            if (firm != null) {
                DatabaseRef history = ref.child("firmalar").child(firm).child("yanKuryeler").child(first).child("mesaiGecmisi");
                history.get().addOnCompleteListener(new CompletionAdapter(new HistorySyncHandler(second, history, null, (byte) 2), (byte) 8));
            }
        }
    }

    private static void closeOthers(JsonNode history, DatabaseRef historyRef, String sessionKey) {
        for (Object child : history.getChildren()) {
            JsonNode session = (JsonNode) child;
            String key = session.getKey();
            Object start = session.child("baslangic").getValue(Long.class);
            if (key != null && !key.equals(sessionKey) && start != null && !session.hasChild("bitis")) {
                historyRef.child(key).child("bitis").setValue(start);
            }
        }
    }

    @Override
    public final void onEvent(Event event) {
    }
}
