/*
 * Concrete file-filled combo column that adds nothing to its parent.
 */
package fr.pcsoft.wdjava.ui.champs.table.colonne;

public class WDColonneComboFichierEnMemoire extends WDColonneComboFichier
{
}
