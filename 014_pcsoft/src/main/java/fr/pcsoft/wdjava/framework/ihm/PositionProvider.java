package fr.pcsoft.wdjava.framework.ihm;

/**
 * Un champ qui sait dire quel élément se trouve sous une position de l'écran.
 */
public interface PositionProvider
{
}
