/*
 * Grows ScrollerFichier's record count by asking the connection to move through the table in
 * steps. It then updates the scroll bar and, when the list shows fewer records than are available,
 * repositions the display. Database and JNI errors are reported rather than rethrown.
 */
package fr.pcsoft.wdjava.ui.liste.scroll;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.database.sqlformat.GestionErreurJNI;
import fr.pcsoft.wdjava.database.hf.jni.WDExceptionJNI;
import fr.pcsoft.wdjava.database.hf.rmi.ExceptionBaseDonnees;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DefilementActionListener implements ActionListener {
  
  final ScrollerFichier scrollerFichier;
  
  DefilementActionListener(final ScrollerFichier _scrollerFichier) {
    scrollerFichier = _scrollerFichier;
  }
  
  public void actionPerformed(ActionEvent e) {
    // Step of 1.5 times the larger of 1000 and the current count: 1500 at first, 3000 once 2000
    // records are known.
    long nbEnregParcoureru = (long)(Math.max(1000,scrollerFichier.nbEnreg) * 1.5);
    
    try {
      long l = scrollerFichier.fichier.getConnexion().tableVirtualMove(scrollerFichier.fichier.getNomFichier(),scrollerFichier.rubrique.getNomRubrique(),nbEnregParcoureru,0);
      
      // Moins d'enregistrements parcourus que demandes : fin du fichier atteinte
      if(l < nbEnregParcoureru) {
        scrollerFichier.terminerRemplissage();
      }
      
      scrollerFichier.nbEnreg += l;
      
      scrollerFichier.majBarreDefilement(scrollerFichier.calculerTailleDefilement());
      
      // Nothing to reposition while all known records fit in the visible lines.
      if(scrollerFichier.nbEnreg <= scrollerFichier.liste.getNbLigneAffiche()) {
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
