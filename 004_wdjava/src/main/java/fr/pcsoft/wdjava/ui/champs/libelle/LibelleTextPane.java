/*
 * Text pane that shows a label's text without taking focus, scrolling itself or handling the mouse
 * itself. Mouse and motion events are converted and passed to the parent of the label's container.
 * Large fonts are drawn antialiased. A font change also applies its underline and strikethrough to
 * the whole document, since a styled document keeps those as character attributes.
 */
package fr.pcsoft.wdjava.ui.champs.libelle;

import fr.pcsoft.wdjava.ui.champs.saisie.AlignedTextPane;
import fr.pcsoft.wdjava.ui.font.WDFont;

import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;

import javax.swing.JLayeredPane;
import javax.swing.SwingUtilities;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

class LibelleTextPane extends AlignedTextPane
{
	final WDLibelle libelle;

	LibelleTextPane(WDLibelle libelle)
	{
		super();
		this.libelle=libelle;
	}

	public boolean isFocusable()
	{
		return false;
	}

	public boolean isRequestFocusEnabled()
	{
		return false;
	}

	protected void paintComponent(Graphics g)
	{
		// Antialiasing is turned on only for fonts larger than 13; smaller text keeps the default
		// rendering.
		if(getFont().getSize()>13)
		{
			Graphics2D g2=(Graphics2D)g;
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
		}
		super.paintComponent(g);
	}

	public void setFont(Font font)
	{
		//On supporte le fait de basculer en underline ou en strikethrough 
		super.setFont(font);

		// setFont can run from the superclass constructor before libelle is set, so the attribute
		// sync is skipped then.
		if(libelle!=null&&font!=null)
		{
			MutableAttributeSet attr=getInputAttributes();
			if(attr!=null)
			{
				boolean integrerAttribut=false;
				boolean underline=WDFont.hasUnderline(font);
				if(StyleConstants.isUnderline(attr)!=underline)
				{
					StyleConstants.setUnderline(attr,underline);
					integrerAttribut=true;
				}
				boolean strikeThrough=WDFont.hasStrikethrough(font);
				if(StyleConstants.isStrikeThrough(attr)!=strikeThrough)
				{
					StyleConstants.setStrikeThrough(attr,strikeThrough);
					integrerAttribut=true;
				}
				if(integrerAttribut)
				{
					StyledDocument doc=getStyledDocument();
					// Length + 1 covers the document's trailing implicit newline; replace false
					// merges the two attributes into the existing ones.
					if(doc!=null) doc.setCharacterAttributes(0,doc.getLength()+1,attr,false);
				}
			}
		}
	}

	// Transmet l'événement souris au composant situé sous le calque du libellé
	private void dispatchToOverlay(MouseEvent e)
	{
		JLayeredPane COLLayer=JLayeredPane.getLayeredPaneAbove(libelle.conteneur);
		MouseEvent propageEvent=SwingUtilities.convertMouseEvent(libelle.textField,e,COLLayer);

		Component ancien=null;
		if(COLLayer!=null)
		{

			// Calcul de la couche "basse"
			int COZ=JLayeredPane.getLayer(libelle.conteneur);
			Component[] toutComps=COLLayer.getComponents();
			// Scans components on layers below the container's, in layered-pane coordinates. It
			// stops at a component on the layer just below that contains the point; otherwise it
			// keeps the containing component with the highest lower layer.
			int fcomlayerInf=-1;

			for(int i=0;i<toutComps.length;i++)
			{
				int comlayer=COLLayer.getLayer(toutComps[i]);
				if(comlayer==(COZ-1))
				{
					ancien=toutComps[i];
					if(ancien.contains(propageEvent.getX()-ancien.getX(),propageEvent
							.getY()-ancien.getY()))
					{
						break;
					}
				}
				if((comlayer>fcomlayerInf)&&(comlayer<COZ)&&(toutComps[i].contains(
						propageEvent.getX()-toutComps[i].getX(),propageEvent.getY()-toutComps[i].getY())))
				{
					ancien=toutComps[i];
					fcomlayerInf=comlayer;
				}
			}

			if(ancien!=null)
			{
				// Propager sur cet autre Compo
				MouseEvent me=SwingUtilities.convertMouseEvent(libelle.textField,e,ancien);

				// The event is delivered again to the deepest child at that point, in that child's
				// coordinates.
				Component compo=SwingUtilities.getDeepestComponentAt(ancien,me
						.getX(),me.getY());

				if(compo!=null)
				{
					compo.dispatchEvent(
							SwingUtilities.convertMouseEvent(ancien,me,compo));
				}
			}

		}

	}

	protected void processMouseEvent(MouseEvent e)
	{

		// super.processMouseEvent is not called, so listeners on this pane get nothing; without a
		// parent the event is dropped.
		if(libelle.textField.getParent()!=null)
		{
			libelle.conteneur.getParent().dispatchEvent(SwingUtilities.convertMouseEvent(libelle.textField,e,libelle.conteneur.getParent()));
		}
	}

	protected void processMouseMotionEvent(MouseEvent e)
	{
		if(libelle.textField.getParent()!=null)
		{
			libelle.conteneur.getParent().dispatchEvent(SwingUtilities.convertMouseEvent(libelle.textField,e,libelle.conteneur.getParent()));
		}
	}

	// Empêche le défilement automatique
	public void scrollRectToVisible(Rectangle aRect)
	{
	}
}
