/*
 * Exercises EmvL3Impl on the kernel implementation the tests run with, swapping private fields
 * through reflection where a case needs a failing kernel or state that only a card would give. The
 * CAPK test loads through one CapkImpl and reads back through another.
 */
package com.newland.sdk.emvl3.internal.transaction;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.newland.nsdk.core.api.internal.emvl2.type.ep_opt;
import com.newland.nsdk.core.internal.emvl2.EMVL2ServiceImpl;
import com.newland.sdk.emvl3.api.common.configuration.CAPKEntry;
import com.newland.sdk.emvl3.api.common.util.BytesUtils;
import com.newland.sdk.emvl3.internal.configuration.CapkImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.Arrays;

/**
 * The EMV L3 library reaches the terminal's LEDs through Peripherals: ending a transaction
 * switches them all off. It initialises on the terminal's kernel, reports a kernel that fails to
 * initialise, and keeps the CAPKs loaded. Kernel state that only a card gives is set directly.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EmvL3ImplTest {

    @Test
    public void terminateTransactionSwitchesLedsOff() {
        // Ending the transaction returns 0 and must log an OFF call for all four LEDs.
        assertEquals(0, new EmvL3Impl().terminateTransaction());
        assertTrue(ShadowLog.getLogsForTag("NSDKStandIn").stream()
                .anyMatch(l -> l.msg.equals("LED OFF [BLUE, YELLOW, GREEN, RED]")));
    }

    @Test
    public void initReturnsAndALoadedCapkReadsBack() {
        String dir = RuntimeEnvironment.getApplication().getFilesDir() + "/emv";
        // init is given a directory under the application's files directory and must return 0.
        assertEquals(0, new EmvL3Impl().init(dir, new byte[8]));
        byte[] rid = {(byte) 0xA0, 0, 0, 0, 3};
        byte[] modulus = new byte[176];
        Arrays.fill(modulus, (byte) 0x5A);
        CAPKEntry capk = new CAPKEntry();
        capk.setRID(rid);
        capk.setIndex(0x92);
        capk.setModulus(modulus);
        capk.setModuleLen(modulus.length);
        capk.setExponent(new byte[]{3, 0, 0});
        capk.setHash(new byte[20]);
        capk.setExpiredDate(new byte[]{0x20, 0x30, 0x12, 0x31});
        assertEquals(0, new CapkImpl().load(capk));
        // A second CapkImpl finds the entry, so loaded keys are kept outside any one CapkImpl
        // instance.
        CAPKEntry back = new CapkImpl().get(rid, 0x92);
        assertEquals(176, back.getModuleLen());
        // Only the first moduleLen bytes are compared, so a returned buffer longer than 176 bytes
        // still passes.
        assertArrayEquals(modulus, Arrays.copyOf(back.getModulus(), back.getModuleLen()));
    }

    @Test
    public void initReportsAKernelThatFailsToInitialise() throws Exception {
        EmvL3Impl emv = new EmvL3Impl();
        set(EmvL3Impl.class, emv, "emvl2Service", new EMVL2ServiceImpl() {
            @Override
            public int NAPIEMVL2Initialize() {
                return -1;
            }
        });
        // The kernel placed in emvl2Service fails its initialise with -1, and init must pass that
        // code back unchanged.
        assertEquals(-1, emv.init(RuntimeEnvironment.getApplication().getFilesDir() + "/emv", new byte[8]));
    }

    /** Contactless kernel 4 (Amex) without tag 9F34: the entry point's CVM outcome is returned. */
    @Test
    public void cvmResultOfAKernel4CardWithout9F34() throws Exception {
        // The interface and the kernel id are both set to 4, and the entry point options carry a
        // CVM outcome of 0x20. With these set, getData(14) must return that outcome as
        // BytesUtils.intToBytes encodes it, without any card data.
        EmvL3Impl emv = new EmvL3Impl();
        set(EmvL3Impl.class, emv, "currentInterface", 4);
        // The contactless processor is read out of EmvL3Impl so that its own private fields can be
        // set.
        Object clss = get(emv, "contactlessTrans");
        set(TransactionProcessor.class, clss, "kernelId", 4);
        ep_opt outcome = new ep_opt();
        outcome._OP_cvm = 0x20;
        set(TransactionProcessor.class, clss, "options", outcome);
        assertArrayEquals(BytesUtils.intToBytes(0x20), emv.getData(14));
    }

    private static Object get(EmvL3Impl emv, String name) throws Exception {
        Field field = EmvL3Impl.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(emv);
    }

    /**
     * The declaring class is passed separately because getDeclaredField finds only fields declared
     * on that exact class, and kernelId and options belong to TransactionProcessor.
     */
    private static void set(Class<?> type, Object target, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
