package fr.pcsoft.wdjava.ui.champs;

/**
 * Propriétés d'état d'un champ (ValeurChamp, BoutonBooleenEtat) : rien ne les appelle par ce type.
 */
public interface ProprietesChamp
{
}
