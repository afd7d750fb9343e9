/*
 * Styles each row of an image list with one shared CellPanel. For each row,
 * getListCellRendererComponent stores the row's ListItem in currentItem, then configureCell
 * chooses colours, font, border and alignment flags in this order of precedence: selected,
 * hovered, even row, odd row. CellPanel reads the list and the current item back through the
 * static accessors while it paints, so that state only holds for the row being rendered. The
 * setters change style fields and take effect at the next render.
 */
package fr.pcsoft.wdjava.framework.ihm.listimage;

import fr.pcsoft.wdjava.framework.ihm.WDListeImage;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.border.Border;

/*
 * Mise en forme des cellules d'une liste image.
 */
public class ImageListCellRenderer implements ListCellRenderer {
	// Marge autour des éléments de la liste
	private static final int MARGIN = 2;
	// La liste image
	private WDListeImage liste;
	// Le panneau servant au dessin des cellules
	private CellPanel cellPanel;
	// L'item à mettre en forme
	private ListItem currentItem = null;
	// Les couleurs des items "pairs" de la liste
	private Color evenForeground = Color.black, evenBackground = Color.white;
	// Les couleurs des items "impairs" de la liste
	private Color oddForeground = Color.black, oddBackground = Color.white;

	/**
	 * Selection colours replace the item's own colours, while hover colours only fill in the ones
	 * the item leaves null.
	 */
	private Color hoverForeground = Color.black, hoverBackground = Color.cyan;
	private Color selectedForeground = Color.white, selectedBackground = Color.blue;

	/**
	 * Border for each state; null is allowed, and CellPanel then paints no border.
	 */
	private Border normalBorder = null;
	private Border selectedBorder = null;
	private Border hoverBorder = null;

	/**
	 * A state font is used only when the item has no font of its own; the normal font serves both
	 * even and odd rows.
	 */
	private Font normalFont = null;
	private Font hoverFont = null;
	private Font selectedFont = null;

	/**
	 * Packed flags handed to CellPanel.setFlags: bits 16-23 are read as the alignment, bits 8-15
	 * as the vertical position and bits 0-7 as the horizontal position; with 0, CellPanel draws no
	 * text.
	 */
	private int normalAlign = 0;
	private int hoverAlign = 0;
	private int selectedAlign = 0;
	// Constructeur
	public ImageListCellRenderer(WDListeImage liste) {
		// La liste image
		this.liste=liste;
		// The same panel is returned for every row, so each call must set again everything the
		// panel shows.
		this.cellPanel = new CellPanel(this);
	}
	// Implémentation de l'interface
	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
		
		// Reset first so that a null value leaves no item from the previous row; CellPanel then
		// paints nothing for it.
		this.currentItem = null;

		if( value!=null )
		{
			// Non-null values must be ListItem instances, or the cast throws ClassCastException.
			this.currentItem=(ListItem)value;
		}
		
		// Set even for null items; the panel is disabled only when the list state's integer equals
		// 4.
		this.cellPanel.setEnabled(this.liste.getEtat().getInt()!=4); 
		if( this.currentItem!=null )
		{
			this.cellPanel.setOpaque(list.isOpaque());
			// Hover is taken from the WDListeImage, not from the JList or cellHasFocus.
			this.configureCell( list, index, this.liste.isItemEnSurvol(index), isSelected );
		}
		return this.cellPanel;
	}

	/**
	 * Example: row 3, neither selected nor hovered, with no colours or font of its own, takes the
	 * odd colours, the normal font, the normal border and normalAlign.
	 */
	private void configureCell(JList list, int index, boolean bMouse, boolean bSelected ) {

		Color foreground,background;
		Font fnt;

		foreground = this.currentItem.getForeground();
		background = this.currentItem.getBackground();
		fnt=this.currentItem.getFont();

		// Selection discards the item's own colours but keeps its font when it has one.
		if (bSelected) {
			foreground = this.selectedForeground;
			background = this.selectedBackground;
			if (fnt==null) {
				fnt=this.selectedFont;
			}
			this.cellPanel.setBorder(this.selectedBorder);
			this.cellPanel.setFlags(this.selectedAlign);
		} else if( bMouse){
			if( foreground == null ){
				foreground = this.hoverForeground;
			}
			if( background == null) {
				background = this.hoverBackground;
			}
			if( fnt == null) {
				fnt = this.hoverFont;
			}
			this.cellPanel.setBorder(this.hoverBorder);
			this.cellPanel.setFlags(this.hoverAlign);
		} else if (index % 2 == 0) {
			if( foreground == null ){
				foreground = this.evenForeground;
			}
			if( background == null) {
				background = this.evenBackground;
			}
			if( fnt == null) {
				fnt = this.normalFont;
			}
			this.cellPanel.setBorder(this.normalBorder);
			this.cellPanel.setFlags(this.normalAlign);
		} else {
			if( foreground == null ){
				foreground = this.oddForeground;
			}
			if( background == null) {
				background = this.oddBackground;
			}
			if( fnt == null) {
				fnt = this.normalFont;
			}
			this.cellPanel.setBorder(this.normalBorder);
			this.cellPanel.setFlags(this.normalAlign);
		}
		// Can pass null when both the item's value and the fallback are null.
		this.cellPanel.setForeground(foreground);
		this.cellPanel.setBackground(background);
		this.cellPanel.setFont(fnt);
	}

	/**
	 * Replaces all eight colours at once and triggers no repaint; rows pick up the change at their
	 * next render.
	 */
	public void setColors(Color evenForeground,
			Color evenBackground, 
			Color oddForeground, 
			Color oddBackground, 
			Color hoverForeground,
			Color hoverBackground, 
			Color selectedForeground,
			Color selectedBackground) {

		this.evenForeground=evenForeground;
		this.evenBackground=evenBackground;
		this.oddForeground=oddForeground;
		this.oddBackground=oddBackground;
		this.hoverForeground=hoverForeground;
		this.hoverBackground=hoverBackground;

		this.selectedForeground=selectedForeground;
		this.selectedBackground=selectedBackground;
	}


	public void setNormalBorder(Border b) {
		this.normalBorder=b;
	}

	/**
	 * align is the packed flag word described above and is stored with the font.
	 */
	public void setNormalFont(Font f,int align) {
		this.normalFont=f;
		this.normalAlign=align;
	}

	public void setSelectedBorder(Border b) {
		this.selectedBorder=b;
	}

	public void setSelectedFont(Font f,int align) {
		this.selectedFont=f;
		this.selectedAlign=align;
	}

	public void setHoverBorder(Border b) {
		this.hoverBorder=b;
	}

	public void setHoverFont(Font f,int align) {
		this.hoverFont=f;
		this.hoverAlign=align;
	}

	/**
	 * Package accessors used by CellPanel during painting.
	 */
	static WDListeImage getListe(ImageListCellRenderer renderer) {
		return renderer.liste;
	}

	static ListItem getCurrentItem(ImageListCellRenderer renderer) {
		return renderer.currentItem;
	}

}
