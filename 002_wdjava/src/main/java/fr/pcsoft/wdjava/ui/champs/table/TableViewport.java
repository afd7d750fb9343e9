package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.JViewport;
import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

/**
 * Réécrit le ViewPort pour dessiner les éléments invisibles de la table
 */
public class TableViewport extends JViewport {

	final WDTable table;

	public TableViewport(final WDTable t) {
		super();
		table = t;
	}

	// Gère l'affichage du viewport et le redessiné ---
	// Method surchargée afin de dessiner des lignes vides
	// sous les lignes de la table
	protected void paintComponent(Graphics g) {
		// On exécute le comportement par défaut (Car ce n'est pas transparent)
		super.paintComponent(g);

		// When painting is disabled only the default background is drawn, with no filler rows or
		// grid.
		if (!table.paintEnabled) {
			return;
		}

		// Filler rows keep counting from the real row count, so odd and even colours go on without
		// a break.
		int line = table.jtable.getRowCount();
		// On récupère la hauteur de la table
		int tableHeight = table.jtable.getHeight();
		// On récupère la hauteur du viewport
		int viewHeight = getHeight();

		JTableHeader header = table.jtable.getTableHeader();
		// On récupère la colonne en cour de déplacement.
		TableColumn draggedColumn = header.getDraggedColumn();
		Rectangle draggedArea = null;
		// Si cette dernière est trouvée, on récupère la zone prise par cette
		// colonne
		if (draggedColumn != null) {
			// The dragged column's cell is found through its view index, because it may be moved
			// from its model position.
			draggedArea = header.getHeaderRect(table.jtable.convertColumnIndexToView(draggedColumn.getModelIndex()));
		}// fin if

		// Tant qu'il reste de l'espace disponible dans le viewport, nous
		// dessinons des lignes
		for (int i = tableHeight; i < viewHeight; line++, i += table.jtable.getRowHeight()) {
			// Couleur de fond selon la parité de la ligne
			if (line % 2 == 0) {
				g.setColor(table.getCouleurFondLignePaire());
			}// fin if
			else {
				g.setColor(table.getCouleurFondLigneImpaire());
			}// fin else

			// Si une colonne est en cours de déplacement -----
			if (draggedColumn != null) {
				// Nous dessinons les 2 parties gauches et droites de la ligne
				// afin d'éviter le bouger de la cellule focalisé

				// Nous dessinons la partie gauche de la ligne -----
				g.fillRect(0, i, draggedArea.x, table.jtable.getRowHeight() - 1);

				// Nous dessinons la partie droite de la ligne -----
				g.fillRect(draggedArea.x + draggedArea.width, i, table.jtable.getWidth()
						- (draggedArea.x + draggedArea.width), table.jtable.getRowHeight() - 1);

				// Nous dessinons présentement le composant encours de déplacement
				g.fillRect(draggedArea.x + header.getDraggedDistance(), i, draggedArea.width, table.jtable.getRowHeight() - 1);

				// Nous tentons aussi de dessiner les lignes horizontales si
				// elles sont activées
				if (table.jtable.getShowHorizontalLines()) {
					g.setColor(table.jtable.getGridColor());
					// On trace les lignes pour la partie gauche
					g.drawLine(0, i - 1, draggedArea.x - 1, i - 1);
					// On trace les lignes pour la partie droite
					g.drawLine(draggedArea.x + draggedArea.width, i - 1, table.jtable.getWidth() - 1, i - 1);
					// On trace les lignes pour la partie centrale
					g.drawLine(draggedArea.x + header.getDraggedDistance(), i - 1, draggedArea.x + header.getDraggedDistance()
							+ draggedArea.width - 1, i - 1);

				}/* fin if */
			}// fin if
			else {
				// Each row is one pixel shorter than the row height, leaving a line for the grid.
				g.fillRect(0, i, table.jtable.getWidth(), table.jtable.getRowHeight() - 1);

				// Nous tentons aussi de dessiner les lignes horizontales si elles
				// sont activées
				if (table.jtable.getShowHorizontalLines()) {
					// On trace toutefois les lignes
					g.setColor(table.jtable.getGridColor());

					// On trace les lignes
					g.drawLine(0, i - 1, table.jtable.getWidth() - 1, i - 1);
				}/* fin if */
			}// fin else
		}/* fin for */

		// Phase de construction des lignes verticales si elles sont activée
		// ---
		if (table.jtable.getShowVerticalLines() && tableHeight < viewHeight) {
			// On utilise la couleur des lignes verticales de la table
			g.setColor(table.verticalLineColor);

			// Starts one pixel left of the table so each sum of widths lands on the last pixel of
			// a column.
			int x = table.jtable.getX() - 1;
			int columnCount = table.jtable.getColumnCount();

			for (int i = 0; i < columnCount; i++) {
				x += table.jtable.getColumnModel().getColumn(i).getWidth();

				// Only lines that fall inside the viewport width are drawn.
				if (x >= 0 && x < getWidth()) {
					g.drawLine(x, 0, x, viewHeight);
				}
			}/* fin for */

			// During a drag the dragged column gets its own borders at its shifted place.
			if (draggedColumn != null) {
				x = draggedArea.x + header.getDraggedDistance();
				g.drawLine(x, 0, x, viewHeight);

				x += draggedArea.width;
				g.drawLine(x, 0, x, viewHeight);
			}
		}
	}

	/**
	 * Provoque l'émission des évènements souris de la table sur le viewport
	 */
	protected void processMouseEvent(java.awt.event.MouseEvent e) {
		// The viewport handles the event first, then a copy goes to the table, so clicks below the
		// rows reach the table too.
		super.processMouseEvent(e);

		// Si la souris entre dans le viewport on prévient la table
		if (e.getID() == MouseEvent.MOUSE_ENTERED) {
			table.onMouseEntered();
		}// fin if

		// On "convertit et on dispatch" l'évènement vers la jtable.
		MouseEvent evtModifie = SwingUtilities.convertMouseEvent(this, e, table.jtable);

		table.jtable.dispatchEvent(evtModifie);
	}// fin processMouseEvent(..)

	/**
	 * Provoque l'émission des évenements mouvement de souris de la table sur le viewport
	 */
	protected void processMouseMotionEvent(java.awt.event.MouseEvent e) {
		super.processMouseMotionEvent(e);
		MouseEvent evtModifie = SwingUtilities.convertMouseEvent(this, e, table.jtable);
		// Motion events are sent on the same way, so hover and drag also work below the last row.
		table.jtable.dispatchEvent(evtModifie);
	}
}
