/*
 * Configures a 48 by 48 image control in an IncidentReportWindow2, at position 7,7. Four masked
 * literals are unmasked at class load by toXorChars followed by xorDecode. initialiserObjet uses
 * them for name, label style, checksum and initial value. The window comes from the parent stored
 * by the constructor, and activerEcoute, called last, adds no handler.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.ihm.WDImage;

class ImageFenetreG extends WDImage
{
	/**
	 * Each of the four entries is read once in initialiserObjet.
	 */
	private static String[] chaines={
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars(""))};
		
		/**
		 * initialiserObjet dereferences this, so the constructor argument must be non-null.
		 */
		private final IncidentReportWindow2 fenetreParente;
	ImageFenetreG(IncidentReportWindow2 parent)
	{
		fenetreParente=parent;
	}

	public void initialiserObjet()
	{
	super.initialiserObjet();
		setFenetre(fenetreParente.getWDFenetreThis());
		setNouvellePolice("", 0.0, false, false);
		setQuid(2576799319054016209l);
		setChecksum(chaines[2]);
		setNom(chaines[0]);
		setType(30001);
		setBulle("");
		setLibelle("");
		setMenuContextuelSysteme();
		setNote("");
		setCurseurSouris(0);
		setCouleur(0xFFFFFFFF);
		setCouleurFond(0xFFFFFFFF);
		setEtatInitial(0);
		setXInitial(7);
		setYInitial(7);
		setLargeurInitiale(48);
		setHauteurInitiale(48);
		setValeurInitiale(chaines[3]);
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
		setStyleLibelle(2960685, chaines[1], -11.0, false, false, 0);
		setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
	// Last step after all setters; the override is empty.
	activerEcoute();
	}

	public void activerEcoute()
	{
		// Aucun gestionnaire d'événement
	}

	// Convertit en caractères ; une chaîne de moins de deux caractères a son premier caractère masqué
	private static char[] toXorChars(String chaine)
	{
		char[] caracteres=chaine.toCharArray();
		if (caracteres.length < 2)
		{
			// 0x13 is 19, matching the key xorDecode uses at positions 4, 9 and so on. A
			// one-character string gets XORed with 19 here and 79 at index 0.
			caracteres[0]^=0x13;
		}
		return caracteres;
	}

	// Démasque chaque caractère par XOR avec une clé tournante de cinq valeurs
	private static String xorDecode(char[] caracteres)
	{
		for (int i=0; i < caracteres.length; i++)
		{
			int cle;
			// Key cycle of five: index 12 gives 12 % 5 = 2, so key 83.
			switch (i % 5)
			{
				case 0:
					cle=79;
					break;
				case 1:
					cle=78;
					break;
				case 2:
					cle=83;
					break;
				case 3:
					cle=100;
					break;
				default:
					cle=19;
					break;
			}
			caracteres[i]=(char) (caracteres[i] ^ cle);
		}
		// Interned, so equal decoded strings share one instance.
		return new String(caracteres).intern();
	}
}
