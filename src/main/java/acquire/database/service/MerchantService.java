/*
 * Declares storage operations for Merchant records, found by mid alone or together with tid, plus
 * clearing halt state for all merchants or a given list.
 */
package acquire.database.service;

import acquire.database.model.Merchant;

import java.util.List;

public interface MerchantService {
    boolean add(Merchant merchant);
    boolean update(Merchant merchant);
    boolean delete(String mid, String tid);
    boolean deleteAll();
    List<Merchant> findAll();
    Merchant find(String mid);
    Merchant find(String mid, String tid);
    void clearHalt();
    void clearHalt(List<Merchant> merchants);
}
