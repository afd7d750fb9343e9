package fr.pcsoft.wdjava.ui.utils;

/**
 * Composant portant une marge intérieure (Padding) : rien ne l'appelle par ce type.
 */
public interface PaddedComponent
{
}
