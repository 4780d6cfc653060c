// Stand-in for the afinal library, which no registry serves: a small object store over
// android.database.sqlite. Each class gets a table (named by @Table or the simple class name) with
// a column per stored field (named by @Id/@Property or the field name; static and @Transient
// fields are skipped). The key is the @Id field, else a field named id or _id; a numeric key left
// at 0 or null is numbered by the database. The where and orderBy strings are the callers' own SQL,
// used as given; values this class adds itself are bound as parameters.
package net.tsz.afinal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Property;
import net.tsz.afinal.annotation.sqlite.Table;
import net.tsz.afinal.annotation.sqlite.Transient;
import net.tsz.afinal.db.sqlite.DbModel;

/**
 * create hands out one FinalDb per absolute file path and reopens it only when the cached
 * connection has closed. Methods that take an entity or class first go through tableOf, which maps
 * each class once for all databases into a TableInfo and issues CREATE TABLE IF NOT EXISTS once
 * per FinalDb. Writes turn fields into ContentValues column by column. Reads match result columns
 * to fields by lower-cased name, skip columns that match no field, and build each row through the
 * class's no-argument constructor.
 */
public class FinalDb {
    private static final String TAG = "FinalDb";
    /** One open store per database file, so every caller shares one connection and its transactions. */
    private static final Map<String, FinalDb> OPEN = new HashMap<String, FinalDb>();
    private static final Map<Class<?>, TableInfo> TABLES = new HashMap<Class<?>, TableInfo>();

    /** Read by reflection (ForumThreadDao, FixCodeDaoNew) to run their own transactions. */
    private final SQLiteDatabase db;
    private final boolean debug;
    private final Set<String> createdTables = new HashSet<String>();

    private FinalDb(SQLiteDatabase db, boolean debug) {
        this.db = db;
        this.debug = debug;
    }

    public static FinalDb create(Context context) {
        return create(context, DaoConfig.DEFAULT_NAME);
    }

    public static FinalDb create(Context context, String dbName) {
        DaoConfig config = new DaoConfig();
        config.setContext(context);
        config.setDbName(dbName);
        return create(config);
    }

    /** A name starting with "/" is a file path; any other name lives in the app's database folder. */
    public static synchronized FinalDb create(DaoConfig config) {
        String name = config.dbName;
        File file = name.startsWith(File.separator) ? new File(name) : config.context.getDatabasePath(name);
        String key = file.getAbsolutePath();
        FinalDb finalDb = OPEN.get(key);
        if (finalDb == null || !finalDb.db.isOpen()) {
            file.getParentFile().mkdirs();
            finalDb = new FinalDb(SQLiteDatabase.openOrCreateDatabase(file, null), config.debug);
            OPEN.put(key, finalDb);
        }
        return finalDb;
    }

    public boolean save(Object entity) {
        return insert(entity) != -1;
    }

    /** Inserts and, for a numeric id, writes the row id the database gave back into the entity. */
    public boolean saveBindId(Object entity) {
        long rowId = insert(entity);
        if (rowId == -1) {
            return false;
        }
        TableInfo info = tableOf(entity.getClass());
        if (info.id != null && info.autoId) {
            info.id.set(entity, rowId);
        }
        return true;
    }

    public void update(Object entity) {
        TableInfo info = tableOf(entity.getClass());
        Object id = info.id == null ? null : info.id.get(entity);
        if (id == null) {
            throw new IllegalArgumentException("update needs the id of " + entity.getClass().getName());
        }
        db.update(quote(info.name), info.values(entity, false), quote(info.id.column) + " = ?",
                new String[]{String.valueOf(id)});
    }

    public void deleteById(Class<?> clazz, Object id) {
        TableInfo info = tableOf(clazz);
        if (info.id == null) {
            throw new IllegalArgumentException(clazz.getName() + " has no id");
        }
        db.delete(quote(info.name), quote(info.id.column) + " = ?", new String[]{String.valueOf(id)});
    }

    public void deleteByWhere(Class<?> clazz, String where) {
        TableInfo info = tableOf(clazz);
        exec("DELETE FROM " + quote(info.name) + (isBlank(where) ? "" : " WHERE " + where));
    }

    public void deleteAll(Class<?> clazz) {
        deleteByWhere(clazz, null);
    }

    public <T> T findById(Object id, Class<T> clazz) {
        TableInfo info = tableOf(clazz);
        if (info.id == null) {
            throw new IllegalArgumentException(clazz.getName() + " has no id");
        }
        List<T> list = query(clazz, "SELECT * FROM " + quote(info.name) + " WHERE "
                + quote(info.id.column) + " = ?", new String[]{String.valueOf(id)});
        return list.isEmpty() ? null : list.get(0);
    }

    public <T> List<T> findAll(Class<T> clazz) {
        return findAllByWhere(clazz, null, null);
    }

    /** orderBy may carry a trailing "limit N", as the callers' SQL does. */
    public <T> List<T> findAll(Class<T> clazz, String orderBy) {
        return findAllByWhere(clazz, null, orderBy);
    }

    public <T> List<T> findAllByWhere(Class<T> clazz, String where) {
        return findAllByWhere(clazz, where, null);
    }

    public <T> List<T> findAllByWhere(Class<T> clazz, String where, String orderBy) {
        TableInfo info = tableOf(clazz);
        String sql = "SELECT * FROM " + quote(info.name) + (isBlank(where) ? "" : " WHERE " + where)
                + (isBlank(orderBy) ? "" : " ORDER BY " + orderBy);
        return query(clazz, sql, null);
    }

    /** The first row, or null when there is none or the statement (e.g. a DELETE) returns no rows. */
    public DbModel findDbModelBySQL(String sql) {
        List<DbModel> list = findDbModelListBySQL(sql);
        return list.isEmpty() ? null : list.get(0);
    }

    public List<DbModel> findDbModelListBySQL(String sql) {
        List<DbModel> list = new ArrayList<DbModel>();
        String head = sql.trim().toLowerCase(Locale.US);
        if (!head.startsWith("select") && !head.startsWith("with") && !head.startsWith("pragma")) {
            exec(sql);
            return list;
        }
        log(sql);
        Cursor cursor = db.rawQuery(sql, null);
        try {
            while (cursor.moveToNext()) {
                DbModel model = new DbModel();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    model.set(cursor.getColumnName(i), valueAt(cursor, i));
                }
                list.add(model);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    private static Object valueAt(Cursor cursor, int i) {
        switch (cursor.getType(i)) {
            case Cursor.FIELD_TYPE_INTEGER:
                return cursor.getLong(i);
            case Cursor.FIELD_TYPE_FLOAT:
                return cursor.getDouble(i);
            case Cursor.FIELD_TYPE_BLOB:
                return cursor.getBlob(i);
            case Cursor.FIELD_TYPE_NULL:
                return null;
            default:
                return cursor.getString(i);
        }
    }

    private long insert(Object entity) {
        TableInfo info = tableOf(entity.getClass());
        log("INSERT INTO " + info.name);
        return db.insert(quote(info.name), null, info.values(entity, true));
    }

    private <T> List<T> query(Class<T> clazz, String sql, String[] args) {
        TableInfo info = tableOf(clazz);
        log(sql);
        List<T> list = new ArrayList<T>();
        Cursor cursor = db.rawQuery(sql, args);
        try {
            Column[] columns = new Column[cursor.getColumnCount()];
            for (int i = 0; i < columns.length; i++) {
                columns[i] = info.byColumn.get(cursor.getColumnName(i).toLowerCase(Locale.US));
            }
            while (cursor.moveToNext()) {
                T entity = info.newInstance(clazz);
                for (int i = 0; i < columns.length; i++) {
                    if (columns[i] != null) {
                        columns[i].read(cursor, i, entity);
                    }
                }
                list.add(entity);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    private void exec(String sql) {
        log(sql);
        db.execSQL(sql);
    }

    private void log(String sql) {
        if (debug) {
            Log.d(TAG, sql);
        }
    }

    /** Maps the class and makes its table the first time this database meets it. */
    private synchronized TableInfo tableOf(Class<?> clazz) {
        TableInfo info;
        synchronized (TABLES) {
            info = TABLES.get(clazz);
            if (info == null) {
                info = new TableInfo(clazz);
                TABLES.put(clazz, info);
            }
        }
        if (createdTables.add(info.name)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(info.name)).append(" (");
            boolean first = true;
            for (Column c : info.columns) {
                sql.append(first ? "" : ", ").append(quote(c.column)).append(' ').append(c.sqlType());
                if (c == info.id) {
                    sql.append(info.autoId ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
                }
                first = false;
            }
            exec(sql.append(")").toString());
        }
        return info;
    }

    private static String quote(String name) {
        return "\"" + name + "\"";
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }

    private static class TableInfo {
        final String name;
        final List<Column> columns = new ArrayList<Column>();
        final Map<String, Column> byColumn = new HashMap<String, Column>();
        Column id;
        boolean autoId;

        TableInfo(Class<?> clazz) {
            Table table = clazz.getAnnotation(Table.class);
            name = table != null && table.name().length() > 0 ? table.name() : clazz.getSimpleName();
            Column named = null;
            for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic()
                            || f.isAnnotationPresent(Transient.class) || !Column.storable(f.getType())) {
                        continue;
                    }
                    Column column = new Column(f);
                    if (byColumn.containsKey(column.column.toLowerCase(Locale.US))) {
                        continue;
                    }
                    columns.add(column);
                    byColumn.put(column.column.toLowerCase(Locale.US), column);
                    if (f.isAnnotationPresent(Id.class)) {
                        id = column;
                    } else if (named == null && ("id".equals(f.getName()) || "_id".equals(f.getName()))) {
                        named = column;
                    }
                }
            }
            if (id == null) {
                id = named;
            }
            if (id != null) {
                Class<?> t = id.field.getType();
                autoId = t == int.class || t == Integer.class || t == long.class || t == Long.class;
            }
        }

        /** A numeric id of 0 or null is left out so the database numbers the row. */
        ContentValues values(Object entity, boolean withId) {
            ContentValues values = new ContentValues();
            for (Column c : columns) {
                if (c == id) {
                    Object v = c.get(entity);
                    if (!withId || v == null || (autoId && ((Number) v).longValue() == 0)) {
                        continue;
                    }
                }
                c.put(values, entity);
            }
            return values;
        }

        <T> T newInstance(Class<T> clazz) {
            try {
                Constructor<T> constructor = clazz.getDeclaredConstructor();
                constructor.setAccessible(true);
                return constructor.newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("cannot create " + clazz.getName(), e);
            }
        }
    }

    private static class Column {
        final Field field;
        final String column;

        Column(Field field) {
            this.field = field;
            field.setAccessible(true);
            Id id = field.getAnnotation(Id.class);
            Property property = field.getAnnotation(Property.class);
            if (id != null && id.column().length() > 0) {
                column = id.column();
            } else if (property != null && property.column().length() > 0) {
                column = property.column();
            } else {
                column = field.getName();
            }
        }

        static boolean storable(Class<?> t) {
            return t.isPrimitive() && t != char.class || t == String.class || Number.class.isAssignableFrom(t)
                    && (t.getName().startsWith("java.lang.") || t == BigDecimal.class)
                    || t == Boolean.class || Date.class.isAssignableFrom(t);
        }

        String sqlType() {
            Class<?> t = field.getType();
            if (t == String.class) return "TEXT";
            if (t == double.class || t == Double.class || t == float.class || t == Float.class) return "REAL";
            if (t == BigDecimal.class) return "NUMERIC";
            return "INTEGER";
        }

        Object get(Object entity) {
            try {
                return field.get(entity);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        void set(Object entity, Object value) {
            try {
                Class<?> t = field.getType();
                if (value instanceof Long && (t == int.class || t == Integer.class)) {
                    value = ((Long) value).intValue();
                }
                field.set(entity, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        /** Column names are quoted, as a field may be named like an SQL keyword (e.g. "when"). */
        void put(ContentValues values, Object entity) {
            String column = quote(this.column);
            Object v = get(entity);
            if (v == null) {
                values.putNull(column);
            } else if (v instanceof Date) {
                values.put(column, ((Date) v).getTime());
            } else if (v instanceof Boolean) {
                values.put(column, (Boolean) v ? 1 : 0);
            } else if (v instanceof Long || v instanceof Integer || v instanceof Short || v instanceof Byte) {
                values.put(column, ((Number) v).longValue());
            } else if (v instanceof Double || v instanceof Float) {
                values.put(column, ((Number) v).doubleValue());
            } else {
                values.put(column, v.toString());
            }
        }

        /** A NULL column leaves a primitive field at its default and sets a boxed one to null. */
        void read(Cursor cursor, int i, Object entity) {
            Class<?> t = field.getType();
            if (cursor.isNull(i)) {
                if (!t.isPrimitive()) {
                    set(entity, null);
                }
                return;
            }
            Object v;
            if (t == String.class) {
                v = cursor.getString(i);
            } else if (t == int.class || t == Integer.class) {
                v = cursor.getInt(i);
            } else if (t == long.class || t == Long.class) {
                v = cursor.getLong(i);
            } else if (t == short.class || t == Short.class) {
                v = cursor.getShort(i);
            } else if (t == byte.class || t == Byte.class) {
                v = (byte) cursor.getInt(i);
            } else if (t == double.class || t == Double.class) {
                v = cursor.getDouble(i);
            } else if (t == float.class || t == Float.class) {
                v = cursor.getFloat(i);
            } else if (t == boolean.class || t == Boolean.class) {
                String s = cursor.getString(i);
                v = "1".equals(s) || "true".equalsIgnoreCase(s);
            } else if (t == BigDecimal.class) {
                v = new BigDecimal(cursor.getString(i));
            } else {
                v = readDate(cursor, i, t);
            }
            set(entity, v);
        }

        /** Dates are stored as epoch milliseconds; text dates in a file made elsewhere are parsed. */
        private static Object readDate(Cursor cursor, int i, Class<?> t) {
            long millis;
            if (cursor.getType(i) == Cursor.FIELD_TYPE_STRING) {
                String s = cursor.getString(i);
                try {
                    millis = new SimpleDateFormat(s.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd", Locale.US)
                            .parse(s).getTime();
                } catch (ParseException e) {
                    return null;
                }
            } else {
                millis = cursor.getLong(i);
            }
            if (t == java.sql.Timestamp.class) return new java.sql.Timestamp(millis);
            if (t == java.sql.Date.class) return new java.sql.Date(millis);
            return new Date(millis);
        }
    }

    public static class DaoConfig {
        static final String DEFAULT_NAME = "afinal.db";
        private Context context;
        private String dbName = DEFAULT_NAME;
        private boolean debug;

        public void setContext(Context context) {
            this.context = context;
        }

        public void setDbName(String dbName) {
            this.dbName = dbName;
        }

        public void setDebug(boolean debug) {
            this.debug = debug;
        }
    }
}
