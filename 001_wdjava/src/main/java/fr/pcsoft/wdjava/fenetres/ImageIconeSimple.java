/*
 * Defines a 48x48 image control placed on an IncidentReportWindow. When the framework calls
 * initialiserObjet, it attaches the image to the window and applies position, size, transparency,
 * image position, click area and an outer frame. It then calls the empty activerEcoute. Name,
 * checksum, initial image and label font are taken from libelles, a four-entry static table
 * decoded at class load.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.ihm.WDImage;

class ImageIconeSimple
	extends	WDImage
{
	/**
	 * Owning window, read only while initialising.
	 */
	private final IncidentReportWindow	fenetre;

	ImageIconeSimple(final IncidentReportWindow	fenetre)
	{
		super();
		this.fenetre = fenetre;
	}

	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();
		setFenetre(fenetre.getWDFenetreThis());
		setNouvellePolice("", 0.0, false, false);
		setQuid(2576799319054016209L);
		setChecksum(libelles[3]);
		// Name is libelles[1] and checksum is libelles[3]; every index used must stay below four.
		setNom(libelles[1]);
		setType(30001);
		setBulle("");
		setLibelle("");
		setMenuContextuelSysteme();
		setNote("");
		setCurseurSouris(0);
		setCouleur(  -1);
		setCouleurFond(  -1);
		setEtatInitial(0);
		setXInitial(7);
		setYInitial(7);
		setLargeurInitiale(48);
		setHauteurInitiale(48);
		setValeurInitiale(libelles[0]);
		setPlan(0);
		setClicDroit("");
		setAncrage(0);
		setLargeurMin(0);
		setHauteurMin(0);
		setLargeurMax(134217727);
		setHauteurMax(134217727);
		setVisibleInitial(true);
		setAltitude(1);
		setTauxAncrageDroite(1000);
		setTauxAncrageLargeur(1000);
		setTauxAncrageBas(1000);
		setTauxAncrageHauteur(1000);
		setTransparence(1);
		setLettreAppel(0);
		setPositionImage(1);
		setZoneClicage(true);
		setSymetrie(0);
		setPresenceLibelle(false);
		setStyleLibelle(2960685,libelles[2],-11.0,false,false,0);
		setCadreExterieur(1,-1,14737632,8421504,4,4);

		// This is the final step, and it is empty here.
		activerEcoute();
	}

	/**
	 * La méthode magique pour défaire les chaînes
	 */
	private static char[] encodeChars(String value)
	{
		char[] car = value.toCharArray();

		// Inputs under two characters get key 0x3e on the first char. Index 0 in decodeText adds
		// 43, so the net key is 0x3e^43=21.
		if( car.length<2 )
			car[0] ^= 0x3e;

		return car;
	}

	private static String decodeText( char[] dec )
	{
		// Chaque caractère est combiné par XOR avec une clé choisie selon sa position modulo 5
		for( int i = 0; i < dec.length; i++ )
		{
			// The key is chosen by i%5: index 3 uses 91. Running the loop twice gives back the
			// input.
			switch( i%5)
			{
				case 0:
					dec[i] ^= 43;
					break;

				case 1:
					dec[i] ^= 99;
					break;

				case 2:
					dec[i] ^= 86;
					break;

				case 3:
					dec[i] ^= 91;
					break;

				default:
					dec[i] ^= 0x3e;
					break;
			}
		}
		// The array is modified in place before being copied. intern returns the canonical string.
		return( new String( dec ).intern() );
	}

	/**
	 * Filled during class initialisation, so the strings are ready before initialiserObjet reads
	 * them.
	 */
	private static String[] libelles =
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
