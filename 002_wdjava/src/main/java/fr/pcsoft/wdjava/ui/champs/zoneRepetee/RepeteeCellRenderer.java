/*
 * Renders each row of a repeated-zone list with one shared panel holding a row's controls. For
 * each row, prepareItem copies the row's attribute values onto the controls, sets the panel's
 * enabled state, and picks the border and background from selection, rollover and row parity. The
 * list receives a fixed CellRendererPanel that paints this shared panel. paintGrid fills empty
 * space with alternating colors and separator lines, and the package accessors let other classes
 * read the current background, draw lines and reach the panel.
 */
package fr.pcsoft.wdjava.ui.champs.zoneRepetee;

import fr.pcsoft.wdjava.ui.champs.ChampNavigable;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;

import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.border.Border;

public class RepeteeCellRenderer implements ListCellRenderer {
	private RowItem				item;

	/**
	 * One panel is reused for every row, so its contents reflect only the last row prepared.
	 */
	private CellPanel			panel;

	private Component			rendererComponent;


	private Color				evenRowBackground;

	private Color				oddRowBackground;

	final WDZoneRepetee			zoneRepetee;

	private Color				selectedForeground;

	private Color				selectedBackground;

	private Border				selectedBorder;

	private Border				cellBorder;

	private int					verticalLineStyle;

	private int					horizontalLineStyle;

	private Color				verticalLineColor;

	private Color				horizontalLineColor;

	/**
	 * Background chosen by the last applyColors call and read through _access$1400; it is null
	 * until a row has been prepared.
	 */
	private Color				currentBackground;


	public RepeteeCellRenderer( final WDZoneRepetee zr ) {
		this.zoneRepetee = zr;
		item = null;
		panel = new CellPanel( this );
		rendererComponent = new CellRendererPanel( this );
		evenRowBackground = Color.white;
		oddRowBackground = Color.white;
		selectedForeground = Color.black;
		selectedBackground = Color.white;
		selectedBorder = null;
		cellBorder = null;
		verticalLineStyle = 0;
		horizontalLineStyle = 0;
		verticalLineColor = Color.lightGray;
		horizontalLineColor = Color.lightGray;
		currentBackground = null;
		panel.setLayout( null );
	}

	/**
	 * After clear the panel is null, so addChamp and prepareItem must not be called again.
	 */
	public void clear() {
		item = null;
		panel = null;
		rendererComponent = null;
		evenRowBackground = null;
		oddRowBackground = null;
		selectedForeground = null;
		selectedBackground = null;
		selectedBorder = null;
		cellBorder = null;
		verticalLineColor = null;
		horizontalLineColor = null;
		currentBackground = null;
	}

	public void addChamp( final ChampNavigable ch ) {
		panel.add( ch.getPanel() );
	}

	public JComponent getPanel() {
		return panel;
	}

	@Override
	public Component getListCellRendererComponent( final JList list, final Object value, final int index, final boolean isSelected, final boolean cellHasFocus ) {
		prepareItem( list, (RowItem)value, index, isSelected, cellHasFocus );
		// The same component is returned for every row; the per-row state lives in the panel and
		// in currentBackground, both set just above.
		return rendererComponent;
	}

	public void prepareItem( final JList l, final RowItem item, final int idx, final boolean isSelected, final boolean cellHasFocus ) {
		this.item = item;
		if( this.item != null ) {
			// Pushes this row's stored attribute values onto the shared controls, so that the
			// panel shows this row.
			zoneRepetee.affecterAttributVersPropChamp( item, null );
		}
		// Zone state 4 disables the panel; any other state enables it.
		panel.setEnabled( zoneRepetee._getEtat() != 4 );
		if( this.item != null ) {
			applyColors( l, idx, zoneRepetee.isCelluleEnSurvol( idx ), isSelected );
		}
	}

	/**
	 * Starts from the row's own colors. A selected row takes the selected colors when no selection
	 * border is set; otherwise it keeps its colors and gets the border. An unselected row under
	 * the mouse gets the cell border. Colors still null then take the parity color, so idx 3 uses
	 * oddRowBackground. Only the border and background are kept.
	 */
	private void applyColors( final JList l, final int idx, final boolean isRollover, final boolean isSelected ) {
		Color foreground = this.item.getForegroundColor();
		Color background = this.item.getBackgroundColor();
		Border border = null;
		if( isSelected ) {
			if( selectedBorder == null ) {
				background = selectedBackground;
				foreground = selectedForeground;
			} else {
				border = selectedBorder;
			}
		} else if( isRollover ) {
			border = cellBorder;
		}
		if( idx % 2 == 0 ) {
			if( foreground == null ) {
				foreground = evenRowBackground;
			}
			if( background == null ) {
				background = evenRowBackground;
			}
		} else {
			if( foreground == null ) {
				foreground = oddRowBackground;
			}
			if( background == null ) {
				background = oddRowBackground;
			}
		}
		panel.setBorder( border );
		currentBackground = background;
	}

	public final Color getEvenRowBackground() {
		return evenRowBackground;
	}

	public final Color getOddRowBackground() {
		return oddRowBackground;
	}

	public void setColors( final Color evenRowBackground, final Color oddRowBackground, final Color selectedForeground, final Color selectedBackground ) {
		this.evenRowBackground = evenRowBackground;
		this.oddRowBackground = oddRowBackground;
		this.selectedForeground = selectedForeground;
		this.selectedBackground = selectedBackground;
	}

	public void setRowBackground( final Color color ) {
		evenRowBackground = color;
		oddRowBackground = color;
	}

	public void setSelectedBorder( final Border selectedBorder ) {
		this.selectedBorder = selectedBorder;
	}

	public void setCellBorder( final Border border ) {
		this.cellBorder = border;
	}

	/**
	 * The cell border is shown only when one is set and the zone allows selection.
	 */
	public boolean isCellBorderShown() {
		return ( cellBorder != null && !zoneRepetee.isSansSelection() );
	}

	public void setVerticalLine( final int style, final Color c ) {
		verticalLineStyle = style;
		verticalLineColor = c;
	}

	public void setHorizontalLine( final int style, final Color c ) {
		horizontalLineStyle = style;
		horizontalLineColor = c;
	}

	private void drawVerticalLine( final Graphics2D g2, final int x1, final int y1, final int x2, final int y2 ) {
		// Vertical separators need more than one column. Style 0 draws nothing, and any style
		// other than 1 or 3 leaves the graphics unchanged.
		if( verticalLineStyle != 0 && zoneRepetee.getNbColonneZR() > 1 ) {
			Color c = g2.getColor();
			Stroke s = g2.getStroke();
			switch( verticalLineStyle ) {
				// style 3 sets the dotted stroke, then draws like style 1
				case 3:
					g2.setStroke( WDZoneRepetee.DOTTED_STROKE );
				case 1:
					g2.setColor( verticalLineColor );
					g2.drawLine( x1, y1, x2, y2 );
					break;
			}
			// The color and stroke are put back, so the caller's Graphics is left as it was found.
			g2.setColor( c );
			g2.setStroke( s );
		}
	}

	private void drawHorizontalLine( final Graphics2D g2, final int x1, final int y1, final int x2, final int y2 ) {
		if( horizontalLineStyle != 0 ) {
			Color c = g2.getColor();
			Stroke s = g2.getStroke();
			switch( horizontalLineStyle ) {
				// style 3 sets the dotted stroke, then draws like style 1
				case 3:
					g2.setStroke( WDZoneRepetee.DOTTED_STROKE );
				case 1:
					g2.setColor( horizontalLineColor );
					g2.drawLine( x1, y1, x2, y2 );
					break;
			}
			g2.setColor( c );
			g2.setStroke( s );
		}
	}

	/**
	 * Fills cells of cellWidth by cellHeight from yMin down totheight pixels, with nbColumns cells
	 * per line starting at x 0. elem counts cells across all lines, so the color alternates cell
	 * by cell; with 3 columns, the second line starts at elem 3 and its first cell is odd-colored.
	 */
	public void paintGrid( final Graphics g, final int yMin, final int nbColumns, final int totheight, final int cellWidth, final int cellHeight ) {
		Color color2 = g.getColor();
		int elem = 0;
		for( int i = yMin, max = yMin + totheight; i < max; i += cellHeight ) {
			for( int k = 0, j = 0; k < nbColumns; j += cellWidth, k++ ) {
				if( elem % 2 == 0 ) {
					g.setColor( evenRowBackground );
				} else {
					g.setColor( oddRowBackground );
				}
				g.fillRect( j, i, cellWidth, cellHeight );
				// Separators sit on the cell's last pixel row and column: with i = 0 and
				// cellHeight 20, the bottom line is at y 19, so the next cell's fill does not
				// cover it.
				drawHorizontalLine( (Graphics2D)g, j, i + cellHeight - 1, j + cellWidth, i + cellHeight - 1 );
				drawVerticalLine( (Graphics2D)g, j + cellWidth - 1, i, j + cellWidth - 1, i + cellHeight - 1 );
				elem++;
			}
		}
		g.setColor( color2 );
	}

	// Package-level accessors to the private state of the renderer
	static Color _access$1400( final RepeteeCellRenderer renderer ) {
		return renderer.currentBackground;
	}

	static void _access$1500( final RepeteeCellRenderer renderer, final Graphics2D g2, final int x1, final int y1, final int x2, final int y2 ) {
		renderer.drawHorizontalLine( g2, x1, y1, x2, y2 );
	}

	static void _access$1600( final RepeteeCellRenderer renderer, final Graphics2D g2, final int x1, final int y1, final int x2, final int y2 ) {
		renderer.drawVerticalLine( g2, x1, y1, x2, y2 );
	}

	static CellPanel _access$1700( final RepeteeCellRenderer renderer ) {
		return renderer.panel;
	}
}
