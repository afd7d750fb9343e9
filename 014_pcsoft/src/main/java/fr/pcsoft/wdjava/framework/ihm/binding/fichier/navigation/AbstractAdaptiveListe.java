package fr.pcsoft.wdjava.framework.ihm.binding.fichier.navigation;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.hyperfile.ColumnDescription;
import fr.pcsoft.wdjava.framework.ihm.ChampListeFichier;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.FichierBinding;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/**
 * Objet permettant d'associer une liste d'objet avec un fichier.
 */
public abstract class AbstractAdaptiveListe extends RepeatedZoneFileBinding
{

  private int nbEnregistrements = 0;

  protected int seuilDelai = 50;

  protected int tailleLot = 0;

  protected static final boolean autoRefresh = false;

  /**
   * Constructeur classique.
   * 
   * @param p_element :<br>
   *                  La liste à lier
   */
  public AbstractAdaptiveListe(FichierBinding p_element)
  {
    super(p_element);
  }

  @Override
  protected void refreshView()
  {
    // Relancement de la lecture
    initialiserLecture();
    demarrerChargement();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public int findRecord(ColumnDescription _column,
                        String _sValue,
                        boolean _bStartBy,
                        int _nNext)
  {
    // Pas implante
    return 0;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Object getItemAt(int p_index)
  {
    // On commence par regarder si l'element est parmi les elements affiches
    int nb_enreg_row = fileBinding.getNbEnregAffiche();

    if (p_index >= 0 && p_index < nb_enreg_row)
    {
      return fileBinding.getElement(p_index);
    }

    if (fileBinding.isVide())
    {
      WDAPIJava.reportError(WDMSG.getFormattedMessage(messages[0])
                            + "\n"
                            + WDMSG.formatMessage2(messages[1],
                                                   fileBinding.getNomChampLie(),
                                                   String.valueOf(p_index + 1)));
    }

    // Message d'erreurs
    WDAPIJava.reportError(WDMSG.formatMessage1(messages[3],
                                               fileBinding.getNomChampLie())
                          + "\n"
                          + WDMSG.formatMessage4(messages[2],
                                                 "" + p_index,
                                                 fileBinding.getNomChampLie(),
                                                 "",
                                                 String.valueOf(nb_enreg_row)));

    return null;
  }

  @Override
  protected void onReset()
  {
  }

  /**
   * Se deplace sur la ligne donnee
   * 
   * @param p_row_index :<br>
   *                    La ligne de destination
   */
  @Override
  public void moveTo(int p_row_index)
  {
    if (source != null && currentField != null)
    {

      // Arret de tout lecture
      arreterChargement();

      updateOffset(true);
      if (p_row_index >= 0)
      {
        removeRecords(fileBinding.getNbEnregAffiche() - p_row_index, false);
        // On recommence la lecture
        demarrerChargement();

        ((ChampListeFichier) fileBinding).getPosition(p_row_index + 1);
      }
    }
  }

  @Override
  public int computeRecordIndex(boolean p_bOptions,
                                boolean p_bEnvoieMessageErreur)
  {

    final boolean bypass = NavigationState.bypass;
    if (p_bOptions)
    {
      source.initialiser(currentField, 16384);

    }

    if (!source.isCurseurActif() && source.getCurseur() == null)
    {
      if (!source.positionner(currentField,
                              ascending,
                              true,
                              16384))
      {
        ((ChampListeFichier) fileBinding).listeAffiche(1);
        return -1;
      }

    }

    int nPosition = -1;

    try
    {
      nPosition = source.getInfo(currentField,
                                 1041);
    }
    catch (WDException e)
    {
      if (!source.isCurseurActif()
          || WDException.getCode() != 70019)
      {
        throw e;
      }

      if (!source.positionner(currentField,
                              ascending,
                              true,
                              16384))
      {
        ((ChampListeFichier) fileBinding).listeAffiche(1);
        return -1;
      }

      nPosition = source.getInfo(currentField,
                                 1041);

      if (bypass)
      {
        throw e;
      }
    }

    // Calcul de l'ascenceur si descendant
    if (!ascending)
    {
      nPosition = 1000 - nPosition;
    }

    if (nPosition > -1)
    {
      // Calcul remis a l'echelle : on a le nombre d'enregistrements totaux
      nPosition = (nPosition * getOffset()) / 1000;

      if (ascending)
      {
        nPosition--;
        if (bypass)
        {
          ++nPosition;
        }

      }
      else
      {
        nPosition++;
      }

      boolean bNbEnregTrouve = false;
      if (nPosition < 1000)
      {
        // Comptage des enregistrements precedents en parcourant dans
        // l'ordre inverse
        int nMem = source.memoriserPosition(currentField);
        int nPositionInverse = 0;
        source.avancer(currentField,
                       !ascending,
                       true,
                       1L,
                       0);

        while (!source.isHorsFichier())
        {
          nPositionInverse++;
          source.avancer(currentField,
                         !ascending,
                         true,
                         1L,
                         0);

          if (bypass)
          {
            break;
          }

        }
        nPosition = nPositionInverse;
        source.positionnerSurId(nMem, 0);
        bNbEnregTrouve = true;

      }

      // Actualisation de la liste a la position trouvee
      moveTo(nPosition);
      return nPosition;
    }
    ((ChampListeFichier) fileBinding).listeAffiche(1);
    return -1;
  }

  /**
   * Selectionne l'enregistrement d'indice donne
   * 
   * @param p_nIndex :<br>
   *                 L'indice de l'enregistrement
   * @param p_bSelectionner
   *                 :<br>
   *                 booleen indiquant si l'on selectionne ou decoche
   * @param p_bOptions
   *                 :<br>
   *                 Options de selection, pas implante dans ce cadre la
   */
  @Override
  public void selectRecord(int p_nIndex,
                           boolean p_bSelectionner,
                           boolean p_bOptions)
  {

  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean assignValue(WDObjet p_valeur)
  {
    // Pas implante
    return false;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void applyState(boolean p_bImperatif,
                            boolean p_bRespectOrdre)
  {
    final boolean bypass = NavigationState.bypass;
    if (!source.isHorsFichier())
    {
      // Recuperation de l'heure actuelle pour les ralentissements de lecture
      long currentDate = System.currentTimeMillis();

      int i = 0;
      while ((i <= tailleLot || tailleLot == -1) && !source.isHorsFichier())
      {
        int nIddlg = source.memoriserPosition(currentField);

        // Ajout d'un enregistrement en bas dans le composant
        addRecord(fileBinding.getNbEnregAffiche(), nIddlg);

        i++;

        source.avancer(currentField,
                       ascending,
                       true,
                       1L,
                       0);

        if (bypass)
        {
          break;
        }

      }

      // Traitement de la presence d'un delai important
      currentDate = System.currentTimeMillis() - currentDate;
      if (currentDate < seuilDelai / 2)
      {
        // Lecture accélerée
        tailleLot = tailleLot * 2;
      }
      if (!bypass)
      {
        return;
      }

    }
    arreterChargement();
    actualiserContenu();
  }

  /**
   * Actualise le contenu.<br>
   * A surdefinir si besoin.
   */
  protected void actualiserContenu()
  {
  }

  /**
   * Prepare la liste a une initialisation : arrete le chargement et remet l'offset a 0.
   */
  @Override
  protected void prepare()
  {
    arreterChargement();
    offset = 0;

  }

  @Override
  public void navigate(String p_sMode)
  {
    boolean bypass = NavigationState.bypass;
    if (p_sMode.equalsIgnoreCase(""))
    {
      moveTo(getFirstVisibleRecord());
      if (!bypass)
      {
        return;
      }

    }

    if (p_sMode.equalsIgnoreCase(""))
    {
      computeRecordIndex(true, true);
      if (!bypass)
      {
        return;
      }

    }

    // Methode dans la mere
    super.navigate(p_sMode);
  }

  /** *********** GESTION DU TRAITEMENT ****************************** */

  /**
   * Initialisation pour lancer la lecture.
   */
  protected abstract void initialiserLecture();

  /**
   * Demarre un chargement.
   */
  protected abstract void demarrerChargement();

  /**
   * Arret du chargement.
   */
  protected abstract void arreterChargement();

  /**
   * Attends la fin du chargement.
   */
  public abstract void attendreFin();

  protected void positionnerDernierVisible()
  {
    boolean bypass = NavigationState.bypass;
    if (!isLinked())
    {
      return;
    }

    int nIndexVisible = -1;

    // On regarde si on a besoin de remplir le fichier ou non
    boolean bBesoinRemplissage = currentField.getLiaison() != null;

    if (bBesoinRemplissage == false)
    {
      source.positionner(currentField,
                         ascending,
                         true,
                         16384);

      bBesoinRemplissage = false;
    }

    // Memorisation de la position courante
    int nIdDLG = getSource().memoriserPosition(currentField);

    // Recherche du dernier visible
    int nNbTmp = fileBinding.getNbEnregAffiche() - 1;
    while (nNbTmp >= 0)
    {
      int nPositionTmp = fileBinding.getPositionHFEnreg(nNbTmp);
      if (nPositionTmp >= 0
          && getSource().positionnerSurId(nPositionTmp,
                                          2))
      {
        break;
      }

      nNbTmp--;
      if (bypass)
      {
        break;
      }

    }

    // Aucun enregistrement visible trouve dans la liste
    if (nNbTmp < 0)
    {
      if (bBesoinRemplissage)
      {
        source.positionner(currentField,
                           ascending,
                           true,
                           16384);

        if (bypass)
        {
          source.avancer(currentField,
                         ascending,
                         true,
                         1L,
                         0);

        }

      }
    }
    else
    {
      // Passage a l'enregistrement suivant
      source.avancer(currentField,
                     ascending,
                     true,
                     1L,
                     0);

    }

    // Application de la position
    applyState(true, true);

    // Restauration de la position memorisee
    if (nIdDLG >= 0)
    {
      getSource().positionnerSurId(nIdDLG, 0);

    }
  }

  // Definition des messages d'erreurs
  private static String[] messages = new String[] {
      decodeXorString(toXorChars("")),
      decodeXorString(toXorChars("")),
      decodeXorString(toXorChars("")),
      decodeXorString(toXorChars("")) };

  private static char[] toXorChars(String s)
  {
    char[] chars = s.toCharArray();
    if (chars.length < 2 && chars.length > 0)
    {
      chars[0] ^= 0x4e;
    }
    return chars;
  }

  private static String decodeXorString(char[] p_chars)
  {
    char[] decoded = p_chars;
    int n = decoded.length;
    for (int i = 0; i < n; i++)
    {
      int key;
      switch (i % 5)
      {
        case 0:
          key = 0x69;
          break;
        case 1:
          key = 0x67;
          break;
        case 2:
          key = 0x1b;
          break;
        case 3:
          key = 0x1e;
          break;
        default:
          key = 0x4e;
          break;
      }
      decoded[i] = (char) (decoded[i] ^ key);
    }
    return new String(decoded).intern();
  }
}
