package fr.pcsoft.wdjava.framework.poo;

import fr.pcsoft.wdjava.framework.ihm.display.Temporisation;

/**
 * Tâche exécutant le destructeur d'une classe
 */
class DestructorTask implements Runnable {

   /**
    * Instance dont on exécute le destructeur
    */
   final WDClasse classe;
   
   DestructorTask(WDClasse classe) {
      this.classe = classe;
   }
   
   public void run() {
      // On signale le début de l'exécution du destructeur
      this.classe.initExecDestructeurClasse();
      // Et on exécute le destructeur de la classe, temporisation désactivée
      boolean oldTempo=Temporisation.ms_bTemporisationActive;
      Temporisation.ms_bTemporisationActive=false;
      try {
         this.classe.destructeur();
      }
      finally {
         Temporisation.ms_bTemporisationActive=oldTempo;
         // On signale la fin de l'exécution du destructeur
         this.classe.finExecDestructeurClasse();
      }   
   }
}
