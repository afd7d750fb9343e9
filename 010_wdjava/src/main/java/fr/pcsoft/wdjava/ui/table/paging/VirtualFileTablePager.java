package fr.pcsoft.wdjava.ui.table.paging;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.table.LigneTable;
import fr.pcsoft.wdjava.ui.champs.table.TableViewport;
import fr.pcsoft.wdjava.ui.champs.table.WDTable;
import fr.pcsoft.wdjava.ui.champs.table.WDTableFichier;

import javax.swing.JScrollPane;
import javax.swing.JViewport;

public class VirtualFileTablePager extends TimerPagedTable
{

  /**
   * Objet sélectionné
   */
  private LigneTable selectedElement = null;
  /**
   * Objet "virtuel" en cours d'édition
   */
  private LigneTable pendingElement = null;

  public VirtualFileTablePager(fr.pcsoft.wdjava.ui.table.paging.PagedComponent component, JScrollPane treeComp)
  {
    super(component,treeComp);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void reset()
  {
    super.reset();
    selectedElement = null;
    pendingElement = null;
  }

  /**
   * Dans le cas présent, on instancie un viewport spécial
   *
   * {@inheritDoc}
   */
  @Override
  public JViewport createViewport()
  {
    WDTable latable = (WDTable) champ;
    JViewport aviewport = new TableViewport(latable);
    // On ajoute aussi les listeners souris sur la vue
    aviewport.addMouseListener(new SearchZoneMouseListener(this));
    aviewport.addMouseMotionListener(new VirtualPagerMouseMotionListener(this));
    aviewport.setView(champ.getCompPrincipal());
    return aviewport;
  }

  /**
   * @return l'élément sélectionné
   */
  public final LigneTable getSelectedElement()
  {
    return selectedElement;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Object getCurrentElement()
  {
    return getSelectedElement();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setSelectedElement(Object element)
  {
    // S'il s'agit d'un élément de la table, on le mémorise comme élément sélectionné
    if(element instanceof LigneTable)
    {
      selectedElement = (LigneTable) element;
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setMarkedElement(Object objectElement)
  {
    // Si un élément est déjà sélectionné, on ne fait rien
    if(selectedElement != null)
    {
      return;

    }
    pendingElement = (LigneTable) objectElement;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Object getMarkedElement()
  {
    return pendingElement;
  }

  /**
   *
   * {@inheritDoc}
   */
  @Override
  public void clearElements()
  {
    // On efface les éléments mémorisés
    selectedElement = null;
    pendingElement = null;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void addRecord(int nIndice, int nNombre)
  {
    WDObjet filtre = null;
    if(filterSource != null)
    {
      filtre = filterSource.getValeur();
    }
    champ.ajouterEnreg(((WDTableFichier)champ).getValeurLigneFichier(), filtre, nIndice, nNombre);
  }

  /**
   * La requête est terminée
   */
  @Override
  protected void onCacheFilled()
  {
    ((WDTable) champ).ajusterLigneVirtuelle();
  }

  /**
   * On appelle le champ table pour lui demander combien d'éléments il y a
   *
   * @return le nombre d'éléments de la liste
   */
  @Override
  public int getRowCount()
  {
    return ((WDTable) champ).getNbElement();
  }
}
