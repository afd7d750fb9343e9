/*
 * JTable subclass used as the view of a WDTable, reading and writing the owning table's fields for
 * most of its behaviour. Cell editing runs with the activation manager switched off. Tooltips come
 * from the hovered cell's PROP_BULLE property, then from the hovered column, then from JTable.
 * Mouse presses outside any row, or when the table's mode equals 5, go to the table's own click
 * handling. Mouse motion tracks the hovered column and its cursor. Painting draws the selection
 * bands, wraps the JTable paint in start and end notifications for container columns, then draws
 * vertical lines after every column.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.charset.TextFormat;
import fr.pcsoft.wdjava.ui.champs.table.colonne.ColonneChampAccess;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne;
import fr.pcsoft.wdjava.ui.gestion.GestionnaireActivation;

import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.util.Collection;
import java.util.EventObject;

import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.table.JTableHeader;

class WDTableView extends JTable
{
	final WDTable table;

	/**
	 * Constructeur
	 */
	WDTableView(WDTable wdTable)
	{
		super();

		table = wdTable;
	}
	
	/**
	 * Le gestionnaire d'activation est désactivé pendant le passage en édition.
	 */
	public boolean editCellAt(int row, int column, EventObject e)
	{
		// Re-enabling in finally puts the activation manager back on even when editCellAt throws,
		// and the result of the JTable call is returned unchanged.
		GestionnaireActivation.getInstance().setActif(false);
		try
		{
			return super.editCellAt(row, column, e);
		}
		finally
		{
			GestionnaireActivation.getInstance().setActif(true);
		}
	}

	/**
	 * retourne le get tool tip text pour une cellule.
	 */
	public String getToolTipText(MouseEvent e)
	{
		// Retourne le tooltip de la colonne se trouvant sous le curseur.
		String infoBulle = null;
		// Tooltip lookup order: the cell's PROP_BULLE value, then the column's own tooltip, then
		// whatever JTable provides.
		if (table.colonneSurvolee != null)
		{
			// rowAtPoint returns -1 below the last row, which skips the cell lookup and goes
			// straight to the column tooltip.
			final int index = table.vueTable.rowAtPoint(e.getPoint());
			if (index >= 0)
			{
				final Object enrichmentObjet = table.getProprieteCellule(EWDPropriete.PROP_BULLE, table.colonneSurvolee, index, false);
				// An empty property value is treated as absent, so the column tooltip is tried
				// next.
				if (enrichmentObjet != null && !enrichmentObjet.toString().equals("")) //$NON-NLS-1$
				{
					infoBulle = enrichmentObjet.toString();
					// Multi-line text has each newline replaced with chainesInfoBulle[1] and is
					// then prefixed with chainesInfoBulle[0].
					if (infoBulle.indexOf('\n') != -1)
					{
						infoBulle = TextFormat.remplacer(infoBulle, "\n", chainesInfoBulle[1]);
						infoBulle = chainesInfoBulle[0] + infoBulle;
					}
					return infoBulle;
				}
			}
			if (!table.colonneSurvolee.getToolTipText().equals("")) { return table.colonneSurvolee.getToolTipText(); } //$NON-NLS-1$
		}
		infoBulle = super.getToolTipText(e);
		// An empty JTable tooltip is turned into null, so no empty tip is shown.
		if (infoBulle != null && !infoBulle.equals("")) //$NON-NLS-1$
		{
			return infoBulle;
		}
		return null;
	}

	/**
	 * Les clics hors des lignes ou en mode 5 sont traités par la table.
	 */
	protected void processMouseEvent(MouseEvent e)
	{
		// Before routing, each left press records in ligneDejaSelectionnee whether the row under
		// the cursor was already selected; a press below the last row gives -1 and therefore
		// false.
		if (e.getID() == MouseEvent.MOUSE_PRESSED && SwingUtilities.isLeftMouseButton(e))
		{
			final int ligne = table.vueTable.rowAtPoint(e.getPoint());
			table.ligneDejaSelectionnee = ligne >= 0 && table.isLigneSelectionnee(ligne, false);
		}

		// These presses bypass JTable processing, so JTable's own selection handling does not
		// react to them, and the table handles them through gestionClicSouris.
		if (table.vueTable.rowAtPoint(e.getPoint()) < 0 || table.mode == 5)
		{
			table.gestionClicSouris(e);
		}
		else
		{
			super.processMouseEvent(e);
		}
	}

	/**
	 * Mémorise la colonne survolée et met à jour le curseur.
	 */
	protected void processMouseMotionEvent(MouseEvent e)
	{
		// Mémorisation de la colonne en cours :
		final int colonne = table.vueTable.convertColumnIndexToModel(table.vueTable.columnAtPoint(e.getPoint()));
		// The hovered column and the cursor are recomputed only when the model column under the
		// mouse changes, not on every move inside the same column.
		if (colonne != table.indiceColonneSurvolee)
		{
			// Outside any column, columnAtPoint gives -1, and convertColumnIndexToModel keeps it
			// at -1; a null result falls back to curseurParDefaut below.
			table.colonneSurvolee = table.getColonneA(colonne, true);
			if (table.colonneSurvolee != null && table.colonneSurvolee.getMouseCursor() != null)
			{
				table.vueTable.setCursor(table.colonneSurvolee.getMouseCursor());
			}
			else
			{
				table.vueTable.setCursor(table.curseurParDefaut);
			}
			table.indiceColonneSurvolee = colonne;
		}
		// Les glissements hors des lignes ou en mode 5 ne sont pas transmis.
		if (e.getID() == MouseEvent.MOUSE_DRAGGED)
		{
			if (table.vueTable.rowAtPoint(e.getPoint()) >= 0 && table.mode != 5)
			{
				super.processMouseMotionEvent(e);
			}
		}
		else
		{
			// Events other than drags are always passed on, so hover processing in JTable keeps
			// working even when the table's mode is 5.
			super.processMouseMotionEvent(e);
		}
	}

	protected void paintComponent(Graphics g)
	{
		// The bands are drawn before the JTable paint, so the cell painting is drawn on top of
		// them.
		if (table.afficherBandeauSelection())
		{
			if (table.premierBandeauSelection != null)
			{
				WDTable.paintSelectionPremier(table, g);
			}
			if (table.secondBandeauSelection != null)
			{
				WDTable.paintSelectionSecond(table, g);
			}
		}

		// dessinEnCours stays true only during the JTable paint, letting code reached from cell
		// rendering know that a paint is under way.
		table.dessinEnCours = true;

		// Cas ou il y a des colonnes conteneur.
		// On est dans le cas d'un containerChamp
		if (table.nbColonnesConteneur > 0)
		{
			// The array is sized from nbColonnesConteneur and filled in the iteration order of
			// colonnes; any slot left unfilled stays null, hence the check in the second loop.
			final ColonneChampAccess listeConteneur[] = new ColonneChampAccess[table.nbColonnesConteneur];
			int i = 0;
			final Collection<WDColonne> listeColonnes = table.colonnes.values();
			for (WDColonne colonne : listeColonnes)
			{
				if (colonne.isColonneConteneur())
				{
					listeConteneur[i] = (ColonneChampAccess) colonne;
					// When this column's editor is open, its current value is written to the model
					// for the editing row before painting, so the painted cell reflects the edit
					// in progress.
					if (table.vueTable.isEditing() && table.isColonneEditee(colonne.getIndiceCourant(), false))
					{
						table.modeleLignes.setValeurCellule(listeConteneur[i].sauverValeurCellule(colonne.getCellEditor().getCellEditorValue()),
								table.vueTable.getEditingRow(), colonne.getIndiceCreation(), false);
					}
					// Each container column gets notifDebutDessinTable before the JTable paint and
					// notifFinDessinTable after it, in the same order.
					listeConteneur[i].notifDebutDessinTable();
					i++;
				}
			}
			super.paintComponent(g);
			for (i = 0; i < table.nbColonnesConteneur; i++)
			{
				if (listeConteneur[i] != null)
				{
					listeConteneur[i].notifFinDessinTable();
				}
			}
		}
		else
		{
			super.paintComponent(g);
		}

		table.dessinEnCours = false;

		if (table.vueTable.getShowVerticalLines())
		{
			g.setColor(table.couleurLignesVerticales);
			// Dessin des lignes après toutes les colonnes.
			int positionLigne = -1;
			// The vertical lines span the whole view height, including rows hidden by scrolling.
			final int hauteurLigne = table.vueTable.getHeight();
			final int nombreColonne = table.vueTable.getColumnCount();
			for (int i = 0; i < nombreColonne; i++)
			{
				// Starting from -1 puts each line on the last pixel of its column, e.g. widths 75
				// and 100 give lines at x = 74 and x = 174.
				positionLigne += table.vueTable.getColumnModel().getColumn(i).getWidth();
				g.drawLine(positionLigne, 0, positionLigne, hauteurLigne);
			}
		}
	}

	public void columnMoved(TableColumnModelEvent e)
	{
		// Redessine le viewport lorsqu'une colonne est glissée sans déplacement.
		super.columnMoved(e);
		if (table.headerDragActif)
		{
			final JTableHeader header = table.vueTable.getTableHeader();
			// A zero drag distance means a column has been picked up but not moved, and this case
			// gets its own viewport repaint.
			if (header.getDraggedColumn() != null && header.getDraggedDistance() == 0)
			{
				table.scrollPane.getViewport().repaint();
			}
		}
	}
	
	/**
	 * Index 0 is the prefix and index 1 the newline replacement used for multi-line tooltips in
	 * getToolTipText.
	 */
	private static final String chainesInfoBulle[] = new String[] {decodeString(decodeChars("")),decodeString(decodeChars(""))};	
	/**
	 * An array of fewer than two characters has its first character XORed with a fixed key before
	 * decodeString runs.
	 */
	private static char[] decodeChars(String s)
	{
		char cars[] = s.toCharArray();
		if (cars.length < 2)
		{
			cars[0] = (char) (cars[0]^0x2D);
		}
   	 	return cars;
	}

	/**
	 * Each character is XORed in place with a key chosen by its position modulo 5, and the result
	 * is returned as an interned string.
	 */
	private static String decodeString(char cars[])
	{
		final int len = cars.length;
		for (int i=0;i<len;i++)
		{
			switch (i % 5)
			{
				case 1:
					cars[i] = (char)(cars[i]^0x62);
					break;
				case 2:
					cars[i] = (char)(cars[i]^0x1D);
					break;
				case 3:
					cars[i] = (char)(cars[i]^0x31);
					break;
				case 0:
					cars[i] = (char)(cars[i]^0x7A);
					break;
				default:
					cars[i] = (char)(cars[i]^0x2D);
					break;
			}
		}
		return (new String(cars)).intern();
	}
	
}
