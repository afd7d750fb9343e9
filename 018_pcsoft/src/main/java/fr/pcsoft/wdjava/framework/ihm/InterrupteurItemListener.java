/*
 * Turns each item state change of a WDInterrupteur into appelPCode(17) on the switch and then on
 * its parent field, if there is one, and marks the switch modified.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class InterrupteurItemListener implements ItemListener {
    
    private final WDInterrupteur interrupteur;

    InterrupteurItemListener(WDInterrupteur interrupteur){
    	this.interrupteur = interrupteur;
    }
    
    public void itemStateChanged(ItemEvent e) {
    	// While ignorerEvenements is set, a change neither runs the code nor marks the switch
    	// modified.
    	if (!interrupteur.ignorerEvenements){
    		interrupteur.appelPCode(17);
    		if (interrupteur.champParent!=null) {
    			interrupteur.champParent.appelPCode(17);
    		}
            interrupteur.setModifie(true);
    	}
    }
    
}
