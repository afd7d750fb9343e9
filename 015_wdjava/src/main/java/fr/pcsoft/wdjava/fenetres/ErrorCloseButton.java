/*
 * Defines a button on the window of a GWDFWD_AfficheErreur owner that calls WDAPIFenetre.ferme
 * when left-clicked. The owner is stored by the constructor and used by initialiserObjet to attach
 * the button to its window, before the fixed geometry, styles and texts are applied and the click
 * listener is enabled through activerEcoute. Unlike CloseButton, it starts hidden, is 120 wide,
 * and resolves both its tooltip and its caption through WDChaineMultilangue. Texts come from the
 * static WDI18N_TXT table, filled once at class initialisation through toScrambledChars and
 * fromScrambledChars.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;

/*
 	ErrorCloseButton.java	
 	
 	Bouton anonyme
 */
class ErrorCloseButton
	extends WDBouton
{
	/**
	 * Owning error screen, used only to reach the window in initialiserObjet.
	 */
	final GWDFWD_AfficheErreur	afficheErreur;
	
	
	ErrorCloseButton(GWDFWD_AfficheErreur erreur) {
		super();
		afficheErreur = erreur;
	}


	@Override
	public void initialiserObjet() {
		super.initialiserObjet();
		{
			// Requires a non-null owner; a null one throws a NullPointerException here.
			setFenetre(afficheErreur.getWDFenetreThis());
			setQuid(2576799319054212817L);
			setChecksum(WDI18N_TXT[2]);
			setNom(WDI18N_TXT[3]);
			setType(4);
			// The tooltip and the caption are each resolved from a pair of table entries; all
			// indexes used must stay below the table's eight entries.
			setBulle(WDChaineMultilangue.getString(WDI18N_TXT[7],WDI18N_TXT[4]));
			setLibelle(WDChaineMultilangue.getString(WDI18N_TXT[5],WDI18N_TXT[1]));
			setMenuContextuelSysteme();
			setNote("");
			setCurseurSouris(0);
			setCouleur(2960685);
			setCouleurFond(12632256);
			setNavigable(true);
			setEtatInitial(0);
			setXInitial(272);
			setYInitial(377);
			setLargeurInitiale(120);
			setHauteurInitiale(24);
			setPlan(0);
			setClicDroit("");
			setAncrage(5);
			setImageEtat(1);
			setImageFondEtat(5);
			setLargeurMin(0);
			setHauteurMin(0);
			setLargeurMax(134217727);
			setHauteurMax(134217727);
			// The button is created hidden, so it does not appear on the window until its
			// visibility is changed.
			setVisibleInitial(false);
			setNumTab(1);
			setAltitude(4);
			setTauxAncrageDroite(1000);
			setTauxAncrageLargeur(0);
			setTauxAncrageBas(1000);
			setTauxAncrageHauteur(1000);
			setLettreAppel(0xffff);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setLargeurHalo(0);
			setHauteurHalo(0);
			setPresenceLibelle(true);
			setImage("", 0, 1);
			setLibelleVAlign(1);
			setLibelleHAlign(4);
			// The rest, hover and pressed label styles share the same colour and font arguments,
			// so the label stays the same in every state.
			setStyleLibelleRepos(2960685, this.creerPolice(WDI18N_TXT[0], -11.0, 0			));
			setStyleLibelleSurvol(2960685, this.creerPolice(WDI18N_TXT[0], -11.0, 0			));
			setStyleLibelleEnfonce(2960685, this.creerPolice(WDI18N_TXT[0], -11.0, 0			));
			setStyleCadreRepos(6, 12632256, 12632256, 8421504, 4, 4);
			setStyleCadreSurvol(6, 12632256, 12632256, 8421504, 4, 4);
			setStyleCadreEnfonce(5, 12632256, 12632256, 8421504, 4, 4);
			setImageFondTroisImage(false);
			setImageFond9Images(true);
			setImageFond(WDI18N_TXT[6], 1, 0, 2, 1);
			// The click listener is turned on last, after all properties are set, and even though
			// the button starts hidden.
			this.activerEcoute();
		}
	}


	@Override
	public void clicSurBoutonGauche() {
		// The inherited click handling runs before WDAPIFenetre.ferme is called.
		super.clicSurBoutonGauche();
		{
			WDAPIFenetre.ferme();
		}
	}


	/**
	 * Called from initialiserObjet; it only turns on the click listener.
	 */
	public void activerEcoute() {
		{
			{
				this.activerEcouteurClic();
			}
		}
	}
	
	//	Tableau contenant les textes 
	private static final String[] WDI18N_TXT = new String [] {
				fromScrambledChars(toScrambledChars(""								)),
				fromScrambledChars(toScrambledChars(""								)),
				fromScrambledChars(toScrambledChars(""								)),
				fromScrambledChars(toScrambledChars(""								)),
				fromScrambledChars(toScrambledChars(""								)),
				fromScrambledChars(toScrambledChars(""								)),
				fromScrambledChars(toScrambledChars(""								)),
				fromScrambledChars(toScrambledChars(""								))
	};
	
	/**
	 * Only a literal of exactly one char has its first char XORed with 34; empty and longer ones
	 * are left unchanged.
	 */
	private static char[] toScrambledChars(String value) {
		char[] buffer = value.toCharArray();
		if (buffer.length < 2 && buffer.length > 0) {
			buffer[0] = (char)(buffer[0] ^ 34);			
		}
		return buffer;
	}
	
	/**
	 * XORs each char in place with a key chosen by its index modulo 5 (62, 67, 95, 55, then 34);
	 * index 7 therefore uses 95, like index 2. The returned String is interned.
	 */
	private static String fromScrambledChars(char[] buffer) {
		for (int i = 0, size = buffer.length; i < size; i++) {
			char c = buffer[i];
			switch(i % 5) {
			case 0: c = (char)(c ^ 62);break;
			case 1: c = (char)(c ^ 67);break;
			case 2: c = (char)(c ^ 95);break;
			case 3: c = (char)(c ^ 55);break;
			default: c = (char)(c ^ 34);break;
			}
			buffer[i] = c;
		}
		return new String(buffer).intern();
	}
} 
// eof
