/*
 * Implements list and combo functions: adding, finding, modifying and inserting elements in a list
 * with images, selecting by rank, opening and closing a combo, and setting selection colours. Most
 * methods take a named context from GestionnaireContexte, resolve the field with rechercherChamp
 * and the expected class, and release the context in finally. listeCherche and listeSelectPlus
 * take no context. The three-argument listeModifie and listeInsere test whether an argument is
 * numeric: a non-numeric one is handled here through ChampListeImage, and a numeric one goes to
 * WDAPIListe_Commun.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.GestionnaireContexte;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.ui.champs.ChampAvecSelection;
import fr.pcsoft.wdjava.ui.champs.combo.ComboChamp;
import fr.pcsoft.wdjava.ui.champs.listeimage.ChampListeImage;
import fr.pcsoft.wdjava.ui.champs.table.colonne.ColonneCombo;

public class WDAPIListe extends WDAPIListe_Commun
{

	/**
	 * Context names passed to getContexte, built once at class load. C_A2 is shared by comboOuvre
	 * and comboFerme.
	 */
	private static final String	C_A0	= decodeXorChars(toXorChars(""));
	private static final String	C_A1	= decodeXorChars(toXorChars(""));
	private static final String	C_A2	= decodeXorChars(toXorChars(""));
	private static final String	C_A3	= decodeXorChars(toXorChars(""));
	private static final String	C_A4	= decodeXorChars(toXorChars(""));

	public synchronized static WDBooleen listeAjoute(WDObjet liste, String libelle, WDObjet image)
	{
		WDContexte c = GestionnaireContexte.getContexte(C_A3);
		try
		{
			ChampListeImage listeImg = (ChampListeImage) rechercherChamp(liste, 1, false, ChampListeImage.class);
			return new WDBooleen(listeImg.ajouterElement(libelle, image));
		}
		finally
		{
			c.liberer();
		}
	}

	/** ListeAjoute(liste, élément) : l'élément, suivi de sa valeur mémorisée (gLien) s'il en a une. */
	public static WDBooleen listeAjoute(WDObjet liste, String element)
	{
		// Calls the image overload with a null image.
		return listeAjoute(liste, element, null);
	}

	/** ListeCherche : le rang de l'élément de ce libellé, -1 s'il n'y est pas. */
	public static fr.pcsoft.wdjava.core.types.WDEntier listeCherche(WDObjet liste, String element)
	{
		// Returns the rank from chercherElement unchanged, without taking a context.
		ChampListeImage listeImg = (ChampListeImage) rechercherChamp(liste, 1, false, ChampListeImage.class);
		return new fr.pcsoft.wdjava.core.types.WDEntier(listeImg.chercherElement(element));
	}

	/** ListeSélectPlus : sélectionne les éléments de ces rangs (le dernier pour une liste à sélection simple). */
	public synchronized static void listeSelectPlus(WDObjet liste, int[] rangs)
	{
		// Each rank is set in turn as the field's value, so the order of rangs matters. An empty
		// array leaves the selection as it is.
		WDObjet champ = (WDObjet) rechercherChamp(liste, 1, false, WDObjet.class);
		for (int rang : rangs)
			champ.setValeur(new fr.pcsoft.wdjava.core.types.WDEntier(rang));
	}

	public synchronized static void listeModifie(WDObjet liste, String prompt, WDObjet valeur, int numCol)
	{
		WDContexte c = GestionnaireContexte.getContexte(C_A4);
		try
		{
			ChampListeImage listeImg = (ChampListeImage) rechercherChamp(liste, 1, true, ChampListeImage.class);
			listeImg.modifierElement(prompt, valeur, numCol);
		}
		finally
		{
			c.liberer();
		}
	}
	public static void listeModifie(WDObjet nomChamp, String prompt, WDObjet valeur)
	{
		// A non-numeric valeur goes to the local overload with column -1. A numeric one is passed
		// to WDAPIListe_Commun.
		if (!valeur.isNumerique())
		{
			listeModifie(nomChamp, prompt, valeur, -1);
		}
		else
		{
			WDAPIListe_Commun.listeModifie(nomChamp, prompt, valeur);
		}		
	}

	public synchronized static WDBooleen listeInsere(WDObjet liste, String libelle, WDObjet valeur, int indice)
	{
		WDContexte c = GestionnaireContexte.getContexte(C_A0);
		try
		{
			return new WDBooleen(((ChampListeImage) rechercherChamp(liste, 1, false, ChampListeImage.class)).insererElement(libelle, valeur, indice));
		}
		finally
		{
			c.liberer();
		}
	}
	public synchronized static WDBooleen listeInsere(WDObjet liste, String libelle, WDObjet rang)
	{
		// A non-numeric rang is passed to insererElement as the element's value. A numeric rang is
		// treated as an insertion rank by WDAPIListe_Commun.
		if (!rang.isNumerique())
		{
			WDContexte c = GestionnaireContexte.getContexte(C_A0);
			try
			{
				ChampListeImage comboOuImg = (ChampListeImage) rechercherChamp(liste, 1, false, ChampListeImage.class);
				return new WDBooleen(comboOuImg.insererElement(libelle, rang));
			}
			finally
			{
				c.liberer();
			}
		}
		
		return WDAPIListe_Commun.listeInsere(liste, libelle, rang);
	}
		
	public synchronized static void comboOuvre(WDObjet listede)
	{
		WDContexte c = GestionnaireContexte.getContexte(C_A2);
		try
		{
			// A ColonneCombo passed directly is used without lookup; anything else is looked up as
			// a ComboChamp.
			if( listede instanceof ColonneCombo )
				((ColonneCombo)listede).deroule();
			else
				((ComboChamp)rechercherChamp(listede, 1, true, ComboChamp.class)).deroule();
		}
		finally
		{
			c.liberer();
		}
	}

	public synchronized static void comboFerme(WDObjet listede)
	{
		WDContexte c = GestionnaireContexte.getContexte(C_A2);
		try
		{
			if( listede instanceof ColonneCombo )
				((ColonneCombo)listede).enroule();
			else
				((ComboChamp)rechercherChamp(listede, 1, true, ComboChamp.class)).enroule();
		}
		finally
		{
			c.liberer();
		}
	}

	public synchronized static void couleurSelection(WDObjet champ, int couleurPolice, int couleurFond)
	{
		WDContexte c = GestionnaireContexte.getContexte(C_A1);
		try
		{
			ChampAvecSelection monChamp = (ChampAvecSelection) rechercherChamp(champ, 1, true, ChampAvecSelection.class);
			// The text colour and then the background colour are set before a single repaint shows
			// both.
			monChamp.setCouleurSelection(couleurPolice);
			monChamp.setCouleurFondSelection(couleurFond);
			monChamp.repeindreChamp();
		}
		finally
		{
			c.liberer();
		}
	}
	
	// Prepares the characters of an encoded string for decodeXorChars
	private static char[] toXorChars(String s) {
		char[] cc = s.toCharArray();
		// A one-character input gets an extra XOR on its character; other lengths pass through
		// unchanged.
		if (cc.length==1) cc[0] ^= 0x12;
		return cc;
	}
	
	// Decodes a string by XOR with a 5-character cyclic key
	private static String decodeXorChars(char[] cc) {
		int k = 0;
		int length = cc.length;
		while (length > k) {
			// XORs each character in place with a five-value key chosen by k % 5.
			cc[k] ^= ( (k % 5) == 0 ? 0x5E: (k % 5) == 1 ? 0x11: (k % 5) == 2 ? 0x58: (k % 5) == 3 ? 0x51: 0x12 );
			k++;
		}
		// Interned so equal decoded strings share one instance.
		return (new String(cc)).intern();
	}
}
