package fr.pcsoft.wdjava.framework.hyperfile;

import fr.pcsoft.wdjava.Journal;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Curseur sur les enregistrements charges d'une source de donnees :
 * enregistrement courant, filtre, positions reservees et positions
 * exclues de la navigation.
 */
public class RecordCursor
    implements DatabaseHandler, Cloneable
{
    /** Taille maximale du cache. */
    public static final float TAILLE_MAX_CACHE = 3f;

    // ============================================================== Champs

    /** Cache des enregistrements. */
    private Object[] records = new Object[0];
    /** Position courante dans {@link #records}. */
    private int position = 0;
    private boolean modified = false;
    /** Colonne utilisee pour le filtrage. */
    private ColumnInfo context = null;
    /** Valeur de filtre (null si pas de filtre). */
    private String filter = null;
    /** True si la comparaison alphanumerique porte sur la valeur entiere. */
    private boolean exactMatch = false;
    private boolean enabled = true;
    private boolean atEnd = false;
    /** True si un enregistrement hors filtre arrete le parcours. */
    private boolean stopOnError = false;
    /** Map id-Integer -&gt; CursorSnapshot (positions reservees). */
    private HashMap savedPositions = null;
    /** Enregistrement courant (peut etre null). */
    private Object[] currentRecord = null;
    private int mode = 0;
    /** Positions exclues triees croissantes (binarySearch). */
    private int[] excludedPositions = null;
    /** Dernier index utilise dans {@link #excludedPositions} (-1 si vide). */
    private int excludedCount = -1;
    private boolean openEnded = true;
    private boolean locked = false;
    /** Taille d'allocation du cache et des positions exclues. */
    private int capacity = 100;
    /** Premiere cle de reservation enregistree (-1 si aucune). */
    private int savedIndex = -1;

    private static String keyString = decodeKey(toKeyChars(""));

    public RecordCursor(ColumnInfo context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    public RecordCursor(ColumnInfo context, int mode, String filter, boolean exactMatch, boolean stopOnError) {
        this.context = context;
        this.mode = mode;
        this.filter = filter;
        this.exactMatch = exactMatch;
        this.stopOnError = stopOnError;
    }

    // ============================================================ Accessors

    public void setFilter(String filter) { this.filter = filter; }
    public String getFilter() { return filter; }

    public Object[] getRecords() { return records; }
    public void setCapacity(int capacity) { this.capacity = capacity; }
    public int getCapacity() { return capacity; }

    public boolean isEnabled() { return enabled; }
    public boolean isAtEnd() { return atEnd; }
    public boolean isExactMatch() { return exactMatch; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }

    public void setCurrentRecord(Object[] record) { this.currentRecord = record; }
    public Object[] getCurrentRecord() { return currentRecord; }

    public boolean isModified() { return modified; }
    public void setModified(boolean modified) { this.modified = modified; }

    public boolean isEmpty() { return records == null || records.length == 0; }
    public int getMode() { return mode; }
    public void setMode(int mode) { this.mode = mode; }

    public void setPosition(int position) { this.position = position; }
    public int getPosition() { return position; }

    public boolean isStopOnError() { return stopOnError; }

    public void setLocked(boolean locked) { this.locked = locked; }
    public boolean isLocked() { return locked; }

    public boolean isOpenEnded() { return openEnded; }
    public void setOpenEnded(boolean openEnded) { this.openEnded = openEnded; }

    // ============================================================= Movement

    /** Se place sur le premier enregistrement non exclu. */
    public Object[] moveFirst(DataSource source) {
        int pos = 0;
        while (isExcluded(pos)) {
            pos++;
            if (DataSource.controlFlag) break;
        }
        Object[] result = null;
        if (pos >= 0 && pos < records.length && records[pos] != null) {
            Object[] rec = (Object[]) records[pos];
            source.setOutOfRange(false);
            position = pos;
            if (context.isComposite()) {
                Object cmp = WDHFBridge.buildCompositeValue(context.getComponents(), context, context.extractValues(rec));
                source.setFound(matchesFilter(cmp));
                if (DataSource.controlFlag) {
                    source.setFound(matchesFilter(rec[context.getIndex()]));
                }
            } else {
                source.setFound(matchesFilter(rec[context.getIndex()]));
            }
            if (stopOnError && !source.isFound()) {
                source.setOutOfRange(true);
                return null;
            }
            currentRecord = rec;
            result = currentRecord;
        } else {
            source.setOutOfRange(true);
            source.setFound(false);
        }
        return result;
    }

    /** Se place sur le dernier enregistrement non exclu. */
    public Object[] moveLast(DataSource source) {
        int pos = records.length - 1;
        while (isExcluded(pos)) {
            pos--;
            if (DataSource.controlFlag) break;
        }
        Object[] result = null;
        if (pos >= 0 && pos < records.length && records[pos] != null) {
            Object[] rec = (Object[]) records[pos];
            source.setOutOfRange(false);
            position = pos;
            if (context.isComposite()) {
                Object cmp = WDHFBridge.buildCompositeValue(context.getComponents(), context, context.extractValues(rec));
                source.setFound(matchesFilter(cmp));
                if (DataSource.controlFlag) {
                    source.setFound(matchesFilter(rec[context.getIndex()]));
                }
            } else {
                source.setFound(matchesFilter(rec[context.getIndex()]));
            }
            if (stopOnError && !source.isFound()) {
                source.setOutOfRange(true);
                return null;
            }
            currentRecord = rec;
            result = currentRecord;
        } else {
            source.setOutOfRange(true);
            source.setFound(false);
        }
        return result;
    }

    /** Se place sur l'enregistrement suivant non exclu. */
    public Object[] moveNext(DataSource source) {
        int pos = position + 1;
        while (isExcluded(pos)) {
            pos++;
            position++;
            if (DataSource.controlFlag) break;
        }
        Object[] result = null;
        if (pos >= 0 && pos < records.length && records[pos] != null) {
            Object[] rec = (Object[]) records[pos];
            source.setOutOfRange(false);
            position++;
            if (context.isComposite()) {
                Object cmp = WDHFBridge.buildCompositeValue(context.getComponents(), context, context.extractValues(rec));
                source.setFound(matchesFilter(cmp));
                if (DataSource.controlFlag) {
                    source.setFound(matchesFilter(rec[context.getIndex()]));
                }
            } else {
                source.setFound(matchesFilter(rec[context.getIndex()]));
            }
            if (stopOnError && !source.isFound()) {
                source.setOutOfRange(true);
                return null;
            }
            currentRecord = rec;
            result = currentRecord;
        } else {
            source.setOutOfRange(true);
            source.setFound(false);
        }
        return result;
    }

    /** Se place sur l'enregistrement precedent non exclu. */
    public Object[] movePrevious(DataSource source) {
        int pos = position - 1;
        while (isExcluded(pos)) {
            pos--;
            position--;
            if (DataSource.controlFlag) break;
        }
        Object[] result = null;
        if (pos >= 0 && pos < records.length && records[pos] != null) {
            Object[] rec = (Object[]) records[pos];
            source.setOutOfRange(false);
            position--;
            if (context.isComposite()) {
                Object cmp = WDHFBridge.buildCompositeValue(context.getComponents(), context, context.extractValues(rec));
                source.setFound(matchesFilter(cmp));
                if (DataSource.controlFlag) {
                    source.setFound(matchesFilter(rec[context.getIndex()]));
                }
            } else {
                source.setFound(matchesFilter(rec[context.getIndex()]));
            }
            if (stopOnError && !source.isFound()) {
                source.setOutOfRange(true);
                return null;
            }
            currentRecord = rec;
            result = currentRecord;
        } else {
            source.setOutOfRange(true);
            source.setFound(false);
        }
        return result;
    }

    /**
     * Saute `nb` positions en avant depuis la position courante, en
     * tenant compte des positions exclues.
     *
     * @return l'enregistrement a la nouvelle position, ou null hors limites.
     */
    public Object[] skipForward(int nb, DataSource source) {
        int pos = position + nb;
        if (excludedPositions != null) {
            for (int i = 0; i <= excludedCount; i++) {
                int e = excludedPositions[i];
                if (e >= position && e <= pos) {
                    pos++;
                }
                if (DataSource.controlFlag) break;
            }
        }
        Object[] result = null;
        if (pos >= 0 && pos < records.length && records[pos] != null) {
            Object[] rec = (Object[]) records[pos];
            source.setOutOfRange(false);
            source.setFound(true);
            position = pos;
            currentRecord = rec;
            result = currentRecord;
        } else {
            source.setOutOfRange(true);
            source.setFound(false);
        }
        return result;
    }

    /**
     * Saute `nb` positions en arriere depuis la position courante, en
     * tenant compte des positions exclues.
     */
    public Object[] skipBackward(int nb, DataSource source) {
        int pos = position - nb;
        if (excludedPositions != null) {
            for (int i = excludedCount; i >= 0; i--) {
                int e = excludedPositions[i];
                if (e <= position && e >= pos) {
                    pos--;
                }
                if (DataSource.controlFlag) break;
            }
        }
        Object[] result = null;
        if (pos >= 0 && pos < records.length && records[pos] != null) {
            Object[] rec = (Object[]) records[pos];
            source.setOutOfRange(false);
            source.setFound(true);
            position = pos;
            currentRecord = rec;
            result = currentRecord;
        } else {
            source.setOutOfRange(true);
            source.setFound(false);
        }
        return result;
    }

    // ============================================================== Filtres

    /**
     * Verifie si `value` correspond au filtre du curseur.
     *
     * <ul>
     *   <li>Filtre null : toute valeur correspond.</li>
     *   <li>Valeur null : correspond seulement si le filtre est null.</li>
     *   <li>Pour les colonnes Heure (11) et Date (14) : un Timestamp est
     *       converti en heure ou en date avant comparaison.</li>
     *   <li>Colonnes texte : comparaison sans casse, entiere si
     *       exactMatch, sinon par prefixe.</li>
     *   <li>Sinon : equals.</li>
     * </ul>
     */
    public boolean matchesFilter(Object value) {
        if (value == null) {
            return filter == null;
        }
        String s = value.toString();
        switch (context.getType()) {
            case 14 /* Date */:
                if (value instanceof Timestamp) {
                    s = new Date(((Timestamp) value).getTime()).toString();
                    if (!DataSource.controlFlag) break;
                }
                // sans Timestamp, le cas suivant ne change rien
            case 11 /* Heure */:
                if (value instanceof Timestamp) {
                    s = new Time(((Timestamp) value).getTime()).toString();
                }
                break;
            default:
                break;
        }
        if (context.isText() || context.isUnicodeText()) {
            return filter == null
                || (exactMatch && s.compareToIgnoreCase(filter) == 0)
                || (!exactMatch && s.toLowerCase().startsWith(filter.toLowerCase()));
        }
        return filter == null || s.equals(filter);
    }

    /**
     * Verifie si une position donnee fait partie des positions exclues
     * (recherche dichotomique).
     */
    public boolean isExcluded(int pos) {
        if (excludedPositions == null) {
            return false;
        }
        return Arrays.binarySearch(excludedPositions, pos) >= 0;
    }

    /**
     * Stocke un enregistrement dans le cache local.
     * Le cache grossit par doublage si le palier est depasse.
     */
    public void storeRecord(Object[] record, int pos) {
        if (pos == 0) {
            records = new Object[capacity];
        }
        if (pos >= capacity) {
            capacity *= 2;
            Object[] newRecords = new Object[capacity];
            System.arraycopy(records, 0, newRecords, 0, records.length);
            records = newRecords;
        }
        records[pos] = record;
    }

    // =========================================================== Marque-places

    /**
     * Reserve la position courante. L'enregistrement courant (s'il existe)
     * et l'index courant sont enregistres dans la map `savedPositions`
     * sous la cle `key`.
     */
    public void savePosition(Integer key) {
        if (savedPositions == null) {
            savedPositions = new HashMap();
        }
        Object[] rec = null;
        if (currentRecord != null) {
            rec = currentRecord;
        }
        CursorSnapshot snap = new CursorSnapshot(this, rec, position);
        if (savedIndex == -1) {
            savedIndex = key.intValue();
        }
        savedPositions.put(key, snap);
    }

    /**
     * Restaure une position enregistree. Si elle n'est pas utilisable, le
     * curseur est reinitialise avec le mode donne et reprend seulement
     * l'enregistrement reserve s'il existe.
     */
    public void restorePosition(Integer key, int recordToHomog, boolean keepReservation) {
        if (savedPositions == null) {
            reset(recordToHomog);
            currentRecord = null;
            return;
        }
        CursorSnapshot snap = (CursorSnapshot) savedPositions.get(key);
        if (savedIndex == -1 || key.intValue() < savedIndex || snap == null) {
            reset(recordToHomog);
            if (snap == null || snap.getRecord() == null) {
                currentRecord = null;
            } else {
                currentRecord = snap.getRecord();
                if (DataSource.controlFlag) {
                    currentRecord = null;
                }
            }
            if (!keepReservation) {
                forgetPosition(key);
            }
            return;
        }
        position = snap.getPosition();
        currentRecord = snap.getRecord();
        if (!keepReservation) {
            forgetPosition(key);
        }
    }

    /** Libere la reservation associee a la cle. */
    public void forgetPosition(Integer key) {
        if (savedPositions != null) {
            savedPositions.remove(key);
        }
    }

    /**
     * Exclut la position courante de la navigation.
     */
    public void excludePosition() {
        if (excludedPositions == null) {
            excludedPositions = new int[capacity];
            Arrays.fill(excludedPositions, Integer.MAX_VALUE);
            excludedCount = -1;
        }
        excludedCount++;
        excludedPositions[excludedCount] = position;
        Arrays.sort(excludedPositions);
    }

    /**
     * Remet le curseur a zero (cache vidé, positions exclues effacees,
     * etat reinitialise).
     */
    public void reset(int recordToHomog) {
        if (records != null) {
            records = new Object[0];
        }
        excludedPositions = null;
        savedIndex = -1;
        position = 0;
        mode = recordToHomog;
        atEnd = false;
        modified = false;
        locked = false;
        enabled = true;
    }

    /**
     * Copie ce curseur ; le cache, les reservations, l'enregistrement
     * courant et les positions exclues sont dupliques via `clone()`.
     */
    public RecordCursor copyFor(ColumnInfo newContext) {
        RecordCursor copy;
        try {
            copy = (RecordCursor) super.clone();
            context = newContext;
            if (records != null) {
                copy.records = (Object[]) records.clone();
            }
            if (savedPositions != null) {
                copy.savedPositions = (HashMap) savedPositions.clone();
            }
            if (currentRecord != null) {
                copy.currentRecord = (Object[]) currentRecord.clone();
            }
            if (excludedPositions != null) {
                copy.excludedPositions = (int[]) excludedPositions.clone();
            }
        } catch (CloneNotSupportedException e) {
            Journal.logException(keyString, e);
            return this;
        }
        return copy;
    }

    // =============================================================
    // Decodage XOR des chaines
    private static char[] toKeyChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length < 2) chars[0] ^= 29;
        return chars;
    }

    private static String decodeKey(char[] chars) {
        String r = null;
        for (int i = 0, l = chars.length; i < l; i++) {
            chars[i] ^= (i % 5 == 0) ? 47
                : ((i % 5 == 1) ? 60 : ((i % 5 == 2) ? 93 : ((i % 5 == 3) ? 54 : 29)));
        }
        r = new String(chars);
        r = r.intern();
        return r;
    }
}
