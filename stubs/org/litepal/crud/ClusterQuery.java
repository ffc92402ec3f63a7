// Stand-in for LitePal's org.litepal.crud.ClusterQuery (library not served): where(...).find(Class).
package org.litepal.crud;

import java.util.List;

/**
 * Only find() is offered; LitePal's select, order, limit, offset and count are absent.
 */
public class ClusterQuery {

    String[] mConditions;

    ClusterQuery() {
    }

    public <T> List<T> find(Class<T> modelClass) {
        return Store.get().find(modelClass, mConditions);
    }
}
