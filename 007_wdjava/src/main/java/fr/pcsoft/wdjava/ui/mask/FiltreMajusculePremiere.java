/*
 * Input filter that capitalises the first character of text typed at position 0; text typed
 * elsewhere, null and empty input are returned as is.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.ui.champs.ChampSaisie;

class FiltreMajusculePremiere implements FiltreSaisie {
	final MaskFormatter2 formateur;
	FiltreMajusculePremiere(MaskFormatter2 formateur) {
		super();
		this.formateur = formateur;
	}
	@Override
	public String formater(String saisieBrut, int pos, ChampSaisie champAppli) {
        if (pos==0 && saisieBrut!=null && !saisieBrut.equals("")) {
        	saisieBrut = Character.toUpperCase(saisieBrut.charAt(0)) + saisieBrut.substring(1);
        }
        return saisieBrut;
    }
}
