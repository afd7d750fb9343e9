/*
 * Shows either a Swing option pane or a project-defined modal window, and reports which button the
 * user chose. display() builds a modal dialog from the pane and places it next to the owner window
 * when possible. When the project sets a delay before closing, it finds the default button and
 * starts a one-second CountdownTickListener timer, then blocks in show(). close() and stopTimer()
 * release the dialog, the timer and the references set up by display(). The static
 * openWindowDialog and openMessageWindow open named project windows modally and return the value
 * those windows return, or 65536 when the window is missing or is already the current one.
 */
package fr.pcsoft.wdjava.ui.dialogue;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.fenetre.OpenMode;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.fenetre.WindowElement;

import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class CountdownOptionPane extends JOptionPane implements
		DialogHost
{
    // separateur des libelles de boutons
    private final static char SEPARATOR = '\b';

    private static final String CAPTION_FIRST=textOf(charsOf(""));
    private static final String CAPTION_SECOND=textOf(charsOf(""));
    private static final String CAPTION_THIRD=textOf(charsOf(""));

    
    /**
     * Returned by getMaxCharactersPerLineCount so DialogHost callers can wrap message text.
     */
    private final int MAX_CHARS_PER_LINE = 100;

	private Window owner = null;
	private WDFenetre parentFenetre = null;
	/**
	 * Set only in display() when a countdown is active: the components of the pane's second child,
	 * from which the default button is found.
	 */
	Object[] buttons = null;
	/**
	 * Position and caption of the button the countdown targets, found in display(). They keep
	 * their defaults (0 and empty) when no countdown runs or no button text matches.
	 */
	int initialButtonIndex = 0;
	String initialButtonText = ""; //$NON-NLS-1$
	private Dialog dialog = null;

	private javax.swing.Timer closeTimer = null;

	private static final String[] STRINGS=
		  new String[]{
		    textOf(charsOf("")),
		    textOf(charsOf(""))
		  };

    
    /**
     * Plain message pane: no options or icon are set, so JOptionPane's defaults apply. The owner
     * is taken from the parent WDFenetre only when one is given.
     */
    public CountdownOptionPane(String message, int messageType, WDFenetre fenParent)
    {
    	super();
		setMessage(message);
		setMessageType(messageType);
		if (fenParent != null)
		{
			owner = fenParent.getFenetre();
		}
    	parentFenetre = fenParent;
    }
     
	public CountdownOptionPane(String message, int messageType, int optionType, Object[] options, Object initialValue, WDFenetre fenParent)
	{
		this(message,messageType,optionType,options,initialValue, null,fenParent);
	}
	
	public CountdownOptionPane(String message, int messageType, int optionType, Object[] options, Object initialValue, Icon icon, WDFenetre fenParent)
	{
		super();
		setMessage(message);
		setMessageType(messageType);
		if (fenParent != null)
		{
			owner = fenParent.getFenetre();
		}
		parentFenetre = fenParent;

		setOptions(options);
		setInitialValue(initialValue);
		// A null icon leaves the pane's default icon for the message type in place.
		if (icon!=null)
			setIcon(icon);
	}

	@Override
	public void close()
	{
		// Disposes and drops the dialog once, so a second close() skips this step. The other
		// references are cleared and the timer is stopped either way.
		if (dialog!=null)
		{
			dialog.dispose();
			dialog = null;
		}
		owner = null;
		parentFenetre = null;
		initialButtonText = null;
		buttons = null;
		stopTimer();
	}

	@Override
	public int getMaxCharactersPerLineCount()
	{		
		return MAX_CHARS_PER_LINE;
	}

	public void display()
	{
		dialog = createDialog(owner,Dialogue.getInstance().getDialogTitle(parentFenetre));
		// Centers on the owner unless there is no owner or the owner is a minimized JFrame. In
		// those cases the dialog is centered on the screen, because centering on a hidden frame
		// would misplace it.
		if (owner != null && !(owner instanceof JFrame && ((JFrame)owner).getExtendedState() == JFrame.ICONIFIED))
		{
			dialog.setLocationRelativeTo(owner);
		}
		else
		{
			dialog.setLocationRelativeTo(null);
		}		
		selectInitialValue();
	    // A delay of 0 means no countdown: no buttons are scanned and no timer is created.
	    int deft = WDProjet.getInstance().getDelaiAvantFermeture();
	    if (deft != 0)
	    {
	    	buttons = ((Container)getComponent(1)).getComponents();
	    	// The default button is the first JButton whose text equals the initial value's
	    	// string. If an initial value is set but no text matches, the index stays 0 and the
	    	// text stays empty.
	    	if (getInitialValue() != null)
	    	{
	    		for (int i=0;i<buttons.length;i++)
	    		{
	    			if (buttons[i] instanceof JButton &&
	    			    getInitialValue().toString().equals(((JButton)buttons[i]).getText()))
	    			{
	    				initialButtonIndex = i;
	    				initialButtonText = ((JButton)buttons[i]).getText();
	    				break;
	    			}
	    		}
	    	}
	    	else
	    	{
	    		initialButtonIndex = 0;
	    		// Assumes the first component is a JButton when there is no initial value.
	    		initialButtonText = ((JButton)buttons[0]).getText();
	    	}
	    	closeTimer = new javax.swing.Timer(1000, new CountdownTickListener(this, deft));
	    	// The first tick fires at once (initial delay 0), then one tick follows every 1000 ms.
	    	closeTimer.setInitialDelay(0);
	    	closeTimer.start();
	    }

		if (parentFenetre != null)
		{			
			parentFenetre.activerGFI();
		}
		// The dialog from createDialog is modal, so this blocks until the dialog closes.
		// desactiverGFI below therefore runs only after the user or the timer has dismissed it.
		dialog.show();
		if (parentFenetre != null)
		{			
			parentFenetre.desactiverGFI();
		}
	}
	
	public boolean isDismissed()
	{
		Object o=getValue();
		// The pane counts as dismissed when no value was chosen or the window was closed with
		// CLOSED_OPTION.
		return o==null || o instanceof Integer && ((Integer)o).intValue()==JOptionPane.CLOSED_OPTION;
	}
	
	@Override
	public int getSelectedIndex()
	{
		// With no value, returns 1 for a yes/no pane and 2 for any other option type.
		if (getValue()==null)
		{
			if (getOptionType()==JOptionPane.YES_NO_OPTION)
				return 1;
			return 2;
		}
		int ipos=0;
		Object options[]=getOptions();
		if (options==null)
		{
			return ipos;
		}
		// Matches the chosen value to an option by string. For example, options {"A","B","C"} with
		// the value "B" give 1. No match gives 0, which cannot be told apart from the first
		// option.
		for(int i=0;i<options.length;i++)
		{
			if (getValue().toString().equals(options[i].toString()))
			{
				ipos=i;
				break;
			}
		}
		return ipos;
	}
	
	@Override
	public String getSelectedIndexText()
	{
		return String.valueOf(getSelectedIndex());
	}

	
	static public int openWindowDialog(int _iFlags,String _sTitle,int _iDefault,WDFenetre parentFenetre)
	{
      WindowElement fFenMere=WDAppelContexte.getContexte().getFenetreCourante();
      if (fFenMere!=null)
      {
         String sNomFen=fFenMere.getNomFenetre();
         // Refuses to open the window over itself: the same error value is returned as for a
         // missing window.
         if (sNomFen.equals(STRINGS[1]))
            return 65536;
      }
     
      WDFenetre infoDlgFen=(WDFenetre)WDProjet.getInstance().getFenetre(STRINGS[1]);
      // pas de fenetre, on retourne une valeur d'erreur
      if (infoDlgFen==null)
      {
    	  return 65536;
      }

      // si la fenetre de dialogue peut etre affichée
      String sCaption=Dialogue.getInstance().getDialogTitle(parentFenetre);
      String sWindowName=infoDlgFen._getNom();
      // ajoute un listener à la fenetre de dialogue
      infoDlgFen.ajouterEcouteurFenetre(new WindowButtonHider(sWindowName));

      // The window gets four parameters, in this order: dialog caption, title, flags and default
      // choice. The call is modal, so the returned value is read only after the window closes.
      infoDlgFen.ouvre(OpenMode.MODALE,
            new WDObjet[]{
            	new fr.pcsoft.wdjava.core.types.WDChaine(sCaption),
            	new fr.pcsoft.wdjava.core.types.WDChaine(_sTitle),
            	new WDEntier(_iFlags),
            	new WDEntier(_iDefault),
            }
            );
      return infoDlgFen.getValeurRenvoyee().getInt();
	}
	
	
	static public int openMessageWindow(String _sTitle,String _tabButtonTitles[],int _tabValeursRetour[],
		      int _iDefaultButton,int nTimeOut,int _iFlags,String _sTooltip,WDFenetre parentFenetre)
	{
      WindowElement fFenMere=WDAppelContexte.getContexte().getFenetreCourante();
      if (fFenMere!=null)
      {
    	  String sNomFen = fFenMere.getNomFenetre();
      	if (sNomFen.equals(STRINGS[0]))
      	{
        	return 65536;
      	}
      }
     
      WDFenetre infoDlgFen=(WDFenetre)WDProjet.getInstance().getFenetre(STRINGS[0]);
      // pas de fenetre, on retourne une valeur d'erreur
      if (infoDlgFen==null)
      {
    	  return 65536;
      }

      // si la fenetre de dialogue peut etre affichée
      String sCaption=Dialogue.getInstance().getDialogTitle(parentFenetre);
      String sWindowName=infoDlgFen._getNom();
      // construit une chaine reprenant les boutons à afficher
      StringBuffer buf=new StringBuffer();
      // Joins the button titles with SEPARATOR, for example {"Yes","No"} becomes "Yes\bNo". An
      // empty array gives an empty buffer.
      for(int i=0;i<_tabButtonTitles.length;i++)
      {
    	  if (i>0)
    		  buf.append(SEPARATOR);
    	  buf.append(_tabButtonTitles[i]);
      }

      // ajoute un listener à la fenetre de dialogue
      infoDlgFen.ajouterEcouteurFenetre(new ButtonDialog(sCaption,_sTitle,
    		  buf,_tabValeursRetour,nTimeOut,_iDefaultButton,_iFlags,_sTooltip,sWindowName));

      infoDlgFen.ouvre(OpenMode.MODALE,
            new WDObjet[]{}
            );
      return infoDlgFen.getValeurRenvoyee().getInt();
	}

	/**
	 * Safe to call repeatedly: the timer is stopped only if it is running, then dropped.
	 */
	final void stopTimer()
	{
	    if (closeTimer != null)
	    {
	    	if (closeTimer.isRunning())
	    	{
	    		closeTimer.stop();
	    	}
	    	closeTimer = null;
	    }
	}

  private static char[] charsOf(String s) {
    char[] cs = s.toCharArray();
    if (cs.length<2)
    	cs[0] = (char)(cs[0]^0x1d);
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
    		case 0: key = 58; break;
    		case 1: key = 35; break;
    		case 2: key = 126; break;
    		case 3: key = 88; break;
    		default: key = 29; break;
    	}
    	cs[i] = (char)(cs[i]^key);
    }
    return new String(cs).intern();
  }

}
