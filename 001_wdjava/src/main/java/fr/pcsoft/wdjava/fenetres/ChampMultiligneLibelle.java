/*
 * Defines a multiline input field with a shown label on an IncidentDetailsWindow. The constructor
 * stores the window, and initialiserObjet then attaches the field to it, sets the label rectangle
 * and inner offsets, and applies size, anchoring, frame and scrollbar styles. It turns the context
 * menu off and finishes with the empty activerEcoute. Checksum, font, name and initial value come
 * from the static textes table, which encodeChars and decodeText fill once when the class loads.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieMultiLigne;

class ChampMultiligneLibelle
	extends	WDChampSaisieMultiLigne
{
	/**
	 * The owning window, read once to attach the field.
	 */
	private final IncidentDetailsWindow	fenetre;

	ChampMultiligneLibelle(final IncidentDetailsWindow	fenetre)
	{
		super();
		this.fenetre = fenetre;
	}

	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();
		setFenetre(fenetre.getWDFenetreThis());
		// The label rectangle is 6 wide, and the inner X offset set next is also 6.
		setRectLibelle(0, 2, 6, 111);
		setXInterne(6);
		setYInterne(2);
		setNouvellePolice(textes[1], 8.25, false, false);
		setQuid(2576799722964799165L);
		// textes holds four entries; this method reads indices 0 to 3.
		setChecksum(textes[0]);
		setNom(textes[2]);
		setType(20001);
		setBulle("");
		setLibelle("");
		// Passes WDAbstractFenetre.mWD_NO_CONTEXT_MENU instead of calling
		// setMenuContextuelSysteme, so this field gets that constant rather than the system menu.
		setMenuContextuel(WDAbstractFenetre.mWD_NO_CONTEXT_MENU);
		setCurseurSouris(0);
		setTypeSaisie(0);
		setMasqueSaisie(new  WDEntier(0));
		setTaille(0);
		setCouleur(  0);
		setCouleurFond(  16777215);
		setNavigable(true);
		setEtatInitial(1);
		setXInitial(63);
		setYInitial(66);
		setLargeurInitiale(483);
		setHauteurInitiale(115);
		setValeurInitiale(textes[3]);
		setPlan(0);
		setClicDroit("");
		setCadrageHorizontal(0);
		setMotDePasse(false);
		// Anchoring is set to 8 here, while the rate setters below still set each rate to 1000.
		setAncrage(8);
		setLargeurMin(0);
		setHauteurMin(0);
		setLargeurMax(134217727);
		setHauteurMax(134217727);
		setVisibleInitial(true);
		setNumTab(2);
		setAltitude(4);
		setTauxAncrageDroite(1000);
		setTauxAncrageLargeur(1000);
		setTauxAncrageBas(1000);
		setTauxAncrageHauteur(1000);
		setDefilementHorizontal(false);
		setDefilementVertical(true);
		setModeAscenseur(2,0);
		setSaisieObligatoire(false);
		setEffacementAutomatique(false);
		setFinSaisieAutomatique(false);
		setLettreAppel(65535);
		setSelectionEnAffichage(false);
		setNullSiVide(false);
		setPersistant(false);
		setPresenceLibelle(true);
		setStyleLibelle(0,textes[1],-11.0,false,false,4);
		setCadreExterieur(1,-1,14737632,12632256,4,4);
		setCadreInterne(23,-1,12946258,4524800,4,4);
		setStyleAscenseur(17,14215660,16635331,16777215,8355711,4,4);

		// This is called after all settings, and its override in this class is empty.
		activerEcoute();
	}

	/**
	 * La méthode magique pour défaire les chaînes
	 */
	private static char[] encodeChars(String value)
	{
		char[] car = value.toCharArray();

		// For inputs under two characters, key 125 is applied to the first char. decodeText
		// applies 81 at index 0, giving a net key of 125^81=44.
		if( car.length<2 )
			car[0] ^= 125;

		return car;
	}

	private static String decodeText( char[] dec )
	{
		// Chaque caractère est combiné par XOR avec une clé choisie selon sa position modulo 5
		for( int i = 0; i < dec.length; i++ )
		{
			// Keys cycle every five positions: index 9 gives 9%5=4, which takes the default key
			// 125. XOR makes a second pass restore the input.
			switch( i%5)
			{
				case 0:
					dec[i] ^= 81;
					break;

				case 1:
					dec[i] ^= 91;
					break;

				case 2:
					dec[i] ^= 54;
					break;

				case 3:
					dec[i] ^= 1;
					break;

				default:
					dec[i] ^= 125;
					break;
			}
		}
		// The input array is changed in place. intern returns the pooled string.
		return( new String( dec ).intern() );
	}

	/**
	 * Built at class initialisation, before any initialiserObjet call reads it.
	 */
	private static String[] textes =
	{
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
