/*
 * Loads an RKLConfig from a JSON file path through a lazily created shared instance. readConfig
 * reads the whole file line by line, joins the lines, logs the text and parses it with Gson. A
 * read or parse failure becomes RKLException 102, and an empty path becomes 101.
 */
package com.newland.rkl.config;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.newland.rkl.exception.RKLException;
import com.newland.rkl.processor.nl.LocationUtils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * RKL config utilities.
 */
public class RKLConfigUtils {

    private static volatile RKLConfigUtils instance;

    private RKLConfigUtils() {

    }

    public static RKLConfigUtils getInstance() {
        if (instance == null) {
            // Double-checked locking: the volatile field lets the inner null check see an instance
            // built by another thread.
            synchronized (LocationUtils.class) {
                if (instance == null) {
                    instance = new RKLConfigUtils();
                }
            }
        }
        return instance;
    }

    public RKLConfig readConfig(String configFile) throws RKLException {
        if (TextUtils.isEmpty(configFile)) {
            throw new RKLException(101, "Config path shall not be empty.");
        }

        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader reader = null;
        RKLConfig config = null;
        try {
            reader = new BufferedReader(new InputStreamReader(
                    new FileInputStream(configFile)));
            String line;
            // Lines are appended without their breaks, which JSON accepts because whitespace
            // between tokens is optional.
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
            }

            String text = stringBuilder.toString();

            Log.d("RKLConfigUtils", String.format("RKL config: %s", text));

            Gson gson = new Gson();
            // Gson returns null for empty or whitespace-only text, so an empty file gives a null
            // config rather than an exception.
            config = gson.fromJson(text, RKLConfig.class);
        } catch (Exception e) {
            e.printStackTrace();

            throw new RKLException(102, "Failed to read config file.", e);
        } finally {
            // Closing the BufferedReader also closes the file stream; a close failure is only
            // printed, so it cannot replace the returned config or the 102 exception.
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return config;
    }
}
