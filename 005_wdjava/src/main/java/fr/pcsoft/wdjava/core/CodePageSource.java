package fr.pcsoft.wdjava.core;

/**
 * Source des pages de code et des langues (CharsetLocales) : rien ne l'appelle par ce type.
 */
public interface CodePageSource
{
}
