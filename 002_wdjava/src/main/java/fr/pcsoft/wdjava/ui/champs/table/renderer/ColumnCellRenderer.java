package fr.pcsoft.wdjava.ui.champs.table.renderer;

import fr.pcsoft.wdjava.ui.champs.ChampNavigable;
import fr.pcsoft.wdjava.ui.champs.table.WDTable;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne;
import fr.pcsoft.wdjava.ui.dessin.paint.PaintFactory;
import fr.pcsoft.wdjava.ui.color.ColorConverter;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Classe de base du moteur de rendu de cellule d'une colonne pour une table de cellules {@link WDTable}.<br>
 */
public abstract class ColumnCellRenderer
    extends JPanel
    implements TableCellRenderer, 
               CellRendererCallback
{

  /**
   * La table contenant la colonne.
   */
  protected WDTable table;

  /**
   * La colonne gérée par le moteur de rendu.
   */
  protected WDColonne column;
 
  /**
   * Type de remplissage d'une cellule.
   */
  private int fillStyle = 0;

  /**
   * Construit le moteur de rendu de cellule pour la colonne donnée.<br>
   * @param p_table la table contenant la colonne.
   * @param p_colonne la colonne cible.
   */
  public ColumnCellRenderer(WDTable p_table, WDColonne p_colonne)
  {
    table = p_table;
    column = p_colonne;
    // Indique que ce composant est explicitement opaque
    setOpaque(true);
  }

  /**
   * Libère les références à la table et à la colonne.<br>
   */
  public void release()
  {
    table = null;
    column = null;
  }

  /**
   * Permet de récupérer la table contenant la colonne.
   * @return la table.
   */
  public final WDTable getTable()
  {
    return table;
  }

  /**
   * Permet de récupérer la colonne gérée par le moteur de rendu.
   * @return la colonne.
   */
  public final WDColonne getColumn()
  {
    return column;
  }
  
  public ColumnCellRenderer asRenderer()
  {
    return this;
  }

  protected abstract void paintBackground();

  /**
   * Implémentation de l'interface {@link TableCellRenderer#getTableCellRendererComponent(JTable, Object, boolean, boolean, int, int)}.<br>
   * Délègue le travail de préparation de la cellule à la méthode
   * {@link ColumnCellRenderer#renderCell(JComponent, Object, int, int, boolean)}.
   */
  @Override
  public Component getTableCellRendererComponent(JTable p_table, Object p_valeur, boolean p_selection, boolean p_focus, int p_ligne, int p_colonne)
  {
    if (column.isVisible())
    {
      renderCell(this,p_valeur,p_ligne,p_colonne,p_selection);
      if (!p_selection && p_ligne < table.getTableModele().getNombreLignes(false))
      {
        fillStyle = table.getStyleRemplissageCellule(column,p_ligne,false);
      }
      else
      {
        fillStyle = 0;
      }
    }
    return this;
  }

  public abstract void renderCell(JComponent p_composant, Object p_valeur, int p_ligne, int p_colonne, boolean p_selection);

  @Override
  protected void paintComponent(Graphics g)
  {
    super.paintComponent(g);
    Paint fond = null;
    if (isOpaque())
    {
      final Graphics2D g2 = (Graphics2D)g;
      switch (fillStyle)
      {
        case 1:
        {
          final Color blanc = ColorConverter.blend(Color.white.getRGB(),getBackground().getRGB(),80);
          final Color couleur = getBackground();
          fond = (Paint)PaintFactory.createGradient(6,ColorConverter.deriveColor(couleur.getRGB()).getRGB(),blanc.getRGB(),getHeight());
          break;
        }
        case 2:
        {
          // dégradé en deux moitiés : vers le clair puis retour à la couleur de fond
          final int hauteur = getHeight() / 2;
          final Color blanc = ColorConverter.blend(Color.white.getRGB(),getBackground().getRGB(),80);
          final Color couleur = getBackground();
          fond = (Paint)PaintFactory.createGradient(6,ColorConverter.deriveColor(couleur.getRGB()).getRGB(),blanc.getRGB(),hauteur);
          g2.setPaint(fond);
          g2.fillRect(0,0,getWidth(),hauteur);
          fond = (Paint)PaintFactory.createGradient(6,blanc.getRGB(),couleur.getRGB(),hauteur);
          g2.translate(0,hauteur);
          g2.setPaint(fond);
          g2.fillRect(0,0,getWidth(),hauteur);
          g2.translate(0,-hauteur);
          return;
        }
        case 100:
        {
          fond = PaintFactory.createPattern(0,getRendererComponent().getForeground().getRGB());
          break;
        }
        case 101:
        {
          fond = PaintFactory.createPattern(1,getRendererComponent().getForeground().getRGB());
          break;
        }
        case 102:
        {
          fond = PaintFactory.createPattern(2,getRendererComponent().getForeground().getRGB());
          break;
        }
        case 103:
        {
          fond = PaintFactory.createPattern(3,getRendererComponent().getForeground().getRGB());
          break;
        }
        case 104:
        {
          fond = PaintFactory.createPattern(4,getRendererComponent().getForeground().getRGB());
          break;
        }
        case 105:
        {
          fond = PaintFactory.createPattern(5,getRendererComponent().getForeground().getRGB());
          break;
        }
        default:
          return;
      }
      if (fond != null)
      {
        g2.setPaint(fond);
        g2.fillRect(0,0,getWidth(),getHeight());
      }
    }
  }
  
  /**
   * Permet de récupérer le composant de rendu à utiliser pour la cellule en cours.
   * @return le composant de rendu.<br>
   */
  public abstract JComponent getRendererComponent();  
  
  /**
   * Permet de récupérer l'instance du champ de saisie associé à la colonne de la table.
   * @param p_classe la classe du composant recherché.
   * @return le champ de saisie associé à la colonne de la table.
   */
  public abstract <T extends ChampNavigable> T getChampOfType(Class<T> p_classe);  
  
}
