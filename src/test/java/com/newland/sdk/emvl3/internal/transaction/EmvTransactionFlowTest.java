package com.newland.sdk.emvl3.internal.transaction;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.newland.nsdk.core.internal.emvl2.EMVL2ServiceImpl;
import com.newland.sdk.emvl3.api.common.util.BytesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The contact flow's terminal settings, on a kernel that keeps the data set on it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EmvTransactionFlowTest {

    private final EMVL2ServiceImpl kernel = new EMVL2ServiceImpl();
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
}
