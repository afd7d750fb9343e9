package fr.pcsoft.wdjava.framework.ihm.binding.fichier;

/**
 * 
 * Implémentation de la combo liée à un fichier en accès direct. <br>
 */
public class WDComboFichierAccesDirect extends WDComboFichierEnMemoire {

}
