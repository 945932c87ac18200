/*
 * Holds one lazily created SuitDao over the database file "suit.db", opened writable the first
 * time getInstance runs. All access goes through this shared instance: list every suit, delete
 * every suit, or write a single suit. On a fresh file, DaoMaster's OpenHelper creates the tables
 * before the DAO is used.
 */
package com.sydelin.ki.db;

import android.content.Context;

import com.sydelin.ki.entity.Suit;
import com.sydelin.ki.gen.DaoMaster;
import com.sydelin.ki.gen.SuitDao;

import java.util.List;

/**
 * One controller for the app's database; MainActivity and StoreActivity read and write the SUIT
 * table through it.
 */
public class DbController {
    private static DbController mDbController;
    private final SuitDao mSuitDao;

    private DbController(Context context) {
        // Using the application context keeps the shared instance from holding the activity that
        // first asked for it.
        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(context.getApplicationContext(), "suit.db");
        mSuitDao = new DaoMaster(helper.getWritableDb()).newSession().getSuitDao();
    }

    /**
     * The first caller's context opens the database; later calls return the same instance and
     * ignore their context.
     */
    public static DbController getInstance(Context context) {
        if (mDbController == null) {
            mDbController = new DbController(context);
        }
        return mDbController;
    }

    public List<Suit> searchAll() {
        return mSuitDao.loadAll();
    }

    public void deleteAll() {
        // Removes every row in the SUIT table; the Suit1 table is left untouched.
        mSuitDao.deleteAll();
    }

    /**
     * Replaces the row with the same id or SuitId, or inserts a new one.
     */
    public void insertOrReplace(Suit suit) {
        mSuitDao.insertOrReplace(suit);
    }
}
