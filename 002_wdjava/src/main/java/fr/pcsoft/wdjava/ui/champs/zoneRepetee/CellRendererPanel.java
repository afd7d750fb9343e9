/*
 * Component handed to the list as each cell's renderer. It paints by printing the renderer's
 * shared cell panel, and it reports its size as the zone's column width and row height, so every
 * cell gets the same size.
 */
package fr.pcsoft.wdjava.ui.champs.zoneRepetee;

import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JComponent;

class CellRendererPanel extends JComponent {
	final RepeteeCellRenderer	renderer;

	public CellRendererPanel( final RepeteeCellRenderer rend ) {
		super();
		this.renderer = rend;
	}

	@Override
	protected void paintComponent( final Graphics g ) {
		renderer.getPanel().printAll( g );
	}

	@Override
	public Dimension getPreferredSize() {
		return new Dimension( getWidth(), getHeight() );
	}

	@Override
	public int getWidth() {
		return renderer.zoneRepetee.getLargeurColonneZR();
	}

	@Override
	public int getHeight() {
		return renderer.zoneRepetee._getHauteurLigne();
	}

}
