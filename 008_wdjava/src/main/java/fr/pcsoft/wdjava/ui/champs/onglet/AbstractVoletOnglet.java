package fr.pcsoft.wdjava.ui.champs.onglet;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.ErrorMessages;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.PropertyBase;
import fr.pcsoft.wdjava.ui.champs.ChampBase;

/**
 * Classe de reference de l'ensemble des volets d'un onglet.
 */
public abstract class AbstractVoletOnglet extends PropertyBase implements VoletOnglet{

	/**
	 * Valeur décrivant l'onglet parent
	 */
	protected WDOnglet onglet;
	/**
	 * Indice du volet dans l'onglet
	 */
	protected int      indice = -1;
	/**
	 * Valeur décrivant le libellé du volet
	 */
	protected String   libelle;
	/**
	 * Décrit l'état du volet
	 */
	protected int      etat = 0;
	/*
	 * Décrit l'état initial du volet
	 */
	protected int      etatInitial = 0;
	/**
	 * Valeur décrivant la visibilité du volet
	 */
	protected boolean  visible = true;
	/**
	 * Valeur de la visibilité initiale du volet
	 */
	protected boolean  visibleInitial = true;
	/**
	 * Chemin de l'image associée au volet.
	 */
	protected String   image;

	/**
	 * Constructeur de la classe AbstractVoletOnglet
	 */
	public AbstractVoletOnglet() {
		super();
		libelle = "";
		image = null;
	}

	@Override
	public void release() {
		super.release();
		onglet = null;
		libelle = null;
		image = null;
	}

	@Override
	public String getNomType() {
	    return ErrorMessages.getMessage(encodedStrings[5]);
	}

	@Override
	public boolean isVoletOnglet() {
		return true;
	}

	@Override
	public void setValeur(WDObjet pValeur) {
		WDErreurManager.raiseError(ErrorMessages.getMessage(encodedStrings[2],getNomType())+"\n"+
				ErrorMessages.getMessage(encodedStrings[3], _getNom(),getNomType())+" "+
				ErrorMessages.getMessage(encodedStrings[4])); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Override
	public WDObjet getValeur() {
		WDErreurManager.raiseError(ErrorMessages.getMessage(encodedStrings[1],getNomType())+"\n"
				+ErrorMessages.getMessage(encodedStrings[0], getNomType())); //$NON-NLS-1$
		return null;
	}

	protected boolean isEvaluable() {
		return false;
	}

	/** Le nom d'un volet vient de son onglet et de son rang : celui que le code généré donne (vide) reste sans effet. */
	public void setNom(String nom) {
	}

	/** Fin de l'initialisation du volet : ses champs sont déjà ajoutés à l'onglet. */
	public void terminerInitialisation() {
	}

	@Override
	public WDChaine getNom() {
		if (onglet != null){
			return new WDChaine(onglet._getNom() + ((indice+1)+"")); //$NON-NLS-1$
		}
		return new WDChaine("");
	}

	@Override
	public WDChaine getNomComplet() {
		if (onglet != null) {
			return new WDChaine(onglet._getNom() + ((indice+1)+"")); //$NON-NLS-1$
		}
		return new WDChaine("");
	}
	
	// ---------------------------------------------------------------------------------
	// Les méthodes liées au libellé
	// ---------------------------------------------------------------------------------
	@Override
	public WDChaine getLibelle() {
		return new WDChaine(_getLibelle());
	}

	public final String _getLibelle() {
		return libelle;
	}

	@Override
	public void setLibelle(String pLibelle) {
		libelle = pLibelle;
	}

	// ---------------------------------------------------------------------------------
	// Les méthodes liées à l'état
	// ---------------------------------------------------------------------------------
	@Override
	public void setEtatInitial(int pEtat) {
		setEtat(pEtat);
		etatInitial = etat;
	}

	@Override
	public WDEntier getEtatInitial() {
		return new WDEntier(etatInitial);
	}

	@Override
	public abstract void setEtat(int pEtat);
	
	@Override
	public WDEntier getEtat() {
		return new WDEntier(etat);
	}

	// ---------------------------------------------------------------------------------
	// Les méthodes liées à la visibilité
	// ---------------------------------------------------------------------------------
	@Override
	public WDBooleen getVisible() {
		return new WDBooleen(_isVisible());
	}

	public final boolean _isVisible() {
		return visible;
	}
	
	@Override
	public void setVisibleInitial(boolean pVisible) {
		visible = pVisible;
		visibleInitial = pVisible;
	}

	@Override
	public WDBooleen getVisibleInitial() {
		return new WDBooleen(visibleInitial);
	}
	
	// ---------------------------------------------------------------------------------
	// Les méthodes liées à l'image
	// ---------------------------------------------------------------------------------
	@Override
	public void setImage(String pImage) {
		image = pImage;
		appliquerImageVolet(image);
	}

	@Override
	public WDChaine getImage() {
		return new WDChaine(image == null ? "" : image);
	}

	protected abstract void appliquerImageVolet(String pImage);
	
	// ---------------------------------------------------------------------------------
	
	public void setOnglet(WDOnglet pOnglet) {
		onglet = pOnglet;
	}

	public final WDOnglet getOnglet() {
		return onglet;
	}

	public void ajouterFils(String pNom, ChampBase pChamp) {
		onglet.ajouter(pNom, pChamp);
	}

	@Override
	public final void setIndice(int pIndice) {
		indice = pIndice;
	}
	
	public final int getIndiceVolet() {
		return indice;
	}
	
	private static char[] toXorChars(String pValue){
	   	    char[] data = pValue.toCharArray();
    	    if (data.length < 2 && data.length > 0){
    	      int code = data[0];
    	      data[0] = (char) (code ^ key5);
    	    }
    	    return data;
    	}

    private static String xorDecode(char[] pValue){
     for(int i1 = 0,i2=pValue.length;i1<i2;i1++){
      char c = pValue[i1];
      int j = key5;
      switch(i1 % 5) {
       case 0 : j = key1;break;
       case 1 : j = key2;break;
       case 2 : j = key3;break;
       case 3 : j = key4;break;
      }
      pValue[i1] = (char) (c ^ j);
     }
     return new String(pValue).intern();
    }
    private static final int key1 = 24;
    private static final int key2 = 18;
    private static final int key3 = 7;
    private static final int key4 = 87;
    private static final int key5 = 121;
    private static final String[] encodedStrings = {
      xorDecode(toXorChars("")),
      xorDecode(toXorChars("")),
      xorDecode(toXorChars("")),
      xorDecode(toXorChars("")),
      xorDecode(toXorChars("")),
      xorDecode(toXorChars("")) };

}
