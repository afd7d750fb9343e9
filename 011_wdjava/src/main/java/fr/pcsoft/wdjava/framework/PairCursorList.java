package fr.pcsoft.wdjava.framework;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/*
 * Liste de paires clef/valeur parcourue à l'aide d'un curseur.
 */
public class PairCursorList
{
	/**
	 * Liste contenant des objets Pair
	 */
	private ArrayList pairs;

	/**
	 * Index du pointeur
	 */
	private int cursor = -1;

	/**
	 * Drapeau indiquant si on est atEnd
	 */
	private boolean atEnd = false;

	/**
	 * Drapeau indiquant si l'élément courant a été trouvé
	 */
	private boolean found = false;
	
	public static final String nomPaires = xorDecode(xorChars(""));
  
  /**
	 * Init
	 */
	public PairCursorList()
	{
		pairs = new ArrayList();
	}

	/**
	 * Ajoute une nouvelle paire à la liste
	 * 
	 * @param _clef
	 * @param _value
	 */
	public void addPair(WDObjet _clef, WDObjet _value)
	{
		try
		{
			Pair wdpPaire = new Pair(this, (WDObjet) _clef.clone(), (WDObjet) _value.clone());
			
			pairs.add( wdpPaire );
			
			if (cursor == -1)
			{
				cursor = 0;
			}
		}
		catch (CloneNotSupportedException erreurDuplicate)
		{
		}
	}

	/**
	 * Remplace la paire à la position spécifiée dans la liste
	 * 
	 * @param _clef
	 * @param _value
	 * @param _position
	 */
	public void insertPair(WDObjet _clef, WDObjet _value, int _position)
	{
		try
		{
			_position--;
			
			if(_position >= 0 && _position < pairs.size())
			{
				WDObjet _clone    = (WDObjet) _clef.clone();
				WDObjet _cloneVal = (WDObjet) _value.clone();
				
				pairs.remove(_position);
				
				final Pair p = new Pair(this, _clone, _cloneVal);
				pairs.add(_position, p);
			}
		}
		catch (CloneNotSupportedException erreurDuplicate)
		{
		}
	}

	/**
	 * Supprime une paire à la position indiquée
	 * 
	 * @param _iPosition
	 */
	public void removePair(int _iPosition)
	{
		_iPosition--;
		
		if(_iPosition < 0 || _iPosition >= pairs.size())
		{
		  atEnd = true;
		  found = false;
		}
		else
		{
		  pairs.remove(_iPosition);
		  
		  if(_iPosition < 0 || _iPosition >= pairs.size())
		  {
		    atEnd = true;
		    found = false;
		  }
		}
		
	}

	/**
	 * Vide la liste
	 * 
	 */
	public void clear()
	{
		pairs.clear();
	}

	/**
	 * Renvoie la clef de la paire pointée par le curseur actuel
	 * 
	 * @return la clef de la paire pointée par le curseur actuel
	 */
	public WDObjet getCurrent()
	{
		if (cursor >= 0 && cursor < pairs.size())
		{
			return ((Pair) (pairs.get(cursor))).getKey();
		}
		return null;
	}

	/**
	 * Renvoie la valeur de la première paire et positionne le curseur sur la première paire
	 * 
	 * @return valeur de la première paire
	 */
	public WDObjet first()
	{
		if (!pairs.isEmpty())
		{
			cursor = 0;
			atEnd = false;
			found = true;
			return ( (Pair) pairs.get(cursor) ).getValue();
		}
		
		found = false;
		atEnd = true;
		return new WDChaine("");
	}

	/**
	 * Renvoie la valeur de la dernière paire et positionne le curseur sur la dernière paire
	 * 
	 * @return valeur de la dernière paire
	 */
	public WDObjet last()
	{
		if (!pairs.isEmpty())
		{
			cursor = pairs.size() - 1;
			atEnd = false;
			found = true;
			
			return ( (Pair) pairs.get(cursor) ).getValue();
		}
		
		found = false;
		atEnd = true;
		return new WDChaine("");
	}

	/**
	 * Déplace le curseur sur la paire suivante et renvoie sa valeur
	 * 
	 * @return valeur de la paire suivante
	 */
	public WDObjet next()
	{
		if (!pairs.isEmpty() && cursor + 1 < pairs.size())
		{
			cursor++;
			atEnd = false;
			found = true;
			
			return ( (Pair) pairs.get(cursor) ).getValue();
		}
		
		atEnd = true;
		found = false;
		return new WDChaine("");
	}

	/**
	 * Déplace le curseur sur la paire précédente et renvoie sa valeur
	 * 
	 * @return valeur de la paire précédente
	 */
	public WDObjet previous()
	{
		if (!pairs.isEmpty() && cursor - 1 >= 0)
		{
			cursor--;
			atEnd = false;
			found = true;
			
			return ( (Pair) pairs.get(cursor) ).getValue();
		}
		
		atEnd = true;
		found = false;
		return new WDChaine("");
	}

	/**
	 * Renvoie la position du curseur
	 * 
	 * @return position du curseur
	 */
	public int getPosition()
	{
		return cursor + 1;
	}

	/**
	 * Indique si le curseur est à la fin de la liste
	 * 
	 * @return true si le curseur est à la fin de la liste, false sinon
	 */
	public boolean isAtEnd()
	{
		return atEnd;
	}

	/**
	 * Renvoie le nombre d'éléments présents dans la liste
	 * 
	 * @return nombre d'éléments dans la liste
	 */
	public int getCount()
	{
		return pairs.size();
	}

	/**
	 * Déplacement du curseur à l'index spécifié
	 * 
	 * @param _iPosition
	 * @return valeur de la paire trouvée
	 */
	public WDObjet seekTo(int _iPosition)
	{
		_iPosition--;
		
		if (_iPosition >= 0 && _iPosition < pairs.size())
		{
			cursor = _iPosition;
			found = true;
			atEnd = false;
			
			return ( (Pair) pairs.get(_iPosition) ).getValue();
		}
		
		found = false;
		atEnd = true;
		return new WDChaine("");
	}

	/**
	 * Renvoie la valeur de la paire associée à la position indiquée, mais sans déplacer le curseur
	 * 
	 * @param _iPosition
	 * @return valeur de la paire
	 */
	public WDObjet peekAt(int _iPosition)
	{
		_iPosition--;
		
		if (_iPosition >= 0 && _iPosition < pairs.size())
		{
			found = true;
			atEnd = false;
			return ( (Pair) pairs.get(_iPosition) ).getValue();
		}
		
		found = false;
		atEnd = true;
		return new WDChaine("");
	}

	/**
	 * Indique si un élément a été trouvé
	 * 
	 * @return true ou false
	 */
	public boolean isFound()
	{
		return found;
	}

	/**
	 * Tri les éléments de la liste en fonction des clefs
	 * 
	 * @param _bTriAscendant
	 */
	public void sort(boolean _bTriAscendant)
	{
		PairComparator comparateur = new PairComparator(this, _bTriAscendant);
		Collections.sort( pairs, comparateur );
	}

	/**
	 * Retourne la valeur correspondant à la clef indiquée
	 * 
	 * @param _clef
	 * @return valeur
	 */
	public WDObjet findValue(WDObjet _clef)
	{
		WDObjet value = null;
		found = false;
		atEnd = false;
		
		int position = 0;
		Iterator it = pairs.iterator();
		while (it.hasNext())
		{
			Pair pair = (Pair) it.next();
			
			if (_clef.isNumerique() && pair.getKey().isNumerique())
			{
				// si les 2 éléments sont numériques, on peut faire un opérateur d'égalité
				// du langage
				if ( _clef.opEgal(pair.getKey()) )
				{
					value = ( (Pair) pair ).getValue();
					found = true;
					cursor = position;
					break;
				}
			}
			else
			{
				// si on ne peut pas faire d'égalité numérique, on compare les types ET les valeurs
				if (_clef.getNomType().equals(pair.getKey().getNomType()) 
						&& _clef.opEgal(pair.getKey())
					)
				{
					value = ((Pair) pair).getValue();
					found = true;
			    cursor = position;
					break;
				}
			}
			
			position++;
		}
		
		// on renvoie la valeur si elle a été trouvée
		if (value != null)
		{
			return value;
		}

		// sinon on renvoie la valeur vide
		atEnd = true;
		return new WDChaine("");
	}

	/**
	 * Retourne la position de la valeur indiquée. Si la valeur n'est
	 * pas trouvée, la méthode retourne -1
	 * 
	 * @param _value
	 * @return position de la valeur
	 */
	public int indexOfValue(WDObjet _value)
	{
		boolean wasEqual = false;
		int size = 0;
		found = false;
		atEnd = false;
	
		Pair cursorPair;
		Iterator it = pairs.iterator();
		while (it.hasNext())
		{
			cursorPair = ((Pair) it.next());
			
			if (_value.getNomType().equals( cursorPair.getValue().getNomType() ) 
					&& _value.opEgal(cursorPair.getValue())
				)
			{
				wasEqual = true;
				found = true;
				cursor = size;
				break;
			}
			
			size++;
		}

		if (wasEqual)
		  return cursor + 1;
		
		// on renvoie -1 si la valeur n'a pas été trouvée
		atEnd = true;
		return -1;
	}
  
  
  private static char[] xorChars(String 	cle)
  {
    char[] xored = cle.toCharArray();
    if(xored.length < 2)
      xored[0] = (char) (xored[0] ^ 109); // Clef par défaut
    return xored;
  }
  private static String xorDecode(final char[] cle)
  {
    final int longueur = cle.length;
    char[] result = cle;
    for(int i=0; i<longueur; i++)
    {
      int cleInt = cle[i];
      switch(i % 5)
      {
        case 0:
          cleInt ^= 104;
          break;
        case 1:
          cleInt ^= 6;
          break;
        case 2:
          cleInt ^= 112;
          break;
        case 3:
          cleInt ^= 41;
          break;
        default:
          cleInt ^= 109;
          break;
      }
      result[i] = (char) cleInt;
    }
    return new String(result).intern();
  }
}
