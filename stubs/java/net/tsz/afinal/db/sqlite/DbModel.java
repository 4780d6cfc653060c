// Stand-in for the afinal library, which no registry serves: one row of a raw FinalDb query,
// read by column name (as the query names it, e.g. "count(*)" or an alias).
package net.tsz.afinal.db.sqlite;

import java.util.HashMap;
import java.util.Map;

public class DbModel {
    private final Map<String, Object> values = new HashMap<String, Object>();

    public void set(String column, Object value) {
        values.put(column, value);
    }

    public Object get(String column) {
        return values.get(column);
    }

    /** A missing or null column gives 0. */
    public int getInt(String column) {
        Object v = values.get(column);
        if (v instanceof Number) {
            return ((Number) v).intValue();
        }
        return v == null ? 0 : Integer.parseInt(v.toString().trim());
    }

    public String getString(String column) {
        Object v = values.get(column);
        return v == null ? null : v.toString();
    }
}
