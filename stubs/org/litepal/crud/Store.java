// Part of the LitePal stand-in (not a LitePal class): one table per model class, columns from its fields.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.LitePalApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class Store extends SQLiteOpenHelper {

    private static Store sInstance;
    private final Set<Class<?>> mReady = new HashSet<>();

    private Store() {
        super(LitePalApplication.getContext(), "litepal.db", null, 1);
    }

    static synchronized Store get() {
        if (sInstance == null) {
            sInstance = new Store();
        }
        return sInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    synchronized void save(DataSupport model) {
        SQLiteDatabase db = table(model.getClass());
        ContentValues values = new ContentValues();
        try {
            for (Field f : fields(model.getClass())) {
                put(values, f.getName(), f.get(model));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        String name = tableName(model.getClass());
        if (model.baseObjId > 0) {
            db.update(name, values, "id = ?", new String[]{String.valueOf(model.baseObjId)});
        } else {
            model.baseObjId = db.insertOrThrow(name, null, values);
        }
    }

    synchronized <T extends DataSupport> void saveAll(Collection<T> models) {
        if (models == null || models.isEmpty()) {
            return;
        }
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (T model : models) {
                save(model);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    synchronized <T> List<T> find(Class<T> modelClass, String[] conditions) {
        SQLiteDatabase db = table(modelClass);
        String where = conditions != null && conditions.length > 0 ? conditions[0] : null;
        String[] args = conditions != null && conditions.length > 1
                ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        List<T> result = new ArrayList<>();
        try (Cursor c = db.query(tableName(modelClass), null, where, args, null, null, "id")) {
            List<Field> fields = fields(modelClass);
            while (c.moveToNext()) {
                T item = modelClass.getDeclaredConstructor().newInstance();
                if (item instanceof DataSupport) {
                    ((DataSupport) item).baseObjId = c.getLong(c.getColumnIndexOrThrow("id"));
                }
                for (Field f : fields) {
                    int i = c.getColumnIndex(f.getName().toLowerCase());
                    if (i >= 0 && !c.isNull(i)) {
                        f.set(item, read(c, i, f.getType()));
                    }
                }
                result.add(item);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }

    private SQLiteDatabase table(Class<?> type) {
        SQLiteDatabase db = getWritableDatabase();
        if (mReady.add(type)) {
            String name = tableName(type);
            db.execSQL("CREATE TABLE IF NOT EXISTS \"" + name + "\" (id INTEGER PRIMARY KEY AUTOINCREMENT)");
            Set<String> existing = new HashSet<>();
            try (Cursor c = db.rawQuery("PRAGMA table_info(\"" + name + "\")", null)) {
                while (c.moveToNext()) {
                    existing.add(c.getString(c.getColumnIndexOrThrow("name")).toLowerCase());
                }
            }
            for (Field f : fields(type)) {
                String column = f.getName().toLowerCase();
                if (!existing.contains(column)) {
                    db.execSQL("ALTER TABLE \"" + name + "\" ADD COLUMN \"" + column + "\" " + sqlType(f.getType()));
                }
            }
        }
        return db;
    }

    private static String tableName(Class<?> type) {
        return type.getSimpleName().toLowerCase();
    }

    private static List<Field> fields(Class<?> type) {
        List<Field> list = new ArrayList<>();
        for (Class<?> c = type; c != null && c != DataSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || sqlType(f.getType()) == null
                        || f.getName().equalsIgnoreCase("id")) {
                    continue;
                }
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    private static String sqlType(Class<?> t) {
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == byte.class || t == Byte.class || t == boolean.class
                || t == Boolean.class || t == Date.class) {
            return "INTEGER";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "REAL";
        }
        if (t == String.class || t == char.class || t == Character.class) {
            return "TEXT";
        }
        return null;
    }

    private static void put(ContentValues v, String name, Object value) {
        String key = name.toLowerCase();
        if (value == null) {
            v.putNull(key);
        } else if (value instanceof Boolean) {
            v.put(key, (Boolean) value ? 1 : 0);
        } else if (value instanceof Date) {
            v.put(key, ((Date) value).getTime());
        } else if (value instanceof Double || value instanceof Float) {
            v.put(key, ((Number) value).doubleValue());
        } else if (value instanceof Number) {
            v.put(key, ((Number) value).longValue());
        } else {
            v.put(key, value.toString());
        }
    }

    private static Object read(Cursor c, int i, Class<?> t) {
        if (t == int.class || t == Integer.class) return c.getInt(i);
        if (t == long.class || t == Long.class) return c.getLong(i);
        if (t == short.class || t == Short.class) return c.getShort(i);
        if (t == byte.class || t == Byte.class) return (byte) c.getInt(i);
        if (t == boolean.class || t == Boolean.class) return c.getInt(i) != 0;
        if (t == Date.class) return new Date(c.getLong(i));
        if (t == float.class || t == Float.class) return c.getFloat(i);
        if (t == double.class || t == Double.class) return c.getDouble(i);
        if (t == char.class || t == Character.class) return c.getString(i).charAt(0);
        return c.getString(i);
    }
}
