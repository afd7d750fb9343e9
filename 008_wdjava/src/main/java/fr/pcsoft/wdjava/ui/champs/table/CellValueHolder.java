package fr.pcsoft.wdjava.ui.champs.table;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.charset.TextFormat;
import fr.pcsoft.wdjava.ui.champs.combo.ComboBase;
import fr.pcsoft.wdjava.ui.champs.table.colonne.ColonneCombo;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne;

import javax.swing.DefaultComboBoxModel;

public class CellValueHolder {

	final RowModelBase owner;

	private String valeurTxt;
	private Object valeur;

	CellValueHolder(RowModelBase rmb){
		owner=rmb;
		valeur=null;				
		valeurTxt=null;
	}

	public void clear() {
		if(valeur!=null) {
			valeur=null;
		}
		valeurTxt=null;
	}

	Object getProperty(EWDPropriete propertype) {
		switch (propertype) {
			case PROP_VALEUR:
				return getValue();
			case PROP_VALEUR_TEXTE:
				return getText();
		}
		return null;
	}

	void setProperty(EWDPropriete propertype, Object value,int indiceLigne) {
		switch (propertype) {
			case PROP_VALEUR:
				applyComboValue(value.toString(), indiceLigne);
				break;
			case PROP_VALEUR_TEXTE:
				setText(value.toString(), indiceLigne);
				break;
		}
		
	}

	
	private Object getText() {
		return valeurTxt;
	}

	/**
	 * Methode servant a definir la zone de texte d'une cellule de la donnee specifiee de la table.
	 * @param text la nouvelle zone de texte de la cellule.
	 * @param indiceColonne l'indice de la donnee du modele des donnees de la table..

	 */
	private void setText(String text,int indiceColonne)
	{
		valeurTxt=text;		
	}

	private  Object getValue() {
		return valeur;
	}
	
	private void applyComboValue(String value, int index) {
		String []tabGuid=TextFormat.splitValues(value);
		WDColonne colonneWD=owner.table.getColonneA(index, true);
		if(colonneWD!=null&&colonneWD instanceof ColonneCombo){
			ComboBase combo=((ColonneCombo)colonneWD).getCombo();
			String []tabinfo;								
			valeur = new DefaultComboBoxModel<>();								
			for(int i=0;i<tabGuid.length;++i){
				tabinfo = combo.valeurGLien(tabGuid[i]);
				((DefaultComboBoxModel)valeur).addElement(combo.creerItem(tabinfo[1], tabinfo[0]));
			}									
		}
		else{
			valeur=value;
		}
	}
}
