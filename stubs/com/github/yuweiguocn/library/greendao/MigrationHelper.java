// Stand-in for GreenDaoUpgradeHelper (com.github.yuweiguocn.library.greendao.MigrationHelper): upgrades greenDAO 3
// tables on a schema change and keeps their rows. Each given DAO's table is copied into a temporary table, the
// listener drops and re-creates all tables, then the columns the old and new tables share are copied back and the
// temporary tables dropped, all in one transaction.
package com.github.yuweiguocn.library.greendao;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.List;

public final class MigrationHelper {

    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    private MigrationHelper() {
    }

    @SafeVarargs
    public static void migrate(Database db, ReCreateAllTableListener listener,
                               Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<String> tables = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            tables.add(new DaoConfig(db, daoClass).tablename);
        }
        db.beginTransaction();
        try {
            List<String> saved = new ArrayList<>();
            for (String table : tables) {
                if (!columns(db, table).isEmpty()) {
                    db.execSQL("DROP TABLE IF EXISTS " + quote(temp(table)));
                    db.execSQL("CREATE TABLE " + quote(temp(table)) + " AS SELECT * FROM " + quote(table));
                    saved.add(table);
                }
            }
            listener.onDropAllTables(db, true);
            listener.onCreateAllTables(db, false);
            for (String table : saved) {
                List<String> shared = columns(db, table);
                shared.retainAll(columns(db, temp(table)));
                if (!shared.isEmpty()) {
                    StringBuilder list = new StringBuilder();
                    for (String column : shared) {
                        list.append(list.length() == 0 ? "" : ",").append(quote(column));
                    }
                    db.execSQL("INSERT INTO " + quote(table) + " (" + list + ") SELECT " + list + " FROM "
                            + quote(temp(table)));
                }
                db.execSQL("DROP TABLE " + quote(temp(table)));
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private static String temp(String table) {
        return table + "_TEMP";
    }

    private static String quote(String name) {
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }

    /** The table's column names, empty when there is no such table. */
    private static List<String> columns(Database db, String table) {
        List<String> names = new ArrayList<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(" + quote(table) + ")", null);
        try {
            int name = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                names.add(cursor.getString(name));
            }
        } finally {
            cursor.close();
        }
        return names;
    }
}
