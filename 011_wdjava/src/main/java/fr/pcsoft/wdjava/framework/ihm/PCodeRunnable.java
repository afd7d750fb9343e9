package fr.pcsoft.wdjava.framework.ihm;

/**
 * Runnable appelant le P-Code 11 de la fenêtre associée à l'écouteur WDFenetreEcouteurFenetre.
 */
class PCodeRunnable implements Runnable {
    final private WDFenetreEcouteurFenetre fenetreEcouteurFenetre;

	PCodeRunnable(final  WDFenetreEcouteurFenetre pFenetreEcouteurFenetre){
        fenetreEcouteurFenetre = pFenetreEcouteurFenetre;
    }
	public void run() {
		WDFenetreEcouteurFenetre.getFenetre(this.fenetreEcouteurFenetre).appelPCode(11);
	}
}
