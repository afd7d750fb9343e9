/*
 * Defines a multiline input field that belongs to an OngletDetail tab. Nothing is configured until
 * initialiserObjet, which binds the field to the tab's parent window and then applies position,
 * size, font, frame and scrollbar settings in one fixed sequence. It ends with a call to the empty
 * activerEcoute override. The name, label, font and checksum strings are read from textes, a
 * static table decoded once at class load through encodeChars and decodeText.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieMultiLigne;

class ChampMultiligneAutoBis
	extends	WDChampSaisieMultiLigne
{
	/**
	 * Holds the tab so that initialiserObjet can reach its parent window.
	 */
	private final OngletDetail	fenetre;

	ChampMultiligneAutoBis(final OngletDetail	fenetre)
	{
		super();
		this.fenetre = fenetre;
	}

	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();
		// Depends on OngletDetail.getFenetreParente returning a window; a null result would fail
		// at getWDFenetreThis.
		setFenetre(OngletDetail.getFenetreParente(fenetre).getWDFenetreThis());
		setXInterne(0);
		setYInterne(2);
		// Font and label style both read textes[2]. Every index used here must stay within the
		// four entries of textes.
		setNouvellePolice(textes[2], 8.25, false, false);
		setQuid(2576799722965126845L);
		setChecksum(textes[3]);
		setNom(textes[0]);
		setType(20001);
		setBulle("");
		setLibelle(textes[1]);
		setMenuContextuelSysteme();
		setCurseurSouris(0);
		setTypeSaisie(0);
		setMasqueSaisie(new  WDEntier(0));
		setTaille(0);
		setCouleur(  0);
		setCouleurFond(  16777215);
		setNavigable(true);
		setEtatInitial(1);
		setXInitial(73);
		setYInitial(226);
		setLargeurInitiale(463);
		setHauteurInitiale(268);
		setValeurInitiale("");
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
		setNumTab(8);
		setAltitude(1);
		setTauxAncrageDroite(1000);
		setTauxAncrageLargeur(1000);
		setTauxAncrageBas(1000);
		setTauxAncrageHauteur(1000);
		setDefilementHorizontal(false);
		setDefilementVertical(true);
		setModeAscenseur(2,0);
		setSaisieObligatoire(false);
		setEffacementAutomatique(true);
		setFinSaisieAutomatique(false);
		setLettreAppel(65535);
		setSelectionEnAffichage(true);
		setNullSiVide(false);
		setPersistant(false);
		setPresenceLibelle(true);
		setStyleLibelle(0,textes[2],-11.0,false,false,4);
		setCadreExterieur(1,-1,14737632,12632256,4,4);
		setCadreInterne(23,-1,12946258,4524800,4,4);
		setStyleAscenseur(17,14215660,16635331,16777215,8355711,4,4);

		// This is the last step of initialisation, and here it has no effect.
		activerEcoute();
	}

	/**
	 * La méthode magique pour défaire les chaînes
	 */
	private static char[] encodeChars(String value)
	{
		char[] car = value.toCharArray();

		// Only inputs under two characters are altered, with key 31 applied to the first char.
		// decodeText then XORs index 0 with 101, so the combined key is 31^101=122.
		if( car.length<2 )
			car[0] ^= 31;

		return car;
	}

	private static String decodeText( char[] dec )
	{
		// Chaque caractère est combiné par XOR avec une clé choisie selon sa position modulo 5
		for( int i = 0; i < dec.length; i++ )
		{
			// Each position gets one of five keys by i%5: index 8 gives 3, so key 27. Applying the
			// same keys again gives back the input.
			switch( i%5)
			{
				case 0:
					dec[i] ^= 101;
					break;

				case 1:
					dec[i] ^= 118;
					break;

				case 2:
					dec[i] ^= 71;
					break;

				case 3:
					dec[i] ^= 27;
					break;

				default:
					dec[i] ^= 31;
					break;
			}
		}
		// The array passed in is overwritten before the String is built. intern returns the
		// canonical copy.
		return( new String( dec ).intern() );
	}

	/**
	 * Filled in when the class initialises, ahead of any constructor, so the texts are ready
	 * before the first initialiserObjet.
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
