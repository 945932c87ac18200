/*
 * Registers the SuitDao and Suit1Dao classes under schema version 1 and hands out DaoSession
 * objects built from them. OpenHelper opens the named database file and, when the file is new,
 * creates both tables through createAllTables. newSession reads the database and the DAO
 * configuration registered in the constructor.
 */
package com.sydelin.ki.gen;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of schema version 1: knows the Suit and Suit1 DAOs and opens sessions over them.
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    /** Creates the underlying database tables. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Both tables are always created together, in this order.
        SuitDao.createTable(db, ifNotExists);
        Suit1Dao.createTable(db, ifNotExists);
    }

    public DaoMaster(Database db) {
        // Registering the classes here is what lets the sessions below build a SuitDao and a
        // Suit1Dao.
        super(db, SCHEMA_VERSION);
        registerDaoClass(SuitDao.class);
        registerDaoClass(Suit1Dao.class);
    }

    public DaoSession newSession() {
        // With session scope, a row loaded twice within one session comes back as the same Java
        // object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates all tables when the database is first created.
     */
    public static class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Passes false because onCreate runs only for a brand-new database, where no tables
            // exist yet.
            createAllTables(db, false);
        }
    }
}
