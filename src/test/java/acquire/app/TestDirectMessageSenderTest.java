/*
 * Runs TestDirectMessageSender's main with standard output and error captured in a buffer, once
 * with an AcquirerHost listening on the fixed port and once with nothing there. The lock taken
 * before each test and released after it keeps runs in other JVMs from using that port at the same
 * time.
 */
package acquire.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.channels.FileChannel;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

import acquire.stubs.host.AcquirerHost;

/**
 * The console program sends its sale and reversal over NAC to iso-gateway.example:8583 (the hosts
 * file points it at this machine), where the acquirer host stand-in answers.
 */
public class TestDirectMessageSenderTest {
    /** Holds the tool's fixed port: runs of these tests in other JVMs on this machine take turns. */
    private FileChannel portLock;

    @Before
    public void lockPort() throws Exception {
        // CREATE makes the lock file on first use; lock() blocks until no other process holds the
        // lock, so a test waits for its turn instead of failing.
        portLock = FileChannel.open(Paths.get(System.getProperty("java.io.tmpdir"), "iso-gateway-8583.lock"),
                StandardOpenOption.CREATE, StandardOpenOption.WRITE);
        portLock.lock();
    }

    @After
    public void unlockPort() throws Exception {
        portLock.close();
    }

    @Test
    public void saleAndReversalAreAnsweredByTheHost() throws Exception {
        String out = runMain();
        assertTrue(out, out.contains("Response MTI: 0210"));
        assertTrue(out, out.contains("Response MTI: 0410"));
        // A split limit of -1 keeps trailing empty parts, so the part count minus one is the exact
        // number of occurrences; two approvals are expected.
        assertEquals(out, 2, out.split("TRANSACTION APPROVED", -1).length - 1);
    }

    @Test
    public void withNoHostTheReversalIsStillTried() throws Exception {
        String out = runMainWithoutHost();
        assertTrue(out, out.contains("Error sending jPOS sale message"));
        assertTrue(out, out.contains("Error sending jPOS reversal message"));
    }

    private static String runMain() throws Exception {
        AcquirerHost.loadTable("src/main/assets/8583.xml");
        // Closing the host when main returns frees the port for the next run.
        try (AcquirerHost host = new AcquirerHost(8583, 1000000)) {
            return runMainWithoutHost();
        }
    }

    private static String runMainWithoutHost() {
        PrintStream stdout = System.out;
        PrintStream stderr = System.err;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        PrintStream capture = new PrintStream(buffer, true);
        System.setOut(capture);
        System.setErr(capture);
        // Restoring both streams in finally keeps later output out of the buffer even when main
        // throws.
        try {
            TestDirectMessageSender.main(new String[0]);
        } finally {
            System.setOut(stdout);
            System.setErr(stderr);
        }
        return buffer.toString();
    }
}
