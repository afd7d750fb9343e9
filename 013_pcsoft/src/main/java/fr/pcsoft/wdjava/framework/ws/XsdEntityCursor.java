package fr.pcsoft.wdjava.framework.ws;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.container.WDList;
import fr.pcsoft.wdjava.framework.encoding.ValueConverter;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.pourtout.list.ListCursor;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/**
 * Parcours specifique pour les collections d'entite XSD.<br>
 * 
 *
 */
class XsdEntityCursor extends ListCursor {
	/**
	 * Collection d'entite associee a ce parcours.<br>
	 */
	final XsdEntityCollection collection;

	/**
	 * Constructeur de parcours d'entite XSD.<br>
	 * 
	 * @param _entite XsdEntityCollection Entite associee.
	 * @param _collection WDList Collection utilisee pour le parcours.
	 * @param _debut WDObjet
	 * @param _fin WDObjet
	 * @param _prec WDObjet
	 * @param _pile boolean
	 * @param _inverse boolean
	 */
	XsdEntityCursor(final XsdEntityCollection _entite,
			final WDList _collection,
			final WDObjet _debut,
			final WDObjet _fin,
			final WDObjet _prec,
			final boolean _pile,
			final boolean _inverse) {
		super(_collection, _debut, _fin, _prec, _pile, _inverse);
		collection = _entite;
	}

	/*
	 * (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.pourtout.list.ListCursor#prepareVariable()
	 */
	@Override
	protected void prepareVariable() {
		super.prepareVariable();
		final WDWSEntiteXSD p = (WDWSEntiteXSD) variable.checkType(WDWSEntiteXSD.class);
		if (p == null) {
			WDErreurManager.raiseError(WDMSG.formatMessage(errorMessage, variable.getNomType(), ValueConverter.getTypeName(2005)));
		}
		else if (p.getEntiteXSD() != collection.elementType) {
			p.documentWSDL = collection.owner.documentWSDL;
			p.entiteXSD = collection.elementType;
			p.noeudValeur.release();
			p.noeudValeur = null;
			p.initValeur();
		}
	}

	private static final String errorMessage;
	static {
		errorMessage = decodeString(toXoredChars(""));
	}

	private static char[] toXoredChars(final String _strChaine) {
		final char[] c = _strChaine.toCharArray();
		if (c.length < 2) c[0] ^= 0x6e;
		return c;
	}

	private static String decodeString(final char[] _aCars) {
		for (int i = 0, nbMax = _aCars.length; i < nbMax; i++) {
			_aCars[i] ^= (i % 5 == 0 ? '?' : i % 5 == 1 ? (char) 118 : i % 5 == 2 ? (char) 66 : i % 5 == 3 ? (char) 51 : 'n');
		}
		return new String(_aCars).intern();
	}
}
