/* Stand-in for the unserved xUtils3 library (org.xutils): only the members the app calls. */
package org.xutils.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.xutils.DbManager;
import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.db.table.TableEntity;
import org.xutils.ex.DbException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * {@link DbManager} over android.database.sqlite.SQLiteDatabase. Objects are mapped to rows by
 * reflection on their fields; every value goes to SQLite as a bound parameter.
 */
public final class DbManagerImpl implements DbManager {
    private static final Map<String, DbManagerImpl> OPEN = new HashMap<>();

    private final DaoConfig config;
    private final SQLiteDatabase database;
    private final Set<Class<?>> readyTables = Collections.synchronizedSet(new HashSet<>());
    private static final Map<Class<?>, Mapping> MAPPINGS = new ConcurrentHashMap<>();

    private DbManagerImpl(Context context, DaoConfig config) {
        this.config = config;
        this.database = context.openOrCreateDatabase(config.getDbName(), Context.MODE_PRIVATE, null);
    }

    /** The open manager of the config's database file, opening it the first time. */
    public static synchronized DbManagerImpl getInstance(Context context, DaoConfig config) {
        DbManagerImpl db = OPEN.get(config.getDbName());
        if (db != null && db.database.isOpen()) return db;
        db = new DbManagerImpl(context.getApplicationContext() != null ? context.getApplicationContext() : context, config);
        OPEN.put(config.getDbName(), db);
        int oldVersion = db.database.getVersion();
        int newVersion = config.getDbVersion();
        if (oldVersion != newVersion) {
            // A version change with no upgrade listener keeps every table and row here, whereas
            // xUtils3 drops the whole database in that case. A new file (version 0) gets no
            // callback in either.
            if (oldVersion != 0 && config.getDbUpgradeListener() != null) {
                config.getDbUpgradeListener().onUpgrade(db, oldVersion, newVersion);
            }
            db.database.setVersion(newVersion);
        }
        if (config.getDbOpenListener() != null) config.getDbOpenListener().onDbOpened(db);
        return db;
    }

    @Override
    public SQLiteDatabase getDatabase() {
        return database;
    }

    @Override
    public <T> List<T> findAll(Class<T> entityType) throws DbException {
        return query(entityType, null, -1);
    }

    @Override
    public <T> Selector<T> selector(Class<T> entityType) throws DbException {
        ensureTable(mapping(entityType));
        return new Selector<>(this, entityType);
    }

    @Override
    public void save(Object entity) throws DbException {
        if (entity == null) return;
        Mapping m = mapping(entity.getClass());
        ensureTable(m);
        insert(m, entity, SQLiteDatabase.CONFLICT_ABORT);
    }

    @Override
    public void saveOrUpdate(Object entity) throws DbException {
        if (entity == null) return;
        Mapping m = mapping(entity.getClass());
        ensureTable(m);
        insert(m, entity, m.id == null ? SQLiteDatabase.CONFLICT_ABORT : SQLiteDatabase.CONFLICT_REPLACE);
    }

    @Override
    public void update(Object entity, String... updateColumnNames) throws DbException {
        if (entity == null) return;
        Mapping m = mapping(entity.getClass());
        ensureTable(m);
        if (m.id == null) throw new DbException("table " + m.table + " has no id column");
        Object idValue = get(m.id, entity);
        if (idValue == null) throw new DbException("id of " + m.table + " is null");
        ContentValues values = new ContentValues();
        if (updateColumnNames == null || updateColumnNames.length == 0) {
            for (Col c : m.columns) {
                if (c != m.id) put(values, c, get(c, entity));
            }
        } else {
            for (String name : updateColumnNames) {
                Col c = m.byName.get(name);
                if (c == null) throw new DbException("no column " + name + " in " + m.table);
                put(values, c, get(c, entity));
            }
        }
        try {
            database.update(quote(m.table), values, WhereBuilder.quoteColumn(m.id.name) + " = ?",
                    new String[]{WhereBuilder.toArg(idValue)});
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    @Override
    public void delete(Class<?> entityType, WhereBuilder where) throws DbException {
        Mapping m = mapping(entityType);
        ensureTable(m);
        boolean all = where == null || where.getSql().isEmpty();
        try {
            database.delete(quote(m.table), all ? null : where.getSql(), all ? null : where.getArgs());
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    <T> List<T> query(Class<T> entityType, WhereBuilder where, int limit) throws DbException {
        Mapping m = mapping(entityType);
        // The table is created before the query, so a type that was never saved gives an empty
        // list. xUtils3's finds return null while the table does not exist.
        ensureTable(m);
        boolean all = where == null || where.getSql().isEmpty();
        List<T> result = new ArrayList<>();
        try (Cursor c = database.query(quote(m.table), null, all ? null : where.getSql(),
                all ? null : where.getArgs(), null, null, null, limit > 0 ? String.valueOf(limit) : null)) {
            while (c.moveToNext()) {
                result.add(entityType.cast(read(m, c)));
            }
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
        return result;
    }

    // ---- tables ----

    private void ensureTable(Mapping m) throws DbException {
        if (readyTables.contains(m.type)) return;
        synchronized (this) {
            if (readyTables.contains(m.type)) return;
            try {
                boolean exists;
                try (Cursor c = database.rawQuery(
                        "SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{m.table})) {
                    exists = c.moveToFirst();
                }
                if (!exists) {
                    StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(m.table)).append(" (");
                    for (int i = 0; i < m.columns.size(); i++) {
                        if (i > 0) sql.append(", ");
                        sql.append(columnDefinition(m, m.columns.get(i)));
                    }
                    sql.append(')');
                    database.execSQL(sql.toString());
                    if (!m.onCreated.isEmpty()) database.execSQL(m.onCreated);
                } else {
                    Set<String> present = new HashSet<>();
                    try (Cursor c = database.rawQuery("PRAGMA table_info(" + quote(m.table) + ")", null)) {
                        int nameIndex = c.getColumnIndex("name");
                        while (c.moveToNext()) present.add(c.getString(nameIndex));
                    }
                    // Columns that are missing from an existing table are added here on first use.
                    // xUtils3 leaves schema changes to the upgrade listener and does not alter
                    // tables by itself.
                    for (Col col : m.columns) {
                        if (!present.contains(col.name) && col != m.id) {
                            database.execSQL("ALTER TABLE " + quote(m.table) + " ADD COLUMN " + sqlType(col));
                        }
                    }
                }
                readyTables.add(m.type);
                if (!exists && config.getTableCreateListener() != null) {
                    config.getTableCreateListener().onTableCreated(this, new TableEntity<>(this, m.table, m.type));
                }
            } catch (RuntimeException e) {
                throw new DbException(e);
            }
        }
    }

    private static String columnDefinition(Mapping m, Col c) {
        if (c == m.id) {
            if (c.autoGen && (c.kind == Kind.INT || c.kind == Kind.LONG)) {
                return WhereBuilder.quoteColumn(c.name) + " INTEGER PRIMARY KEY AUTOINCREMENT";
            }
            return sqlType(c) + " PRIMARY KEY";
        }
        return sqlType(c) + (c.property.isEmpty() ? "" : " " + c.property);
    }

    private static String sqlType(Col c) {
        String type;
        switch (c.kind) {
            case FLOAT:
            case DOUBLE:
                type = "REAL";
                break;
            case STRING:
                type = "TEXT";
                break;
            case BYTES:
                type = "BLOB";
                break;
            default:
                type = "INTEGER";
        }
        return WhereBuilder.quoteColumn(c.name) + " " + type;
    }

    private static String quote(String table) {
        return WhereBuilder.quoteColumn(table);
    }

    // ---- rows ----

    private void insert(Mapping m, Object entity, int conflict) throws DbException {
        ContentValues values = new ContentValues();
        boolean generate = false;
        for (Col c : m.columns) {
            Object v = get(c, entity);
            if (c == m.id && c.autoGen && (c.kind == Kind.INT || c.kind == Kind.LONG)
                    && (v == null || ((Number) v).longValue() == 0)) {
                generate = true;
                continue;
            }
            put(values, c, v);
        }
        long rowId;
        try {
            rowId = database.insertWithOnConflict(quote(m.table), null, values, conflict);
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
        if (rowId == -1) throw new DbException("could not insert into " + m.table);
        if (generate) {
            set(m.id, entity, m.id.kind == Kind.INT ? (Object) (int) rowId : (Object) rowId);
        }
    }

    private static Object read(Mapping m, Cursor c) throws DbException {
        Object entity;
        try {
            entity = m.constructor.newInstance();
        } catch (Exception e) {
            throw new DbException(e);
        }
        for (Col col : m.columns) {
            int i = c.getColumnIndex(col.name);
            if (i < 0) continue;
            Object v;
            if (c.isNull(i)) {
                v = null;
            } else {
                switch (col.kind) {
                    case INT: v = c.getInt(i); break;
                    case LONG: v = c.getLong(i); break;
                    case SHORT: v = c.getShort(i); break;
                    case BYTE: v = (byte) c.getInt(i); break;
                    case BOOLEAN: v = c.getInt(i) != 0; break;
                    case FLOAT: v = c.getFloat(i); break;
                    case DOUBLE: v = c.getDouble(i); break;
                    case BYTES: v = c.getBlob(i); break;
                    case DATE: v = new Date(c.getLong(i)); break;
                    default: v = c.getString(i);
                }
            }
            if (v == null && col.field.getType().isPrimitive()) continue;
            set(col, entity, v);
        }
        return entity;
    }

    private static void put(ContentValues values, Col c, Object v) {
        if (v == null) {
            values.putNull(c.name);
            return;
        }
        switch (c.kind) {
            case INT: values.put(c.name, (Integer) v); break;
            case LONG: values.put(c.name, (Long) v); break;
            case SHORT: values.put(c.name, (Short) v); break;
            case BYTE: values.put(c.name, (Byte) v); break;
            case BOOLEAN: values.put(c.name, ((Boolean) v) ? 1 : 0); break;
            case FLOAT: values.put(c.name, (Float) v); break;
            case DOUBLE: values.put(c.name, (Double) v); break;
            case BYTES: values.put(c.name, (byte[]) v); break;
            case DATE: values.put(c.name, ((Date) v).getTime()); break;
            default: values.put(c.name, (String) v);
        }
    }

    private static Object get(Col c, Object entity) throws DbException {
        try {
            return c.field.get(entity);
        } catch (IllegalAccessException e) {
            throw new DbException(e);
        }
    }

    private static void set(Col c, Object entity, Object value) throws DbException {
        try {
            c.field.set(entity, value);
        } catch (IllegalAccessException | IllegalArgumentException e) {
            throw new DbException(e);
        }
    }

    // ---- mapping ----

    private enum Kind { INT, LONG, SHORT, BYTE, BOOLEAN, FLOAT, DOUBLE, STRING, BYTES, DATE }

    private static final class Col {
        String name;
        Field field;
        Kind kind;
        boolean autoGen;
        String property = "";
    }

    private static final class Mapping {
        Class<?> type;
        String table;
        String onCreated = "";
        Constructor<?> constructor;
        final List<Col> columns = new ArrayList<>();
        final Map<String, Col> byName = new HashMap<>();
        Col id;
    }

    private static Mapping mapping(Class<?> type) throws DbException {
        Mapping cached = MAPPINGS.get(type);
        if (cached != null) return cached;
        Mapping m = new Mapping();
        m.type = type;
        Table table = type.getAnnotation(Table.class);
        // A class without @Table is stored under its simple name, using its plain fields. xUtils3
        // takes the table name from the annotation and does not accept a class that lacks it.
        m.table = table != null ? table.name() : type.getSimpleName();
        if (table != null) m.onCreated = table.onCreated();
        try {
            m.constructor = type.getDeclaredConstructor();
            m.constructor.setAccessible(true);
        } catch (NoSuchMethodException e) {
            throw new DbException("class " + type.getName() + " needs a constructor without arguments");
        }
        for (Class<?> k = type; k != null && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()) continue;
                Column column = f.getAnnotation(Column.class);
                if (table != null && column == null) continue;
                Kind kind = kindOf(f.getType());
                if (kind == null) {
                    if (column != null) throw new DbException("unsupported column type " + f.getType() + " of " + f);
                    continue;
                }
                Col c = new Col();
                c.field = f;
                c.kind = kind;
                c.name = column != null ? column.name() : f.getName();
                if (m.byName.containsKey(c.name)) continue; // a subclass field hides the superclass's
                f.setAccessible(true);
                boolean isId = column != null ? column.isId() : (table == null && (c.name.equals("id") || c.name.equals("_id")));
                c.autoGen = column == null || column.autoGen();
                if (column != null) c.property = column.property();
                if (isId && m.id == null) m.id = c;
                m.columns.add(c);
                m.byName.put(c.name, c);
            }
        }
        if (m.columns.isEmpty()) throw new DbException("class " + type.getName() + " has no stored field");
        try {
            WhereBuilder.quoteColumn(m.table);
            for (Col c : m.columns) WhereBuilder.quoteColumn(c.name);
        } catch (IllegalArgumentException e) {
            throw new DbException(e);
        }
        MAPPINGS.put(type, m);
        return m;
    }

    private static Kind kindOf(Class<?> t) {
        if (t == int.class || t == Integer.class) return Kind.INT;
        if (t == long.class || t == Long.class) return Kind.LONG;
        if (t == short.class || t == Short.class) return Kind.SHORT;
        if (t == byte.class || t == Byte.class) return Kind.BYTE;
        if (t == boolean.class || t == Boolean.class) return Kind.BOOLEAN;
        if (t == float.class || t == Float.class) return Kind.FLOAT;
        if (t == double.class || t == Double.class) return Kind.DOUBLE;
        if (t == String.class) return Kind.STRING;
        if (t == byte[].class) return Kind.BYTES;
        if (t == Date.class) return Kind.DATE;
        return null;
    }
}
