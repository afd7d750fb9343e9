/*
 * Static helpers around Swing's shared ToolTipManager and UIManager: they switch tooltips on and
 * off, set delays and colors, and set tooltip text on components and tabs. Multi-line hints are
 * rewritten by replacing each newline and adding a prefix, both taken from STRINGS. The class also
 * tracks at most one ToolTipPopup in currentTip. showToolTip replaces that popup and
 * ToolTipPopup.detach clears it, so the two classes share this field.
 */
package fr.pcsoft.wdjava.ui.tooltip;

import fr.pcsoft.wdjava.core.encoding.LineJoiner;
import fr.pcsoft.wdjava.ui.champs.ChampNavigable;

import java.awt.Color;

import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;

/**
 * Cette classe a pour role la gestion des infobulles pour les champs saisie
 *
 */
public class Infobulle {
  // constantes relatives à la gestion des l'infobulle
  private static final int DEFAULT_DISMISS_DELAY = 4000;
  private static final int DEFAULT_INITIAL_DELAY=750;

  /**
   * L'infobulle courante pour les champs en saisie.
   */
  static ToolTipPopup currentTip = null;
  private static final String[] STRINGS=
		  new String[]{
		    textOf(charsOf("")),
		    textOf(charsOf("")),
		    textOf(charsOf("")),
		    textOf(charsOf(""))
		  };

  public Infobulle() {
    super();
  }

  /**
   * Returns the previous enabled state, so a caller can restore it later. disableToolTips works
   * the same way.
   */
  public static final synchronized boolean enableToolTips()
  {
   	boolean bState = ToolTipManager.sharedInstance().isEnabled();
   	ToolTipManager.sharedInstance().setEnabled(true);
   	return bState;
  }

  public static final synchronized boolean disableToolTips()
  {
   	boolean bState = ToolTipManager.sharedInstance().isEnabled();
   	ToolTipManager.sharedInstance().setEnabled(false);
   	return bState;
  }

  public static final synchronized void setDismissDelay2(int dismissDelay) {
    // A negative delay falls back to 4000 ms. Zero is passed to ToolTipManager unchanged.
    if (dismissDelay<0)
    {
      dismissDelay=DEFAULT_DISMISS_DELAY;
    }
		ToolTipManager.sharedInstance().setDismissDelay(dismissDelay);
  }

  public static final synchronized void setColors(Color backgroundColor,Color textColor) {
    // Wrapped in ColorUIResource and stored under two UIManager keys. ToolTipPopup reads a
    // background color from UIManager when it paints.
    UIManager.put(STRINGS[1],new ColorUIResource(backgroundColor));
    UIManager.put(STRINGS[0],new ColorUIResource(textColor));
  }

  public static synchronized void setInitialDelay2(int initialDelay) {
    // A negative delay falls back to 750 ms.
    if (initialDelay<0)
    {
      initialDelay=DEFAULT_INITIAL_DELAY;
    }
    ToolTipManager.sharedInstance().setInitialDelay(initialDelay);
  }

  public static void setToolTipText(javax.swing.JComponent component,String hint) {
    // ToolTip uniquement si le champ a un texte de longueur non nulle
    if (hint.compareTo("")==0)
    {
      // A table gets an empty string rather than null, which keeps it registered with
      // ToolTipManager. Setting null unregisters the component.
      if (component instanceof javax.swing.JTable)
      {
        component.setToolTipText("");
      }
      else
      {
        // Au cas ou la valeur a été remplie une fois auparavant, on retire la valeur...
        component.setToolTipText(null);
      }
    }
    else
    {
      // Only hints that contain a newline are rewritten: each "\n" is replaced and a prefix is
      // added. Single-line hints are set as given.
      if (hint.indexOf('\n')!=-1)
      {
    	  String str= LineJoiner.replace(hint, "\n",STRINGS[3]);
          hint=STRINGS[2]+str;
      }
      component.setToolTipText(hint);
    }
  }

  public static void setTabToolTipText(javax.swing.JTabbedPane component,String hint,int iIdx) {
    // ToolTip uniquement si le champ a un texte de longueur non nulle
    if ((hint).compareTo("")==0) {
      // The tab at iIdx loses its tooltip when the hint is empty.
      component.setToolTipTextAt(iIdx,(String)null);
    }
    else {
      if (hint.indexOf('\n')!=-1)
      {
    	  String str= LineJoiner.replace(hint, "\n",STRINGS[3]);
          hint=STRINGS[2]+str;
      }
      component.setToolTipTextAt(iIdx,hint);
    }
  }


  // affiche l'infobulle dans une infobulle pop up
  public static final void showToolTip(ChampNavigable control,String hint)
  {
    // An empty hint shows nothing and leaves any current popup in place.
    if (hint.equals(""))
      return;
    if (currentTip != null)
    {
      // The same hint on the same control keeps the existing popup instead of rebuilding it. Any
      // other request detaches the old popup first, so only one popup is attached at a time.
      if (currentTip.getText().equals(hint) && currentTip.getControl() == control)
        return;
      currentTip.detach();
    }
    currentTip = new ToolTipPopup(control,hint);
    currentTip.attach();
  }

  private static char[] charsOf(String s) {
    char[] cs = s.toCharArray();
    if (cs.length<2)
    	cs[0] = (char)(cs[0]^0x08);
    return cs;
  }
  /**
   * Each character is XORed with a key that repeats every five positions. The result is interned.
   */
  private static String textOf(char[] cs) {
    int len=cs.length;
    for(int i=0;len>i;i++)
    {
    	int key;
    	switch (i%5)
    	{
    		case 0: key = 9; break;
    		case 1: key = 99; break;
    		case 2: key = 1; break;
    		case 3: key = 82; break;
    		default: key = 8; break;
    	}
    	cs[i] = (char)(cs[i]^key);
    }
    return new String(cs).intern();
  }
}
