package fr.pcsoft.wdjava.ui.champs;

/**
 * La présentation qu'un objet POO propage à ses membres (WDPooObject.propagatePresentation).
 */
public class Presentation
{
}
