/*
 * Composite SOAP value: an ordered list of named child properties that ksoap2 serializes through
 * the KvmSerializable methods, each reported with its name, value class and the shared namespace.
 * setValue spreads a program list over a single repeatable child. setObject maps received
 * properties back onto the children by name, copying a child when more values arrive than there
 * are children. Names may repeat, so lookups scan forward from a start index. clone copies every
 * child so that a clone can be edited on its own.
 */
package fr.pcsoft.wdjava.framework.ws.soap;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.collection.WDList;
import fr.pcsoft.wdjava.framework.debug.ErrorLog;

import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class ComplexValue extends ValueBase
	implements KvmSerializable, Cloneable
{
	private static final Class		clazz		= ComplexValue.class;

	private ArrayList<SoapProperty>	items		= null;

	private String					namespace	= null;

	/**
	 * Error texts passed to ErrorLog: index 0 for unnamed items, 1 for out-of-range indices, 2 for
	 * received properties with no matching child, and 3 for unsupported objects.
	 */
	private static final String[]	message		= { decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")) };

	public ComplexValue(int _size)
	{
		// _size only presizes the list, which starts empty.
		items = new ArrayList<SoapProperty>(_size);
	}

	@Override
	public void release()
	{
		super.release();
		if (null != items)
		{
			for (SoapProperty property: items)
			{
				property.release();
			}
			items.clear();
			items = null;
		}
	}

	public Class getValueClass()
	{
		return clazz;
	}

	/**
	 * Always false, so ComplexValue.setValue never replicates a complex child across list
	 * elements.
	 */
	public boolean isNullable()
	{
		return false;
	}

	public void setNamespace(String _namespace)
	{
		namespace = _namespace;
	}

	final public String getNamespace()
	{
		return namespace;
	}

	public WDObjet getValue()
	{
		// With exactly one child the value is that child's value; with none or several, an empty
		// WDChaine is returned.
		if (1 == items.size())
		{
			return items.get(0).getValue();
		}
		return new WDChaine();
	}

	public void setValue(WDObjet _object)
	{
		WDList list = (WDList) _object.checkType(WDList.class);
		if (null != list)
		{
			// Only a value with a single child can absorb a list, and the first element goes into
			// that existing child.
			if ((1 == getPropertyCount()) && (list.getNbElementTotal() > 0))
			{
				// Take the first item :
				SoapProperty item = getItem(0);
				item.setValue(list.getElementByIndice(0));
				// Clone if more properties
				// whereas it's not possible if it's mandatory
				if ((null != item) && (item.isNullable()))
				{
					for (int i = 1; i < list.getNbElementTotal(); i++)
					{
						item = item.copy();
						item.setValue(list.getElementByIndice(i));
						addItem(item);
					}
				}
			}
		}
		else
		{
			// If there's only one subiteam
			// and this subitem is optional;
			// we set its value
			if (1 == getPropertyCount())
			{
				// A non-list value goes into the sole child only when that child is nullable;
				// otherwise it is ignored.
				SoapProperty item = getItem(0);
				if ((null != item) && (item.isNullable()))
				{
					item.setValue(_object);
				}
			}
		}
	}

	public Object getObject()
	{
		return this;
	}

	public void setObject(Object object)
	{
		if (object instanceof ComplexValue)
		{
			// The other value's list is shared, not copied, so later changes made through either
			// object affect both.
			items = ((ComplexValue) object).items;
		}
		else if (object instanceof KvmSerializable)
		{
			KvmSerializable kvmObject = ((KvmSerializable) object);
			// flags marks which of the original children have already been filled; children
			// appended during this call lie beyond its length.
			boolean[] flags = new boolean[items.size()];
			PropertyInfo info = new PropertyInfo();
			int nbProperties = kvmObject.getPropertyCount();
			for (int i = 0; i < nbProperties; i++)
			{
				kvmObject.getPropertyInfo(i, null, info);
				SoapProperty destination = null;
				// Finds the first child with this name that is not yet filled, skipping appended
				// copies past flags.length. Example: with children a, a and received values a, a,
				// a, the first two fill indices 0 and 1, and the third finds none and copies index
				// 0.
				int index = indexOfItem(info.getName(), 0);
				if (index >= 0)
				{
					int startIndex = index;
					while (index >= 0 && (index >= flags.length || flags[index]))
					{
						index = indexOfItem(info.getName(), index + 1);
					}
					if (index >= 0)
					{
						destination = getItem(index);
						if (index < flags.length)
						{
							flags[index] = true;
						}
					}
					else
					{
						// duplicate the element name if there's not enough
						// of elements for setting (all) the received values
						destination = getItem(startIndex).copy();
						addItem(destination);
					}
				}
				if (null != destination)
				{
					destination.setObject(kvmObject.getProperty(i));
				}
				else
				{
					// A received name with no child of that name is reported, and its value is
					// dropped.
					ErrorLog.reportError(message[2]);
				}
			}
		}
		else
		{
			// Neither a complex value nor a serializable object
			ErrorLog.reportError(message[3]);
		}
	}

	@Override
	public Object clone()
		throws CloneNotSupportedException
	{
		ComplexValue object = null;
		try
		{
			object = (ComplexValue) super.clone();
			// ArrayList.clone copies only the list, so each slot is then replaced with a copy of
			// its child.
			object.items = (ArrayList<SoapProperty>) items.clone();
			for (int i = 0, size = items.size(); i < size; i++)
			{
				// To allow to modify a property (a "simple" property), we must
				// create a standalone copy.
				object.items.set(i, items.get(i).copy());
			}
		}
		catch (CloneNotSupportedException _e)
		{
			throw _e;
		}
		return object;
	}

	/* Items */

	public void addItem(SoapProperty _item)
	{
		// Children must be named because lookups and getPropertyInfo go by name.
		ErrorLog.verify(!_item.getName().equals(""), message[0]);
		items.add(_item);
	}

	public void insertItem(SoapProperty _item, int _index)
	{
		ErrorLog.verify(!_item.getName().equals(""), message[0]);
		// The index is clamped into the range 0..size: -1 inserts at the front, and 99 in a list
		// of 3 appends at the end.
		_index = Math.max(0, Math.min(_index, items.size()));
		items.add(_index, _item);
	}

	public SoapProperty findItem(String tag)
	{
		int index = indexOfItem(tag, 0);
		if (index >= 0)
		{
			return getItem(index);
		}
		return null;
	}

	public int countItems(String tag)
	{
		int count = 0;
		int startIndex = 0;
		// Counts the children named tag by repeated indexOfItem calls, each starting just past the
		// last match.
		int currentIndex = indexOfItem(tag, startIndex);
		while (currentIndex >= 0)
		{
			count++;
			startIndex = currentIndex + 1;
			currentIndex = indexOfItem(tag, startIndex);
		}
		return count;
	}

	public int indexOfItem(String tag, int startIndex)
	{
		for (int i = startIndex, size = items.size(); i < size; i++)
		{
			if (items.get(i).getName().equals(tag))
			{
				return i;
			}
		}
		return -1;
	}

	public void removeItems(String tag)
	{
		// Walking backwards keeps the indices of elements not yet visited valid while matches are
		// removed.
		for (int i = items.size() - 1; i >= 0; i--)
		{
			if (items.get(i).getName().equals(tag))
			{
				items.remove(i);
			}
		}
	}

	public SoapProperty getItem(int _indice)
	{
		// Out-of-range indices are reported and yield null, so callers must handle null.
		if ((_indice < 0) || (_indice >= items.size()))
		{
			ErrorLog.reportError(message[1]);
			return null;
		}
		return items.get(_indice);
	}

	public void setItem(SoapProperty item, int index)
	{
		if ((index < 0) || (index >= items.size()))
		{
			ErrorLog.reportError(message[1]);
			return;
		}
		// An unnamed replacement takes the name of the child it replaces, so every child stays
		// named.
		if (item.getName().equals(""))
		{
			item.setName(items.get(index).getName());
		}
		items.set(index, item);
	}

	/* KvmSerializable overriding */

	public Object getProperty(int _index)
	{
		return items.get(_index).getObject();
	}

	public int getPropertyCount()
	{
		return items.size();
	}

	public void getPropertyInfo(int _index, Hashtable _table, PropertyInfo _info)
	{
		_info.name = items.get(_index).getName();
		_info.type = items.get(_index).getValueClass();
		// The namespace is written only when it is set; otherwise info keeps whatever namespace it
		// already holds.
		if (null != namespace)
		{
			_info.namespace = namespace;
		}
	}

	public void setProperty(int _index, Object _value)
	{
		// Values stored by ksoap2 must already be SoapProperty instances, or the cast fails.
		items.set(_index, (SoapProperty) _value);
	}

	// Restores a string stored in encoded form
	private static char[] prepareChars(String _text)
	{
		char[] chars = _text.toCharArray();
		if (chars.length < 2)
		{
			chars[0] ^= 0x7f;
		}
		return chars;
	}

	private static String decode(char[] _chars)
	{
		// Each character is XORed with one of five keys, chosen by its position modulo 5, and the
		// result is interned.
		for (int i = 0; i < _chars.length; i++)
		{
			int key;
			switch (i % 5)
			{
				case 0:
					key = 44;
					break;
				case 1:
					key = 56;
					break;
				case 2:
					key = 86;
					break;
				case 3:
					key = 103;
					break;
				default:
					key = 127;
					break;
			}
			_chars[i] = (char) (_chars[i] ^ key);
		}
		return new String(_chars).intern();
	}
}
