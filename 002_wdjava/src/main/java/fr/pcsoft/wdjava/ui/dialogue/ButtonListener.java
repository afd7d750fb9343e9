/*
 * Forwards a click on one button of a ButtonDialog to a static method that is looked up by
 * reflection, passing it the return value set for that button. Each listener keeps its dialog, its
 * button and a 1-based position in the dialog's return-value table. The reflective call runs
 * inside a call context: the context is opened before the call and closed after it, even when the
 * call fails.
 */
package fr.pcsoft.wdjava.ui.dialogue;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.ChampNavigable;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener placé sur chaque bouton associé à un ChampNavigable.
 */
class ButtonListener implements ActionListener
{
	final ChampNavigable button;
	/**
	 * 1-based: position 1 reads tabValeursRetour[0], so a position of 0 would fail on the array
	 * access.
	 */
	final int index;
	final ButtonDialog buttonDialog;

	private static final String[] STRINGS=
		  new String[]{
		    textOf(charsOf("")),
		    textOf(charsOf(""))
		  };

	ButtonListener(ButtonDialog buttonDialog,ChampNavigable button,int index)
	{
		this.buttonDialog = buttonDialog;
		this.button = button;
		this.index = index;
	}
	
	@Override
	public void actionPerformed(ActionEvent e)
	{
	    WDAppelContexte.getContexte().debutAppel(18,button);
	    try
	    {
	      // The class and the method names come from STRINGS, and the method is static (the target
	      // is null). Any failure, including a missing class or method, ends up in the catch
	      // below.
	      Class.forName(STRINGS[1])
	      .getMethod(STRINGS[0],new Class[] { WDObjet.class })
	      .invoke(null,new Object[] { new WDEntier(buttonDialog.tabValeursRetour[index-1]) });
	}
	    catch (Exception ex)
	    {
	      WDErreurManager.handleException((Throwable) ex);
	    }
	    finally
	    { 
	      // Always paired with the debutAppel above, so the context stays balanced whether the
	      // call succeeds or throws.
	      WDAppelContexte.getContexte().finAppel();
	    }	
	}
	
	  private static char[] charsOf(String s) {
	    char[] cs = s.toCharArray();
	    if (cs.length<2)
	    	cs[0] = (char)(cs[0]^0x47);
	    return cs;
	  }
	  /**
	   * Each character is XORed with a key that repeats every five positions. The result is
	   * interned, so equal results share one instance.
	   */
	  private static String textOf(char[] cs) {
	    int len=cs.length;
	    for(int i=0;len>i;i++)
	    {
	    	int key;
	    	switch (i%5)
	    	{
	    		case 0: key = 10; break;
	    		case 1: key = 83; break;
	    		case 2: key = 32; break;
	    		case 3: key = 101; break;
	    		default: key = 71; break;
	    	}
	    	cs[i] = (char)(cs[i]^key);
	    }
	    return new String(cs).intern();
	  }

}
