/*
 * Declares storage operations for Merchant records: clearing, inserting, deleting by id, updating,
 * and listing all or filtered by field value or query.
 */
package acquire.database.dao;

import acquire.database.model.Merchant;

import java.util.List;

/**
 * 商户表数据库操作接口。
 */
public interface MerchantDao {

    int deleteAll();

    long insert(Merchant value);

    int delete(long id);

    int update(Merchant value);

    List<Merchant> findAll();

    List<Merchant> find(String field, String value);

    List<Merchant> find(String query);

}
