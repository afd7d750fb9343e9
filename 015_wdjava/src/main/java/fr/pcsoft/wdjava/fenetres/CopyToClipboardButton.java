/*
 * Defines a button on the window of a GWDFWD_AfficheAssertion owner that, when left-clicked,
 * copies a text built from the owner's title, information and stack fields to the clipboard. The
 * constructor stores the owner. initialiserObjet attaches the button to the owner's window, sets
 * its geometry, styles, image and texts, and finally enables the click listener through
 * activerEcoute. The click handler reads the owner's three fields at the moment of the click, so
 * it copies their current values. Texts come from the static WDI18N_TXT table, built once at class
 * initialisation through toScrambledChars and fromScrambledChars.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.api.WDSTD.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDBouton;

/*
 	CopyToClipboardButton.java	
 	
 	Bouton anonyme
 */
class CopyToClipboardButton
	extends WDBouton
{
	/**
	 * Owning screen: supplies the window in initialiserObjet and the three values copied on each
	 * click.
	 */
	final GWDFWD_AfficheAssertion	afficheAssertion;
	
	
	CopyToClipboardButton(GWDFWD_AfficheAssertion assertion) {
		super();
		afficheAssertion = assertion;
	}


	@Override
	public void initialiserObjet() {
		super.initialiserObjet();
		{
			// A null owner fails here with a NullPointerException, before any property is set.
			setFenetre(afficheAssertion.getWDFenetreThis());
			setQuid(2576799198740770670L);
			setChecksum(WDI18N_TXT[7]);
			setNom(WDI18N_TXT[3]);
			setType(4);
			setBulle(WDI18N_TXT[2]);
			// The caption comes from WDChaineMultilangue using two table entries; indexes used in
			// this method must stay below the table's nine entries.
			setLibelle(WDChaineMultilangue.getString(WDI18N_TXT[8],WDI18N_TXT[1]));
			setMenuContextuelSysteme();
			setNote("");
			setCurseurSouris(0);
			setCouleur(2960685);
			setCouleurFond(12632256);
			setNavigable(true);
			setEtatInitial(0);
			setXInitial(439);
			setYInitial(297);
			setLargeurInitiale(80);
			setHauteurInitiale(24);
			setPlan(0);
			setClicDroit("");
			setAncrage(5);
			setImageEtat(5);
			setImageFondEtat(5);
			setLargeurMin(0);
			setHauteurMin(0);
			setLargeurMax(134217727);
			setHauteurMax(134217727);
			setVisibleInitial(true);
			setNumTab(5);
			setAltitude(9);
			setTauxAncrageDroite(1000);
			// Unlike the close and quit buttons, the width anchoring rate here is 0 while the
			// other three rates stay at 1000.
			setTauxAncrageLargeur(0);
			setTauxAncrageBas(1000);
			setTauxAncrageHauteur(1000);
			setLettreAppel(0xffff);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setLargeurHalo(0);
			setHauteurHalo(0);
			setPresenceLibelle(true);
			// Unlike the close and quit buttons, this one sets an image taken from the text table
			// instead of an empty name.
			setImage(WDI18N_TXT[4], 0, 1);
			setLibelleVAlign(1);
			setLibelleHAlign(4);
			setStyleLibelleRepos(2960685, this.creerPolice(WDI18N_TXT[6], -11.0, 0			));
			setStyleLibelleSurvol(2960685, this.creerPolice(WDI18N_TXT[6], -11.0, 0			));
			setStyleLibelleEnfonce(2960685, this.creerPolice(WDI18N_TXT[6], -11.0, 0			));
			setStyleCadreRepos(6, 12632256, 12632256, 8421504, 4, 4);
			setStyleCadreSurvol(6, 12632256, 12632256, 8421504, 4, 4);
			setStyleCadreEnfonce(5, 12632256, 12632256, 8421504, 4, 4);
			setImageFondTroisImage(false);
			setImageFond9Images(true);
			setImageFond(WDI18N_TXT[5], 1, 0, 2, 1);
			// The listener is enabled only after every property above has been applied.
			this.activerEcoute();
		}
	}


	@Override
	public void clicSurBoutonGauche() {
		// The inherited click handling runs before the text is built and copied.
		super.clicSurBoutonGauche();
		{
			{
				// Construit le texte à partir du titre, des informations et de la pile, puis le copie
				WDObjet format = new WDChaine();
					// The format is wrapped in a WDChaine because chaineConstruit takes a WDObjet
					// as its first argument.
					format.setValeur(WDI18N_TXT[0]);
				// The three values are passed in a fixed order (title, information, stack), so
				// reordering the array changes which value each position of the format receives.
				// The built string is passed straight to versPressePapier.
				WDAPIDiversSTD.versPressePapier(WDAPIChaine.chaineConstruit(format, new String[]{afficheAssertion.mWD_Titre.getString(), afficheAssertion.mWD_Informations.getString(), afficheAssertion.mWD_Pile.getString()}));
			}
		}
	}


	/**
	 * Called at the end of initialiserObjet; its single action is to turn on the click listener.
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
				fromScrambledChars(toScrambledChars(""								)),
				fromScrambledChars(toScrambledChars(""								))
	};
	
	/**
	 * XORs the first char with 22 only when the literal is exactly one char long; other lengths
	 * are returned unchanged.
	 */
	private static char[] toScrambledChars(String value) {
		char[] buffer = value.toCharArray();
		if (buffer.length < 2 && buffer.length > 0) {
			buffer[0] = (char)(buffer[0] ^ 22);			
		}
		return buffer;
	}
	
	/**
	 * XORs each char in place with a key chosen by its index modulo 5 (12, 125, 1, 120, then 22),
	 * so index 6 uses the same key as index 1, and returns the interned String.
	 */
	private static String fromScrambledChars(char[] buffer) {
		for (int i = 0, size = buffer.length; i < size; i++) {
			char c = buffer[i];
			switch(i % 5) {
			case 0: c = (char)(c ^ 12);break;
			case 1: c = (char)(c ^ 125);break;
			case 2: c = (char)(c ^ 1);break;
			case 3: c = (char)(c ^ 120);break;
			default: c = (char)(c ^ 22);break;
			}
			buffer[i] = c;
		}
		return new String(buffer).intern();
	}
} 
// eof
