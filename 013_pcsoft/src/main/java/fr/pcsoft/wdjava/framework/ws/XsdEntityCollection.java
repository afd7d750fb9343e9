package fr.pcsoft.wdjava.framework.ws;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.container.WDList;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.ws.cache.ElementDecl;
import fr.pcsoft.wdjava.framework.ws.cache.NamedComponent;
import fr.pcsoft.wdjava.framework.ws.soap.ComplexValue;
import fr.pcsoft.wdjava.framework.ws.soap.SoapProperty;
import fr.pcsoft.wdjava.framework.ws.wsdl.WsdlContext;

import java.lang.ref.SoftReference;

/**
 * Classe permettant de gerer une collection d'entite XSD.<br>
 * 
 *
 */
class XsdEntityCollection extends WDWSEntiteXSDBase {
	/**
	 * Document XML lie a cette entite XSD/<br>
	 */
	private ComplexValue xmlDocument;

	/**
	 * Cache des entites XSD liees a cette collection.<br>
	 */
	private SoftReference<WDWSEntiteXSD>[] entityCache;

	/**
	 * Le element de l'entite XSD geree par cette collection.<br>
	 */
	final ElementDecl elementType;

	/**
	 * L'entite XSD proprietaire de cette collection.<br>
	 */
	final WDWSEntiteXSD owner;

	/**
	 * Constructeur d'une liste d'entite XSD
	 * 
	 * @param _entiteParent WDWSEntiteXSD Entite proprietaire
	 * @param _documentWSDL WsdlContext Document WSDL a utiliser
	 * @param _xsdTypeDefinition NamedComponent Noeud XS utilise pour trouver les elements
	 * @param _entiteXSD ElementDecl Noeud XS decrivant notre element
	 */
	XsdEntityCollection(final WDWSEntiteXSD _entiteParent,
			final WsdlContext _documentWSDL,
			final NamedComponent _xsdTypeDefinition,
			final ElementDecl _entiteXSD) {
		super(_documentWSDL, _xsdTypeDefinition);
		owner = _entiteParent;
		elementType = _entiteXSD;
		xmlDocument = (ComplexValue) _entiteParent.noeudValeur;
		entityCache = null;
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ws.WDWSEntiteXSDBase#release()
	 */
	@Override
	public void release() {
		super.release();
		xmlDocument = null;
		entityCache = null;
	}

	public int getTypeElement() {
		return 2009;
	}

	public boolean isAlloue() {
		return true;
	}

	/*
	 * (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ws.WDWSEntiteXSDBase#appliquerValeur(fr.pcsoft.wdjava.framework.container.WDList)
	 */
	@Override
	public void appliquerValeur(final WDList _tableau) {
		final int nbElem = (int) _tableau.getNbElementTotal();
		entityCache = null;
		if (nbElem > 0) {
			final String typeName = elementType.getTypeName();
			int iIndex = xmlDocument.indexOfItem(typeName, 0);
			if (iIndex >= 0) {
				xmlDocument.getItem(iIndex).setValue(_tableau.getElementByIndice(0));
				for (int i = 1; i < nbElem; i++) {
					final SoapProperty vi = elementType.getType().toWsType();
					vi.setValue(_tableau.getElementByIndice(i));
					vi.setName(typeName);
					xmlDocument.insertItem(vi, iIndex + i);
				}
			}
		}
	}

	public long getNbElementTotal() {
		return xmlDocument.countItems(elementType.getTypeName());
	}

	public WDObjet getElementByName(final String name) {
		return getElement(name);
	}

	@Override
	public WDObjet get(final int iIndice) {
		if (iIndice < 0) WDErreurManager.raiseError(new String[] { WDMSG.getMessage(strings[2]) });
		final WDObjet p = getOrCreateElement(iIndice - 1, true);
		if (p == null) WDErreurManager.raiseError(new String[] { WDMSG.formatMessage(strings[1], String.valueOf(iIndice), String.valueOf(getNbElementTotal())) });
		return p;
	}

	public WDObjet getElementByIndice(final long _lIndex) {
		return getOrCreateElement(_lIndex, false);
	}

	/**
	 * Permet d'obtenir l'element de cette collection associe a l'indice spécifie.<br>
	 * L'indice 0 designe la collection elle-meme.<br>
	 * Si l'element est déjà demande, il sera retourne a partir du cache. Sinon, juste
	 * apres sa creation/recherche chez le proprietaire, il sera place dans le cache.
	 * 
	 * @param _lIndex long Indice de l'element.
	 * @param _bCreerSiNecessaire boolean
	 * @return WDObjet Element correspondant a l'indice.
	 */
	private WDObjet getOrCreateElement(final long _lIndex, final boolean _bCreerSiNecessaire) {
		if (_lIndex == 0) return this;
		if (entityCache != null && _lIndex >= 0 && _lIndex < entityCache.length) {
			final SoftReference<WDWSEntiteXSD> ref = entityCache[(int) _lIndex];
			if (ref != null) {
				final WDWSEntiteXSD e = ref.get();
				if (e != null) return e;
				entityCache[(int) _lIndex] = null;
			}
		}
		final String typeName = elementType.getTypeName();
		WDWSEntiteXSD e = null;
		final int nbElement = (int) getNbElementTotal();
		if (_lIndex >= 0 && _lIndex < nbElement) {
			int iIndex = xmlDocument.indexOfItem(typeName, 0);
			int iCnt = 0;
			while (iIndex >= 0) {
				if (iCnt == _lIndex) {
					e = new WDWSEntiteXSD(owner.documentWSDL, elementType);
					e.noeudValeur = xmlDocument.getItem(iIndex);
					break;
				}
				iCnt++;
				iIndex = xmlDocument.indexOfItem(typeName, iIndex + 1);
			}
		}
		else if (_bCreerSiNecessaire && _lIndex == nbElement) {
			e = new WDWSEntiteXSD(owner.documentWSDL, elementType);
			e.initValeur();
			final SoapProperty vi = e.getNoeud();
			vi.setName(elementType.getTypeName());
			xmlDocument.addItem(vi);
		}
		if (e != null) {
			if (entityCache == null) {
				entityCache = new SoftReference[(int) getNbElementTotal()];
			}
			if (entityCache.length - 1 < _lIndex) {
				final SoftReference[] oldCache = entityCache;
				entityCache = new SoftReference[(int) _lIndex + 1];
				System.arraycopy(oldCache, 0, entityCache, 0, oldCache.length);
			}
			entityCache[(int) _lIndex] = new SoftReference<WDWSEntiteXSD>(e);
		}
		return e;
	}

	/**
	 * Cree une entite qui pourra etre utilisee par un parcours.<br>
	 */
	public WDObjet creerVariableParcours() {
		final WDWSEntiteXSD v = new WDWSEntiteXSD(owner.documentWSDL, elementType);
		v.initValeur();
		return v;
	}

	/**
	 * Cree le parcours associe a cette collection.<br>
	 */
	public IWDParcours creerParcours(final WDObjet fi,
			final WDObjet fc,
			final WDObjet fp,
			final WDObjet q,
			final boolean b,
			final boolean z) {
		return new XsdEntityCursor(this, this, fi, fc, fp, b, z);
	}

	public int ajouterElement(final WDObjet value) {
		WDErreurManager.raiseError(new String[] { strings[0], getNomType() });
		return 0;
	}

	/**
	 * Remarque : On gere la notion d'indice correspondant aux occurrences d'une entite<br>
	 * Par exemple, dans le cas ou on possede :<BR>
	 * &lt;toto><BR>
	 * &lt;titi info="Occ1"/><BR>
	 * &lt;/toto><BR>
	 * &lt;toto><BR>
	 * &lt;titi info="Occ2"/><BR>
	 * &lt;/toto><BR>
	 * Alors code WinDev : toto est une entite XSD, toto(1).titi.info="Occ1" toto(2).titi.info="Occ2"
	 * 
	 */
	public void insererElement(final WDObjet value, final WDObjet indexOfInsertion) {
		WDErreurManager.raiseError(new String[] { strings[0], getNomType() });
	}

	public void supprimerTout() {
		entityCache = null;
		xmlDocument.removeItems(elementType.getTypeName());
		final SoapProperty p = elementType.getType().toWsType();
		p.setName(elementType.getTypeName());
		xmlDocument.addItem(p);
	}

	public void supprimerElement(final WDObjet indexToDelete) {
		WDErreurManager.raiseError(new String[] { strings[0], getNomType() });
	}

	public int chercher(final int choice, final WDObjet[] args) {
		WDErreurManager.raiseError(new String[] { strings[0], getNomType() });
		return 0;
	}

	public void trier(final int typetri, final WDObjet nature) {
		WDErreurManager.raiseError(new String[] { strings[0], getNomType() });
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ws.WDWSEntiteXSDBase#getOccurrence()
	 */
	@Override
	public WDEntier getOccurrence() {
		return new WDEntier(getNbElementTotal());
	}

	private static final String[] strings;
	static {
		strings = new String[] { decodeString(toXoredChars("")),
			decodeString(toXoredChars("")),
			decodeString(toXoredChars("")) };
	}

	private static char[] toXoredChars(final String _strChaine) {
		final char[] c = _strChaine.toCharArray();
		if (c.length < 2) c[0] ^= 0x54;
		return c;
	}

	private static String decodeString(final char[] _aCars) {
		for (int i = 0, nbMax = _aCars.length; i < nbMax; i++) {
			_aCars[i] ^= (i % 5 == 0 ? 'S' : i % 5 == 1 ? '\u007F' : i % 5 == 2 ? (char) 25 : i % 5 == 3 ? (char) 92 : 'T');
		}
		return new String(_aCars).intern();
	}
}
