/*
 * Walks an array of packed ranges over a WDObjet's text and returns each part as a WDChaine. It
 * stores the object's hash, its character count and the direction, so CursorList can find the
 * cursor again for the same object. A forward cursor starts at index 0 and a backward cursor
 * starts at the last range. next and previous move the position before extracting, and isExhausted
 * reports when the position has left the array.
 */
package fr.pcsoft.wdjava.core.context;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.CodeFormatter;
import fr.pcsoft.wdjava.core.types.WDChaine;

public final class PartCursor {

	private int objectHash;
	private int charCount;
	private long[] ranges;
	boolean forward = true;
	
	private int position = 0;
	
	public PartCursor(WDObjet objet, long[] p_ranges, boolean dir) {
		super();
		this.objectHash = objet.hashCode( );
		this.charCount = objet.getNbCaractere( );
		this.forward = dir;
		this.ranges = p_ranges;
		if (!this.forward) {
			this.position = p_ranges.length-1;
		}
	}
	/**
	 * Identity is approximated by hash plus length, so an object whose text length changed no
	 * longer matches.
	 */
	public final boolean matches(WDObjet objet, boolean p_dir) {
		return this.charCount == objet.getNbCaractere( ) &&
				this.objectHash == objet.hashCode( ) &&
				this.forward == p_dir;
	}
	
	public void release() {
		this.ranges = null;
	}

	public final boolean isExhausted( ) {
		// With 3 ranges, a forward cursor is exhausted once its position reaches 3, and a backward
		// cursor once its position reaches -1.
		return forward ? position>(ranges.length-1) : position<0;
	}

	public final WDChaine current(WDObjet objet) {
		return extractAt(objet, position);
	}

	public final WDChaine next(WDObjet objet) {
		return extractAt(objet, ++position);
	}

	public final WDChaine previous(WDObjet objet) {
		return extractAt(objet, --position);
	}
	
	// Each range packs the start in its low 32 bits and the length in its high 32 bits.
	public final WDChaine extractAt(WDObjet objet, int position) {
		final int s = this.ranges.length;
		// Example: the range 0x0000000500000002L gives start 2, passed through
		// CodeFormatter.toPosition, and length 5. A position outside the array gives null.
		return position>=0 && position<s ? objet.extrairePartieChaine(CodeFormatter.toPosition((int) ranges[position]), (int)(ranges[position]>>32)):null;
	}

}
// Fin Fichier
