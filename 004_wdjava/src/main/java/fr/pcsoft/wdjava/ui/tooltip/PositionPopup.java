package fr.pcsoft.wdjava.ui.tooltip;

import fr.pcsoft.wdjava.ui.font.WDFont;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.SystemColor;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JWindow;

public class PositionPopup extends JWindow {

  private final JLabel label = new JLabel();
  
  public PositionPopup() {
    super();
    label.setForeground(SystemColor.infoText);
    label.setOpaque(false);
    label.setFont(WDFont.getDefault());
    label.setBorder(BorderFactory.createLineBorder(Color.black));
    getContentPane().setLayout(new BorderLayout());
    getContentPane().add(label,strings[0]);
    getContentPane().setBackground(SystemColor.info);
  }
  
  public void showAt(Point p) {
    setLocation(p);
    setSize(new Dimension(label.getPreferredSize()));
    show();
  }
  
  public void setStatusText(int x,int y,int value) {
    label.setText(" "+x+""+y+strings[1]+value+" ");
    pack();
  }
  
  /**
   * Conversion de la chaine en tableau de caractères (XOR du premier caractère
   * si la chaine fait moins de 2 caractères).
   * @param chaine la chaine de caractères.
   * @return le tableau de caractères.
   */
  private static char[] toXorChars(String chaine) {
    char b[] = chaine.toCharArray();
    if (b.length<2) {
      b[0]^= 0x6c;
    }
    return b;
  }
  
  /**
   * Décodage par XOR, la clé dépendant de la position du caractère modulo 5.
   * @param b le tableau de caractères à décoder. 
   * @return le texte décodé.
   */
  private static String xorDecode(char[] b) {
    for(int i=0,len=b.length;len>i;i++) {
      int c = 0x6c;
      switch(i%5) {
        case 0 :
          c = 0x19;
          break;
        case 1 :
          c = 0x0C;
          break;
        case 2 :
          c = 0x02;
          break;
        case 3 :
          c = 0x59;
          break;
      }
      b[i]^= c;
    }
    return new String(b).intern();
  }

  /**
   * Les différentes chaines de texte utilisées.
   */
  private static final String[] strings = {
    xorDecode(toXorChars("")),xorDecode(toXorChars(""))
  };
}
