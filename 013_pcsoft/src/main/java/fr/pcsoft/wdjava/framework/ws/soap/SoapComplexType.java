package fr.pcsoft.wdjava.framework.ws.soap;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.log.ErrorLog;

import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

/**
 * Classe de mapping d'une structure/classe SOAP complexe.
 * <p>
 */
public abstract class SoapComplexType extends ValueBase implements KvmSerializable, Cloneable {
	/**
	 * L'ensemble des propriétés composant cette classe.
	 */
    private ArrayList<SoapProperty> items = null;
    /**
     * Le nom renseigné dans les informations des propriétés SOAP.
     */
    private String name2 = "";
    @Override
    public void release(){
    	clear();
    }
	/**
	 * Méthode permettant de vider/détruire tous les objets référencés par cet objet.
	 * <p>
	 */
    private void clear(){
    	if (items != null){
    		for (SoapProperty item : items) {
				item.release();
			}
    		items.clear();
    		items = null;
    	}
    	namespace = null;
    }
    /**
     * Accesseur permettant de renvoyer une nouvelle propriété de cette classe.
     * 
     * @return SoapProperty Retourne un nouvel item de cette classe de mapping.
     */
    protected abstract SoapProperty createItem();
    /**
     * Accesseur renvoyant la classe commune utilisée pour le mappage de cette classe.
     */
	@SuppressWarnings("rawtypes")
	public Class getValueClass() {
    	return PropertyInfo.OBJECT_CLASS;
	}
	public boolean isNullable(){
		return false;
	}
    /**
     * Valeur contenant le namespace de cette classe.
     */
    private String namespace = null;
    /**
     * Mutateur permettant de modifier le namespace de l'élément SOAP de cette classe de mapping. 
     * 
     * @param namespace La chaine contenant le namespace souhaité.
     */
    public void setNamespace(String namespace){
    	this.namespace = namespace;
    }
	/**
	 * Accesseur permettant de récupérer le namespace de l'élément SOAP de cette classe de mapping. 
	 * 
	 * @return String La chaine contenant le namespace actuellement associé à cette classe de mapping.
	 */
	public String getNamespace(){
		return namespace;
	}
	/**
	 * Accesseur renvoyant une valeur WDObjet représentant cet objet.
	 * <p>
	 * Si cette structure ne contient qu'un seul membre, c'est la valeur de ce membre qui est renvoyée,
	 * sinon une chaine vide est renvoyée.
	 * 
	 * @return WDObjet L'objet sous-type de WDObjet associé à cette classe.
	 */
	public WDObjet getValue() {
		return (items != null && items.size() == 1)?items.get(0).getValue():new WDChaine();
	}
	/**
	 * Mutateur imposant la valeur représentant cet objet.
	 * <p>
	 * Cette méthode n'a pas d'effet pour cette classe de mapping.
	 * 
	 * @param valeur La valeur à associer à cet objet.
	 */
	public void setValue(WDObjet valeur) {}
	/**
	 * Accesseur renvoyant la donnée associée à cet objet : l'objet lui-même.
	 * 
	 * @return Object Cette instance.
	 */
	public Object getObject() {
    	return this;
	}
	/**
	 * Mutateur imposant l'objet à utiliser pour définir les membres de cet objet.
	 * <p>
	 * Si l'objet est un SoapComplexType, ses propriétés sont reprises. Si c'est un KvmSerializable,
	 * une nouvelle propriété est créée pour l'encapsuler. Sinon, une erreur est signalée.
	 * 
	 * @param object L'objet représentant les membres de cet objet.
	 */
	public void setObject(Object object) {
		clear();
		if (object instanceof SoapComplexType) {
			// Reprise de la liste de propriétés de l'instance passée en paramètre
			items = ((SoapComplexType)object).items;
		} else if (object instanceof KvmSerializable){
			final KvmSerializable container = (KvmSerializable)object;
			if (items == null){
				items = new ArrayList<SoapProperty>();
			}
			final SoapProperty newItem = createItem();
			newItem.setObject(container);
			items.add(newItem);
		} else {
			ErrorLog.error(STR_ERROR_1);
		}
	}
	/**
	 * Constructeur de copie de cette classe.
	 * <p>
	 * Chaque propriété est copiée dans la nouvelle instance.
	 * 
	 * @return Object L'instance nouvellement créée.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		SoapComplexType newInstance = (SoapComplexType)super.clone();
		if (items != null){
			newInstance.items = new ArrayList<SoapProperty>(items.size());
			for (SoapProperty item : items) {
				newInstance.items.add(item.copy());
			}
		}
		return newInstance;
	}
	/**
	 * Message d'erreur.
	 */
	private static final String STR_ERROR_0;
	/**
	 * Message d'erreur.
	 */
	private static final String STR_ERROR_1;
	/**
	 * Renvoie l'objet SOAP pointé par l'index donné.
	 * <p>
	 * 
	 * @param index Index de l'objet SOAP à retourner.
	 * @return SoapProperty Renvoie l'item correspondant à l'index indiqué, ou null si l'index est invalide.
	 */
	public SoapProperty getItem(int index) {
		if (items == null || index < 0 || index >= items.size()){
			ErrorLog.error(STR_ERROR_0);
			return null;
		}
		return items.get(index);
	}
	/**
	 * Mutateur permettant de modifier la propriété pointée par l'index indiqué.
	 * <p>
	 * 
	 * @param item L'objet SOAP à associer à cette propriété.
	 * @param index L'index de l'item à affecter.
	 */
	public void setItem(SoapProperty item, int index) {
		if (items == null || index < 0 || index >= items.size()){
			ErrorLog.error(STR_ERROR_0);
		}else {
			items.set(index, item);
		}
	}
	/**
	 * Accesseur permettant de récupérer la valeur associée à la propriété d'index donné
	 * (voir {@link SoapProperty#getObject()}).
	 */
	@Override
	public Object getProperty(int index) {
		return items.get(index).getObject();
	}
	/**
	 * Accesseur permettant de récupérer le nombre de propriétés/items associé à cette structure.
	 */
	@Override
	public int getPropertyCount() {
		return items!=null?items.size():0;
	}
	/**
	 * Accesseur renseignant les informations relatives à la propriété pointée par l'index donné.
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		info.type = items.get(index).getValueClass();
		info.name = name2;
		if (namespace != null){
			info.namespace = namespace;
		}
	}
	/**
	 * Mutateur permettant d'associer une nouvelle valeur à la propriété 
	 * d'index donné.
	 */
	@Override
	public void setProperty(int index, Object value) {
		items.set(index, (SoapProperty)value);
	}
/**
 * Convertit la chaine en tableau de caractères ; pour une chaine de moins de deux
 * caractères, le premier caractère est XORé avec une clé fixe.
 * 
 * @param DATA La chaine à convertir.
 * @return char[] Le tableau de caractères.
 */
@SuppressWarnings("nls") private static char [] decodeChars (String DATA) { final char [] arrayChar = DATA.toCharArray (); if(  arrayChar.length < 2  ) { arrayChar [ 0 ] ^= 'J'; } return arrayChar; }
/**
 * Convertit le tableau de caractères en une chaine.
 * <p>
 * Chaque caractère est XORé avec une clé liée à sa position dans le tableau.
 * 
 * @param CHAINE Le tableau de caractères à décrypter.
 * @return String La chaine contenant la valeur.
 */
@SuppressWarnings("nls") private static String decodeString(char [] CHAINE) { int longueur = CHAINE.length; for(int index = 0 ; index < longueur ; index ++){ int cle = 'J'; switch ( index % 5 ) { case 0: cle= '\t'; break; case 1: cle= '\u0015'; break; case 2: cle= '\u0011'; break; case 3: cle= 'n'; break; } CHAINE[ index ] = (char)( CHAINE [ index ] ^ cle ); } return new String(CHAINE).intern( ); }
// ***
// INITIALISATION DE LA TABLE DE STRINGS DE LA CLASSE
// ***
static{
	String[] stringTable = new String[2];
	char[][] tableChar = new char[2][];
// ***
// VALEURS
// ***
 	tableChar [ 0 ] = decodeChars( "" ); 
 	tableChar [ 1 ] = decodeChars( "" ); 
// ***
// APPEL DES METHODES DE DECRYPTAGES DES VALEURS
// ***
	for(int i = 0 ; i < stringTable.length ; i ++){
 		stringTable [ i ] = decodeString( tableChar [ i ] ); 
	}
// ***
// AFFECTATION DES MESSAGES
// ***
 	STR_ERROR_0 = stringTable [ 0 ]; 
 	STR_ERROR_1 = stringTable [ 1 ]; 
}
}
