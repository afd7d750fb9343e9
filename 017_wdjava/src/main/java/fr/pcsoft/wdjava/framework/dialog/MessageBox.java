/*
 * Shows modal Swing message dialogs tied to a project window, and opens project-defined windows as
 * custom message and choice boxes. display() builds the dialog, centers it, optionally starts a
 * one-second countdown that auto-closes it, and shades the owner through its glass pane while the
 * dialog is up. Once display() returns, isCancelled() and getSelectedIndex() read the user's
 * answer from the pane value. The static openWindow() and openListWindow() return 65536 when they
 * cannot open their window.
 */
package fr.pcsoft.wdjava.framework.dialog;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

import java.awt.Container;
import java.awt.Window;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class MessageBox extends JOptionPane
{
	  private static final char SEPARATOR = '\b';
	  /**
	   * Returned by getMaxCharactersPerLineCount(); nothing in this class changes it.
	   */
	  private int maxCharactersPerLine = 100;
	  private Window parentWindow = null;
	  private WDFenetre owner      = null;
	  /**
	   * Set only by display(), and only when a closing delay is configured; it stays null
	   * otherwise.
	   */
	  private Object[]  buttons           = null;
	  private int    defaultButtonIndex = 0;
	  private String defaultButtonText  = "";
	  // Names of the project windows used for the custom dialogs
	  private static String[] encryptedNames = {
          unscramble(toScrambledChars("")),
          unscramble(toScrambledChars(""))};
	  

	  /**
	   * No options are set here, so the pane keeps its default buttons.
	   */
	  public MessageBox(String message, int messageType, WDFenetre frame)
	  {
	    setMessage(message);
	    setMessageType(messageType);
	    if (frame != null) {
	      this.parentWindow = frame.getFenetre();
	    }
	    this.owner = frame;
	  }

	  public MessageBox(String message, int messageType, int optionType, Object[] options, Object initialValue, WDFenetre frame)
	  {
	    this(message, messageType, optionType, options, initialValue, null, frame);
	  }

	  public MessageBox(String message, int messageType, int optionType, Object[] options, Object initialValue, Icon icon, WDFenetre frame)
	  {
	    setMessage(message);
	    setMessageType(messageType);
	    if (frame != null) {
	      this.parentWindow = frame.getFenetre();
	    }
	    this.owner = frame;
	    setOptions(options);
	    setInitialValue(initialValue);
	    // A null icon is skipped so the default icon for the message type stays.
	    if (icon != null) {
	      setIcon(icon);
	    }
	  }
	  
	  public int getMaxCharactersPerLineCount()
	  {
	    return this.maxCharactersPerLine;
	  }

	  public void display()
	  {
	    int defaultLocation = TitleProvider.flowControl;
	    JDialog dialog = createDialog(this.parentWindow, TitleProvider.getInstance().getTitle(this.owner));
	    // Extended state 1 is Frame.ICONIFIED, so a missing or minimized parent centers the dialog
	    // on the screen.
	    if ((this.parentWindow == null) || (((this.parentWindow instanceof JFrame)) && (((JFrame)this.parentWindow).getExtendedState() == 1))) {
	      dialog.setLocationRelativeTo(null);
	    } else {
	      dialog.setLocationRelativeTo(this.parentWindow);
	      // A nonzero flowControl also centers the dialog on the screen, overriding placement
	      // relative to the parent.
	      if (defaultLocation != 0) {
	        dialog.setLocationRelativeTo(null);
	      }
	    }
	    selectInitialValue();

	    WDProjet project = WDProjet.getInstance();
	    if (project.getDelaiAvantFermeture() != 0)
	    {
	      // Remember the default button so the countdown can update and trigger it
	      this.buttons = ((Container)getComponent(1)).getComponents();
	      if (getInitialValue() != null) {
	        int i = 0;
	        // With flowControl 0 the loop stops at the first matching label. With any other value
	        // the body runs once, so only index 0 is checked.
	        do
	        {
	          if (i >= this.buttons.length) {
	            break;
	          }
	          if ((this.buttons[i] instanceof JButton)) {
	            if (getInitialValue().toString().equals(((JButton)this.buttons[i]).getText()))
	            {
	              this.defaultButtonIndex = i;
	              this.defaultButtonText = ((JButton)this.buttons[i]).getText();
	              if (defaultLocation == 0) {
	                break;
	              }
	            }
	          }
	          i++;
	        }
	        while (defaultLocation == 0);
	      } else {
	        // Without an initial value, the first button is the default, which assumes it is a
	        // JButton.
	        this.defaultButtonIndex = 0;
	        this.defaultButtonText = ((JButton)this.buttons[0]).getText();
	      }
	      int delay = project.getDelaiAvantFermeture();
	      CountdownTask task = new CountdownTask(this, delay);
	      java.util.Timer fermetureAutomatique = new java.util.Timer();
	      // The task starts at once and then runs every 1000 ms; it receives this box so it can
	      // reach the fields exposed by the static accessors below.
	      fermetureAutomatique.schedule(task, 0L, 1000L);
	    }
	    WDFenetre.WDGlassPane glassPane = null;
	    if ((this.owner != null) && 
	      (this.owner.getGFI()) && (this.owner.getGlassPane() != null)) {
	      glassPane = this.owner.getGlassPane();
	      glassPane.activerGFI();
	    }
	    // On this modal dialog show() blocks until it closes, so the glass pane is switched off
	    // only after the user answers or the countdown ends.
	    dialog.show();
	    if (glassPane != null) {
	      glassPane.desactiverGFI();
	    }
	  }

	  public boolean isCancelled()
	  {
	    Object result = getValue();
	    // A null value or -1 (JOptionPane.CLOSED_OPTION) means the dialog was closed without
	    // choosing.
	    return (result == null) || (((result instanceof Integer)) && (((Integer)result).intValue() == -1));
	  }

	  public int getSelectedIndex()
	  {
	    int oneMoreTime = TitleProvider.flowControl;
	    int selectedIndex = 0;
	    if (getValue() == null)
	    {
	      // With no value, option type 0 (YES_NO_OPTION) yields 1 and any other type yields 2. For
	      // example, closing a yes/no box returns 1.
	      if (getOptionType() == 0)
	        return 1;
	      return 2;
	    }

	    Object[] buttons = getOptions();
	    if (buttons != null)
	    {
	      int i = 0;
	      do
	      {
	        if (i >= buttons.length) {
	          break;
	        }
	        // Buttons are matched by string form. If no button matches or there are no options,
	        // index 0 is returned.
	        if (getValue().toString().equals(buttons[i].toString()))
	        {
	          selectedIndex = i;
	          if (oneMoreTime == 0) {
	            break;
	          }
	        }
	        i++;
	      }
	      while (oneMoreTime == 0);
	    }

	    return selectedIndex;
	  }

	  public static int openWindow(int messageType, String message, int optionType, WDFenetre frame)
	  {
	    WDAbstractFenetre lastWindowOpened = 
	      WDAppelContexte.getContexte().getFenetreEnCours();
	    // Refuses to open the window over itself: if it is already the current window, 65536 is
	    // returned, the same as when the project lacks it.
	    if ((lastWindowOpened != null) && (lastWindowOpened._getNom().equals(encryptedNames[1]))) {
	      return 65536;
	    }
	    WDFenetre window = (WDFenetre)WDProjet.getInstance().getFenetre(encryptedNames[1]);
	    if (window != null)
	    {
	      String windowNameOfOwner = 
	        TitleProvider.getInstance().getTitle(frame);
	      String messageBoxName = window._getNom();

	      window.addWindowListener(
	        new WindowCloseListener(messageBoxName));
	      // The window receives the owner's title, the message, the message type and the option
	      // type, and its returned value becomes the result.
	      WDObjet[] args = { 
	        new WDChaine(windowNameOfOwner), 
	        new WDChaine(message), 
	        new WDEntier(messageType), 
	        new WDEntier(optionType) };

	      window.ouvre(1, args);
	      return window.getValeurRenvoyee().getInt();
	    }
	    return 65536;
	  }

	  public static int openListWindow(String header, String[] datas, int[] optionTypes, int optionsStyle, int optionsAlign, int initChoice, String label, WDFenetre frame)
	  {
	    WDAbstractFenetre lastWindowOpened = 
	      WDAppelContexte.getContexte().getFenetreEnCours();
	    if ((lastWindowOpened != null) && (lastWindowOpened._getNom().equals(encryptedNames[0]))) {
	      return 65536;
	    }
	    WDFenetre window = (WDFenetre)WDProjet.getInstance().getFenetre(encryptedNames[0]);
	    if (window != null)
	    {
	      String windowNameOfOwner = 
	        TitleProvider.getInstance().getTitle(frame);
	      String messageBoxName = window._getNom();

	      StringBuffer dataMultiLine = new StringBuffer();
	      // The choices are joined with the '\b' separator, so {"A","B"} becomes "A\bB" for the
	      // listener to split.
	      for (int i = 0; i < datas.length; i++)
	      {
	        if (i > 0) {
	          dataMultiLine.append('\b');
	        }
	        dataMultiLine.append(datas[i]);
	      }

	      window.addWindowListener(
	        new ChoiceWindowListener(
	        windowNameOfOwner, header, dataMultiLine, optionTypes, optionsAlign, optionsStyle, initChoice, label, messageBoxName));

	      // Opened without arguments because the listener holds all the data.
	      window.ouvre(1, new WDObjet[0]);
	      return window.getValeurRenvoyee().getInt();
	    }

	    return 65536;
	  }

	  private static String unscramble(char[] str)
	  {
	    int len = str.length;
	    // Each char is XORed in place with the repeating five-char key, and the result is
	    // interned.
	    for (int i = 0; i < len; i++) {
	      int index = i;
	      char[] chars = str; chars[index] = (char)(chars[index] ^ 
	        ";zIUO".charAt(i % 5));
	    }
	    return new String(str).intern();
	  }

	  private static char[] toScrambledChars(String str) {
	    char[] result = str.toCharArray();
	    if (result.length < 2) {
	      result[0] ^= 0x4f;
	    }

	    return result;
	  }

	  /**
	   * These package-level accessors expose the countdown state that display() fills in.
	   */
	  static int getDefaultButtonIndex(MessageBox caller)
	  {
	    return caller.defaultButtonIndex;
	  }

	  static Object[] getButtons(MessageBox caller)
	  {
	    return caller.buttons;
	  }

	  static String getDefaultButtonText(MessageBox caller)
	  {
	    return caller.defaultButtonText;
	  }
}
