/*
 * Exercises MerchantServiceImpl and ReversalDataServiceImpl over the app's database under
 * StandInHostApplication, closing the singleton after each test. The merchant test starts from the
 * one default merchant. It adds a filled merchant, updates the settle step, clears it with
 * clearHalt and deletes. The reversal test adds the single reversal record, patches its field 55
 * and deletes it.
 */
package acquire.database.service.impl;

import static acquire.database.AcquireDatabaseTest.assertFields;
import static acquire.database.AcquireDatabaseTest.fill;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import acquire.database.AcquireDatabaseTest;
import acquire.database.model.Merchant;
import acquire.database.model.ReversalData;
import acquire.database.service.MerchantService;
import acquire.database.service.ReversalDataService;
import acquire.sdk.StandInHostApplication;

/**
 * The merchant and reversal services run through the app's database as the screens use them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInHostApplication.class)
public class ServiceImplTest {

    @After
    public void close() throws Exception {
        AcquireDatabaseTest.closeDatabase();
    }

    @Test
    public void merchantService() throws Exception {
        MerchantService service = new MerchantServiceImpl();
        assertEquals("90080005", service.findAll().get(0).getTid());
        Merchant loaded = service.find("900890089008900", "90080005");
        // An unknown TID under a known MID gives null rather than the merchant.
        assertNull(service.find("900890089008900", "00000000"));

        Merchant added = fill(new Merchant(), 2);
        assertTrue(service.add(added));
        Merchant found = service.find(added.getMid());
        // The id is generated on add, so it is copied from the stored row before the other fields
        // are compared.
        added.setId(found.getId());
        assertFields(added, found);

        loaded.setSettleStep(3);
        assertTrue(service.update(loaded));
        // clearHalt resets the stored settle step from 3 back to 0.
        service.clearHalt();
        assertEquals(0, service.find("900890089008900", "90080005").getSettleStep());

        assertTrue(service.delete(added.getMid(), added.getTid()));
        assertNull(service.find(added.getMid()));
        // A second delete of the same merchant reports false.
        assertFalse(service.delete(added.getMid(), added.getTid()));
        assertTrue(service.deleteAll());
        assertTrue(service.findAll().isEmpty());
    }

    @Test
    public void reversalService() throws Exception {
        ReversalDataService service = new ReversalDataServiceImpl();
        assertNull(service.getReverseRecord());
        // With no reversal stored, updateField55 reports false.
        assertFalse(service.updateField55("9F2701"));

        ReversalData data = fill(new ReversalData(), 1);
        assertTrue(service.add(data));
        assertTrue(service.updateField55("9F2701"));
        ReversalData found = service.getReverseRecord();
        data.setId(found.getId());
        // The stored record equals the filled one with only field 55 replaced.
        data.setField55("9F2701");
        assertFields(data, found);

        assertTrue(service.delete());
        assertNull(service.getReverseRecord());
    }
}
