package fr.pcsoft.wdjava.ui.champs.table;

import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.SwingUtilities;

/*
                        TABLE KEY HANDLER
 * Gestionnaire des touches yc. la recherche dans la table. Il ne
 * fait rien si la table ne contient pas de colonne supportant
 * l'option.
                        +-----------------------------+
 */
class WDTableKeyHandler
  extends KeyAdapter
{
  final WDTable table;

  WDTableKeyHandler(final WDTable _table)
  {
    table = _table;
  }

  /**
   * Permet de gérer l'appui sur certaines touches spéciales.
   */
  @Override
  public void keyPressed(final KeyEvent _evt)
  {
    int keyCode = _evt.getKeyCode();
    switch (keyCode)
    {
      case KeyEvent.VK_PAGE_DOWN :
        if (table.isMemoire())
        {
          // En mémoire, on fait suivre la touche PageDown aux raccourcis clavier
          SwingUtilities.processKeyBindings(_evt);

          _evt.consume();
        }
      break;

      case KeyEvent.VK_DOWN :
        // La touche Bas est consommée sur la dernière ligne
        if (table.getPremiereLigneSelectionneeVue() == table.model.getRowCount(false) - 1)
        {
          _evt.consume();
        }
      break;

      case KeyEvent.VK_TAB :
        // Annulation du TAB sur la table
        _evt.consume();
      break;

      default :
        if (Character.isLetterOrDigit(_evt.getKeyChar()))
        {
          // Un caractère est saisi dans la table
          WDColonne wdc = null;
          if (table.searchColumnIndex != -1)
          {
            // La colonne courante est définie
            wdc = table.getColumnByIndex(table.searchColumnIndex, true);
            // Si elle n'accepte pas la recherche
            if (null != wdc && !wdc.isAvecRecherche())
            {
              wdc = null;
            }
          }

          if (null == wdc)
          {
            // On recherche une colonne valide pour la recherche...
            final int nbCol = table.view.getColumnCount();
            for (int i = 0; i <= nbCol; i++)
            {
              wdc = table.getColumnByIndex(i, false);
              // On s'arrête en fin de colonnes ou sur une colonne acceptant la recherche
              if (null == wdc || wdc.isAvecRecherche())
              {
                break;
              }
              wdc = null;
            }
          }

          // On a trouvé une colonne valide pour la recherche
          if (null != wdc)
          {
            // On enregistre la colonne de recherche
            table.searchCreationIndex = wdc.getCreationIndex();

            // Affiche la zone de recherche dans la colonne ad-hoc
            table.showSearchArea(wdc.getDisplayIndex());

            // Ajoute à la chaine de saisie la lettre saisie.
            if (null != table.searchField)
            {
              table.searchField.setText(String.valueOf(_evt.getKeyChar()));

              // Recherche la 1ere valeur qui commence par cette chaine
              table.rechercheValeurAvecLoupe(table.searchCreationIndex);
            }
          }
        }
      break;
    }
  }
}
