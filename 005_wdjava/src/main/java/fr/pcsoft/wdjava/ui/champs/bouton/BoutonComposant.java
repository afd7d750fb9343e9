/*
 * Swing button that draws a WDBouton. Its appearance getters pick the pressed, hover or normal
 * font, colors and border of the owner from the button model, falling back to the normal variant
 * and then to the Swing default. In click mode 1 it turns mouse presses into numbered calls on the
 * owner. Before painting with an icon it sizes the gap between icon and text so the two spread
 * over the button.
 */
package fr.pcsoft.wdjava.ui.champs.bouton;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.border.Border;

class BoutonComposant extends JButton
{

   final WDBouton bouton;

   BoutonComposant( WDBouton bouton )
   {
      super();
      this.bouton = bouton;
   }


   @Override
   protected void processMouseEvent(MouseEvent e)
   {
      // In click mode 1, presses and single left clicks are handled here and never reach the
      // default Swing handling; all other events pass through to it.
      if (bouton.modeClic == 1
            && (e.getID() == MouseEvent.MOUSE_PRESSED || (e.getID() == MouseEvent.MOUSE_CLICKED
                  && e.getClickCount() == 1 && e.getButton() == MouseEvent.BUTTON1)))
      {
         // The click itself is only swallowed; the call is made on the press, after storing the
         // pointer position on the owner.
         if (e.getID() == MouseEvent.MOUSE_PRESSED)
         {
            bouton.sourisX = e.getX();
            bouton.sourisY = e.getY();
            // Left maps to 1102, middle to 1103 and right to 1104; any other button makes no call.
            switch (e.getButton())
            {
               case MouseEvent.BUTTON1 :
                  bouton.appelPCode(1102);
                  break;
               case MouseEvent.BUTTON2 :
                  bouton.appelPCode(1103);
                  break;
               case MouseEvent.BUTTON3 :
                  bouton.appelPCode(1104);
                  break;
            }// switch
         }// if mousepressed
      }
      else
         super.processMouseEvent(e);
   }


   @Override
   protected void paintComponent(Graphics g)
   {
      if (getIcon() != null)
      {
         if (getHorizontalTextPosition() == AbstractButton.LEFT
               || getHorizontalTextPosition() == AbstractButton.RIGHT)
         {
            Insets insets = null;
            // Without a painted border, the border's insets pad the text; with one, only the left
            // and right margins are counted.
            if(!isBorderPainted())
               insets = getBorder().getBorderInsets(this);
            else
               insets = new Insets( 0,getMargin().left, 0, getMargin().right);
            FontMetrics fontMetrics = g.getFontMetrics(getFont());
            double iconeWidthText = insets.left + (fontMetrics.stringWidth(bouton.texteLibelle.getString()))
                  + insets.right + getIcon().getIconWidth();
            // The gap is the width left after padding, text and icon: a width of 120, padding of 4
            // and 4, text of 40 and an icon of 16 give a gap of 56, pushing the icon and the text
            // toward opposite edges.
            setIconTextGap((int) (getWidth()  - iconeWidthText ));

         }
         else if (getVerticalTextPosition() == AbstractButton.TOP
               || getVerticalTextPosition() == AbstractButton.BOTTOM)
         {
            FontMetrics fontMetrics = g.getFontMetrics(getFont());
            Rectangle2D rect = fontMetrics.getStringBounds(bouton.texteLibelle.getString(), g);
            double stringHeight = getMargin().top + getMargin().bottom + rect.getHeight();
            int iconHeight = getIcon().getIconHeight();
            // Half the leftover height, floored, minus 2: a height of 80, an icon of 32, and text
            // of 14 with margins of 2 and 2 give floor(30/2)-2 = 13.
            setIconTextGap((int) Math.floor((getHeight()  - (iconHeight + stringHeight))/2)-2);
         }
      }

      // The gap is set first so that this paint already uses it.
      super.paintComponent(g);
   }


   @Override
   public java.awt.Font getFont()
   {
      // bouton is still null while the JButton constructor runs, so the Swing default is used
      // until the owner and its component exist.
      if( bouton!=null && bouton.composant!=null )
      {
         java.awt.Font font = bouton.policeNormale;
         // The pressed state (selected or armed) wins over hover, so a selected toggle keeps its
         // pressed font even under the pointer.
         if (bouton.composant.getModel().isSelected() || bouton.composant.getModel().isArmed() )
            font = bouton.policeEnfoncee;
         else if (bouton.composant.getModel().isRollover())
            font = bouton.policeSurvol;
         
         // A missing variant falls back to the normal font and then to the inherited one.
         if(font==null)
         {
            if( bouton.policeNormale!=null )
               font = bouton.policeNormale;
            else
               font = super.getFont();
         }
         return font;
      }
      else
         return super.getFont();
   }


   @Override
   public boolean isOpaque()
   {
      java.awt.Color _Color = getBackground();
      boolean b = false;

      // Opaque only with no background image and a non-zero alpha, so an image or a fully
      // transparent color lets the parent show through.
      if (_Color != null)
         b = (bouton.imageFond == null && _Color.getAlpha() != 0);
      else
         b = super.isOpaque();

      return b;
   }


   @Override
   public Color getForeground()
   {
      if( bouton!=null && bouton.composant!=null )
      {
         // Same pressed, hover, normal and default order as getFont.
         java.awt.Color _color = bouton.couleurTexte;

         if (bouton.composant.getModel().isSelected() || bouton.composant.getModel().isArmed() )
            _color = bouton.couleurTexteEnfonce;
         else if (bouton.composant.getModel().isRollover())
            _color = bouton.couleurTexteSurvol;

         if (_color == null)
         {
            if (bouton.couleurTexte != null)
               _color = bouton.couleurTexte;
            else
               _color = super.getForeground();
         }

         return _color;
      }
      else
         return super.getForeground();
   }


   @Override
   public Color getBackground()
   {
      if( bouton!=null && bouton.composant!=null )
      {
         // Same pressed, hover, normal and default order as getFont; isOpaque reads this result.
         java.awt.Color _color = bouton.couleurFond;

         if (bouton.composant.getModel().isSelected() || bouton.composant.getModel().isArmed())
            _color = bouton.couleurFondEnfonce;
         else if (bouton.composant.getModel().isRollover())
            _color = bouton.couleurFondSurvol;

         if (_color == null)
         {
            if (bouton.couleurFond != null)
               _color = bouton.couleurFond;
            else
               _color = super.getBackground();
         }

         return _color;
      }
      else
         return super.getBackground();
   }


   @Override
   public javax.swing.border.Border getBorder()
   {
      if( bouton!=null && bouton.composant!=null )
      {
         // When no border is painted, the inherited border is returned unchanged, and
         // paintComponent then reads its insets.
         if (isBorderPainted())
         {
            javax.swing.border.Border border = bouton.cadre;

            if (bouton.composant.getModel().isSelected() || bouton.composant.getModel().isArmed())
               border = bouton.cadreEnfonce;
            else if (bouton.composant.getModel().isRollover())
               border = bouton.cadreSurvol;

            if (border == null)
            {
               if (bouton.cadre != null)
                  border = bouton.cadre;
               else
                  border = super.getBorder();
            }

            return border;
         }
         else
            return super.getBorder();
      }
      else
         return super.getBorder();
   }


   @Override
   public boolean isFocusPainted()
   {
      // The focus ring is hidden while the owner repaints its parent, and whenever it has a
      // background image.
      if( bouton!=null && bouton.isRepaintParentEnCours() )
         return false;
      else
         return (bouton.imageFond == null && super.isFocusPainted());
   }
}
