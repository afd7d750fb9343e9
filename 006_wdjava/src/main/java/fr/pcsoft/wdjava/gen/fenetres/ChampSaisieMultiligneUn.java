/*
 * The other multi-line input field of OngletAffichage. It is set up like ChampSaisieMultiligneDeux
 * except for width, tab number, quid and which textes index feeds each property. initialiserObjet
 * reaches the window through onglet.fenetre and applies the offsets and fixed properties. It reads
 * all four textes entries, decoded once at class load. activerEcoute is empty.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieMultiLigne;

class ChampSaisieMultiligneUn extends WDChampSaisieMultiLigne
{
	final OngletAffichage onglet;

	ChampSaisieMultiligneUn(final OngletAffichage __fenetreParente)
	{
		super();
		this.onglet = __fenetreParente;
	}

	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();

				
		setFenetre(this.onglet.fenetre.getWDFenetreThis());


 		// Inner x is 0 and no label rectangle is set here, unlike ChampExceptionMultiligne, which
 		// shifts its inner area by its 6-wide label.
 		setXInterne(0);  
			
 		setYInterne(2);  
			

	 
		setQuid( 2576799722964995773L  ) ;
		setChecksum( textes[1] ) ;
		// Index order differs from the sibling field: here the checksum is entry 1, the name 3 and
		// the label 2.
		setNom( textes[3] ) ;
		setType( 20001 ) ;
		setBulle( "" ) ;
		setLibelle( textes[2] ) ;
		setMenuContextuelSysteme() ;
		setCurseurSouris( 0 ) ;
		setTypeSaisie( 0 ) ;
		setMasqueSaisie( new WDEntier( 0 ) ) ;
		setTaille( 0 ) ;
		setCouleur( 0 ) ;
		setCouleurFond( 16777215 ) ;
		setNavigable( true ) ;
		setEtatInitial( 1 ) ;
		setXInitial( 73 ) ;
		setYInitial( 226 ) ;
		setLargeurInitiale( 467 ) ;
		setHauteurInitiale( 268 ) ;
		setValeurInitiale( "" ) ;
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
		// Tab number 7, just before ChampSaisieMultiligneDeux at 8.
		setNumTab( 7 ) ;
		setAltitude( 1 ) ;
		setTauxAncrageDroite( 1000 ) ;
		setTauxAncrageLargeur( 1000 ) ;
		setTauxAncrageBas( 1000 ) ;
		setTauxAncrageHauteur( 1000 ) ;
		setDefilementHorizontal( false ) ;
		setDefilementVertical( true ) ;
		setModeAscenseur( 2, 0 ) ;
		setSaisieObligatoire( false ) ;
		setEffacementAutomatique( true ) ;
		setFinSaisieAutomatique( false ) ;
		setLettreAppel( 65535 ) ;
		setSelectionEnAffichage( true ) ;
		setNullSiVide( false ) ;
		setPersistant( false ) ;
		setPresenceLibelle( true ) ;
		setStyleLibelle( 0, creerPolice_GEN( textes[0], -11.0, 0 ), 4, 0, 0 ) ;
		setCadreExterieur( WDCadreFactory.creerCadre_GEN( 1, 14737632, 12632256, -1, 4, 4, 1, 1 ) ) ;
		setCadreInterne( WDCadreFactory.creerCadre_GEN( 23, 12946258, 4524800, -1, 4, 4, 1, 1 ) ) ;
		setStyleAscenseur( 17, 14215660, 16635331, 16777215, 8355711, 4, 4 ) ;
		activerEcoute() ;
		terminerInitialisation() ;

	}


	private static final java.lang.String[] textes;
	// Une chaîne d'un seul caractère reçoit un masque XOR supplémentaire
	private static final char[] preparerCaracteres(final java.lang.String t)
	{
		final char[] tc = t.toCharArray();
		// The single-character mask 8 combines with the case 0 key 64 in dechiffrer: 8 ^ 64 = 72
		// at index 0.
		if(tc.length < 2) tc[0] ^= (char)8;//xor between 0..255
		return tc;
	}
	// Déchiffre les caractères par XOR avec une clé cyclique de 5 valeurs
	private static final java.lang.String dechiffrer(final char[] tc)
	{
		final int l = tc.length;
		for(int i=0;i<l;i++)
			switch(i % 5)
			{
				// Keys run 64, 4, 26, 47, 8 by i % 5; i = 8 uses 47.
				case 0: tc[i] ^= (char)64; break;
				case 1: tc[i] ^= (char)4; break;
				case 2: tc[i] ^= (char)26; break;
				case 3: tc[i] ^= (char)47; break;
				default: tc[i] ^= (char)8; break;
			}
		// intern shares one pooled instance among equal decoded texts.
		return new java.lang.String(tc).intern();
	}
	static
	{
		textes = new java.lang.String[]{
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
