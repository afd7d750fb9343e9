/*
 * Binds a Swing list control to a browsed data file instead of holding every row in memory. A
 * RecordScrollPane scroller, built in creerScroller, fetches the records and feeds only the
 * visible ones into listModel. An IndexSelectionModel tracks selection by record index across the
 * whole file. The control is set up through setSourceRemplissage and then initialize, and most
 * getters and setters forward to the scroller, converting between 1-based positions for callers
 * and the scroller's 0-based indices. The init flag is shared with setFiltre and isExecCodeInit,
 * and multi-selection state is saved and restored as a comma-separated index list through
 * PersistenceManager.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.persistence.PersistenceManager;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.hf.FichierHyperFile;
import fr.pcsoft.wdjava.framework.ihm.listview.IndexSelectionModel;
import fr.pcsoft.wdjava.framework.ihm.listview.RecordView;
import fr.pcsoft.wdjava.framework.ihm.listview.RecordScrollPane;
import fr.pcsoft.wdjava.framework.ihm.listview.ScrollerFichierSwing;
import fr.pcsoft.wdjava.framework.ihm.listimage.ImageThumbnailItem;
import fr.pcsoft.wdjava.framework.ihm.listimage.ListItem;
import fr.pcsoft.wdjava.framework.ihm.listimage.ThumbnailItem;
import fr.pcsoft.wdjava.framework.WDOperand;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import javax.swing.JScrollPane;

/**
 * Comportement d'une liste sans stockage des enreg.<br>
 * <br>
 */
public class WDListeFichier
	extends WDListe
	implements RecordView
{
	/**
	 * Set by initialize. It is passed to the scroller's setFilter and returned by isExecCodeInit,
	 * so those calls can tell whether the scroller has been initialized yet.
	 */
	private boolean init=false;
	/**
	 * Selection model over record indices for the whole file. The selection queries below read it
	 * rather than the visible rows in listModel.
	 */
	private IndexSelectionModel fichierSelectionModel=null;
	
	public WDListeFichier()
	{
		super();
		// Built after super() so listComponent already exists. Installing it means Swing selection
		// changes go through this index-based model.
		fichierSelectionModel = new IndexSelectionModel(this);
		listComponent.setSelectionModel(fichierSelectionModel);
	}
	
	/**
	 * @see fr.pcsoft.wdjava.framework.ihm.WDListe#creerScroller()
	 */
	@Override
	protected JScrollPane creerScroller() {
		// getScrollerFichier later casts this field back to RecordScrollPane. The scroller's own
		// viewport is set before listComponent is placed in it.
		scroller   = new ScrollerFichierSwing((RecordView) this);
		scroller.setViewport(getScrollerFichier().createViewport());
		scroller.setViewportView(listComponent);
		return scroller;
	}
	
	@Override
	protected void setSourceRemplissage(String chFichier,
										String chClef,
										String chRubEnreg, 
										String chRupBulleAide,
										boolean selectionnable,
										String chRubriqueParcouru,
										boolean repriseConsult)
	{
		try
		{
			// chClef, chRubEnreg and chRupBulleAide fill the first three slots of the field array,
			// and the fourth is left empty. A WDException from the scroller is turned into a
			// runtime error naming this control.
			getScrollerFichier().init(chFichier,
					  new String[] {chClef,chRubEnreg,chRupBulleAide,""},
					  chRubriqueParcouru,
					  repriseConsult,
					  selectionnable);
		}
		catch (WDException e)
		{
			WDAPIJava.throwError(WDMSG.getMessageWithTwoArgs(messageKeys[3], _getNom(),e.getMessage()));
		}
	}
	
	@Override
	void initialize() {
		// The flag is set before the scroller is initialized, so it is already true even if
		// initialize throws.
		init=true;
		try
		{
			getScrollerFichier().initialize();	
		}
		catch (WDException e)
		{
			// The detail falls back to an empty string when the exception has none, so throwError
			// never receives null as the detail.
			String chDetail="";
			if (e.getMessageDetail()!=null)
				chDetail=e.getMessageDetail();
			WDAPIJava.throwError(WDMSG.getMessageWithTwoArgs(messageKeys[3], getNom().getString(),e.getMessage()),chDetail);
		}
	}

	/**
	 * @see fr.pcsoft.wdjava.framework.ihm.listview.RecordView#setValeur(int)
	 */
	public void setValeur(int nEnreg)
	{
		// Callers pass a 1-based record number and the scroller selects by 0-based index, so
		// record 3 selects index 2.
		getScrollerFichier().selectIndex(nEnreg-1);
	}

	/**
	 * @see fr.pcsoft.wdjava.framework.ihm.listview.RecordView#setValeur(fr.pcsoft.wdjava.framework.WDObjet)
	 */
	public void setValeur(WDObjet wdVal)
	{
		// When a stored-value field is configured, the value is matched against that field.
		// Otherwise it is read as a record number, so a value of 5 selects index 4.
		if (getScrollerFichier().getKeyRecord()!=null)
			getScrollerFichier().setRecordValue(wdVal);
		else
			setValeur(wdVal.getInt());
	}

	public WDObjet getValeur()
	{
		// Reads the selection from the scroller, since listModel only holds the visible rows.
		return ((ScrollerFichierSwing)getScrollerFichier()).getSelectedValue();
	}

	public WDOperand getValeurAffichee()
	{
		return new WDChaine(((ScrollerFichierSwing)getScrollerFichier()).getDisplayedValue());
	}

	public WDChaine getValeurMemorisee()
	{
		return new WDChaine(((ScrollerFichierSwing)getScrollerFichier()).getStoredValue());
	}

	/**
	 * @see fr.pcsoft.wdjava.framework.ihm.listview.RecordView#setRubriqueParcourue(java.lang.String)
	 */
	public void setRubriqueParcourue(String rubrique)
	{
		((ScrollerFichierSwing)getScrollerFichier()).setBrowsedField(rubrique);
	}

	public WDChaine getRubriqueParcourue()
	{
		return new WDChaine(getScrollerFichier().getStartValue());
	}
	
	/**
	 * @see fr.pcsoft.wdjava.framework.ihm.listview.RecordView#setFichierParcouru(java.lang.String)
	 */
	public void setFichierParcouru(String strFichier)
	{
		((ScrollerFichierSwing)getScrollerFichier()).setBrowsedFile(strFichier);
	}

	public WDChaine getFichierParcouru()
	{
		return new WDChaine(getScrollerFichier().getFileName());
	}
	
	/**
	 * @see fr.pcsoft.wdjava.framework.ihm.listview.RecordView#setRubriqueAffichee(java.lang.String)
	 */
	public void setRubriqueAffichee(String rubrique) {
		((ScrollerFichierSwing)getScrollerFichier()).setDisplayedField(rubrique);
	}

	public WDChaine getRubriqueAffichee()
	{
		return new WDChaine(getScrollerFichier().getEndValue());
	}

	/**
	 * @see fr.pcsoft.wdjava.framework.ihm.listview.RecordView#setRubriqueMemorisee(java.lang.String)
	 */
	public void setRubriqueMemorisee(String rubrique) {
		getScrollerFichier().setSearchKey(rubrique);
	}

	public WDChaine getRubriqueMemorisee()
	{
		return new WDChaine(getScrollerFichier().getKeyRecord());
	}

	/**
	 * @see fr.pcsoft.wdjava.framework.ihm.listview.RecordView#setFiltre(java.lang.String)
	 */
	public void setFiltre(String chFiltre)
	{
		// Wraps the text so both overloads reach the scroller's setFilter together with the
		// current init flag.
		setFiltre(new WDChaine(chFiltre));
	}

	/**
	 * @see fr.pcsoft.wdjava.framework.ihm.listview.RecordView#setFiltre(fr.pcsoft.wdjava.framework.WDObjet)
	 */
	public void setFiltre(WDObjet wdFiltre)
	{
		((ScrollerFichierSwing)getScrollerFichier()).setFilter(wdFiltre,init);
	}
	
	public WDChaine getFiltre()
	{
		return new WDChaine(getScrollerFichier().getValueString());
	}
	
	/**
	 * @see fr.pcsoft.wdjava.framework.ihm.WDListe#getMaSource()
	 */
    public FichierHyperFile getMaSource()
    {
    	// Uses the file opened by the scroller, and falls back to the inherited source while the
    	// scroller has no file.
    	if ( getScrollerFichier().getFile()!=null)
    		return getScrollerFichier().getFile();
    	else
    		return super.getMaSource();
    }
	
	/**
	 * @see fr.pcsoft.wdjava.framework.ihm.listview.RecordView#ajouterElementInitial(java.lang.String)
	 */
	public void ajouterElementInitial(String chFiltre)
	{
	}
	

	/**
	 * @see fr.pcsoft.wdjava.framework.WDObjet#getOccurrence()
	 */
	public WDEntier getOccurrence()
	{
		return new WDEntier(_getOccurrence());
	}
	
	public int _getOccurrence()
	{
		// Counts the records known to the scroller, not the visible rows. getNbElement instead
		// waits for the count.
		return getScrollerFichier().getCount();
	}

	/**
	 * @see fr.pcsoft.wdjava.framework.WDObjet#getVide()
	 */
	public WDBooleen getVide()
	{
		// Based on the scroller's record count, unlike isVide, which checks only the rows
		// currently loaded in listModel.
		return new WDBooleen(getScrollerFichier().getCount()==0);
	}

	/**
	 * @see fr.pcsoft.wdjava.framework.WDObjet#get(int)
	 */
	public WDObjet get(int indice)
	{
		// Converts the 1-based index to the scroller's 0-based one. The element is cast to
		// ListItem.
		return (ListItem) getScrollerFichier().getElementAt((indice-1));
	}


	/**
	 * @see fr.pcsoft.wdjava.framework.ihm.WDListe#isMemoire()
	 */
	public boolean isMemoire()
	{
		// Rows come from the file, so this list always reports itself as not held in memory.
		return false;
	}

	/**
	 * @see fr.pcsoft.wdjava.framework.ihm.WDListe#setTriee(boolean)
	 */
	public void setTriee(boolean bTriee)
	{
		// N'a pas d'effet dans le cas des listes sur fichier.
	}

	/**
	 * @see fr.pcsoft.wdjava.framework.ihm.WDListe#getNbElement()
	 */
	public int getNbElement()
	{
		// Passes true to waitForCount, unlike _getOccurrence, which reads the current count
		// directly.
		return getScrollerFichier().waitForCount(true);
	}

	/**
	 * @see fr.pcsoft.wdjava.framework.ihm.WDListe#getPosition(int)
	 */
	public void getPosition(int piSource) throws WDException
	{
		((ScrollerFichierSwing)getScrollerFichier()).moveToPosition(piSource);
	}

	/**
	 * @see fr.pcsoft.wdjava.framework.ihm.WDListe#getPosition()
	 */
	public int getPosition()
	{
		// The 0-based first visible index is made 1-based for callers.
		return getScrollerFichier().getFirstVisibleIndex()+1;
	}

	/**
	 * @see fr.pcsoft.wdjava.framework.ihm.WDListe#listeAffiche(java.lang.String)
	 */
	public void listeAffiche(String chCle)
	{
		((ScrollerFichierSwing)getScrollerFichier()).scrollToKey(chCle);
	}

	/**
	 * @see fr.pcsoft.wdjava.framework.ihm.WDListe#listeAffiche(int)
	 */
	public void listeAffiche(int indice)
	{
		// Scrolls so the 1-based record becomes visible, then sets the file selection model's
		// interval to 0..0.
		getScrollerFichier().scrollToIndex(indice-1);
		fichierSelectionModel.setSelectionInterval(0,0);
	}

	/**
	 * @see fr.pcsoft.wdjava.framework.ihm.WDListe#modifierElement(java.lang.String, int)
	 */
	public void modifierElement(String label, int nPosition)
		throws WDException
	{
		final RecordScrollPane scrollerFichier = getScrollerFichier();
		int nbEnreg=scrollerFichier.getCount();
		// Only positions from 1 to the record count are accepted. Out-of-range positions raise a
		// WDException: one message when the file is empty, and another that quotes the position
		// and the record count.
		if (nPosition>0 && nPosition<=nbEnreg)
		{
			int nOrigine=scrollerFichier.getFirstVisibleIndex();
			// The label changes only inside the loaded window. For example, with first visible
			// index 10 and 20 rows loaded, positions 10 to 29 reach the superclass and any other
			// valid position is silently ignored.
			if (nPosition>=nOrigine && nPosition<(nOrigine+listModel.size()))
				super.modifierElement(label,nPosition);
		}
		else
			if (nbEnreg==0)
				throw new WDException(WDMSG.getFormattedMessage(messageKeys[2])+"\n"+
					  WDMSG.getMessageWithTwoArgs(messageKeys[0], getNom().getString(),nPosition+""));
			else
				throw new WDException(WDMSG.getMessageWithFourArgs(messageKeys[1], ""+nPosition,getNom().getString(),"",""+nbEnreg));
	}

	/**
	 * @see fr.pcsoft.wdjava.framework.ihm.WDListe#chercherElement(java.lang.String, boolean, int)
	 */
	public int chercherElement(String chLabel, boolean bCaseSensitive,
			int nNoResultat)
	{
		// nNoResultat is forwarded unchanged and the scroller's result is returned as is, with no
		// index conversion.
		return getScrollerFichier().findRecord(chLabel,bCaseSensitive,nNoResultat);
	}

	public int getElementSelectionne()
	{
		// Returns -1 when nothing is selected; otherwise returns the first selected index, made
		// 1-based.
		if (fichierSelectionModel.hasNoIndices())
			return -1;
		else
			return fichierSelectionModel.firstIndex()+1;
	}
	
	public int getElementSelectionne(final int indice)
	{
		// indice picks which selected entry to read, and the result is 1-based; -1 when none is
		// selected.
		if (fichierSelectionModel.hasNoIndices())
			return -1;
		else
			return fichierSelectionModel.indexAt(indice)+1;
	}
	
	public int getNbElementSelectionne()
	{
		return fichierSelectionModel.count();
	}
	
	public void ajouterSelection()
	{
		// Select-all applies only in multi-selection mode, and it covers every record the scroller
		// counts, not just the visible ones.
		if (isMultiSelection())
			fichierSelectionModel.selectAllIndices(getScrollerFichier().getCount());
	}
	
	public void ajouterSelection(final int[] tabSelection)
	throws WDException
	{
		// In single selection only the first requested entry is used, through setValeur. In every
		// other case the whole array goes to the scroller.
		if (!isMultiSelection() && tabSelection.length>0)
			setValeur(tabSelection[0]);
		else
			((ScrollerFichierSwing) getScrollerFichier()).addSelection(tabSelection);
	}
	
	public void supprimerSelection()
	{
		fichierSelectionModel.clearSelectedIndices();
	}
	
	public void supprimerSelection(final int[] tabSelection)
		throws WDException
	{
		((ScrollerFichierSwing) getScrollerFichier()).removeSelection(tabSelection);
	}
	
	public void sauverValeur()
	{
		if (isMultiSelection())
		{
			if (persistent)
			{
				// Selections of more than 500 indices are skipped and nothing is written.
				if (fichierSelectionModel.count()>500)
					return;
				// Indices are stored as a comma-joined string, for example 2,5,9, which
				// restaurerValeur splits back on commas.
				String vIndices = fichierSelectionModel.join(',');
				PersistenceManager.getBackend().saveValue(this,vIndices);
			}
		}
		else
			super.sauverValeur();
	}

	/**
	 * @see fr.pcsoft.wdjava.framework.ihm.WDListe#restaurerValeur()
	 */
	public boolean restaurerValeur()
	{
		boolean bRes=false;
		// A non-persistent list with loaded rows just selects its first row and reports that
		// nothing was restored.
		if (!persistent && getNbEnregAffiche()>0)
		{
			listComponent.setSelectedIndex(0);
			return false;
		}
		if (isMultiSelection())
		{
			if (persistent)
			{
				String vNewIndices=PersistenceManager.getBackend().restoreValue(this);
				if (vNewIndices!=null && !vNewIndices.equals(""))
				{
					// Each token is parsed back to an int, and a token that fails to parse leaves
					// 0 in its slot.
					String[] vNumsIndices=vNewIndices.split(",");
					int[] nNewIndices=new int[vNumsIndices.length];
					for(int i=0;i<vNumsIndices.length;i++)
						try
						{
							nNewIndices[i]= Integer.parseInt(vNumsIndices[i]);
						}
						catch (NumberFormatException e)
						{
							// Normalement jamais
						}
					// The parsed indices replace the current selection, and refreshSelection(0)
					// then applies them.
					fichierSelectionModel.setIndices(nNewIndices);
					fichierSelectionModel.refreshSelection(0);
					bRes = true;
				}
				else
				{
					// An absent or empty saved value clears the selection and still returns true.
					fichierSelectionModel.clearSelectedIndices();
					return true;
				}
			}
			// appelPCode(33) runs only when indices were restored and at least one is now
			// selected.
			if (bRes && getNbElementSelectionne()>0)
				appelPCode(33);
			return bRes;
		}
		else
			return super.restaurerValeur();
	}

	/**
	 * @see fr.pcsoft.wdjava.framework.ihm.listview.RecordView#ajouterEnreg(java.lang.String, java.lang.String, int, int)
	 */
	public void ajouterEnreg(String strImage, String strTexte, int num,
			int fenetre) {
		// fenetre is stored as the item's index, which getPositionHFEnreg later returns, and num
		// is the insertion position.
		ImageThumbnailItem item = new ImageThumbnailItem(this,strImage,strTexte,null);
		item.setIndex(fenetre);
		_insererItem(item, num);
	}
	
	public void ajouterEnreg(String strImage, String strTexte,
			 WDObjet valeur, int num, int fenetre) {
	}
	
	public int getHauteurElement()
	{
		// In vertical layout each row uses the fixed lineHeight. With several columns the viewport
		// size is divided by the column count and rounded up, so 301 over 3 gives 101.
		if (isOrientationVerticale())
			return lineHeight;
		else
			return (int) Math.ceil(((double)getScrollerFichier().getViewportSize()/(double)getNbColonne()));
	}
	
	public IndexSelectionModel getModeleSelectionFichier()
	{
		return fichierSelectionModel;
	}
	
	public int getNbEnregAffiche()
	{
		return listModel.size();
	}

	public int getNbLigneAffiche()
	{
		// Rows are the visible records divided by the columns per row, rounded up, so 7 records in
		// 3 columns need 3 rows.
		return (int) Math.ceil(((double)getNbEnregAffiche()/(double)getNbMaxColonneVisible()));
	}
	
	public int getNbLigneAfficheApresAjout(int nbEnreg)
	{
		// Same rounding as getNbLigneAffiche, counting nbEnreg extra records: 7 loaded plus 2 in 3
		// columns gives 3 rows.
		return (int) Math.ceil(((double)(getNbEnregAffiche()+nbEnreg)/(double)getNbMaxColonneVisible()));
	}
	
	public int getNbMaxColonneVisible()
	{
		// Vertical layout uses the configured column count. Otherwise the result is how many
		// lineHeight rows fit in the scroller height minus its scrollbar, with a minimum of 1.
		// Height 250, scrollbar 20 and lineHeight 50 give floor(4.6) = 4.
		if (isOrientationVerticale())
			return getNbColonne();
		else
			return Math.max(1,(int) Math.floor(((double)(getScrollerFichier().getHeight()-getScrollerFichier().getScrollBarSize())/(double)lineHeight)));
	}		
	public String getNomChampLie()
	{
		return _getNom();
	}
	
	public int getPositionHFEnreg(int indice)
	{
		// Returns the record position kept by the visible item, or -1 for an out-of-range index or
		// a null item.
		if (indice>=0 && indice<getNbEnregAffiche())
		{
			ImageThumbnailItem item = (ImageThumbnailItem) listModel.get(indice);
			if (item!=null)
				return item.getIndex();
		}
		return -1;
	}
	
	public boolean isOrientationVerticale()
	{
		// Any column count above 1 means horizontal layout.
		if (getNbColonne()>1)
			return false;
		else
			return true;
	}
	
	public boolean isVide()
	{
		return getNbEnregAffiche()==0;
	}
	
	public int supprimerEnreg(int nbEnreg, boolean premierPlutotQuDernier)
	{
		int nbSuppr=0;
		// Removes up to nbEnreg visible rows from the top or the bottom, stopping early once the
		// list is empty. The number actually removed is returned.
		while (nbSuppr<nbEnreg && getNbEnregAffiche()>0)
		{
			int indice=0;
			if (!premierPlutotQuDernier)
				indice=getNbEnregAffiche()-1;
			
			// The row's record position is handed to the scroller's applyNumber before the item is
			// detached and removed.
			Integer nPosition=new Integer(getPositionHFEnreg(indice));
			getScrollerFichier().applyNumber(nPosition);
			ThumbnailItem item = (ThumbnailItem) getElement(indice);
			// The item's record position is reset to -1 before it leaves listModel.
			item.setRecordPosition(-1);
			
			listModel.remove(indice);
			nbSuppr++;
		}
		return nbSuppr;
	}
	
	public Object creerElement(String strVoletValeur, String strVoletInfo, int encours)
	{
		ThumbnailItem item = new ThumbnailItem(this,strVoletValeur,strVoletInfo,null);
		// encours becomes the item's record position.
		item.setRecordPosition(encours);
		return item;
	}
	public Object creerElement(String strVoletValeur, String strVoletInfo, WDObjet memorisation, int encours)
	{
		return null;
	}
	
	public Object getElement(int indice)
	{
		ThumbnailItem item = null;
		// Out-of-range indices yield null instead of throwing.
		if (indice >= 0 && indice<getNbEnregAffiche())
			item = (ThumbnailItem) listModel.get(indice);
		return item;
	}
	
	public void setValeurMemoriseeElement(int indice, WDObjet valeur)
	{
		// Does nothing for out-of-range indices or null items. The value is stored in its string
		// form.
		if (indice >= 0 && indice<getNbEnregAffiche())
		{
			ThumbnailItem item = (ThumbnailItem) listModel.get(indice);
			if (item!=null)
				item.setValeurMemorisee(valeur.getString());
		}
	}
	
	public final RecordScrollPane getScrollerFichier() {
		// Relies on scroller holding the RecordScrollPane built in creerScroller.
		return ((RecordScrollPane)scroller);
	}

	@Override
	public void majAffichage(){
	}
	
	// Clés des messages, chiffrées par XOR
	private static String[] messageKeys =
	{
		xorToString(xorToChars("")), // 0
		xorToString(xorToChars("")), // 1
		xorToString(xorToChars("")), // 2
		xorToString(xorToChars(""))  // 3
	};

	private static String xorToString(char[] messageClair)
	{
		// Each character is XORed in place with a key picked by its position modulo 5, and the
		// resulting string is interned.
		for(int i=0,nb=messageClair.length;i<nb;i++)
		{
			int cle;
			switch (i%5)
			{
				case 0: cle=0x17; break;
				case 1: cle=0x2F; break;
				case 2: cle=0x7A; break;
				case 3: cle=0x20; break;
				default: cle=0x17; break;
			}
			messageClair[i]=(char) ((int)messageClair[i] ^ cle);
		}
		return new String(messageClair).intern();
	}
	/**
	 * Produces the char array that xorToString then edits in place.
	 */
	private static char[] xorToChars(String xoredString)
	{
		char[] tabXoredString=xoredString.toCharArray();
		if (tabXoredString.length<2)
		{
			tabXoredString[0]=(char)((int)tabXoredString[0] ^0x17);
		}
		return tabXoredString;
	}

	@Override
	public boolean isExecCodeInit()
	{
		// True once initialize has been called.
		return init;
	}

	@Override
	public void execCodeInit()
	{
		appelPCode(14);
	}
}
