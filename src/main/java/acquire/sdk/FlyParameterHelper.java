/*
 * Downloads a parameter package over HTTP and turns it into a map handed to a
 * FlyParameterCallback. A fetch call checks and sets the shared updating flag, then runs the
 * download on a single background thread. A JSON body is copied key by key, while any other body
 * is saved as a zip and given to the parameter library, with a hand-written reader of the
 * properties and configuration entries as fallback. Results and errors arrive on that background
 * thread, except the busy error, which is reported at once on the caller's thread.
 */
package acquire.sdk;

import acquire.base.BaseApplication;
import acquire.base.utils.LoggerUtils;

import android.content.Context;

import com.newland.modules.flyparameterparser.core.handler.ParameterFileHandler;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONObject;

public class FlyParameterHelper {

    private static volatile FlyParameterHelper instance;
    /**
     * Single worker thread, so queued fetch tasks never overlap and run in the order they were
     * submitted.
     */
    private final ExecutorService executorService = Executors.newSingleThreadExecutor();
    /**
     * Set before a fetch task is queued and cleared in that task's finally block; while it is set,
     * new fetch calls are rejected with code 255.
     */
    private boolean updating;
    private Context appContext;

    private FlyParameterHelper() {
    }

    /**
     * Lazily creates the one shared helper with double-checked locking; the volatile field lets
     * the unsynchronized first check see a fully built instance.
     */
    public static FlyParameterHelper getInstance() {
        if (instance == null) {
            synchronized (FlyParameterHelper.class) {
                if (instance == null) {
                    instance = new FlyParameterHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Fetch parameters from download url, logged under [L3Config]; an https server's certificate
     * and host are checked as for any connection
     */
    public void fetchParametersIgnoreSsl(String downloadUrl, FlyParameterCallback callback) {
        // A call made while a download is running fails immediately on the caller's thread instead
        // of queuing behind the first one.
        if (updating) {
            callback.onError(255, BaseApplication.getAppString(R.string.sdk_helper_fly_parameter_updating));
            return;
        }
        updating = true;
        // Everything in this task runs on the executor thread, so onReceive and onError are called
        // from that thread.
        executorService.execute(() -> {
            HttpURLConnection connection = null;
            try {
                LoggerUtils.d("[L3Config] Downloading from: " + downloadUrl);
                URL url = new URL(downloadUrl);
                connection = (HttpURLConnection) url.openConnection();

                connection.setRequestMethod("GET");
                // 30-second limits for connecting and for each read; a timeout surfaces as an
                // exception and reaches onError with code 255.
                connection.setConnectTimeout(30000);
                connection.setReadTimeout(30000);

                // getResponseCode sends the request; only 200 counts as success, and any other
                // status is passed to onError with the status itself as the code.
                int responseCode = connection.getResponseCode();
                LoggerUtils.d("[L3Config] HTTP response code: " + responseCode);

                if (responseCode == HttpURLConnection.HTTP_OK) {
                    String contentType = connection.getContentType();
                    LoggerUtils.d("[L3Config] Content-Type: " + contentType);

                    // A media type containing application/json, including one with a charset
                    // suffix, is parsed as JSON; anything else, including a missing Content-Type,
                    // is treated as a zip package.
                    if (contentType != null && contentType.contains("application/json")) {
                        handleJsonResponse(connection.getInputStream(), callback);
                    } else {
                        handleZipResponse(connection.getInputStream(), callback);
                    }
                } else {
                    callback.onError(responseCode, "HTTP Error: " + responseCode);
                }
            } catch (Exception e) {
                LoggerUtils.e("[L3Config] Error downloading", e);
                // Any failure, from a malformed URL to a zip parse error rethrown below, becomes
                // onError with 255 and the exception message, which may be null.
                callback.onError(255, e.getMessage());
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
                // Cleared in finally so a failed task still frees the helper for the next fetch.
                updating = false;
            }
        });
    }

    /**
     * Fetch parameters from download url
     */
    public void fetchParameters(String downloadUrl, FlyParameterCallback callback) {
        // Same flow as fetchParametersIgnoreSsl, differing only in its log text.
        if (updating) {
            callback.onError(255, BaseApplication.getAppString(R.string.sdk_helper_fly_parameter_updating));
            return;
        }
        updating = true;
        executorService.execute(() -> {
            HttpURLConnection connection = null;
            try {
                LoggerUtils.d("Downloading parameters from: " + downloadUrl);
                URL url = new URL(downloadUrl);
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                connection.setConnectTimeout(30000);
                connection.setReadTimeout(30000);

                int responseCode = connection.getResponseCode();
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    String contentType = connection.getContentType();
                    LoggerUtils.d("Content-Type: " + contentType);

                    if (contentType != null && contentType.contains("application/json")) {
                        handleJsonResponse(connection.getInputStream(), callback);
                    } else {
                        handleZipResponse(connection.getInputStream(), callback);
                    }
                } else {
                    callback.onError(responseCode, "HTTP Error: " + responseCode);
                }
            } catch (Exception e) {
                LoggerUtils.e("Error fetching parameters", e);
                callback.onError(255, e.getMessage());
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
                updating = false;
            }
        });
    }

    /**
     * Reads the whole body as text, parses it as one JSON object and copies its top-level keys
     * into a map; nested objects and arrays stay as org.json values, and a body that is not a JSON
     * object throws, which ends in onError.
     */
    private void handleJsonResponse(InputStream inputStream, FlyParameterCallback callback) throws Exception {
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        StringBuilder sb = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            // readLine strips line breaks, so lines are joined directly; JSON tolerates this
            // because breaks can only sit between tokens.
            sb.append(line);
        }
        String jsonString = sb.toString();
        JSONObject jsonObject = new JSONObject(jsonString);
        Map<String, Object> map = new HashMap<>();
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, jsonObject.get(key));
        }
        callback.onReceive(map);
    }

    private void handleZipResponse(InputStream inputStream, FlyParameterCallback callback) throws Exception {
        // ParameterFileHandler is given a zip file path,
        // so the stream is saved to a temporary zip file first

        LoggerUtils.d("FlyParameterHelper: Starting handleZipResponse");

        // Files live under the app's external files directory, and each download overwrites the
        // same FlyParameter.zip; if that directory is unavailable and null is returned, the
        // resulting exception ends in onError.
        String tempDir = BaseApplication.getAppContext().getExternalFilesDir(null).getPath()
                + File.separator + "FlyParameterTemp";
        File dir = new File(tempDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        String zipFileName = tempDir + File.separator + "FlyParameter.zip";
        File zipFile = new File(zipFileName);

        // Copy stream to file
        try (FileOutputStream fos = new FileOutputStream(zipFile);
             BufferedInputStream bis = new BufferedInputStream(inputStream)) {
            byte[] buffer = new byte[1024];
            int count;
            long totalBytes = 0;
            // Copies in 1 KB chunks until end of stream; totalBytes only feeds the log line.
            while ((count = bis.read(buffer)) != -1) {
                fos.write(buffer, 0, count);
                totalBytes += count;
            }
            LoggerUtils.d("FlyParameterHelper: Downloaded " + totalBytes + " bytes to " + zipFileName);
        }

        // Inspect zip entries and sample text files for debugging before SDK parses them
        try (ZipInputStream zis = new ZipInputStream(new FileInputStream(zipFile))) {
            ZipEntry z;
            List<String> entries = new ArrayList<>();
            while ((z = zis.getNextEntry()) != null) {
                String name = z.getName();
                // getSize and getCompressedSize can be -1 when the entry header does not record
                // them ahead of the data.
                entries.add(name + " (size=" + z.getSize() + ", compressed=" + z.getCompressedSize() + ")");
                // sample small text files
                if (name.endsWith(".properties")) {
                    try {
                        BufferedReader br = new BufferedReader(new InputStreamReader(zis));
                        StringBuilder sb = new StringBuilder();
                        String ln;
                        int lineCount = 0;
                        while ((ln = br.readLine()) != null && lineCount < 5) {
                            // Appends a literal backslash-n rather than a line break, keeping the
                            // sample on one log line.
                            sb.append(ln).append("\\n");
                            lineCount++;
                        }
                        LoggerUtils.d("FlyParameterHelper: " + name + " content (first 5 lines): " + sb.toString());
                    } catch (Exception e) {
                        LoggerUtils.e("FlyParameterHelper: failed to read " + name, e);
                    } finally {
                        // Closing the entry in finally skips any unread bytes, so getNextEntry
                        // starts at the next header even after a read error.
                        zis.closeEntry();
                    }
                } else {
                    zis.closeEntry();
                }
            }
            LoggerUtils.d("FlyParameterHelper: zip entries -> " + entries);
        } catch (Exception e) {
            LoggerUtils.e("FlyParameterHelper: failed listing zip entries", e);
        }

        // Now parse it using ParameterFileHandler
        LoggerUtils.d("FlyParameterHelper: Creating ParameterFileHandler with path: " + zipFileName);

        try {
            // The library is given the file path and asked for its body as a HashMap; any
            // exception it throws switches to the manual reader below.
            ParameterFileHandler parser = new ParameterFileHandler(zipFileName);
            Map<String, Object> map = parser.getBody(HashMap.class);

            // A null result is logged as 0 entries and still passed to onReceive as null.
            LoggerUtils.d("FlyParameterHelper: ParameterFileHandler returned map with " +
                    (map != null ? map.size() : 0) + " entries");
            callback.onReceive(map);
        } catch (Exception parseEx) {
            LoggerUtils.e("FlyParameterHelper: ParameterFileHandler failed, trying manual parsing", parseEx);

            // Fallback: manually parse the zip file
            try {
                // The fallback builds the map by hand from three recognised entry names; every
                // other entry is skipped.
                Map<String, Object> map = new HashMap<>();
                try (ZipInputStream zis = new ZipInputStream(new FileInputStream(zipFile))) {
                    ZipEntry entry;
                    while ((entry = zis.getNextEntry()) != null) {
                        String entryName = entry.getName();
                        LoggerUtils.d("FlyParameterHelper: Processing zip entry: " + entryName);

                        // Parameters are merged at top level next to the Merchants and
                        // configuration keys, so a parameter with either name collides with them
                        // and the entry later in the zip wins.
                        if ("default_params.properties".equals(entryName)) {
                            // Parse properties file
                            Map<String, String> params = parsePropertiesFile(zis);
                            map.putAll(params);
                            LoggerUtils.d("FlyParameterHelper: Parsed " + params.size() + " parameters");
                        } else if ("default_merchants.properties".equals(entryName)) {
                            // Parse merchants file
                            List<Map<String, Object>> merchants = parseMerchantsFile(zis);
                            map.put("Merchants", merchants);
                            LoggerUtils.d("FlyParameterHelper: Parsed " + merchants.size() + " merchants");
                        } else if (entryName.endsWith(".xml") && entryName.toLowerCase().contains("configuration")) {
                            // EMV configuration file, provided as an in-memory stream
                            byte[] confData = readEntryBytes(zis);
                            java.io.ByteArrayInputStream bais = new java.io.ByteArrayInputStream(confData);
                            map.put("Newland_L3_configuration", bais);
                            LoggerUtils.d("FlyParameterHelper: Added EMV configuration: " + entryName);
                        }

                        // Skips whatever a parser left unread so the next getNextEntry is
                        // positioned at the following entry.
                        zis.closeEntry();
                    }
                }

                LoggerUtils.d("FlyParameterHelper: Manual parsing completed with " + map.size() + " entries");
                callback.onReceive(map);
            } catch (Exception manualEx) {
                LoggerUtils.e("FlyParameterHelper: Manual parsing also failed", manualEx);
                // Rethrown to the fetch task's catch, which reports it through onError with code
                // 255.
                throw manualEx;
            }
        }
    }

    /**
     * Parse properties file format
     * Returns a map of parameter name-value pairs
     */
    private Map<String, String> parsePropertiesFile(InputStream inputStream) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        String line;
        String currentSection = "";
        Map<String, String> params = new HashMap<>();

        while ((line = reader.readLine()) != null) {
            line = line.trim();
            // A bracketed line names the current section; only key=value lines under [PARAMS] are
            // kept, and those before any section or in other sections are dropped. Example:
            // [PARAMS] followed by "timeout = 30" gives timeout mapped to 30.
            if (line.matches("\\[.*]")) {
                currentSection = line.replaceFirst("\\[(.*)]", "$1");
            } else if (line.matches(".*=.*") && !line.startsWith("#")) {
                // Split at the first '=', so "url=a=b" gives name url and value a=b; a repeated
                // name keeps its last value.
                int splitIdx = line.indexOf('=');
                String name = line.substring(0, splitIdx).trim();
                String value = line.substring(splitIdx + 1).trim();

                // Only add to map if we're in the PARAMS section
                if ("PARAMS".equals(currentSection)) {
                    params.put(name, value);
                }
            }
        }

        return params;
    }

    /**
     * Parse merchants properties file format
     * Returns a list where first element is a Map of organization_id -> List<merchant_maps>
     */
    private List<Map<String, Object>> parseMerchantsFile(InputStream inputStream) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        String line;
        String currentOrg = null;
        Map<String, Object> currentMerchant = null;
        List<Map<String, Object>> merchantBatches = new ArrayList<>();
        Map<String, Object> merchantMap = new HashMap<>();

        while ((line = reader.readLine()) != null) {
            line = line.trim();
            // Each bracketed header starts a new merchant map filed under that header's name, so
            // repeated headers collect several merchants in one list. Example: [A] mid=1, [A]
            // mid=2, [B] mid=3 gives a single map {A: [{mid=1}, {mid=2}], B: [{mid=3}]}.
            if (line.matches("\\[.*]")) {
                // New organization section
                if (currentOrg != null && currentMerchant != null) {
                    // Save previous merchant
                    List<Map<String, Object>> orgMerchants = (List<Map<String, Object>>) merchantMap.get(currentOrg);
                    if (orgMerchants == null) {
                        orgMerchants = new ArrayList<>();
                        merchantMap.put(currentOrg, orgMerchants);
                    }
                    orgMerchants.add(currentMerchant);
                }
                currentOrg = line.replaceFirst("\\[(.*)]", "$1");
                currentMerchant = new HashMap<>();
            } else if (line.matches(".*=.*") && !line.startsWith("#") && currentMerchant != null) {
                int splitIdx = line.indexOf('=');
                String name = line.substring(0, splitIdx).trim();
                String value = line.substring(splitIdx + 1).trim();
                currentMerchant.put(name, value);
            }
        }

        // Save last merchant
        if (currentOrg != null && currentMerchant != null) {
            List<Map<String, Object>> orgMerchants = (List<Map<String, Object>>) merchantMap.get(currentOrg);
            if (orgMerchants == null) {
                orgMerchants = new ArrayList<>();
                merchantMap.put(currentOrg, orgMerchants);
            }
            orgMerchants.add(currentMerchant);
        }

        // With no headers at all the returned list is empty rather than holding an empty map, so
        // Merchants becomes an empty list.
        if (!merchantMap.isEmpty()) {
            merchantBatches.add(merchantMap);
        }

        return merchantBatches;
    }

    /**
     * Read all bytes from a ZipInputStream entry
     */
    private byte[] readEntryBytes(InputStream inputStream) throws IOException {
        // Reads until -1, which for a ZipInputStream marks the end of the current entry, not of
        // the whole archive.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int length;
        while ((length = inputStream.read(buffer)) != -1) {
            baos.write(buffer, 0, length);
        }
        return baos.toByteArray();
    }

    public interface FlyParameterCallback {
        /**
         * Values are org.json values on the JSON path, the library's output on the zip path, or
         * strings, the merchants list and a byte stream from the manual fallback.
         */
        void onReceive(Map<String, Object> parameters);
        /**
         * responseCode is the HTTP status for replies other than 200, and 255 for the busy case
         * and local failures.
         */
        void onError(int responseCode, String message);
    }
}
