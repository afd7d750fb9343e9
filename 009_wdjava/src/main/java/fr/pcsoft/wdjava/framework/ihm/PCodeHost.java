/*
 * Turns window events of a WDFenetre into calls on it: a close request runs the parent's code 18
 * when needed, closes the window and sends notification 1. Opening sends 0. Activation records the
 * focus holder, runs or defers the activation work and sends 2. Deactivation runs code 12 once the
 * window is initialized and sends 3.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.exception.FatalError;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.SwingUtilities;

class PCodeHost extends WindowAdapter {
  private final WDFenetre fenetre;
  
  PCodeHost(WDFenetre fenetre) {
    this.fenetre = fenetre;
  }
  
  /*
   WindowListener
   JFrame : c'est cet évènement qui permet de "rediriger" le code de fermeture de fenêtre vers celui du JFrame
   */
  @Override
  public void windowClosing(WindowEvent ev) {
    // The parent's code 18 runs only if the parent exists and is both showing and enabled.
    if ((WDFenetre.getFenetreParente(fenetre) != null) &&
         WDFenetre.getFenetreParente(fenetre).getCompPrincipal().isShowing() &&
         WDFenetre.getFenetreParente(fenetre).getCompPrincipal().isEnabled()){
      WDFenetre.getFenetreParente(fenetre).appelPCode(18);
      // The open state is checked again because the parent's code may already have closed this
      // window.
      if (fenetre.estOuverte()) {
        try{
          // FatalError is swallowed so that the close notification below is still sent.
          fenetre.ferme(true, null);
        } catch (FatalError e) {
          //rien
        } 
        WDFenetre.notifierEvenement(fenetre, ev, 1);
      }
    } else {
      try{
        fenetre.ferme(true, null);
      } catch (FatalError e) {
        //rien
      }
      WDFenetre.notifierEvenement(fenetre, ev, 1);
    }
  }

  @Override
  public void windowOpened(WindowEvent ev) {
    WDFenetre.notifierEvenement(fenetre, ev, 0);
  }

  @Override
  public void windowActivated(WindowEvent ev) {
    // Stockage du champ ayant le focus
    WDAppelContexte.getContexte().setChampFocus(fenetre);
    // Before the window is initialized, activation is only flagged as deferred instead of being
    // queued now.
    if (fenetre.initialisee) {
      SwingUtilities.invokeLater(new ActivationRunnable(this));
    }else{
      fenetre.activationDifferee = true;
    }
    WDFenetre.notifierEvenement(fenetre, ev, 2);
  }

  @Override
  public void windowDeactivated(WindowEvent ev) {
    if (fenetre.initialisee) {
      fenetre.appelPCode(12);//Code indiquant que l'on quitte une fenetre
    }
    WDFenetre.notifierEvenement(fenetre, ev, 3);
  }

  static WDFenetre getFenetre(PCodeHost host) {
    return host.fenetre;
  }
}
