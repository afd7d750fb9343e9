package fr.pcsoft.wdjava.framework.ihm.tooltip;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;

import javax.swing.JComponent;
import javax.swing.JTabbedPane;

/**
 * Helper pour définir une infobulle à un composant.
 *
 */
public class ToolTipHelper {
  
  public static int count = 0;
  
  private static String[] encodedStrings = new String[] {unscramble(scramble("")),unscramble(scramble("")),};

  /**
   * Permet de définir une infobulle à un composant.
   * @param element Le composant
   * @param toolTip L'infobulle.
   */
  public static void setToolTip(JComponent element, String toolTip) {    
    if (toolTip.compareTo("") == 0) {
      element.setToolTipText(null);
    } else {
      if (toolTip.indexOf('\n') != -1) {
        toolTip = WDAPIJava.replace(toolTip, "\n", encodedStrings[0]);
        toolTip = encodedStrings[1] + toolTip;
      } 
      element.setToolTipText(toolTip);
    }
  }
  
  /**
   * Permet de définir une infobulle à un onglet d'un tabpanel.
   * @param element Le tabpanel
   * @param toolTip L'infobulle.
   * @param position L'index de l'onglet.
   */
  public static void setTabToolTip(JTabbedPane element, String toolTip, int position) {    
    if (toolTip.compareTo("") == 0) {
      element.setToolTipTextAt(position, null);
    } else {
      if (toolTip.indexOf('\n') != -1) {
        toolTip = WDAPIJava.replace(toolTip, "\n", encodedStrings[0]);
        toolTip = encodedStrings[1] + toolTip;
      } 
      element.setToolTipTextAt(position, toolTip);
    }
  }
  
  private static char[] scramble(String message) {
    char[] temp = message.toCharArray();
    if (temp.length < 2) {
      temp[0]^=0x2;
    } 
    return temp;
  }

  private static String unscramble(char[] temp) {
    int max = temp.length;
    for (int i=0;i<max;i++) {
      temp[i]^=(char)(((i%5)==0?(char)0x31:((i%5)==1?(char)0x2D:((i%5)==2?(char)0x78:(((i%5)==3?(char)0x72:(char)0x2))))));
    }
    return new String(temp).intern();
  }
}
