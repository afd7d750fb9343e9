/*
 * Exposes the cells of a ColorGrid as a read-only, two-index collection. The first index goes to
 * get, which returns one shared GridRowAccessor holding that index. The accessor's own get passes
 * the second index to getCell, which checks both indices against the owner's counts and builds a
 * GridCell. Linear and named lookups split one number into the two indices, iteration goes through
 * GridIterator, and every operation that would change contents or shape raises an error.
 */
package fr.pcsoft.wdjava.ui.dessin;

import fr.pcsoft.wdjava.core.CalendarFactory;
import fr.pcsoft.wdjava.core.ParcoursCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.io.MessageBuilder;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.types.collection.BaseCollection;

class GridCollection extends BaseCollection {
	final ColorGrid     owner;
	/**
	 * Created on the first get and reused afterwards. Each get overwrites its rowIndex, so an
	 * accessor returned earlier follows the most recent first index.
	 */
	private GridRowAccessor rowAccessor=null;

	/**
	 * Message 0 reports an unsupported operation; messages 1 and 2 report an out-of-range first or
	 * second index.
	 */
	private static final String[] errorMessages = {
			decryptString(decryptChars("")) /* 0 */,
			decryptString(decryptChars("")),
			decryptString(decryptChars(""))
	};

	GridCollection(ColorGrid gridLayout) {
		owner=gridLayout;
	}

	@Override
	public void razVariable() {
	}

	@Override
	public void release() {
	}

	public IWDParcours createIterator(WDObjet collection, WDObjet suiv,
			WDObjet pas, WDObjet dernier, boolean suivants,
			boolean boucle) {
		// This collection is passed both as the grid and as the iterated collection; GridIterator
		// checks the loop variable type when it starts.
		return new GridIterator(this,this,collection,suiv,pas,suivants,boucle);
	}

	public WDObjet getGridItem() {
		return new GridCell(owner);
	}

	public Class getElementClass() {
		return WDCouleurWL.class;
	}

	@Override
	public WDObjet get(int p_iIndiceCol) {
		if(rowAccessor==null) {
			rowAccessor=new GridRowAccessor(this);
		}
		// Changes the 1-based index to 0-based: get(1) stores 0.
		rowAccessor.rowIndex=p_iIndiceCol-1;
		return rowAccessor;
	}

	public GridCell getCell( int p_iIndice,int p_iIndiceCol ) {
		// Negative counts are clamped to 0, so an empty grid rejects every index.
		int nbCols=Math.max(0,owner.getColumnCount());
		int nbRows=Math.max(0,owner.getRowCount());
		// The message shows the index in 1-based form. With 5 columns, p_iIndice 5 reports 6
		// against a limit of 5.
		if ( p_iIndice < 0 || p_iIndice >= nbCols  ) {
			WDErreurManager.raiseError(MessageBuilder.formatMessage( errorMessages[1] ,String.valueOf(p_iIndice+1),String.valueOf(nbCols)));
		}
		if ( p_iIndiceCol < 0 || p_iIndiceCol >= nbRows  ) {
			WDErreurManager.raiseError(MessageBuilder.formatMessage( errorMessages[2] ,String.valueOf(p_iIndiceCol+1),String.valueOf(nbRows)));
		}
		return new GridCell(owner,p_iIndice,p_iIndiceCol);
	}

	public WDObjet getElementByIndice(long p_lIndice) {
		WDObjet oGridItem=null;
		int nbCols=owner.getColumnCount();
		int nbRows=owner.getRowCount();
		if ( p_lIndice < nbRows* nbCols  ) {
			// The linear index is divided by the row count for the first index and taken modulo it
			// for the second. With 3 rows and 2 columns, index 4 gives getCell(1, 1). An index at
			// or past 6 returns null.
			oGridItem=getCell((int)(p_lIndice/ nbRows),(int)(p_lIndice% nbRows));
		}
		return oGridItem;
	}

	public WDObjet getElementByName(String p_sNom, boolean p_bNumeric) {
		// The name is converted to a number and used as a linear index.
		return getElementByIndice(CalendarFactory.toLong(p_sNom));
	}

	public long getNbElementTotal() {
		// Clamps both counts to zero, like getCell, so a negative dimension gives 0 elements.
		return Math.max(0,owner.getColumnCount())* Math.max(0,owner.getRowCount());
	}

	public int getTypeElement() {
		// This code is compared with the loop variable's type in GridIterator.init.
		return 111;
	}

	public boolean supportsIndexing() {
		return true;
	}

	public WDObjet getElement(WDObjet elementName, int p_numericName) {
		// The collection is read-only here: named access and each mutating method below raise this
		// same unsupported-operation error with the collection's type name.
		WDErreurManager.raiseError(MessageBuilder.formatMessage( errorMessages[0] ,getNomType()));
		return null;
	}

	public void setElement(WDObjet namedElement, WDObjet value,
			int p_numericName) {
		WDErreurManager.raiseError(MessageBuilder.formatMessage( errorMessages[0] ,getNomType()));
	}

	@Override
	public int addElements(WDObjet... p_aoElements) {
		WDErreurManager.raiseError(MessageBuilder.formatMessage( errorMessages[0] ,getNomType()));
		return 0;
	}

	@Override
	public void insertElements(WDObjet indiceElement, WDObjet... p_aoElements) {
		WDErreurManager.raiseError(MessageBuilder.formatMessage( errorMessages[0] ,getNomType()));
	}

	public void setDimensions(int newDim1, int newDim2) {
		WDErreurManager.raiseError(MessageBuilder.formatMessage( errorMessages[0] ,getNomType()));
	}

	public void resize(int newDim1, int newDim2) {
		WDErreurManager.raiseError(MessageBuilder.formatMessage( errorMessages[0] ,getNomType()));
	}

	public int insertElementsAt(int db, WDObjet[] newElements) {
		WDErreurManager.raiseError(MessageBuilder.formatMessage( errorMessages[0] ,getNomType()));
		return 0;
	}

	public int callWithParams(ParcoursCallback parcours, int nbParams, int db,
			WDObjet[] params) {
		WDErreurManager.raiseError(MessageBuilder.formatMessage( errorMessages[0] ,getNomType()));
		return 0;
	}

	public int addElement(WDObjet p_oElement) {
		WDErreurManager.raiseError(MessageBuilder.formatMessage( errorMessages[0] ,getNomType()));
		return 0;
	}

	public void clearElements() {
		WDErreurManager.raiseError(MessageBuilder.formatMessage( errorMessages[0] ,getNomType()));
	}

	public void removeAll() {
		WDErreurManager.raiseError(MessageBuilder.formatMessage( errorMessages[0] ,getNomType()));
	}

	public void sort() {
		WDErreurManager.raiseError(MessageBuilder.formatMessage( errorMessages[0] ,getNomType()));
	}

	public void assign(int p_numericName, ParcoursCallback pp) {
		WDErreurManager.raiseError(MessageBuilder.formatMessage( errorMessages[0] ,getNomType()));
	}

	private static char[] decryptChars(String str) {
		char[] chaine=str.toCharArray();
		if(chaine.length<2) {
			chaine[0]^=0x75;
		}
		return chaine;
	}

	private static String decryptString(char[] str) {
		char r;
		for( int i=0,len=str.length; i<len; i++ ) {
			switch( i % 5 ) {
				case 0:
					r=52;
					break;
				case 1:
					r=50;
					break;
				case 2:
					r=49;
					break;
				case 3:
					r=103;
					break;
				default:
					r=117;
					break;
			}
			str[i]^=r;
		}
		return new String(str).intern();
	}

}
