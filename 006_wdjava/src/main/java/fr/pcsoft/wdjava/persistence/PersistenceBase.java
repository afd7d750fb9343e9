/*
 * Shared base for Persistence implementations. createPersistence chooses a concrete store from a
 * type code. saveWindowState and saveTableState read sizes, positions and column data from window
 * and table objects, turn them into strings and pass them to saveWindowGeometry, saveColumnState,
 * computeNodeName, getSeparator and getPersistenceType, which subclasses such as FilePersistence
 * supply. Section names are cached on components together with the persistence type that produced
 * them.
 */
package fr.pcsoft.wdjava.persistence;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.MessageFormatter;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.ui.champs.BaseChamp;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.WDTable;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.table.colonne.Column;
import fr.pcsoft.wdjava.ui.UIElement;
import fr.pcsoft.wdjava.ui.WDComposant;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Window;
import java.util.Iterator;

import javax.swing.JFrame;

public abstract class PersistenceBase implements Persistence {
    /**
     * Decoded once at class load and used only as the message lookup for the unsupported-type
     * error.
     */
    private static final String rootName = unscrambleChars(toScrambledChars(""));

    /**
     * Codes 3 and 4 both build an IndexedPersistence and differ only in its second argument. Codes
     * 1 and 2 pass the path as a string, so a null path throws NullPointerException. Any other
     * code raises an error and returns null.
     */
    public static Persistence createPersistence(int persistenceType, Object persistencePath) {
        switch (persistenceType) {
            case 1:
                return new PreferencesStore(persistencePath.toString());
            case 2:
                return new FilePersistence(persistencePath.toString());
            case 3:
                return new IndexedPersistence(persistencePath, 0);
            case 4:
                return new IndexedPersistence(persistencePath, 1);
            default:
                WDErreurManager.raiseError(MessageFormatter.getMessage(rootName));
                return null;
        }
    }

    /**
     * Returns without saving when the window has no non-maximized size. Size and position are
     * taken from the non-maximized geometry.
     */
    public void saveWindowState(WDFenetre window) {
        String nodeName = window.getNomNoeudPersistance();
        if (nodeName.equals("") || window.getTypeSupportPersistance() != getPersistenceType()) {
            nodeName = computeNodeName(window);
            window.setNomNoeudPersistance(nodeName, getPersistenceType());
        }

        Dimension size = window.getDimensionNonMaximisee();
        if (size == null) {
            return;
        }
        String geometrySize = (size.width + "") + size.height;

        String windowLocation = "";
        Point location = window.getPositionNonMaximisee();
        if (window.estRelatifMere() && window.getFenetreMere() != null) {
            // Position stored relative to the parent window
            Window swingParent = ((WDFenetre) window.getFenetreMere()).getFenetre();
            // Subtracts the parent's Swing coordinates: a window at (300,200) with its parent at
            // (100,50) is stored as (200,150).
            windowLocation = ((location.x - swingParent.getX()) + "") + (location.y - swingParent.getY());
        } else {
            windowLocation = (location.x + "") + location.y;
        }

        // An extended state of 6 is JFrame.MAXIMIZED_BOTH (horizontal 2 plus vertical 4); a window
        // maximized in one direction only counts as not maximized.
        boolean isMaximized = ((JFrame) window.getFenetre()).getExtendedState() == 6;
        saveWindowGeometry(nodeName, geometrySize, windowLocation, new WDBooleen(isMaximized).getString(), window.getChecksum());
    }

    /**
     * Non-table fields are ignored. The table's initial width and checksum are saved first. Then
     * each column gets a section named after the table section and the lower-cased column name,
     * holding its creation index, display index, initial width, saved width and visibility.
     */
    public void saveTableState(WDChamp table, boolean useInitialWidth) {
        if (!table.isTable()) {
            return;
        }
        String tableNodeName = table.getNomNoeudPersistance();
        if (tableNodeName.equals("") || table.getTypeSupportPersistance() != getPersistenceType()) {
            tableNodeName = computeNodeName(table);
            table.setNomNoeudPersistance(tableNodeName, getPersistenceType());
        }

        saveColumnState(tableNodeName, (table._getLargeurInitiale()) + "", "", "", "", "", "", table.getChecksum(), false);
        for (Iterator columns = ((WDTable) table).getLstFils(); columns.hasNext(); ) {
            UIElement column = (UIElement) columns.next();
            String id = ((Column) column).getCreationIndex() + "";
            String index = ((Column) column).getDisplayIndex() + "";
            String initWidth = column.getLargeurInitiale().getString();
            String savedWidth = "";
            // With useInitialWidth the saved width is reset to the initial width instead of the
            // current width.
            if (useInitialWidth) {
                savedWidth = column.getLargeurInitiale().getString();
            } else {
                savedWidth = column.getLargeur().getString();
            }
            String checked = column.getVisible().getString();
            saveColumnState(tableNodeName + getSeparator() + column.getName().toLowerCase(), "", id, index, initWidth, savedWidth, checked, "", true);
        }
    }

    /**
     * Walks up the getSuperChamp chain and prepends each ancestor's name with the separator. For
     * field C in B in A, starting from "", the result is separator+A+separator+B; the field's own
     * name is not included.
     */
    public String buildParentPath(String path, WDChamp current, String separator) {
        BaseChamp parentChamp = current.getSuperChamp();
        if (parentChamp != null) {
            return buildParentPath((separator + parentChamp.getName()) + path, parentChamp, separator);
        }
        return path;
    }

    /**
     * Null for anything that is not a column; otherwise the parent's section name, the separator
     * and the column name.
     */
    public String buildColumnPath(WDComposant column) {
        if (column.isColonne()) {
            return computeNodeName((WDComposant) column.getPere()) + getSeparator() + column.getName();
        }
        return null;
    }

    /**
     * Does nothing in this class.
     */
    public void clear() {
    }

    private static char[] toScrambledChars(String s) {
        char[] arr = s.toCharArray();
        int length = arr.length;
        if (length < 2) {
            arr[0] = (char) (arr[0] ^ '=');
        }
        return arr;
    }

    // Decodes an encoded string constant with a rotating XOR key
    private static String unscrambleChars(char[] arr) {
        int length = arr.length;
        for (int i = 0; length > i; i++) {
            arr[i] = (char) (arr[i] ^ (i % 5 != 0 ? (i % 5 == 1 ? 28 : (i % 5 == 2 ? 79 : (i % 5 == 3 ? 120 : 61))) : 123));
        }
        return new String(arr).intern();
    }
}
