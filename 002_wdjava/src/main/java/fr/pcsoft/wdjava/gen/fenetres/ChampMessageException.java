/*
 * Configures a multi-line, vertically scrolling field for the GWDFWD_AfficheException window,
 * whose owner is kept by the constructor and read in initialiserObjet. Unlike the detail fields,
 * it sets a label rectangle and a 6-unit inner x offset, leaves the label empty, disables the
 * context menu, and starts with a text from chaines as its value. activerEcoute is empty, and
 * chaines is built once at class initialisation by decode.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieMultiLigne;

class ChampMessageException extends WDChampSaisieMultiLigne {

	ChampMessageException(GWDFWD_AfficheException proprietaire){
		exception = proprietaire;
	}

	@Override
	public void initialiserObjet(){
		super.initialiserObjet();

		// The owner itself supplies the window, with no tab in between; a null owner fails here.
		setFenetre(exception.getWDFenetreThis());
		setRectLibelle(0, 2, 6, 111);
		setXInterne(6);
		setYInterne(2);
		setQuid(2576799722964799165L);
		setChecksum(chaines[1]);
		setNom(chaines[3]);
		setType(20001);
		setBulle("");
		setLibelle("");
		// Replaces the setMenuContextuelSysteme call used by the other fields with a
		// no-context-menu constant.
		setMenuContextuel(fr.pcsoft.wdjava.ui.champs.fenetre.l.mWD_NO_CONTEXT_MENU);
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
		// The only field in these classes that starts with non-empty content from its table.
		setValeurInitiale(chaines[0]);
		setPlan(0);
		setClicDroit("");
		setCadrageHorizontal(0);
		setMotDePasse(false);
		setAncrage(8);
		setLargeurMin(0);
		setHauteurMin(0);
		setLargeurMax(0x7ffffff);
		setHauteurMax(0x7ffffff);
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
		// Both false here, where the detail fields pass true.
		setEffacementAutomatique(false);
		setFinSaisieAutomatique(false);
		setLettreAppel(0xffff);
		setSelectionEnAffichage(false);
		setNullSiVide(false);
		setPersistant(false);
		setPresenceLibelle(true);
		setStyleLibelle(0, creerPolice(chaines[2], -11D, 0), 4);
		setCadreExterieur(1, -1, 14737632, 0xc0c0c0, 4, 4);
		setCadreInterne(23, -1, 12946258, 4524800, 4, 4);
		setStyleAscenseur(17, 14215660, 16635331, 0xffffff, 0x7f7f7f, 4, 4);
		activerEcoute();
	}

	@Override
	public void activerEcoute(){
	}

	final GWDFWD_AfficheException exception;
	private final static char seedChars[] = {
		0x68, 0x2b, 0x66, 0x21, 0x34
	};
	private final static String chaines[] = {
		decode(""), 
		decode(""), 
		decode(""), 
		decode("")
	};

	
	/**
	 * Décodage d'une chaine suivant l'algorythme xor.
	 * <p>
	 * @param pas_encodedText Texte à décoder.
	 */
	private static String decode(String pas_encodedText){
		char tab[] = pas_encodedText.toCharArray();
		// A one-character input is XORed with 0x34, equal to seedChars[4], then with seedChars[0]:
		// net mask 0x34 ^ 0x68 = 0x5c.
		if(tab.length < 2){
			// chaine courte : masque supplementaire sur le premier caractere
			tab[0] = (char)(tab[0] ^ 0x34);
		}
		
		// Character i is XORed with seedChars[i % 5]; index 5, for example, wraps to seedChars[0].
		for (int i = 0, length_ = tab.length; i < length_; i++){
			int switch_result = i % seedChars.length;
			switch (switch_result){
			case 0:
			    tab[i] ^= seedChars[0];
				break;
			case 1:
			    tab[i] ^= seedChars[1];
				break;
			case 2:
			    tab[i] ^= seedChars[2];
				break;
			case 3:
			    tab[i] ^= seedChars[3];
				break;
			default:
			    tab[i] ^= seedChars[4];
				break;
			}
		}
		// Interning makes equal decoded texts share one String.
		return new String(tab).intern();
	}

}
