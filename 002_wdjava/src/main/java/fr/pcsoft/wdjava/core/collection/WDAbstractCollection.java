package fr.pcsoft.wdjava.core.collection;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDUtils;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.ressources.messages.MessageBundle;
import fr.pcsoft.wdjava.core.types.WDEntier;

import java.util.Iterator;
import java.util.List;

public abstract class WDAbstractCollection<T extends WDObjet> extends WDObjetBase implements Iterable<T>
{
	/**
	 * Indique si la collection doit se redimensionner automatiquement des qu'on tente d'ajouter un élément à l'emplacement
	 * prévu pour (exemple : ajout d'un 4ème élément sur une collection de 3 éléments max..
	 */
	public boolean autoAppend	= false;
	
	/**
	 * Construction par défaut d'un collection autorisant le redimensionnement automatique.
	 */
	public WDAbstractCollection()
	{
		this(true);
	}

	/**
	 * Construction d'une collection avec possibilité de gérer le redimensionnement automatique.
	 * 
	 * @param p_bAutoAppend
	 *           Autorisation du redimensionement.
	 */
	public WDAbstractCollection(boolean p_bAutoAppend)
	{
		autoAppend = p_bAutoAppend;
	}
	
	public abstract List<T> getItems();

	public abstract void initItems();

	@Override
	public WDObjet getClone()
	{
		WDAbstractCollection<T> cln = (WDAbstractCollection<T>) super.getClone();
		List<T> liste = getItems();
		if (liste != null)
		{
			cln.initItems();
			for (WDObjet element : liste)
				cln.addItem(element.getClone());
		}

		return cln;
	}
	
	/**
	 * Création d'un type de parcours adapté à la collection.
	 */
	@Override
	public IWDParcours createParcours( WDObjet p_itemMin,
																 WDObjet p_itemMax,
																 WDObjet p_itemStep,
																 WDObjet p_recherche,
																 boolean p_bForward,
																 boolean p_bReverse)
	{
		return new WDCollectionParcours( this , this , p_itemMin , p_itemMax , p_itemStep , p_bForward , p_bReverse );
	}

	/**
	 * Récupération de l'objet de base pour un élément de la collection.
	 * <p>
	 * C'est la méthode {@link #createItem()} qui fournit cet objet.
	 * 
	 * @return Nouvel élément créé par {@link #createItem()}.
	 */
	@Override
	public WDObjet getDefaultItem()
	{
		return createItem();
	}

	@Override
	public WDObjet get(int p_iInd)
	{
		// Index négatif : erreur
		if (p_iInd < 0)
			WDErreurManager.raiseErrors(new String[]
			{ MessageBundle.getMessage(sm_msgParametres[0]) });

		long nbEle = getCount();
		if (p_iInd > nbEle)
		{
			// Cas où l'utilisateur souhaite accéder à l'élément se trouvant à l'index n+1 => si redim autorisé, on ajoute un nouvel élément
			if (p_iInd == nbEle + 1 && autoAppend)
				addItem(createItem());
			else
				// Index hors de la collection : erreur
				WDErreurManager.raiseErrors(new String[]
				{ MessageBundle.getMessageParams(sm_msgParametres[1], String.valueOf(p_iInd), String.valueOf(nbEle)) });
		}

		return getItemAt(p_iInd - 1);
	}

	/**
	 * Récupération de l'élément en position l'élément à la position indiquée.
	 * <p>
	 * Le premier élément de la collection se trouve en position 0 !<br>
	 * C'est cette information qui distingue cette méthode de la méthode {@link #get(int)}.
	 * 
	 * @param p_iInd
	 *           Position de l'élément recherché.<br>
	 *           Si cette position est en dehors du nombre d'éléments de la collection alors l'élément récupéré sera null.
	 * @return L'élément recherché ou null si l'élément n'est pas disponible.
	 */
	@SuppressWarnings("unchecked")
	public T getItemAt(long p_iInd)
	{
		return p_iInd < 0 || p_iInd >= getCount() ? null : getItems().get((int) p_iInd);
	}

	/**
	 * Récupération de l'élément de la collection à partir de sa position sous forme de texte.
	 * 
	 * @see #get(int)
	 * @see #getItemAt(long)
	 */
	@Override
	public WDObjet getItemAtText(String p_strInd)
	{
		// Conversion du texte en position
		return get(WDUtils.toInt(p_strInd));
	}

	@Override
	public void razVariable()
	{
	}

	@Override
	public boolean isResizable()
	{
		return true;
	}

	/**
	 * Création d'un nouvel élément pour la collection.
	 * 
	 * @return L'élément créé.
	 */
	protected abstract T createItem();

	@Override
	public int addItem(WDObjet p_element)
	{
		insertItem(p_element , new WDEntier(getCount() + 1));
		return 0;
	}

	/**
	 * Ajout d'un nouvel élément en position donnée de la collection.
	 * 
	 * @param p_defparam
	 *           Elément à ajouter à la collection.
	 * @param p_iIndex
	 *           Position d'insertion de la nouvelle valeur dans la collection (cette position est comprise entre 1 et N où N vaut 1
	 *           de plus que le nombre d'éléments actuellement stocké dans la collection - N+1 correspond donc à l'ajout d'un élément
	 *           en dernière position). Si cette position est inférieur à 1 alors l'élément est inséré en 1ère position. Si elle est
	 *           supérieur à N alors l'élément sera inséré en dernière position.
	 */
	public void insertItem(WDObjet p_defparam, WDObjet p_iIndex)
	{
		// Récupération de l'élément conforme à l'objet de base
		WDObjet element = (WDObjet) p_defparam.checkType(getItemClass());
		if(element != null)
		{
			// Si la liste des éléments est null alors c'est qu'il faut l'initialiser
			if(getItems() == null)
				initItems();

			// Recherche de l'index d'insertion de l'élément
			int iIndex = (int) Math.max(0, Math.min(p_iIndex.getInt() - 1, getCount()));			
			
			// Ajout du clone de l'élément pour la liste des éléments
			getItems().add(iIndex, (T) element.getClone());
		}
		else
			WDErreurManager.raiseErrors(new String[]
			{ MessageBundle.getMessageParam(sm_msgParametres[2], p_defparam.getNomType()) });
	}

	@Override
	public void removeItem(WDObjet p_element)
	{
		// Validité de l'index de suppression
		int iInd = p_element.getInt() - 1;

		// Récupération du nombre d'éléments de la collection
		long nbEle = getCount();
		if (iInd < 0)
			// Index négatif : erreur
			WDErreurManager.raiseErrors(new String[]
			{ MessageBundle.getMessage(sm_msgParametres[0]) });

		if (iInd >= nbEle)
			// Index hors de la collection : erreur
			WDErreurManager.raiseErrors(new String[]
			{ MessageBundle.getMessageParams(sm_msgParametres[1], String.valueOf(iInd + 1), String.valueOf(nbEle)) });

		getItems().remove(iInd);
	}

	@Override
	public void clear()
	{
		if (getItems() != null)
			for (int i = getItems().size() - 1; i >= 0; i--)
				getItems().remove(i);
	}
	

	@Override
	public void replaceItemAt(int p_iIndex, WDObjet p_item)
	{
		WDErreurManager.raiseErrors(new String[]
			{ MessageBundle.getMessageParam(sm_msgParametres[2], getNomType()) });	
	}
	
	@Override
	public int replaceItems( int p_iIndex , WDObjet[] p_value )
	{
		WDErreurManager.raiseErrors(new String[]
			{ MessageBundle.getMessageParam(sm_msgParametres[2], getNomType()) });
		
		return 0;
	}

	@Override
	public Iterator<T> iterator()
	{
		return getItems() != null ? getItems().iterator() : null;
	}

	private static final String[] sm_msgParametres =
	{
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")) };

	// Décodage des chaînes de la classe
	private static char[] decodeChars(String p_str)
	{
		char[] tabChars = p_str.toCharArray();
		if (tabChars.length < 2)
			tabChars[0] ^= 0x59;
		return tabChars;
	}

	private static String decodeString(char[] p_tabChars)
	{
		for (int i = 0; i < p_tabChars.length; i++)
		{
			int iKey;
			switch (i % 5)
			{
				case 0:
					iKey = 118;
					break;
				case 1:
					iKey = 73;
					break;
				case 2:
					iKey = 14;
					break;
				case 3:
					iKey = 110;
					break;
				default:
					iKey = 89;
					break;
			}
			p_tabChars[i] = (char) (p_tabChars[i] ^ iKey);
		}
		return new String(p_tabChars).intern();
	}
}
