package fr.pcsoft.wdjava.ui.champs.modelechamp;

import fr.pcsoft.wdjava.ui.champs.IChamp;

/**
 * Cette interface représente le concepte de ModeleChamp.
 * 
 *
 */
public interface ModeleChamp extends IChamp
{
/**
 * Exécute les déclarations globales du modèle.
 */ 
  void executerDeclarationGlobales();
}
