package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDValeurAffichable;
import fr.pcsoft.wdjava.framework.debug.DebugLog;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ihm.color.WDColor;
import fr.pcsoft.wdjava.framework.ihm.laf.model.ElementAttributes;
import fr.pcsoft.wdjava.framework.ihm.laf.model.IntegerAttributes;
import fr.pcsoft.wdjava.framework.ihm.support.ColorConverter;
import fr.pcsoft.wdjava.framework.ihm.repeatedzone.AttributeCell;
import fr.pcsoft.wdjava.framework.ihm.repeatedzone.WDAttributZR;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.Iterator;

/**
 * Objet contenant toutes les informations liées à une cellule d'une rupture d'un groupe sous le format des zones répétées.<br>
 * Cet objet contient en particulier les informations saisies dans la cellule de la rupture, mais aussi
 * des informations de stylisations.
 */
public class RuptureContext extends ChildElement {

	/**
	 * Information relatives à un item.
	 */
	private WDObjet [] valeursAttribut = null;

	/**
	 * L'indice de l'item sur lequel est positionné l'objet.
	 */
	private int indiceItem =-1;
	
	
	/**
	 * Objet contenant toutes les informations de style qui ont été modifiées
	 * dynamiquement pour la cellule correspondant à l'objet courant.
	 */
	private ElementAttributes styleInfos=null;
	
	/**
	 * Précise si la cellule affichées est actuellement affichée en saisie ou non
	 */
	private boolean celluleAffichee = false;

	/**
	 * Indique l'état de la cellule
	 */
	private int etat = 0;

	private ValueState[] infosRupture=null;
	
	final ControleRepete controleRepete;
	
	/**
	 * Création d'un nouvel objet indiquant le lien de la cellule insérée dans
	 * un champ répété avec une cellule d'une rupture d'un groupe.
	 * @param parent Le composant répété parent.
	 * @param valeurs Les valeurs à associé à cette cellule en particulier.
	 */
	public RuptureContext(ControleRepete parent, WDObjet[] valeurs) {
		super();
		controleRepete = parent;
		for( int i=0; i<valeurs.length; i++ )
		{
			if( valeurs[i] !=null )
			{
				valeurs[i] = valeurs[i].getClone();
			}
		}
		valeursAttribut = valeurs;
	}

	@Override
	public void release() {
		super.release();

		if( valeursAttribut != null )
		{
			for( int i=0, iCount=valeursAttribut.length ; i<iCount ; i++ )
			{
				valeursAttribut[i] = null;
			}
			valeursAttribut = null;
		}

		if (styleInfos != null) {
			styleInfos.liberer();
			styleInfos = null;
		}

	}
	
	/**
	 * Retourne la valeur associé à l'attribut demandé pour la cellule concernée par
	 * l'élément programmé.
	 * @param indice L'indice de l'attribut dont on veut récupérer la valeur pour la cellule demandée.
	 * @return La valeur de l'attribut demandé pour la cellule.
	 */
	public WDObjet getValeurAttribut(int indice) {
		if( indice>=0 && indice<valeursAttribut.length )
		{
			return valeursAttribut[indice];			
		}
		return null;
	}

	/**
	 * Permet de modifier la valeur d'un attribut de la cellule.
	 * @param indice L'indice de l'attribut.
	 * @param valeur La valeur à lui associé.
	 */
	public void setValeurAttribut(int indice, WDObjet valeur) {
		if( valeur!=null ) {
			valeur = valeur.getClone();
		}
		if( indice>=0 && indice<valeursAttribut.length )
		{
			valeursAttribut[indice] = valeur;
		}
		else if( indice>=valeursAttribut.length )
		{
			WDObjet[] temp = new WDObjet[indice + 1];
			System.arraycopy(valeursAttribut, 0, temp, 0, valeursAttribut.length);
			valeursAttribut = temp;
			valeursAttribut[indice] = valeur;
		}
	}
		
	public WDObjet getValeur() {
		return new WDChaine(controleRepete.getValeurItem(this));
	}

	public WDValeurAffichable getValeurAffichee() {
		return (WDValeurAffichable)getValeur();
	}

	public void setValeur(WDObjet val) {
		String valeurCellule = val.getString();
		valeursAttribut = controleRepete.construireValeurItem( valeurCellule );
		controleRepete.notifModificationModele(indiceItem, indiceItem);
	}

	/**
	 * Permet de modifier l'indicateur précisant si la cellule courante est affichée
	 * en mode saisie ou non.
	 * @param affichee L'indicateur d'affichage de la cellule en mode saisie.
	 */
	public void setCelluleAffichee(boolean affichee) {
		celluleAffichee = affichee;
	}
	
	/**
	 * Indique si la cellule en cours est actuellement affichée en mode saisie ou non ?
	 * @return <code>true</code> si la cellule est affichée, <code>false</code> sinon.
	 */
	public final boolean isCelluleAffichee() {
		return celluleAffichee;
	}

	/**
	 * <p>Retourne faux dans cette classe</p>
	 * @return faux
	 */
	public boolean isItemFichier(){
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	public String getNomType() {
		return  WDMSG.getLibelle(chaines[2]);
	}

	/**
	 * Retourne le nom composé à utiliser pour accéder à la cellule en cours.
	 * @return Le nom composite (controle répété plus numéro d'item) de la cellule.
	 */
	@Override
	public String _getNom() {
		int num = indiceItem + 1 ;
		return controleRepete.getNom() + "" + num + "" ;
	}

	/**
	 * Définit l'indice de l'item sur lequel est positionné l'objet.
	 * @param index	L'indice de l'item sur lequel est positionné l'objet courant.
	 * @param indiceAffichage définit si l"indice correspond à l'indice d'affichage ou d'item.<br/>
	 * Dans le cas d'un indice d'affichage, l'indice d'item est calculé.
	 * Dans le cas d'un indice d'item, il est utilisé tel quel.
 	 */
	public void setIndiceItem( int index , boolean indiceAffichage ) {
		indiceItem = indiceAffichage && index>=0 ? controleRepete.convertirIndiceModeleVersVue(index): index;
	}
	
	/**
	 * Retourne l'indice de la ligne (item) représenté par l'objet courant.
	 * @return L'indice de la ligne (item) représenté par l'objet courant.
	 */
	public int getIndiceItem() {
		return indiceItem;
	}

	/**
	 * Permet d'appliquer une couleur au texte contenu dans la cellule représentée
	 * par l'objet courant.
	 * @param couleur Le code RVB de la couleur à affecter au texte.
	 */
	public void setCouleur(int couleur) {
		setInfoStyle(2, ColorConverter.convertir(couleur));
		controleRepete.repeindreChamp();
	}

	/**
	 * Permet de récupérer la couleur associée au texte de la cellule issue du contrôle répété.
	 * @return La couleur de premier plan associée à la cellule.
	 */
	public WDEntier getCouleur() {
		WDColor cl = getCouleurItem();
		if( cl!=null )
		{
			return new WDEntier( cl.getNativeValue() );
		}
		return controleRepete.getCouleur();
	}

	/**
	 * Retourne la couleur du texte de la cellule courante.
	 * @return La couleur du texte associée à l'item courant (<code>null</code>si aucune n'a été définie.
	 */
	public WDColor getCouleurItem() {
		return (WDColor) getInfoStyle(2);
	}
	/**
	 * Retourne la couleur d'arrière-plan de la cellule courante.
	 * @return La couleur d'arrière-plan associée à l'item courant (<code>null</code>si aucune n'a été définie.
	 */
	public WDColor getCouleurFondItem() {
		return (WDColor) getInfoStyle(3);
	}

	/**
	 * Permet de changer la couleur d'arrière plan de la cellule.
	 * @param couleur La nouvelle couleur d'arrière plan à utiliser.
	 */
	public void setCouleurFond(int couleur) {
		setInfoStyle(3, ColorConverter.convertir(couleur));
		controleRepete.repeindreChamp();
	}

	/**
	 * Permet de récupérer la couleur d'arrière plan de la cellule issue du contrôle répété.
	 * @return La couleur d'arrière plan associée à la cellule.
	 */
	public WDEntier getCouleurFond(){
		WDColor cl = getCouleurFondItem();
		if( cl!=null )
		{
			return new WDEntier( cl.getNativeValue() );
		}
		return controleRepete.getCouleur();
	}

	
	/**
	 * Permet de changer l'état de la cellule.
	 * @param etat Le nouvel état de la cellule.
	 */
	public void setEtat(int etat) {
		this.etat = etat;
		for( Iterator i = controleRepete.getLstFils() ; i.hasNext() ; ) {
			ChampProxyAttribut c = new ChampProxyAttribut( controleRepete , (BaseControl) i.next(), indiceItem ) ;
			c.setEtat(etat);
		}
	}

	/**
	 * Retourne l'état actuel de la cellule.
	 * @return L'état de la cellule.
	 */
	public WDEntier getEtat() {
		return new WDEntier(etat);
	}

	/**
	 * Retourne la donnée associée à l'objet répété ou un attribut en fonction du nom spécifié.
	 * @param nomElement Le nom de l'élément à remplir (donnée ou attribut).
	 * @return un objet de type WDDonnee ou WDAttribut en fonction de ce qui a été spécifié.
	 */
	public WDObjet get( String nomElement ) {
		ChildElement c = controleRepete.getFils(nomElement);
		if( c!=null && c.isChamp() ){
			return new ChampProxyAttribut( controleRepete, (BaseControl) c, indiceItem );
		}
		WDAttributZR attribut = controleRepete.getAttributByName(nomElement);
		if( attribut != null ){
			return new AttributeCell( attribut, indiceItem );
		}
		WDErreurManager.signalerErreur( WDMSG.getMessage(chaines[1]) );
		return null;
	}

	/**
	 * <p>Retourne vrai si la ligne courante est enroulée. Uniquement pour les groupes.
	 * Retourne faux pour tous les autres cas</p>
	 * @param niveau le niveau de groupe. Uniquement pour le groupe.
	 * @return si la ligne est enroulée. Uniquement pour le groupe.
	 */
	public final boolean isEnroule(int niveau){
		if( infosRupture == null) return false;
		if (niveau == -1) {
			for (int i = 0; i < infosRupture.length; i++) {
				if( infosRupture[i] != null && infosRupture[i].selected ) {
					return true;
				}
			}
			return false;
		} else {
			return infosRupture[niveau] != null && infosRupture[niveau].selected;
		}
	}

	public final boolean isHautRuptureAffiche(int niveau){
		if( infosRupture == null) return false;
		return infosRupture[niveau] != null && infosRupture[niveau].editable;
	}

	public final void setHautRuptureAffiche(int niveau){
		getInfoRupture(niveau).editable = true;
	}

	public final void setBasRuptureAffiche(int niveau){
		getInfoRupture(niveau).dirty = true;
	}
	public final boolean isBasRuptureAffiche(int niveau){
		if( infosRupture == null) return false;
		return infosRupture[niveau] != null && infosRupture[niveau].dirty;
	}

	public final int getIndiceDebutRupture(int niveau){
		if( infosRupture == null || niveau >= infosRupture.length  || infosRupture[niveau] == null) return -1;
		return infosRupture[niveau].startIndex;
	}

	public final void setInfoRupture(int niveau, ValueState info){
		int taille = controleRepete.ruptures.size();
		if( niveau >= taille ){
			DebugLog.logMessage( chaines[0] );
			return;
		}
		if( infosRupture == null){
			infosRupture = new ValueState[taille];
		}

		infosRupture[niveau] = info;
	}

	public final ValueState getInfoRupture(int niveau){
		int taille = controleRepete.ruptures.size();
		if( niveau >= taille ){
			DebugLog.logMessage( chaines[0] );
			return new ValueState();
		}
		if( infosRupture == null){
			infosRupture = new ValueState[taille];
		}
		ValueState info = infosRupture[niveau];
		if( info == null ){
			info = new ValueState( );
			infosRupture[niveau] = info;
		}
		return info;
	}

	public final void razInfoRupture( ) {
		infosRupture = null;
	}

	/**
	 * Permet d'ajouter une information spécifique associée à l'état de la cellule courante.
	 * @param codeInfo Le code de l'information à affecter.
	 * @param valeurInfo La valeur associée à l'information.
	 */
	public void setInfoStyle(int codeInfo, Object valeurInfo) {
		if (styleInfos==null) {
			styleInfos = new IntegerAttributes();
		}
		styleInfos.setInfoStyle(codeInfo, valeurInfo);
	}

	/**
	 * Permet de retourner une information correspondant à l'état 
	 * stylisé de la cellule.
	 * @param codeInfo Le code d'une information.
	 * @return La valeur associée à l'état de la cellule ou null si aucune information n'a été retrouvée.
	 */
	public Object getInfoStyle(int codeInfo) {
		if (styleInfos!=null){
			return styleInfos.getInfoStyle(codeInfo, false);
		}
		return null;
	}

	private static char[] toXorChars(String value) {
		char[] data = value.toCharArray();
		if (data.length < 2) {
			data[0] ^= '\005';
		}
		return data;
	}

	private static String xorToString(char[] data)	{
		for (int i = 0, c = data.length; i < c; i++) {
			final int mask;
			switch (i % 5) {
				case 0:
					mask = 'm';
					break;
				case 1:
					mask = '\025';
					break;
				case 2:
					mask = '\'';
					break;
				case 3:
					mask = '\024';
					break;
				default:
					mask = '\005';
					break;
			}
			data[i] = (char) (data[i] ^ mask);
		}
		return new String(data).intern();
	}

	private static final String[] chaines = {
		/*0*/xorToString(toXorChars("")),
		/*1*/xorToString(toXorChars("")),
		/*2*/xorToString(toXorChars("")),
	};

}
