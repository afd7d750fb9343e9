package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ihm.image.ImageFlags;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public abstract class Volet extends ComposantBase implements VoletInterface {

	protected WDOnglet onglet;
	protected int indice = -1;
	protected String libelle = "";
	protected int etat = 0;
	protected int etatInitial = 0;
	protected boolean visible = true;
	protected boolean visibleInitial = true;
	protected String image = null;

	final static private String[] messages = new String[] { decrypt( toXorChars( "" ) ) // 0
			, decrypt( toXorChars( "" ) ) // 1
			, decrypt( toXorChars( "" ) ) // 2
			, decrypt( toXorChars( "" ) ) // 3
			, decrypt( toXorChars( "" ) ) // 4
			, decrypt( toXorChars( "" ) ) // 5
	};

	/**
	 * Permet de libérer les ressources associées à un volet
	 */
	@Override
	public void release() {
		super.release();
		onglet = null;
		libelle = null;
		image = null;
	}

	public String getNomType() {
		return WDMSG.getMessage( messages[ 0 ] );
	}

	public boolean isVoletOnglet() {
		return true;
	}

	public void setValeur( WDObjet p ) {
		WDErreurManager.lancerErreur( WDMSG.formater( messages[ 4 ] , getNomType() ) + "\n"
				+ WDMSG.formater( messages[ 5 ] , _getNom() , getNomType() ) + " "
				+ WDMSG.getTexte( messages[ 3 ] ) );
	}

	public WDObjet getValeur() {
		WDErreurManager.lancerErreur( WDMSG.formater( messages[ 2 ] , getNomType() ) + "\n"
				+ WDMSG.formater( messages[ 1 ] , getNomType() ) );
		return null;
	}

	// ----------------------------------------------------------------
	// Accesseurs en lecture
	/**
	 * Donne le nom du volet
	 * 
	 * @return : Nom de l'onglet suivi du numéro du volet (indice + 1)
	 */
	public WDChaine getNom() {
		if( onglet != null ) {
			return new WDChaine( onglet._getNom() + "" + ( indice + 1 ) + "" );
		}
		return new WDChaine( "" );
	}

	/**
	 * Donne le nom complet du volet
	 * 
	 * @return : Nom complet de l'onglet suivi du numéro du volet (indice + 1)
	 */
	public WDChaine getNomComplet() {
		if( onglet != null ) {
			return new WDChaine( onglet.getNomComplet().getString() + "" + ( indice + 1 ) + "" );
		}
		return new WDChaine( "" );
	}

	/**
	 * Renvoie l'étiquette associée au volet
	 * 
	 * @return : Le libellé du volet
	 */
	public WDChaine getLibelle() {
		return new WDChaine( _getLibelle() );
	}

	/**
	 * Accès direct à l'étiquette du volet
	 * 
	 * @return : Le libellé du volet
	 */
	final public String _getLibelle() {
		return libelle;
	}

	/**
	 * Définit le nouveau libellé associé au volet
	 * 
	 * @param pLibelle
	 *            : Le nouveau libellé
	 */
	public void setLibelle( String pLibelle ) {
		libelle = pLibelle;
	}

	/**
	 * Définit l'état initial du volet.
	 * 
	 * @param pEtatInitial
	 *            : Etat initial du volet
	 */
	public void setEtatInitial( int pEtatInitial ) {
		setEtat( pEtatInitial );
		etatInitial = etat;
	}

	public WDEntier getEtatInitial() {
		return new WDEntier( etatInitial );
	}

	/**
	 * Définit l'état du volet.
	 * 
	 * @param pEtat
	 *            : L'état du volet
	 */
	public abstract void setEtat( int pEtat );

	public WDEntier getEtat() {
		return new WDEntier( etat );
	}

	public WDBooleen getVisible() {
		return new WDBooleen( visible );
	}

	/**
	 * Définit l'état de visibilité initial du volet
	 * 
	 * @param pVisibleInitial
	 *            : L'état de visibilité du volet
	 */
	public void setVisibleInitial( boolean pVisibleInitial ) {
		visible = pVisibleInitial;
		visibleInitial = pVisibleInitial;
	}

	public WDBooleen getVisibleInitial() {
		return new WDBooleen( visibleInitial );
	}

	/**
	 * Positionne l'image de fond du volet
	 * 
	 * @param pImage
	 *            : L'image de fond du volet
	 */
	protected void setImage( String pImage , int option ) {
		setImage( pImage );
	}

	public void setImage( String pImage ) {
		this.image = pImage;
		appliquerImageVolet( this.image );
	}

	public WDChaine getImage() {
		return new WDChaine( ImageFlags.normalize( this.image ) );
	}

	/**
	 * Applique l'image de fond du volet.
	 * 
	 * @param imageName
	 *            : L'image de fond du volet
	 */
	abstract protected void appliquerImageVolet( String imageName );

	/**
	 * Associe le volet à son onglet
	 * 
	 * @param pWDOnglet
	 *            : L'onglet associé au volet
	 */
	public void setOnglet( final WDOnglet pWDOnglet ) {
		onglet = pWDOnglet;
	}

	/**
	 * Méthode qui retourne l'onglet parent
	 * 
	 * @return L'onglet associé au volet
	 */
	final public WDOnglet getOnglet() {
		return onglet;
	}

	/**
	 * Ajoute un champ à la liste des champs de l'onglet.
	 * 
	 * @param pNom
	 *            : Le nom du champ associé
	 * @param pChamp
	 *            : Le champ que l'on souhaite ajouter
	 */
	public void ajouterFils( String pNom , final Champ pChamp ) {
		onglet.ajouter( pNom , pChamp );
	}

	public void setIndice( int pIndice ) {
		indice = pIndice;
	}

	/**
	 * Méthode qui retourne l'indice du volet.
	 * 
	 * @return : L'indice du volet dans l'onglet.
	 */
	public int getIndiceVolet() {
		return indice;
	}

	private static char[] toXorChars( String source ) {
		char[] txt = source.toCharArray();
		if( txt.length < 2 ) {
			txt[ 0 ] ^= 34;
		}
		return txt;
	}

	private static String decrypt( char[] c ) {
		final int l = c.length;
		for( int i = 0 ; i < l ; i++ ) {
			int key;
			switch( i % 5 ) {
				case 0 :
					key = 2;
					break;
				case 1 :
					key = 126;
					break;
				case 2 :
					key = 77;
					break;
				case 3 :
					key = 66;
					break;
				default :
					key = 34;
					break;
			}
			c[ i ] ^= key;
		}
		return new String( c ).intern();
	}
}
