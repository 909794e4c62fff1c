/*
 * Runs the RKL processor against a dynamic-proxy NewlandAPI whose only answered method,
 * getSSLCert, blocks on a latch and then fails. Two latches order the steps: the first run reaches
 * getSSLCert, a second start is made while the first run is held there, and then the first run is
 * released.
 */
package com.newland.rkl.processor.nl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.newland.rkl.RKLStatus;
import com.newland.rkl.api.NewlandAPI;
import com.newland.rkl.config.RKLConfig;
import com.newland.rkl.exception.DeviceException;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewlandRKLProcessorTest {

    /** A start refused while a run is in progress leaves the run reporting to its own listener. */
    @Test
    public void secondStartKeepsFirstRunListener() throws Exception {
        CountDownLatch certAsked = new CountDownLatch(1);
        CountDownLatch certAnswer = new CountDownLatch(1);
        // Any method other than getSSLCert throws, so the run must reach getSSLCert before calling
        // anything else.
        NewlandAPI api = (NewlandAPI) Proxy.newProxyInstance(NewlandAPI.class.getClassLoader(),
                new Class<?>[]{NewlandAPI.class}, (proxy, method, args) -> {
                    if (!method.getName().equals("getSSLCert")) {
                        throw new UnsupportedOperationException(method.getName());
                    }
                    certAsked.countDown();
                    // The wait is bounded, so a test that never releases the latch cannot hang the
                    // run.
                    certAnswer.await(5, TimeUnit.SECONDS);
                    throw new DeviceException("test", 4, "No SSL cert.");
                });
        NewlandRKLProcessor processor = NewlandRKLProcessor.getInstance();
        processor.setApi(api);

        // Listeners may be called from the processor's own thread, so the lists are thread-safe.
        List<String> first = new CopyOnWriteArrayList<>();
        List<String> second = new CopyOnWriteArrayList<>();
        CountDownLatch firstEnded = new CountDownLatch(1);
        processor.start(new RKLConfig(), (status, code, message) -> {
            first.add(status + " " + code);
            if (status == RKLStatus.ENDED) {
                firstEnded.countDown();
            }
        });
        assertTrue(certAsked.await(5, TimeUnit.SECONDS));
        // Made while the first run is blocked, this start is refused and reports only ENDED 1 to
        // its own listener.
        processor.start(new RKLConfig(), (status, code, message) -> second.add(status + " " + code));
        certAnswer.countDown();

        assertTrue("first run never told of its end", firstEnded.await(5, TimeUnit.SECONDS));
        assertEquals(Arrays.asList("STARTED 0", "ENDED 3"), first);
        assertEquals(Collections.singletonList("ENDED 1"), second);
    }
}
