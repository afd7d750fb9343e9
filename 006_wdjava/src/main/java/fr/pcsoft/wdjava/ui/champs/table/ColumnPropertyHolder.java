/*
 * Stores two per-column properties, a value (PROP_VALEUR) and a content string (PROP_CONTENU), and
 * returns them through getProperty. Writing the value splits the text into items; if the column at
 * the given index is a ComboColumn, the items become a DefaultComboBoxModel built by that column's
 * combo, otherwise the raw text is kept. The table is reached through the SortingContext passed to
 * the constructor.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.datetime.StringUtils;
import fr.pcsoft.wdjava.ui.champs.combo.ComboDeroulant;
import fr.pcsoft.wdjava.ui.champs.table.colonne.ComboColumn;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne;

import javax.swing.DefaultComboBoxModel;

class ColumnPropertyHolder
{
	private Object	value;
	private String	stringValue;

	final SortingContext sortingContext;
	
	ColumnPropertyHolder(SortingContext c)
	{
		sortingContext = c;
		this.value = null;
		this.stringValue = null;
	}

	public void clear()
	{
		if(this.value != null)
		{
			this.value = null;
		}
	    this.stringValue = null;
	}

	Object getProperty(final EWDPropriete propriete)
	{
		switch(propriete)
		{
			case PROP_VALEUR:
				return getValue();
			case PROP_CONTENU:
				return getStringValue();
		}
		return null;
	}

	/**
	 * Other property kinds are ignored. valeur must not be null because toString is called on it,
	 * and index is used only by PROP_VALEUR to find the column.
	 */
	void setProperty(final EWDPropriete propriete , final Object valeur, final int index)
	{
		switch(propriete)
		{
			case PROP_VALEUR:
				loadColumnItems(valeur.toString(), index);
				break;
			case PROP_CONTENU:
				setStringValue(valeur.toString(), index);
				break;
		}
	}

	private Object getStringValue() {
		return stringValue;
	}

	private void setStringValue(java.lang.String stringValue, final int index) {
		this.stringValue = stringValue;
	}

	private Object getValue()
	{
		return this.value;
	}

	private void loadColumnItems(final java.lang.String contenu, final int index)
	{		
		final String[] tabItem = StringUtils.splitItems(contenu);

		final WDColonne dependant = sortingContext.table.getColumnByIndex(index, true);

		// valeurGLien splits each item into a value and a link, and the model gets the item the
		// combo creates from that pair; any other column type keeps the text unchanged.
		if(dependant != null && dependant instanceof  ComboColumn)
		{
			ComboDeroulant combo = ((ComboColumn)dependant).getCombo();
			
			value = new DefaultComboBoxModel<java.lang.Object>();
			
			for(int i=0;i<tabItem.length;i++)
			{
				String[] tab=combo.valeurGLien(tabItem[i]);
				String valeur=tab[0];
				String gLien=tab[1];
				((DefaultComboBoxModel)value).addElement(combo.creerItem(gLien,valeur));
			}
		}else
		{
			this.value = contenu;
		}
	}

}
