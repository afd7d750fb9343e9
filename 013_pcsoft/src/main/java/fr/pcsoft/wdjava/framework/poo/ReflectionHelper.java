package fr.pcsoft.wdjava.framework.poo;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDVoid;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.encoding.ValueConverter;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.log.ErrorLog;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/***
Classe Helper pour les calls de réflexion
 */
@SuppressWarnings("rawtypes")
public class ReflectionHelper
{
	private static final String[] STRINGS = new String[]
	{
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars("")),
		decode(toChars(""))
	};
	/***
	Invoquer une méthode sur un object
	OJO ne supporte pas les paramètres natifs, ni les retours natifs.
	 */
	public static WDObjet invokeMethod(WDObjet _instance, String _methodName, WDObjet[] _tabParams)
	{
		if (_methodName == null || _methodName.equals(""))
			return null;
		Class[] _tabC = null;
		if (_tabParams != null)
		{
			_tabC = new Class[_tabParams.length];
			for (int _i = 0; _i < _tabC.length; _i++)
				_tabC[_i] = WDObjet.class;
		}
		try
		{
			Method _method = _instance.getClass().getMethod(_methodName, _tabC);
			_method.setAccessible(true);
			WDObjet _value = (WDObjet) _method.invoke(_instance, (Object[])_tabParams);
			if (_value == null)
			{
				_value = new WDVoid(stripAltPrefix(_methodName));
			}
			return _value;
		}
		catch (NoSuchMethodException e)
		{
			WDErreurManager.reportError(WDMSG.formatMessage(STRINGS[5], getObjectClassName(_instance), stripAltPrefix(_methodName)));
		}
		catch (Exception e)
		{
			WDErreurManager.reportException(e);
		}
		return null;
	}

	/***
	Charge une classe par son nom en prenant en compte la transformation de classes spécifiques
	 */
	public static Class loadClass(String _name) throws ClassNotFoundException
	{
		Class _classe = findSpecialClass(_name);
		if (_classe == null)
			_classe = Class.forName(WDProjet.getInstance().getPackageRacine() + "" + STRINGS[11] + "" + _name);
		return _classe;
	}

	/***
	Recherche les classes spéciales
	 */
	final static public Class findSpecialClass(String _name)
	{
		if (_name.equalsIgnoreCase(STRINGS[4]))
		{
			try
			{
				return Class.forName(STRINGS[2]);
			}
			catch (ClassNotFoundException e)
			{
				ErrorLog.logError(STRINGS[3], e);
			}
		}
		return null;
	}

	/***
	Recherche d'un champ dans une classe
	 */
	final static public Field findDeclaredField(Class _refClass, String _fieldName)
	{
		Field _field = null;
		try
		{
			_field = _refClass.getDeclaredField(_fieldName);
			_field.setAccessible(true);
		}
		catch (Exception e)
		{
			ErrorLog.logError(STRINGS[10] + _fieldName + STRINGS[9], e);
		}
		return _field;
	}

	/***
	Retourner la liste des champs d'une classe (y compris les champs hérités si demandé)
	 */
	public static Field[] getAllFields(Class _refClass, boolean _bInherited)
	{
		Field[] _tabField = _refClass.getDeclaredFields();
		if (_bInherited)
		{
			Field[] _result = null;
			Class _superClass = _refClass.getSuperclass();
			if (_superClass != null)
			{
				Field[] _tabInheritedField = getAllFields(_superClass, _bInherited);
				int _sizeInhe = _tabInheritedField.length;
				if (_tabInheritedField != null && _sizeInhe > 0)
				{
					_result = new Field[_sizeInhe + _tabField.length];
					System.arraycopy(_tabInheritedField, 0, _result, 0, _sizeInhe);
					System.arraycopy(_tabField, 0, _result, _sizeInhe, _tabField.length);
				}
				else
					_result = _tabField;
			}
			else
				_result = _tabField;
			_tabField = _result;
		}
		return _tabField;
	}

	/***
	Recherche d'un champ dans une classe
	 */
	final public static Field findFieldByName(Class _refClass, String _fieldName, String _strPrefix)
	{
		String _fieldNameFull = _fieldName;
		if (!_fieldNameFull.startsWith(_strPrefix))
			_fieldNameFull = _strPrefix + _fieldNameFull;

		_fieldNameFull = ValueConverter.convert(_fieldNameFull, false);

		Field[] _tabField = getAllFields(_refClass, true);
		if (_tabField != null)
		{
			for (int i = 0; i < _tabField.length; i++)
			{
				Field _refC = _tabField[i];
				if (_refC.getName().equalsIgnoreCase(_fieldNameFull))
					return _refC;
			}
		}
		return null;
	}

	/***
	Retourner la valeur d'un champ d'un objet via la réflexion
	 */
	public static WDObjet getFieldValue(WDObjet _refObject, String _fieldName, String _strPrefix)
	{
		WDObjet _value = null;
		Field _field = findFieldByName(_refObject.getClass(), _fieldName, _strPrefix);
		if (_field != null)
		{
			try
			{
				_field.setAccessible(true);
				_value = (WDObjet) _field.get(_refObject);
			}
			catch (Exception e)
			{
				WDErreurManager.reportError(WDMSG.formatMessage(STRINGS[13], stripBasePrefix(_fieldName), getObjectClassName(_refObject)));
			}
		}
		else
		{
			WDErreurManager.reportError(WDMSG.formatMessage(STRINGS[14], getObjectClassName(_refObject), stripBasePrefix(_fieldName)));
		}
		return _value;
	}

	/***
	Retourner le premier constructeur déclaré d'une classe PooElement
	 */
	public static Constructor getFirstConstructor(String _classeName) throws NoSuchMethodException
	{
		Class _refClasse;
		try
		{
			_refClasse = ReflectionHelper.loadClass(_classeName);
		}
		catch (ClassNotFoundException e)
		{
			WDErreurManager.reportError(WDMSG.formatMessage(STRINGS[6], _classeName));
			return null;
		}
		Constructor _constructeur = null;
		Constructor<PooElement>[] _tabConstructeur = _refClasse.getDeclaredConstructors();
		if (_tabConstructeur.length > 0)
		{
			_constructeur = _tabConstructeur[0];
			_constructeur.setAccessible(true);
		}
		else
		{
			WDErreurManager.reportError(WDMSG.getMessage(STRINGS[8]));
		}
		return _constructeur;
	}

	/***
	Retourner le constructeur vide d'une classe PooElement
	 */
	public static Constructor getNoArgConstructor(String _classeName) throws NoSuchMethodException
	{
		Class _refClasse;
		try
		{
			_refClasse = ReflectionHelper.loadClass(_classeName);
		}
		catch (ClassNotFoundException e)
		{
			WDErreurManager.reportError(WDMSG.formatMessage(STRINGS[6], _classeName));
			return null;
		}
		Constructor _constructeur = null;
		_constructeur = _refClasse.getDeclaredConstructor((Class[]) null);
		_constructeur.setAccessible(true);
		return _constructeur;
	}

	public static Constructor<PooElement> getConstructorFor(String _className, boolean _bBaseConstruct)
	{
		Constructor<PooElement> _constructeur = null;
		try
		{
			if (_bBaseConstruct)
			{
				_constructeur = ReflectionHelper.getFirstConstructor(_className);
			}
			else
			{
				// Appel du constructeur par défaut
				_constructeur = ReflectionHelper.getNoArgConstructor(_className);
			}
		}
		catch (NoSuchMethodException e)
		{
			WDErreurManager.reportError(WDMSG.getMessage(STRINGS[1]));
		}
		return _constructeur;
	}

	/***
	Retourner le nom de la classe WD d'un objet Java
	 */
	public static String getObjectClassName(Object _refObjet)
	{
		String _strClass = "";
		if (_refObjet != null)
		{
			_strClass = stripLeadingPrefix(getClassSimpleName(_refObjet.getClass()));
		}
		return _strClass;
	}

	/***
	Retire un préfixe en début de chaine de caractères
	 */
	static public String stripLeadingPrefix(String _className)
	{
		String _strClass = "";
		if (_className != null)
			_strClass = _className;
		int _prefix = _strClass.indexOf(STRINGS[12]);
		if (_prefix == 0)
			_strClass = _strClass.substring(STRINGS[12].length(), _strClass.length());
		return _strClass;
	}

	/***
	Retourne le nom de la classe Java (sans le 'package' complet)
	 */
	static public String getClassSimpleName(Class _class)
	{
		String _simpleClassName = _class.getName();
		int _iPackageIndex = _simpleClassName.lastIndexOf(46);
		if (_iPackageIndex >= 0)
			_simpleClassName = _simpleClassName
			        .substring(_iPackageIndex + 1);
		return _simpleClassName;
	}

	/***
	Suppression d'un préfixe
	 */
	static public String stripAltPrefix(String _str)
	{
		if (_str.startsWith(STRINGS[7]))
			_str = _str.substring(STRINGS[7].length(), _str.length());
		return _str;
	}

	/***
	Suppression d'un préfixe
	 */
	static public String stripBasePrefix(String _str)
	{
		if (_str.startsWith(STRINGS[0]))
			_str = _str.substring(STRINGS[0].length(), _str.length());
		return _str;
	}

	/***
	Instanciation d'un objet par réflexion à l'aide d'un constructeur d'un seul argument.
	 */
	public static Object newInstanceWithArg(Class _class, Class _argType, Object _argValue) throws SecurityException, NoSuchMethodException, IllegalArgumentException,
	        InstantiationException, IllegalAccessException, InvocationTargetException
	{
		Constructor _constru = _class.getDeclaredConstructor(_argType);
		_constru.setAccessible(true);
		return _constru.newInstance(_argValue);
	}

	/**
	 * Instanciation d'un objet par réflexion à l'aide d'un constructeur spécifique.
	 * @param _class sa classe.
	 * @param _argType1 le premier type d'argument du constructeur spécifique.
	 * @param _argValue1 le premier argument du constructeur spécifique.
	 * @param _tabOtherArgTypes les autres types d'argument du constructeur spécifique s'il y en a plusieurs!
	 * @param _tabOtherArgs les autres arguments du constructeur spécifique s'il y en a plusieurs!
	 * @return l'instance de l'objet créé via la réflexion!
	 */
	public static Object newInstanceWithArgs(Class _class, Class _argType1, Object _argValue1, Class[] _tabOtherArgTypes, Object[] _tabOtherArgs)
	        throws SecurityException, NoSuchMethodException, IllegalArgumentException, InstantiationException, IllegalAccessException, InvocationTargetException
	{
		int iLongueur = 1 + _tabOtherArgTypes.length;
		Class<?>[] _tabParamTypes = new Class[iLongueur];
		_tabParamTypes[0] = _argType1;
		System.arraycopy(_tabOtherArgTypes, 0, _tabParamTypes, 1, _tabOtherArgTypes.length);
		Constructor _constru = _class.getDeclaredConstructor(_tabParamTypes);
		_constru.setAccessible(true);
		Object[] _tabParamValues = new Object[1 + _tabOtherArgs.length];
		_tabParamValues[0] = _argValue1;
		System.arraycopy(_tabOtherArgs, 0, _tabParamValues, 1, _tabOtherArgs.length);
		return _constru.newInstance(_tabParamValues);
	}
	
	/* Préparation d'une chaine chiffrée avant décodage */
	private static char[] toChars(String s) {
    	char[] _c = s.toCharArray();
    	if (_c.length < 2) _c[0] = (char)(_c[0] ^ 'i');
    	return _c;
    }
	/* Décodage par XOR avec une clé cyclique de 5 caractères */
    private static String decode(char[] s) {
    	for (int i=0, _len = s.length; i < _len; ++i)
    	{
    		char _c = s[i];
    		switch (i % 5)
    		{
    			case 0: _c = (char)(_c ^ 'w'); break;
    			case 1: _c = (char)(_c ^ 'y'); break;
    			case 2: _c = (char)(_c ^ 'h'); break;
    			case 3: _c = (char)(_c ^ 17); break;
    			case 4: default: _c = (char)(_c ^ 'i'); break;
    		}
    		s[i] = _c;
    	}
    	return new String(s).intern();
    }
	
}
