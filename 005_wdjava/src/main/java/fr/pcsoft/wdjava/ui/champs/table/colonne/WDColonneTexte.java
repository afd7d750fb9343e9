package fr.pcsoft.wdjava.ui.champs.table.colonne;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.table.ColumnHeaderRenderer;

/**
 * Classe de base des colonnes WL de table de type texte.
 */
public abstract class WDColonneTexte extends WDColonne {
	/**
	 * Méthode chargée d'initialiser cette colonne : récupération de la colonne Swing
	 * et mise en place du renderer de son en-tête.
	 */
	@Override
	public void initialiserObjet() {
		// columnIndex must already exist in the Swing column model, or getColumn fails.
		tableColumn = getCompTable().getColumnModel().getColumn(columnIndex);
		// Each call builds a new header renderer, which replaces any previous one on the Swing
		// column.
		headerRenderer = new ColumnHeaderRenderer(table,this,table.isTitreColonneMultligne());
		headerRenderer.setHeaderStyle(table.getBorderHeaderColonne(),table.getCouleurFondTitreColonne(),table.getCouleurDegradeTitreColonne());
		headerRenderer.setSortIconVisible(table.isAvecIconeTri());
		tableColumn.setHeaderRenderer(headerRenderer);
		headerRenderer.setTitleStyle(table.getPoliceTitreColonne(),table.getCouleurTitreColonne(),table.getAlignementTitreColonne());
	}

	@Override
	protected abstract void setSaisieObligatoire(boolean v);
	protected abstract void setFinSaisieAutomatique(boolean v);
	public abstract void setEffacementAutomatique(boolean v);

	@Override
	public void setMotDePasse(WDObjet p_motPasse) {
		// p_motPasse must be non-null. Only its boolean value is forwarded.
		setMotDePasse(p_motPasse.getBoolean());
	}

	public abstract void setMotDePasse(boolean v);
	protected abstract void setNullSiVide(boolean v);
	protected abstract void setDefilementHorizontal(boolean v);
	protected abstract void setDefilementVertical(boolean v);
	@Override
	public abstract void setEllipse(int v);

}
