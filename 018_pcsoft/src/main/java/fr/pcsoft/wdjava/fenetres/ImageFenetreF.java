/*
 * Configures a 48 by 48 image control in an IncidentReportWindow, placed at 7,7. Four masked
 * literals are unmasked at class load through toXorChars then xorDecode. initialiserObjet reads
 * them for name, checksum, label style and initial value. The caption comes from
 * WDChaineMultilangue.getString, and the parent stored by the constructor supplies the window.
 * activerEcoute closes initialisation and attaches no handler.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.ihm.WDImage;

class ImageFenetreF extends WDImage
{
	/**
	 * Each index 0 to 3 is read once in initialiserObjet.
	 */
	private static String[] chaines={
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars("")),
		xorDecode(toXorChars(""))};
		
		/**
		 * Dereferenced in initialiserObjet, so it must be non-null by then.
		 */
		private final IncidentReportWindow fenetreParente;
	ImageFenetreF(IncidentReportWindow parent)
	{
		fenetreParente=parent;
	}

	public void initialiserObjet()
	{
	super.initialiserObjet();
		setFenetre(fenetreParente.getWDFenetreThis());
		setNouvellePolice("", 0.0, false, false);
		setQuid(2576799198740049774l);
		setChecksum(chaines[1]);
		setNom(chaines[0]);
		setType(30001);
		setBulle("");
		// The caption is fetched through WDChaineMultilangue rather than set as a plain literal.
		setLibelle(WDChaineMultilangue.getString("", ""));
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
		setStyleLibelle(2960685, chaines[2], -11.0, false, false, 0);
		setCadreExterieur(1, -1, 14737632, 8421504, 4, 4);
	// Final call; the override registers nothing.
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
			// 0xe is 14, the same key xorDecode uses at positions 4, 9 and so on. A one-character
			// string is XORed with 14 here, then with 9 at index 0.
			caracteres[0]^=0xe;
		}
		return caracteres;
	}

	// Démasque chaque caractère par XOR avec une clé tournante de cinq valeurs
	private static String xorDecode(char[] caracteres)
	{
		for (int i=0; i < caracteres.length; i++)
		{
			int cle;
			// Period-five key: index 9 gives 9 % 5 = 4, so the default key 14.
			switch (i % 5)
			{
				case 0:
					cle=9;
					break;
				case 1:
					cle=17;
					break;
				case 2:
					cle=36;
					break;
				case 3:
					cle=122;
					break;
				default:
					cle=14;
					break;
			}
			caracteres[i]=(char) (caracteres[i] ^ cle);
		}
		// intern() lets equal decoded strings share one object.
		return new String(caracteres).intern();
	}
}
