/*
 * Holds one INI section as two views: a list of lines in file order for saving, and a map from
 * normalized entry name to IniEntry for lookup. setEntry and removeEntry keep the two views in
 * step, and getEntryNames reads names back from the ordered list. loadLines parses "key=value"
 * lines from a reader shared with IniFile until it meets a line starting with '['. It pushes that
 * line back with mark/reset so IniFile can read the next header. saveLines prints every line
 * through its toString.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class IniSection {
    
    private String name;
    /**
     * Keys are normalized names; values are the same IniEntry objects held in lines.
     */
    private Map entries;
    /**
     * setEntry is the only method that adds to this list, and it always adds an IniEntry.
     */
    private List lines;
    
    private static final char equalsSign = '=';
    private static final char commentChar = ';';
    private static final char[] whitespaceChars = {' ', '\t'};
    
    public static final char CARACTERE_DEBUT = '[';
    public static final char CARACTERE_FIN = ']';
    /**
     * Number of characters that may be read after mark while reset still works; loadLines reads
     * one line between each mark and reset.
     */
    private static final int readAheadLimit = 1024;
    private static final char[] sectionBrackets = {CARACTERE_DEBUT, CARACTERE_FIN};
    
    /**
     * A blank name, or one containing '[' or ']', is stored as an empty name, whose header is then
     * written as "[]".
     */
    public IniSection(String name) {
        if (!isValidName(name)) {
            name = "";
        }
        this.name = name;
        entries = new HashMap<Object, Object>();
        lines = new LinkedList<Object>();
    }
    
    /**
     * Names come back in insertion order with their original case and spacing, because they are
     * read from lines rather than from the normalized map keys.
     */
    public List getEntryNames() {
        final List toReturn = new LinkedList<Object>();
        final Iterator it = lines.iterator();
        Object line;
        while (it.hasNext()) {
            line = it.next();
            if (line instanceof IniEntry) {
                toReturn.add(((IniEntry) line).getName());
            }
        }
        return toReturn;
    }
    
    public boolean hasEntry(String name) {
        return entries.containsKey(normalizeName(name));
    }
    
    private String toHeaderLine() {
        return new StringBuffer().append(CARACTERE_DEBUT).append(name.trim()).append(CARACTERE_FIN).toString();
    }
    
    public String getValue(String name) {
        String toReturn = null;
        name = normalizeName(name);
        if (hasEntry(name)) {
            toReturn = getEntry(name).getValue();
        }
        return toReturn;
    }
    
    /**
     * An existing entry keeps its position and original name spelling, and only its value changes.
     * A new entry is built from the name as given but stored under the normalized key.
     * LinkedList.add returns true, so this method reports true either way.
     */
    public boolean setEntry(String name, String value) {
        final String normalName = normalizeName(name);
        if (hasEntry(normalName)) {
            return getEntry(normalName).setValue(value);
        }
        final IniEntry toSet = new IniEntry(name, value);
        entries.put(normalName, toSet);
        return lines.add(toSet);
    }
    
    public boolean removeEntry(String name) {
        final String normalName = normalizeName(name);
        if (hasEntry(normalName)) {
            lines.remove(getEntry(normalName));
            entries.remove(normalName);
            return true;
        }
        return false;
    }
    
    public void loadLines(BufferedReader br) throws IOException {
        String line, key, value;
        int equalsIndex, commentIndex, length;
        char c;
        // Each pass marks first, so a line that starts a new section can be pushed back for
        // IniFile.
        while (br.ready()) {
            br.mark(readAheadLimit);
            line = br.readLine().trim();
            // A new section header ends this section
            if (line.length() > 0 && line.charAt(0) == CARACTERE_DEBUT) {
                br.reset();
                return;
            }
            equalsIndex = commentIndex = -1;
            length = line.length();
            // Stops at the first '=', so later '=' signs stay in the value: "path=a=b" gives key
            // "path" and value "a=b".
            for (int i = 0; i < length && equalsIndex < 0; i++) {
                c = line.charAt(i);
                if (c == equalsSign) {
                    equalsIndex = i;
                }
            }
            // Blank lines and lines starting with ';' are skipped and not kept as lines, so they
            // do not appear when the section is saved.
            if (!line.equals("") && !(line.charAt(0) == commentChar)) {
                // A line starting with '=' has no key and is dropped.
                if (equalsIndex == 0) {
                    continue;
                }
                if (equalsIndex < 0) {
                    if (commentIndex < 0) {
                        // A line without '=' becomes an entry with an empty value, so "flag" gives
                        // entry flag with value "".
                        setEntry(line, "");
                    } else {
                        key = line.substring(0, commentIndex);
                        value = line.substring(commentIndex + 1);
                        setEntry(key, value);
                    }
                } else {
                    // The key keeps its trailing spaces and the value its leading spaces here. For
                    // " Name = x ", the key "Name " is stored under "name" and IniEntry trims the
                    // value to "x".
                    key = line.substring(0, equalsIndex);
                    value = line.substring(equalsIndex + 1);
                    setEntry(key, value);
                }
            }
        }
    }
    
    /**
     * checkError flushes the writer and reports any earlier failure, which is raised here as an
     * IOException.
     */
    public void saveLines(PrintWriter pw) throws IOException {
        final Iterator i = lines.iterator();
        while (i.hasNext()) {
            pw.println(((IniLine) i.next()).toString());
        }
        if (pw.checkError()) {
            throw new IOException();
        }
    }
    
    private IniEntry getEntry(String name) {
        return (IniEntry) entries.get(name);
    }
    
    private static boolean isValidName(String name) {
        if (name.trim().equals("")) {
            return false;
        }
        int length = sectionBrackets.length;
        for (int i = 0; i < length; i++) {
            if (name.indexOf(sectionBrackets[i]) >= 0) {
                return false;
            }
        }
        return true;
    }
    
    public String getName() {
        return name;
    }
    
    private static String normalizeName(String name) {
        return name.toLowerCase().trim();
    }
    
    /**
     * Static access used by IniFile to get the "[name]" header line, with the name trimmed.
     */
    static String headerOf(IniSection section) {
        return section.toHeaderLine();
    }
}
