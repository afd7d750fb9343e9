/*
 * Static helpers around Swing's shared ToolTipManager and UIManager that control tooltip enabling,
 * delays and colors, and that own the single active balloon. enableToolTips and disableToolTips
 * return the previous state so a caller can restore it. The delay setters replace negative values
 * with defaults. setToolTip and setTabToolTip rewrite text that contains newlines before assigning
 * it. showBalloon keeps at most one ToolTipBalloon, and the balloon's detach clears it through
 * setBalloon.
 */
package fr.pcsoft.wdjava.framework.ihm.tooltip;

import fr.pcsoft.wdjava.codec.StringUtil;
import fr.pcsoft.wdjava.framework.ihm.ChampBase;

import java.awt.Color;

import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;

public class ToolTips
{
   /**
    * Default time a tooltip stays visible, in ms, used when a negative value is given.
    */
   static final private int DISMISS_DELAY = 4000;

   /**
    * Default delay before a tooltip appears, in ms, used when a negative value is given.
    */
   static final private int INITIAL_DELAY = 750;
   /**
   * Référence sur la bulle affichée
   */
   private static ToolTipBalloon balloon = null;

   public static boolean toggle; 

   private static String[] lookupStrings =
   {decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
         decodeString(decodeChars(""))};

   /**
    * Permet d'activer l'affichage des commentaires.
    * Retourne l'état précédent.
    */
   public static final synchronized boolean enableToolTips()
   {
      // The state is read before it is changed, so the return value is the state before the call.
      boolean res = ToolTipManager.sharedInstance().isEnabled();
      ToolTipManager.sharedInstance().setEnabled(true);
      return res;
   }

   /**
    * Permet de désactiver l'affichage des commentaires.
    * Retourne l'état précédent.
    */
   public static final synchronized boolean disableToolTips()
   {
      boolean res = ToolTipManager.sharedInstance().isEnabled();
      ToolTipManager.sharedInstance().setEnabled(false);
      return res;
   }

   /**
    * Permet de définir le temps d'affichage des commentaires.
    * La durée est donnée en milli-secondes.
    * Une valeur négative applique 4000.
    */
   public static final synchronized void setDismissDelay2(int pDelay)
   {
      // Only negative values are replaced; zero is passed to Swing unchanged.
      if (pDelay<0) pDelay=DISMISS_DELAY;      
      ToolTipManager.sharedInstance().setDismissDelay(pDelay);
   }

   /**
    * Permet de définir les couleurs des infobulles.
    */
   public static final synchronized void setTipColors( Color pcfg, Color pcfd )
   {
      // The first color is stored under lookupStrings[3] and the second under [2]. Wrapping them
      // in ColorUIResource marks them as look-and-feel defaults.
      UIManager.put( lookupStrings[3], new ColorUIResource( pcfg ) );
      UIManager.put( lookupStrings[2], new ColorUIResource( pcfd ) );
   }

   /**
    * Permet de définir le délai avant l'affichage des commentaires.
    * La durée est donnée en milli-secondes.
    * Une valeur négative applique 750.
    */
   public static final synchronized void setInitialDelay2(int pDelay)
   {
      if (pDelay<0) pDelay=INITIAL_DELAY;
      ToolTipManager.sharedInstance().setInitialDelay(pDelay);      
   }

   /**
    * pContenu must not be null. Empty text clears the tooltip: a JTable gets "" while any other
    * component gets null, which removes it from ToolTipManager.
    */
   public static void setToolTip(JComponent handleur, String pContenu) 
   {
      boolean d1 = toggle;      
      if ( pContenu.compareTo( "" ) == 0 )
      {
         if ( !( handleur instanceof JTable ) )
         {
            handleur.setToolTipText( null );
            if (!d1) return;
         }
         handleur.setToolTipText( "" );
         if (!d1) return;         
      }
      // Each '\n' is replaced by lookupStrings[0], and lookupStrings[1] is put in front of the
      // whole text.
      if ( pContenu.indexOf( '\n' ) != -1 )
      {
         String sNlCnt = StringUtil.replace( pContenu, "\n", lookupStrings[0] );
         pContenu = lookupStrings[1] + sNlCnt;
      }
      handleur.setToolTipText( pContenu );
   }

   public static void setTabToolTip(JTabbedPane tabbedPane, String pToolTipString, int pIndex)
   {
      if ( pToolTipString.compareTo( "" ) == 0 )
      {
         tabbedPane.setToolTipTextAt( pIndex, null );
         if (!toggle) return;         
      }
      if ( pToolTipString.indexOf( '\n' ) != -1 )
      {
         String sNlCnt = StringUtil.replace( pToolTipString, "\n", lookupStrings[0] );
         pToolTipString = lookupStrings[1] + sNlCnt;
      }
      tabbedPane.setToolTipTextAt( pIndex, pToolTipString );      
   }
   
   /**
    * Empty text is ignored and leaves any current balloon in place. The same text on the same
    * field returns without reshowing it. Otherwise the old balloon is detached, which nulls the
    * shared reference, before a new one is built and shown.
    */
   public static final void showBalloon(ChampBase pChamp, String pTexte)
   {
      if (pTexte.equals("")) return;      
      if (balloon!=null)
      {
         if (!balloon.getText().equals(pTexte) || balloon.getOwner()!=pChamp)
         {
            balloon.detach();
         }
         else return;
      }
      balloon = new ToolTipBalloon(pChamp, pTexte);
      balloon.showAtCaret();
   }

   /**
    * Returns the value just assigned; detach calls it with null.
    */
   static ToolTipBalloon setBalloon(ToolTipBalloon pBalloon)
   {
      return balloon = pBalloon;
   }
   
   private static char[] decodeChars(String source)
   {
      char[] res = source.toCharArray();
      if ( res.length < 0x2 )
         res[0] ^= 0x0A;
      return res;
   }

   /**
    * XORs each char in place with a key chosen by its index modulo 5, then interns the string.
    */
   private static String decodeString(char[] pChars)
   {
      char[] res = pChars;
      for ( int i = 0, n = res.length; i < n; i++ )
      {
         int key = 0;
         switch ( i % 0x5 )
         {
            case 0x0:
               key = 0x68;
               break;
            case 0x1:
               key = 0x54;
               break;
            case 0x2:
               key = 0x4F;
               break;
            case 0x3:
               key = 0x43;
               break;
            default:
               key = 0x0A;
         }
         res[i] = (char) ( pChars[i] ^ key );
      }
      return ( new String( res ) ).intern();
   }

}
