/*
 * Is the draggable bar of a WDSplitter. Dragging moves the splitter along its axis by the
 * pointer's offset from the recorded origin, clamped between a lower and an upper limit, and each
 * effective move runs pcode 17. Each limit is the splitter's explicit minimum or maximum when set
 * (not -1). Otherwise it comes from the room left by the parent and by the fields before or after
 * the splitter. The static accessors let the mouse listener and the component listener set the
 * origin and limits and recompute them.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

/**
 * Barre de séparation déplaçable à la souris.
 */
class SplitterPanel extends ImagePanel implements MouseMotionListener
{
	/**
	 * Pointer coordinates at the start of a drag, set through setXOrigine and setYOrigine.
	 */
	private int xOrigine;
	private int yOrigine;
	/**
	 * Clamp bounds for the splitter's position in mouseDragged, refreshed by majLimiteHaute and
	 * majLimiteBasse or by setMaxDepl and setMinDepl.
	 */
	private int maxDepl;
	private int minDepl;
	private final WDSplitter splitter;

	SplitterPanel(WDSplitter leSplitter)
	{
		splitter=leSplitter;
		xOrigine=0;
		yOrigine=0;
		maxDepl=0;
		minDepl=0;
		setBorder(BorderFactory.createLineBorder(Color.black));
		addMouseMotionListener(this);
		
		addMouseListener(new ColumnHeaderMouseAdapter(this));		
	}	
	/**
	 * Left empty because paintComponent paints the border itself, before the panel content.
	 */
	protected void paintBorder(Graphics g)
	{
	}	
	public void paintComponent(Graphics g)
	{		
		Border b = getBorder();
		
		if (b != null)
		{
			b.paintBorder(this, g, 0, 0, getWidth(), getHeight());
		}		
		super.paintComponent(g);
	}	
	public void ajouterEcouteurParent()
	{		
		// Suit les changements du composant du splitter
		splitter.layeredPane.addComponentListener(new SplitterMoveListener(this));
	}	
	/**
	 * Vertical case: the free room is the space below the splitter inside its parent, and each
	 * field after the splitter may shrink it. The result is converted to an absolute position. For
	 * example, a parent 400 high with the splitter at y 100 and 10 high leaves 290; a field that
	 * allows only 50 gives a limit of 150. The horizontal case works the same way with widths and
	 * x.
	 */
	private int calculerLimiteHaute()
	{
		if (WDSplitter.getPositionMax(splitter) != -1)
		{
			return WDSplitter.getPositionMax(splitter);
		}
		int pos = 0;
		if (WDSplitter.isDeplacementVertical(splitter))
		{
			pos = (splitter.layeredPane.getParent().getHeight() - (splitter._getY() + splitter._getHauteur()));
			AnchoredComponent comp = null;
			for (Iterator i = WDSplitter.getChampsApres(splitter).iterator(); i.hasNext();)
			{
				comp = (AnchoredComponent)i.next();
				pos = Math.min(pos, comp.getDeplacementVerticalDescendantMaxSplitter(splitter, pos));
			}
			pos += splitter._getY();
		}
		else
		{
			pos = (splitter.layeredPane.getParent().getWidth() - (splitter._getX() + splitter._getLargeur()));
			AnchoredComponent comp = null;
			for (Iterator i = WDSplitter.getChampsApres(splitter).iterator(); i.hasNext();)
			{
				comp = (AnchoredComponent)i.next();
				pos = Math.min(pos, comp.getDeplacementHorizontalDescendantMaxSplitter(splitter, pos));
			}
			pos += splitter._getX();
		}
		return pos;
	}	
	public int majLimiteHaute()
	{
		maxDepl = calculerLimiteHaute();
		return maxDepl;
	}	
	/**
	 * The room is the splitter's own coordinate, shrunk by each field before it, and the limit is
	 * the coordinate minus that room. For example, at y 100 a preceding field that allows 30 gives
	 * a lower limit of 70.
	 */
	private int calculerLimiteBasse()
	{
		if (WDSplitter.getPositionMin(splitter) != -1)
		{
			return WDSplitter.getPositionMin(splitter);
		}
		int pos = 0;
		if (WDSplitter.isDeplacementVertical(splitter))
		{
			pos = splitter._getY();
			AnchoredComponent comp = null;
			for (Iterator i = WDSplitter.getChampsAvant(splitter).iterator(); i.hasNext();)
			{
				comp = (AnchoredComponent)i.next();
				pos = Math.min(pos, comp.getDeplacementVerticalAscendantMaxSplitter(splitter, pos));
			}
			pos = splitter._getY() - pos;
		}
		else
		{
			pos = splitter._getX();
			AnchoredComponent comp = null;
			for (Iterator i = WDSplitter.getChampsAvant(splitter).iterator(); i.hasNext();)
			{
				comp = (AnchoredComponent)i.next();
				pos = Math.min(pos, comp.getDeplacementHorizontalAscendantMaxSplitter(splitter, pos));
			}
			pos = splitter._getX() - pos;
		}
		return pos;
	}
	
	public int majLimiteBasse()
	{
		minDepl = calculerLimiteBasse();
		return minDepl;
	}	
	public void mouseDragged(MouseEvent ev)
	{
		// Seul le type de déplacement 0 autorise le déplacement à la souris
		if(splitter.typeDeplacement != 0)
			return;
		
		// The pointer offset from the origin is added to the current position and clamped. With
		// limits 70 and 150 and y at 100, a drag of +80 gives 180, which becomes 150.
		int depl = 0;		
		if (WDSplitter.isDeplacementVertical(splitter))
		{
			depl = ev.getY() - yOrigine;
		}
		else
		{
			depl = ev.getX() - xOrigine;
		}
		// A zero offset returns early, so neither a move nor a pcode call happens.
		if (0 == depl)
			return;
		if (WDSplitter.isDeplacementVertical(splitter))
		{
			depl = splitter._getY() + depl;
			depl = Math.min(maxDepl, Math.max(minDepl, depl));
			splitter.setPositionChamp(splitter._getX(), depl);
		}
		else
		{
			depl = splitter._getX() + depl;
			depl = Math.min(maxDepl, Math.max(minDepl, depl));
			splitter.setPositionChamp(depl, splitter._getY());
		}
		splitter.appelPCode(17);
	}
	public void mouseMoved(MouseEvent ev)
	{
	}

	// Accès utilisés par l'écouteur de souris et l'écouteur de composant
	static int setXOrigine(SplitterPanel panneau, int x)
	{
		panneau.xOrigine = x;
		return x;
	}
	static int setYOrigine(SplitterPanel panneau, int y)
	{
		panneau.yOrigine = y;
		return y;
	}
	static WDSplitter getSplitter(SplitterPanel panneau)
	{
		return panneau.splitter;
	}
	static int setMinDepl(SplitterPanel panneau, int min)
	{
		panneau.minDepl = min;
		return min;
	}
	static int getLimiteBasse(SplitterPanel panneau)
	{
		return panneau.calculerLimiteBasse();
	}
	static int setMaxDepl(SplitterPanel panneau, int max)
	{
		panneau.maxDepl = max;
		return max;
	}
	static int getLimiteHaute(SplitterPanel panneau)
	{
		return panneau.calculerLimiteHaute();
	}
}
