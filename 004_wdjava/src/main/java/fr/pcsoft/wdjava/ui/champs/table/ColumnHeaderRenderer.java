/*
 * Paints one column's header as a panel holding a sort icon label, a read-only title component and
 * a search icon label, and answers header mouse events for that column.
 * getTableCellRendererComponent refreshes the icons, enabled states and text from the table's sort
 * and state values. paintComponent draws either one slice of the table's header image or a
 * gradient with a hover frame. The mouse handlers flip the pressed and highlighted flags and
 * repaint the JTableHeader; getEtatInterne reads those flags to choose the image slice. After
 * releaseReferences, table is null, so no other method may be called.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import fr.pcsoft.wdjava.ui.champs.Releasable;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne;
import fr.pcsoft.wdjava.ui.champs.saisie.AlignedTextPane;
import fr.pcsoft.wdjava.ui.colour.ColorPalette;
import fr.pcsoft.wdjava.ui.colour.ColorUtils;
import fr.pcsoft.wdjava.ui.utils.GraphicsUtil;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.table.TableCellRenderer;
import javax.swing.text.JTextComponent;

public class ColumnHeaderRenderer
		extends JPanel
		implements TableCellRenderer, Releasable {

	private WDTable table;
	private WDColonne column;
	private JLabel headerLabel;
	private JTextComponent editorComponent;
	private JLabel searchLabel;

	/**
	 * Set by setSortIconEnabled, setSearchEnabled and setTriableIconEnabled; these flags gate
	 * which icons the render method and the mouse handlers show.
	 */
	private boolean sortIconEnabled = true;
	private boolean searchEnabled = true;
	private boolean triableIconEnabled = true;

	/**
	 * Null unless setCellStyle received a reference colour; when it is set and there is no header
	 * image, paintComponent draws a gradient ending in this colour.
	 */
	private Color backgroundColor = null;
	/**
	 * Set by the header mouse handlers; together with pressed, it drives the hover frame and the
	 * image slice chosen by getEtatInterne.
	 */
	private boolean headerHighlighted = false;
	private boolean pressed = false;
	private static final String[] labelKeys = { charsToString(stringToChars("")),
			charsToString(stringToChars("")), charsToString(stringToChars("")) };

	public ColumnHeaderRenderer(WDTable table, WDColonne column, boolean avecSaisie) {
		super();
		this.table = table;
		this.column = column;
		setLayout(new java.awt.BorderLayout());
		headerLabel = new JLabel(table.getIconeColonneTriable());
		headerLabel.setVerticalAlignment(JLabel.TOP);
		add(headerLabel, labelKeys[1]);
		// avecSaisie selects an AlignedTextPane instead of a JTextField for the title; either way
		// it is made borderless, non-focusable, non-editable and transparent, so it only displays
		// text.
		if (avecSaisie) {
			editorComponent = new AlignedTextPane();
			((AlignedTextPane) editorComponent).centrer();
			((AlignedTextPane) editorComponent).initialiserCentrage();
		} else {
			editorComponent = new JTextField();
			((JTextField) editorComponent).setHorizontalAlignment(JTextField.CENTER);

		}
		editorComponent.setBorder(javax.swing.BorderFactory.createEmptyBorder());
		editorComponent.setMargin(new java.awt.Insets(0, 0, 0, 0));
		editorComponent.setFocusable(false);
		editorComponent.setEditable(false);
		editorComponent.setOpaque(false);
		add(editorComponent, labelKeys[0]);

		searchLabel = new JLabel(table.getIconeLoupeRepos());
		add(searchLabel, labelKeys[2]);

	}

	public void releaseReferences() {
		table = null;
		column = null;
		headerLabel = null;
		editorComponent = null;
		searchLabel = null;
		backgroundColor = null;
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		// The header image holds getNbEtatImageFondHeaderTable states side by side, and the slice
		// for the current state is cropped and drawn with nine-slice margins. Example: a 300 px
		// wide image with 3 states gives l = 100, so state 2 crops x from 100 to 200.
		if (table.getImageFondHeaderTable() != null) {
			BufferedImage imageFond = table.getImageFondHeaderTable();
			int etatInterne = getEtatInterne();
			// A state outside 1..count falls back to the first slice.
			if (etatInterne < 1 || etatInterne > table.getNbEtatImageFondHeaderTable()) {
				etatInterne = 1;
			}
			int h = imageFond.getHeight(null);
			int l = imageFond.getWidth(null) / table.getNbEtatImageFondHeaderTable();

			BufferedImage img = GraphicsUtil.cropImage((Image) imageFond, Math.max(0, l * (etatInterne - 1)), 0, l, h);

			int[] paramImage = table.getMarge9ImagesHeaderTable();
			GraphicsUtil.drawNineSliceImage((Graphics2D) g, img, table.getParam9ImagesHeaderTable(), getWidth(),
					getHeight(), paramImage[0], paramImage[1], paramImage[2], paramImage[3]);
			// The cropped copy is rebuilt on every paint, so it is flushed right after drawing.
			img.flush();
		} else if (backgroundColor != null) {
			Graphics2D g2d = (Graphics2D) g;

			// The gradient starts 15% of the height above the top edge. For a 20 px header, white
			// sits at y = -3, so even the first row is already tinted toward backgroundColor.
			GradientPaint gp = new GradientPaint(0, -((getHeight() * 15f) / 100f), Color.white, 0, getHeight(),
					backgroundColor, false);
			g2d.setPaint(gp);

			g2d.fillRect(0, 0, getWidth(), getHeight());
			// The hover frame is inset by 1 px and is 4 px smaller than the panel in each
			// dimension.
			if (headerHighlighted) {
				g.setColor(ColorPalette.getHoverColor());
				g.fillRect(1, 1, getWidth() - 4, getHeight() - 4);
				g.setColor(SystemColor.textHighlight);
				g.drawRect(1, 1, getWidth() - 4, getHeight() - 4);
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * javax.swing.table.TableCellRenderer#getTableCellRendererComponent(javax
	 * .swing.JTable , java.lang.Object, boolean, boolean, int, int)
	 */
	@Override
	public Component getTableCellRendererComponent(JTable jtable, Object value, boolean isSelected, boolean hasFocus,
			int row, int column) {
		// A hidden column keeps the icons and text from its last render.
		if (!this.column.isVisible()) {
			return this;
		}
		if (sortIconEnabled) {
			// The view index is converted to a model index before comparing it with the sorted
			// column, so the sort icon follows the column after reordering.
			if (this.table.getTable().convertColumnIndexToModel(column) == this.table.getIndiceColonneTriee()) {
				if (this.table.getTriAsc()) {
					headerLabel.setIcon(this.table.getIconeColTriAsc());
				} else {
					headerLabel.setIcon(this.table.getIconeColTriDesc());
				}
			} else {
				if (triableIconEnabled) {
					headerLabel.setIcon(this.table.getIconeColonneTriable());
				} else {
					headerLabel.setIcon(null);
				}
			}
		} else {
			headerLabel.setIcon(null);
		}
		// Table state 0 defers to the column's own state, and table state 4 always wins; for any
		// other table state, a column state of 4 overrides it. Example: table 5 with column 4
		// gives 4, and table 5 with column 0 stays 5.
		int etatEff = table._getEtat();
		switch (etatEff) {
		case 0:
			etatEff = this.column._getEtat();
			break;
		case 4:
			break;
		default:
			if (this.column._getEtat() == 4)
			{
				etatEff = 4;
			}
			break;
		}
		// Cases 4 and 5 leave untouched whatever they do not set, so values from the last
		// default-case render persist.
		switch (etatEff) {
		case 4:
			editorComponent.setEnabled(false);
			searchLabel.setVisible(false);
			break;
		case 5:
			searchLabel.setVisible(false);
			searchLabel.setEnabled(false);
			break;
		default:
			editorComponent.setEnabled(true);
			searchLabel.setVisible(true);
			searchLabel.setEnabled(true);
			headerLabel.setVisible(true);
			break;
		}
		if (value == null) {
			editorComponent.setText("");
		} else {
			editorComponent.setText(value.toString());
		}
		return this;
	}

	/**
	 * Repaints the header only when hover begins, then allows JTableHeader to reorder only columns
	 * marked movable.
	 */
	public void handleHeaderMouseMove(MouseEvent evt, int indiceColDyna) {
		if (!headerHighlighted) {
			headerHighlighted = true;
			table.getTable().getTableHeader().repaint();
		}
		if (column.isDeplacable()) {
			table.getTable().getTableHeader().setReorderingAllowed(true);
		} else {
			table.getTable().getTableHeader().setReorderingAllowed(false);
		}
		if (searchEnabled) {
			Rectangle r = table.getTable().getTableHeader().getHeaderRect(indiceColDyna);
			// translatePoint mutates the event into searchLabel's coordinates by subtracting the
			// header cell origin and the label's offset. Example: cell x = 200, label x = 80 and
			// event x = 290 give x = 10.
			evt.translatePoint((int) (-searchLabel.getX() - r.getX()), (int) (-searchLabel.getY() - r.getY()));
			if (searchLabel.contains(evt.getPoint())) {
				searchLabel.setIcon(table.getIconeLoupeSurvol());
			} else {
				searchLabel.setIcon(table.getIconeLoupeRepos());
			}
			table.getTable().getTableHeader().repaint();
		}

	}

	/**
	 * Returns false when the search icon was hit, which opens the search area instead. Otherwise
	 * it returns whether the column is sortable, which the caller uses to decide whether to sort.
	 */
	public boolean handleHeaderClick(MouseEvent evt, int indiceColDyna) {
		if (searchEnabled) {
			Rectangle r = table.getTable().getTableHeader().getHeaderRect(indiceColDyna);
			evt.translatePoint((int) (-searchLabel.getX() - r.getX()), (int) (-searchLabel.getY() - r.getY()));
			if (searchLabel.contains(evt.getPoint())) {
				table.showSearchArea(indiceColDyna);
				searchLabel.setIcon(table.getIconeLoupeActif());
				return false;
			}
		}
		table.getTable().getTableHeader().repaint();
		return column.getTriable().getBoolean();
	}

	/**
	 * The pressed flag only affects the image background, so the header is repainted only when a
	 * header image exists.
	 */
	public void setPressed() {
		pressed = true;
		if (table.getImageFondHeaderTable() != null) {
			table.getTable().getTableHeader().repaint();
		}
	}

	public void clearPressed() {
		pressed = false;
		if (table.getImageFondHeaderTable() != null) {
			table.getTable().getTableHeader().repaint();
		}
	}

	/**
	 * Does nothing unless a hover is active, so repeated exits cause no extra repaints.
	 */
	public void clearHeaderHover() {
		if (headerHighlighted) {
			headerHighlighted = false;
			if (searchEnabled) {
				searchLabel.setIcon(table.getIconeLoupeRepos());
			}
			table.getTable().getTableHeader().repaint();
		}
	}

	/**
	 * When disabled, the icon is removed and both header mouse handlers skip the search-icon hit
	 * test.
	 */
	public void setSearchEnabled(boolean etat) {
		if (etat) {
			searchLabel.setIcon(table.getIconeLoupeRepos());
		} else {
			searchLabel.setIcon(null);
		}
		searchEnabled = etat;
	}

	public void setSortIconEnabled(boolean etat) {
		sortIconEnabled = etat;
		table.getTable().getTableHeader().repaint();
	}

	/**
	 * alignmentColonne 0 aligns left, 2 aligns right and any other value centres; the call goes
	 * through whichever component type the constructor chose.
	 */
	public void setEditorStyle(Font font, Color color, int alignmentColonne) {
		editorComponent.setFont(font);
		editorComponent.setForeground(color);
		if (editorComponent instanceof JTextField) {
			switch (alignmentColonne) {
			case 0:
				((JTextField) editorComponent).setHorizontalAlignment(JTextField.LEFT);
				break;
			case 2:
				((JTextField) editorComponent).setHorizontalAlignment(JTextField.RIGHT);
				break;
			default:
				((JTextField) editorComponent).setHorizontalAlignment(JTextField.CENTER);
				break;
			}
		} else {
			switch (alignmentColonne) {
			case 0:
				((AlignedTextPane) editorComponent).alignerGauche();
				break;
			case 2:
				((AlignedTextPane) editorComponent).alignerDroite();
				break;
			default:
				((AlignedTextPane) editorComponent).centrer();
				break;
			}
		}
	}

	/**
	 * The int colour is used only when backgroundColorRef is null: -1 makes the panel transparent,
	 * and any other value is converted with ColorUtils.fromNative and painted opaque. A null
	 * border becomes a 1 px empty border.
	 */
	public void setCellStyle(Border border, int backgroundColor, Color backgroundColorRef) {
		this.backgroundColor = backgroundColorRef;
		if (backgroundColorRef == null) {
			if (backgroundColor == -1) {
				setOpaque(false);
			} else {

				setOpaque(true);
				setBackground(ColorUtils.fromNative(backgroundColor));
			}
		}
		if (border == null) {
			setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
		} else {
			setBorder(border);
		}
	}

	@Override
	public java.awt.Dimension getPreferredSize() {
		// Height follows getHauteurCadreTitreColonne: 0 or less collapses the header to height 0.
		// Columns wider than 40 px may grow to fit the title plus 2 px, while narrower ones get
		// exactly the frame height. Example: a 20 px frame with a 30 px title gives 32.
		java.awt.Dimension prefSize = super.getPreferredSize();
		int hauteurCadreTitre = table.getHauteurCadreTitreColonne();
		if (hauteurCadreTitre > 0) {
			if (!column.isVisible()) {
				return prefSize;
			}
			int largeurColonne = column.getColonneTable().getPreferredWidth();
			if (largeurColonne > 40) {
				// A zero-width editor is first given the column width, so its preferred height is
				// measured at that width.
				if (editorComponent.getWidth() == 0) {
					editorComponent.setSize(largeurColonne, 0);
				}
				prefSize.height = Math.max(hauteurCadreTitre, (int) editorComponent.getPreferredSize().getHeight() + 2);
			} else {
				prefSize.height = hauteurCadreTitre;
			}
		} else {
			prefSize.height = 0;
		}
		return prefSize;
	}

	public void setTriableIconEnabled(boolean etat) {
		triableIconEnabled = etat;
	}

	// 1 : normal, 2 : pressé, 4 : colonne triée, 5 : survol
	public int getEtatInterne() {
		// Table internal state 3 passes through unchanged. Otherwise, unless the table's getEtat
		// is 1, pressed beats hover, which beats the sorted-column state, and anything else yields
		// 1.
		int etatInterne = 1;
		switch (table.getEtatInterne()) {
		default:
			if (table.getEtat().getInt() != 1) {
				if (pressed) {
					etatInterne = 2;
				} else if (headerHighlighted) {
					etatInterne = 5;
				} else if (table.getIndiceColonneTriee() == column.getCreationIndex()) {
					etatInterne = 4;
				}
			}
			break;
		case 3:
			etatInterne = 3;
			break;
		}
		return etatInterne;
	}

	// -----------------
	// Décodage des chaînes
	private static char[] stringToChars(String str) {
		char[] t = str.toCharArray();
		if (t.length < 2) {
			t[0] ^= 31;
		}
		return t;
	}

	private static String charsToString(char[] t) {
		for (int i = 0, size = t.length; i < size; i++) {
			t[i] ^= (char) (new int[] { 0x04, 53, 28, 79, 31 })[i % 5];
		}
		return (new String(t)).intern();
	}
}
