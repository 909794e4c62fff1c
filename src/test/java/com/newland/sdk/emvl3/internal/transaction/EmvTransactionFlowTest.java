/*
 * Runs EmvTransactionFlow over a kernel subclass that records the cryptogram type requested in the
 * second GENERATE AC and otherwise behaves as the base kernel. Terminal data goes in through the
 * flow's setTagValue and card-side tags go straight into the kernel; then generateAc2 is called
 * with or without an online response.
 */
package com.newland.sdk.emvl3.internal.transaction;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.newland.nsdk.core.internal.emvl2.EMVL2ServiceImpl;
import com.newland.sdk.emvl3.api.common.util.BytesUtils;
import com.newland.sdk.emvl3.api.common.util.EmvTLV;
import com.newland.sdk.emvl3.api.common.util.TLVUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The contact flow's terminal settings and second GENERATE AC, on a kernel that keeps the data set
 * on it and records the cryptogram asked for (0 AAC, 1 TC).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EmvTransactionFlowTest {

    /**
     * Stays -1 until the second GENERATE AC is called, so a flow that never gets there fails the
     * comparison.
     */
    private int requestedAc = -1;
    private final EMVL2ServiceImpl kernel = new EMVL2ServiceImpl() {
        @Override
        public int NAPIEMVL2GenerateAC2nd(int[] acType, int requested, byte[] script71, int len71,
                byte[] script72, int len72, byte[] acData, int[] acDataLen) {
            requestedAc = requested;
            // Delegating to super keeps the kernel's own result and output data.
            return super.NAPIEMVL2GenerateAC2nd(acType, requested, script71, len71, script72, len72, acData, acDataLen);
        }
    };
    private final EmvTransactionFlow flow = new EmvTransactionFlow(kernel);

    @Before
    public void startTransaction() {
        flow.initTransaction();
    }

    @Test
    public void terminalFeaturesSetWithNoneLoadedReadBack() {
        byte[] features = BytesUtils.hexToBytes("E0F8C8F0A0F000");
        assertEquals(0, flow.setTagValue(0xDF24, features));
        assertArrayEquals(features, flow.getTagValue(0xDF24));
    }

    @Test
    public void unableToGoOnlineDeclinesOnTheDefaultActionCodes() {
        flow.setTagValue(0xDF24, BytesUtils.hexToBytes("00000000280000"));
        // The only differences from the Y3 test are this DF13 value and a TVR (tag 95) with the
        // same bit set; together they turn the request from TC into AAC.
        flow.setTagValue(0xDF13, BytesUtils.hexToBytes("0000008000"));
        kernel.NAPIEMVL2SetData(0x95, BytesUtils.hexToBytes("0000008000"), 5);
        kernel.NAPIEMVL2SetData(0x9F0D, new byte[5], 5);
        flow.generateAc2(false, new EmvTLV[0], new int[1]);
        assertEquals(0, requestedAc);
    }

    @Test
    public void anOnlineApprovalAsksForATransactionCertificate() {
        // Online, with an 8A response of 3030 (the ASCII text 00), the flow must request a TC.
        flow.generateAc2(true, TLVUtils.getTLVList(BytesUtils.hexToBytes("8A023030")), new int[1]);
        assertEquals(1, requestedAc);
    }

    @Test
    public void unableToGoOnlineApprovalRecordsY3() {
        flow.setTagValue(0xDF24, BytesUtils.hexToBytes("00000000280000"));
        kernel.NAPIEMVL2SetData(0x95, new byte[5], 5);
        kernel.NAPIEMVL2SetData(0x9F0D, new byte[5], 5);
        flow.generateAc2(false, new EmvTLV[0], new int[1]);
        assertEquals(1, requestedAc);
        byte[] arc = new byte[2];
        // The flow writes the two-character code into tag 8A on the kernel, where it reads back as
        // Y3.
        assertEquals(2, kernel.NAPIEMVL2GetData(0x8A, arc, 2));
        assertEquals("Y3", new String(arc));
    }
}
