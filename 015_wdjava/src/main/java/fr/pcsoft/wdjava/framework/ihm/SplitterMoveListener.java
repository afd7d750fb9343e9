/*
 * Listens for moves of a splitter's component and re-anchors the controls before and after it by
 * the distance travelled. The reference point is computed once from the splitter's initial
 * coordinates, converted from the main component of the window, or of the internal window when
 * there is one, into the splitter component's parent; after each move it takes the splitter's
 * local position, so each event applies only the latest delta.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.Point;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.Iterator;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

	class SplitterMoveListener extends ComponentAdapter
	{
		final SplitterPanel splitterPanel;
		private Point cachedOffset;
	 
		SplitterMoveListener(SplitterPanel splitterpanel)
		{
			super();
			cachedOffset = null;
			splitterPanel = splitterpanel;
		}
	 
		private final Point getOffset()
		{
			// Computed on first use; the cached Point itself is returned, so changing it changes
			// the reference for later moves.
			if( cachedOffset == null )
			{
			  JComponent jcomponent = ((WDFenetre)splitterPanel.splitter.conteneur).getCompPrincipal();
	 
			  if( splitterPanel.splitter.getFenetreInterne() != null)
			  {
				  jcomponent = ((WDFenetreInterne)(Object)splitterPanel.splitter.getFenetreInterne()).getCompPrincipal();
			  }
			  cachedOffset = SwingUtilities.convertPoint(jcomponent, splitterPanel.splitter.xInitial , splitterPanel.splitter.yInitial , splitterPanel.splitter.composant.getParent());
			}
			return cachedOffset;
		}
		@Override
		public void componentMoved(ComponentEvent componentEvent)
		{
			// With local Y 120 and reference Y 100, previous controls get ancrer(0, 20, 0, 0) and
			// following ones ancrer(0, -20, 0, 20), unless vertical anchoring by splitter is
			// forbidden for them.
			if( splitterPanel.splitter.deplacementVertical)
			{
			  Iterator iterator = splitterPanel.splitter.getControlesPrecedents();
			  BaseControl controleAncrage;
	 
			  while (iterator.hasNext())
			  {
	 
				controleAncrage = (BaseControl)iterator.next();
				controleAncrage.ancrer(0, splitterPanel.splitter._getLocalY() - getOffset().y, 0, 0 , true );
			  }
	 
			  iterator = splitterPanel.splitter.getControlesSuivants();
			  while( iterator.hasNext() )
			  {
				controleAncrage = (BaseControl)iterator.next();
				if( !controleAncrage.isAncrageVerticalParSplitterInterdit() )
				{
	 
				  controleAncrage.ancrer(0, -(splitterPanel.splitter._getLocalY() - getOffset().y), 0, splitterPanel.splitter._getLocalY() - getOffset().y , true );
				}
			  }
			}
			else
			{
			  // The horizontal case mirrors this on X, using the first and third arguments and the
			  // horizontal prohibition flag.
			  Iterator iterator = splitterPanel.splitter.getControlesPrecedents();
			  BaseControl controleAncrage;
	 
			  while( iterator.hasNext() )
			  {
	 
				controleAncrage = (BaseControl)iterator.next();
				controleAncrage.ancrer( splitterPanel.splitter._getLocalX() - getOffset().x,0, 0, 0 , true );
			  }
	 
			  iterator = splitterPanel.splitter.getControlesSuivants();
			  while( iterator.hasNext() )
			  {
	 
				controleAncrage = (BaseControl)iterator.next();
				if( !controleAncrage.isAncrageHorizontalParSplitterInterdit() )
				{
					controleAncrage.ancrer(-(splitterPanel.splitter._getLocalX() - getOffset().x), 0, splitterPanel.splitter._getLocalX() - getOffset().x, 0 , true );
				}
			  }
			}
			// Both coordinates are updated whatever the direction, so the next delta is measured
			// from this position.
			getOffset().x = splitterPanel.splitter._getLocalX();
			getOffset().y = splitterPanel.splitter._getLocalY();
		}
	}
