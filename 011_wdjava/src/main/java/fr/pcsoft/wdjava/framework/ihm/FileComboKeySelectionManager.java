package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.ComboItemPackage.ComboItem2;

import java.awt.event.KeyEvent;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;

/**
 * Gestionnaire du filtrement des combos de type "typeCombo<Fichier>" à partir des touches clavier.
 * <br/>La sélection est recherchée dans le fichier source à partir des caractères tapés.
 */
class FileComboKeySelectionManager implements JComboBox.KeySelectionManager {
	
	/**
	 * Combo à utiliser.
	 */
	private final WDComboFichier combo;
	/**
	 * Valeur du temps de la dernière touche en ms.
	 */
	private long lastKeyTime;
	/**
	 * Chaîne cumulée des caractères tapés.
	 */
	private String searchPrefix;
	
	/**
	 * Constructeur du gestionnaire.
	 */
	FileComboKeySelectionManager(final WDComboFichier pCombo){
		this.combo = pCombo;
        this.lastKeyTime = 0L;
        this.searchPrefix = "";
	}
	
	public int selectionForKey(final char aKey, final ComboBoxModel aModel) {
		
		// Test de la validité du combo
		if (!WDComboFichier.estValide(this.combo)) {
			return -1;
		}
		if (aKey == KeyEvent.CHAR_UNDEFINED) {
			return -1;
		}
		long now = System.currentTimeMillis();
		if (now - this.lastKeyTime < 1000){
			this.searchPrefix += ("" + aKey).toLowerCase();
		}
		else{
			this.searchPrefix = ("" + aKey).toLowerCase();
		}
		this.lastKeyTime = now;
		// Filtre sur la rubrique affichée
		WDComboFichier.getFichierSource(this.combo).filtrer(
				WDComboFichier.getRubriqueAfficheeObjet(this.combo),
				new WDChaine(this.searchPrefix),
				WDComboFichier.isOrdreCroissant(this.combo),
				true,
				0);
		// Aller sur le premier enregistrement trouvé
		WDComboFichier.getFichierSource(this.combo).lirePremier(
		        WDComboFichier.getRubriqueParcourueObjet(this.combo));

		// Si un enregistrement correspond à la valeur recherchée
		if (WDComboFichier.getFichierSource(this.combo).trouve()) {
			// Récupération d'une copie de l'objet correspond
			final WDObjet objetCourant = WDComboFichier.getRubriqueAfficheeObjet(this.combo).getValeur();
			// Positionnement sur l'enregistrement
			if (WDComboFichier.positionnerCourant(this.combo, false, false) < 0) {
				return -1;
			}
			// On sélectionne la valeur dans la liste déroulante.
			for (int i = 0; i < this.combo.listeDeroulante.getItemCount(); i++) {
				if (((ComboItem2) this.combo.listeDeroulante.getItemAt(i)).getValeurAffichee().opEgal(objetCourant)){
                    return i;
                }
			}
		}
		return -1;
	}
}
