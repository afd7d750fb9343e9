/*
 * A multi-line text pane tied to its owning WDChampSaisieMultiLigne. It raises the owner's
 * texteEnCours flag for the length of setText and collageEnCours for the length of paste. It also
 * takes vertical scrolling and caret choice from the owner's state, and paints the owner's hint
 * text while the pane is empty and unfocused.
 */
package fr.pcsoft.wdjava.ui.champs.saisie;

import fr.pcsoft.wdjava.ui.attributes.AttributeHolder;
import fr.pcsoft.wdjava.ui.utils.ImageConverter;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.text.Caret;

class MultiLigneTextPane extends AlignedTextPane
{
   final WDChampSaisieMultiLigne champ;

   MultiLigneTextPane(WDChampSaisieMultiLigne _champ)
   {
      champ = _champ;
   }

   @Override
   public boolean isRequestFocusEnabled()
   {
      return isFocusable();
   }

   @Override
   public void setText(String t)
   {
      // The previous flag value is restored in finally rather than reset to false, so nested
      // setText calls keep the outer state and an exception cannot leave the flag raised.
      boolean currentState = champ.texteEnCours;
      champ.texteEnCours = true;
      try
      {
         super.setText(t);
      }
      finally
      {
         champ.texteEnCours = currentState;
      }
   }

   @Override
   public void paste()
   {
      champ.collageEnCours=true;
      super.paste();
      champ.collageEnCours=false;
   }

   @Override
   public boolean getScrollableTracksViewportHeight()
   {
      // When vertical scrolling is not allowed, returning true makes the viewport force the pane
      // to its own height, so the text never grows the pane downwards.
      if (!champ.isDefilementVerticalAutorise()) {
         return true;
      }
      return super.getScrollableTracksViewportHeight();
   }

   @Override
   public Caret getCaret()
   {
      // While the owner reports a parent repaint in progress, the shared ChampSaisie.caretMasque
      // is handed out instead of the pane's real caret.
      if (champ!=null && champ.isRepaintParentEnCours()) {
         return ChampSaisie.caretMasque;
      }
      return super.getCaret();
   }

   @Override
   protected void paintComponent(Graphics g)
   {
      super.paintComponent(g);
      // The hint is drawn over the normal painting only when the hint is non-null and non-empty,
      // the pane holds no text and it does not own focus; the three style lookups are cast to
      // Integer, Font and Color in that order.
      if (champ.texteIndication!=null && !champ.texteIndication.equals("")&& getText().equals("") && !isFocusOwner())
      {
         AttributeHolder style = champ.getStyleTexteIndication();
         ImageConverter.drawIndication(g, this,champ.texteIndication,((Integer)style.resolveAttribute(6,false)), 0,(Font)style.resolveAttribute(4,false),(Color)style.resolveAttribute(2,false),true);
      }
   }
}
