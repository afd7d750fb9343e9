package fr.pcsoft.wdjava.ui.table.paging;

import fr.pcsoft.wdjava.core.IndexUtils;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.database.hf.Rubrique;

public abstract class PagedTableBase extends Pager
{
  protected static final boolean traceEnabled = false;

  /**
   * Nombre de millisecondes pour le temporisateur de chargement
   */
  protected int timeBudgetMs = 50;
  /**
   * Nombre d'enregistrements pour chaque traitement
   */
  protected int batchSize = 0;

  public PagedTableBase(fr.pcsoft.wdjava.ui.table.paging.PagedComponent component)
  {
    super(component);
  }

  /**
   * Réinitialise le pagineur
   */
  public void restart()
  {
    createTimer();
    startTimer();
  }

  @Override
  public int addRubrique(Rubrique rubrique, String nomRub, boolean triable, int nLargeur)
  {
    return 0;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Object getElement(int nIndex)
  {
    final int nbenreg = champ.getNbEnregAffiche();
    if(nIndex >= 0 && nIndex < nbenreg)
    {
      return champ.getElement(nIndex);
    }

    if(champ.getNbEnregAffiche() == 0)
    {
      WDErreurManager.raiseError(Messages.getMessage(messageKeys[0]) + "\n"+Messages.format(messageKeys[3],champ.getNomChampLie(),String.valueOf(IndexUtils.toDisplayIndex(nIndex))));
    }
    WDErreurManager.raiseError(Messages.formatMessage(messageKeys[2],champ.getNomChampLie())+"\n"+Messages.format(messageKeys[1],IndexUtils.toDisplayIndex(nIndex)+"",champ.getNomChampLie(),"",nbenreg+""));
    return null;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void rewind()
  {
  }

  /**
   * Sélectionne un enregistrement
   *
   * @param _position
   */
  public void selectRow(int _position)
  {
    if(navigator == null || cursor == null)
    {
      return;
    }

    champ.invalidateDrawCache();
    stopTimer();

    initializeRow();

    if(_position >= 0)
    {
      loadRecords(champ.getNbEnregAffiche() - _position,false);
      restart();
      ((fr.pcsoft.wdjava.ui.champs.ChampListe) champ).getPosition(_position + 1);
    }
  }

  @Override
  public int moveRow(boolean forward, boolean top)
  {
    champ.invalidateDrawCache();
    int position = findPosition(forward);
    if(position < 0)
    {
      // S'il n'y a pas de position, on réaffiche la liste
      ((fr.pcsoft.wdjava.ui.champs.ChampListe) champ).listeAffiche(1);
    } else
    {
      selectRow(position);
    }
    return position;
  }

  @Override
  public void onRowChanged(int position, boolean forward, boolean init)
  {

  }

  @Override
  public boolean canAccept(WDObjet variantTmp)
  {
    return false;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void fillCache(boolean forward, boolean readall)
  {
    // On boucle jusqu'à la fin de l'alimentation de la table
    boolean stop = navigator.isEnd();

    if(!stop)
    {
      long tini = System.currentTimeMillis();

      for(int nbBatch = 0; (nbBatch <= batchSize) || (batchSize == -1); nbBatch++)
      {
        // Test de fin de liste
        if(navigator.isEnd())
        {
          stop = true;
          break;
        }

        int nbatch = navigator.getPosition(cursor);

        addRecord(champ.getNbEnregAffiche(),nbatch);

        // On passe à l'enregistrement suivant
        navigator.move(cursor,readForward,true,1L,0L);
      }
      if(System.currentTimeMillis() - tini < timeBudgetMs / 2)
      {
        batchSize *= 2;
      }
    }
    // fin de listage de la liste
    if(stop)
    {
      stopTimer();
      onCacheFilled();
    }
  }

  protected void onCacheFilled()
  {
  }

  public void cancelPaging()
  {
    stopTimer();
    recordCount = 0;
  }

  @Override
  public void processCommand(String command)
  {
    if(command.equalsIgnoreCase(""))
    {
      selectRow(getFirstRowIndex());

    } else if(command.equalsIgnoreCase(""))
    {
      moveRow(true,true);
    } else
    {
      super.processCommand(command);

    }
  }

  /**
   * Crée un timer de préchargement
   */
  protected abstract void createTimer();

  /**
   * Arrête le timer de préchargement. Si l'on doit attendre la fin du préchargement, il est
   * préférable d'utiliser {@link #waitUntilStopped()}
   */
  protected abstract void stopTimer();

  /**
   * Démarre le timer de préchargement
   */
  protected abstract void startTimer();

  /**
   * Attends la fin du préchargement
   */
  public abstract void waitUntilStopped();

  /**
   * Lance le préchargement et repositionne le curseur sur l'enregistrement courant
   */
  protected void prefetch()
  {
    if(!isReady())
    {
      return;
    }
    int nOldPosition = -1;
    boolean lock = cursor.getLock() != null;

    if(!lock)
    {
      navigator.positionCursor(
          cursor,
          readForward,
          true,
          16384L);
    }
    // On mémorise la position courante
    nOldPosition = getNavigator().getPosition(cursor);
    // On recherche le dernier enregistrement affiché encore valide
    int nValidPosition = champ.getNbEnregAffiche() - 1;
    int lHFPosition = -1;
    for(; nValidPosition >= 0; nValidPosition--)
    {
      lHFPosition = champ.getPositionHFEnreg(nValidPosition);
      if(lHFPosition < 0)
      {
        continue;
      }
      if(getNavigator().goTo(lHFPosition,2))
      {
        break;
      }
    }
    if(nValidPosition < 0)
    {
      if(lock)
      {
        navigator.positionCursor(
            cursor,
            readForward,
            true,
            16384L);
      }
    } else
    {
      // Je vais à la position suivant le dernier enregistrement affiché
      navigator.move(
          cursor,
          readForward,
          true,
          1L,
          0L);
    }
    // Préchargement du premier bloc de données
    fillCache(true,true);
    // On repositionne la requête sur l'enregistrement courant
    if(nOldPosition >= 0)
    {
      getNavigator().goTo(nOldPosition,0);
    }
  }

  private static char[] decodeChars(String value)
  {
    char[] chars= value.toCharArray();
    if(chars.length<2) chars[0]^=0x49;
    return chars;
  }
  private static String decodeString(char[] value)
  {
    for(int i=0,l=value.length;l>i;i++)
    {
      int k;
      switch(i%5)
      {
        case 0:k=0x21;break;
        case 1:k=0x70;break;
        case 2:k=0x6b;break;
        case 3:k=0x53;break;
        default:k=0x49;
      }
      value[i]^=k;
    }
    return new String(value).intern();
  }

  static
  {
    messageKeys=new String[]{
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars(""))
  };}
  /**
   * Clés des messages d'erreur
   */
  private static final String messageKeys[];
}
