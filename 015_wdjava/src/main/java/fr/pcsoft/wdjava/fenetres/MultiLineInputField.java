/*
 * Defines a multi-line input field placed on the window of an ExceptionOnglet owner, reaching that
 * window through the owner's exception field. The constructor stores the owner, and
 * initialiserObjet applies the field's fixed position, size, input settings, scrolling, frames and
 * label style. Unlike the buttons, it registers no listener: activerEcoute is called but does
 * nothing. Label and name texts come from the static WDI18N_TXT table, built once at class
 * initialisation through toScrambledChars and fromScrambledChars.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieMultiLigne;

/*
 	MultiLineInputField.java	
 	
 	Champ de saisie multi-lignes anonyme
 */
class MultiLineInputField
	extends WDChampSaisieMultiLigne
{
	/**
	 * Owning tab; its exception field must be set before initialiserObjet runs, because the window
	 * is read through it.
	 */
	final ExceptionOnglet	exceptionOnglet;
	
	
	MultiLineInputField(ExceptionOnglet exception) {
		super();
		exceptionOnglet = exception;
	}


	@Override
	public void initialiserObjet() {
		super.initialiserObjet();
		{
			// The window is reached in two steps, so a null owner or a null exception field throws
			// a NullPointerException here.
			setFenetre(exceptionOnglet.exception.getWDFenetreThis());
			// Internal offsets are set in addition to the initial position further down.
			setXInterne(0);
			setYInterne(2);
			setQuid(2576799722965126845L);
			setChecksum(WDI18N_TXT[0]);
			setNom(WDI18N_TXT[3]);
			setType(20001);
			setBulle("");
			setLibelle(WDI18N_TXT[2]);
			setMenuContextuelSysteme();
			setCurseurSouris(0);
			setTypeSaisie(0);
			// The input mask is given as a WDEntier object wrapping 0, not as a plain int.
			setMasqueSaisie(new WDEntier(0));
			setTaille(0);
			setCouleur(0);
			setCouleurFond(0xffffff);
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
			// Only vertical scrolling is enabled; long lines are not scrolled horizontally.
			setDefilementVertical(true);
			setModeAscenseur(2, 0);
			setSaisieObligatoire(false);
			setEffacementAutomatique(true);
			setFinSaisieAutomatique(false);
			setLettreAppel(0xffff);
			setSelectionEnAffichage(true);
			// With setNullSiVide(false) and setPersistant(false), an empty entry is not turned
			// into null and the value is not kept between runs.
			setNullSiVide(false);
			setPersistant(false);
			setPresenceLibelle(true);
			setStyleLibelle(0, this.creerPolice(WDI18N_TXT[1], -11.0, 0							), 4);
			setCadreExterieur(1, -1, 14737632, 12632256, 4, 4);
			setCadreInterne(23, -1, 12946258, 4524800, 4, 4);
			setStyleAscenseur(17, 14215660, 16635331, 16777215, 8355711, 4, 4);
			// Kept for the same initialisation order as the buttons, although the call has no
			// effect.
			this.activerEcoute();
		}
	}


	/**
	 * The body is empty, so no event listener is enabled for this field.
	 */
	public void activerEcoute() {
		{
		}
	}
	
	//	Tableau contenant les textes 
	private static final String[] WDI18N_TXT = new String [] {
				fromScrambledChars(toScrambledChars(""								)),
				fromScrambledChars(toScrambledChars(""								)),
				fromScrambledChars(toScrambledChars(""								)),
				fromScrambledChars(toScrambledChars(""								))
	};
	
	/**
	 * XORs the first char with 21 only for a one-char literal; every other length is returned as
	 * is.
	 */
	private static char[] toScrambledChars(String value) {
		char[] buffer = value.toCharArray();
		if (buffer.length < 2 && buffer.length > 0) {
			buffer[0] = (char)(buffer[0] ^ 21);			
		}
		return buffer;
	}
	
	/**
	 * XORs each char in place with a key chosen by its index modulo 5 (42, 12, 127, 109, then 21),
	 * so index 5 repeats the key of index 0, and returns the interned String.
	 */
	private static String fromScrambledChars(char[] buffer) {
		for (int i = 0, size = buffer.length; i < size; i++) {
			char c = buffer[i];
			switch(i % 5) {
			case 0: c = (char)(c ^ 42);break;
			case 1: c = (char)(c ^ 12);break;
			case 2: c = (char)(c ^ 127);break;
			case 3: c = (char)(c ^ 109);break;
			default: c = (char)(c ^ 21);break;
			}
			buffer[i] = c;
		}
		return new String(buffer).intern();
	}
} 
// eof
