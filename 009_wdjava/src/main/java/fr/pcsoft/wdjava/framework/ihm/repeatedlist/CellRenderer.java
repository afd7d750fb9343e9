/*
 * Renders each row of the repeated zone by reusing one shared CellPanel. For each row,
 * getListCellRendererComponent pushes the row's CellItem into the zone's field properties and
 * mirrors the zone's enabled state and the list's opacity. It then picks the border and background
 * from selection, hover and even/odd position. The zone's colours, borders and border styles are
 * set through the setters and read back by CellPanel through the static accessors while painting.
 * Because one panel serves every row, each call must set all of its state for the row being drawn.
 */
package fr.pcsoft.wdjava.framework.ihm.repeatedlist;

import fr.pcsoft.wdjava.framework.ihm.WDZoneRepetee;
import fr.pcsoft.wdjava.framework.ihm.AnchoredComponent;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Stroke;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;
import javax.swing.border.Border;

public class CellRenderer implements ListCellRenderer {
  /**
   * One-pixel stroke with a 1-on, 1-off dash pattern, shared by all renderers for style 3 borders.
   */
  private final static Stroke dashStroke = new BasicStroke(1,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER,1,new float[]{1f,1f},0);
	// L'item courant
	private CellItem currentItem = null;
	private WDZoneRepetee zone = null;
	private JPanel panel = null;
	private Color evenBackground = Color.white;
	private Color oddBackground = Color.white;
  private Color selectedForeground = Color.BLACK;
	private Color selectedBackground = Color.white;
	private Border selectedBorder = null;
	private Border hoverBorder = null;
	private int bordureDroiteStyle = 0;
	private int bordureBasStyle = 0;
	private Color bordureDroiteCouleur = Color.LIGHT_GRAY;
	private Color bordureBasCouleur = Color.LIGHT_GRAY;

	public CellRenderer(final WDZoneRepetee zone) {
		super();
		this.panel = new CellPanel(this);
		this.zone = zone;
		// Null layout, so content panels added by addContent keep their own bounds; CellPanel's
		// overrides supply the size.
		this.panel.setLayout(null);
	}

	public void addContent(AnchoredComponent cp) {
		this.panel.add(cp.getPanel());
	}

	public Component getPanel() {
		return panel;
	}
  
	@Override
	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
		// The value is the CellItem stored in the list model; for a null row, no data, colours or
		// borders are updated.
		this.currentItem = (CellItem)value;
		if (this.currentItem!=null) {
			// Affecte les données de cet item dans les propriétés des champs
			this.zone.affecterAttributVersPropChamp(this.currentItem);
		}
    // On répercute l'état de la zone répétée sur le panel de chaque ligne
		this.panel.setEnabled(zone.getEtat().getInt()!=4);
		if (this.currentItem!=null) {
			this.panel.setOpaque(list.isOpaque());
			// Hover is asked from the zone by row index, since the renderer call carries no hover
			// flag.
			updateCellColors(list,index,zone.isCelluleEnSurvol(index),isSelected);
		}
		return this.panel;
	}

	/**
	 * Priority is selection, then hover, then even/odd row. Selection forces the selected
	 * background and border. Hover sets the hover border and keeps the item's own background,
	 * which may be null. Otherwise an item override wins, else the parity colour applies. For
	 * example, unselected, unhovered row 3 with no override gets oddBackground and no border.
	 */
	private void updateCellColors(JList list,int index,boolean isOver,boolean isSelected) {
		Color foreground = null;
		Color background = null;
    foreground = this.currentItem.getColor();
    background = this.currentItem.getBackgroundColor();
		if (isSelected) {
      background = selectedBackground;
      foreground = selectedForeground;
			panel.setBorder(selectedBorder);
		} else
		if (isOver) {
			panel.setBorder(hoverBorder);
		} else
		if (index%2==0) {
			if (foreground==null) {
				foreground = evenBackground;
			}
			if (background==null) {
				background = evenBackground;
			}
			panel.setBorder(null);
		} else {
			if (foreground==null) {
				foreground = oddBackground;
			}
			if (background==null) {
				background = oddBackground;
			}
			panel.setBorder(null);
		}
		panel.setBackground(background);
	}

	public final Color getEvenBackground() {
		return evenBackground;
	}
	
	public final Color getOddBackground() {
		return oddBackground;
	}

	public void setColors(final Color evenBackground, final Color oddBackground, final Color selectedForeground, final Color selectedBackground) {
		this.evenBackground = evenBackground;
		this.oddBackground = oddBackground;
		this.selectedForeground = selectedForeground;
    this.selectedBackground = selectedBackground;
	}

	public void setSelectedBorder(final Border selectedBorder) {
		this.selectedBorder = selectedBorder;
	}

	public void setHoverBorder(final Border hoverBorder) {
		this.hoverBorder = hoverBorder;
	}

	/**
	 * Style 0 draws nothing, 1 a solid line and 3 a dashed line, as CellPanel paints them; the
	 * colour is used by both drawn styles.
	 */
	public void setRightBorder(final int bordureStyle,final Color bordureCouleur) {
		this.bordureDroiteStyle = bordureStyle;
		this.bordureDroiteCouleur = bordureCouleur;
	}

  public void setBottomBorder(final int bordureStyle,final Color bordureCouleur) {
    this.bordureBasStyle = bordureStyle;
    this.bordureBasCouleur = bordureCouleur;
  }

	/**
	 * These static accessors give CellPanel read access to the renderer's private settings while
	 * it paints.
	 */
	static WDZoneRepetee getZone(CellRenderer pThis) {
		return pThis.zone;
	}
	static int getRightBorderStyle(CellRenderer pThis) {
		return pThis.bordureDroiteStyle;
	}
	static Stroke getDashStroke() {
		return dashStroke;
	}
	static Color getRightBorderColor(CellRenderer pThis) {
		return pThis.bordureDroiteCouleur;
	}
	static int getBottomBorderStyle(CellRenderer pThis) {
		return pThis.bordureBasStyle;
	}
	static Color getBottomBorderColor(CellRenderer pThis) {
		return pThis.bordureBasCouleur;
	}
}
