/*
 * Static helpers for tooltips, built on Swing's shared ToolTipManager and the UIManager defaults.
 * They switch tooltips on and off, set the delays and colours, and set the plain tooltip text of
 * components and tabs. showToolTip keeps at most one ToolTipPopup current at a time: it hides the
 * old popup before a new one is shown, and the popup clears the slot itself when it hides.
 */
package fr.pcsoft.wdjava.framework.ihm.tooltip;

import fr.pcsoft.wdjava.convert.StringUtils;
import fr.pcsoft.wdjava.framework.ihm.ControlHandle;

import java.awt.Color;

import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;

public class ToolTips {

  private final static int DEFAULT_INITIAL_DELAY = 750;

  private final static int DEFAULT_DISMISS_DELAY = 4000;

  private static ToolTipPopup currentPopup = null;

  /**
   * Both enable and disable return the state from before the call, so a caller can restore it
   * later.
   */
  public final static synchronized boolean enableToolTips() {
    boolean etatPrecedent = ToolTipManager.sharedInstance().isEnabled();
    ToolTipManager.sharedInstance().setEnabled(true);
    return etatPrecedent;
  }

  public final static synchronized boolean disableToolTips() {
    boolean etatPrecedent = ToolTipManager.sharedInstance().isEnabled();
    ToolTipManager.sharedInstance().setEnabled(false);
    return etatPrecedent;
  }

  /**
   * A negative delay means the default: here 4000 ms, and 750 ms in setInitialDelay2.
   */
  public final static synchronized void setDismissDelay2(int p_milliSecondes) {
    if (p_milliSecondes<0){
      p_milliSecondes= DEFAULT_DISMISS_DELAY;
    }
    ToolTipManager.sharedInstance().setDismissDelay(p_milliSecondes);
  }

  public final static synchronized void setToolTipColors(Color p_avant, Color p_arriere ) {
    // The colours are wrapped in ColorUIResource so they are treated as UI defaults and are not
    // kept as explicit component colours when the look and feel is updated.
    UIManager.put(strings[3],new ColorUIResource(p_avant));
    UIManager.put(strings[2], new ColorUIResource(p_arriere));
  }

  public static synchronized void setInitialDelay2(int p_milliSecondes) {
    if (p_milliSecondes<0){
      p_milliSecondes= DEFAULT_INITIAL_DELAY;
    }
    ToolTipManager.sharedInstance().setInitialDelay(p_milliSecondes);
  }
  
  public static void setToolTip(final JComponent p_composant,
                                String           p_sToolTipText) {
    boolean bException=guard;
    
    // Empty text clears the tooltip with null, except on a JTable, which is given an empty string
    // instead.
    if (p_sToolTipText.compareTo("")==0) {
      // a JTable gets an empty tooltip instead of none
      if (!(p_composant instanceof JTable)){
    	p_composant.setToolTipText(null);
    	if (!bException){
    		return;
    	}
      }
      p_composant.setToolTipText("");
      if (!bException){
    	  return;
      }
    }

    // Text with line breaks has each newline replaced and a prefix added in front. Single-line
    // text is passed through unchanged.
    if (p_sToolTipText.indexOf('\n') != -1) {
      p_sToolTipText = StringUtils.replace(p_sToolTipText,"\n",strings[0]);
      p_sToolTipText = strings[1] + p_sToolTipText;
    }
    p_composant.setToolTipText(p_sToolTipText);
  }


  public static void setTabToolTip(JTabbedPane p_composant,
                                   String      p_sToolTipText,
                                   int         p_indiceOnglet) {
	 if (p_sToolTipText.compareTo("")==0) {
		p_composant.setToolTipTextAt(p_indiceOnglet,null);
		if (!guard){
			return;
		}
	 }

    if (p_sToolTipText.indexOf('\n') != -1) {
      p_sToolTipText = StringUtils.replace(p_sToolTipText,"\n",strings[0]);
      p_sToolTipText = strings[1] + p_sToolTipText;
    }
    p_composant.setToolTipTextAt(p_indiceOnglet,p_sToolTipText);


  }

  public final static void showToolTip(final ControlHandle p_composant, final String p_content) {
    if (p_content.equals("")) return;
    if (currentPopup != null) {
      // When the same text for the same owner object is already showing (checked by identity), the
      // call does nothing, so repeated calls do not make the popup flicker.
      if (currentPopup.getText().equals(p_content) && currentPopup.getOwner() == p_composant){
        return;
      }
      currentPopup.hidePopup();
    }
    currentPopup = new ToolTipPopup(p_composant, p_content);
    currentPopup.showPopup();
  }
  
  /**
   * Only ToolTipPopup.hidePopup calls this, with null.
   */
  static ToolTipPopup setCurrentPopup(ToolTipPopup p_popup){
    return currentPopup = p_popup;
  }

  private static String[] strings = { 
        xorDecode(toXorChars("")), 
        xorDecode(toXorChars("")), 
        xorDecode(toXorChars("")), 
        xorDecode(toXorChars("")) 
  }; 

  public static boolean guard;
  
  private static char[] toXorChars (String text) 
  { 
    char[] result = text.toCharArray ();  
    if (result.length < 2)  
        result[0] ^= 73;  
    return result; 
  } 

  private static String xorDecode (char[] text) 
  { 
    for (int i = 0, len = text.length; i < len; i++)  
        text[i] ^= i % 5 == 0 ? 0x72 : i % 5 == 1 ? 0x24 : i % 5 == 2 ? 0x15 : i % 5 == 3 ? 0x26 : 0x49 ;   
      return new String(text).intern (); 
  } 
  
}
