/*
 * Reads entries of a FlatBuffers-style table. currentTable finds the entry at index in a vector
 * field of the metadata table held by table.context and points a per-thread TableView at it.
 * codepointAt reads element i of an int vector in that entry, and toString prints the entry's id
 * and every codepoint in hex. Every read goes through currentTable, so each call moves the shared
 * per-thread cursor.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class CodepointMap {
    /**
     * Each thread keeps one TableView, which every CodepointMap on that thread reuses. A view
     * returned earlier is moved by the next call on the same thread.
     */
    public static final ThreadLocal threadCache = new ThreadLocal();
    public volatile int cache = 0;
    public final AppTaskHelper table;
    public final int index;

    public CodepointMap(AppTaskHelper table, int index) {
        this.table = table;
        this.index = index;
    }

    public final int codepointAt(int i) {
        MetadataTable item = currentTable();
        // Returns 0 when the vector field is absent.
        int offset = item.fieldOffset(16);
        if (offset != 0) {
            ByteBuffer byteBuffer = (ByteBuffer) item.buffer;
            int start = offset + item.position;
            // The int at start is a relative offset to the vector. The vector begins with a 4-byte
            // length, then 4-byte elements. For example, i = 2 reads vector start + 4 + 8.
            return byteBuffer.getInt((i * 4) + byteBuffer.getInt(start) + start + 4);
        }
        return 0;
    }

    public final TableView currentTable() {
        ThreadLocal threadLocal = CodepointMap.threadCache;
        TableView tableView = (TableView) threadLocal.get();
        if (tableView == null) {
            tableView = new TableView();
            threadLocal.set(tableView);
        }
        MetadataTable metadataTable = (MetadataEntries) this.table.context;
        int i = metadataTable.fieldOffset(6);
        // When the entry vector is absent, the TableView is returned without being moved.
        if (i != 0) {
            int start = i + metadataTable.position;
            int vectorStart = ((ByteBuffer) metadataTable.buffer).getInt(start) + start + 4;
            // Each vector element is a 4-byte offset relative to its own position. Adding it to
            // entry gives the table's absolute position.
            int entry = (this.index * 4) + vectorStart;
            int i2 = ((ByteBuffer) metadataTable.buffer).getInt(entry) + entry;
            ByteBuffer byteBuffer = (ByteBuffer) metadataTable.buffer;
            tableView.buffer = byteBuffer;
            if (byteBuffer != null) {
                tableView.position = i2;
                // The table's vtable lies at its position minus the signed int stored there. The
                // first short of the vtable is its size.
                int i3 = i2 - byteBuffer.getInt(i2);
                tableView.vtableStart = i3;
                tableView.vtableSize = ((ByteBuffer) tableView.buffer).getShort(i3);
            } else {
                tableView.position = 0;
                tableView.vtableStart = 0;
                tableView.vtableSize = 0;
            }
        }
        return tableView;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append("");
        MetadataTable item = currentTable();
        int idOffset = item.fieldOffset(4);
        // The id field is printed in hex, or 0 when the field is absent.
        sb.append(Integer.toHexString(idOffset != 0 ? ((ByteBuffer) item.buffer).getInt(idOffset + item.position) : 0));
        sb.append(", codepoints:");
        MetadataTable codepoints = currentTable();
        int codepointsOffset = codepoints.fieldOffset(16);
        int i = 0;
        int i2 = 0;
        if (codepointsOffset != 0) {
            int b = codepointsOffset + codepoints.position;
            int i3 = ((ByteBuffer) codepoints.buffer).getInt(b) + b;
            // i2 becomes the vector length. It stays 0 when the field is absent, so the loop
            // appends no codepoints.
            i2 = ((ByteBuffer) codepoints.buffer).getInt(i3);
        }
        while (i < i2) {
            sb.append(Integer.toHexString(codepointAt(i)));
            sb.append(" ");
            i++;
        }
        return sb.toString();
    }
}
