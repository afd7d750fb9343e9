/*
 * Defines a multiline entry field on the GWDFWD_AfficheException window. Unlike the detail fields,
 * it sets an explicit label rectangle, takes its initial value from the decoded string table, uses
 * the window's no-context-menu constant and leaves automatic clearing and selection on display
 * off. All texts come from a static table decoded once at class load. activerEcoute is empty, so
 * no listener is attached.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieMultiLigne;

class ExceptionMessageField extends WDChampSaisieMultiLigne
{
	/**
	 * Owning form, stored by the constructor and used in initialiserObjet for setFenetre, so it
	 * must be non-null by then.
	 */
	final GWDFWD_AfficheException afficheException;
	private final static String[] strings = { xorDecodeToString(toXorCharArray("")), xorDecodeToString(toXorCharArray("")), xorDecodeToString(toXorCharArray("")), xorDecodeToString(toXorCharArray("")) };

	ExceptionMessageField(GWDFWD_AfficheException afficheException)
	{
		super();
		this.afficheException = afficheException;
	}

	@Override
	public void initialiserObjet()
	{
		super.initialiserObjet();
		setFenetre(afficheException.getWDFenetreThis());
		// Sets the label rectangle explicitly, which the detail fields do not do.
		setRectLibelle(0, 2, 6, 111);
		setXInterne(6);
		setYInterne(2);
		setQuid(2576799722964799165L);
		setChecksum(strings[0]);
		setNom(strings[1]);
		setType(20001);
		setBulle("");
		setLibelle("");
		// Passes the no-context-menu constant from WDFenetre, where the other fields call
		// setMenuContextuelSysteme.
		setMenuContextuel(fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre.mWD_NO_CONTEXT_MENU);
		setCurseurSouris(0);
		setTypeSaisie(0);
		setMasqueSaisie(new WDEntier(0));
		setTaille(0);
		setCouleur(0);
		setCouleurFond(16777215);
		setNavigable(true);
		setEtatInitial(1);
		setXInitial(63);
		setYInitial(66);
		setLargeurInitiale(483);
		setHauteurInitiale(115);
		// The initial value comes from slot 2 of the table, whereas both detail fields start from
		// an empty string.
		setValeurInitiale(strings[2]);
		setPlan(0);
		setClicDroit("");
		setCadrageHorizontal(0);
		setMotDePasse(false);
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
		setModeAscenseur(2, 0);
		setSaisieObligatoire(false);
		// Automatic clearing is off here and so is selection on display below, while both are on
		// in the detail fields.
		setEffacementAutomatique(false);
		setFinSaisieAutomatique(false);
		setLettreAppel(65535);
		setSelectionEnAffichage(false);
		setNullSiVide(false);
		setPersistant(false);
		setPresenceLibelle(true);
		setStyleLibelle(0, creerPolice(strings[3], -11.0, 0), 4);
		setCadreExterieur(1, -1, 14737632, 12632256, 4, 4);
		setCadreInterne(23, -1, 12946258, 4524800, 4, 4);
		setStyleAscenseur(17, 14215660, 16635331, 16777215, 8355711, 4, 4);
		activerEcoute();
	}

	@Override
	public void activerEcoute()
	{
	}

	private static char[] toXorCharArray(String s)
	{
		char[] chars = s.toCharArray();
		// Only a one-character array is XORed with 0x13; with key 11 at index 0 afterwards, the
		// net XOR is 0x18.
		if(chars.length < 2 && chars.length > 0)
		{
			char c = chars[0];
			chars[0] = (char)(c ^ 0x13);
		}
		return chars;
	}

	// Undoes the position-dependent XOR applied to the obfuscated literals
	private static String xorDecodeToString(char[] chars)
	{
		char[] buffer = chars;
		int i = buffer.length;
		for(int j = 0; j < i; j++)
		{
			char c = buffer[j];
			int key;
			// Keys cycle every five chars: index 2 gets 111, and index 4 gets the default 19, the
			// same value as 0x13.
			switch(j % 5)
			{
				case 0:
					key = 11;
					break;
				case 1:
					key = 9;
					break;
				case 2:
					key = 111;
					break;
				case 3:
					key = 18;
					break;
				default:
					key = 19;
					break;
			}
			buffer[j] = (char)(c ^ key);
		}
		return new String(buffer).intern();
	}
}
