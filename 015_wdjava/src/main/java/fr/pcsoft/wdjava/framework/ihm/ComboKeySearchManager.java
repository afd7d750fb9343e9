/*
 * Type-ahead search for a combo box: keys typed less than a second apart build a lower-case
 * prefix. The first item whose text starts with that prefix is chosen, searching after the
 * selected item and then wrapping to the start.
 */
package fr.pcsoft.wdjava.framework.ihm;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;

class ComboKeySearchManager implements JComboBox.KeySelectionManager{
	String typedString;
	long lastKeyTime;
	final WDCombo combo;
	ComboKeySearchManager(WDCombo _c) {
		combo=_c;
		lastKeyTime=0L;
		typedString="";
	}
	public int selectionForKey(char _key, ComboBoxModel _modele) {
		// indiceDepart stays -1 when nothing is selected or the selection is not in the model, so
		// the search starts at index 0 and the wrap-around loop does nothing.
		int indiceDepart=-1;
		int indiceElementCourant=-1;
		Object elementCourant=_modele.getSelectedItem();
		if(elementCourant!=null){
			for(int i=0;i<_modele.getSize();i++){
				// Comparaison directe avec l'élément du modèle
				if(elementCourant.equals(_modele.getElementAt(i))){
					indiceElementCourant=i;
					break;
				}
			}
			if(indiceElementCourant!=-1){
				indiceDepart=indiceElementCourant;
			}
		}
		long curTime = System.currentTimeMillis();
		if (curTime - lastKeyTime < 1000) {
			typedString += (_key+"").toLowerCase();
		} else {
			typedString = _key+"";
			typedString = typedString.toLowerCase();
		}
		lastKeyTime = curTime;
		// Recherche toutes les valeurs suivantes
		for (int i = indiceDepart + 1; i < _modele.getSize(); i++) {
			if (_modele.getElementAt(i)!=null && _modele.getElementAt(i).toString().toLowerCase().startsWith(typedString)) {
				return i;
			}
		}
		// Recherche toutes les valeurs d'avant
		for (int i = 0; i < indiceDepart; i++) {
			if (_modele.getElementAt(i)!=null && _modele.getElementAt(i).toString().toLowerCase().startsWith(typedString)) {
				return i;
			}
		}
		return -1;	
	}
}
