/*
 * Forwards each key event of a component to its owning field as a numbered call: 1108 on press,
 * 1109 on release and 1110 when a key is typed.
 */
package fr.pcsoft.wdjava.ui.champs;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

class ClavierEcouteur implements KeyListener
{
   final ChampBase parent;

   ClavierEcouteur(ChampBase parent)
   {
      super();
      this.parent = parent;
   }


   public void keyPressed(KeyEvent e)
   {
      parent.appelPCode(1108);
   }


   public void keyReleased(KeyEvent e)
   {
      parent.appelPCode(1109);
   }


   public void keyTyped(KeyEvent e)
   {
      parent.appelPCode(1110);
   }

}
