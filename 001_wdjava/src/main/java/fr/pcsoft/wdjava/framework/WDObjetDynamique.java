package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.exception.WDFrameworkException;
import fr.pcsoft.wdjava.framework.xml.XmlNavigator;
import fr.pcsoft.wdjava.framework.xml2.XMLSerializable;
import fr.pcsoft.wdjava.framework.xml2.XmlDeserializer;
import fr.pcsoft.wdjava.framework.xml2.XmlSerializer;
import fr.pcsoft.wdjava.framework.poo.WDPOOUtils;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.IOException;

/**
 * Classe définissant le comportement des variables de type objet dynamique.<br>
 */
public class WDObjetDynamique extends WDTypeComplexe implements XMLSerializable {

	/**
	 * Le type de classe de la variable.
	 */
	private Class type = null;
	/**
	 * La valeur contenue dans la variable.
	 */
	private WDObjet valeur = null;

	/**
	 * Constructeur par défaut.<br>
	 */
	public WDObjetDynamique() {
		super();
	}

	/**
	 * Constructeur à partir d'un type de classe.<br>
	 *
	 * @param pType Le type de la classe
	 */
	public WDObjetDynamique(Class pType) {
		type = pType;
	}

	/**
	 * {@inheritDoc}<br>
	 */
	@Override
	public void setValeur(WDObjet objet) {
		int flag = WDBase.controlFlag;
		if (objet.isNull()) {
			valeur = null;
			if (flag == 0) {
				return;
			}
		}
		objet = objet.getValeur();
		if (valeur == null || objet.getTypeVar() == valeur.getTypeVar()) {
			if (type != null) {
				if (type.isAssignableFrom(objet.getClass())) {
					valeur = objet;
					if (flag == 0) {
						return;
					}
				}
			}
			else if (type == null) {
				valeur = objet;
				if (flag == 0) {
					return;
				}
			}
		}
		WDAPIJava.reportError(WDMSG.getErrorMessage(strings[0]));
	}

	/**
	 * {@inheritDoc}<br>
	 */
	@Override
	public WDObjet getValeur() {
		if (valeur == null) {
			WDAPIJava.reportError(WDMSG.getErrorMessage(strings[2]));
		}
		return valeur;
	}

	/**
	 * {@inheritDoc}<br>
	 */
	@Override
	public WDObjet getElement(String nomMembre) {
		return wdInvoquerMembre(nomMembre);
	}

	/**
	 * {@inheritDoc}<br>
	 */
	@Override
	public boolean isNull() {
		return valeur == null;
	}

	/**
	 * {@inheritDoc}<br>
	 */
	@Override
	public boolean isNotNull() {
		return valeur != null;
	}

	/**
	 * {@inheritDoc}<br>
	 */
	@Override
	public void razVariable() {
		liberer();
	}

	/**
	 * {@inheritDoc}<br>
	 */
	@Override
	public WDObjet getClone() {
		return this;
	}

	/**
	 * {@inheritDoc}<br>
	 */
	@Override
	public void liberer() {
		valeur = null;
	}

	/**
	 * {@inheritDoc}<br>
	 */
	@Override
	public void free() {
		super.free();
		liberer();
	}

	/**
	 * {@inheritDoc}<br>
	 */
	@Override
	public String getNomType() {
		return WDMSG.getMessage(strings[1]);
	}

	/**
	 * {@inheritDoc}<br>
	 */
	@Override
	public int getTypeVar() {
		if (type != null) {
			if (type.getSuperclass() == (cachedClass == null ? (cachedClass = loadClass(strings[4])) : cachedClass)) {
				return 36;
			}
		}
		return 37;
	}

	/**
	 * Renvoie la valeur d'un membre de l'objet appelé par introspection.<br>
	 *
	 * @param membre Le nom du membre à récupérer
	 * @return La valeur du membre de l'objet
	 */
	public WDObjet wdInvoquerMembre(String membre) {
		return WDPOOUtils.getMembre(valeur, membre, strings[3]);
	}

	/**
	 * Appelle une méthode de l'objet par introspection.<br>
	 *
	 * @param methode Le nom de la méthode à appeler
	 * @param parametres Les paramètres de la méthode
	 * @return Le résultat de l'appel de la méthode
	 */
	public WDObjet wdInvoquerMethode(String methode, WDObjet[] parametres) {
		return WDPOOUtils.appelerMethode(valeur, methode, parametres);
	}

	public void serialiser_XML(XmlSerializer xmlSerializer) throws IOException {
		if (getValeur() instanceof XMLSerializable) {
			((XMLSerializable) getValeur()).serialiser_XML(xmlSerializer);
		}
	}

	public void deserialiser_XML(XmlDeserializer xmlDeserializer, XmlNavigator xmlNavigator) throws WDFrameworkException {
		if (getValeur() instanceof XMLSerializable) {
			((XMLSerializable) getValeur()).deserialiser_XML(xmlDeserializer, xmlNavigator);
		}
	}

	// les chaines
	private static String[] strings = {
			/* 0 */decodeString(toXoredChars("")),
			/* 1 */decodeString(toXoredChars("")),
			/* 2 */decodeString(toXoredChars("")),
			/* 3 */decodeString(toXoredChars("")),
			/* 4 */decodeString(toXoredChars("")),
	};

	static Class cachedClass = null;

	private static char[] toXoredChars(String str) {
		char[] res = str.toCharArray();
		if (res.length < 2) {
			res[0] = (char) (res[0] ^ 0x3f);
		}
		return res;
	}

	private static String decodeString(char[] x) {
		for (int i = 0, len = x.length; i < len; i++) {
			final int keyChar;
			switch (i % 5) {
				case 0:
					keyChar = 23;
					break;
				case 1:
					keyChar = 105;
					break;
				case 2:
					keyChar = 57;
					break;
				case 3:
					keyChar = 33;
					break;
				default:
					keyChar = 63;
					break;
			}
			x[i] ^= keyChar;
		}
		return new String(x).intern();
	}

	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		}
		catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
