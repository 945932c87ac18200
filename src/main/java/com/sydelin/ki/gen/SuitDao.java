/*
 * Maps Suit objects to the five-column SUIT table through greenDAO's AbstractDao, keyed by the
 * Long id. The static createTable and dropTable methods manage the schema, the two bindValues
 * overloads write an entity into statement parameters 1 to 5 in column order, and the readEntity
 * methods read the columns back from a cursor starting at a given offset. An insert ends in
 * updateKeyAfterInsert, which copies the row id into the entity so that hasKey then returns true.
 */
package com.sydelin.ki.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.sydelin.ki.entity.Suit;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SUIT".
*/
public class SuitDao extends AbstractDao<Suit, Long> {

    public static final String TABLENAME = "SUIT";

    /**
     * Properties of entity Suit.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * These ordinals must stay aligned with the column order in createTable and the cursor
         * offsets in readEntity; id alone is flagged as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SuitId = new Property(1, int.class, "SuitId", false, "SUIT_ID");
        public final static Property UnLock = new Property(2, boolean.class, "unLock", false, "UN_LOCK");
        public final static Property ResId = new Property(3, int.class, "resId", false, "RES_ID");
        public final static Property ComboId = new Property(4, int.class, "comboId", false, "COMBO_ID");
    }


    public SuitDao(DaoConfig config) {
        super(config);
    }
    
    public SuitDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true this yields CREATE TABLE IF NOT EXISTS "SUIT" (...), and the
        // index statement reuses the same prefix.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SUIT\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SUIT_ID\" INTEGER NOT NULL ," + // 1: SuitId
                "\"UN_LOCK\" INTEGER NOT NULL ," + // 2: unLock
                "\"RES_ID\" INTEGER NOT NULL ," + // 3: resId
                "\"COMBO_ID\" INTEGER NOT NULL );"); // 4: comboId
        // Because the index is unique, inserting another row with an existing SUIT_ID raises a
        // constraint error instead of adding a duplicate.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_SUIT_SUIT_ID ON \"SUIT\"" +
                " (\"SUIT_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SUIT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Suit entity) {
        // Without clearing, a null id could leave the previous entity's id bound in parameter 1;
        // cleared, it is NULL and SQLite assigns a fresh row id.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getSuitId());
        stmt.bindLong(3, entity.getUnLock() ? 1L: 0L);
        stmt.bindLong(4, entity.getResId());
        stmt.bindLong(5, entity.getComboId());
    }

    /**
     * Mirrors the DatabaseStatement overload for the platform SQLiteStatement; the two must bind
     * the same values in the same positions.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Suit entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getSuitId());
        stmt.bindLong(3, entity.getUnLock() ? 1L: 0L);
        stmt.bindLong(4, entity.getResId());
        stmt.bindLong(5, entity.getComboId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the id column holds NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Suit readEntity(Cursor cursor, int offset) {
        // Columns are read relative to offset, so with offset 3 the id is column 3 and comboId is
        // column 7.
        Suit entity = new Suit(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // SuitId
            cursor.getShort(offset + 2) != 0, // unLock
            cursor.getInt(offset + 3), // resId
            cursor.getInt(offset + 4) // comboId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Suit entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSuitId(cursor.getInt(offset + 1));
        entity.setUnLock(cursor.getShort(offset + 2) != 0);
        entity.setResId(cursor.getInt(offset + 3));
        entity.setComboId(cursor.getInt(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Suit entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Suit entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(Suit entity) {
        // Needs a non-null entity, unlike getKey; it is false until an id is set, for example by
        // an insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
