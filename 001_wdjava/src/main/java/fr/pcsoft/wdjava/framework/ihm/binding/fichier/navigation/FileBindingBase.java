package fr.pcsoft.wdjava.framework.ihm.binding.fichier.navigation;

import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.convert.StringUtils;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.ErrorRaiser;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.hyperfile.ColumnInfo;
import fr.pcsoft.wdjava.framework.hyperfile.DataSource;
import fr.pcsoft.wdjava.framework.hyperfile.RequeteHF;
import fr.pcsoft.wdjava.framework.hyperfile.WDHFBridge;
import fr.pcsoft.wdjava.framework.ihm.ChampBase;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractChampListe;
import fr.pcsoft.wdjava.framework.ihm.binding.AbstractBinding;
import fr.pcsoft.wdjava.framework.ihm.binding.fichier.LiaisonFichier;

/**
 * <p>
 * Title : FileBindingBase
 * </p>
 * <p>
 * Description : Gestion de la liaison fichier pour les associations fichier -
 * composant (fichier, rubriques et clé).
 * </p>
 */
public abstract class FileBindingBase extends AbstractBinding
{
    /**
     * Nombre d'éléments par page.
     */
    protected final static int      MAX_ITEM_PAR_PAGE = 100;
    /**
     * La source de donnée associée à cette liaison (table ou liste).
     */
    protected LiaisonFichier        source            = null;
    /**
     * Critères de détermination de la liaison fichier.
     */
    protected String[]              criteria          = new String[4];
    /**
     * La source de donnée liée par l'association.
     * 
     * @see #openQuery(String)
     */
    protected DataSource            query;
    /**
     * Rubrique de clé de parcours.
     */
    protected ColumnInfo            startKey;
    /**
     * Rubrique de fin (rubrique affichée).
     */
    protected ColumnInfo            endKey;
    /**
     * Rubrique de groupement.
     */
    protected ColumnInfo            groupKey;
    /**
     * Rubrique de tri (ordre).
     */
    protected ColumnInfo            sortKey;
    /**
     * Décalage calculé dans le fichier.
     */
    protected int                   offset            = 0;
    /**
     * Filtre sur la liaison fichier.
     */
    private WDChaine               value             = new WDChaine();
    /**
     * Sens de lecture du fichier.
     */
    protected boolean               ascending         = true;

    /**
     * Sensibilité à la casse
     */
    protected boolean               caseSensitive     = false;
    /**
     * Indicateur si l'association est valide (true) ou non.
     */
    protected boolean               valid             = true;
    /**
     * Texte par défaut en cas de rubrique de fin absente
     */
    private static String defaultText = decodeString(toXorChars(""));

    /**
     * Constructeur.
     * 
     * @param lf
     *          la liaison fichier associée
     * 
     * @see LiaisonFichier
     */
    public FileBindingBase(LiaisonFichier lf)
    {
        source = lf;
    }

    /**
     * On teste la validité de la liaison fichier ainsi que la présence de la
     * requête.
     */
    public final boolean isValid()
    {
        return valid && query != null;
    }

    /**
     * Méthode permettant de rattacher une liaison fichier en fonction du nom de
     * la source de donnée associée.
     * 
     * @param dataName
     *          le nom de la source de donnée par laquelle passe la liaison
     *          fichier.
     * 
     * @return false si la liaison sur le fichier est invalide
     * 
     * @throws WDException
     *           si une erreur se produit
     */
    public boolean openQuery(String dataName) throws WDException
    {
        clearEdition();
        if (!dataName.equals(""))
        {
            query = WDHFBridge.findDataSource(StringUtils
                    .normalizeName(dataName.toLowerCase()));

            if (!query.isAccessible("", 3))
            {
                ErrorRaiser.throwError(WDAPIHF.hErreurInfo(1070).getString(),
                        WDAPIHF.hErreurInfo(1089).getString());
            }

            groupKey = query.findColumn(criteria[2]);

            if (criteria[0].equals(""))
            {
                startKey = query.getDefaultColumn();
                
                if(ListBinding.flowControl != 0)
                {
                	startKey = query.findColumn(this.criteria[0]);
                }
            } else
            {
                startKey = query.findColumn(this.criteria[0]);
            }

            endKey = query.findColumn(this.criteria[1]);

            if (startKey == null || (endKey == null && !criteria[1].equals("")))
            {
                valid = false;
                return false;
            }

            if (value != null && !value.opEgal(""))
            {
                query.setFilter(startKey, 2, this.value);
            }
            valid = true;
            source.initLiaisonFichier();
            return true;
        }
        query = null;
        valid = false;

        return false;
    }

    /**
     * On retourne la source de donnée associée à la liaison fichier.
     * 
     * @return la source de donnée
     * 
     * @see RequeteHF
     */
    public final DataSource getQuery()
    {
        return query;
    }

    /**
     * On retourne la requête en format texte de la donnée courante.
     * 
     * @return la chaine de la requete
     */
    public String getQueryString()
    {
        String nRet = "";
        if (query != null)
        {
            nRet = query.getQueryText();
        }
        return nRet;
    }

    /**
     * On retourne la clé de groupement.
     * 
     * @return la clé de groupement.
     */
    public ColumnInfo getGroupKey()
    {
        return groupKey;
    }

    /**
     * On retourne la clé de début.
     * 
     * @return la clé de début
     */
    public ColumnInfo getStartKey()
    {
        return startKey;
    }
    
    /**
     * On retourne le texte de la clé de début.
     * 
     * @return la chaine associée à cette rubrique.
     */
    public String getStartKeyText()
    {
        String nRet = "";
    	if (startKey != null)
        {
            nRet = startKey.getName();

            if(ListBinding.flowControl != 0)
            {
    	        if (criteria!=null)
    	        {
    	        	nRet = criteria[0];
    	        }
            }
        }
        else if(criteria!=null)
        {
        	nRet = criteria[0];
        }
        
        if(!ascending)
        {
        	nRet = "" + nRet;
        }
    	
    	return nRet;
    }

    /**
     * Définition de la rubrique de clé de début. La méthode qualifie la liaison
     * fichier en fonction du nom de la rubrique associée. On définit également le
     * sens de lecture.
     * 
     * @param txtStartKey
     *          le nom de la rubrique
     * 
     * @return true si la rubrique peut être gérée ou false s'il n'y a pas
     *         correspondance.
     */
    public boolean setStartKey(String txtStartKey)
    {
        int flow = ListBinding.flowControl;

        criteria[0] = txtStartKey;
        if (query != null)
        {
            boolean bNewAscending = txtStartKey.startsWith("");
            if (bNewAscending)
            {
                txtStartKey = txtStartKey.substring(1, txtStartKey.length());
            }

            // Si on ne change ni de clé ni de sens
            if (startKey != null
                    && startKey.getName().equalsIgnoreCase(txtStartKey)
                    && ascending == !bNewAscending)
            {
                return false;
            }
            if (!txtStartKey.equals(""))
            {
                ascending = !bNewAscending;
                startKey = query.findKey(txtStartKey);
            }
            if (txtStartKey.equals("") || flow != 0)
            {
                startKey = query.getDefaultColumn();

                if(flow != 0)
                {
                	startKey = null;
                }
            }
        } else
        {
            startKey = null;
        }
        clearEdition();
        if (startKey == null)
        {
            valid = false;
            return false;
        }

        return true;
    }

    /**
     * Définition de la rubrique de fin. La méthode qualifie la liaison
     * fichier en fonction du nom de la rubrique associée.
     * 
     * @param txtEndKey
     *          le nom de la rubrique
     * 
     * @return true si la rubrique peut être gérée ou false s'il n'y a pas
     *         correspondance.
     */
    public boolean setEndKey(String txtEndKey)
    {
        clearEdition();
        criteria[1] = txtEndKey;
        endKey = null;
        if (query != null)
        {
            if (!txtEndKey.equals(""))
            {
                endKey = query.findKey(txtEndKey);

                if(ListBinding.flowControl != 0)
                {
                	endKey = startKey;
                }
            } else
            {
                endKey = startKey;
            }
        }
        
        if (endKey == null)
        {
            valid = false;
            return false;
        }

        return true;
    }

    /**
     * On retourne le texte de la rubrique de fin.
     * 
     * @return la chaine associée à cette rubrique.
     */
    public String getEndKeyText()
    {
    	String nRet = "";
    	if (endKey != null)
        {
    		nRet = endKey.getName();
            
            if(ListBinding.flowControl != 0)
            {
    	        if (criteria!=null)
    	        {
    	        	nRet = criteria[1];
    	        }
            }
        }
        else if(criteria!=null)
        {
        	nRet = criteria[1];
        }
    	return nRet;
    }

    /**
     * On retourne la rubrique de fin.
     * 
     * @return la rubrique de fin.
     */
    public ColumnInfo getEndKey()
    {
        return endKey;
    }

    /**
     * Définition de la rubrique de groupement.
     * 
     * @param txtEndKey
     *          le nom de la rubrique
     * 
     * @see #openQuery(String)
     */
    public void setGroupKey(String txtEndKey)
    {
        criteria[2] = txtEndKey;

        groupKey = null;
        if (query != null)
        {
            if (!txtEndKey.equals(""))
            {
                groupKey = query.findKey(txtEndKey);

                // Si on charge un groupe on doit mettre à jour la valeur mémorisée
                // des éléments
                if (source.isExecCodeInit() && groupKey != null)
                {
                    for (int i = 0; i < source.getNbEnregAffiche(); i++)
                    {
                        int iPos = source.getPositionHFEnreg(i);
                        if (iPos != -1)
                        {
                            query.readAt(iPos, 2);
                            source.setValeurMemoriseeElement(i, groupKey.getValeur());
                        }
                        
                        if (ListBinding.flowControl != 0)
                        {
                        	break;
                        }
                    }
                }
            }
        }
    }

    /**
     * On retourne le texte de la clé de groupement.
     * 
     * @return la chaine associée à cette rubrique.
     */
    public String getGroupKeyText()
    {
        String nRet = "";
    	if (groupKey != null)
        {
            nRet = groupKey.getName();
            
            if(ListBinding.flowControl != 0)
            {
    	        if (criteria!=null)
    	        {
    	        	nRet = criteria[2];
    	        }
            }
        }
        else if(criteria!=null)
        {
        	nRet = criteria[2];
        }
    	return nRet;
    }

    /**
     * Définition de la rubrique de classement du fichier.
     * 
     * @param txtSortKey
     *          le nom de la rubrique
     */
    public void setSortKey(String txtSortKey)
    {
        criteria[3] = txtSortKey;
        sortKey = null;
        if (query != null)
        {
            if (!txtSortKey.equals(""))
            {
                sortKey = query.findKey(txtSortKey);
            }
        }
        onSortChanged();
    }

    /**
     * On retourne la clé de tri courante
     * 
     * @return la rubrique de clé de tri.
     */
    public ColumnInfo getSortKey()
    {
        return sortKey;
    }

    /**
     * On définit la valeur du filtre.
     * 
     * @param nValue
     *          la valeur du filtre sur la rubrique de clé de début.
     * @param bUpdateQuery
     *          true pour que la valeur soit associée à la requête
     * 
     * @return true si la valeur a été appliquée à la requête
     */
    public boolean setValue(WDObjet nValue, boolean bUpdateQuery)
    {
        if (value != null)
        {
            value.setValeur(nValue);
        }
        if (bUpdateQuery && query != null && startKey != null)
        {
            if (value.equals(""))
            {
                query.clearFilter();
                
                if(ListBinding.flowControl == 0)
                {
                	return true;
                }
            }
            query.setFilter(startKey, 2, value);
            
            return true;
        }

        return false;
    }

    /**
     * On retourne la valeur du filtre.
     * 
     * @return la valeur sous forme d'une chaine
     */
    public String getValueString()
    {
        String nRet = "";
        if (value != null)
        {
            nRet = value.getString();
        }
        return nRet;
    }

    /**
     * On retourne la valeur de la rubrique de fin sous forme d'une chaîne.
     * 
     * @return la chaine de la valeur
     */
    private String resolveEndKeyText()
    {
        if (endKey != null)
            return endKey.getString();
        return defaultText;
    }

    /**
     * On retourne la valeur courante.
     * 
     * @return la valeur mémorisée de l'élément courant s'il y a un groupe, sinon
     *         l'indice de l'élément courant (-1 si aucun).
     */
    public WDObjet getCurrentValue()
    {
        final int currentIndex = ((ChampBase) source).getIndiceElementCourant();

        if (((ChampBase) source).isValeurEnAjustement()
                || getGroupKey() == null)
        {
            return currentIndex > 0 ? (WDObjet)new WDEntier(currentIndex)
                    : (WDObjet)new WDEntier(-1);
        } else
        {
            if (currentIndex > 0)
            {
                final WDAbstractChampListe.WDItem elem = (WDAbstractChampListe.WDItem) getElement(currentIndex - 1);
                
				return	elem != null ? elem.getValeurMemorisee() : new WDChaine(); 
            } else
            {
                return new WDChaine();
            }
        }
    }

    /**
     * Méthode permettant de définir la requête, les critères de la liaison
     * ainsi que la valeur du filtre.
     * 
     * @param dataName
     * @param criteria
     * @param value
     * @param caseSensitive
     * @param desc
     */
    public void configure(String dataName, String criteria[], String value,
            boolean caseSensitive, boolean desc)
    {
        if (!dataName.equals(""))
        {
            query = WDHFBridge.findDataSource(dataName);
        }

        this.criteria = criteria;
        this.value.setValeur(value);

        this.caseSensitive = caseSensitive;
        ascending = desc;
    }

    /**
     * Préparation de la requête et des rubriques puis chargement.
     * 
     * @throws WDException
     *           si une erreur se produit
     */
    public void load() throws WDException
    {
        int flow = ListBinding.flowControl;

        if (isValid())
        {
            if (query.isRequete() && !((RequeteHF)query).isExecutee()
                    && !((RequeteHF)query).executeRequete("", 0, null, false))
            {
                ErrorRaiser.throwError(WDAPIHF.hErreurInfo(1070).getString(),
                        WDAPIHF.hErreurInfo(1089).getString());
            }
            
            int positionEnreg = query.getPosition(startKey);

            if (startKey == null)
            {
                if (criteria[0].equals(""))
                {
                    startKey = query.getDefaultColumn();
                    if (flow != 0)
                    {
                        startKey = query.getColumn(criteria[0]);
                    }
                } else
                {
                    startKey = query.getColumn(criteria[0]);
                }
            }

            if (endKey == null)
            {
                if (!criteria[1].equals(criteria[0]))
                {
                    endKey = query.getColumn(criteria[1]);

                    if (flow != 0)
                    {
                        endKey = startKey;
                    }
                } else
                {
                    endKey = startKey;
                }
            }

            if (groupKey == null && !criteria[2].equals(""))
            {
                groupKey = query.getColumn(criteria[2]);
            }

            if (sortKey == null && !criteria[3].equals(""))
            {
                sortKey = query.getColumn(criteria[3]);
                onSortChanged();
            }

            if (!value.opEgal(""))
            {
                query.setFilter(startKey, 2, this.value);
            }

            updateOffset();

            afterLoad();

            valid = true;
            source.initLiaisonFichier();
            
            if(positionEnreg>=0)
            {
            	query.readAt(positionEnreg, 0);
            }

            onLoadComplete();
        }
    }

    /**
     * Traitement spécifique après le chargement.
     */
    protected abstract void afterLoad();

    /**
     * Application des modifications.
     * 
     * @param checkInsert
     * @param notifyChangeValue
     */
    protected abstract void applyChanges(boolean checkInsert, boolean notifyChangeValue);

    /**
     * Ajout d'un enregistrement avec la rubrique de fin, le groupe et la
     * valeur de tri s'il y en a une.
     * 
     * @param style
     * @param forceAdd
     */
    protected void addRecord(int style, int forceAdd)
    {
        String txtEndKey = endKey.getString();
        String grpKeyRowValo = null;
        if (groupKey != null)
            grpKeyRowValo = groupKey.getString();
        if (this.sortKey != null)
        {
            WDObjet sortValue = this.sortKey.getValeur();
            source.ajouterEnreg(txtEndKey, grpKeyRowValo, sortValue, style, forceAdd);
        } else
        {
            source.ajouterEnreg(txtEndKey, grpKeyRowValo, style, forceAdd);
        }
    }

    /**
     * Supprime le nombre d'enregistrements spécifié.
     * 
     * @param maxCount
     *          le nombre maximum d'enregistrements à supprimer
     * @param fromStart
     *          true pour supprimer depuis le premier élément affiché, false
     *          depuis le dernier.
     * @return le nombre d'enregistrements supprimés
     */
    public int removeRecords(int maxCount, boolean fromStart)
    {
        int flow = ListBinding.flowControl;
        int nRet = 0;

        final boolean bSaveSelection = source.isSelectionParProgrammation();
        source.setSelectionParProgrammation(true);
        try
        {
            while (nRet < maxCount && source.getNbEnregAffiche() > 0)
            {
            	final int position= fromStart ? 0 : source.getNbEnregAffiche() - 1;
                final Integer filePosition = new Integer(source.getPositionHFEnreg(position));
                if (filePosition.intValue() >= 0)
                {
                    removeRecord(filePosition);
                }

                source.supprimerEnreg(position);

                nRet++;
                
                if(flow != 0)
                {
                	break;
                }
            }

            return nRet;
        } finally
        {
            source.setSelectionParProgrammation(bSaveSelection);

        }
    }
    
    /**
     * Vidage de la liaison
     */
    protected abstract void clearEdition();
    
    /**
     * Lecture de la source de donnée à la position spécifiée.
     * @param position
     */
    public abstract void loadAt(int position);

    /**
     * Indicateur sur le sens de lecture du fichier.
     * 
     * @return true si la lecture est ascendante
     */
    public boolean isAscending()
    {
        return ascending;
    }

    /**
     * Implémentée par la classe concrète
     */
    protected abstract void onClear();

    /**
     * On se positionne dans le fichier sur l'élément de la liste à la position indiquée.
     * @param nRow             l'indice de la ligne
     * @param nColumn           l'indice de colonne
     * @param nRecalcMaxOffset
     * 
     */
    public void positionAt(int nRow, int nColumn, boolean nRecalcMaxOffset)
    {
        if (source.isPositionnementDansFichierEnSelection())
        {
            final int positionHF = source.getPositionHFEnreg(nRow);
            if (positionHF >= 0)
            {
                query.readAt(positionHF, 2);
            }
        }
    }
    
    /**
     * Retourne le nombre d'éléments au-dessus du premier élément affichable.
     * 
     * @return le nombre d'élément(s) au dessus
     */
    public abstract int getHeaderCount();

    /**
     * On teste le sens d'affichage de la table.
     * 
     * @return true si l'affichage est inversé
     */
    protected abstract boolean isReversed();

    /**
     * Déplacement à la position indiquée.
     * 
     * @param i          la valeur 
     * @param adjust
     */
    public abstract void scrollTo(int i, boolean adjust);

    /**
     * Récupération de l'indice de la page courante.
     * 
     * @return l'indice de la page
     */
    public abstract int getPageIndex();

   /**
	 * Retourne le nombre d'éléments de la dernière ligne
	 * 
	 * @return le nombre d'éléments de la dernière ligne
	 */
	protected int getColumnPosition()
	{
		int nRet = source.getNbMaxColonneVisible();

		final int nMod =  getCount() % source.getNbMaxColonneVisible();
		if (nMod != 0)
		{
			nRet = nMod;
		}

		return nRet;
	}

	/**
	 * On retourne le nombre d'éléments affichés par la table (nombre de pages *
	 * nombre de colonnes) ou bien le nombre d'éléments s'il est inférieur.
	 * 
	 * @param bReverse
	 *          true si la table est en affichage inversé, false sinon.
	 * @return le nombre d'éléments
	 */
	public int getVisibleCount(boolean bReverse)
	{
	   int nRet = 0;
		if (bReverse)
		{
			nRet = (getPageIndex() - 1) * source.getNbMaxColonneVisible() + getColumnPosition();
			if(ListBinding.flowControl != 0)
			{
				nRet =  getPageIndex() * source.getNbMaxColonneVisible();
			}
		} else
		{
			nRet = getPageIndex() * source.getNbMaxColonneVisible();
		}

		nRet = Math.min(nRet, getCount());
		return nRet;
	}
	
	/**
	 * valorisation de la ligne
	 * @param nLine
	 * @return
	 */
	public abstract boolean setRowValue(WDObjet nLine);

   /**
    * On se positionne sur un élément.
    * 
    * @param nCurrentIndex   la référence initiale 
    * @param nIncreaseValue
    * @param bNotifySelect
    */
   public abstract void moveCursor(int nCurrentIndex, boolean nIncreaseValue, boolean bNotifySelect);	
	
	public abstract int scrollRows(boolean down, boolean negIncrement);

  /**
	 * Lecture de la ligne pour l'affectation au niveau du composant associé.
	 * 
	 * @param position
	 *          la position de l'élément
	 * @return l'objet attribué à un composant
	 */
	public abstract Object getElement(int position);

	/**
	 * Allocation d'un nouvel élément.
	 * 
	 * @param style
	 *          transmis à la création de l'élément
	 * @return l'élément
	 */
	protected Object createElement(int style)
	{
		Object nRet = null;
		final String txtEndKey = resolveEndKeyText();
		Object elem = null;

		String grpKeyRowValo = null;
		if (groupKey != null)
			grpKeyRowValo = groupKey.getString();
		if (this.sortKey != null)
		{
			WDObjet wdGroupText = this.sortKey.getValeur();
			elem = source.creerElement(txtEndKey, grpKeyRowValo, wdGroupText, style);
		} else
		{
			elem = source.creerElement(txtEndKey, grpKeyRowValo, style);
		}
		nRet = elem;
		return nRet;
	}

	/**
	 * Recherche d'une ligne.
	 * 
	 * @param nColInfo
	 *          la rubrique où il faut chercher
	 * @param searchText
	 *          le texte qu'il faut rechercher
	 * @param bIgnoreCase
	 * @param nStartIndex
	 *          l'indice de départ de la ligne
	 * @return l'indice trouvé
	 */
	public abstract int findRow(ColumnInfo nColInfo, String searchText, boolean bIgnoreCase, int nStartIndex);

	/**
	 * Définit le texte du filtre courant.
	 * 
	 * @param filter
	 *          le texte du filtre
	 */
	public abstract void setFilterText(String filter);
	
	/**
	 * On retourne la position dans le fichier du dernier élément affiché.
	 */
	protected int getLastRowPosition()
	{
		return source.getPositionHFEnreg(source.getNbEnregAffiche() - 1);
	}
	
	/**
	 * On retourne la position dans le fichier du premier élément affiché.
	 */
	protected int getFirstRowPosition()
	{
		return source.getPositionHFEnreg(0);
	}	
	/**
	 * Suppression de l'enregistrement indiqué.
	 * 
	 * @param record
	 *          la position de l'enregistrement
	 */
	public void removeRecord(Integer record)
	{
		if (query != null)
		{
			if (record.intValue() >= 0)
			{
				query.discardRecord(record, query.getCurrentPosition(), false);
				if (startKey.getRecordCache() != null)
				{
					startKey.getRecordCache().remove(record);
				}
			}
		}
	}

	/**
	 * On traite le tri
	 */
	protected abstract void onSortChanged();

	/**
	 * On notifie un changement de filtre.
	 */
	protected abstract void onFilterChanged();

	/**
	 * On notifie la fin du chargement.
	 */
	protected abstract void onLoadComplete();

	public abstract int countRecords(boolean b);

	/**
	 * On retourne le décalage.
	 * 
	 * @return le décalage
	 */
	public int getOffset()
	{
		return offset;
	}

	/**
	 * On met à jour le décalage.
	 * 
	 * @param offset
	 *          le décalage
	 */
	public void setOffset(int offset)
	{
		this.offset = offset;
	}

	/**
	 * On retourne le nombre d'enregistrements.
	 * 
	 * @return le nombre d'éléments
	 */
	public int getCount()
	{
		return getOffset();
	}

	/**
	 * Mise à jour du décalage.
	 */
	protected void updateOffset()
	{
		offset = (int)computeOffset();
	}

	/**
	 * calcul du décalage
	 */
	protected abstract long computeOffset();
	
	/**
	 * Première étape du décodage des chaînes constantes de la classe.
	 */
	private static char[] toXorChars(String text) 
	{
		char[] chars =  text.toCharArray();
		if( chars.length<2)
		{
			chars[0] = (char)(chars[0] ^ 0x5F);
		}
		return chars;
	}

	/**
	 * Seconde étape du décodage des chaînes constantes de la classe.
	 */
	private static String decodeString(char[] crypted) 
	{
		int i = 0;
		int nLen =crypted.length;
		while(i<nLen)
		{
			int key;
			switch(i % 5)
			{
			case 0:
				key = 123;
				break;
			case 1:
				key = 106;
				break;
			case 2:
				key = 109;
				break;
			case 3:
				key = 47;
				break;
			default:
				key = 95;
				break;
			}
			crypted[i] = (char) (crypted[i] ^ key);
			i++;
		} 
		return new String(crypted).intern(); 
	}	
}
