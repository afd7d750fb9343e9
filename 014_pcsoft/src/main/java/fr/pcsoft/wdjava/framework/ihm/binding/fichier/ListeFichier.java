/*
 * An abstract list field whose rows come from a data file through a RepeatedZoneFileBinding, here
 * called the scroller. The subclass supplies the scroller from the constructor, and postInit
 * activates it once the field is initialised. The file, field, filter and occurrence properties
 * all delegate to the scroller. Row methods work on the list adapter with 0-based indices, while
 * listeAffiche and get take 1-based indices. After release the scroller is null, and only
 * _getOccurrence guards against that.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import android.widget.ListView;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.hyperfile.HyperFileSourceData;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractChampListe.WDItem;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractChampListe.WDItemFichier;
import fr.pcsoft.wdjava.framework.ihm.WDListe;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.navigation.RepeatedZoneFileBinding;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public abstract class ListeFichier extends WDListe implements FichierBinding {
    /**
     * Set only by postInit. It is passed to the scroller with every filter change, so the scroller
     * can tell whether initialisation has run.
     */
    private boolean codeInitExecuted;
    protected RepeatedZoneFileBinding scroller;
    /**
     * Built once at class load and used as the message template, together with the field name and
     * the exception text, whenever scroller setup fails.
     */
    private static String titreErreur = decodeXorString(toXorChars(""));

    /**
     * Because creerScroller is called from this constructor, a subclass override runs before the
     * subclass's own field initialisers, so it must not rely on them.
     */
    public ListeFichier() {
      super();
      codeInitExecuted = false;
      scroller = null;
      scroller = creerScroller();
    }
    
    @Override
    public void release() {
        // The parent is released first, then the scroller is reset and dropped, which leaves
        // getScrollerFichier returning null.
        super.release();
        if (scroller != null) {
            scroller.reset();
            scroller = null;
        }
    }

  @Override
  public boolean isSelectionSurValeurMemorisee() {
    // Selection also works on the stored value whenever the scroller has a tertiary (stored)
    // field.
    return super.isSelectionSurValeurMemorisee() || getScrollerFichier().getTertiaryField() != null;
  }

    protected abstract RepeatedZoneFileBinding creerScroller();

    @Override
    protected void postInit() {
        codeInitExecuted = true;
        // A failure to activate is reported with its detail text, which is empty when the
        // exception has none, and it is not propagated.
        try {
            getScrollerFichier().activate();
        } catch (WDException e) {
          String lMessageDetail = "";
          if ( e.getMessageDetail()!= null ){
            lMessageDetail = e.getMessageDetail();
          }
          
          WDAPIJava.reportError(  WDMSG.formatMessage2(
                        titreErreur,
                        getNom().getString(),
                        e.getMessage()),lMessageDetail );
        }
    }

    public void initLiaisonFichier() {
        // Rien pour le moment
    }

    @Override
    protected void _setContenuInitial(String contenu) {
        // Les listes fichiers ne peuvent pas avoir de contenu initial
    }

    protected void setSourceRemplissage(String nomFichier, String rubrique,
                                        String rubriqueAffichee, String rubriqueMemorisee,
                                        boolean orderAscending, String filter, boolean baseOuverte) {
      try {
            // The field names are passed in the order browsed, displayed, stored, followed by an
            // empty fourth entry. Errors here are reported without detail text.
            getScrollerFichier().initialize(nomFichier,
                                      new String[] { rubrique, rubriqueAffichee, rubriqueMemorisee, "" }, filter,
                                      baseOuverte, orderAscending);
      } catch (WDException e) {
        WDAPIJava.reportError(  WDMSG.formatMessage2(  titreErreur,
            _getNom(),
            e.getMessage()) );
      }
    }

    @Override
    public void setRubriqueParcourue (String nom){
        getScrollerFichier().selectField(nom);
    }
    @Override
    public WDChaine getRubriqueParcourue (){
        return new WDChaine(getScrollerFichier().getCurrentFieldName());
    }

    @Override
    public void setFichierParcouru (String nom){
        getScrollerFichier().bindFile(nom);
    }
    
    @Override
    public WDChaine getFichierParcouru (){
        return new WDChaine(getScrollerFichier().getFileName());
    }
    
    @Override
    public void setRubriqueAffichee (String nom){
        getScrollerFichier().selectSecondField(nom);
    }

    @Override
    public WDChaine getRubriqueAffichee (){
      return new WDChaine(getScrollerFichier().getSecondFieldName());
    }
    
    @Override
    public void setRubriqueMemorisee (String nom){
        getScrollerFichier().selectTertiaryField(nom);
    }

    @Override
    public WDChaine getRubriqueMemorisee (){
      return new WDChaine( getScrollerFichier().getTertiaryFieldName());
    }

    @Override
    public void setFiltre (String filtre){
        // The String form is wrapped and forwarded, so both forms reach setValue with the current
        // init flag.
        setFiltre(new WDChaine(filtre));
    }

    @Override
    public void setFiltre (WDObjet filtre){
        getScrollerFichier().setValue(filtre, codeInitExecuted);
    }

    @Override
    public WDChaine getFiltre (){
      return new WDChaine(getScrollerFichier().getValueString());
    }
    
    @Override
    public HyperFileSourceData getMaSource (){
    	// The scroller's source is preferred, and the parent's source is the fallback when it has
    	// none.
    	if ( getScrollerFichier().getSource() != null ){
    		return getScrollerFichier().getSource();
    	}
    	return super.getMaSource();
    }

    @Override
    public WDEntier getOccurrence (){
      return new WDEntier(_getOccurrence());
    }
    
    @Override
    public int _getOccurrence (){
    	// The occurrence is the scroller's current offset, or 0 when there is no scroller, for
    	// example after release.
    	RepeatedZoneFileBinding lClient = getScrollerFichier();
    	if ( lClient != null ){
    		return lClient.getCurrentOffset();
    	}
      return 0;
    }
    
    @Override
    public WDBooleen getVide (){
      return new WDBooleen( _getOccurrence() == 0 );
    }

    /**
     * The element count is the file occurrence, not the adapter count that getNbEnregAffiche
     * returns.
     */
    @Override
    public int getNbElement() {
        return _getOccurrence();
    }

    @Override
    public boolean isMemoire (){
        return false;
    }
    
	public abstract boolean isAccesDirect();

	@Override
	public void setTriee(boolean triee) {
	}
	
	
  @Override
  public void listeAffiche(String filtreString) {
	  getScrollerFichier().navigate(filtreString);
  }
	
  @Override
  public void listeAffiche(int indice) {
	// Converts from 1-based to 0-based: listeAffiche(1) moves the scroller to offset 0.
	getScrollerFichier().moveTo(indice - 1);
  }

  @Override
  public WDObjet get(int indice) {
    // get(1) returns the scroller's item at 0-based position 0.
    return (WDItem) getScrollerFichier().getItemAt(indice - 1);
  }
  
	public void ajouterEnreg(String lLibelle, String lValeurMemorisee,
							 int lIndiceItem, int lPositionFichier) {
		// The item keeps its file position so that getPositionHFEnreg can return it later.
		_insererItem(new WDItemFichier(this, lLibelle, lValeurMemorisee, lIndiceItem, lPositionFichier), lIndiceItem);
	}
	
	public void ajouterEnreg(String lLibelle, String lValeurMemorisee,
			WDObjet lOccurrence, int lIndiceItem, int lPositionFichier) {
		
	}

	public void ajouterEnreg(Object[] pElement, Object lLayout,
			int lIndiceItem, int lPositionFichier) {
		
	}

	/**
	 * This counts only the rows currently held by the adapter.
	 */
	public int getNbEnregAffiche() {
	return adaptateur.getCount();
	}
	
	public int getNbLigneAffiche(){
		
		// Rows are the records divided by the columns, rounded up. With the single column used
		// here, 7 records give 7 rows.
		return (int)Math.ceil(((double)getNbEnregAffiche()/(double)getNbMaxColonneVisible()));
	}
	
	public int getNbLigneAfficheApresAjout( int lNbElement) {
	// This is the same count with lNbElement added first: 5 shown plus 3 gives ceil(8 / 1) = 8
	// rows.
	return (int)Math.ceil((double)(getNbEnregAffiche() + lNbElement) / (double)getNbMaxColonneVisible());
	}
	
	public String getNomChampLie() {
		return _getNom();
	}
	
	public int getPositionHFEnreg(int lIndice){
		// The index is 0-based. The result is -1 when the index is out of range or the adapter
		// holds null there.
		if ( lIndice >= 0 && lIndice < getNbEnregAffiche() ){
			WDItemFichier itemFichier = (WDItemFichier) adaptateur.getItem(lIndice);
			if ( itemFichier != null ){
				return itemFichier.getHPosition();
			}
		}
		return -1;
	}
	
	public boolean isVide() {
		return getNbEnregAffiche() == 0;
	}
	
	public void supprimerEnreg(int lIndice) {
		((WDItem)getElement(lIndice)).setIndiceItem(-1);
		adaptateur.remove(adaptateur.getItem(lIndice));
	}
	
	public Object creerElement(String lLibelle, String lValeurMemorisee,
			int lIndiceItem) {
		WDItem wdItem = new WDItem(this, lLibelle, lValeurMemorisee);
		wdItem.setIndiceItem(lIndiceItem);
		return wdItem;
	}
	
	public Object creerElement(String lLibelle, String lValeurMemorisee,
			WDObjet lOccurrence, int lIndiceItem) {
		return null;
	}
	
	public Object getElement(int lIndice) {
		WDItem wdItem = null;
		// The result is null for any index outside 0 to getNbEnregAffiche() - 1.
		if ( lIndice >= 0 && lIndice < getNbEnregAffiche() ){
			 wdItem = (WDItem) adaptateur.getItem(lIndice);
		} 
		return wdItem;
	}
	
	public void setValeurMemoriseeElement(int lIndice,	WDObjet lValeurMemorisee) {
		// Indices out of range are silently ignored.
		if ( lIndice >= 0 && lIndice < getNbEnregAffiche() ){
			WDItem wdItem = (WDItem) adaptateur.getItem(lIndice);
			if ( wdItem != null ){
				wdItem.setValeurMemorisee(lValeurMemorisee.getString());
			}
		}
	}
	
	public final RepeatedZoneFileBinding getScrollerFichier() {
		return scroller;
	}
	
	public void majAffichage() {
	
	}
	
	public boolean isExecCodeInit() {
	return codeInitExecuted;
	}
	
	public void execCodeInit() {
		// Exécution du code d'initialisation du champ
		appelPCode(14);
	}
	
	public void gestionSaisieCascade() {
	
	}
	
	public Object getModeleDonnees() {
	return adaptateur;
	}
	
	public boolean isPositionnementDansFichierEnSelection() {
	return false;
	}
	
	public int getPremierEnregVisible() {
	// Both methods assume that the main component is a ListView. setSelection scrolls so that the
	// given 0-based row comes first.
	return ((ListView) composantPrincipal).getFirstVisiblePosition();
	}
	
	public void setPremierEnregVisible(int lIndicePremierEnregVisible) {
	((ListView) composantPrincipal).setSelection(lIndicePremierEnregVisible);
	}
	
	public int getHauteurElement() {
	return _getHauteurLigne();
	}
	
	public int getNbMaxColonneVisible() {
		return 1;
	}
	
	public int getNbMaxLigneVisible() {
		// Once the list is scrolled and has child views, those views are counted. Otherwise the
		// count is estimated as the height divided by the row height, rounded up, so 400 and 48
		// give ceil(8.33) = 9.
		int lCount = ((ListView) composantPrincipal).getChildCount();
		if ( lCount > 0 && ((ListView) composantPrincipal).getFirstVisiblePosition() != 0 ){
			return (int)Math.ceil((double)lCount/(double)getNbMaxColonneVisible());
		} 
		return (int)Math.ceil((double)_getHauteur()/(double)getHauteurElement());
	
	}
	
	public boolean isOrientationVerticale() {
		return true;
	}
	public boolean isSansSelection() {
		return true;
	}
	@Override
	public boolean restaurerValeur() {
		// Restoring moves to the first row when there is one. The method returns false in every
		// case.
		if ( getNbEnregAffiche() > 0 ){
			positionnerSurIndice(0);
		} 
		return false;
	}
	
  /**
   * Conversion d'une chaine en tableau de caracteres ; une chaine d'un seul
   * caractere recoit un xor supplementaire sur ce caractere.
   */
  private static char[] toXorChars(String string) {
    char[] chars = string.toCharArray();
    if (chars.length < 2 && chars.length > 0) {
      chars[0] ^= 108;
    }
    return chars;
  }

  /**
   * Décodage d'une chaine (xor)
   * 
   * @param chars
   *          caractere chiffres
   * @return chaine dechiffre
   */
  private static String decodeXorString(char[] chars) {
    // Each character is XORed in place with a key that repeats every five positions, and the
    // result is interned.
    int nb = chars.length;
    for (int i = 0; i < nb; i++) {
      switch (i % 5) {
        case 0:
          chars[i] = (char) (chars[i] ^ 127);
          break;
        case 1:
          chars[i] = (char) (chars[i] ^ 89);
          break;
        case 2:
          chars[i] = (char) (chars[i] ^ 61);
          break;
        case 3:
          chars[i] = (char) (chars[i] ^ 84);
          break;
        default:
          chars[i] = (char) (chars[i] ^ 108);
          break;
      }
    }
    return new String(chars).intern();
  }

}
