/*
 * Chooses the item for a typed key in a combo filled from a data source. It searches the source
 * for the typed prefix, refills the list from the found record and returns the index of the item
 * whose shown value equals the key's value. A miss or failure gives -1. So does a combo not linked
 * to a file, or an undefined key character.
 */
package fr.pcsoft.wdjava.ui.champs.combo;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.ui.champs.ComboItem;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;

class FileKeySelectionManager implements JComboBox.KeySelectionManager {

	private long lastKeyTime;
	private String typedPrefix;
	final WDComboFichier fichier;

	FileKeySelectionManager(WDComboFichier combofichier) {
		this.fichier = combofichier;
		lastKeyTime = 0;
		typedPrefix = "";
	}

	@Override
	public int selectionForKey (char aKey, ComboBoxModel aModel) {
		if (!fichier.fileLinked)
			return -1;

		// Caractère non défini
		if (aKey == 0xFFFF)
			return -1;

		long curTime = System.currentTimeMillis();

		// Les touches frappées à moins d'une seconde d'intervalle complètent le préfixe
		if (curTime - lastKeyTime < 1000L)
			typedPrefix = typedPrefix + ((""+aKey).toLowerCase());
		else
			typedPrefix = ((""+aKey).toLowerCase());

		lastKeyTime = curTime;

		fichier.dataSource.search(fichier.searchKey, new WDChaine(typedPrefix), fichier.keySearchFlag, true, 0L );
		fichier.dataSource.refresh(fichier.browseContext);
		if (fichier.dataSource.isFound()) {
			WDObjet objItem = fichier.searchKey.getValeur();
			// Rempli la liste à partir de l'enregistrement trouvé
			if (fichier.fillList(false,  false) < 0)
				return -1;

			// Retrouve l'item correspondant à la valeur trouvée
			for (int i=0; i<fichier.comboBox.getItemCount(); i++) {
				// Items are taken as ComboItem; the first whose shown value equals the found key
				// value wins.
				if (((ComboItem)fichier.comboBox.getItemAt(i)).getValeurAffichee().opEgal(objItem) )
					return i;
			}
		}

		return -1;
	}
}
