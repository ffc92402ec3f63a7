// Stand-in for LitePal's org.litepal.crud.DataSupport (library not served): records kept in Android SQLite.
package org.litepal.crud;

import java.util.Collection;

/**
 * Only where() and saveAll() are offered; LitePal's save(), delete() and find methods are absent.
 */
public class DataSupport {

    long baseObjId;

    public static ClusterQuery where(String... conditions) {
        ClusterQuery query = new ClusterQuery();
        query.mConditions = conditions;
        return query;
    }

    public static <T extends DataSupport> void saveAll(Collection<T> collection) {
        Store.get().saveAll(collection);
    }
}
