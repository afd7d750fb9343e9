/*
 * Defines a push button for the GWDFWD_AfficheAssertion window: a left click runs the inherited
 * handling and then calls WDAPIVM_Commun.finProgramme(). initialiserObjet reaches the window
 * through the owner kept by the constructor, sets layout and styles from literals and from the
 * textes table, and ends by enabling click listening. The textes entries are built once, at class
 * initialisation, by decode.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.api.WDAPIVM_Commun;
import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;

class BoutonQuitter extends WDBouton {

	BoutonQuitter(GWDFWD_AfficheAssertion proprietaire){
		assertion = proprietaire;
	}

	@Override
	public void initialiserObjet(){
		super.initialiserObjet();

		setFenetre(assertion.getWDFenetreThis());
		setQuid(2576799198740180846L);
		// Indices into textes differ from those in BoutonFermer; each class has its own table and
		// masks, so indices cannot be copied between them.
		setChecksum(textes[3]);
		setNom(textes[5]);
		setType(4);
		setBulle(textes[1]);
		setLibelle(WDChaineMultilangue.getString(textes[0], textes[4]));
		setMenuContextuelSysteme();
		setNote("");
		setCurseurSouris(0);
		setCouleur(2960685);
		setCouleurFond(0xc0c0c0);
		setNavigable(true);
		setEtatInitial(0);
		// Same y as BoutonFermer, and 6 units right of its right edge (313 + 80 = 393).
		setXInitial(399);
		setYInitial(339);
		setLargeurInitiale(120);
		setHauteurInitiale(24);
		setPlan(0);
		setClicDroit("");
		setAncrage(5);
		setImageEtat(1);
		setImageFondEtat(5);
		setLargeurMin(0);
		setHauteurMin(0);
		setLargeurMax(0x7ffffff);
		setHauteurMax(0x7ffffff);
		setVisibleInitial(true);
		// Tab order 2 and altitude 3 come right after BoutonFermer's 1 and 2.
		setNumTab(2);
		setAltitude(3);
		setTauxAncrageDroite(1000);
		setTauxAncrageLargeur(1000);
		setTauxAncrageBas(1000);
		setTauxAncrageHauteur(1000);
		setLettreAppel(0xffff);
		// BoutonFermer passes 2 here.
		setTypeBouton(0);
		setTypeActionPredefinie(0);
		setLargeurHalo(0);
		setHauteurHalo(0);
		setPresenceLibelle(true);
		setImage("", 0, 1);
		setLibelleVAlign(1);
		setLibelleHAlign(1);
		setStyleLibelleRepos(2960685, creerPolice(textes[2], -11D, 0));
		setStyleLibelleSurvol(2960685, creerPolice(textes[2], -11D, 0));
		setStyleLibelleEnfonce(2960685, creerPolice(textes[2], -11D, 0));
		setStyleCadreRepos(6, 0xc0c0c0, 0xc0c0c0, 8421504, 4, 4);
		setStyleCadreSurvol(6, 0xc0c0c0, 0xc0c0c0, 8421504, 4, 4);
		setStyleCadreEnfonce(5, 0xc0c0c0, 0xc0c0c0, 8421504, 4, 4);
		setImageFondTroisImage(false);
		setImageFond9Images(true);
		setImageFond(textes[6], 1, 0, 2, 1);
		// Kept last so the click listener is attached only once the button is fully configured.
		activerEcoute();
	}

	@Override
	public void clicSurBoutonGauche(){
		super.clicSurBoutonGauche();

		// Placed after the inherited handling, so the base click behaviour completes first.
		WDAPIVM_Commun.finProgramme();
	}

	@Override
	public void activerEcoute(){
		activerEcouteurClic();
	}

	final GWDFWD_AfficheAssertion assertion;
	private final static char seedChars[] = {
		0x2a, 0x31, 0x26, 0x76, 0x47
	};
	private final static String textes[] = {
		decode(""), 
		decode(""), 
		decode(""), 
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
		// A one-character input is XORed with 0x47, equal to seedChars[4], then with seedChars[0]
		// in the loop: net mask 0x47 ^ 0x2a = 0x6d.
		if(tab.length < 2){
			// chaine courte : masque supplementaire sur le premier caractere
			tab[0] = (char)(tab[0] ^ 0x47);
		}
		
		// Character i is XORed with seedChars[i % 5]; index 9, for example, uses seedChars[4].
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
		// Interned, so equal decoded texts share one instance.
		return new String(tab).intern();
	}

}
