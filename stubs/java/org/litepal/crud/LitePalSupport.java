// Stand-in for LitePal (org.litepal), written from this app's calls.
package org.litepal.crud;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Base class of stored models. save() inserts the object as a new row of its class's table (creating the table
 * and any missing columns first), or updates its row once saved. Values are bound as statement parameters.
 */
public class LitePalSupport {
    private long baseObjId;

    public long getBaseObjId() {
        return baseObjId;
    }

    public boolean isSaved() {
        return baseObjId > 0;
    }

    public boolean save() {
        try {
            SQLiteDatabase db = LitePal.getDatabase();
            String table = quote(getClass().getSimpleName());
            List<Field> fields = columns(getClass());
            ensureTable(db, table, fields);
            if (baseObjId > 0 && fields.isEmpty()) return true;
            StringBuilder sql = new StringBuilder();
            if (baseObjId > 0) {
                sql.append("UPDATE ").append(table).append(" SET ");
                for (int i = 0; i < fields.size(); i++) {
                    sql.append(i > 0 ? ", " : "").append(quote(fields.get(i).getName())).append(" = ?");
                }
                sql.append(" WHERE id = ?");
            } else if (fields.isEmpty()) {
                sql.append("INSERT INTO ").append(table).append(" DEFAULT VALUES");
            } else {
                sql.append("INSERT INTO ").append(table).append(" (");
                StringBuilder marks = new StringBuilder();
                for (int i = 0; i < fields.size(); i++) {
                    sql.append(i > 0 ? ", " : "").append(quote(fields.get(i).getName()));
                    marks.append(i > 0 ? ", ?" : "?");
                }
                sql.append(") VALUES (").append(marks).append(')');
            }
            try (SQLiteStatement st = db.compileStatement(sql.toString())) {
                for (int i = 0; i < fields.size(); i++) bind(st, i + 1, fields.get(i).get(this));
                if (baseObjId > 0) {
                    st.bindLong(fields.size() + 1, baseObjId);
                    return st.executeUpdateDelete() > 0;
                }
                long id = st.executeInsert();
                if (id <= 0) return false;
                baseObjId = id;
                return true;
            }
        } catch (Exception e) {
            Log.e("LitePal", "save failed", e);
            return false;
        }
    }

    private static String quote(String name) {
        return "\"" + name + "\"";
    }

    private static void bind(SQLiteStatement st, int index, Object value) {
        if (value == null) st.bindNull(index);
        else if (value instanceof Boolean) st.bindLong(index, (Boolean) value ? 1 : 0);
        else if (value instanceof Float || value instanceof Double) st.bindDouble(index, ((Number) value).doubleValue());
        else if (value instanceof Number) st.bindLong(index, ((Number) value).longValue());
        else if (value instanceof Date) st.bindLong(index, ((Date) value).getTime());
        else if (value instanceof byte[]) st.bindBlob(index, (byte[]) value);
        else st.bindString(index, value.toString());
    }

    private static String sqlType(Class<?> t) {
        if (t == float.class || t == double.class || t == Float.class || t == Double.class) return "REAL";
        if (t == byte[].class) return "BLOB";
        if (t == String.class || t == char.class || t == Character.class) return "TEXT";
        if (t.isPrimitive() || Number.class.isAssignableFrom(t) || t == Boolean.class || t == Date.class) return "INTEGER";
        return null;
    }

    /** Stored fields: declared in the model classes (not here), not static/transient, of a storable type, not "id". */
    private static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != LitePalSupport.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()) continue;
                // This stub skips fields named id (in any case) and never fills them in, whereas
                // LitePal maps such a field to the primary key and sets it to the new row id after
                // a save.
                if (sqlType(f.getType()) == null || f.getName().equalsIgnoreCase("id")) continue;
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }

    /**
     * In this stub, the table and any missing columns are created here the first time a model is
     * saved, whereas LitePal itself builds its tables from the classes mapped in litepal.xml when
     * the database is created or upgraded.
     */
    private static void ensureTable(SQLiteDatabase db, String table, List<Field> fields) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT)");
        Set<String> existing = new HashSet<>();
        try (Cursor c = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
            while (c.moveToNext()) existing.add(c.getString(c.getColumnIndexOrThrow("name")).toLowerCase());
        }
        for (Field f : fields) {
            if (!existing.contains(f.getName().toLowerCase())) {
                db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + quote(f.getName()) + " " + sqlType(f.getType()));
            }
        }
    }
}
