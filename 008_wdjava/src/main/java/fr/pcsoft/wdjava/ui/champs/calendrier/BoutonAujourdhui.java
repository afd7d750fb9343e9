/*
 * Builds the centred "today" control under the calendar: a label button and, only when the
 * period's selection mode is 2, a narrow arrow button plus a MenuPeriodeContextuel. The panel
 * listens to both buttons; a left click opens the period menu below the label when that menu
 * exists, and otherwise calls onClicBtnAjourdhui. It is disabled when the calendar state is 4,
 * borrows its cursor from the calendar's principal component and sizes its height like the month
 * bar.
 */
package fr.pcsoft.wdjava.ui.champs.calendrier;

import fr.pcsoft.wdjava.ui.champs.PanneauChamp;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;


class BoutonAujourdhui
    extends PanneauChamp
    implements MouseListener
{
    private CalendarButton btnLabel   = null;
    private ArrowButton   btnPopup    = null;
    private MenuPeriodeContextuel menuPeriode = null;
    final WDCalendrier calendrier;

    public BoutonAujourdhui( WDCalendrier cal, JComponent p, String label )
    {
        super(p);
        calendrier = cal;
        setEnabled(calendrier._getEtat() != 4);
        btnLabel = new BoutonLibelleLargeur(this,calendrier.getCompPrincipal(),calendrier);
        btnLabel.setText( label );
        // Both buttons get this panel as listener, and mouseClicked never checks the source, so a
        // click on either has the same effect.
        btnPopup = new BoutonFlecheFixe(this,calendrier.getCompPrincipal(),2,calendrier);

        btnLabel.addMouseListener(this);
        btnPopup.addMouseListener(this);

        // Caps the arrow button at 10 px wide so BoxLayout does not stretch it.
        btnPopup.setMaximumSize( new Dimension(10,Integer.MAX_VALUE));
        btnPopup.setMinimumSize( new Dimension( 10,0 ));

        setLayout( new BoxLayout(this,BoxLayout.LINE_AXIS));
        // Glue on both sides of the buttons keeps them centred in the panel's width.
        this.add(Box.createHorizontalGlue());
        this.add( btnLabel );
        // The arrow and the period menu exist only in selection mode 2; in every other mode
        // menuPeriode stays null and clicks go to onClicBtnAjourdhui.
        if( calendrier.period.getSelectionMode() == 2 )
        {
        	this.add( Box.createHorizontalStrut(2));
        	this.add( btnPopup );
        	menuPeriode =new MenuPeriodeContextuel(calendrier);

        }
        this.add(Box.createHorizontalGlue());
    }

    @Override
	public void liberer()
    {
        super.liberer();

        if( btnLabel != null )
        {
            btnLabel.liberer();
            btnLabel = null;
        }

        if( btnPopup != null )
        {
            btnPopup.liberer();
            btnPopup = null;
        }

        if( menuPeriode != null )
        {
        	menuPeriode.release();
        	menuPeriode = null;
        }
    }

    @Override
    public java.awt.Cursor getCursor()
    {
		return calendrier.getCompPrincipal().getCursor();
	}

	private int computePreferredHeight()
    {
        // Larger of a ninth of the parent's height and the font height plus 6 px, matching the
        // month bar.
        return Math.max( getParent().getHeight()/9, getFontMetrics( getFont() ).getHeight() + 6 );
    }

    @Override
    public Dimension getPreferredSize()
    {
        Dimension sz = super.getPreferredSize();
        sz.height = computePreferredHeight();
        return sz;
    }

    public void mouseClicked(MouseEvent e)
    {
        if (SwingUtilities.isLeftMouseButton(e))
        {
        	if( menuPeriode != null ){
        		// Coordinates are in this panel's space, so the menu opens at the label's left
        		// edge, just below its bottom.
        		menuPeriode.show(this,btnLabel.getX(),(btnLabel.getY()+btnLabel.getHeight()));
        	}
        	else
           calendrier.onClicBtnAjourdhui();
        }
    }

    public void mousePressed(MouseEvent e)
    {
    }

    public void mouseReleased(MouseEvent e)
    {
    }

    public void mouseEntered(MouseEvent e)
    {
    }

    public void mouseExited(MouseEvent e)
    {
    }
}
