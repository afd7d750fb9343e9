package fr.pcsoft.wdjava.framework.ihm;

import javax.swing.event.TreeExpansionEvent;

/**
 * Gestionnaire d'évènement qui écoute les déploiements des nœuds de l'arbre
 */
class WDArbreExpansionListener implements javax.swing.event.TreeExpansionListener
{
    /**
     * L'arbre associé au listener d'évènement.
     * 
     * @see WDArbre
     */
    private final WDArbre arbre;

    /**
     * Constructeur par défaut.
     * 
     * @param arbre
     *            L'arbre associé au listener d'évènement.
     */
    WDArbreExpansionListener(final WDArbre arbre)
    {
        this.arbre = arbre;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * javax.swing.event.TreeExpansionListener#treeCollapsed(javax.swing.event
     * .TreeExpansionEvent)
     */
    /*
     * Appelé lorsqu'un nœud de l'arbre a été replié.
     * 
     * {@inheritDoc}
     */
    @Override
    public void treeCollapsed(final TreeExpansionEvent event)
    {
        // pas de pcode tant que les évènements de l'arbre sont bloqués
        if (!WDArbre.isEvenementBloque(arbre))
        {
            arbre.appelPCode(36);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * javax.swing.event.TreeExpansionListener#treeExpanded(javax.swing.event
     * .TreeExpansionEvent)
     */
    /*
     * Appelé lorsqu'un nœud de l'arbre a été déployé.
     * 
     * {@inheritDoc}
     */
    @Override
    public void treeExpanded(final TreeExpansionEvent event)
    {
        // pas de pcode tant que les évènements de l'arbre sont bloqués
        if (!WDArbre.isEvenementBloque(arbre))
        {
            arbre.appelPCode(36);
        }
    }
}
