package fr.pcsoft.wdjava.ui.champs.table;

import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.SwingUtilities;

class KeyNavigationAdapter extends KeyAdapter
{
  final WDTable table;

  KeyNavigationAdapter( WDTable table )
  {
    this.table = table;
  }

  /**
   * Patchs
   * <ul>
   * <li>Inhibition de TAB.
   * <li>Inhibition de DOWN sur la dernière ligne.
   * <li>Traitement de PAGE-DOWN en mode mémoire.
   * <li>Lancement de la recherche sur saisie d'une lettre ou d'un chiffre.
   * </ul>
   * 
   * @param ke
   *          Evènement
   */
  @Override
  public void keyPressed( KeyEvent ke )
  {
    switch( ke.getKeyCode() )
    {
      case KeyEvent.VK_TAB:
      {
        ke.consume();
        break;
      }
      case KeyEvent.VK_DOWN:
      {
        if( table.getPremiereLigneSelectionneeVue() == table.modeleLignes.getNbLignes( false ) - 1 )
        {
          // annulation de l'évènement standard de la touche...
          ke.consume();
        }
        break;
      }
      case KeyEvent.VK_PAGE_DOWN:
      {
        if( table.isMemoire() )
        {
          SwingUtilities.processKeyBindings( ke );
          ke.consume();
        }
        break;
      }
      default:
      {
        char c = ke.getKeyChar();
        if( Character.isLetterOrDigit( c ) )
        {
          // Rechercher la 1ere colonne active après celle en cours, dans le cas où
          // la colonne en cours ne supporte plus la recherche
          WDColonne col = null;

          if( table.indiceColonneCourante != -1 )
          {
            col = table.getColonneA( table.indiceColonneCourante, true );
            if( col != null && !col.isAvecRecherche() )
            {
              col = null;
            }
          }

          if( col == null )
          {
            int colCount = table.vueTable.getColumnCount();
            for( int i = 0; i <= colCount; i++ )
            {
              col = table.getColonneA( i, false );
              if( col == null || col.isAvecRecherche() )
              {
                break;
              }
              col = null;
            }
          }

          if( col != null )
          {
            // On détermine l'acceptation de la colonne et on drive la recherche dans la loupe
            table.indiceColonneRecherche = col.getIndiceCreation();
            table.afficherZoneDeRecherche( col.getIndiceCourant() );

            if( table.champRecherche != null )
            {
              table.champRecherche.setText( String.valueOf( ke.getKeyChar() ) );
              // Déclenche la recherche
              table.rechercheValeurAvecLoupe( table.indiceColonneRecherche );
            }
          }
        }
        break;
      }
    }
  }
}
