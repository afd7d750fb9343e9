package fr.pcsoft.wdjava.ui.tooltip;

import fr.pcsoft.wdjava.core.support.StringComparator;
import fr.pcsoft.wdjava.ui.champs.Champ;

import java.awt.Color;

import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;

public class MessageBox {
        
  /**
   * Temps d'affichage par défaut (en millisecondes) avant de masquer une tooltip. 
   */
  private static final int DISMISS_DELAY = 4000;
  
  /**
   * Délai (en millisecondes) avant d'afficher une tooltip. 
   */
  private static final int INITIAL_DELAY = 750;
  
  /**
   * La bulle affichée.
   */
  static ToolTipBubble bubble = null;
  
  /**
   * Activation de la gestion des tooltips.
   * @return boolean valeur précédente de l'activation.
   */
  public static final synchronized boolean enableToolTips() {
    boolean old = ToolTipManager.sharedInstance().isEnabled(); 
    ToolTipManager.sharedInstance().setEnabled(true);
    return old;
  }

  /**
   * Désactivation de la gestion des tooltips.
   * @return boolean valeur précédente de l'activation.
   */
  public static final synchronized boolean disableToolTips() {
    boolean old = ToolTipManager.sharedInstance().isEnabled(); 
    ToolTipManager.sharedInstance().setEnabled(false);
    return old;
  }
  
  /**
   * Fixation du temps d'affichage des tooltips.
   * @param delay délai d'affichage en millisecondes (valeur par défaut si négatif). 
   */
  public static final synchronized void setDismissDelay2(int delay) {
    if (delay < 0) {
      delay = DISMISS_DELAY ; // 4s par défaut
    }
    ToolTipManager.sharedInstance().setDismissDelay(delay);
  }

  /**
   * Fixation des couleurs des tooltips.
   * @param bg première couleur à appliquer.
   * @param fg seconde couleur à appliquer.
   */
  public static final synchronized void setToolTipColors(Color bg,Color fg) {
    UIManager.put(strings[3], new javax.swing.plaf.ColorUIResource(bg));
    UIManager.put(strings[2], new javax.swing.plaf.ColorUIResource(fg));
  }
  
  /**
   * Fixation du délai avant affichage des tooltips.
   * @param delay délai en millisecondes (valeur par défaut si négatif). 
   */
  public static synchronized void setInitialDelay2(int delay) {
    if (delay < 0) {
      delay = INITIAL_DELAY;
    }
    ToolTipManager.sharedInstance().setInitialDelay(delay);
  }

  /**
   * Fixation de la tooltip à présenter sur le composant.
   * @param comp le composant affichable.
   * @param s la tooltip à afficher.
   */
  public static void setToolTip(JComponent comp,String s) {
    if (s.compareTo("")==0) {
      if (!(comp instanceof JTable)) {
        comp.setToolTipText(null);
      } else {
        comp.setToolTipText("");
      }
    } else {
      if (s.indexOf('\n')!=-1) {
        s = StringComparator.replace(s,"\n",strings[1]);
        s = strings[0]+s;
      }
      comp.setToolTipText(s);
    }
  }
  
  /**
   * Fixation de la tooltip à présenter sur l'onglet.
   * @param comp le composant à onglets.
   * @param s la tooltip à afficher.
   * @param idx int index de l'onglet.
   */
  public static void setTabToolTip(JTabbedPane comp,String s,int idx) {
    if (s.compareTo("")==0) {
      comp.setToolTipTextAt(idx,null);
    } else {
      if (s.indexOf('\n')!=-1) {
        s = StringComparator.replace(s,"\n",strings[1]);
        s = strings[0]+s;
      }
      comp.setToolTipTextAt(idx,s);
    }
  }
  
  /**
   * Affiche une bulle de tooltip au-dessus du champ.
   * @param field le champ dont afficher la tooltip.
   * @param sText le texte à présenter.
   */
  public final static void showBubble(Champ field,String sText) {
    if (sText.equals("")) {
      return;
    }
    // Est-ce qu'une bulle est déjà affichée ?
    if (MessageBox.bubble != null) {
      // Le texte est le même et c'est pour le même champ ?
      if (MessageBox.bubble.getText().equals(sText) && MessageBox.bubble.getOwner() == field) {
        // On ne fait rien...
        return;
      }
      // Autre message ou autre champ : on supprime la bulle actuelle
      MessageBox.bubble.dismiss();
    }

    MessageBox.bubble = new ToolTipBubble(field,sText);
    MessageBox.bubble.displayAt();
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
      b[0]^= 0x5A;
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
      int c = 0x5A;
      switch(i%5) {
        case 0 :
          c = 0x45;
          break;
        case 1 :
          c = 0x28;
          break;
        case 2 :
          c = 0x63;
          break;
        case 3 :
          c = 0x34;
          break;
      }
      b[i]^= c;
    }
    return new String(b).intern();
  }

  /**
   * Les différentes chaines de texte utilisées.
   */
  private static final String[] strings = {xorDecode(toXorChars("")),xorDecode(toXorChars("")),xorDecode(toXorChars("")),xorDecode(toXorChars(""))};
}
