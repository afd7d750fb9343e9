package fr.pcsoft.wdjava.ui.table.paging;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.database.hf.HFCursor;
import fr.pcsoft.wdjava.database.hf.Rubrique;
import fr.pcsoft.wdjava.database.hf.liaison.LiaisonFichier;
import fr.pcsoft.wdjava.ui.champs.table.LigneTable;
import fr.pcsoft.wdjava.ui.champs.table.LigneTableFichier;
import fr.pcsoft.wdjava.ui.champs.table.TableModele;
import fr.pcsoft.wdjava.ui.champs.table.WDTable;
import fr.pcsoft.wdjava.ui.champs.table.WDTableFichier;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne;
import fr.pcsoft.wdjava.ui.table.paging.PagedComponent;

import java.util.Iterator;

import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;

public class FileTableRowPager extends ScrollPager
{
  /**
   * Position de l'enregistrement en cours. -1 si aucun
   */
  private int rowIndex = -1;

  /**
   * Objet contenant les données en copie de l'enregistrement virtuel (celui de la position
   * <code>rowIndex</code>)
   */
  private LigneTableFichier pendingRow = null;
  /**
   * Objet instance de l'élément sélectionné
   */
  private LigneTable selectedElement = null;

  /**
   * Est-ce que l'enregistrement courant a été inséré dans la table ?
   */
  private boolean insertPending = false;

  /**
   * Constructeur
   * 
   * @param table
   *          Champ de type WDTableFichier
   */
  public FileTableRowPager(final PagedComponent table, final JScrollPane scrollT)
  {
    super(table,scrollT);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void reset()
  {
    // On remet tout à zéro
    super.reset();
    pendingRow = null;
    selectedElement = null;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public JViewport createViewport()
  {
    WDTable latable = (WDTable) champ;
    JViewport aviewport = new FilePagingViewport(this,latable);
    // On ajoute aussi les listeners souris sur la vue
    aviewport.addMouseListener(new RowPagerMouseListener(this));
    aviewport.addMouseMotionListener(new RowPagerMouseMotionListener(this));
    aviewport.setView(champ.getCompPrincipal());
    return aviewport;
  }

  @Override
  public boolean applyValues(String values)
  {
    // On commence par arrêter l'edition de cellule
    cancelPaging();
    boolean bOk = true;
    // On décompose les données reçues
    String[] valuetab = values.split(separator);

    int nLiaisonPos = 0;
    for(Iterator<WDColonne> iter = ((WDTable) champ).getLstFils(); iter.hasNext();)
    {
      // Pour chacun des fils trouvé sur la table
      WDColonne colonne = iter.next();
      // On récupère la liaison fichier
      LiaisonFichier liaison = colonne.getLiaisonFichier();
      if(liaison != null)
      {
        // on modifie le buffer de la liaison fichier
        if(nLiaisonPos < valuetab.length)
        {
          liaison.setValeur(valuetab[nLiaisonPos]);

        } else
        {
          liaison.setValeur("");

        }

      }
      nLiaisonPos++;
    }
    // On doit revérifier nos valeurs fichier et navigation
    if(champ.isExecCodeInit())
    {
      processCommand("");
    }
    return bOk;
  }

  @Override
  public String joinValues()
  {
    StringBuffer sb = new StringBuffer();

    int nLiaisonPos = 0;
    for(Iterator<WDColonne> iter = ((WDTable) champ).getLstFils(); iter.hasNext();)
    {
      // Pour chacun des fils trouvé sur la table
      WDColonne colonne = iter.next();
      // On ajoute le séparateur
      if(nLiaisonPos++ > 0)
      {
        sb.append('|');
      }
      // On récupère la liaison fichier
      LiaisonFichier liaison = colonne.getLiaisonFichier();
      if(liaison != null)
      {
        // On prend la valeur de la rubrique, sinon celle de la liaison
        try
        {
          Rubrique rubrique = liaison.getRubrique();
          if(rubrique != null)
          {
            sb.append(rubrique.getValeurAffichage());

          } else
          {
            sb.append(liaison.getValeur());

          }
        } catch(WDException e)
        {
          sb.append(liaison.getValeur());
        }
      }
    }
    // On retourne les données
    return sb.toString();
  }

  @Override
  public Object getElement(int position)
  {
    // Si le record est en cours, on le retourne, sinon on va chercher dans la requête
    return (position == rowIndex && pendingRow != null ? pendingRow
            : super.getElement(position));
  }

  @Override
  protected Object buildRow(int position)
  {
    LigneTableFichier ligneTableFichier;
    if(filterSource != null)
    {
      ligneTableFichier = ((WDTableFichier) champ).construitLigneTableFichier(
              -1,filterSource.getValeur());
    } else
    {
      ligneTableFichier = ((WDTableFichier) champ).construitLigneTableFichier(-1,null);
    }

    // On mémorise dans la ligne la position de l'enregistrement courant
    ligneTableFichier.setPositionEnreg(navigator.getPosition(cursor));
    return ligneTableFichier;
  }

  public boolean setPendingRow(int position, LigneTableFichier rowObject)
  {
    // S'il y a déjà un enregistrement en cours, on ne fait rien
    if(rowIndex >= 0)
    {
      return false;
    }

    // On récupère le nouvel enregistrement en cours à modifier
    rowIndex = position;
    pendingRow = rowObject;
    selectedElement = null;
    processCommand(getRefreshCommand());

    insertPendingRow(true);

    onRowChanged(rowIndex,true,false);
    return true;
  }

  public boolean removeRow(int index)
  {
    int offset = getFirstRowIndex();
    boolean bRet = false;
    if(index == rowIndex && pendingRow != null)
    {
      // Dans le cas où la ligne est une ligne "virtuelle", on la retire juste de ce qui a été
      // copié sur la table graphique
      if(insertPending)
      {
        ((WDTableFichier) champ)._supprimerLigne(index - offset);
      }
      pendingRow = null;
      rowIndex = -1;
      insertPending = false;
      return true;
    }
    if(!isDisplayed(index))
    {
      // Recherche de la première ligne liée à un enregistrement
      int nNumber = 0;
      LigneTable Row = (LigneTable) champ.getElement(nNumber);
      while(Row.isLigneFichier() && ((LigneTableFichier) Row).getPositionEnreg() == -1)
      {
        // On passe les lignes sans enregistrement
        Row = (LigneTable) champ.getElement(++nNumber);
      }
      if(Row.isLigneFichier())
      {
        // On se positionne sur l'enregistrement de cette ligne
        navigator.goTo(((LigneTableFichier) Row).getPositionEnreg(),2);

        // On se déplace jusqu'à l'enregistrement de la ligne à supprimer
        navigator
                .move(
                        cursor,
                        index - (offset + nNumber) > 0,
                        true,
                        Math.abs(index - (offset + nNumber)),
                        0L);
        if(navigator.isFound())
        {
          // On repositionne le curseur du pagineur puis on restaure le curseur courant
          HFCursor rowReq = navigator.getCursor();
          navigator.setCursor(cursor);
          navigator.goTo(0L,0L);
          navigator.setCursor(rowReq);
          recordCount--;

          // On recale le slider
          setScrollValue(getScrollBar().getValue() - champ.getHauteurElement(),false);
          bRet = true;
        }
      }
    } else
    {
      // La ligne est affichée dans la table
      LigneTable Row = (LigneTable) champ.getElement(index - offset);
      // Si la ligne est liée à un enregistrement
      if(Row.isLigneFichier() && ((LigneTableFichier) Row).getPositionEnreg() != -1)
      {
        bRet = true;
        // On positionne la requete implicite
        navigator.goTo(((LigneTableFichier) Row).getPositionEnreg(),0);

        // On repositionne le curseur du pagineur puis on restaure le curseur courant
        HFCursor rowElmt = navigator.getCursor();
        navigator.setCursor(cursor);
        navigator.goTo(0L,0L);
        navigator.setCursor(rowElmt);
        recordCount--;
      }
      // On supprime la ligne
      ((WDTableFichier) champ)._supprimerLigne(index - offset);
      refreshDisplay();
    }
    if(bRet)
    {
      processCommand(getRefreshCommand());
    }
    return bRet;
  }

  /**
   * Insertion de la ligne dans la table
   * 
   * @param forward
   */
  private void insertPendingRow(boolean forward)
  {
    if(rowIndex < 0 || pendingRow == null)
    {
      return;
    }
    if(!isDisplayed(rowIndex))
    {
      return;
    }
    if(insertPending)
    {
      return;
    }
    if(champ.getNbEnregAffiche() >= getRowCapacity(getViewportHeight()))
    {
      // La table est pleine : on charge un enregistrement de plus
      loadRecords(1,!forward);
    }
    champ.setSelectionParProgrammation(true);
    scrollPending = false;

    int nIndice = Math.max(0,Math.min(champ.getNbEnregAffiche(),rowIndex - getFirstRowIndex()));
    ((WDTableFichier) champ)._insererLigne(nIndice,pendingRow);
    SwingUtilities.invokeLater(new PendingRowInsertedTask(this));
    insertPending = true;
    champ.setSelectionParProgrammation(false);
  }

  /**
   * @return l'élément en cours
   */
  public LigneTable getPendingElement()
  {
    return pendingRow;
  }

  /**
   * @return the Pending Row
   */
  public LigneTableFichier getPendingRow()
  {
    return pendingRow;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Object getCurrentElement()
  {
    return getPendingRow();
  }

  public void setInsertPending(boolean bPending)
  {
    this.insertPending = bPending;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setMarkedElement(Object element)
  {
    // Si l'enregistrement en cours est virtuel, on ne fait rien
    if(pendingRow != null)
    {
      return;
    }

    selectedElement = (LigneTable) element;
  }

  @Override
  public Object getMarkedElement()
  {
    if(selectedElement == null)
    {
      return null;
    }
    // Il faut rechercher l'element dans la liste des lignes pour verifier sa presence
    TableModele modeleTable = ((WDTable) champ).getTableModele();

    for(int i = 0,_sz = modeleTable.getNbLignes(true);i<_sz;i++)
    {
      if(modeleTable.getLigne(i) == selectedElement)
      {
        return selectedElement;
      }
    }
    // Si on arrive la, c'est que l'element n'a pas été trouvé
    selectedElement = null;
    return null;
  }

  @Override
  public void clearElements()
  {
    rowIndex = -1;
    pendingRow = null;
    insertPending = false;
    selectedElement = null;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void cancelPaging()
  {
    // On s'assure en premier lieu que la table ne soit plus en mode d'édition
    ((WDTable) champ).stopperEdition();
    super.cancelPaging();

    // On efface l'état courant
    clearElements();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void adjustRange(int start, int end)
  {
    // RAZ des éventuelles édition encours
    ((WDTable) champ).stopperEdition();
    super.adjustRange(start,end);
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
   * {@inheritDoc}
   */
  @Override
  protected void fillCache(boolean forward, boolean readall)
  {
    super.fillCache(forward,readall);
    insertPendingRow(forward);
  }

  @Override
  public int getRowCount()
  {
    int rows = super.getRowCount();
    // S'il y a un enregistrement en cours on l'ajoute dans le lot
    return rowIndex < 0 ? rows : (pendingRow != null ? rows + 1 : rows);
  }

  private static char[] decodeChars(String value)
  {
    char[] dofgc= value.toCharArray();
    if(dofgc.length<2) dofgc[0]^=0x58;
    return dofgc;
  }
  private static String decodeString(char[] value)
  {
    for(int i=0,l=value.length;l>i;i++)
    {
      int k;
      switch(i%5)
      {
        case 0:k=0x26;break;
        case 1:k=0x13;break;
        case 2:k=0x39;break;
        case 3:k=0x22;break;
        default:k=0x58;
      }
      value[i]^=k;
    }
    return new String(value).intern();
  }

  private static final String separator=decodeString(decodeChars(""));
}
