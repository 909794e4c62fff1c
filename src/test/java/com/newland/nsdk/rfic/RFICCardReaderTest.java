/*
 * Activates the contactless reader twice with no card present and expects the error callback each
 * time. The second round shows that the failed first activation left the reader free to accept
 * another.
 */
package com.newland.nsdk.rfic;

import static org.junit.Assert.assertEquals;

import com.newland.nsdk.rfic.card.RFICCard;
import com.newland.nsdk.rfic.enums.RFICCardType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * With no card in the field, activation ends in the error callback and frees the reader.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RFICCardReaderTest {

    @Test
    public void noCardEndsInErrorAndTheNextActivationIsNotBusy() throws Exception {
        // The callback may run on another thread, so results pass through a blocking queue.
        BlockingQueue<String> results = new LinkedBlockingQueue<>();
        RFICActiveCallback callback = new RFICActiveCallback() {
            @Override
            public void onError(int errorCode, String message) {
                results.add(errorCode + " " + message);
            }

            @Override
            public void onSuccess(RFICCard rfCard) {
                results.add("card");
            }

            @Override
            public void onTimeout() {
                results.add("timeout");
            }

            @Override
            public void onCancel() {
                results.add("cancel");
            }
        };
        // A reader still busy from the first round would answer the second round differently, so
        // two rounds are needed.
        for (int i = 0; i < 2; i++) {
            RFICCardReader.getInstance().active(1000, RFICCardType.RFIC_UNKNOWN, callback);
            // poll returns null if no callback arrives within five seconds, which fails the
            // comparison instead of hanging.
            assertEquals("-1 Failed to active card.", results.poll(5, TimeUnit.SECONDS));
        }
    }
}
