/*
 * Builds one SuitDao and one Suit1Dao per session from shared configs and registers each under its
 * entity class, so the base session can route entity operations to the right DAO. Each config is
 * cloned and given its own identity scope before its DAO is created, and clear() empties both
 * scopes.
 */
package com.sydelin.ki.gen;

import com.sydelin.ki.entity.Suit;
import com.sydelin.ki.entity.Suit1;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Session holding the Suit and Suit1 DAOs.
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig suitDaoConfig;
    private final DaoConfig suit1DaoConfig;

    private final SuitDao suitDao;
    private final Suit1Dao suit1Dao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from the shared map entry; if the map
        // has no entry for the DAO class, get returns null and the clone call throws.
        suitDaoConfig = daoConfigMap.get(SuitDao.class).clone();
        suitDaoConfig.initIdentityScope(type);

        suit1DaoConfig = daoConfigMap.get(Suit1Dao.class).clone();
        suit1DaoConfig.initIdentityScope(type);

        suitDao = new SuitDao(suitDaoConfig, this);
        suit1Dao = new Suit1Dao(suit1DaoConfig, this);

        registerDao(Suit.class, suitDao);
        registerDao(Suit1.class, suit1Dao);
    }
    
    public void clear() {
        suitDaoConfig.clearIdentityScope();
        suit1DaoConfig.clearIdentityScope();
    }

    public SuitDao getSuitDao() {
        return suitDao;
    }

    public Suit1Dao getSuit1Dao() {
        return suit1Dao;
    }

}
