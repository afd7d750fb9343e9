/*
 * The base for text columns. Initialization binds the Swing column at indiceColonne and gives it a
 * header renderer styled from the table's title settings: font, colours, gradient, alignment,
 * multi-line titles and the sort icon. Subclasses supply the text-entry options declared as
 * abstract here.
 */
package fr.pcsoft.wdjava.ui.champs.table.colonne;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.table.ColumnHeaderRenderer;

public abstract class WDColonneTexte extends WDColonne  
{
	public WDColonneTexte()
	{
		super();
	}
	
	public void initialiserObjet()
	{
		// Looked up in the JTable column model by indiceColonne, so the model must already hold a
		// column at that index.
		tableColumn = getCompTable().getColumnModel().getColumn(indiceColonne);
		headerRenderer = new ColumnHeaderRenderer(table, this, table.isTitreColonneMultligne());
		headerRenderer.setCellStyle(table.getBorderHeaderColonne(),table.getCouleurFondTitreColonne(), table.getCouleurDegradeTitreColonne());
		headerRenderer.setTriableIconEnabled(table.isAvecIconeTri());
		tableColumn.setHeaderRenderer(headerRenderer);
		headerRenderer.setEditorStyle(table.getPoliceTitreColonne(), table.getCouleurTitreColonne(), table.getAlignementTitreColonne());
	}
	
	protected abstract void setSaisieObligatoire(boolean p_valeur);
	protected abstract void setFinSaisieAutomatique(boolean p_valeur);
	public abstract void setEffacementAutomatique(boolean p_valeur);	
	public void setMotDePasse(WDObjet p_objMotDePasse)
	{
		// Unwraps the WD value to a boolean and passes it to the abstract boolean overload.
		setMotDePasse(p_objMotDePasse.getBoolean());
	}
	
	public abstract void setMotDePasse(boolean p_motDePasse);
	
	protected abstract void setNullSiVide(boolean p_valeur);
	protected abstract void setDefilementHorizontal(boolean p_valeur);
	protected abstract void setDefilementVertical(boolean p_valeur);
	public abstract void setEllipse(int p_valeur);
	
}
