package acquire.sdk.emv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import acquire.sdk.emv.bean.EmvLaunchParam;
import acquire.sdk.emv.bean.EmvReadyBean;
import acquire.sdk.emv.bean.PinResult;
import acquire.sdk.emv.listener.EmvListener;

import android.os.Bundle;

import com.dorvafen.ysdk.CardFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileWriter;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * A card read through the device service stand-in: chip and magstripe entry, and the end codes of
 * an approved, declined and cancelled card.
 */
@RunWith(RobolectricTestRunner.class)
public class YsdkEmvProcessorTest {
    private static final String PAN = "4761739001010119";

    private static void presentCard(String entry, String serviceCode) throws Exception {
        try (FileWriter out = new FileWriter(CardFile.file(RuntimeEnvironment.getApplication()))) {
            out.write("entry=" + entry + "\npan=" + PAN + "\nexpiry=3012\nservice_code=" + serviceCode
                    + "\npin=1234\naid=A0000000031010\nlabel=VISA\n");
        }
    }

    /** Reads a card with all readers open; the host and the cardholder answer as given. */
    private static Result read(YsdkEmvProcessor processor, boolean hostApproves, boolean cardAccepted)
            throws Exception {
        Result result = new Result(hostApproves, cardAccepted);
        EmvLaunchParam param = new EmvLaunchParam();
        param.setAmount(1250);
        param.setTimeoutSec(5);
        param.setEntryMode(1 | 2 | 4);
        processor.readCard(param, result);
        // Waits on the latch counted down in onResult; if no result arrives within 10 seconds the
        // message names the failure.
        assertTrue("no result", result.done.await(10, TimeUnit.SECONDS));
        return result;
    }

    @Test
    public void chipCardReachesHostAuthAndResultWithItsPanAndTrack2() throws Exception {
        presentCard(CardFile.CHIP, "201");
        YsdkEmvProcessor processor = new YsdkEmvProcessor();
        Result result = read(processor, true, true);
        assertEquals(5, result.hostAuthType);
        assertEquals("true/5", result.end);
        // Tag 0x5A holds the PAN packed two digits per byte: 47 61 73 90 01 01 01 19.
        assertArrayEquals(new byte[]{0x47, 0x61, 0x73, (byte) 0x90, 0x01, 0x01, 0x01, 0x19}, processor.getData(0x5A));
        // Tag 0x02 returns track 2 as text: the PAN, D, expiry 3012, then service code 201.
        assertEquals(PAN + "D3012201", new String(processor.getData(0x02)));
        // The single byte under tag 0x09 equals the host-authorization type requested here, 5.
        assertArrayEquals(new byte[]{0x05}, processor.getData(0x09));
    }

    @Test
    public void declinedAndCancelledCardsEndWithTheirCodes() throws Exception {
        presentCard(CardFile.CHIP, "201");
        Result declined = read(new YsdkEmvProcessor(), false, true);
        assertEquals(5, declined.hostAuthType);
        // A host decline still requests authorization type 5, but the read ends unsuccessful with
        // code 3.
        assertEquals("false/3", declined.end);

        Result cancelled = read(new YsdkEmvProcessor(), true, false);
        // Refusing the card number in onCardNum stops the read before any host authorization,
        // leaving hostAuthType at its initial -1.
        assertEquals(-1, cancelled.hostAuthType);
        assertEquals("false/2", cancelled.end);
    }

    @Test
    public void magstripeEndsWithoutHostAuthUnlikeChipEntry() throws Exception {
        presentCard(CardFile.TAP, "201");
        YsdkEmvProcessor processor = new YsdkEmvProcessor();
        Result tapped = read(processor, true, true);
        // A tap requests host authorization with type 7, and tag 0x09 reads 7 as well.
        assertEquals(7, tapped.hostAuthType);
        assertArrayEquals(new byte[]{0x07}, processor.getData(0x09));

        presentCard(CardFile.SWIPE, "101");
        processor = new YsdkEmvProcessor();
        Result swiped = read(processor, true, true);
        // A swipe requests no host authorization, yet it still ends successful with code 0.
        assertEquals(-1, swiped.hostAuthType);
        assertEquals("true/0", swiped.end);
        // Swiped track 2 puts = between the PAN and the expiry, where the chip read puts D.
        assertEquals(PAN + "=3012101", new String(processor.getData(0x02)));
        // Tag 0x09 is 2 for a swipe even though no host authorization took place.
        assertArrayEquals(new byte[]{0x02}, processor.getData(0x09));
    }

    /**
     * A listener whose answers are fixed at construction. The processor may call it from another
     * thread, so the fields it writes are volatile and completion is signalled through the latch.
     */
    private static class Result implements EmvListener {
        final CountDownLatch done = new CountDownLatch(1);
        final boolean hostApproves;
        final boolean cardAccepted;
        /**
         * -1 means onRequestHostAuth was never called.
         */
        volatile int hostAuthType = -1;
        volatile String end;

        Result(boolean hostApproves, boolean cardAccepted) {
            this.hostApproves = hostApproves;
            this.cardAccepted = cardAccepted;
        }

        @Override
        public Bundle onRequestHostAuth(int type, boolean needExtData, int data) {
            hostAuthType = type;
            Bundle response = new Bundle();
            // Only the success flag is set in the response; it decides between the approved and
            // the declined ending.
            response.putBoolean("success", hostApproves);
            return response;
        }

        @Override
        public boolean onCardNum(String pan) {
            // Returning false cancels the read, which then ends with code 2.
            return cardAccepted;
        }

        @Override
        public void onResult(boolean isSuccessful, int endType) {
            // Written before the countdown, so the thread returning from await sees it.
            end = isSuccessful + "/" + endType;
            done.countDown();
        }

        @Override
        public void onReading() {
        }

        @Override
        public int onSelectAid(List<String> aidList) {
            return 0;
        }

        @Override
        public void onFinalSelect() {
        }

        @Override
        public void onReady(EmvReadyBean emvDataBean) {
        }

        @Override
        public boolean onSeePhone() {
            return false;
        }

        @Override
        public boolean onInsertError() {
            return false;
        }

        @Override
        public PinResult onInputPin(boolean isOnlinePin, int remainTimes) {
            return null;
        }
    }
}
