/*
 * Ties a repeated zone to a data file by handing file, field, filter and navigation requests to a
 * RepeatedZoneFileBinding scroller, which a subclass supplies through creerScroller during
 * construction. Displayed rows live in the inherited modeleDonnees, while the record count and the
 * removal of records go through the scroller. postInit activates the scroller and raises
 * postInitDone, which later filter changes pass on to the scroller. release resets the scroller
 * and drops it; after that only _getOccurrence checks for the missing scroller. Errors are
 * reported through the messages table, built from the static decoders at class load.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.exception.ErrorHandler;
import fr.pcsoft.wdjava.framework.hf.liaison.LiaisonFichier;
import fr.pcsoft.wdjava.framework.hyperfile.HyperFileSourceData;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractZoneRepetee;
import fr.pcsoft.wdjava.framework.ihm.WDZoneRepetee;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.navigation.RepeatedZoneFileBinding;
import fr.pcsoft.wdjava.framework.ihm.zr.WDAttributZR;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.Collection;

/***
 * Representation d'une zone repetee "bindee" a un fichier.
 *
 */
public abstract class FileZoneRepetee 
	extends WDZoneRepetee
	implements FichierBinding {
	
	private boolean postInitDone = false;
	/**
	 * Only setEnregistrementSortieLigne writes this flag.
	 */
	private boolean lineExitRecording = true;
	protected RepeatedZoneFileBinding scroller = null;
	/**
	 * Static, so one value is shared by every instance; supprimerElementA and
	 * getValeurCelluleLiaisonFichier read it.
	 */
	public static boolean stopOnError;
	public static boolean drapeau;
	/**
	 * Used by index: 0 for an out-of-range row, 1 and 2 for a removal from an empty zone, 3 for
	 * scroller setup or activation failures.
	 */
	private static String[] messages = {
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars(""))
	};
	/**
	 * Constructeur de la zone repetee.
	 */
	public FileZoneRepetee() {
		super();
		// creerScroller is an abstract hook called from this constructor, so a subclass
		// implementation runs before that subclass's own field initializers.
		scroller = creerScroller(); 
	}

   /*
    * (non-Javadoc)
    * @see WDZoneRepetee#release()
    */
   public void release() {
      super.release();
      if(scroller != null) {
      	// The scroller is reset before the reference is dropped; any later call that goes through
      	// getScrollerFichier, except _getOccurrence, meets a null scroller.
      	scroller.reset();
      	scroller = null;
      }
   }
   
	/**
	 * Creation du scroller associe a l'objet graphique.
	 * @return RepeatedZoneFileBinding
	 */
	protected abstract RepeatedZoneFileBinding creerScroller();
	
	/**
	 * {@inheritDoc} 
	 */
	protected void postInit() {
		// The flag is set before activation and stays true even if activate fails, so setFiltre
		// then passes true and isExecCodeInit reports true.
		postInitDone = true;		
		try {
			getScrollerFichier().activate();
		} catch (WDException e) {
			// A null detail from the exception is replaced by an empty string before reporting.
			String sDetails = "";
			if(e.getMessageDetail() != null) 
				sDetails = e.getMessageDetail();
			WDAPIJava.reportError(WDMSG.formatMessage2(messages[3],getNom().getString(),e.getMessage()), sDetails);
		}				
	}
	
	/**
	 * Permet de preparer la zone repetee pour l'affichage.
	 * @see fr.pcsoft.wdjava.framework.ihm.binding.fichier.FichierBinding#initLiaisonFichier()
	 */
	public void initLiaisonFichier() {		
	}
	/**
	 * {@inheritDoc} 
	 */	
	protected void setSourceRemplissage(String sNomFichier,String sRubFiltre,String sRubAffichee,String sRubMemorisee,boolean bFiltre,String sOrderKey,boolean bFiltreDynamique) {
		// When no displayed field is given, the filter field is displayed as well; the fourth slot
		// of the field array is always passed empty.
		final String _ruSecondaire = sRubAffichee.equals("") ? sRubFiltre : sRubAffichee;
		try {
			getScrollerFichier().initialize(sNomFichier,new String[]{sRubFiltre,_ruSecondaire,sRubMemorisee,""},sOrderKey,bFiltreDynamique,bFiltre);
		} catch (WDException e) {
			WDAPIJava.reportError(WDMSG.formatMessage2(messages[3],_getNom(),e.getMessage()));
		}
	}
	/**
	 * {@inheritDoc} 
	 */	
	public void setRubriqueParcourue(String sNomRub) {
		getScrollerFichier().selectField(sNomRub);
	}
	/**
	 * {@inheritDoc} 
	 */	
	public WDChaine getRubriqueParcourue() {
		return new WDChaine(getScrollerFichier().getCurrentFieldName());
	}
	/**
	 * {@inheritDoc} 
	 */	
	public void setFichierParcouru(String sNomFichier) {		
		getScrollerFichier().bindFile(sNomFichier);		
	}
	
	/**
	 * {@inheritDoc} 
	 */	
	public WDChaine getFichierParcouru() {
		return new WDChaine(getScrollerFichier().getFileName());
	}
	/**
	 * {@inheritDoc} 
	 */	
	public void setRubriqueAffichee(String sNomRub) {
		getScrollerFichier().selectSecondField(sNomRub);		
	}
	/**
	 * {@inheritDoc} 
	 */	
	public WDChaine getRubriqueAffichee() {
		return new WDChaine(getScrollerFichier().getSecondFieldName());
	}
	/**
	 * {@inheritDoc} 
	 */	
	public void setRubriqueMemorisee(String sNomRub) {
		getScrollerFichier().selectTertiaryField(sNomRub);		
	}
	/**
	 * {@inheritDoc} 
	 */	
	public WDChaine getRubriqueMemorisee() {
		return new WDChaine(getScrollerFichier().getTertiaryFieldName());
	}
	/**
	 * {@inheritDoc} 
	 */	
	public void setFiltre(String sFiltre) {
		setFiltre(new WDChaine(sFiltre));
	}
	/**
	 * {@inheritDoc} 
	 */	
	public void setFiltre(WDObjet sFiltre) {
		// postInitDone is passed along, so the scroller is told whether the zone has already been
		// activated.
		getScrollerFichier().setValue(sFiltre,postInitDone);
	}
	/**
	 * {@inheritDoc} 
	 */	
	public WDChaine getFiltre() {
		return new WDChaine(getScrollerFichier().getValueString());
	}
	
	/**
	 * {@inheritDoc} 
	 */	
	public HyperFileSourceData getMaSource() {
		// The scroller's source takes precedence; the inherited source is used only when the
		// scroller has none.
		if(getScrollerFichier().getSource() != null) {
			return getScrollerFichier().getSource();
		}		
		return super.getMaSource();
	}
		
	/**
	 * Retourne le scroller associe a la zone repetee.
	 * @return RepeatedZoneFileBinding
	 */
	public final RepeatedZoneFileBinding getScrollerFichier() {
		return scroller;
	}
	//-------------------------------------------------------------------------
	// Methode d'interface avec les elements graphiques
	//-------------------------------------------------------------------------
	
	public WDEntier getOccurrence() {
		return new WDEntier(_getOccurrence());
	}
	/**
	 * {@inheritDoc} 
	 */	
	public int _getOccurrence() {
		final RepeatedZoneFileBinding _scroller = getScrollerFichier();
		if(_scroller!=null) {
			// Hors acces direct, on prend le max avec le nombre d'elements affiches...
			if(!isAccesDirect()) {
				// Without direct access the larger of the scroller offset and the rows held in the
				// model wins, for example offset 3 with 5 rows loaded gives 5.
				return Math.max(_scroller.getCurrentOffset(),modeleDonnees.getNombreElements());
			}
			return _scroller.getCurrentOffset();
		}
		return 0;
	}

	public WDBooleen getVide() {
		return new WDBooleen(_getOccurrence()==0);
	}
	
	public int getNbElement() {
		return _getOccurrence();
	}
	
	public boolean isMemoire() {
			return false;
		}	
	/**
	 * @return true si la zone repetee est en acces direct, sinon false.
	 */
	public abstract boolean isAccesDirect();

	public void listeAffiche(String kVal) {
		getScrollerFichier().navigate(kVal);
		}
	
	public void listeAffiche(int iOcc) {
		// Occurrences are 1-based for callers and 0-based for the scroller, so occurrence 1 moves
		// to position 0.
		getScrollerFichier().moveTo(iOcc-1);
		}
	
	public WDObjet get(int indice) {
		return (WDAbstractZoneRepetee.WDItemZR)getScrollerFichier().getItemAt(indice-1);
		}

	//------------------------------------------------------------------------------
	// METHODE A SURCHARGER 
	//------------------------------------------------------------------------------
	public WDObjet[] getValeurCelluleLiaisonFichier() {		
		// The array is sized by the attribute count and filled at each attribute's own index, so
		// attributes without a file binding leave null at their slot.
		final WDObjet[] aResult = new WDObjet[getNbAttribut()];
		for(WDAttributZR attributAutobind : (Collection<WDAttributZR>) attributs.values()) {
			if(attributAutobind != null) {
				final LiaisonFichier autobind = attributAutobind.getLiaisonFichier();
				if(autobind!=null)
					aResult[attributAutobind.getIndiceAttribut()] = autobind.getValeur();
			}
			// When stopOnError is set, the loop ends after the first attribute visited.
			if(stopOnError)
				break;
			}
		return aResult;
		}

	public void _tableEnregistre() {
	}

	protected void setEnregistrementSortieLigne(boolean _bEnregistrementSortieLigne) {
		lineExitRecording = _bEnregistrementSortieLigne;
	}

	protected void editionTerminee(int _nIndiceLigneSelectionne) {
	}	

	private void handleItem(WDAbstractZoneRepetee.WDItemZR _item) {
	}

	private void handleIndex(int _nIndex) {
	}

	public void supprimerTout() {
   		}
	
	//------------------------------------------------------------------------------
	
	public void supprimerElementA(int iNumLigne) throws WDException{
	   // The static flag is read once on entry, so both checks below see the same value.
	   boolean bStopOnError = stopOnError;
	   // A row of -1 means the selected element rather than a position.
	   if(iNumLigne==-1) {
	   	supprimerElementSelectionne();
	   	return;
	   }
	   // From here iNumLigne is 0-based; messages add 1 back, so a call with 0 reports row 0 as
	   // out of range.
	   iNumLigne--;
		if(iNumLigne<0 || iNumLigne>=getNbElement()) {
			// An empty zone gets its own message first; with stopOnError false the method returns
			// there, otherwise the generic out-of-range message, which includes the element count,
			// follows.
			if(isVide()) {
				ErrorHandler.raise(WDMSG.getFormattedMessage(messages[2])+"\n"+WDMSG.formatMessage2(messages[1],_getNom(),String.valueOf(iNumLigne+1)));
				if(!bStopOnError)
					return;
			}				
			ErrorHandler.raise(WDMSG.formatMessage4(messages[0],String.valueOf(iNumLigne+1),_getNom(),"",String.valueOf(getNbElement())));
			if(!bStopOnError)
				return;
			}
		// Removal goes through the scroller with the 0-based index, not directly through the
		// model.
		getScrollerFichier().removeItem(iNumLigne);
	   }
	
	public void supprimerElementSelectionne() {   		
   		}
	
	//------------------------------------------------------------------------------
	
	// Methode inutile (bindee fichier)
	public void ajouterEnreg(String sLibelle,String sCode,int iEtatLigne,int iPositionHF) {
		}
	
	// Methode inutile (bindee fichier)
	public void ajouterEnreg(String sLibelle,String sCode,WDObjet sImage,int iEtatLigne,int iPositionHF) {
		}
	
	public void ajouterEnreg(Object[] contenu,Object clef,int iEtatLigne,int iPositionHF) {
		// The row content is wrapped with its key in a file item that also keeps the record
		// position, which getPositionHFEnreg later reads back.
		final ZoneRepeteeFichierItem item = new ZoneRepeteeFichierItem(this,(WDObjet[])contenu,clef);
		item.setRecordIndex(iPositionHF);
		super._insererItem(item,iEtatLigne,false);
		}
	
	public int getNbEnregAffiche() {
		return modeleDonnees.getNombreElements();
		}		
		
	public int getNbLigneAffiche() {
		// Rows are records divided by visible columns, rounded up; with the single column returned
		// here, 7 records give 7 rows.
		return (int)Math.ceil((double)getNbEnregAffiche()/(double)getNbMaxColonneVisible());
   }
	
	public int getNbLigneAfficheApresAjout(int iNbEnregsAjoutes) {
		return (int)Math.ceil((double)(getNbEnregAffiche()+iNbEnregsAjoutes)/(double)getNbMaxColonneVisible());				
   }
	
   public String getNomChampLie() {
		return _getNom();
   }

   public int getPositionHFEnreg(int iNumLigneVisible) {
   	if(iNumLigneVisible >=0 && iNumLigneVisible<getNbEnregAffiche()) {
   		final WDAbstractZoneRepetee.WDItemZR item = (WDAbstractZoneRepetee.WDItemZR)modeleDonnees.getItem(iNumLigneVisible);
   		// Only file items carry a record index; any other item, or a row outside the displayed
   		// range, yields -1.
   		if(item != null  && item.isItemFichier()){
   			return ((ZoneRepeteeFichierItem)item).getRecordIndex();
   		}
   	}
   	return -1;
   }

	public boolean isVide() {
		return getNbEnregAffiche()==0;
	}
	
	public void supprimerEnreg(int iNumLigne) {
		((WDAbstractZoneRepetee.WDItemZR)getElement(iNumLigne)).setIndiceItem(-1);
		modeleDonnees.supprimer(iNumLigne);
		}
	
	// Cette methode semble inutile
	public Object creerElement(String sLibelle,String sCode,int iEtatLigne) {
		return null;
	}

	// Cette methode semble inutile
	public Object creerElement(String sLibelle,String sCode,WDObjet sImage,int iEtatLigne) {
		return null;
	}

	public Object getElement(int iNumLigne) {
		WDAbstractZoneRepetee.WDItemZR _item = null;
		// Rows outside 0 to the displayed count give null instead of reaching the model.
		if(iNumLigne >=0 && iNumLigne<getNbEnregAffiche()) {
			_item = (WDAbstractZoneRepetee.WDItemZR)modeleDonnees.getItem(iNumLigne);
		}
		return _item;
	}

	public void setValeurMemoriseeElement(	int		iNumLigne,WDObjet	valeur) {
		if(iNumLigne >=0 && iNumLigne<getNbEnregAffiche()) {
			WDAbstractZoneRepetee.WDItemZR _item = (WDAbstractZoneRepetee.WDItemZR)modeleDonnees.getItem(iNumLigne);
			// The value is stored as its string form.
			if(_item != null) _item.setValeurMemorisee(valeur.getString());
		}
	}

	public void majAffichage() {
	}

	public boolean isExecCodeInit() {
		return postInitDone;
	}
	
	public void execCodeInit() {
		// 14 : code d'initialisation du champ
		appelPCode(14);
	}
	
	public void gestionSaisieCascade() {		
	}
	
	public boolean isPositionnementDansFichierEnSelection() {
		return true;
	}
	
	/**
	 * retourn la position de la premiere ligne visible pour celle/celui ci
	 * 
	 * @return la position de la premiere ligne visible
	 */
	public int getPremierEnregVisible(){
		return listView.getFirstVisiblePosition();
	}

	/**
	 * config la position de la premiere ligne visible pour celle/celui ci
	 * 
	 * @param iPosition
	 *            la position de la premiere ligne visible
	 */
	public void setPremierEnregVisible(int iPosition){
		listView.setSelection(iPosition);
	}

	/**
	 * retourn la hauteur d'un element (couple enregistrement-rubque)
	 * 
	 * @return la hauteur d'un element
	 */
	public int getHauteurElement(){
		return _getHauteurLigne();
	}

	/**
	 * retourn le nombre max de colonne visible
	 * 
	 * @return le nombre max de colonne visible
	 */
	public int getNbMaxColonneVisible(){
		return 1;
	}

	/**
	 * retourn le nombre max de ligne visible
	 * 
	 * @return le nombre max de ligne visible
	 */
	public int getNbMaxLigneVisible(){
		// The child count is used only when the list already has children and is scrolled away
		// from the top; otherwise the row count is estimated from heights.
		final int iNbMaxPossible =  listView.getChildCount();
		if (iNbMaxPossible>0){
			if(listView.getFirstVisiblePosition()!=0){
				return (int)Math.ceil((double)iNbMaxPossible/(double)getNbMaxColonneVisible());
			}
		}		
		// For example a height of 400 with rows of 60 gives ceil(6.67) = 7; a row height of 0
		// makes the double division infinite, which the int cast turns into Integer.MAX_VALUE.
		return (int)Math.ceil((double)_getHauteur()/(double)getHauteurElement());				
	}
	
	/**
	 * Retourne true si le contrôle répétée est en orientation verticale ou false s'il est en oriention horizontale.
	 * @return true si orientaion verticale
	 */
	public boolean isOrientationVerticale(){		
		return true;
	}
	
	/**
	 * Indique que le controle est sans selection.
	 * 
	 * @return true
	 */		
	public boolean isSansSelection(){
		return true;
	}

	// Decodage des chaines de messages
	private static char[] decodeChars(String str) {		
	   // For a one-character input only that character is XORed with a fixed key; longer or empty
	   // inputs pass through unchanged.
	   final char[] c = str.toCharArray();
		if(c.length<2 && c.length > 0) {
			c[0] = (char)(c[0]^29);
		}
		return c;		
	}
	
	private static String decodeString(char[] s) {		
		final int n = s.length;
		// h aliases the input array, so the caller's array is changed in place.
		char[] h = s;
		for(int k=0;n>k;k++) {
			int key;
			// The key cycles through five values by position, index modulo 5.
			switch(k%5) {
				case 0:
					key = 124;
					break;
				case 1:
					key = 32;
					break;
				case 2:
					key = 35;
					break;
				case 3:
					key = 34;
					break;
				default:
					key = 29;
					break;
			}
			h[k] = (char) (h[k]^key);						
		}	
		// The result is interned, so equal decoded strings share one instance.
		return new String(h).intern();
	}
}
