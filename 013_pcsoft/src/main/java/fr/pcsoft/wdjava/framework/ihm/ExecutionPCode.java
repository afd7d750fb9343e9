package fr.pcsoft.wdjava.framework.ihm;

/**
 * Classe interne déclenchant l'appel d'un PCode sur un champ.
 */
class ExecutionPCode implements Runnable {
 final Champ champ;

 ExecutionPCode(Champ champ) {
  this.champ = champ;
 }

 @Override
 public void run() {
  champ.appelPCode(31);
 }
};
