/*
 * Keeps an ordered list of key/value pairs, stored as clones, plus a cursor index that the
 * navigation and search calls move. Positions taken and returned are 1-based, while the internal
 * index is 0-based. Each move or lookup sets the positioned and outOfRange flags, which callers
 * read afterwards through isPositioned and isOutOfRange. A failed move returns an empty WDChaine
 * rather than null. getCurrent returns the key under the cursor, whereas every other getter
 * returns a value.
 */
package fr.pcsoft.wdjava.framework;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * Liste ordonnée de paires clé/valeur parcourue à l'aide d'une position courante.
 */
public class RecordCursor {
    /**
     * Holds KeyValuePair entries in insertion order until sort reorders them.
     */
    private ArrayList items = null;
    /**
     * Zero-based cursor index; -1 until the first addPair sets it to 0. Neither clear nor removeAt
     * resets it, so getCurrent must range-check it.
     */
    private int position = -1;
    private boolean outOfRange = false;
    private boolean positioned = false;

    /**
     * Permet d'instancier un objet {@link RecordCursor}.
     */
    public RecordCursor() {
        items = new ArrayList();
    }

    /**
     * Key and value are cloned, so later changes to the caller's objects do not reach the stored
     * pair. If cloning fails, the pair is silently not added.
     */
    public void addPair(WDObjet p_k, WDObjet p_v) {
        try {
            WDObjet k = (WDObjet) p_k.clone();
            WDObjet v = (WDObjet) p_v.clone();
            KeyValuePair p = new KeyValuePair(this, k, v);
            items.add(p);
            if (position == -1) {
                position = 0;
            }
        } catch (CloneNotSupportedException nse) {
        }
    }

    /**
     * Replaces the pair at the 1-based p_index instead of shifting the list. An out-of-range index
     * does nothing: with 3 pairs, p_index 4 is ignored rather than appended.
     */
    public void insertPair(WDObjet p_k, WDObjet p_v, int p_index) {
        try {
            int index = p_index - 1;
            if ((index < 0) || (index >= items.size())) {
                return;
            }
            WDObjet k = (WDObjet) p_k.clone();
            WDObjet v = (WDObjet) p_v.clone();
            items.remove(index);
            KeyValuePair p = new KeyValuePair(this, k, v);
            items.add(index, p);
        } catch (CloneNotSupportedException nse) {
        }
    }

    public void removeAt(int p_pos) {
        int index = p_pos - 1;
        if ((index >= 0) && (index < items.size())) {
            items.remove(index);
            // An index equal to the new size means the last pair was removed. For example,
            // removing position 3 of 3 leaves 2 pairs, and the cursor state is flagged out of
            // range.
            if ((index < 0) || (index >= items.size())) {
                outOfRange = true;
                positioned = false;
            }
        } else {
            outOfRange = true;
            positioned = false;
        }
    }

    public void clear() {
        items.clear();
    }

    /**
     * Returns the key, not the value, and returns null when the cursor is off the list.
     */
    public WDObjet getCurrent() {
        if ((position < 0) || (position >= items.size())) {
            return (null);
        }
        return (((KeyValuePair) items.get(position)).getKey());
    }

    public WDObjet getFirst() {
        if (!items.isEmpty()) {
            position = 0;
            outOfRange = false;
            positioned = true;
            return (((KeyValuePair) items.get(position)).getValue());
        }
        positioned = false;
        outOfRange = true;
        return (new WDChaine(""));
    }

    public WDObjet getLast() {
        if (!items.isEmpty()) {
            position = items.size() - 1;
            outOfRange = false;
            positioned = true;
            return (((KeyValuePair) items.get(position)).getValue());
        }
        positioned = false;
        outOfRange = true;
        return (new WDChaine(""));
    }

    /**
     * At the last pair the cursor does not move. For example, with 2 pairs and the cursor at index
     * 1, the check 1+1 >= 2 sets the flags and returns an empty string.
     */
    public WDObjet getNext() {
        if (items.isEmpty() || (position + 1 >= items.size())) {
            outOfRange = true;
            positioned = false;
            return (new WDChaine(""));
        }
        position++;
        outOfRange = false;
        positioned = true;
        return (((KeyValuePair) items.get(position)).getValue());
    }

    public WDObjet getPrevious() {
        if (items.isEmpty() || (position - 1 < 0)) {
            outOfRange = true;
            positioned = false;
            return (new WDChaine(""));
        }
        position--;
        outOfRange = false;
        positioned = true;
        return (((KeyValuePair) items.get(position)).getValue());
    }

    /**
     * Converts the cursor to 1-based, so this gives 0 before any pair is added.
     */
    public int getPosition() {
        return (position + 1);
    }

    public boolean isOutOfRange() {
        return (outOfRange);
    }

    public int getCount() {
        return (items.size());
    }

    public WDObjet getAt(int p_pos) {
        int index = p_pos - 1;
        if ((index < 0) || (index >= items.size())) {
            positioned = false;
            outOfRange = true;
            return (new WDChaine(""));
        }
        position = index;
        positioned = true;
        outOfRange = false;
        return (((KeyValuePair) items.get(index)).getValue());
    }

    /**
     * Works like getAt, but the cursor stays where it was while the flags are still updated.
     */
    public WDObjet peekAt(int p_pos) {
        int index = p_pos - 1;
        if ((index < 0) || (index >= items.size())) {
            positioned = false;
            outOfRange = true;
            return (new WDChaine(""));
        }
        positioned = true;
        outOfRange = false;
        return (((KeyValuePair) items.get(index)).getValue());
    }

    public boolean isPositioned() {
        return (positioned);
    }

    /**
     * Order comes from KeyValuePairComparator. The cursor index is not adjusted, so afterwards it
     * may point at a different pair.
     */
    public void sort(boolean p_ascendent) {
        KeyValuePairComparator c = new KeyValuePairComparator(this, p_ascendent);
        Collections.sort(items, c);
    }

    /**
     * Searches keys, not values. A numeric argument is compared through opEgal with any numeric
     * key, whatever its type name; a non-numeric argument is compared only with keys of the same
     * getNomType. The first match moves the cursor there.
     */
    public WDObjet findValue(WDObjet p_value) {
        positioned = false;
        outOfRange = false;
        WDObjet r = null;
        int i = 0;
        for (Iterator it = items.iterator(); it.hasNext(); i++) {
            KeyValuePair p = (KeyValuePair) it.next();
            if (p_value.isNumerique() && p.getKey().isNumerique()) {
                if (p_value.opEgal(p.getKey())) {
                    r = p.getValue();
                    positioned = true;
                    position = i;
                    break;
                }
            } else if (p_value.getNomType().equals(p.getKey().getNomType())) {
                if (p_value.opEgal(p.getKey())) {
                    r = p.getValue();
                    positioned = true;
                    position = i;
                    break;
                }
            }
        }
        if (r != null) {
            return (r);
        }
        outOfRange = true;
        return (new WDChaine(""));
    }

    /**
     * Searches values and always requires the same type name. The loop breaks before i is
     * incremented, so i + 1 is the 1-based position of the first match; -1 means no match.
     */
    public int indexOf(WDObjet p_value) {
        positioned = false;
        outOfRange = false;
        int i = 0;
        for (Iterator it = items.iterator(); it.hasNext(); i++) {
            KeyValuePair p = (KeyValuePair) it.next();
            if (p_value.getNomType().equals(p.getValue().getNomType())) {
                if (p_value.opEgal(p.getValue())) {
                    positioned = true;
                    position = i;
                    break;
                }
            }
        }
        if (positioned) {
            return (i + 1);
        }
        outOfRange = true;
        return (-1);
    }

    public static final String typeName = decodeString(decodeChars(""));

    
 // -- méthodes complément --
    
    private static char[] decodeChars(String s) {
    	char[] v = s.toCharArray();
    	if(v.length<2) v[0] ^= 8;
    	return v;
    }
    
    private static String decodeString(char[] p_v) {
    	char[] k = new char[]{
    			'u'&Character.MAX_VALUE,
    			'b'&Character.MAX_VALUE,
    			23&Character.MAX_VALUE,
    			'd'&Character.MAX_VALUE,
    			8
    	};
    	int i=0;
    	for (int j=p_v.length; j>i; i++) {
    		p_v[i] ^= k[i%5];
    	}
    	return new String(p_v).intern();
    }

}
// End.
