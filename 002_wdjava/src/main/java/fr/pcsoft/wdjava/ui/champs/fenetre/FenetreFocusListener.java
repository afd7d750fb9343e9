/*
 * Focus listener that marks its window active in FocusManager when focus is gained. It then queues
 * a FocusGainedTask, or sets activationPending if the window is not yet initialized. On focus
 * loss, an initialized applet window calls appelPCode(12).
 */
package fr.pcsoft.wdjava.ui.champs.fenetre;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.SwingUtilities;

import fr.pcsoft.wdjava.ui.focus.FocusManager;

class FenetreFocusListener extends FocusAdapter {
	final WDFenetre		fenetre;

	FenetreFocusListener(WDFenetre fenetre) {
		super();
		this.fenetre = fenetre;
	}
	
	@Override
	public void focusGained(FocusEvent event) {
		FocusManager.getInstance().setActiveFenetre(fenetre);
	  if(fenetre.initialized) {
	     SwingUtilities.invokeLater(new FocusGainedTask(this));
	  }
	  else {
	     fenetre.activationPending=true;
	  }
	}

	@Override
	public void focusLost(FocusEvent e) {
		if(fenetre.initialized && fenetre.isApplet())
			fenetre.appelPCode(12);
	}
}
