/*
 * Base for a pane held inside a tab control, WDOnglet. It stores the pane's index, label, state,
 * visibility and image name, and builds its names from the tab control's name plus its one-based
 * index. Reading or writing its value is refused with an error whose message keys come from
 * MESSAGES, built once at class load by the two private static helpers. Subclasses supply setEtat
 * and appliquerImageVolet; setImage calls appliquerImageVolet after storing the name.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ihm.imagecache.ImageParams;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/**
 * An abstract class for controls that can be displayed within a tab.
 * <br>
 */
public abstract class VoletOnglet extends ChildElement implements Volet 
{
	protected WDOnglet onglet;
	/**
	 * Stays -1 until setIndice is called. Names append indice + 1, so index 0 gives a name ending
	 * in 1.
	 */
	protected int indice = -1;
	protected String libelle = "";
	protected int etat=0;
	protected int etatInitial=0;
	protected boolean visible = true;
	protected boolean visibleInitial = true;
	protected String image = null;
	/**
	 * Message keys passed to WDMSG: entry 3 is the type name, and the others make up the two value
	 * errors.
	 */
	private static final String[] MESSAGES = {dechiffrer(versCaracteres("")), dechiffrer(versCaracteres("")), dechiffrer(versCaracteres("")),
			dechiffrer(versCaracteres("")), dechiffrer(versCaracteres("")), dechiffrer(versCaracteres(""))};

	
	// !!! DEBUT MESSAGES !!!
	
	public void release() {
		super.release();
		// After release, getNom and getNomComplet return empty strings and _getLibelle returns
		// null.
		onglet=null;
		libelle = null;
		image = null;
	}
	public String getNomType() {
		return WDMSG.getLibelle(MESSAGES[3]);
	}
	
	public boolean isVoletOnglet() {
		return true;
	}

	public void setValeur(WDObjet aSource) {
		// Assigning a value only reports an error made of two message lines joined by a newline;
		// nothing is stored.
		WDErreurManager.a(WDMSG.getMessage(MESSAGES[1],getNomType())+"\n"+
				WDMSG.getMessage(MESSAGES[2],_getNom(),getNomType())+" "+WDMSG.e(MESSAGES[0]));
	}
	public WDObjet getValeur() {
		WDErreurManager.a(WDMSG.getMessage(MESSAGES[4],getNomType())+"\n"+WDMSG.getMessage(MESSAGES[5],getNomType()));
		// The caller gets null after the error is reported.
		return null;
	}
	
	// !!! FIN MESSAGES !!!
	
	public WDChaine getNom() {
		// A tab control whose _getNom is TAB, with indice 2, gives TAB3. Without a tab control the
		// name is empty.
		if(onglet!=null) return new WDChaine(onglet._getNom()+""+(indice+1)+"");
		return new WDChaine("");
	}
	public WDChaine getNomComplet() {
		if(onglet!=null) return new WDChaine(onglet.getNomComplet().getString()+""+(indice+1)+"");
		return new WDChaine("");
	}
	
	public WDChaine getLibelle(){
		return new WDChaine(_getLibelle());
	}
	public final String _getLibelle(){
		return libelle;
	}
	public void setLibelle(String aStrLib){
		libelle = aStrLib;
	}
	
	public void setEtatInitial(int aEtat){
		// setEtatInitial reads etat right after setEtat, so etatInitial records whatever value the
		// subclass stored, which may differ from aEtat.
		setEtat(aEtat);
		etatInitial = etat;
	}
	public WDEntier getEtatInitial(){
		return new WDEntier(etatInitial);
	}
	
	public abstract void setEtat(int aEtat);
	
	public WDEntier getEtat(){
		return new WDEntier(etat);
	}

	public WDBooleen getVisible() {
		return new WDBooleen(visible);
	}
	
	public void setVisibleInitial(boolean aBVisible) {
		// Sets the current and the initial visibility together.
		visible = aBVisible;
		visibleInitial=aBVisible;
	}
	public WDBooleen getVisibleInitial() {
		return new WDBooleen(visibleInitial);
	}
	
	protected void setImage(String aStrNomImage,int aNbEtats){
		// The state count is ignored; only the image name is applied.
		setImage(aStrNomImage);
	}
	/**
	 * Updates the image of this tab pane.
	 * @param aStrNomImage The name of the image to use for this tab pane.
	 */
	public void setImage(String aStrNomImage)
	{
		image = aStrNomImage;
		appliquerImageVolet(image);
	}
	public WDChaine getImage()
	{
		return new WDChaine(ImageParams.passThrough(image));
	}
	protected abstract void appliquerImageVolet(String aStrNomImage);
	
	public void setOnglet(WDOnglet aOnglet) {
		onglet = aOnglet;
	}
	public final WDOnglet getOnglet() {
		return onglet;
	}
	
	public void ajouterFils(String aStrNom,ChampFils aFils) {
		// Children are registered on the owning tab control, so setOnglet must be called before
		// this.
		onglet.ajouter(aStrNom,aFils);
	}
	
	public void setIndice(int aIndice) {
		indice = aIndice;
	}
		
	public int getIndiceVolet() {
		return indice;
	}
	
	private static char[] versCaracteres(final String s) {
		final char[] chars = s.toCharArray();
		// A single-character array has its one character XORed with 0x17 before the cyclic key is
		// applied; longer arrays pass through unchanged.
		if (chars.length<2) chars[0] = (char)(chars[0]^0x17);
		return chars;
	}

	// Déchiffrement par XOR avec une clé cyclique de 5 valeurs
	private static String dechiffrer(final char[] chars){
		// The array is changed in place. The result is interned, so equal decoded messages share
		// one String instance.
		for (int i=0, len=chars.length; i<len; i++){
			int cle;
			switch (i%5){
				case 0:  cle= 4;  break;
				case 1:  cle=110; break;
				case 2:  cle= 14; break;
				case 3:  cle= 9;  break;
				default: cle= 23;
			}
			chars[i] ^= cle;
		}
		return new String(chars).intern();
	}
	
}
