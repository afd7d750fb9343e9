package fr.pcsoft.wdjava.api.WDVM;

import fr.pcsoft.wdjava.framework.IWDAction;
import fr.pcsoft.wdjava.framework.exception.ErrorReporter;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

/**
 * Action transmettant un contexte, un libellé et une nature au rapport d'erreur.
 */
final class ContextAction implements IWDAction
{
 // MEMBRES.
 private final WDContexte contexte;
 private final String libelle;
 private final int nature;

 // CONSTRUCTEUR.

 /**
  * Constructeur dédié.
  * 
  * @param contexte Contexte transmis au rapport d'erreur.
  * @param libelle Libellé transmis au rapport d'erreur.
  * @param nature Nature transmise au rapport d'erreur.
  */
 ContextAction(WDContexte contexte,String libelle,int nature) {
  this.contexte=contexte;
  this.libelle=libelle;
  this.nature=nature;
 }

 // METHODES.

 /**
  * Principe : transmet le contexte, le libellé et la nature au rapport d'erreur.
  * 
  * @see fr.pcsoft.wdjava.framework.IWDAction#execute()
  */
 public void execute() {
  ErrorReporter.report(contexte,libelle,nature);
 }
}
