/*
 * Defines the tab pane that shows the stack text of an OngletPrincipal. initialiserObjet attaches
 * the pane to the tab's parent window and to that window's tab control, sets its fixed properties,
 * and finally initialises the shared stack control and adds it as a child.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.ihm.WDVoletOnglet;

class VoletPile extends WDVoletOnglet {
	/**
	 * The owning tab holds mWD_AffichePile; this pane only initialises and registers it.
	 */
	private final OngletPrincipal onglet;


  private static String[] textes = {
    decoderTexte(encoderTexte("")),
    decoderTexte(encoderTexte(""))
  };

  VoletPile(OngletPrincipal pOnglet) {
    onglet = pOnglet;
  }

  public void initialiserSousObjets() {
    onglet.mWD_AffichePile.initialiserObjet();
    ajouterFils(textes[1], onglet.mWD_AffichePile);
  }

  public void initialiserObjet() {
    super.initialiserObjet();
    // The parent window is looked up through OngletPrincipal.getFenetreParente both for the window
    // binding and for the tab control.
    setFenetre(OngletPrincipal.getFenetreParente(onglet).getWDFenetreThis());
    setOnglet(OngletPrincipal.getFenetreParente(onglet).mWD_Onglet1);

    setQuid(2585697817428799328L);
    setType(0);
    setLibelle(textes[0]);
    setEtatInitial(0);
    setVisibleInitial(true);
    setLettreAppel(0);
    initialiserSousObjets();
  }


	/**
	 * Uses the same one-character XOR rule as the window class, with 0x07 as the key.
	 */
	private static char[] encoderTexte(String texte) {
		char[] tab = texte.toCharArray();
		if (tab.length < 2 && tab.length > 0) {
			tab[0]= (char)(tab[0]^0x07);
		}
		return tab;
	}

	/**
	 * Uses the same position-modulo-5 XOR cycle, with keys 0x4D, 0x10, 0x1F, 0x5D and 0x07.
	 */
	private static String decoderTexte(char[] tab) {
		for(int i=0, len=tab.length; i < len; i++) {
			switch( i%5 ) {
				case 0 :
					tab[i] ^= 0x4D;
					break;
				case 1 :
					tab[i] ^= 0x10;
					break;
				case 2 :
					tab[i] ^= 0x1F;
					break;
				case 3 :
					tab[i] ^= 0x5D;
					break;
				default:
					tab[i] ^= 0x07;
					break;
			}
		}
		return (new String(tab)).intern();
	}
}
