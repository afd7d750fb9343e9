/*
 * Defines a larger multiline input field placed directly on an IncidentReportWindow.
 * initialiserObjet attaches the field to that window, sets the main component rectangle and the
 * rest of its layout and styles, and then calls the empty activerEcoute. Unlike a field with a
 * shown label, it sets presence of the label to false and leaves the label text empty. Its initial
 * value, font, name, checksum and three nine-image style texts all come from the seven-entry
 * textes table, which is decoded once at class load.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieMultiLigne;

class ChampMultiligneGrand
	extends	WDChampSaisieMultiLigne
{
	/**
	 * The owning window, used directly (not through a parent lookup) to attach the field.
	 */
	private final IncidentReportWindow	fenetre;

	ChampMultiligneGrand(final IncidentReportWindow	fenetre)
	{
		super();
		this.fenetre = fenetre;
	}

	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();
		setFenetre(fenetre.getWDFenetreThis());
		// Sets the main component rectangle explicitly before the other layout setters run.
		setRectCompPrincipal(0, 2, 456, 254);
		setNouvellePolice(textes[1], 8.25, false, false);
		setQuid(2576799319054081745L);
		setChecksum(textes[3]);
		setNom(textes[2]);
		setType(20001);
		setBulle("");
		setLibelle("");
		setMenuContextuelSysteme();
		setNote("");
		setCurseurSouris(0);
		setDndCible(0);
		setDndSource(0);
		setTypeSaisie(0);
		setMasqueSaisie(new  WDEntier(0));
		setTaille(0);
		setCouleur(  2960685);
		setCouleurFond(  16777215);
		setNavigable(true);
		setEtatInitial(1);
		setXInitial(61);
		setYInitial(71);
		setLargeurInitiale(456);
		setHauteurInitiale(258);
		// The field starts with textes[0] as its content. Indices used in this method range from 0
		// to 6, matching the seven entries of textes.
		setValeurInitiale(textes[0]);
		setPlan(0);
		setClicDroit("");
		setCadrageHorizontal(0);
		setMotDePasse(false);
		setAncrage(10);
		setLargeurMin(0);
		setHauteurMin(0);
		setLargeurMax(134217727);
		setHauteurMax(134217727);
		setVisibleInitial(true);
		setNumTab(3);
		setAltitude(2);
		setTauxAncrageDroite(1000);
		setTauxAncrageLargeur(1000);
		setTauxAncrageBas(1000);
		setTauxAncrageHauteur(1000);
		setDefilementHorizontal(false);
		setDefilementVertical(true);
		setModeAscenseur(2,0);
		setSaisieObligatoire(false);
		// Automatic clearing and selection on display are both turned off here.
		setEffacementAutomatique(false);
		setFinSaisieAutomatique(false);
		setLettreAppel(65535);
		setSelectionEnAffichage(false);
		setNullSiVide(false);
		setPersistant(false);
		setPresenceLibelle(false);
		setStyleLibelle(2960685,textes[1],-11.0,false,false,4);
		setCadreExterieur(1,-1,14737632,8421504,4,4);
		// The inner frame and the scrollbar style both take their image texts from textes[5], [6]
		// and [4], and both inner-frame int arrays are passed empty.
		setCadreInterne9Images(textes[5],new int[]{  },new int[]{  },1,5);
		setStyleAscenseur9Images(14737632,textes[6],textes[4],0);

		// This is the final call of initialisation, and it is empty in this class.
		activerEcoute();
	}

	/**
	 * La méthode magique pour défaire les chaînes
	 */
	private static char[] encodeChars(String value)
	{
		char[] car = value.toCharArray();

		// An input shorter than two characters has its first char XORed with 27. Position 0 in
		// decodeText adds key 43, so the net key is 27^43=48.
		if( car.length<2 )
			car[0] ^= 27;

		return car;
	}

	private static String decodeText( char[] dec )
	{
		// Chaque caractère est combiné par XOR avec une clé choisie selon sa position modulo 5
		for( int i = 0; i < dec.length; i++ )
		{
			// The key depends on i%5: index 6 maps to 1 and uses key 14. Repeating the loop
			// restores the original chars.
			switch( i%5)
			{
				case 0:
					dec[i] ^= 43;
					break;

				case 1:
					dec[i] ^= 14;
					break;

				case 2:
					dec[i] ^= 126;
					break;

				case 3:
					dec[i] ^= 8;
					break;

				default:
					dec[i] ^= 27;
					break;
			}
		}
		// The loop has already changed the caller's array. intern shares one instance for equal
		// text.
		return( new String( dec ).intern() );
	}

	/**
	 * Decoded during class initialisation, so all seven entries exist before any instance is
	 * configured.
	 */
	private static String[] textes =
	{
		decodeText(encodeChars("")),
		decodeText(encodeChars("")),
		decodeText(encodeChars("")),
		decodeText(encodeChars("")),
		decodeText(encodeChars("")),
		decodeText(encodeChars("")),
		decodeText(encodeChars(""))
	};

	@Override
	public void activerEcoute()
	{
	}
}
