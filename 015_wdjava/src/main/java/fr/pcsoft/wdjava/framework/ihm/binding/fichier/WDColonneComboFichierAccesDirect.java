/*
 * Declares a column combo type with no members of its own, inheriting everything from
 * ColonneComboFichier.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier;

public class WDColonneComboFichierAccesDirect 
  extends ColonneComboFichier {

}
