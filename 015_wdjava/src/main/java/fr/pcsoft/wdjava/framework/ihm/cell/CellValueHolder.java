/*
 * Keeps one cell's model and label, which a RowModelBase reads and writes through property codes.
 * Setting the model decodes a Base64 string array. When the target column is a ColonneCombo, it
 * turns each entry into a combo item. For any other column it keeps the raw string. The label is
 * stored exactly as given.
 */
package fr.pcsoft.wdjava.framework.ihm.cell;

import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.automation.Base64Codec;
import fr.pcsoft.wdjava.framework.ihm.ChampColonne;
import fr.pcsoft.wdjava.framework.ihm.ColonneCombo;
import fr.pcsoft.wdjava.framework.ihm.ListeDeroulante;

import javax.swing.DefaultComboBoxModel;

class CellValueHolder {
	private Object model;
	private String text;
	final RowModelBase owner;

	CellValueHolder(final RowModelBase p_owner) {
		owner=p_owner;
		model=null;
		text=null;
	}
	public void reset() {
		if(model!=null)
			model=null;
		text =null;
	}
	/**
	 * Only PROP_MODELE and PROP_LIBELLE are handled; any other code yields null.
	 */
	Object getProperty(final EWDPropriete p_codePropriete) {
		switch (p_codePropriete) {
			case PROP_MODELE :
				return getModel();
			case PROP_LIBELLE :
				return getText();
		}
		return null;
	}

	/**
	 * p_value must be non-null for the two handled codes, since toString is called on it; other
	 * codes are silently ignored.
	 */
	void setProperty(final EWDPropriete p_codePropriete,final Object p_value,final int p_column) {
		switch (p_codePropriete) {
			case PROP_MODELE :
				buildModel(p_value.toString(), p_column);
				return;
			case PROP_LIBELLE :
				setText(p_value.toString(), p_column);
				return;
		}
	}
	private Object getText(){
		return text;
	}
	private void setText(final String p_text,final int p_column){
		text = p_text;
	}
	private Object getModel(){
		return model;
	}
	/**
	 * For example, if column 3 is a ColonneCombo, each decoded entry is split by valeurGLien into
	 * label (index 0) and value (index 1), and creerItem(value, label) is appended to a fresh
	 * DefaultComboBoxModel. If the column is missing or of another type, model holds the undecoded
	 * string.
	 */
	private void buildModel(String p_str,final int p_column){
			// Test si c'est une combo pour le model
			final String[] liste = Base64Codec.toStringArray(p_str);
			final ChampColonne col= owner.table.getColonneA(p_column,true);
			if(col!=null && col instanceof ColonneCombo) {
				final ListeDeroulante c = ((ColonneCombo)col).getCombo();
				model = new DefaultComboBoxModel();					
				for(int j=0;j<liste.length;j++){
					final String[] val= c.valeurGLien(liste[j]);
					final String ll = val[0];
					final String lv = val[1];						
					((DefaultComboBoxModel)model).addElement(c.creerItem(lv, ll));
				}
			} else {							
				model = p_str;
			}				
	}
}
