package fr.pcsoft.wdjava.framework.ihm.binding.fichier;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.hyperfile.HyperFileSourceData;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractChampListe.WDItem;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractChampListe.WDItemFichier;
import fr.pcsoft.wdjava.framework.ihm.WDCombo;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.navigation.RepeatedZoneFileBinding;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/***
 * Champ Combo "bindee" à un fichier.
 *
 */
public abstract class FileCombo 
	extends WDCombo 
	implements FichierBinding {

	private boolean postInitDone = false;
	protected	RepeatedZoneFileBinding scroller = null;
	private static String messages = decodeString(decodeChars(""));
	/**
	 * Constructeur du controle combo
	 */
	public FileCombo() {
		super();
		scroller = creerScroller(); 
	}
   /*
    * (non-Javadoc)
    * @see WDCombo#release()
    */
   public void release() {
      super.release();
      if(scroller != null) {
      	scroller.reset();
         scroller = null;
      }
   }
	/**
	 * Creation du scroller associe au controle.
	 * @return RepeatedZoneFileBinding
	 */
	protected abstract RepeatedZoneFileBinding creerScroller();
	
	/**
	 * {@inheritDoc} 
	 */	
	protected void postInit() {
		postInitDone = true;
		
		try {
			getScrollerFichier().activate();
		} catch (WDException e) {
			String sDetails = "";
			if(e.getMessageDetail() != null) 
				sDetails = e.getMessageDetail();
			WDAPIJava.reportError(WDMSG.formatMessage2(messages,getNom().getString(),e.getMessage()), sDetails);
			}				
		}
	/**
	 * Permet d'initialiser les propriete de liaison fichier du controle.
    * @see fr.pcsoft.wdjava.framework.ihm.binding.fichier.FichierBinding#initLiaisonFichier()
	 */
	public void initLiaisonFichier() {		
		}
	/**
	 * {@inheritDoc} 
	 */	
	protected void setSourceRemplissage(String sNomFichier,String sNomRubriqueClef,String sNomRubriqueAffiche,String sRubMemorisee,boolean bClef,String sRubriqueTri,boolean bAscendant)
	   {
		final String _ruSecondaire = sNomRubriqueAffiche;
		try {
			getScrollerFichier().initialize(sNomFichier,new String[]{sNomRubriqueClef,_ruSecondaire,sRubMemorisee,""},sRubriqueTri,bAscendant,bClef);
			} catch (WDException e) {
				WDAPIJava.reportError(WDMSG.formatMessage2(messages,_getNom(),e.getMessage()));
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
		if(getScrollerFichier().getSource() != null) {
			return getScrollerFichier().getSource();
		}		
		return super.getMaSource();
	}
	/**
	 * Sans effet pour un controle lie a un fichier.
	 */	
	protected void _setContenuInitial(String sContenuInitial) {
	}
	
	/**
	 * @return Le scroller associe au controle.
	 */
	public final RepeatedZoneFileBinding getScrollerFichier() {
		return scroller;
		}

	public WDEntier getOccurrence() {
		return new WDEntier(_getOccurrence());
		}
	/**
	 * {@inheritDoc} 
	 */	
	public int _getOccurrence() {
		final RepeatedZoneFileBinding _scroller = getScrollerFichier();		
		if(_scroller!=null) 
			return _scroller.getCurrentOffset();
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
		
	public abstract boolean isAccesDirect();
	
	public void listeAffiche(String kVal) {
		getScrollerFichier().navigate(kVal);
		}
	
	public void listeAffiche(int iOcc) {
		getScrollerFichier().moveTo(iOcc-1);
		}
	
	public WDObjet get(int indice) {
		return (WDItem)getScrollerFichier().getItemAt(indice-1);
		}

	public void ajouterEnreg(String sLibelle,String sCode,int iEtatLigne,int iPositionHF) {
		_insererItem(new WDItemFichier(this,sLibelle,sCode,iEtatLigne,iPositionHF),iEtatLigne);
		}
	
	// Methode inutile (bindee fichier)
	public void ajouterEnreg(String sLibelle,String sCode,WDObjet sImage,int iEtatLigne,int iPositionHF) {
		}
	
	public void ajouterEnreg(Object[] contenu,Object clef,int iEtatLigne,int iPositionHF) {
		}
	
	public int getNbEnregAffiche() {
		return adaptateur.getCount();
		}		
	
	public int getNbLigneAffiche() {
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
   		final WDItemFichier item = (WDItemFichier)adaptateur.getItem(iNumLigneVisible);
	   	if(item != null){
	   		return ((WDItemFichier)item).getHPosition();
	   		}
			}
   	return -1;
		}

	public boolean isVide() {
		return getNbEnregAffiche()==0;
		}
	
	public void supprimerEnreg(int iNumLigne) {
		((WDItem)getElement(iNumLigne)).setIndiceItem(-1);
		adaptateur.remove(adaptateur.getItem(iNumLigne));
		}
	
	public Object creerElement(String sLibelle,String sCode,int iEtatLigne) {
		final WDItem item = new WDItem(this,sLibelle,sCode);
		item.setIndiceItem(iEtatLigne);
		return item;
		}	
	
	public Object creerElement(String sLibelle,String sCode,WDObjet sImage,int iEtatLigne) {
		return null;
		}
	
	public Object getElement(int iNumLigne) {
		WDItem _item = null;
		if(iNumLigne >=0 && iNumLigne<getNbEnregAffiche()) {
			_item = (WDItem)adaptateur.getItem(iNumLigne);
			}
		return _item;
		}
	
	public void setValeurMemoriseeElement(	int		iNumLigne,WDObjet	valeur) {
		if(iNumLigne >=0 && iNumLigne<getNbEnregAffiche()) {
			WDItem _item = (WDItem)adaptateur.getItem(iNumLigne);
			if(_item != null) 
				_item.setValeurMemorisee(valeur.getString());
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
	
	/*
	 * Retourne l'adaptateur des elements de la liste.
	 */
	public Object getModeleDonnees() {
		return adaptateur;
		}
	
	public boolean isPositionnementDansFichierEnSelection() {
		return false;
		}
	
	/**
	 * config la position de la premiere ligne visible pour celle/celui ci
	 * 
	 * @param iPosition
	 *            la position de la premiere ligne visible
	 */
	public void setPremierEnregVisible(int iPosition){
		composantPrincipal.setSelection(iPosition);
	}
	
	/**
	 * retourn la position de la premiere ligne visible pour celle/celui ci
	 * 
	 * @return la position de la premiere ligne visible
	 */
	public int getPremierEnregVisible(){
		return composantPrincipal.getFirstVisiblePosition();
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
		// Valeur par défaut de la liste déroulante...
		return 10;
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
	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ihm.WDCombo#restaurerValeur()
	 */
	public boolean restaurerValeur() {
		if(!selectionVideAutorisee && getNbEnregAffiche()>0){
      	positionnerSurIndice(0);
      	return true;
      }
		return super.restaurerValeur();
	}	
	
	// Decodage de la chaine de message
	private static char[] decodeChars(String str) {		
	   final char[] c = str.toCharArray();
		if(c.length<2 && c.length>0) {
			c[0] = (char)(c[0]^99);
		}
		return c;		
	}
	
	private static String decodeString(char[] s) {		
		final int n = s.length;
		char[] h = s;
		for(int k=0;n>k;k++) {
			int key;
			switch(k%5) {
				case 0:
					key = 10;
					break;
				case 1:
					key = 117;
					break;
				case 2:
					key = 7;
					break;
				case 3:
					key = 95;
					break;
				default:
					key = 99;
					break;
			}
			h[k] = (char) (h[k]^key);						
		}	
		return new String(h).intern();
	}
}
