package fr.pcsoft.wdjava.core.types.tableau;

import fr.pcsoft.wdjava.core.ValueSource;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.BufferFactory;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.MessageBundle;

import java.util.ArrayList;

/**
 * <p>
 * Cette classe simule un tableau fixe.
 * Elle ne gère pas les enlèvement dans le tableau.
 * </p>
 */
public class WDTableauFixe extends AbstractTableau
{
	public WDTableauFixe(int _dimension, final int[] _tailles, int _indiceCourant, IWDAllocateur _allocateur)
	{
		this(_dimension, _tailles, _indiceCourant, _allocateur.getTypeWL(), _allocateur);
	}

	/**
	 * Constructeur de la classe, initialisant le tableau
	 * 
	 * @param _dimension Nombre de dimension du tableau
	 * @param _tailles Tableau contenant pour chaque dimensions, la taille de celle-ci
	 * @param _indiceCourant Dimension courante traitée
	 * @param _type Type des éléments du tableau
	 */
	public WDTableauFixe(int _dimension, final int[] _tailles, int _indiceCourant, int _type)
	{
		this(_dimension, _tailles, _indiceCourant, _type, null);
	}

	/**
	 * Constructeur de la classe, initialisant le tableau
	 * 
	 * @param _dimension Nombre de dimension du tableau
	 * @param _tailles Tableau contenant pour chaque dimensions, la taille de celle-ci
	 * @param _indiceCourant Dimension courante traitée
	 * @param _type Type des éléments du tableau
	 * @param _allocateur Allocateur des éléments du tableau
	 */
	private WDTableauFixe(int _dimension, final int[] _tailles, int _indiceCourant, int _type, IWDAllocateur _allocateur)
	{
		super();

		elementType = _type;
		allocator = _allocateur;
		dimensionCount = _tailles.length;
		level = _indiceCourant + 1;
		sizes = _tailles;
		if (dimensionCount > 1)
			secondDimensionSize = sizes[1];
		currentSize = sizes[_indiceCourant];

		try
		{
			if (_dimension > 1)
			{
				subArrays = new WDTableauFixe[_tailles[_indiceCourant]];
				_dimension--;
				_indiceCourant++;
				try
				{
					for (int j = 0; j < subArrays.length; j++)
					{
						subArrays[j] = new WDTableauFixe(_dimension, _tailles, _indiceCourant, _type, allocator);
					}
				}
				catch (OutOfMemoryError e)
				{
					throw e;
				}
				elements = null;
			}
			else
			{
				subArrays = null;
				final int n = _tailles[_indiceCourant];
				elements = new ArrayList<WDObjet>(n);
				try
				{
					for (int j = 0; j < n; j++)
					{
						elements.add(BufferFactory.create(_type, allocator));
					}
				}
				catch (OutOfMemoryError e)
				{
					throw e;
				}
			}
		}
		catch (OutOfMemoryError e)
		{
			WDErreurManager.reportError(MessageBundle.getMessage(chaines[4]));
		}

		allocated = true;
	}

	/**
	 * Permet de voir si le tableau est compatible avec un autre.
	 * 
	 * @param _tableau Tableau à comparer
	 * @return true s'il est compatible
	 */
	@Override
	protected boolean isCompatible(AbstractTableau _tableau)
	{
		return _tableau instanceof WDTableauFixe;
	}

	/**
	 * Permet de voir si le tableau est alloué.
	 * 
	 * @return false car le tableau ne gère pas l'allocation dynamique.
	 */
	@Override
	public boolean isAlloue()
	{
		return false;
	}

	/**
	 * Permet de savoir si le ce tableau est un tableau statique.
	 * 
	 * @return true
	 */
	@Override
	public boolean isTableauFixe()
	{
		return true;
	}

	/**
	 * Non applicable à un tableau fixe : signale une erreur.
	 * 
	 * @return false
	 */
	@Override
	public boolean isNull()
	{
		WDErreurManager.reportError(MessageBundle.formatMessage(chaines[3], getNomType()));
		return false;
	}

	/**
	 * méthode permettant de connaître l'indice d'un élément dans ce tableau.
	 * 
	 * @param _valeur Valeur recherchée
	 * @return <code>-1</code> car sans objet pour un tableau fixe.
	 */
	@Override
	public int indexOfObjet(WDObjet _valeur)
	{
		WDErreurManager.reportError(MessageBundle.formatMessage(chaines[1], "") + "\n" + MessageBundle.getMessage(chaines[0]));
		return -1;
	}

	/**
	 * méthode permettant de trouver dans la 1ère dimension l'indice d'un élément contenue dans ce tableau.
	 * 
	 * @param _valeur Valeur recherchée
	 * @param _index Offset de démarrage de la recherche
	 * @return -1 car sans objet.
	 */
	@Override
	public int findObjet(WDObjet _valeur, int _index)
	{
		WDErreurManager.reportError(MessageBundle.formatMessage(chaines[1], "") + "\n" + MessageBundle.getMessage(chaines[0]));
		return -1;
	}

	/**
	 * Suppression non applicable à un tableau fixe : signale une erreur.
	 * 
	 * @param _index Indice de l'élément à supprimer
	 */
	@Override
	public void removeAt(int _index)
	{
		WDErreurManager.reportError(MessageBundle.formatMessage(chaines[1], "") + "\n" + MessageBundle.getMessage(chaines[0]));
	}

	/**
	 * Vidage non applicable à un tableau fixe : signale une erreur.
	 */
	public void clear()
	{
		WDErreurManager.reportError(MessageBundle.formatMessage(chaines[1], "") + "\n" + MessageBundle.getMessage(chaines[0]));
	}

	/**
	 * Affectation non applicable à un tableau fixe : signale une erreur.
	 * 
	 * @param _source Source du tableau à affecter à la variable
	 */
	public void assign(Tableau _source)
	{
		WDErreurManager.reportError(MessageBundle.formatMessage(chaines[1], "") + "\n" + MessageBundle.getMessage(chaines[0]));
	}

	/**
	 * Affectation non applicable à un tableau fixe : signale une erreur.
	 */
	@Override
	public void setBoolean(boolean _valeur)
	{
		WDErreurManager.reportError(MessageBundle.formatMessage(chaines[1], "") + "\n" + MessageBundle.getMessage(chaines[0]));
	}

	/**
	 * Affectation non applicable à un tableau fixe : signale une erreur.
	 */
	@Override
	public void setString(String _valeur)
	{
		WDErreurManager.reportError(MessageBundle.formatMessage(chaines[1], "") + "\n" + MessageBundle.getMessage(chaines[0]));
	}

	/**
	 * Affectation non applicable à un tableau fixe : signale une erreur.
	 * 
	 * @param _otherWD le contenu à affecter
	 */
	@Override
	public void setObjet(final ValueSource _otherWD)
	{
		WDErreurManager.reportError(MessageBundle.formatMessage(chaines[1], "") + "\n" + MessageBundle.getMessage(chaines[0]));
	}

	/**
	 * Affectation non applicable à un tableau fixe : signale une erreur.
	 */
	@Override
	public void setBooleanAt(int _position, boolean _valeur)
	{
		WDErreurManager.reportError(MessageBundle.formatMessage(chaines[1], "") + "\n" + MessageBundle.getMessage(chaines[0]));
	}

	/**
	 * Non applicable à un tableau fixe : signale une erreur.
	 */
	@Override
	public void setIndices(int[] _indices)
	{
		WDErreurManager.reportError(MessageBundle.formatMessage(chaines[1], "") + "\n" + MessageBundle.getMessage(chaines[0]));
	}

	/**
	 * Recherche non applicable à un tableau fixe : signale une erreur.
	 * 
	 * @param _parcours le tableau à parcourir
	 * @param _valeurATrouver la valeur à trouver
	 * @param _debut le début de la recherche
	 * @param _fin borne sup de la recherche
	 * @param _pas pas de la recherche
	 * @return -1
	 */
	@Override
	public int findWithin(WDObjet[] _parcours, final WDObjet _valeurATrouver, int _debut, int _fin, int _pas)
	{
		WDErreurManager.reportError(MessageBundle.formatMessage(chaines[1], "") + "\n" + MessageBundle.getMessage(chaines[0]));
		return -1;
	}

	/**
	 * Recherche non applicable à un tableau fixe : signale une erreur.
	 * 
	 * @param _dansQuoi le tableau dans lequel rechercher
	 * @param _monTableau le tableau à rechercher
	 * @param _tableauSource le tableau contenant la valeur
	 * @param _imin le point de départ de la recherche
	 * @param _imax le point maximume de la recherche exclus
	 */
	@Override
	public int findStrings(WDObjet[] _dansQuoi, String[] _monTableau, WDObjet[] _tableauSource, int _imin, int _imax)
	{
		WDErreurManager.reportError(MessageBundle.formatMessage(chaines[1], "") + "\n" + MessageBundle.getMessage(chaines[0]));
		return -1;
	}

	@Override
	public int findObjets(WDObjet[] _dansQuoi, WDObjet[] _valeursATrouver, int _imin, int _imax, int[] _postionsTrouvees)
	{
		WDErreurManager.reportError(MessageBundle.formatMessage(chaines[1], "") + "\n" + MessageBundle.getMessage(chaines[0]));
		return -1;
	}

	@Override
	public int findFrom(WDObjet[] _dansQuoi, WDObjet _valeurATrouver, int _imin)
	{
		WDErreurManager.reportError(MessageBundle.formatMessage(chaines[1], "") + "\n" + MessageBundle.getMessage(chaines[0]));
		return -1;
	}

	@Override
	public int findNamed(WDObjet[] _dansQuoi, WDObjet[] _valeursATrouver, String[] _séquenceATrouver)
	{
		WDErreurManager.reportError(MessageBundle.formatMessage(chaines[1], "") + "\n" + MessageBundle.getMessage(chaines[0]));
		return -1;
	}

	/**
	 * Redimensionnement non applicable à un tableau fixe : signale une erreur.
	 * 
	 * @param _tailles Nouvelles tailles du tableau
	 * @param _index Index de la dimension à modifier
	 */
	@Override
	public void setDimensions(final int[] _tailles, int _index)
	{
		WDErreurManager.reportError(MessageBundle.getMessage(chaines[2]));
	}

	@Override
	public void appendTo(StringBuffer _source, String _saChaine, String _sbChaine)
	{
		WDErreurManager.reportError(MessageBundle.formatMessage(chaines[1], "") + "\n" + MessageBundle.getMessage(chaines[0]));
	}

	@Override
	public void replaceIn(String _nom, String _saChaine, String _sbChaine)
	{
		WDErreurManager.reportError(MessageBundle.formatMessage(chaines[1], "") + "\n" + MessageBundle.getMessage(chaines[0]));
	}

	/**
	 * Chaines de caractères utilisées au cours de cette classe
	 */
	private static final String[] chaines = 
	{
		/* 0 */ decode(toXorChars("")),
		/* 1 */ decode(toXorChars("")),
		/* 2 */ decode(toXorChars("")),
		/* 3 */ decode(toXorChars("")),
		/* 4 */ decode(toXorChars(""))
	};

	// -------------------------------------------------------------------------
	private static char[] toXorChars(String s)
	{
		char[] chars = s.toCharArray();
		if (chars.length < 2)
			chars[0] ^= 0x05;
		return chars;
	}// toXorChars
	// -------------------------------------------------------------------------

	// -------------------------------------------------------------------------
	private static String decode(char[] sb)
	{
		for (int i = 0, n = sb.length; i < n; i++)
		{
			switch (i % 5)
			{
				case 0:
					sb[i] ^= 0x7F;
					break;
				case 1:
					sb[i] ^= 0x6E;
					break;
				case 2:
					sb[i] ^= 0x0A;
					break;
				case 3:
					sb[i] ^= 0x1F;
					break;
				default:
					sb[i] ^= 0x05;
					break;
			}
		}
		return new String(sb).intern();
	}// decode
	// -------------------------------------------------------------------------
}
