package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.KeyedObject;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.io.MessageBuilder;

import java.util.ArrayList;

/**
 * Liste des objets d'une WDKeyValueCollection.<br>
 * Chaque objet ajouté à la liste est aussi enregistré dans la table de hashage de la collection associée.<br>
 * Ainsi à chaque fois que l'on ajoute ou supprime un objet dans la liste, l'opération
 * est répercutée automatiquement dans la table de hashage associée.
 *
 */
 class KeyedObjectList extends ArrayList<WDObjet>
{
	final WDKeyValueCollection owner;
	
	/**
	 * message d'erreur si l'on cherche à ajouter un objet dont la clef n'est pas initialisée.
	 */
	private static final String errorKey = unmask(toMaskedChars(""));

	KeyedObjectList(WDKeyValueCollection o)
	{
		super();
		owner = o;
	}
	@Override
	public void add(int e,WDObjet obj)
	{
		if(! ((KeyedObject)obj).hasKey())
		{
			WDErreurManager.raiseError(MessageBuilder.getMessage(errorKey, new String[0]));
		}

		super.add(e,obj) ;

		owner.keyIndex.put(((KeyedObject)obj).getKey(), obj) ;
	}
	/**
	 * Permet rétirer un objet de la liste.
	 * @param e : l'index de l'objet à retirer.
	 * @return l'objet retirer de la liste.
	 */
	@Override
	public WDObjet remove(int e)
	{
		WDObjet obj = (WDObjet) super.remove(e) ;
		if(obj != null)
		{
			owner.keyIndex.remove( ((KeyedObject)obj).getKey()) ;
		}
		return obj;
	}

	/**
	 * Permet de rétirer tous les objets de la liste
	 * (Execute aussi l'opration inverse dans la table de hashage).
	 */
	@Override
	public void clear()
	{
		super.clear() ;
		if(owner.keyIndex != null)
			owner.keyIndex.clear();
	}

	/**
	 * Première étape du décodage des chaînes masquées.
	 */
	private static char[] toMaskedChars(String s)
	{
		char[] chars = s.toCharArray();
		if(chars.length < 2)
		{
			chars[0] ^= 5;
		}
		return chars;
	}

	/**
	 * Décode une chaîne masquée par un XOR tournant sur 5 valeurs.
	 */
	private static String unmask(char[] chars)
	{
		for(int i = 0; i < chars.length; i++)
		{
			int mask;
			switch(i % 5)
			{
				case 0:
					mask = 51;
					break;
				case 1:
					mask = 122;
					break;
				case 2:
					mask = 84;
					break;
				case 3:
					mask = 52;
					break;
				default:
					mask = 5;
					break;
			}
			chars[i] = (char) (chars[i] ^ mask);
		}
		return new String(chars).intern();
	}
}
