/*
 * Wraps one greenDAO DAO with Long keys, so every table manager shares the same insert, update,
 * delete and query calls; subclasses only choose the DAO.
 */
package com.dalsalor.guardian.mvp.model.api.db;

import android.database.SQLException;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/** Reads and writes one table of the app's database through its DAO. */
public abstract class BaseDbManager<T> {
    private final AbstractDao<T, Long> dao;

    protected BaseDbManager(AbstractDao<T, Long> dao) {
        this.dao = dao;
    }

    public void insert(T entity) {
        dao.insert(entity);
    }

    public void insertList(List<T> entities) {
        // insertInTx writes the whole list in one transaction, so either all the rows go in or
        // none do.
        dao.insertInTx(entities);
    }

    public void update(T entity) {
        dao.update(entity);
    }

    public void delete(T entity) {
        dao.delete(entity);
    }

    /** Empties the table; false when the database refused. */
    public boolean deleteAll() {
        // Only SQLException is caught and turned into false; any other runtime error still
        // propagates to the caller.
        try {
            dao.deleteAll();
            return true;
        } catch (SQLException e) {
            return false;
        }
    }

    public List<T> loadAll() {
        return dao.loadAll();
    }

    public QueryBuilder<T> getQueryBuilder() {
        // Returns a new builder for custom queries, such as filtering AppMessage rows by game id.
        return dao.queryBuilder();
    }
}
