/*
 * Builds the month bar shown above the calendar grid: a panel that paints the current label
 * between two arrow buttons and turns presses on those buttons into month changes. The constructor
 * creates both buttons, listens to their mouse events and places them with the two GRILLE
 * constraints in a BorderLayout. Painting takes its font and text colour from
 * calendrier.zoneStyleBarreMois and draws a dashed focus box over the label area when the period's
 * focus zone is 0. Pressing the left button on either arrow starts changerMoisParTimer, and any
 * left release stops it.
 */
package fr.pcsoft.wdjava.ui.champs.calendrier;

import fr.pcsoft.wdjava.ui.champs.PanneauChamp;
import fr.pcsoft.wdjava.ui.utils.ImageUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicGraphicsUtils;

class BarreMois
    extends PanneauChamp
    implements MouseListener
{
    private String label = "";
    private ArrowButton btnPrecedent = null;
    private ArrowButton btnSuivant   = null;
    final WDCalendrier calendrier;

    /**
     * Layout constraints for the two arrow buttons, produced once at class load by running each
     * string through encodeChars and then decodeChars.
     */
    static private final String[] GRILLE = 
    {
        decodeChars(encodeChars("")),
        decodeChars(encodeChars(""))
    };

    /**
     * The bar registers itself only on the two buttons, so every mouse event it receives comes
     * from one of them.
     */
    public BarreMois( WDCalendrier cal, JComponent p )
    {
        super(p);
        calendrier = cal;
        btnPrecedent = new NextMonthArrow(this, cal.getCompPrincipal(), 4, cal);
        btnSuivant   = new PreviousMonthArrow(this, cal.getCompPrincipal(), 8, cal);

        btnPrecedent.addMouseListener(this);
        btnSuivant.addMouseListener(this);


        setLayout(new BorderLayout());
        this.add(btnPrecedent, GRILLE[0]);
        this.add(btnSuivant, GRILLE[1]);
        setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        setBorder(BorderFactory.createEmptyBorder(2, 1, 2, 3));
    }

    @Override
    public void liberer()
    {
        super.liberer();
        label = null;
        if (btnPrecedent != null)
        {
            btnPrecedent.liberer();
            btnPrecedent = null;
        }
        if( btnSuivant != null )
        {
            btnSuivant.liberer();
            btnSuivant = null;
        }
    }

    public void setLabel(String l)
    {
        label = l;
    }

    /**
     * Height is the larger of a ninth of the parent's height and the font height plus 6 px; for a
     * 180 px parent and a 14 px font, max(20, 20) gives 20.
     */
    private int computePreferredHeight()
    {
        return Math.max( getParent().getHeight()/9, getFontMetrics( getFont() ).getHeight() + 6 );
    }

    @Override
    public Dimension getPreferredSize()
    {
        // Only the height is replaced; the width still comes from the layout's own preferred size.
        Dimension sz = super.getPreferredSize();
        sz.height = computePreferredHeight();
        return sz;
    }

    @Override
    protected void paintComponent(Graphics gr)
    {
        // Style index 4 is cast to a Font and index 2 to a Color; without a style the Graphics
        // keeps its current font and colour.
        if (calendrier.zoneStyleBarreMois != null)
        {
            gr.setFont((Font) calendrier.zoneStyleBarreMois.getValue(4, true));
            Color col = (Color) calendrier.zoneStyleBarreMois.getValue(2, true);
            if (col != null)
                gr.setColor(col);
        }

        ImageUtil.drawText(gr, label, 0, 0, getWidth(), getHeight(), this);
        // The dashed box leaves out both button widths and 2 px around each; a 200 px bar with two
        // 16 px buttons gets a box at x = 18 with width 164.
        if( calendrier.hasFocus() && calendrier.period.getFocusZone() == 0 )
        {
        	gr.setColor( Color.black );
        	BasicGraphicsUtils.drawDashedRect( gr, btnSuivant.getWidth()+2 , 0, ( getWidth() - btnSuivant.getWidth() - btnPrecedent.getWidth() - 4 ), getHeight() - 2 );
        }

    }

    public void mouseClicked(MouseEvent e)
    {
    }

    /**
     * Left press on btnPrecedent calls changerMoisParTimer(true), on btnSuivant
     * changerMoisParTimer(false); other buttons are ignored.
     */
    public void mousePressed(MouseEvent e)
    {
        if (SwingUtilities.isLeftMouseButton(e))
        {
            if( e.getSource() == btnPrecedent )
            {
                calendrier.changerMoisParTimer(true);
            }
            else if( e.getSource() == btnSuivant )
            {
                calendrier.changerMoisParTimer(false);
            }
        }
    }

    /**
     * Any left release stops the month-change timer, whichever button the press began on.
     */
    public void mouseReleased(MouseEvent e)
    {
        if(SwingUtilities.isLeftMouseButton(e))
        {
            calendrier.stoppperTimerChangementMois();
        }
    }

    public void mouseEntered(MouseEvent e)
    {
    }

    public void mouseExited(MouseEvent e)
    {
    }

	/**
	 * Arrays of two or more characters come back unchanged, so for them decodeChars alone does the
	 * transformation.
	 */
	private static char[] encodeChars(String str){
		char[] ret = str.toCharArray();
	
		if( ret.length < 2 ){
			ret[0] ^= 56;
		}
		return ret;
	}

	/**
	 * Transforms the array in place, XOR-ing each character with one of five keys picked by its
	 * index modulo 5, and returns the interned result.
	 */
	private static String decodeChars(char[] chars){
		for(int i=0,len=chars.length; i<len; i++ ){
			switch(i%5){
				case 0 :
					chars[i]^= 31;
					break;
				case 1 :
					chars[i]^= 127;
					break;
				case 2 :
					chars[i]^= 25;
					break;
				case 3 :
					chars[i]^= 61;
					break;
				default :
					chars[i]^= 56;
					break;
			}
		}
		return (new String(chars)).intern();
	}
}
