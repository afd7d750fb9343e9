/*
 * Translates mouse clicks, presses and releases on a field into calls on its owning ChampAbstrait,
 * first storing the event position in the field's xSouris and ySouris. Each handler reads
 * ControleFlux.msPremierControle once. When it is 0, the handler stops after the first matching
 * action; otherwise it goes on into the following calls. Right clicks also show the field's
 * context menu when one is set.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuContextuel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * MouseAdapter du champ
 */
class ChampMouseAdapter extends MouseAdapter{

    /**
     * Champ propriètaire du MouseAdapteur
     */
    private final ChampAbstrait champ ;

    ChampMouseAdapter(ChampAbstrait champ){
        this.champ = champ ;
    }

    /**
     * Gere les clics de la souris sur le champ
     * @param e évenement de la souris
     */
    public void mouseClicked(final MouseEvent e) {
        // Read once, so every branch of this event sees the same value.
        final int controle = ControleFlux.msPremierControle;

        champ.xSouris = e.getX();
        champ.ySouris = e.getY();

        // A double click runs the double-click handlers. With controle 0 it then returns, so the
        // single-click handling below never runs for it.
        if (e.getClickCount() == 2) {
            switch (e.getButton()) {
                case MouseEvent.BUTTON1:
                    // With a boutonDroit set and controle 0, a left double click only forwards a
                    // left click to boutonDroit and skips the field's own double-click handler.
                    if (champ.boutonDroit != null) {
                        champ.boutonDroit.clicSurBoutonGauche();
                        if (controle == 0) break;
                    }
                    champ.doubleClicSurBoutonGauche();
                    if (controle != 0) champ.doubleClicSurBoutonDroit();
                    break;
                case MouseEvent.BUTTON3:
                    champ.doubleClicSurBoutonDroit();
                    break;
                default:
                    break;
            }
            if (controle == 0) return;
        }

        // Cursor state 4 ignores single clicks. Left clicks reach clicSurBoutonGauche only for
        // non-button fields not in state 1, and with controle 0 they return right after; right
        // clicks go on to the menu.
        if (champ.curseur != 4) {
            switch (e.getButton()) {
                case MouseEvent.BUTTON1:
                    if (!champ.isBouton() && champ.curseur != 1) {
                        champ.clicSurBoutonGauche();
                        if (controle != 0) break;
                    }
                    return;
                case MouseEvent.BUTTON3:
                    break;
                default:
                    return;
            }

            // Affichage du menu contextuel
            if (champ.menuContextuel != null) {
                // Only a WDMenuContextuel is told the field name, and this happens before it is
                // shown.
                if (champ.menuContextuel instanceof WDMenuContextuel) {
                    ((WDMenuContextuel) champ.menuContextuel).setNomChampOuverture(champ.getNom().getString());
                }
                champ.menuContextuel.afficherMenuContextuel(e);
            }

            // When boutonGauche is set and controle is 0, a right click is forwarded to it as a
            // left click, and the field's clicSurBoutonDroit is skipped.
            if (champ.boutonGauche != null) {
                champ.boutonGauche.clicSurBoutonGauche();
                if (controle == 0) return;
            }

            champ.clicSurBoutonDroit();
        }
    }

    /**
     * Apuis d'un bouton de la souris.
     * @param e event de la souris
     */
    public void mousePressed(final MouseEvent e) {
        final int controle = ControleFlux.msPremierControle;

        champ.xSouris = e.getX();
        champ.ySouris = e.getY();

        // With controle 0, each button gets only its own handler. Otherwise a left press also runs
        // the middle and right handlers below.
        switch (e.getButton()) {
            case MouseEvent.BUTTON1:
                champ.appuiSurBoutonGauche();
                if (controle != 0) break;
                return;
            case MouseEvent.BUTTON2:
                break;
            case MouseEvent.BUTTON3:
                champ.appuiSurBoutonDroit();
                return;
            default:
                return;
        }
        champ.appuiSurBoutonMilieu();
        if (controle == 0) return;
        champ.appuiSurBoutonDroit();
    }

    /**
     * Relachement d'un bouton de la souris.
     * @param e event de la souris
     */
    public void mouseReleased(final MouseEvent e) {
        final int controle = ControleFlux.msPremierControle;

        champ.xSouris = e.getX();
        champ.ySouris = e.getY();

        // Same dispatch as mousePressed, applied to releases.
        switch (e.getButton()) {
            case MouseEvent.BUTTON1:
                champ.relacheBoutonGauche();
                if (controle != 0) break;
                return;
            case MouseEvent.BUTTON2:
                break;
            case MouseEvent.BUTTON3:
                champ.relacheBoutonDroit();
                return;
            default:
                return;
        }
        champ.relacheBoutonMilieu();
        if (controle == 0) return;
        champ.relacheBoutonDroit();
    }
}
