/*
 * Declares storage for reversal data, including reading the current record and updating its field
 * 55 from a JSON string.
 */
package acquire.database.service;

import acquire.database.model.ReversalData;

public interface ReversalDataService {
    boolean add(ReversalData reversalData);
    boolean delete();
    ReversalData getReverseRecord();
    boolean updateField55(String resultJson);
}
