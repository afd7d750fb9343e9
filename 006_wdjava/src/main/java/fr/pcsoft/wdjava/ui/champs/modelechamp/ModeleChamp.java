package fr.pcsoft.wdjava.ui.champs.modelechamp;

import fr.pcsoft.wdjava.ui.champs.ChampEvent;

/**
 * Cette interface représente le concepte de ModeleChamp.
 * 
 *
 */
public interface ModeleChamp extends ChampEvent
{
/**
 * Exécute les déclarations globales du modèle.
 */ 
  void executerDeclarationGlobales();
}
