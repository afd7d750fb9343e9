/*
 * Maps case-insensitive keys to substitute paths and opens resources through the class loader.
 * registerPath fills a static map created on first use, and getRegisteredPath reads it.
 * openResourceStream looks up a registered path first, falls back to the name it was given,
 * resolves the result with findResource and opens it.
 */
package fr.pcsoft.wdjava.core.ressources;

import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.file.FilePaths;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;

public class ResourceRegistry {
    private static HashMap<String, String> pathMap;
    private static final String logPrefix = decodeString(xorChars(""));

    public static final void registerPath(String key, String path) {
        if (pathMap == null) {
            pathMap = new HashMap();
        }

        // Keys are lowercased on both put and get, so "Img.PNG" and "img.png" share one entry, and
        // a later call replaces the earlier path.
        pathMap.put(key.toLowerCase(), path);
    }

    public static final String getRegisteredPath(String key) {
        String real = null;
        // Before any registerPath call the map is null, so every lookup returns null.
        if (pathMap != null) {
            real = pathMap.get(key.toLowerCase());
        }

        return real;
    }

    public static final URL findResource(String key) {
        return ResourceRegistry.class.getClassLoader().getResource(FilePaths.toResourcePath(key));
    }

    public static final InputStream openResourceStream(String name) {
        String uri = getRegisteredPath(name);
        URL url = findResource(uri != null ? uri : name);
        if (url != null) {
            try {
                return url.openStream();
            } catch (IOException e) {
                // The failure is logged with the requested name, not the mapped path, and null is
                // returned.
                DebugLog.logError(logPrefix + name, e);
            }
        }

        return null;
    }

    private static final char[] xorChars(String x) {
        char[] c = x.toCharArray();
        if (c.length < 2) {
            c[0] ^= '\u0016';
        }
        return c;
    }

    // Decodes an obfuscated string by XOR-ing each char with a rotating 5-value key
    private static final String decodeString(char[] c) {
        int cLen = c.length;
        for(int i = 0; i<cLen; ++i){
            int xor;
            // The key repeats every five characters; index 7 gives 7 % 5 = 2, so it uses 85.
            switch (i % 5) {
                case 0:
                    xor = 35;
                    break;
                case 1:
                    xor = 84;
                    break;
                case 2:
                    xor = 85;
                    break;
                case 3:
                    xor = 29;
                    break;
                default:
                    xor = 22;
            }
            c[i] ^= xor;
        }
        return new String(c).intern();
    }
}
