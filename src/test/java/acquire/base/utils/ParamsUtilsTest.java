package acquire.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Settings read their defaults from the asset, by type, and are on disk once set.
 */
@RunWith(RobolectricTestRunner.class)
public class ParamsUtilsTest {

    @Test
    public void defaultsComeFromTheAssetByType() {
        assertEquals("iso-gateway.example", ParamsUtils.getString("COMM_SERVER_ADDRESS"));
        assertEquals(8583, ParamsUtils.getInt("COMM_PORT"));
        assertEquals(1883, ParamsUtils.getInt("MQTT_BROKER_PORT", 1));
        assertTrue(ParamsUtils.getBoolean("TRANS_SALE", false));
        assertFalse(ParamsUtils.getBoolean("OLD_LAYOUT", true));
        // a key neither set nor in the asset takes the caller's default
        assertEquals("x", ParamsUtils.getString("NO_SUCH_KEY", "x"));
        assertEquals(7, ParamsUtils.getInt("NO_SUCH_KEY", 7));
        assertTrue(ParamsUtils.getBoolean("NO_SUCH_KEY", true));
        // an empty default (LOGO_URL=) is a value, not a missing key
        assertEquals("", ParamsUtils.getString("LOGO_URL", "x"));
    }

    @Test
    public void setValuesOverrideDefaultsAndAreWrittenToDisk() throws Exception {
        ParamsUtils.setString("COMM_PORT", "9000");
        ParamsUtils.setBoolean("OLD_LAYOUT", true);
        assertEquals(9000, ParamsUtils.getInt("COMM_PORT"));
        assertTrue(ParamsUtils.getBoolean("OLD_LAYOUT"));
        ParamsUtils.setString("COMM_PORT", "not a number");
        assertEquals(5, ParamsUtils.getInt("COMM_PORT", 5));

        File file = new File(RuntimeEnvironment.getApplication().getDataDir(), "shared_prefs/params.xml");
        String xml = new String(Files.readAllBytes(file.toPath()));
        assertTrue(xml, xml.contains("name=\"OLD_LAYOUT\">true<"));
    }
}
