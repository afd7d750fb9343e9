/*
 * A multi-line input field on the GWDFWD_AfficheErreur window, set up with fixed geometry, a
 * vertical scrollbar, frames and an initial value. initialiserObjet first binds the field to its
 * parent's window and then applies the properties. Several of them come from the textes array,
 * which the static block fills once at class load. activerEcoute is overridden with an empty body,
 * so no event listener is enabled before terminerInitialisation.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieMultiLigne;

class ChampErreurMultiligne extends WDChampSaisieMultiLigne
{
	final GWDFWD_AfficheErreur erreur;

	ChampErreurMultiligne(final GWDFWD_AfficheErreur __fenetreParente)
	{
		super();
		this.erreur = __fenetreParente;
	}

	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();

				
		setFenetre(this.erreur.getWDFenetreThis());


      	// The main component spans the full 456 width set below but is 254 high against a field
      	// height of 258; it starts 2 down, which leaves 2 spare at the bottom (2 + 254 + 2 = 258).
      	setRectCompPrincipal(0,2,456,254);
      	
	 
		setQuid( 2576799319054081745L ) ;
		setChecksum( textes[3] ) ;
		setNom( textes[6] ) ;
		setType( 20001 ) ;
		setBulle( "" ) ;
		setLibelle( "" ) ;
		setMenuContextuelSysteme() ;
		setNote( "" ) ;
		setCurseurSouris( 0 ) ;
		setDndCible( 0 ) ;
		setDndSource( 0 ) ;
		setTypeSaisie( 0 ) ;
		setMasqueSaisie( new WDEntier( 0 ) ) ;
		setTaille( 0 ) ;
		setCouleur( 2960685 ) ;
		setCouleurFond( 16777215 ) ;
		setNavigable( true ) ;
		setEtatInitial( 1 ) ;
		setXInitial( 61 ) ;
		setYInitial( 71 ) ;
		setLargeurInitiale( 456 ) ;
		setHauteurInitiale( 258 ) ;
		// The field starts filled with textes[4] rather than empty.
		setValeurInitiale( textes[4] ) ;
		setPlan( 0 ) ;
		setClicDroit( "" ) ;
		setCadrageHorizontal( 0 ) ;
		setMotDePasse( false ) ;
		setAncrage( 10 ) ;
		setLargeurMin( 0 ) ;
		setHauteurMin( 0 ) ;
		setLargeurMax( 134217727 ) ;
		setHauteurMax( 134217727 ) ;
		setVisibleInitial( true ) ;
		setNumTab( 3 ) ;
		setAltitude( 2 ) ;
		setTauxAncrageDroite( 1000 ) ;
		setTauxAncrageLargeur( 1000 ) ;
		setTauxAncrageBas( 1000 ) ;
		setTauxAncrageHauteur( 1000 ) ;
		setDefilementHorizontal( false ) ;
		setDefilementVertical( true ) ;
		setModeAscenseur( 2, 0 ) ;
		setSaisieObligatoire( false ) ;
		setEffacementAutomatique( false ) ;
		setFinSaisieAutomatique( false ) ;
		setLettreAppel( 65535 ) ;
		setSelectionEnAffichage( false ) ;
		setNullSiVide( false ) ;
		setPersistant( false ) ;
		setPresenceLibelle( false ) ;
		setStyleLibelle( 2960685, creerPolice_GEN( textes[2], -11.0, 0 ), 4, 0, 0 ) ;
		setCadreExterieur( WDCadreFactory.creerCadre_GEN( 1, 14737632, 8421504, -1, 4, 4, 1, 1 ) ) ;
		// Uses the creerCadre_GEN overload that takes a text entry and two int arrays, here both
		// empty.
		setCadreInterne( WDCadreFactory.creerCadre_GEN( textes[1], new int[] { }, new int[] { }, -1, 1, 5 ) ) ;
		setStyleAscenseur9Images( 14737632, textes[5], textes[0], 0 ) ;
		activerEcoute() ;
		terminerInitialisation() ;

	}


	/**
	 * Seven entries, and initialiserObjet reads each index from 0 to 6.
	 */
	private static final java.lang.String[] textes;
	// Une chaîne d'un seul caractère reçoit un masque XOR supplémentaire
	private static final char[] preparerCaracteres(final java.lang.String t)
	{
		final char[] tc = t.toCharArray();
		// The tc.length > 0 test limits the extra mask to strings of exactly one character;
		// zero-length input skips it, and the loop in dechiffrer then does nothing.
		if (tc.length < 2 && tc.length > 0) tc[0] ^= (char)122;//xor between 0..255
		return tc;
	}
	// Déchiffre les caractères par XOR avec une clé cyclique de 5 valeurs
	private static final java.lang.String dechiffrer(final char[] tc)
	{
		final int l = tc.length;
		// Key index is i % 5: i = 3 uses 15, while i = 4 and i = 9 use 122, the same value as the
		// single-character mask.
		for(int i=0;i<l;i++)
			switch(i % 5)
			{
				case 0: tc[i] ^= (char)16; break;
				case 1: tc[i] ^= (char)96; break;
				case 2: tc[i] ^= (char)77; break;
				case 3: tc[i] ^= (char)15; break;
				default: tc[i] ^= (char)122; break;
			}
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


			}

}
