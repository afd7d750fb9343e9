/*
 * Reads and writes a plain-text file of bracketed node headers, each followed by key=value lines.
 * Every call re-reads the whole file through read into insertion-ordered maps, so nothing is kept
 * between calls. setValue edits those maps and then rewrites the entire file, keeping nodes and
 * keys in the order they were first read. A missing or unreadable file reads as empty.
 */
package fr.pcsoft.wdjava.framework.file;

import fr.pcsoft.wdjava.framework.WDObjet;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Fichier de noeuds [noeud] cle=valeur (le fichier du systeme de persistance FileStorage).
 */
public class NodeFile {

    private static Map<String, Map<String, String>> read(String path) {
        Map<String, Map<String, String>> nodes = new LinkedHashMap<String, Map<String, String>>();
        Map<String, String> node = null;
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            for (String line; (line = reader.readLine()) != null;) {
                // A line is a header only if it both starts with [ and ends with ]: "[main]" opens
                // node "main". A repeated header replaces the earlier node with a fresh, empty
                // map.
                if (line.startsWith("[") && line.endsWith("]")) {
                    node = new LinkedHashMap<String, String>();
                    nodes.put(line.substring(1, line.length() - 1), node);
                } else if (node != null && line.indexOf('=') > 0) {
                    node.put(line.substring(0, line.indexOf('=')), line.substring(line.indexOf('=') + 1));
                }
            }
        } catch (IOException e) {
            // pas encore de fichier
        }
        return nodes;
    }

    /** Valeur de la cle du noeud, ou la valeur par defaut. */
    public static String getValue(String node, String key, String defaultValue, String path) {
        Map<String, String> values = read(path).get(node);
        return values != null && values.containsKey(key) ? values.get(key) : defaultValue;
    }

    /** Ecrit la valeur de la cle du noeud ; une valeur NULL supprime la cle, une cle NULL le noeud : faux s'il n'y avait rien a supprimer. */
    public static boolean setValue(String node, WDObjet key, WDObjet value, String path) {
        Map<String, Map<String, String>> nodes = read(path);
        // The NULL checks compare by identity, so only the WDObjet.NULL instance itself selects a
        // deletion.
        if (key == WDObjet.NULL) {
            if (nodes.remove(node) == null) {
                return false;
            }
        } else if (value == WDObjet.NULL) {
            // When the node or the key is absent, the method returns false before anything is
            // written, and the file is left untouched.
            if (!nodes.containsKey(node) || nodes.get(node).remove(key.getString()) == null) {
                return false;
            }
        } else {
            if (!nodes.containsKey(node)) {
                nodes.put(node, new LinkedHashMap<String, String>());
            }
            nodes.get(node).put(key.getString(), value.getString());
        }
        StringBuilder content = new StringBuilder();
        for (Map.Entry<String, Map<String, String>> entry : nodes.entrySet()) {
            content.append('[').append(entry.getKey()).append("]\n");
            for (Map.Entry<String, String> value2 : entry.getValue().entrySet()) {
                content.append(value2.getKey()).append('=').append(value2.getValue()).append('\n');
            }
        }
        // FileWriter truncates the file and writes the whole rebuilt content; an I/O failure here
        // makes the call return false.
        try (FileWriter writer = new FileWriter(new File(path))) {
            writer.write(content.toString());
        } catch (IOException e) {
            return false;
        }
        return true;
    }
}
