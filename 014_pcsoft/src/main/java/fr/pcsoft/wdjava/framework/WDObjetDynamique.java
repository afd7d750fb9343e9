package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.exception.WDExceptionDeserialisation;
import fr.pcsoft.wdjava.framework.serialisation.ContexteDeserialisation;
import fr.pcsoft.wdjava.framework.xml.XMLSerialisable;
import fr.pcsoft.wdjava.framework.xml.LecteurXML;
import fr.pcsoft.wdjava.framework.xml.EcrivainXML;
import fr.pcsoft.wdjava.framework.poo.WDPOOUtils;
import fr.pcsoft.wdjava.framework.poo.WDStructure;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.IOException;

public class WDObjetDynamique extends WDTypeComplexe implements XMLSerialisable {
	private Class classeValeur=null;
	private WDObjet valeur=null; 


	private static String[] chaines=new String[4];
	
	static {
		//obfuscation des chaines
		chaines[ 0]=decodeString(encodeChars(""));
		chaines[ 1]=decodeString(encodeChars(""));
		chaines[ 2]=decodeString(encodeChars(""));
		chaines[ 3]=decodeString(encodeChars(""));
	}
	
	public WDObjetDynamique() {
		super();
	}
	public WDObjetDynamique(Class classe) {
		super();
		classeValeur=classe;
	}
	/**
	 * Change la valeur du membre caché de stockage de valeur
	 * et provoque une erreur de type systeme si la valeur passée en
	 * parametre n'est pas du meme type que la valeur actuellement stocké
	 * @param wdObjet la valeur à utiliser ou bien null pour revenir à l'état initial passée avec
	 * le constructeur vide
	 */
	@Override
	public void setValeur(WDObjet wdObjet) {
		if(wdObjet.isNull()) {
			valeur=null;
			if(!WDObjetBase.indicateur) return;
		}
		wdObjet=wdObjet.getValeur();
		if((valeur==null || wdObjet.getTypeVar()==valeur.getTypeVar()) && (classeValeur==null ||classeValeur.isAssignableFrom(wdObjet.getClass()))) {
			valeur=wdObjet;
			if(!WDObjetBase.indicateur) return;
		}
		WDAPIJava.reportError(WDMSG.getFormattedMessage( chaines[ 2])); 
	}
	
	@Override
	public WDObjet getValeur() {
		if(valeur==null) {
			WDAPIJava.reportError(WDMSG.getFormattedMessage( chaines[ 3])); 
		}
		return valeur;	
	}

	@Override
	public WDObjet getElement(String nom) {
		return wdInvoquerMembre(nom);
	}
	
	@Override
	public boolean isNull() {
		return valeur==null;
	}
	@Override
	public boolean isNotNull() {
		return valeur!=null;
	}
	@Override
	public void razVariable() {
		liberer();
	}
	
	@Override
	public WDObjet getClone() {
		//Les objets dynamiques ont une sémantique par référence donc son clone c'est lui même 
		return this;
	}
	@Override
	public void liberer() {
		valeur=null;
	}

	@Override
	public void release() {
		liberer();
		classeValeur=null;
	}
	
	@Override
	public String getNomType() {
		return WDMSG.getErrorMessage(chaines[ 0]);
	}
	
	@Override
	public int getTypeVar() {
		if(classeValeur!=null && classeValeur.getSuperclass()==WDStructure.class) {
			return 36;
		}
		return 37;
	}
	@Override
	public WDObjet wdInvoquerMembre(String nomMembre) {
		return WDPOOUtils.getMembre(valeur, nomMembre,chaines[ 1]);
	}
	@Override
	public WDObjet wdInvoquerMethode(String nomMethode,WDObjet[] param) {
		return WDPOOUtils.appelerMethode(valeur, nomMethode, param);
	}

	@Override
	public WDBooleen getVide() {
		return new WDBooleen(false);
	}
	
	public void serialiser_XML(EcrivainXML ecrivainXML) throws IOException {
		//délègue la sérialisation à la valeur contenue
		if(getValeur() instanceof XMLSerialisable) {
			((XMLSerialisable)getValeur()).serialiser_XML(ecrivainXML);
		}
	}
	public void deserialiser_XML(LecteurXML lecteurXML, ContexteDeserialisation contextDeserialisation) throws WDExceptionDeserialisation {
		//délègue la désérialisation à la valeur contenue
		if(getValeur() instanceof XMLSerialisable) {
			((XMLSerialisable)getValeur()).deserialiser_XML(lecteurXML, contextDeserialisation);
		}
	}
	
	
	
	//________________________________________________________________________________________
	//
	//					 GESTION DE LA CHAINE OBFUSQUEE 
	//________________________________________________________________________________________	
	
	private static char[] encodeChars(String chaine) {
		char[] c = chaine.toCharArray();
		if(c.length<2) {
			c[0]^=0x4A;
		}
		return c;
	}
	private static String decodeString(char[] c) {
		for(int i=0, l=c.length ; i<l ; i++) {
			c[i]^=(char)(i%5==0?107:i%5==1?110:i%5==2?76:i%5==3?71:74);
		}
		String s= new String(c);
		return s.intern();
	}
}
