/*
 * Declares the operations a persistence store offers for windows, fields and their saved values.
 * Seven members are abstract and every store must implement them; all the others have defaults
 * that do nothing or return null, false or 0, so a store overrides only what it supports. A few
 * defaults forward to other members, which lets a store that implements only the path and file
 * primitives also answer the key-based calls.
 */
package fr.pcsoft.wdjava.framework.persistence;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.ihm.ElementIhm;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;

/**
 * Un systeme de persistance (preferences, fichier, XML) : StorageBase.createStorage le cree.
 * Chaque store donne ses propres noms aux memes roles : les parametres nommes du fichier (FileStorage) sont ses chemins ;
 * les autres membres qu'un seul store tient ne font rien dans les autres.
 */
public interface Storage {

    void applyFlag(ElementIhm wdChamp, boolean isVisible);
    void attachWindow(WDFenetre wdMere);
    String buildNodeName(ElementIhm objet);
    String buildPath(String path, ElementIhm wdChamp, String racineContainer);
    /**
     * Clearing everything means deleting the file, so a store that does not override deleteFile
     * reports false.
     */
    default boolean clearAll() { return deleteFile(); }
    default boolean deleteFile() { return false; }
    default boolean deletePath(String containerPath) { return false; }
    void flush();
    default String getKind() { return null; }
    String getNodeKey(ElementIhm wdElementAPersister);
    default String getSeparator() { return null; }
    /**
     * A store that does not override this reports type 0.
     */
    default int getStorageType() { return 0; }
    default int getTypeId() { return 0; }
    default String load(ElementIhm wdChamp) { return null; }
    default WDEntier loadEntier(ElementIhm champ) { return null; }
    default WDEntier[] loadFieldEntiers(ElementIhm objet) { return null; }
    default WDEntier[] loadFlags() { return null; }
    /**
     * Returns null unless the store overrides readPath: the key is used directly as the container
     * path.
     */
    default String loadString(String clef) { return readPath(clef); }
    default String loadValue(ElementIhm champ) { return null; }
    default WDEntier[] loadWindowValues(WDFenetre fen) { return null; }
    default WDEntier readEntry(ElementIhm wdChamp) { return null; }
    default WDEntier[] readFieldEntries(ElementIhm wdElementAPersister) { return null; }
    default WDEntier[] readFlags() { return null; }
    default String readPath(String containerPath) { return null; }
    default WDEntier[] readWindowEntries(WDFenetre wdFenetre) { return null; }
    /**
     * Forwards to deletePath, whose default returns false.
     */
    default boolean removeKey(String clef) { return deletePath(clef); }
    default void save(ElementIhm wdChamp, String content) { }
    default void saveColumns(String idChamp, String size, String orderNum, String state, String sort, String link, String flags, String flagOtherSupports, boolean grantAccess) { }
    default void saveEntries(String id, String content, String typeSupport, String nature, String superFenetre) { }
    void saveFlags(String xVal, String yVal, boolean maximize, boolean statusBar, boolean menuBar, boolean isColor);
    /**
     * Does nothing unless the store overrides writePath, because the value is passed straight
     * through.
     */
    default void saveString(String clef, String valeur) { writePath(clef, valeur); }
    default void saveValue(ElementIhm champ, String valeurChamp) { }
    default void saveWindowFields(String fullLabel, String xVal, String yVal, String hVal, String wVal, String colonnesVal, String selectionVal, String lignesVal, boolean all) { }
    default void saveWindowRecord(String fullLabel, String xVal, String yVal, String hVal, String wVal) { }
    /**
     * Both split helpers return null by default, so callers get no parts from a store that does
     * not provide them.
     */
    default String[] splitKey(String key) { return null; }
    default String[] splitPath(String path) { return null; }
    default void writePath(String containerPath, String content) { }
}
