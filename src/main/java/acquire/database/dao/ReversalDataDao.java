/*
 * Declares insert, update, delete-all and read-all operations on ReversalData records.
 */
package acquire.database.dao;

import acquire.database.model.ReversalData;

import java.util.List;

public interface ReversalDataDao {

    long insert(ReversalData data);

    int update(ReversalData data);

    int deleteAll();

    List<ReversalData> findAll();
}
