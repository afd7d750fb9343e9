/*
 * Mouse listener that turns clicks, presses and releases on a field into numbered code runs on the
 * Champ. Before choosing anything, it stores the pointer position in sourisX and sourisY. Each
 * handled case then forwards the event with a kind number through propagerEvenementSouris. Double
 * clicks, single clicks, presses and releases each map their own codes for each button.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuContextuel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Gestion simple des evenements "souris".
 */
class ComposantMouseHandler extends MouseAdapter {

	private final Champ composant;
	
	ComposantMouseHandler(Champ c) {
		composant = c;
	}

	public void mouseClicked(MouseEvent event) {
		composant.sourisX = event.getX();
		composant.sourisY = event.getY();
    	if (event.getClickCount() == 2) {
			switch (event.getButton()) {
            case MouseEvent.BUTTON1:  
                // A left double click runs code 18 on boutonDoubleClic when one is set, in place
                // of the field's own code 31; it is forwarded as kind 2 either way.
                if (composant.boutonDoubleClic != null) {
                    composant.boutonDoubleClic.appelPCode(18);
                } else {
                	composant.appelPCode(31);
                }
                composant.propagerEvenementSouris(event, 2);
                break;
            case MouseEvent.BUTTON3:
            	composant.appelPCode(101);
                composant.propagerEvenementSouris(event, 3);
                break;
			}
    	} else if (!(composant.etat == 4)) {
			// Reached for every click count other than 2 while etat is not 4; a triple click also
			// lands here.
			switch (event.getButton()) {
            case MouseEvent.BUTTON1:                
            	// A single left click does nothing when etat is 1.
            	if (!(composant.etat == 1)) {
	                // Pas d'appel direct du PCode pour un bouton
            		if (!composant.isBouton()) {
	                    composant.appelPCode(18);
            		}
                    composant.propagerEvenementSouris(event, 0);
            	}
                break;
            case MouseEvent.BUTTON3:
            	// The context menu, if any, is shown before the right-click code runs; when
            	// boutonClicDroit is set, its code 18 replaces the field's code 30.
            	if (composant.menuContextuel != null) {
                    if(composant.menuContextuel instanceof WDMenuContextuel)
                        ((WDMenuContextuel)composant.menuContextuel).setNomChampOuverture(composant.getNom().getString());
            		composant.menuContextuel.afficherMenuContextuel(event);
            	}
            	if (composant.boutonClicDroit != null) {
            		composant.boutonClicDroit.appelPCode(18);
            	} else {
            		composant.appelPCode(30);
            	}
                composant.propagerEvenementSouris(event, 1);
                break;
			}
    	}
    }

	public void mousePressed(MouseEvent event) {
	    composant.sourisX = event.getX();
	    composant.sourisY = event.getY();
		// Presses and releases are handled whatever etat is; button 2 runs its code but is never
		// forwarded.
		switch (event.getButton()) {
	      case MouseEvent.BUTTON1:
	    	  composant.appelPCode(102);
	    	  composant.propagerEvenementSouris(event, 4);
	          break;
	      case MouseEvent.BUTTON2:
	    	  composant.appelPCode(103);
	          break;
	      case MouseEvent.BUTTON3:
	    	  composant.appelPCode(104);
	    	  composant.propagerEvenementSouris(event, 6);
	          break;
		}
	}

	public void mouseReleased(MouseEvent event) {
	    composant.sourisX = event.getX();
        composant.sourisY = event.getY();
		switch (event.getButton()) {
	      case MouseEvent.BUTTON1:
	    	  composant.appelPCode(105);
	    	  composant.propagerEvenementSouris(event, 5);
	          break;
	      case MouseEvent.BUTTON2:
	    	  composant.appelPCode(106);
	          break;
	      case MouseEvent.BUTTON3:
	    	  composant.appelPCode(107);
	    	  composant.propagerEvenementSouris(event, 7);
	          break;
		}
	}

}
