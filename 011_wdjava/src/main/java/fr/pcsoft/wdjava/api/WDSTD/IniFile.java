/*
 * Keeps an INI document in memory as IniSection objects keyed by lower-cased, trimmed name, with a
 * second list holding those keys in the order they were added. Value operations look up the
 * section first and return null or false when it is absent; they never create it, so only
 * addSection and loading add sections. loadFromReader scans for "[name]" headers and hands the
 * same reader to IniSection.loadLines, which consumes entry lines up to the next header.
 * saveToWriter writes each header followed by its lines, in sectionOrder order.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

class IniFile {
    
    /**
     * Maps the normalized section name to its IniSection, so "Main " and "main" reach the same
     * section.
     */
    private LinkedHashMap sections;
    /**
     * Normalized names in insertion order, walked by saveToWriter; addSection and removeSection
     * update it together with sections so the two stay in step.
     */
    private LinkedList sectionOrder;
    private static final IniLine emptyLine = new EmptyIniLine();
    
    public IniFile() {
        sections = new LinkedHashMap<Object, Object>();
        sectionOrder = new LinkedList<Object>();
    }
    
    public String getValue(String sectionName, String entryName) {
        String toReturn = null;
        if (hasSection(sectionName)) {
            final IniSection section = getSection(sectionName);
            if (section.hasEntry(entryName)) {
                toReturn = section.getValue(entryName);
            }
        }
        return toReturn;
    }
    
    /**
     * Returns false when the section does not exist, because setValue never creates one; call
     * addSection first.
     */
    public boolean setValue(String sectionName, String entryName, String entryValue) {
        boolean toReturn = false;
        if (hasSection(sectionName)) {
            final IniSection section = getSection(sectionName);
            toReturn = section.setEntry(entryName, entryValue);
        }
        return toReturn;
    }
    
    public boolean removeValue(String sectionName, String entryName) {
        boolean toReturn = false;
        if (hasSection(sectionName)) {
            final IniSection section = getSection(sectionName);
            toReturn = section.removeEntry(entryName);
        }
        return toReturn;
    }
    
    public boolean hasValue(String sectionName, String entryName) {
        boolean toReturn = false;
        if (hasSection(sectionName)) {
            toReturn = getSection(sectionName).hasEntry(entryName);
        }
        return toReturn;
    }
    
    public boolean hasSection(String sectionName) {
        return sections.containsKey(normalizeName(sectionName));
    }
    
    /**
     * An existing name returns false and leaves the existing section untouched. The IniSection
     * keeps the name as given, while the map key is normalized.
     */
    public boolean addSection(String sectionName) {
        boolean toReturn = false;
        if (!hasSection(normalizeName(sectionName))) {
            final IniSection s = new IniSection(sectionName);
            sections.put(normalizeName(sectionName), s);
            sectionOrder.add(normalizeName(sectionName));
            toReturn = true;
        }
        return toReturn;
    }
    
    public boolean removeSection(String sectionName) {
        boolean toReturn = false;
        if (hasSection(sectionName)) {
            sections.remove(normalizeName(sectionName));
            sectionOrder.remove(normalizeName(sectionName));
            toReturn = true;
        }
        return toReturn;
    }
    
    /**
     * Returns a new list of the section objects in insertion order, since LinkedHashMap keeps that
     * order; changing the list does not change the file.
     */
    public List getSections() {
        return new ArrayList<Object>(sections.values());
    }
    
    /**
     * Returns null, not an empty list, when the section is absent.
     */
    public List getKeys(String sectionName) {
        List toReturn = null;
        if (hasSection(sectionName)) {
            final IniSection s = getSection(sectionName);
            toReturn = s.getEntryNames();
        }
        return toReturn;
    }
    
    public void saveToFile(String fileName) throws IOException {
        saveToFile(new File(fileName));
    }
    
    public void saveToFile(File file) throws IOException {
        final FileOutputStream fos = new FileOutputStream(file);
        saveToStream(fos);
        fos.close();
    }
    
    public void saveToStream(OutputStream os) throws IOException {
        saveToWriter(new OutputStreamWriter(os));
    }
    
    /**
     * The PrintWriter auto-flushes on each println. Closing it also closes the passed writer and
     * its underlying stream. IniSection.saveLines turns any write error reported by the
     * PrintWriter into an IOException.
     */
    public void saveToWriter(OutputStreamWriter osw) throws IOException {
        final Iterator it = sectionOrder.iterator();
        final PrintWriter pw = new PrintWriter(osw, true);
        while (it.hasNext()) {
            final IniSection section = getSection((String) it.next());
            pw.println(IniSection.headerOf(section));
            section.saveLines(pw);
        }
        pw.close();
        osw.close();
    }
    
    public void loadFromFile(String fileName) throws IOException {
        loadFromFile(new File(fileName));
    }
    
    public void loadFromFile(File file) throws IOException {
        loadFromStream(new FileInputStream(file));
    }
    
    public void loadFromStream(InputStream is) throws IOException {
        loadFromReader(new InputStreamReader(is));
    }
    
    /**
     * Lines before the first header are read and dropped one at a time. After a header, loadLines
     * consumes the entries and pushes the next header back through mark/reset, so the next pass of
     * this loop reads it. A repeated header finds the existing section, and its later entries are
     * added to it or replace earlier values.
     */
    public void loadFromReader(InputStreamReader isr) throws IOException {
        final BufferedReader br = new BufferedReader(isr);
        String nextSection = null;
        IniSection currentSection = null;
        while (br.ready()) {
            final String line = br.readLine().trim();
            if (line.length() > 0 && line.charAt(0) == '[') {
                final int length = line.indexOf(']');
                // A line starting with '[' but lacking ']' is not a header. nextSection keeps its
                // previous value, so loadLines continues filling the previous section and that
                // line itself is lost.
                if (length >= 0) {
                    // For "[Main] x", the name is "Main"; any text after ']' is ignored.
                    nextSection = line.substring(1, length);
                    addSection(nextSection);
                }
            }
            if (nextSection != null) {
                final IniSection section = getSection(nextSection);
                section.loadLines(br);
            }
        }
        br.close();
        isr.close();
    }
    
    /**
     * Returns null when no section has that normalized name.
     */
    private IniSection getSection(String sectionName) {
        return (IniSection) sections.get(normalizeName(sectionName));
    }
    
    /**
     * Lower-cases and then trims; every map access in this class uses this form as the key.
     */
    private static String normalizeName(String name) {
        return name.toLowerCase().trim();
    }
}
