/*
 * Serves an in-memory zip holding one param.CFG JSON file from a local HTTP server, then passes
 * its URL to FlyParameterHelper.fetchParametersIgnoreSsl. The callback can run off the test
 * thread, so a latch waits for it and an AtomicReference carries the map back. The assertions show
 * that the keys under body reach the callback map as top-level entries.
 */
package acquire.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A TMS parameter zip downloaded over HTTP is parsed and its body handed to the callback.
 */
@RunWith(RobolectricTestRunner.class)
public class FlyParameterHelperTest {

    @Test
    public void downloadedZipIsParsedIntoTheCallbackMap() throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        // Closing the ZipOutputStream finishes the archive, so toByteArray is called only after
        // the try block.
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("param.CFG"));
            out.write("{\"header\":{\"version\":1},\"body\":{\"TMK\":\"0123\",\"TID\":\"T0001\"}}"
                    .getBytes(StandardCharsets.UTF_8));
        }
        byte[] body = zip.toByteArray();
        // Port 0 lets the system pick a free port, which is read back below to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/params.zip", exchange -> {
            exchange.getResponseHeaders().add("Content-Type", "application/zip");
            // Sending the exact length before writing the body makes a fixed-length response.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(body);
            }
        });
        server.start();
        try {
            CountDownLatch done = new CountDownLatch(1);
            AtomicReference<Map<String, Object>> received = new AtomicReference<>();
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/params.zip";
            FlyParameterHelper.getInstance().fetchParametersIgnoreSsl(url, new FlyParameterHelper.FlyParameterCallback() {
                @Override
                public void onReceive(Map<String, Object> parameters) {
                    received.set(parameters);
                    done.countDown();
                }

                @Override
                public void onError(int responseCode, String message) {
                    // An error also releases the latch, so a failed download fails at the map
                    // lookup instead of waiting the full 20 seconds.
                    done.countDown();
                }
            });
            assertTrue(done.await(20, TimeUnit.SECONDS));
            assertEquals("0123", received.get().get("TMK"));
            assertEquals("T0001", received.get().get("TID"));
        } finally {
            // The server is stopped even when an assertion fails.
            server.stop(0);
        }
    }
}
