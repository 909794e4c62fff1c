package com.newland.modules.flyparameterparser.core.format;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Stand-in for the parameter parser library's parser base: unpacks the parameter zip into memory.
 * Every file entry is kept in fileMap under its entry name; the core file (the entry whose name
 * ends with "CFG", as ParameterFileParserLoader picks it) also under "CORE_PARAMETER_FILE".
 */
public abstract class AbstractParameterFileParser {
    /** The value of an entry that holds nothing. */
    protected static final String EMPTY_VALUE = "";
    private static final String CORE_PARAMETER_FILE = "CORE_PARAMETER_FILE";

    /** Archive entries by name, each as an in-memory stream. */
    protected Map<String, InputStream> fileMap = new HashMap<>();
    protected Map<String, Object> headerMap = new HashMap<>();
    protected Map bodyMap = new HashMap();
    private final Map<String, byte[]> entries = new HashMap<>();

    /**
     * Reads every file entry of the zip into memory.
     */
    protected void resolveParameterZip(File parameterZipFile) {
        try (ZipFile zipFile = new ZipFile(parameterZipFile)) {
            Enumeration<? extends ZipEntry> zipEntries = zipFile.entries();
            while (zipEntries.hasMoreElements()) {
                ZipEntry entry = zipEntries.nextElement();
                if (entry.isDirectory()) {
                    continue;
                }
                byte[] data;
                try (InputStream in = zipFile.getInputStream(entry)) {
                    data = in.readAllBytes();
                }
                String name = entry.getName();
                if (name.endsWith("CFG")) {
                    entries.put(CORE_PARAMETER_FILE, data);
                }
                entries.put(name, data);
                fileMap.put(name, new ByteArrayInputStream(data));
            }
        } catch (IOException e) {
            throw new RuntimeException("resolveParameterZip error", e);
        }
    }

    /**
     * A new stream over the named entry, or null when the zip has no such entry.
     */
    protected InputStream getInputStreamFromFileMap(String fileName) {
        byte[] data = fileName == null ? null : entries.get(fileName);
        return data == null ? null : new ByteArrayInputStream(data);
    }
}
