/*
 * Check box tied to one option of a group: focus moves are first offered to the group, mouse
 * presses in state 1 become p-code calls chosen by button, and the font comes from the group's
 * main component when one is available.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.Font;
import java.awt.event.MouseEvent;

import javax.swing.JCheckBox;

class ChampCheckBox extends JCheckBox
{
   private final CheckBoxOption owner;

   ChampCheckBox(CheckBoxOption option)
   {
      owner = option;
   }

   public void transferFocus()
   {
      // Default Swing traversal runs only when the group reports that it could not give focus to
      // the next option.
      if (!owner.group.donnerFocusOptionSuivante())
      {
         super.transferFocus();
      }
   }
   
   public void transferFocusBackward()
   {
      if (!owner.group.donnerFocusOptionPrecedente())
      {
         super.transferFocusBackward();
      }
   }
   
   protected void processMouseEvent(MouseEvent evt)
   {
      
      // Interception applies when either the option or its group is in state 1; otherwise every
      // event takes the default path.
      if (owner.etat == 1 || owner.group.getEtat().getInt() == 1)
      {
         // Presses and single button-1 clicks are handled here and never reach the default
         // handler, while other events such as releases still go to super.
         if (evt.getID() == MouseEvent.MOUSE_PRESSED || (evt.getID() == MouseEvent.MOUSE_CLICKED && evt.getClickCount() == 1 && evt.getButton() == 1))
         {
            if (evt.getID() == MouseEvent.MOUSE_PRESSED)
            {
               // On sauvegarde la position du click
               owner.clicX = evt.getX() ;
               owner.clicY = evt.getY() ;

               // On appel le p-code de clicWD approprié
               switch (evt.getButton())
               {
                  case MouseEvent.BUTTON1:
                     owner.appelPCode(102);
                     break;

                  case MouseEvent.BUTTON2:
                     owner.appelPCode(103);
                     break;

                  case MouseEvent.BUTTON3:
                     owner.appelPCode(104);
                     break;     
                     
                  default:
                     break;
               
               }
            }
         
         }
         else
         {
            super.processMouseEvent(evt);
         }
      }
      else
      {
         super.processMouseEvent(evt);
      }
   }
   
   public Font getFont()
   {
      // owner is still null while the JCheckBox constructor runs, so these checks fall back to the
      // inherited font at that point.
      if (owner != null)
      {
         if (owner.group != null)
         {
            return owner.group.getCompPrincipal().getFont();
         }
      }
      return super.getFont();
   }  
}
