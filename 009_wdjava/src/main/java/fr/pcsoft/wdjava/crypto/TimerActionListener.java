package fr.pcsoft.wdjava.crypto;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.api.WDVM.WDAPIVM;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Exécute la procédure callback d'un timer à chaque déclenchement.
 */
class TimerActionListener implements ActionListener {
	
	  private final WDCallback myCallBack;
	  private final SysTimer mySysTimer;
	  
	  TimerActionListener(SysTimer envoyeur, WDCallback callback) {
	    mySysTimer = envoyeur;
	    myCallBack = callback;
	  }
	  public void actionPerformed(ActionEvent e) {
	    if (SysTimer.getWindow(mySysTimer)!=null && !SysTimer.getWindow(mySysTimer).estOuverte()) {
	      mySysTimer.stop();
	      WDAPIVM.supprimerTimer(SysTimer.getTimerId(mySysTimer));
	    }
	    WDAppelContexte.getContexte().setIdTimerEnCours(SysTimer.getTimerId(mySysTimer)); 
	    try {
	      /* Peu importe la table des variables passée on sait que l'on a un callback sur un timer */
	      myCallBack.executerProcedureCallback(new WDObjet[0], false);
	    } catch (Exception ex) {
	      WDAPIJava.throwError(ex.getMessage());
	    }
	    WDAppelContexte.getContexte().setIdTimerEnCours(-1);
	  }
	}
