package fr.pcsoft.wdjava.api.WDOBJ;

/**
 * Implementation de l'APIs de dessin.
 *
 */
public class WDAPIDessin
    extends WDAPIDessin_Commun
{
}
