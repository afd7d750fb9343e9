/*
 * A push button on the GWDFWD_AfficheAssertion window that ends the program when left-clicked. The
 * constructor keeps the parent window. initialiserObjet uses it to attach the button, then sets
 * the button's fixed geometry, styles and frames. Several of those values come from the static
 * textes array, which is built once at class load by passing each string through
 * preparerCaracteres and then dechiffrer. activerEcoute is called just before
 * terminerInitialisation, and it turns on click listening.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;

class BoutonQuitter extends WDBouton
{
	final GWDFWD_AfficheAssertion assertion;

	BoutonQuitter(final GWDFWD_AfficheAssertion __fenetreParente)
	{
		super();
		this.assertion = __fenetreParente;
	}

	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();

				
		setFenetre(this.assertion.getWDFenetreThis());


	 
		setQuid( 2576799198740180846L ) ;
		setChecksum( textes[2] ) ;
		setNom( textes[1] ) ;
		setType( 4 ) ;
		setBulle( textes[0] ) ;
		setLibelle( WDChaineMultilangue.getString(textes[6], textes[5] ) );
		setMenuContextuelSysteme() ;
		setNote( "" ) ;
		setCurseurSouris( 0 ) ;
		setCouleur( 2960685 ) ;
		setCouleurFond( 12632256 ) ;
		setNavigable( true ) ;
		setEtatInitial( 0 ) ;
		setXInitial( 399 ) ;
		setYInitial( 339 ) ;
		setLargeurInitiale( 120 ) ;
		setHauteurInitiale( 24 ) ;
		setPlan( 0 ) ;
		setClicDroit( "" ) ;
		setAncrage( 5 ) ;
		setImageEtat( 1 ) ;
		setImageFondEtat( 5 ) ;
		setLargeurMin( 0 ) ;
		setHauteurMin( 0 ) ;
		setLargeurMax( 134217727 ) ;
		setHauteurMax( 134217727 ) ;
		setVisibleInitial( true ) ;
		setNumTab( 2 ) ;
		setAltitude( 3 ) ;
		setTauxAncrageDroite( 1000 ) ;
		setTauxAncrageLargeur( 1000 ) ;
		setTauxAncrageBas( 1000 ) ;
		setTauxAncrageHauteur( 1000 ) ;
		setLettreAppel( 65535 ) ;
		setTypeBouton( 0 ) ;
		setTypeActionPredefinie( 0 ) ;
		setLargeurHalo( 0 ) ;
		setHauteurHalo( 0 ) ;
		setPresenceLibelle( true ) ;
		setImage( "", 0, 1 ) ;
		setLibelleVAlign( 1 ) ;
		setLibelleHAlign( 1 ) ;
		setStyleLibelleRepos( 2960685, creerPolice_GEN( textes[4], -11.0, 0 ), 0, 0 ) ;
		setStyleLibelleSurvol( 2960685, creerPolice_GEN( textes[4], -11.0, 0 ), 0, 0 ) ;
		setStyleLibelleEnfonce( 2960685, creerPolice_GEN( textes[4], -11.0, 0 ), 0, 0 ) ;
		// Only the first argument differs across the three frames: 6 for repos and survol, 5 for
		// enfonce.
		setCadreRepos( WDCadreFactory.creerCadre_GEN( 6, 12632256, 8421504, 12632256, 4, 4, 1, 1 ) ) ;
		setCadreSurvol( WDCadreFactory.creerCadre_GEN( 6, 12632256, 8421504, 12632256, 4, 4, 1, 1 ) ) ;
		setCadreEnfonce( WDCadreFactory.creerCadre_GEN( 5, 12632256, 8421504, 12632256, 4, 4, 1, 1 ) ) ;
		setImageFondTroisImage( false ) ;
		setImageFond9Images( true ) ;
		setImageFond( textes[3], 1, 0, 2, 1 ) ;
		activerEcoute() ;
		terminerInitialisation() ;

	}

	@Override
	public void clicSurBoutonGauche()
	{
		super.clicSurBoutonGauche();
// Called after super.clicSurBoutonGauche, so the inherited click handling runs before the program
// is ended.
fr.pcsoft.wdjava.api.WDAPIVM_Commun.finProgramme(  ) ;

	}


	/**
	 * Seven entries; initialiserObjet reads every index from 0 to 6, so the array must keep at
	 * least that many entries in that order.
	 */
	private static final java.lang.String[] textes;
	// Une chaîne d'un seul caractère reçoit un masque XOR supplémentaire
	private static final char[] preparerCaracteres(final java.lang.String t)
	{
		final char[] tc = t.toCharArray();
		// For a one-character string, index 0 is XORed with 101 here and then with 65 in
		// dechiffrer, a combined mask of 101 ^ 65 = 36.
		if(tc.length < 2) tc[0] ^= (char)101;//xor between 0..255
		return tc;
	}
	// Déchiffre les caractères par XOR avec une clé cyclique de 5 valeurs
	private static final java.lang.String dechiffrer(final char[] tc)
	{
		final int l = tc.length;
		// The key index is i % 5, so i = 7 falls to case 2 and is XORed with 110; XOR undoes
		// itself, so the same key both encodes and decodes.
		for(int i=0;i<l;i++)
			switch(i % 5)
			{
				case 0: tc[i] ^= (char)65; break;
				case 1: tc[i] ^= (char)3; break;
				case 2: tc[i] ^= (char)110; break;
				case 3: tc[i] ^= (char)115; break;
				default: tc[i] ^= (char)101; break;
			}
		// intern makes equal decoded texts share the single pooled String instance.
		return new java.lang.String(tc).intern();
	}
	static
	{
		textes = new java.lang.String[]{
			dechiffrer(preparerCaracteres("")),
			dechiffrer(preparerCaracteres("")),
			dechiffrer(preparerCaracteres("")),
			dechiffrer(preparerCaracteres("")),
			dechiffrer(preparerCaracteres("")),
			dechiffrer(preparerCaracteres("")),
			dechiffrer(preparerCaracteres("")),
		};
	}
	@Override
	public void activerEcoute()
			{

activerEcouteurClic(  ) ;

			}

}
