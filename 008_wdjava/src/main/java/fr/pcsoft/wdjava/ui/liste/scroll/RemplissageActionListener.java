/*
 * Polls the connection for how many records a file holds while it is being filled, and stores that
 * count in ScrollerFichier. It then updates the scroll bar and repositions the list display when
 * more records are available than are shown. Database and JNI errors are reported through the
 * error managers.
 */
package fr.pcsoft.wdjava.ui.liste.scroll;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.database.sqlformat.GestionErreurJNI;
import fr.pcsoft.wdjava.database.hf.jni.WDExceptionJNI;
import fr.pcsoft.wdjava.database.hf.rmi.ExceptionBaseDonnees;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RemplissageActionListener implements ActionListener {
  
  final ScrollerFichier scrollerFichier;
  
  RemplissageActionListener(final ScrollerFichier _scrollerFichier) {
    scrollerFichier = _scrollerFichier;
  }
  
  public void actionPerformed(ActionEvent e) {
    try {
      // A negative value means filling is still running and its absolute value is the count so
      // far: -250 gives 250 records and keeps polling, while 250 ends filling.
      long nbEnreg = scrollerFichier.fichier.getConnexion().getNbEnrWhileFilling(scrollerFichier.fichier.getNomFichier());
      
      // Une valeur positive indique que le remplissage est termine
      if(nbEnreg >= 0) {
        scrollerFichier.terminerRemplissage();
      }

      // Cast to int before Math.abs, so the count is kept as an int.
      scrollerFichier.nbEnreg = Math.abs((int)nbEnreg);
      
      scrollerFichier.majBarreDefilement(scrollerFichier.calculerTailleDefilement());
      
      if(scrollerFichier.nbEnreg <= scrollerFichier.liste.getNbEnregAffiche()) {
        return;
      }
      if(scrollerFichier.liste.getNbEnregAffiche() < scrollerFichier.getNbEnregDisponibles(false)) {
        scrollerFichier.positionnerAffichage(scrollerFichier.getPositionAffichage());
      }
    } catch(ExceptionBaseDonnees e1) {
      WDErreurManager.afficherErreur(e1);
    }catch(WDExceptionJNI wdExceptionJNI) {
      GestionErreurJNI.traiterExceptionJNI(wdExceptionJNI,scrollerFichier.fichier.getConnexion());
    }
  }
  
}
