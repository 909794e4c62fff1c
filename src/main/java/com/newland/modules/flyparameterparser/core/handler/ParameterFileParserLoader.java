package com.newland.modules.flyparameterparser.core.handler;

import com.newland.modules.flyparameterparser.core.format.ParameterFileParser;
import com.newland.modules.flyparameterparser.core.format.ParameterFileParserManager;
import com.newland.modules.flyparameterparser.core.format.ParameterFormatType;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Picks the parser for a zip by inspecting the text of its CFG entry.
 */
public class ParameterFileParserLoader {

    /**
     * choose suitable ParameterFileParser by ParameterZipFile
     *
     * @param parameterZipFile
     * @return Parser : suitable ParameterFileParser
     */
    public static ParameterFileParser load(File parameterZipFile) {
        /*1.0 judge the file type and return certain parser by formatType*/
        return analyzeContentAndChooseCertainParser(parameterZipFile);
    }

    /**
     * read the CFG file content from zip file
     *
     * @param parameterZipFile : parameter zip file
     * @return coreParamFileContent: content of the CFG file
     */
    private static String readCoreParameterFile(File parameterZipFile) {
        //定义InputStream
        InputStream in;
        ZipFile zipFile = null;
        ZipInputStream zipIn = null;
        try {
            in = null;
            /*1.1 get InputStream of the CFG file*/
            //1.1.2 get zipFile's abs path
            String zipPath = parameterZipFile.getAbsolutePath();
            //1.1.3 Constructs a new ZipFile to read entries from the specified File.
            zipFile = new ZipFile(zipPath);
            //1.1.4 a new ZipInputStream to support reading compressed data
            zipIn
                    = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipPath)));
            //1.1.5 get zipEntry : extract ZipEntry from ZipInputStream
            ZipEntry ze;
            //read zipFile until the end and extract zipEntries
            while ((ze = zipIn.getNextEntry()) != null) {
                // Every file entry whose name ends with "CFG" (case-sensitive) is matched, and the
                // last match wins. If none matches, in stays null.
                if (ze.isDirectory()) {
                } else if (ze.getName().endsWith("CFG")) {
                    in = zipFile.getInputStream(ze);
                }
            }
            /*2 read the CFG file content by readCoreParameterFile.*/
            return readCoreParameterFile(in);
        } catch (IOException e) {
            throw new RuntimeException("resolveParameterZip error");
        } finally {
            closeQuietly(zipIn);
            closeQuietly(zipFile);
        }
    }

    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * read the CFG file content
     *
     * @param in : the CFG file
     * @return coreParamFileContent: content of the CFG file
     */
    public static String readCoreParameterFile(InputStream in) {
        String coreParamFileContent;
        StringBuilder content = new StringBuilder();
        try {
            //base on abstract(field + method) class 'Reader'.Add buffers to input stream to speed up
            BufferedReader br = new BufferedReader(new InputStreamReader(in));
            String line;
            //read the CFG file from line to line
            while ((line = br.readLine()) != null) {
                // Lines are joined without separators, so the checks below see the first and last
                // characters of the whole file, ignoring line breaks.
                content.append(line);
            }
            //close BufferedReader
            br.close();
            coreParamFileContent = content.toString();
        } catch (IOException e) {
            throw new RuntimeException("readCoreParamFile error");
        }
        return coreParamFileContent;
    }

    /**
     * judge the file type(jsonv1 / json / xml / asn.1 )and return certain parser by formatType
     *
     * @param parameterZipFile
     * @return Parser : suitable ParameterFileParser
     */
    private static ParameterFileParser analyzeContentAndChooseCertainParser(File parameterZipFile) {
        ParameterFormatType type = ParameterFormatType.JSON;
        //judge contentType
        //get content of the CFG file
        String fileContent = readCoreParameterFile(parameterZipFile);
        ParameterFormatType parameterFormatType;
        // Any leading or trailing spaces, or a byte order mark, defeat this test, and the file
        // falls through to ASN1.
        if (fileContent.startsWith("{") && fileContent.endsWith("}")) {
            // All three words must occur anywhere in the text, values included, for JSONV1.
            if (fileContent.contains("tableSchema") && fileContent.contains("index") && fileContent.contains("paramValues")) {
                parameterFormatType = ParameterFormatType.JSONV1;
            } else {
                parameterFormatType = ParameterFormatType.JSON;
            }

        } else if (fileContent.startsWith("<") && fileContent.endsWith(">")) {
            parameterFormatType = ParameterFormatType.XML;
        } else {
            // Everything not wrapped in braces or angle brackets is treated as ASN1, including
            // empty content.
            parameterFormatType = ParameterFormatType.ASN1;
        }
        //choose parser by contentType
        return ParameterFileParserManager.factory(parameterFormatType);
    }
}
