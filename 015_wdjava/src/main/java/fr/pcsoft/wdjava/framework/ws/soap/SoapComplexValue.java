package fr.pcsoft.wdjava.framework.ws.soap;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.collection.WDElementSource;
import fr.pcsoft.wdjava.framework.debug.DebugLog;

import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

/**
 * Représentation d'un type complexe Soap. La valeur de cet élément est une
 * ArrayList contenant des objets SoapValue. Il peut contenir d'autres éléments
 * complexes.
 */

public class SoapComplexValue extends AbstractSoapValue implements KvmSerializable, Cloneable
{

	/**
	 * Classe de type d'élément
	 */
	private static final Class valueType = SoapComplexValue.class;

	/**
	 * Tableau des éléments enfants
	 */
	private ArrayList<SoapValue> children = null;

	/**
	 * Namespace
	 */
	private String namespace = null;

	private static final String s[] = { xorDecode(toXorChars("")), //$NON-NLS-1$
			xorDecode(toXorChars("")), //$NON-NLS-2$
			xorDecode(toXorChars("")), //$NON-NLS-3$
			xorDecode(toXorChars("")) }; //$NON-NLS-4$

	/**
	 * Construit un SoapComplexValue et initialise le nombre d'éléments enfants.
	 */
	public SoapComplexValue(int childrenSize)
	{
		children = new ArrayList<SoapValue>(childrenSize);
	}

	/**
	 * Remise de la structure à zéro
	 */
	public void clear()
	{
		super.clear();
		if (children != null)
		{
			for(SoapValue child: children)
			{
				child.clear();
			}
			children.clear();
			children = null;
		}
	}

	/**
	 * Voir c@SoapValue.getType
	 *
	 * @return SoapComplexValue.class
	 */
	public Class getType()
	{
		return valueType;
	}

	public boolean isSimple()
	{
		return false;
	}

	/**
	 * Définit l'espace de nom associé à ce type complexe
	 *
	 * @param value espace de nom associé
	 */
	public void setNamespace(String value)
	{
		namespace = value;
	}

	public final String getNamespace()
	{
		return namespace;
	}

	/**
	 * Voir c@SoapValue.getWDValue
	 *
	 * @return la valeur de l'enfant si le type complexe a un seul enfant, sinon une chaîne vide.
	 */
	public WDObjet getWDValue()
	{
		if (children.size() == 1)
			return (children.get(0)).getWDValue();

		return new WDChaine();
	}

	/**
	 * Voir c@SoapValue.setWDValue
	 *
	 * @see fr.pcsoft.wdjava.framework.ws.soap.SoapValue#setWDValue(fr.pcsoft.wdjava.framework.WDObjet)
	 */
	public void setWDValue(WDObjet obj)
	{
		/* Cas d'un tableau */
		WDElementSource pTab = (WDElementSource) obj.checkType(WDElementSource.class);
		if (pTab != null)
		{
			if (this.getPropertyCount() == 1 && pTab.getNbElementTotal() > 0L)
			{
				SoapValue child = this.getChildAt(0);
				child.setWDValue(pTab.getElementByIndice(0L));
				/*
				 * Si le type de l'élément est un type simple, on génère les SoapValue suivants
				 */
				if (child != null && child.isSimple())
				{
					for (int i = 1; i < pTab.getNbElementTotal(); i++)
					{
						child = child.copy();
						child.setWDValue(pTab.getElementByIndice(i));
						this.addChild(child);
					}
				}
			}
		}
		else // cas d'un scalaire, élément unique
		{
			/* si le type de l'élément est un type simple */
			if (getPropertyCount() == 1)
			{
				SoapValue child = this.getChildAt(0);
				if (child != null && child.isSimple())
					child.setWDValue(obj);
			}
		}
	}

	/**
	 * Voir c@SoapValue.getValue
	 *
	 * @return cet objet
	 */
	public Object getValue()
	{
		return this;
	}

	/**
	 * Voir c@SoapValue.setValue
	 *
	 * @param obj SoapComplexValue ou KvmSerializable
	 */
	public void setValue(Object obj)
	{
		if (obj instanceof SoapComplexValue)
			children = ((SoapComplexValue) obj).children;
		else
		if (obj instanceof KvmSerializable)
		{
			KvmSerializable ks = (KvmSerializable) obj;
			boolean[] existing = new boolean[children.size()];
			PropertyInfo info = new PropertyInfo();
			for (int i = 0, len = ks.getPropertyCount(); i < len; i++)
			{
				ks.getPropertyInfo(i, null, info);
				SoapValue child = null;
				/*
				 * Traitement des propriétés portant le même nom : chaque occurrence
				 * va dans un enfant existant non encore utilisé, sinon dans une copie
				 * du premier enfant de ce nom
				 */
				int firstIndex = indexOfChild(info.getName(), 0);
				if (firstIndex >= 0)
				{
					int index = firstIndex;
					for (; index >= 0
							&& (index >= existing.length || existing[index]); index = indexOfChild(
							info.getName(), index + 1))
					{
					}
					if (index >= 0)
					{
						child = getChildAt(index);
						if (index < existing.length)
							existing[index] = true;
					}
					else
					{
						child = getChildAt(firstIndex).copy();
						this.addChild(child);
					}
				}
				if (child != null)
					child.setValue(ks.getProperty(i));
				else
				{
					DebugLog.logMessage(s[2]);
				}
			}

		}
		else
		{
			DebugLog.logMessage(s[3]);
		}

	}

	public Object clone() throws CloneNotSupportedException
	{
		SoapComplexValue aux = (SoapComplexValue) super.clone();
		aux.children = (ArrayList<SoapValue>) this.children.clone();
		final int childrenSize = children.size();
		for (int i = 0; i < childrenSize; i++)
		{
			aux.children.set(i, children.get(i).copy());
		}
		return aux;
	}

	/*
	 * Gestion des différents enfant.
	 */
	public void addChild(SoapValue val)
	{
		DebugLog.log(!val.getName().equals(""), s[1]); //$NON-NLS-1$
		children.add(val);
	}

	public void insertChild(SoapValue val, int index)
	{
		DebugLog.log(!val.getName().equals(""), s[1]); //$NON-NLS-1$
		index = Math.max(0, Math.min(index, children.size()));
		children.add(index, val);
	}

	/**
	 * @param name nom de l'enfant recherché
	 * @return objet SoapValue correspondant au nom fourni
	 */
	public SoapValue getChild(String name)
	{
		int index = indexOfChild(name, 0);
		return (index >= 0) ? getChildAt(index) : null;
	}

	/**
	 * @param name nom de l'enfant recherché
	 * @return nombre d'enfants qui ont le nom fourni
	 */
	public int countChildren(String name)
	{
		int cnt = 0;
		int index = indexOfChild(name, 0);
		while (index >= 0)
		{
			cnt++;
			index = indexOfChild(name, index + 1);
		}
		return cnt;
	}

	/**
	 * @param name nom de l'enfant recherché
	 * @param start index du premier enfant à considérer
	 * @return index de l'enfant dont le nom correspond à celui fourni
	 */
	public int indexOfChild(String name, int start)
	{
		final int len = children.size();
		for (int i = start; i < len; i++)
		{
			if ((children.get(i)).getName().equals(name))
				return i;
		}
		return -1;
	}

	/**
	 * Supprime les enfants ayant le nom donné
	 *
	 * @param name nom des enfants à supprimer
	 */
	public void removeChildren(String name)
	{
		for (int i = children.size() - 1; i >= 0; i--)
		{
			if ((children.get(i)).getName().equals(name))
				children.remove(i);
		}
	}

	/**
	 * @param index index de l'enfant recherché
	 * @return l'enfant correspondant à l'index fourni, NULL si indice invalide
	 */
	public SoapValue getChildAt(int index)
	{
		if (index >= 0 && index < children.size())
			return children.get(index);
		DebugLog.logMessage(s[0]);
		return null;
	}

	/**
	 * Fixe l'enfant à la position fournie.
	 *
	 * @param value valeur
	 * @param index position à remplacer
	 */
	public void setChildAt(SoapValue value, int index)
	{
		if (index >= 0 && index < children.size())
		{
			if (value.getName().equals(""))
				value.setName(children.get(index).getName());
			children.set(index, value);
		}
		else
		{
			DebugLog.logMessage(s[0]);
		}
	}

	/*
	 * Implémentation de KvmSerializable
	 */
	public Object getProperty(int location)
	{
		return children.get(location).getValue();
	}

	public int getPropertyCount()
	{
		 return children.size();
	}

	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
	{
		 info.name = children.get(index).getName();
		 info.type = children.get(index).getType();
		 if (namespace != null)
			 info.namespace = namespace;
	}

	public void setProperty(int index, Object value)
	{
		children.set(index, (SoapValue) value);
	}

	/*
	 * Déchiffrement XOR des chaînes
	 */
	private static final char[] toXorChars(String pString)
	{
		final char[] cc = pString.toCharArray();
		if (cc.length == 1)
			cc[0] ^= '7';
		return cc;
	}

	private static final String xorDecode(char[] pString)
	{
		final char[] cc = pString;
		int len = cc.length;
		for (int i = 0; i < len; i++)
		{
			cc[i] ^= (i % 5 == 0 ? 81 : (i % 5 == 1 ? 127 : (i % 5 == 2 ? 25
					: (i % 5 == 3 ? 90 : 55))));
		}
		return new String(cc).intern();
	}

}
