/*
 * Maps Suit1 objects to the five-column SUIT1 table through greenDAO's AbstractDao, with the id as
 * the Long key. Static createTable and dropTable manage the schema, bindValues copies an entity
 * into statement parameters 1 to 5 in column order, and the readEntity methods copy cursor columns
 * back starting at a given offset. After an insert, updateKeyAfterInsert stores the new row id in
 * the entity, which is what later makes hasKey return true.
 */
package com.sydelin.ki.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.sydelin.ki.entity.Suit1;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SUIT1".
*/
public class Suit1Dao extends AbstractDao<Suit1, Long> {

    public static final String TABLENAME = "SUIT1";

    /**
     * Properties of entity Suit1.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 4 must match the column order in createTable and the offsets read in
         * readEntity; only id is marked as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SuitId = new Property(1, int.class, "SuitId", false, "SUIT_ID");
        public final static Property UnLock = new Property(2, boolean.class, "unLock", false, "UN_LOCK");
        public final static Property ResId = new Property(3, int.class, "resId", false, "RES_ID");
        public final static Property ComboId = new Property(4, int.class, "comboId", false, "COMBO_ID");
    }


    public Suit1Dao(DaoConfig config) {
        super(config);
    }
    
    public Suit1Dao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "SUIT1" (...),
        // and the same prefix is reused for the index below.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SUIT1\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SUIT_ID\" INTEGER NOT NULL ," + // 1: SuitId
                "\"UN_LOCK\" INTEGER NOT NULL ," + // 2: unLock
                "\"RES_ID\" INTEGER NOT NULL ," + // 3: resId
                "\"COMBO_ID\" INTEGER NOT NULL );"); // 4: comboId
        // The unique index makes inserting a second row with the same SUIT_ID fail with a
        // constraint error rather than store a duplicate.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_SUIT1_SUIT_ID ON \"SUIT1\"" +
                " (\"SUIT_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SUIT1\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Suit1 entity) {
        // Clearing first means a null id leaves parameter 1 unbound, so SQLite sees NULL and
        // assigns a new row id instead of reusing an id bound for an earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getSuitId());
        // Booleans go in as 1 or 0; readEntity turns any non-zero value back into true.
        stmt.bindLong(3, entity.getUnLock() ? 1L: 0L);
        stmt.bindLong(4, entity.getResId());
        stmt.bindLong(5, entity.getComboId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Suit1 entity) {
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
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Suit1 readEntity(Cursor cursor, int offset) {
        // The offset lets the entity be read from a wider cursor: with offset 5, id comes from
        // column 5 and comboId from column 9.
        Suit1 entity = new Suit1(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // SuitId
            cursor.getShort(offset + 2) != 0, // unLock
            cursor.getInt(offset + 3), // resId
            cursor.getInt(offset + 4) // comboId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Suit1 entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSuitId(cursor.getInt(offset + 1));
        entity.setUnLock(cursor.getShort(offset + 2) != 0);
        entity.setResId(cursor.getInt(offset + 3));
        entity.setComboId(cursor.getInt(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Suit1 entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Suit1 entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(Suit1 entity) {
        // Unlike getKey, this needs a non-null entity; it returns false while the id is still
        // null, such as before the first insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
