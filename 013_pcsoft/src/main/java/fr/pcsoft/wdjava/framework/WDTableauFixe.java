/*
 * Implements a fixed-size array whose shape is set once, when it is built. The private constructor
 * walks the dimension sizes recursively, building nested WDTableauFixe levels until the last level
 * holds WDObjet elements made by VariableAllocator. Operations that would add, remove, sort,
 * search, resize or convert the contents are overridden to report an error through WDErreurManager
 * instead of acting, and isNull reports an error too. Message keys come from errorMessages, built
 * once at class load by xorChars and decodeString.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.framework.allocation.VariableAllocator;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class WDTableauFixe extends TableauElements {
	/**
	 * Message keys by index: 0 and 1 combine into the error for unsupported operations, 2 is used
	 * by redimensionner, 3 on allocation failure and 4 by isNull.
	 */
	private static final String[] errorMessages = { decodeString(xorChars("")),
			decodeString(xorChars("")),
			decodeString(xorChars("")), decodeString(xorChars("")),
			decodeString(xorChars("")) };

	/**
	 * Takes the element type code from the allocator and keeps the allocator so each element is
	 * created through it.
	 */
	public WDTableauFixe(int depth, int[] dimensionSizes, int dimensionIndex,
			IWDAllocateur allocator) {
		this(depth, dimensionSizes, dimensionIndex,
				allocator.getTypeWL(), allocator);
	}

	/**
	 * Builds elements from the type code alone, passing a null allocator down to every level.
	 */
	public WDTableauFixe(int depth, int[] dimensionSizes, int dimensionIndex,
			int typeWL) {
		this(depth, dimensionSizes, dimensionIndex, typeWL, null);
	}

	/**
	 * depth is the number of levels still to build and dimensionIndex the position in
	 * dimensionSizes for this level. The same dimensionSizes array is handed to every level. For
	 * sizes {3,4} and depth 2, the top level gets size 3 and three sub-arrays, each built with
	 * dimensionIndex 1, size 4 and four elements.
	 */
	private WDTableauFixe(int depth, int[] dimensionSizes, int dimensionIndex,
			int typeWL, IWDAllocateur allocator) {
		this.typeWL = typeWL;
		this.allocator = allocator;
		this.dimensionCount = dimensionSizes.length;
		// Stored one-based, so the top level, built with index 0, records 1 and its sub-arrays
		// record 2.
		this.currentDimension = (dimensionIndex + 1);
		this.dimensions = dimensionSizes;
		if (this.dimensionCount > 1) {
			// Size of the second dimension, 4 for {3,4}; it is left unset when the array has one
			// dimension.
			this.columnCount = dimensionSizes[1];
		}
		this.size = dimensionSizes[dimensionIndex];
		try {
			if (depth > 1) {
				// Multi-dimensional: one nested fixed array per slot
				this.subArrays = new WDTableauFixe[dimensionSizes[dimensionIndex]];
				int subDepth = depth - 1;
				int nextIndex = dimensionIndex + 1;
				try {
					for (int i = 0; i < this.subArrays.length; i++) {
						this.subArrays[i] = new WDTableauFixe(subDepth, dimensionSizes, nextIndex,
								typeWL, allocator);
					}
				} catch (OutOfMemoryError error) {
					throw error;
				}
				this.elements = null;
			} else {
				this.subArrays = null;
				// Last level: one WDObjet per slot, each made for typeWL with the allocator, which
				// may be null.
				this.elements = new WDObjet[dimensionSizes[dimensionIndex]];
				try {
					for (int i = 0; i < this.elements.length; i++) {
						this.elements[i] = VariableAllocator
								.createVariableWithAllocator(typeWL,
										this.allocator);
					}
				} catch (OutOfMemoryError error) {
					throw error;
				}
			}
		} catch (OutOfMemoryError error) {
			WDErreurManager.a(WDMSG
					.getLibelle(errorMessages[3]));
		}
		this.initialized = true;
	}

	/**
	 * Assignment is accepted only from another fixed array.
	 */
	@Override
	protected boolean verifCompatAffectation(TableauElements obj) {
		return obj instanceof WDTableauFixe;
	}

	public boolean estDynamique() {
		return false;
	}

	@Override
	public boolean isTableauFixe() {
		return true;
	}

    /**
     * The check never answers true: it reports message 4 with the type name, then returns false.
     */
    @Override
    public boolean isNull() {
        WDErreurManager.a(WDMSG.getMessage(errorMessages[4], getNomType()));
        return false;
    }    

	/**
	 * Like the other add, remove, copy, sort, search and string-conversion overrides below, this
	 * reports message 1 followed on a new line by message 0. The -1 is returned only if that
	 * report returns.
	 */
	@Override
	public int ajouterElement(WDObjet element) {
		WDErreurManager
				.a(WDMSG
						.getMessage(errorMessages[1], "") + "\n" + WDMSG.getLibelle(errorMessages[0]));

		return -1;
	}

	@Override
	public int insererElement(WDObjet element, int index) {
		WDErreurManager
				.a(WDMSG
						.getMessage(errorMessages[1], "") + "\n" + WDMSG.getLibelle(errorMessages[0]));

		return -1;
	}

	@Override
	public void supprimerElement(int index) {
		WDErreurManager
				.a(WDMSG
						.getMessage(errorMessages[1], "") + "\n" + WDMSG.getLibelle(errorMessages[0]));
	}

	@Override
	public void supprimerTout() {
		WDErreurManager
				.a(WDMSG
						.getMessage(errorMessages[1], "") + "\n" + WDMSG.getLibelle(errorMessages[0]));
	}

	public void copierTableau(WDTableauSource source) {
		WDErreurManager
				.a(WDMSG
						.getMessage(errorMessages[1], "") + "\n" + WDMSG.getLibelle(errorMessages[0]));
	}

	@Override
	public void trier(boolean ascending) {
		WDErreurManager
				.a(WDMSG
						.getMessage(errorMessages[1], "") + "\n" + WDMSG.getLibelle(errorMessages[0]));
	}

	@Override
	public void trierTableauClasse(String sortSpec) {
		WDErreurManager
				.a(WDMSG
						.getMessage(errorMessages[1], "") + "\n" + WDMSG.getLibelle(errorMessages[0]));
	}

	@Override
	public void trierTableauAvecCallback(WDCallback callback) {
		WDErreurManager
				.a(WDMSG
						.getMessage(errorMessages[1], "") + "\n" + WDMSG.getLibelle(errorMessages[0]));
	}

	@Override
	public void trierColonne(int column, boolean ascending) {
		WDErreurManager
				.a(WDMSG
						.getMessage(errorMessages[1], "") + "\n" + WDMSG.getLibelle(errorMessages[0]));
	}

	@Override
	public void trierColonnes(int[] columns) {
		WDErreurManager
				.a(WDMSG
						.getMessage(errorMessages[1], "") + "\n" + WDMSG.getLibelle(errorMessages[0]));
	}

	@Override
	public int recherche(WDObjet[] members, WDObjet value,
			int searchType, int startIndex, int column) {
		WDErreurManager
				.a(WDMSG
						.getMessage(errorMessages[1], "") + "\n" + WDMSG.getLibelle(errorMessages[0]));

		return -1;
	}

	@Override
	public int rechercheTableauClasse(WDObjet[] members, String[] memberNames, WDObjet[] values, int searchType, int startIndex)
    {
		WDErreurManager.a(WDMSG.getMessage(errorMessages[1],"") + "\n" + WDMSG.getLibelle(errorMessages[0]));
		return -1;
	}

	@Override
	public int rechercheMultiColonne(WDObjet[] members, WDObjet[] values, int searchType, int startIndex, int[] columns)
    {
		WDErreurManager.a(WDMSG.getMessage(errorMessages[1],"") + "\n" + WDMSG.getLibelle(errorMessages[0]));
		return -1;
	}

	@Override
	public int rechercheDichotomique(WDObjet[] members, WDObjet value, int column)
    {
		WDErreurManager.a(WDMSG.getMessage(errorMessages[1],"") + "\n" + WDMSG.getLibelle(errorMessages[0]));
		return -1;
	}

	@Override
	public int rechercheDichotomiqueClasse(WDObjet[] members, WDObjet[] values, String[] memberNames)
    {
		WDErreurManager.a(WDMSG.getMessage(errorMessages[1],"") + "\n" + WDMSG.getLibelle(errorMessages[0]));
		return -1;
	}

	/**
	 * Resizing reports its own message 2 instead of the shared pair.
	 */
	@Override
	public void redimensionner(int[] newSizes, int dimension)
    {
		WDErreurManager.a(WDMSG.getLibelle(errorMessages[2]));
	}

	@Override
	public void versChaine(StringBuffer buffer, String columnSeparator, String lineSeparator)
    {
		WDErreurManager.a(WDMSG.getMessage(errorMessages[1],"") + "\n" + WDMSG.getLibelle(errorMessages[0]));
	}

	@Override
	public void depuisChaine(String text, String columnSeparator, String lineSeparator)
    {
		WDErreurManager.a(WDMSG.getMessage(errorMessages[1],"") + "\n" + WDMSG.getLibelle(errorMessages[0]));
	}

	/**
	 * Copies text into a new char array. A text shorter than two characters has its first char
	 * XORed with 0x42 before decodeString runs over the whole array.
	 */
	private static char[] xorChars(String text) {
		char[] chars = text.toCharArray();
		if (chars.length < 2) {
			chars[0] = (char) (chars[0] ^ 0x42);
		}
		return chars;
	}

	// XOR-decodes an obfuscated message key with a 5-value rotating key
	private static String decodeString(char[] chars) {
		// Works in place on the array from xorChars: position i is XORed with the key chosen by i
		// % 5, so positions 0, 5 and 10 share key 29. The result is interned, so equal keys share
		// one String instance.
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 29;
				break;
			case 1:
				key = 4;
				break;
			case 2:
				key = 22;
				break;
			case 3:
				key = 0x4C;
				break;
			default:
				key = 66;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
