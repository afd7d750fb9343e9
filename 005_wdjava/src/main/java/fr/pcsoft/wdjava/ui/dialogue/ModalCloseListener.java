/*
 * Sets up the project's question dialog each time its window is shown, then links the window's
 * buttons and the Escape key to the return values. Listeners created here share tabValeursRetour
 * and nBoutonAnnulation.
 */
package fr.pcsoft.wdjava.ui.dialogue;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.gen.procedures.GWDCPProcWindevDialogBox;
import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreChamp;
import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreListener;

import java.awt.event.KeyEvent;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

/**
 * Ouverture de la fenêtre de dialogue du projet (Dialogue avec boutons) : la procédure
 * fWD_winDevQuestionInit la met en page (titre, message, boutons, image), puis chaque bouton
 * renvoie sa valeur (ButtonClickListener) et Echap la valeur d'annulation (ButtonActionListener).
 */
final class ModalCloseListener implements FenetreListener
{
  /**
   * Index 0 holds the value of button 1.
   */
  final int[] tabValeursRetour;

  final int nBoutonAnnulation;

  private final String titre, message, libelles, image, nomFenetre;

  private final int boutonDefaut, typeImage;

  ModalCloseListener(String titre, String message, StringBuffer libelles,
      int[] valeurs, int annulation, int boutonDefaut, int typeImage,
      String image, String nomFenetre)
  {
    this.titre = titre;
    this.message = message;
    // The labels are copied into a String, so later changes to the buffer have no effect.
    this.libelles = libelles.toString();
    this.tabValeursRetour = valeurs;
    // An out-of-range cancel index falls back to 0: with 3 values, annulation 5 cancels with the
    // first button's value.
    this.nBoutonAnnulation = annulation >= 0 && annulation < valeurs.length ? annulation : 0;
    this.boutonDefaut = boutonDefaut;
    this.typeImage = typeImage;
    this.image = image == null ? "" : image;
    this.nomFenetre = nomFenetre;
  }

  public void onFenetreShown(FenetreChamp fenetre)
  {
    // The default button is passed 1-based, and the project delay is divided by 100, so 3000 is
    // sent as 30.
    GWDCPProcWindevDialogBox.fWD_winDevQuestionInit(new WDChaine(nomFenetre),
      new WDChaine(titre), new WDChaine(message), new WDChaine(libelles),
      new WDEntier(tabValeursRetour[nBoutonAnnulation]), new WDEntier(boutonDefaut + 1),
      new WDEntier(typeImage), new WDChaine(image),
      new WDEntier(WDProjet.getInstance().getDelaiAvantFermeture() / 100));
    // les boutons de la fenêtre, dans leur ordre de tabulation (la procédure les numérote 1..n)
    for (ChampBase champ : fenetre.getChamps())
    {
      // Tab order gives the button number: tab 0, or a tab above the number of values, gets no
      // listener.
      int i = champ._getNumTab();
      if (champ.isBouton() && i >= 1 && i <= tabValeursRetour.length
          && champ.getCompPrincipal() instanceof AbstractButton)
        ((AbstractButton) champ.getCompPrincipal()).addActionListener(new ButtonClickListener(this, champ, i));
    }
    // WHEN_IN_FOCUSED_WINDOW makes Escape work whichever component in the window has focus.
    fenetre.getPanel().registerKeyboardAction(new ButtonActionListener(this, fenetre),
      KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
  }

  public void onFenetreHidden(FenetreChamp fenetre)
  {
    // Removing itself means a later showing of the window does not repeat this setup.
    fenetre.supprimerEcouteurFenetre(this);
  }
}
