/*
 * Shows a small undecorated window holding one bordered label that reports three numbers: a
 * position, a size and a scroll value. setInfo rebuilds the label text and packs the window, and
 * showAt then moves it to a point and sizes it to the label's preferred size before showing it.
 * Call setInfo before showAt so that the size fits the current text.
 */
package fr.pcsoft.wdjava.framework.ihm.tooltip;

import fr.pcsoft.wdjava.framework.ihm.theme.font.FontProvider;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.SystemColor;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JWindow;

/**
 * Fenetre d'information affichant trois valeurs numeriques.
 *
 */
public class InfoWindow extends JWindow
{
   private JLabel label = new JLabel();

   private static String[] lookupStrings =
   {decodeString(decodeChars("")),decodeString(decodeChars(""))};


   public InfoWindow()
   {
      super();

      // The label is left transparent, so the content pane's SystemColor.info background set below
      // shows through behind the text.
      label.setForeground(SystemColor.infoText);
      label.setOpaque(false);
      label.setFont(FontProvider.getDefaultFont());
      label.setBorder(BorderFactory.createLineBorder(Color.black));
      getContentPane().setLayout(new BorderLayout());
      getContentPane().add(label, lookupStrings[1]);
      getContentPane().setBackground(SystemColor.info);
   }

   public void showAt(Point pPt)
   {
      setLocation(pPt);
      // The size is taken from the label alone, so it only fits text already set by setInfo.
      setSize(new Dimension(label.getPreferredSize()));
      show();
   }

   public void setInfo(int pPos, int pTaille, int pScroll)
   {
      // The text has one space of padding at each end, and lookupStrings[0] sits between the size
      // and the scroll value.
      String affS = " "+pPos+""+pTaille+lookupStrings[0]+pScroll+" ";
      label.setText(affS);
      pack();
   }

   private static char[] decodeChars(String source)
   {
      char[] res = source.toCharArray();
      if (res.length < 0x2)
         res[0] ^= 0x79;
      return res;
   }

   /**
    * Each char is XORed with a key chosen by its index modulo 5, so the key pattern repeats every
    * five chars. The passed array is changed in place, and the result is interned.
    */
   private static String decodeString(char[] pChars)
   {
      char[] res = pChars;
      for (int i = 0, n = res.length; i < n; i++)
      {
         int key = 0;
         switch (i % 0x5)
         {
            case 0x0 :
               key = 0x27;
               break;
            case 0x1 :
               key = 0x46;
               break;
            case 0x2 :
               key = 0x45;
               break;
            case 0x3 :
               key = 0x77;
               break;
            default :
               key = 0x79;
         }
         res[i] = (char) (pChars[i] ^ key);
      }
      return (new String(res)).intern();
   }

}
