/*
 * Configures the shared Swing ToolTipManager: whether tooltips are on, the initial delay and the
 * dismiss delay. It also stores tooltip colours in UIManager and attaches tooltip texts to
 * components and tabs, rewriting multi-line text with decoded keys. At most one TooltipComposant
 * balloon is open at a time, held in the package-visible bulleCourante field, which
 * TooltipComposant.fermer sets back to null. The configuration methods are synchronized on the
 * class; afficherInfobulle and the setInfobulle methods are not.
 */
package fr.pcsoft.wdjava.ui.infobulle;

import fr.pcsoft.wdjava.core.charset.TextFormat;
import fr.pcsoft.wdjava.ui.champs.ChampBase;

import java.awt.Color;

import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;

public class ToolTipUtil {
  /**
   * Milliseconds, used by setDelaiFermeture when it is given a negative delay.
   */
  private static final int DELAI_FERMETURE = 4000;
  private static final int DELAI_INITIAL = 750;

  /**
   * Balloon currently shown by afficherInfobulle, or null once its fermer has run.
   */
  static TooltipComposant bulleCourante = null;

  /**
   * Decoded once at class load: entries 0 and 1 are the line-break replacement and prefix for
   * multi-line text, entries 2 and 3 are the UIManager keys for the colours.
   */
  private static final String[] clesUI = {
	  decoderChaine(preparerCle("")) 
      ,
      decoderChaine(preparerCle("")) 
      ,
      decoderChaine(preparerCle("")) 
      ,
      decoderChaine(preparerCle(""))
  };

  /**
   * Returns the previous enabled state so the caller can restore it afterwards.
   */
  public final synchronized static boolean activerInfobulles() {
    boolean isAvAct = ToolTipManager.sharedInstance().isEnabled();
    ToolTipManager.sharedInstance().setEnabled(true);
    return isAvAct;
  }

  public final synchronized static boolean desactiverInfobulles() {
    boolean isAvAct = ToolTipManager.sharedInstance().isEnabled();
    ToolTipManager.sharedInstance().setEnabled(false);
    return isAvAct;
  }

  public final synchronized static void setDelaiFermeture(int iTps) {
    // A negative delay falls back to 4000 ms; 0 is passed through unchanged.
    if(iTps < 0) {
      iTps = DELAI_FERMETURE;
    }
    ToolTipManager.sharedInstance().setDismissDelay(iTps);
  }

  public final synchronized static void setCouleurs(Color couleurFond,
      Color couleurFontMultiLignes) {
    // Wrapped in ColorUIResource so Swing treats the colours as look-and-feel defaults rather than
    // user-set values.
    UIManager.put(clesUI[2],new ColorUIResource(couleurFond));
    UIManager.put(clesUI[3],new ColorUIResource(couleurFontMultiLignes));

  }

  public static synchronized void setDelaiInitial(int iTps) {
    if(iTps < 0) {
      iTps = DELAI_INITIAL;
    }
    ToolTipManager.sharedInstance().setInitialDelay(iTps);
  }

  public static void setInfobulle(javax.swing.JComponent c,String sTexte) {
    if(sTexte.compareTo("") == 0) {
      // Empty text removes the tooltip; a JTable is given "" instead of null.
      if(!(c instanceof JTable)) {
        c.setToolTipText(null);
      } else {
        c.setToolTipText("");
      }
    } else {
      // Multi-line text is rewritten, for example "a\nb" becomes clesUI[1] + "a" + clesUI[0] +
      // "b".
      if(sTexte.indexOf('\n') != -1) {
        String sTexteTmp = TextFormat.remplacer(sTexte,"\n",clesUI[0]);
        sTexte = clesUI[1] + sTexteTmp;
      }
      c.setToolTipText(sTexte);
    }
  }

  /**
   * Same formatting as setInfobulle, applied to the tab at index it; empty text clears that tab's
   * tooltip.
   */
  public static void setInfobulleOnglet(JTabbedPane c,String sTexte,int it) {
    if(sTexte.compareTo("") == 0) {
      c.setToolTipTextAt(it,null);
    } else {
      if(sTexte.indexOf('\n') != -1) {
        String sTexteTmp = TextFormat.remplacer(sTexte,"\n",clesUI[0]);
        sTexte = clesUI[1] + sTexteTmp;
      }
      c.setToolTipTextAt(it,sTexte);
    }
  }

  public final static void afficherInfobulle(final ChampBase c,final String texte) {
    // Empty text shows nothing and leaves any current balloon open.
    if(texte.equals("")) {
      return;
    }
    if(bulleCourante != null) {
      // The same field with the same text keeps the open balloon; otherwise the old one is closed,
      // which clears bulleCourante, before the new one is created.
      if(bulleCourante.getTexte().equals(texte) && bulleCourante.getComposantAssocie() == c) {
        return;
      }
      bulleCourante.fermer();
    }
    bulleCourante = new TooltipComposant(c,texte);
    bulleCourante.afficher();
  }

  private static char[] preparerCle(String s) {
    char[] tempC = s.toCharArray();
    // Only a one-character input is altered.
    if (tempC.length < 2 && tempC.length > 0)
      tempC[0] = (char)(tempC[0] ^ 0x41);
    return tempC;
  }

  // Dechiffrement par XOR avec une cle tournante de 5 caracteres
  private static String decoderChaine(char[] tempC) {
    for(int i = 0,iMax = tempC.length;i < iMax;i++) {
      tempC[i] = (char)(tempC[i] ^ (i % 5 == 0 ? '+' : i % 5 == 1 ? '1' : i % 5 == 2 ? 'a' : i % 5 == 3 ? 'i' : 'A'));
    }
    return new String(tempC).intern();
  }

}
