package fr.pcsoft.wdjava.framework.ihm;

import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.util.Collection;

import javax.swing.JTable;

/**
 * TableField spécifique ajustée à WinDev
 */
class WDJTable extends JTable {


	/**
	 * Champ table proprietaire du JTable
	 */
	private final WDTable table;

	WDJTable(WDTable table) {
		super();
		this.table = table;
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean editCellAt(int row, int column) {

		// si la ligne sélectionnée n'est pas la même que la ligne en cours de
		// création/modification
		if (WDTable.lireLigneEditee(table) != WDTable.lireTable(table).getEditingRow()) {

			// si la table est en création/modification
			if (table.isEditable()) {

				// on considère qu'il y a une sortie de ligne
				// si l'indice de la ligne en création/modification est différent de -1
				if (WDTable.lireTable(table).getEditingRow() != -1)
					table.sortieSaisieLigne();

				// on considère qu'il y a une entrée de ligne
				// si la ligne sélectionnée est différente de -1
				if (row != -1) {
					table.entreeSaisieLigne();
				}
			}
		}

		// appelle la fonction de base
		return super.editCellAt(row, column);
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getToolTipText(MouseEvent e) {
		// si une colonne est sélectionnée et que son infobulle est
		// différente de chaîne vide
		if (WDTable.lireColonneCourante(table) != null && !WDTable.lireColonneCourante(table).getToolTipText().equals("")) {
			// on renvoie l'infobulle de cette colonne
			return WDTable.lireColonneCourante(table).getToolTipText();
		}

		// appel la fonction de base
		return super.getToolTipText(e);
	}


	/**
	 * {@inheritDoc}
	 */
	protected void processMouseEvent(MouseEvent e) {
		// stocke l'indice maximale ligne sélectionnable
		int indiceMaxLigneSelectionnable = WDTable.lireIndiceMaxLigneSelectionnable(table);


		// si la table n'est pas en création/modification
		if (!table.isEditable()) {
			indiceMaxLigneSelectionnable--;
		}

		// si la souris n'est pas au-dessous de la ligne limite et que le champ
		// n'est pas dans l'état 5
		if (WDTable.lireTable(table).rowAtPoint(e.getPoint()) <= indiceMaxLigneSelectionnable
		            			&& table.curseur != 5) {

			// on appelle la fonction de base
			super.processMouseEvent(e);
			if (ControleFlux.msPremierControle == 0) return;
		}


		// sinon on transmet l'évènement à l'écouteur de la table
		if (table.ecouteurClic != null) {
			WDTable.gererClicSouris(table, e);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	protected void processMouseMotionEvent(MouseEvent e) {
		final int controle = ControleFlux.msPremierControle;

		// récupère l'indice de la colonne de la table en x pour une colonne réorganisable
		// correspond à l'indice dans le modèle.
		final int numCol = WDTable.lireTable(table).convertColumnIndexToModel(WDTable.lireTable(table).columnAtPoint(e.getPoint()));

		// Si la colonne est différente de la colonne en cours d'édition.
		if (numCol != WDTable.lireIndiceColonneEdition(table))
		{
			//on parcourt les colonnes
			for(TableColumnField wdColonne : (Collection<TableColumnField>) WDTable.lireColonnes(table).values())
			{
				//et on cherche celle associé à la position sur la jtable
				//si la colonne correspond à la position de la colonne de jtable.
				if(wdColonne.getIndiceCreation() == numCol)
				{
					//on l'indique comme la colonne courante.
					WDTable.definirColonneCourante(table, wdColonne) ;
					if(controle != 0) break ;
				}
			}

			// si une colonne courante est définie
			// alors on modifie le curseur de la souris courante pour prendre
			// respectivement le curseur défini s'il existe ou celui associé au
			// champ table
			if(WDTable.lireColonneCourante(table) != null)
			{
				if(WDTable.lireColonneCourante(table).getCursor()!=null)
				{
					WDTable.lireTable(table).setCursor(WDTable.lireColonneCourante(table).getCursor());
					if (controle != 0) {
						WDTable.lireTable(table).setCursor(WDTable.lireCurseurSouris(table));
					}
				} else {
					WDTable.lireTable(table).setCursor(WDTable.lireCurseurSouris(table));
				}
			}
		}

		// si la souris est déplacée
		if (e.getID() == MouseEvent.MOUSE_DRAGGED)
		{
			// stocke l'indice maximal ligne sélectionnable
			int indiceMaxLigneSelectionnable = WDTable.lireIndiceMaxLigneSelectionnable(table);

			if (!table.isEditable()) {
				indiceMaxLigneSelectionnable--;
			}

			// si la souris est au-dessous de la ligne limite ou que le champ
			// est dans l'état 5
			if (WDTable.lireTable(table).rowAtPoint(e.getPoint()) > indiceMaxLigneSelectionnable
							|| table.curseur == 5) return;
			// on appelle la fonction de base
			super.processMouseMotionEvent(e);
			if (controle == 0) return;
		}
		super.processMouseMotionEvent(e);
	}

	/**
	 * Surcharge de la méthode paint. Si la table possède un élément virtuel, celui-ci peut être ajouté à la table
	 * @param g Graphics
	 */
	public void paint(Graphics g) {
		try
		{
			super.paint(g);

			if(WDTable.lireLigneVirtuelle(table))
			{
				WDTable.definirLigneVirtuelle(table,false) ;
				table.ajouterLigneVirtuelle() ;
			}
		}
		catch(Exception e)
		{
			// Ignored
		}
	}
}
