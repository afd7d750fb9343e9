/*
 * Configures a multi-line input field that scrolls only vertically, owned by an OngletPrincipal.
 * It reaches its window through the tab's assertion field, so the tab and that field must both be
 * set before initialiserObjet runs. Properties come from literals and from chaines, which decode
 * fills once at class initialisation. activerEcoute is empty, so the field attaches no listener of
 * its own.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieMultiLigne;

class ChampDetailDroite extends WDChampSaisieMultiLigne {

	ChampDetailDroite(OngletPrincipal proprietaire){
		onglet = proprietaire;
	}

	@Override
	public void initialiserObjet(){
		super.initialiserObjet();

		// Two dereferences: a null onglet or a null onglet.assertion fails here.
		setFenetre(onglet.assertion.getWDFenetreThis());
		setXInterne(0);
		setYInterne(2);
		setQuid(2576799722965126845L);
		// Fixed indices into chaines; reordering the array changes which text each property
		// receives.
		setChecksum(chaines[1]);
		setNom(chaines[3]);
		setType(20001);
		setBulle("");
		setLibelle(chaines[0]);
		setMenuContextuelSysteme();
		setCurseurSouris(0);
		setTypeSaisie(0);
		setMasqueSaisie(new WDEntier(0));
		setTaille(0);
		setCouleur(0);
		setCouleurFond(16777215);
		setNavigable(true);
		setEtatInitial(1);
		// Same position and height as ChampDetailGauche (73, 226, height 268), 4 narrower (463
		// against 467), so the two cover nearly the same area.
		setXInitial(73);
		setYInitial(226);
		setLargeurInitiale(463);
		setHauteurInitiale(268);
		// Starts with empty content, while ChampMessageException takes its initial value from its
		// table.
		setValeurInitiale("");
		setPlan(0);
		setClicDroit("");
		setCadrageHorizontal(0);
		setMotDePasse(false);
		setAncrage(10);
		setLargeurMin(0);
		setHauteurMin(0);
		setLargeurMax(0x7ffffff);
		setHauteurMax(0x7ffffff);
		setVisibleInitial(true);
		// Tab order 8, one after ChampDetailGauche's 7.
		setNumTab(8);
		setAltitude(1);
		setTauxAncrageDroite(1000);
		setTauxAncrageLargeur(1000);
		setTauxAncrageBas(1000);
		setTauxAncrageHauteur(1000);
		setDefilementHorizontal(false);
		setDefilementVertical(true);
		setModeAscenseur(2, 0);
		setSaisieObligatoire(false);
		setEffacementAutomatique(true);
		setFinSaisieAutomatique(false);
		setLettreAppel(0xffff);
		setSelectionEnAffichage(true);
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

	final OngletPrincipal onglet;
	private final static char seedChars[] = {
		0x4f, 0x5b, 0x75, 0x5a, 0x7d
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
		// A one-character input gets 0x7d, equal to seedChars[4], then seedChars[0]: net mask 0x7d
		// ^ 0x4f = 0x32.
		if(tab.length < 2){
			// chaine courte : masque supplementaire sur le premier caractere
			tab[0] = (char)(tab[0] ^ 0x7d);
		}
		
		// Character i takes seedChars[i % 5]; for example, index 6 takes seedChars[1].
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
		// Interned, so equal results share one pooled String.
		return new String(tab).intern();
	}

}
