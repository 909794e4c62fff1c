/*
 * Drives TransactionProcessor through preProcess, processTransaction and handleOnlineResponse on a
 * kernel subclass that captures what the entry point is given. The configuration loaded through
 * AidImpl is passed on to the kernel during preProcess, and the captured AID list, features and
 * date are then checked.
 */
package com.newland.sdk.emvl3.internal.transaction;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.newland.nsdk.core.api.internal.emvl2.type.aidlist_clss;
import com.newland.nsdk.core.api.internal.emvl2.type.config_clss;
import com.newland.nsdk.core.api.internal.emvl2.type.ep_opt;
import com.newland.nsdk.core.api.internal.emvl2.type.rf_transdata;
import com.newland.nsdk.core.internal.emvl2.EMVL2ServiceImpl;
import com.newland.sdk.emvl3.api.common.util.BytesUtils;
import com.newland.sdk.emvl3.api.common.util.EmvTLV;
import com.newland.sdk.emvl3.api.common.util.TLVUtils;
import com.newland.sdk.emvl3.internal.configuration.AidImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The contactless processor with one AID loaded, on a kernel whose entry point finds a card and
 * whose transaction step then answers that no card is there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TransactionProcessorTest {

    private byte[] entryPointDate;
    private List<aidlist_clss> kernelAids;
    private byte[] kernelFeatures;
    private final TransactionProcessor processor = new TransactionProcessor(new EMVL2ServiceImpl() {
        @Override
        public int NAPICLL2EntryPointSetTerminalAid(ArrayList<aidlist_clss> aids) {
            kernelAids = aids;
            return 0;
        }

        @Override
        public int NAPICLL2EntryPointSetEmvConfig(config_clss config) {
            kernelFeatures = config.usIcs;
            return 0;
        }

        @Override
        public int NAPICLL2EntryPointProcess(ep_opt options, rf_transdata data) {
            // Cloning keeps the captured date independent of any later writes to data.
            entryPointDate = data.usDate.clone();
            return 16;
        }
    });
    /**
     * A single output slot is reused by every call in a test, and each assertion reads it right
     * after the call.
     */
    private final int[] out = new int[1];

    @Before
    public void loadAid() {
        assertEquals(0, new AidImpl(4).loadAID(BytesUtils.hexToBytes("9F0607A0000000031010")));
        processor.setCallbackListener(new EmvCallbackListener());
    }

    private static EmvTLV[] tlv(String hex) {
        return TLVUtils.getTLVList(BytesUtils.hexToBytes(hex));
    }

    @Test
    public void preProcessHandsTheEntryPointTodaysDate() {
        assertEquals(0, processor.preProcess(tlv(""), out));
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        // The first two date bytes, read as hex, must give the four-digit current year, so the
        // year is packed two digits per byte.
        assertEquals(year, BytesUtils.bytesToHex(entryPointDate).substring(0, 4));
    }

    @Test
    public void preProcessReadsTheFourFlagBytes() {
        // Tag 1F8165 has four value bytes, 00 00 80 00; the bit set in the third byte must appear
        // as bit 0x08 of ucCtrl.
        assertEquals(0, processor.preProcess(tlv("1F81650400008000"), out));
        assertEquals(0x08, processor.getOptions().ucCtrl & 0x08);
    }

    @Test
    public void processTransactionAfterPreProcessReachesTheKernel() {
        assertEquals(0, processor.preProcess(tlv(""), out));
        assertEquals(EMVL2ServiceImpl.NO_CARD, processor.processTransaction(tlv(""), out));
        // The kernel's NO_CARD code comes back unchanged, and out[0] is set to 1.
        assertEquals(1, out[0]);
    }

    @Test
    public void anOnlineApprovalEndsApproved() {
        assertEquals(0, processor.preProcess(tlv(""), out));
        assertEquals(0, processor.handleOnlineResponse(true, tlv("8A023030"), out));
        // An approved online response that ends the transaction sets out[0] to 4.
        assertEquals(4, out[0]);
    }

    @Test
    public void theTerminalRecordConfiguresTheKernelAndIsNoApplication() {
        byte[] features = BytesUtils.hexToBytes("E0F8C8F0A0F000");
        // The terminal record is an AID tag of sixteen zero bytes, plus DF24 with seven feature
        // bytes.
        assertEquals(0, new AidImpl(4).loadTerminalConfig(BytesUtils.hexToBytes(
                "9F0610" + BytesUtils.bytesToHex(new byte[16]) + "DF2407" + BytesUtils.bytesToHex(features))));
        assertEquals(0, processor.preProcess(tlv(""), out));
        // Only the application loaded in loadAid reaches the kernel; the terminal record is not
        // counted as one.
        assertEquals(1, kernelAids.size());
        // The DF24 bytes arrive in the kernel configuration's usIcs field.
        assertArrayEquals(features, kernelFeatures);
    }
}
