package unnamed;

import android.database.Cursor;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The layout of one table: its columns, foreign keys and indices.
 */
public final class TableInfo {
    public final String name;
    public final Map<String, TableColumn> columns;
    public final Set foreignKeys;
    public final Set indices;

    public TableInfo(String name, Map<String, TableColumn> columns, Set foreignKeys, Set indices) {
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    /** Reads the columns of a table as the database file has them. */
    public static TableInfo read(SqliteDatabaseWrapper db, String tableName) {
        HashMap<String, TableColumn> columns = new HashMap<>();
        // The table name is wrapped in backticks so names that are keywords or contain spaces
        // still parse.
        Cursor cursor = db.database.rawQuery("PRAGMA table_info(`" + tableName + "`)", null);
        try {
            int nameIndex = cursor.getColumnIndex("name");
            int typeIndex = cursor.getColumnIndex("type");
            int notNullIndex = cursor.getColumnIndex("notnull");
            int pkIndex = cursor.getColumnIndex("pk");
            int defaultIndex = cursor.getColumnIndex("dflt_value");
            while (cursor.moveToNext()) {
                String name = cursor.getString(nameIndex);
                columns.put(name, new TableColumn(name, cursor.getString(typeIndex), cursor.getInt(notNullIndex) != 0,
                        cursor.getInt(pkIndex), cursor.isNull(defaultIndex) ? null : cursor.getString(defaultIndex), 2));
            }
        } finally {
            // Closing in finally releases the cursor even when reading a row throws.
            cursor.close();
        }
        return new TableInfo(tableName, columns, new HashSet(), new HashSet());
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TableInfo)) {
            return false;
        }
        TableInfo table = (TableInfo) other;
        // Indices are not compared here, nor hashed below.
        if (!this.name.equals(table.name) || !this.foreignKeys.equals(table.foreignKeys)) {
            return false;
        }
        // The code leaves some expected column names blank, and the map keeps one blank entry for
        // them all: it stands for the found columns that the expected layout does not name.
        if (!this.columns.containsKey("")) {
            return this.columns.equals(table.columns);
        }
        // Every named expected column must match the found column of that name, and the found
        // table must have more columns than were named. For example, expected {id, blank} against
        // found {id, name} gives named 1 and size 2, so true; found {id} alone gives false. Only
        // this object's blank key counts.
        int named = 0;
        for (Map.Entry<String, TableColumn> column : this.columns.entrySet()) {
            if (column.getKey().length() > 0) {
                named++;
                if (!column.getValue().equals(table.columns.get(column.getKey()))) {
                    return false;
                }
            }
        }
        return table.columns.size() > named;
    }

    @Override
    public final int hashCode() {
        return (this.name.hashCode() * 31 + this.columns.hashCode()) * 31 + this.foreignKeys.hashCode();
    }

    @Override
    public final String toString() {
        return "TableInfo{name='" + this.name + "', columns=" + this.columns + ", foreignKeys=" + this.foreignKeys + ", indices=" + this.indices + "}";
    }
}
