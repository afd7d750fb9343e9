/*
 * Swing face of a WDBouton: a JButton whose font, text colour, background and border are read from
 * the owning WDBouton according to the model state. A pressed state (selected or armed) is checked
 * first, then rollover, then normal, and Swing's default is used when none is set. Painting
 * stretches the icon-text gap so the icon and label span the width or share the free height. In
 * mode 1, mouse presses and single left clicks call the button's code directly instead of going
 * through JButton's own handling.
 */
package fr.pcsoft.wdjava.ui.champs.bouton;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

/**
 * Permet de gérer l'interface du bouton (gère l'affichage).<br>
 * 
 */
class ButtonFace extends JButton
{
   /**
    * Owning button, read by every override; it is still null while the JButton constructor runs.
    */
   final WDBouton bouton;

   /**
    * Constructeur de la face du bouton.
    */
   ButtonFace(WDBouton _bouton)
   {
      super();
      bouton = _bouton;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   protected void processMouseEvent(MouseEvent e)
   {
      // Only mode 1 intercepts mouse events; every other mode gets standard JButton behaviour.
      if (bouton.mode == 1)
      {
         // && binds tighter than ||, so this matches a press of any mouse button, or a single
         // click of the left button.
         if (e.getID() == MouseEvent.MOUSE_PRESSED || e.getID() == MouseEvent.MOUSE_CLICKED && e.getClickCount() == 1 && e.getButton() == MouseEvent.BUTTON1)
         {
            // A matching click goes no further, so only the press reaches the button's code.
            if (e.getID() == MouseEvent.MOUSE_PRESSED)
            {
               // The pointer position is stored on the WDBouton before the code is called, so it
               // is already set when that code runs.
               bouton.sourisX = e.getX();
               bouton.sourisY = e.getY();
               // The left, middle and right buttons each pass their own event number to
               // appelPCode; any other button does nothing.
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
                  default :
                     break;
               }
            }
         }
         else
         {
            // Releases, double clicks, non-left clicks and enter/exit events get JButton's normal
            // processing.
            super.processMouseEvent(e);
         }
      }
      else
      {
         super.processMouseEvent(e);
      }
   }

   /**
    * {@inheritDoc}<br>
    * Ajuste l'espace entre l'icône et le texte selon la position du texte.
    */
   @Override
   protected void paintComponent(Graphics g)
   {
      // The gap is recomputed on every paint, so it follows the current size, font and label.
      if (getIcon() != null)
      {
         if (getHorizontalTextPosition() == SwingConstants.RIGHT || getHorizontalTextPosition() == SwingConstants.LEFT)
         {
            Insets i = null;
            // Without a painted border, the border's own insets are used; with one, only the left
            // and right margins count.
            if (!isBorderPainted())
            {
               i = getBorder().getBorderInsets(this);
            }
            else
            {
               i = new Insets(0, getMargin().left, 0, getMargin().right);
            }
            FontMetrics fm = g.getFontMetrics(getFont());
            double dw = i.left + fm.stringWidth(bouton.libelle.getString());
            int dt = i.right + getIcon().getIconWidth();
            // The gap is the width left after insets, text and icon: a width of 120, insets of 4
            // and 4, text of 50 and an icon of 16 give 46, which pushes the icon and text to
            // opposite sides.
            setIconTextGap((int) (getWidth() - (dt + dw)));
         }
         else if (getVerticalTextPosition() == SwingConstants.TOP || getVerticalTextPosition() == SwingConstants.BOTTOM)
         {
            FontMetrics fm = g.getFontMetrics(getFont());
            double dw = (getMargin().top + getMargin().bottom + fm.getStringBounds(bouton.libelle.getString(), g).getHeight());
            int dt = getIcon().getIconHeight();
            // The gap is half the height left after margins, text and icon, rounded down, less 2:
            // a height of 80, an icon of 32, margins totalling 4 and text of 14 give 15 - 2 = 13.
            setIconTextGap((int) Math.floor((getHeight() - (dt + dw)) / 2.d) - 2);
         }
      }
      // The gap is set before super paints, so this paint already uses it.
      super.paintComponent(g);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void doClick(int pressTime)
   {
      // After the programmatic click, focus moves to the button if it is allowed to take it.
      super.doClick(pressTime);
      if (!isFocusOwner() && isRequestFocusEnabled() && isFocusable())
      {
         requestFocus();
      }
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public Font getFont()
   {
      // The null checks cover calls made before bouton or its Swing component exists; in that case
      // Swing's own font is returned.
      if (bouton != null && bouton.boutonSwing != null)
      {
         Font f = bouton.police;
         // A pressed state wins over rollover, and an unset state font falls back to the normal
         // font, then to Swing's.
         if (bouton.boutonSwing.getModel().isSelected() || bouton.boutonSwing.getModel().isArmed())
         {
            f = bouton.policeEnfonce;
         }
         else if (bouton.boutonSwing.getModel().isRollover())
         {
            f = bouton.policeSurvol;
         }
         if (f == null)
         {
            if (bouton.police != null)
            {
               f = bouton.police;
            }
            else
            {
               f = super.getFont();
            }
         }
         return f;
      }
      else
      {
         return super.getFont();
      }
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public boolean isOpaque()
   {
      Color c = getBackground();
      if (c != null)
      {
         // A background image or a fully transparent colour makes the face non-opaque, so whatever
         // lies behind shows through.
         return (bouton.imageFond == null) && c.getAlpha() != 0;
      }
      else
      {
         return super.isOpaque();
      }
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public Color getForeground()
   {
      if (bouton != null && bouton.boutonSwing != null)
      {
         // Applies the same state precedence as getFont, here to text colours.
         Color c = bouton.couleurTexte;
         if (bouton.boutonSwing.getModel().isSelected() || bouton.boutonSwing.getModel().isArmed())
         {
            c = bouton.couleurTexteEnfonce;
         }
         else if (bouton.boutonSwing.getModel().isRollover())
         {
            c = bouton.couleurTexteSurvol;
         }
         if (c == null)
         {
            if (bouton.couleurTexte != null)
            {
               c = bouton.couleurTexte;
            }
            else
            {
               c = super.getForeground();
            }
         }
         return c;
      }
      else
      {
         return super.getForeground();
      }
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public Color getBackground()
   {
      if (bouton != null && bouton.boutonSwing != null)
      {
         // Applies the same precedence to background colours; isOpaque relies on this result.
         Color c = bouton.couleurFond;
         if (bouton.boutonSwing.getModel().isSelected() || bouton.boutonSwing.getModel().isArmed())
         {
            c = bouton.couleurFondEnfonce;
         }
         else if (bouton.boutonSwing.getModel().isRollover())
         {
            c = bouton.couleurFondSurvol;
         }
         if (c == null)
         {
            if (bouton.couleurFond != null)
            {
               c = bouton.couleurFond;
            }
            else
            {
               c = super.getBackground();
            }
         }
         return c;
      }
      else
      {
         return super.getBackground();
      }
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public Border getBorder()
   {
      if (bouton != null && bouton.boutonSwing != null)
      {
         // State borders apply only while the border is painted; otherwise Swing's border is
         // returned.
         if (isBorderPainted())
         {
            Border b = bouton.bordure;
            if (bouton.boutonSwing.getModel().isSelected() || bouton.boutonSwing.getModel().isArmed())
            {
               b = bouton.bordureEnfonce;
            }
            else if (bouton.boutonSwing.getModel().isRollover())
            {
               b = bouton.bordureSurvol;
            }
            if (b == null)
            {
               if (bouton.bordure != null)
               {
                  b = bouton.bordure;
               }
               else
               {
                  b = super.getBorder();
               }
            }
            return b;
         }
         else
         {
            return super.getBorder();
         }
      }
      else
      {
         return super.getBorder();
      }
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public boolean isFocusPainted()
   {
      // The focus mark is never drawn while the parent is being repainted, nor over a background
      // image.
      if (bouton != null && bouton.isRepaintParentEnCours())
      {
         return false;
      }
      else
      {
         return (bouton.imageFond == null) && super.isFocusPainted();
      }
   }
}
