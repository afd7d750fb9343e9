/*
 * Text pane for an option's multiline label. Before each paint it sets its foreground from the
 * option's group (the Vista selection colour) or from the option's panel, then draws a dashed
 * focus rectangle when the option component owns focus and paints focus. Every mouse and
 * mouse-motion event is converted and handed to the option's panel, so pressing or dragging on the
 * text acts on the option.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;

import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicGraphicsUtils;

/**
 * Texte multiligne du libellé d'une option.
 */
class MultilineLabelText
      extends JTextPane {

   private final AbstractCheckOption abstractCheckOption;

   /**
    * @param abstractCheckOption
    */
   MultilineLabelText( AbstractCheckOption abstractCheckOption )
   {
      super();
      this.abstractCheckOption = abstractCheckOption;
   }

   /** {@inheritDoc} */
   @Override
   protected void paintComponent( Graphics g )
   {
      // The selection colour applies only to a selected option in a Vista-mode group; with
      // WDFlags.triMultiple set, the panel foreground replaces it right away.
      if( abstractCheckOption != null && abstractCheckOption.groupe != null && abstractCheckOption.groupe.isModeVista() && abstractCheckOption.isSelectionnee() )
      {
         setForeground( abstractCheckOption.groupe.getCouleurSelectionOptionVista() );
         if( WDFlags.triMultiple )
         {
            setForeground( abstractCheckOption.panneau.getForeground() );
         }
      }
      else
      {
         setForeground( abstractCheckOption.panneau.getForeground() );
      }

      super.paintComponent( g );

      if (abstractCheckOption.optionComponent.isFocusOwner()
            && abstractCheckOption.optionComponent.isFocusPainted())
      {
         g.setColor( Color.black );
         // The rectangle takes the preferred width rather than the current width, so it follows
         // the text extent.
         BasicGraphicsUtils.drawDashedRect( g, 0, 0, 
               (int) getPreferredSize().getWidth(), getHeight() );
      }
   }

   /**
    * The pane's own mouse processing is never run; coordinates are converted into the panel's
    * space so its listeners see correct positions.
    */
   @Override
   protected void processMouseEvent( MouseEvent e )
   {
      // Les événements souris sont redirigés vers le panneau de l'option
      abstractCheckOption.panneau.dispatchEvent(SwingUtilities.convertMouseEvent( MultilineLabelText.this, e, abstractCheckOption.panneau ));
   }

   @Override
   protected void processMouseMotionEvent( MouseEvent e )
   {
      // Les événements souris sont redirigés vers le panneau de l'option
      abstractCheckOption.panneau.dispatchEvent( SwingUtilities.convertMouseEvent( MultilineLabelText.this, e, abstractCheckOption.panneau ));
   }
}
