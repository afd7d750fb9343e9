package fr.pcsoft.wdjava.ui.listing;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.listing.model.scroll.FileScroller;
import fr.pcsoft.wdjava.ui.listing.model.selection.ListSelectionBase;

import javax.swing.JComponent;

/**
 * Interface généralement implémentée par un champ WLangage pour fournir ses spécificités à la 
 * gestion graphique d'une liste
 *
 */
public interface ListHost
{
	/**
	 * Initialise les liaisons du champ
	 */
	void initLiaisons();
	/**
	 * Tells whether selecting an element must also move the position of the data source.
	 */
	boolean isChangeSourcePositionOnSelection();
	/**
	 * Retourne la position HF d'un élément
	 * @param lPos
	 * @return
	 */
	int getHFPositionAt(int lPos);
	/**
	 * Retourne un element à une position donnée
	 * @param lPos
	 * @return
	 */
	Object getElementAt(int lPos);
	/**
	 * lShift and lTypeSplit are passed through unchanged to the host, which interprets them.
	 */
	void addElement(String sLigne,String lPos,int lShift, int lTypeSplit);
	void addElement(String sLigne,String sLien,WDObjet iType,int lShift, int lTypeSplit);
	void addElement(Object[] aoLignes,Object oEltSelect,int lShift, int lTypeSplit);
	/**
	 * lPos is a display position, not the HF position returned by getHFPositionAt.
	 */
	void removeElementAt(int lPos);
	int getElementsCount();
	/**
	 * getRowCount may differ from getElementsCount; the scroll tasks compare rowsLoaded against
	 * both.
	 */
	int getRowCount();
	int getRowCount(int lType);
	int getMaxElementsCountPerRow();
	String getName();
	Object createElement(String sLigne,String sLien,int lTypeSplit);
	Object createElement(String sLigne,String sLien,WDObjet iType,int lTypeSplit);
	void setElementStoredValue(int lPosition, WDObjet iType);
	boolean isExecCodeInit();
	void execCodeInit();
	int getElementHeight();
	boolean isVerticalOrientation();
	/**
	 * The returned model holds a reference back to this host until detach is called on it.
	 */
	ListSelectionBase getSelectionModel();
	/**
	 * The selection models and scroll controllers raise this flag around selections made in code,
	 * then restore the previous value.
	 */
	boolean isSelectionParProgrammation();
	void setSelectionParProgrammation(boolean bValue);
	void gestionSaisieCascade();
	JComponent getCompPrincipal();
	Object getModeleDonnees();
	/**
	 * Retourne si la liste peut contenir une selection
	 * @return
	 */
	boolean isSansSelection();
	/**
	 * DefaultListSelection calls ensureRangeLoaded on this scroller before every selection change,
	 * so it must not be null while selection is used.
	 */
	FileScroller getScrollerFichier();
	void majAffichage();
	void invalidateDrawCache();
	void notifyDataSetChanged();
}
