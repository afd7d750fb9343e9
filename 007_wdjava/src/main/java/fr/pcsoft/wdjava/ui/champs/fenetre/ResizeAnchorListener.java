/*
 * Applies window anchoring on each resize by comparing the component's new size with a remembered
 * size and passing the width and height differences on.
 */
package fr.pcsoft.wdjava.ui.champs.fenetre;

import java.awt.Dimension;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.SwingUtilities;

class ResizeAnchorListener extends ComponentAdapter
{
	// Dimension tampon
	Dimension dim;

	final WDFenetre fenetre;

	ResizeAnchorListener(final WDFenetre fenetre)
	{
		this.fenetre = fenetre;

		if ( !fenetre.isApplet() )
		{
			dim = fenetre.getPanel().getSize();
		}
		else
		{
			dim = new Dimension( fenetre.largeurApplet, fenetre.hauteurApplet );
		}
	}

	@Override
	public void componentResized(ComponentEvent ev)
	{
		if ( dim == null )
		{
			dim = fenetre.getPanel().getSize();
		}

		// Differences are the new size minus the last size: a width of 800 after 750 gives nX =
		// 50.
		int nX = ev.getComponent().getWidth()- (int)dim.getWidth();
		int nY = ev.getComponent().getHeight() - (int)dim.getHeight();

		if ( nX != 0 || nY != 0 )
		{
			fenetre.appliquerAncrage( nX, nY, 0, 0 );

			// Storing the panel's current size makes the next event measure only the change since
			// this one.
			dim.setSize( fenetre.getPanel().getWidth(), fenetre.getPanel().getHeight() );
			fenetre.ajusterDimensionBarreMenu();

			fenetre.majApresRedimensionnement();
			fenetre.appelPCode(13);

			fenetre.appelPCode(5);

			SwingUtilities.invokeLater( new RepaintTask( this ) );
		}
	}

}
