/*
 * Describes one table column and compares columns the way a schema check needs. The declared type
 * is reduced to an affinity code when the column is built. Equality and hashing use that code
 * rather than the raw type text, so "VARCHAR(20)" and "TEXT" columns match. The default value and
 * source are left out of equality.
 */
package unnamed;

import java.util.Locale;

/**
 * One column of a table layout: name, declared type, NOT NULL, position in the primary key
 * (0 when not part of it), default value and where it was read from (1 = entity, 2 = database).
 * Two columns match by name, type affinity, NOT NULL and primary-key position.
 */
public final class TableColumn {
    public final String name;
    public final String type;
    public final boolean notNull;
    public final int primaryKeyPosition;
    public final String defaultValue;
    public final int createdFrom;
    public final int affinity;

    public TableColumn(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
        this.name = name;
        this.type = type;
        this.notNull = notNull;
        this.primaryKeyPosition = primaryKeyPosition;
        this.defaultValue = defaultValue;
        this.createdFrom = createdFrom;
        // Computed once here, so equals and hashCode need no string work.
        this.affinity = affinityOf(type);
    }

    /** SQLite's type affinity: 3 INTEGER, 2 TEXT, 5 BLOB, 4 REAL, 1 NUMERIC. */
    private static int affinityOf(String type) {
        if (type == null) {
            return 5;
        }
        String upper = type.toUpperCase(Locale.US);
        // The checks run in order and the first match wins. So "FLOATING POINT" gives 3 because it
        // contains "INT", and "BIGINT" gives 3 as well.
        if (upper.contains("INT")) {
            return 3;
        }
        if (upper.contains("CHAR") || upper.contains("CLOB") || upper.contains("TEXT")) {
            return 2;
        }
        if (upper.contains("BLOB")) {
            return 5;
        }
        if (upper.contains("REAL") || upper.contains("FLOA") || upper.contains("DOUB")) {
            return 4;
        }
        // Any type matching none of the substrings, for example "DECIMAL(10,2)", falls through to
        // 1.
        return 1;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TableColumn)) {
            return false;
        }
        TableColumn column = (TableColumn) other;
        return this.primaryKeyPosition == column.primaryKeyPosition && this.name.equals(column.name)
                && this.notNull == column.notNull && this.affinity == column.affinity;
    }

    @Override
    public final int hashCode() {
        // Uses the same four fields as equals, with 1231/1237 as the boolean's hash, so equal
        // columns hash alike.
        return ((this.name.hashCode() * 31 + this.affinity) * 31 + (this.notNull ? 1231 : 1237)) * 31 + this.primaryKeyPosition;
    }

    @Override
    public final String toString() {
        return "Column{name='" + this.name + "', type='" + this.type + "', affinity='" + this.affinity + "', notNull=" + this.notNull
                + ", primaryKeyPosition=" + this.primaryKeyPosition + ", defaultValue='" + this.defaultValue + "'}";
    }
}
