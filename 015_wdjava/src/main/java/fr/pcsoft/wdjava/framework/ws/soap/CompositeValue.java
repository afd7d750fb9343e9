package fr.pcsoft.wdjava.framework.ws.soap;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.debug.DebugLog;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

/**
 * Représente une valeur de type composite d'une requête SOAP.
 */
public abstract class CompositeValue extends AbstractSoapValue implements KvmSerializable, Cloneable {
	/** Liste des valeurs enfants. */
	private ArrayList<SoapValue> itsChildren = null;
	/** Nom de la valeur (par défaut <code>""</code>). */
	private String itsName = "";
	/** Espace de nom de la valeur. */
	private String itsNameSpace = null;


	/**
	 * Crée une nouvelle instance de la classe CompositeValue.
	 */
	public CompositeValue() {
		super();
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ws.soap.SoapValue#clear()
	 */
	@Override
	public void clear() {
		clearChildren();
	}

	/**
	 * Procédure de libération des ressources allouées par les enfants.
	 */
	private void clearChildren() {
		if ( itsChildren != null) {
			for(Iterator<SoapValue> iterator = itsChildren.iterator();iterator.hasNext();) {
				(iterator.next()).clear();
			}
			itsChildren.clear();
			itsChildren = null;
		}
		itsNameSpace = null;
	}

	/**
	 * Fonction de création des enfants en fonction du type de composite.
	 * @return l'enfant nouvellement créé.
	 */
	protected abstract SoapValue createChild();

	public Class getType() {
		return PropertyInfo.OBJECT_CLASS;
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ws.soap.SoapValue#isSimple()
	 */
	public boolean isSimple() {
		return false;
	}

	/**
	 * Indique l'espace de nom de la valeur.
	 * @param nameSpace l'espace de nom de la valeur.
	 */
	public void setNamespace(String nameSpace) {
		itsNameSpace = nameSpace;
	}
	
	/**
	 * Fournit l'espace de nom de la valeur.
	 * @return l'espace de nom de la valeur ou <code>null</code>.
	 */
	public String getNamespace() {
		return itsNameSpace;
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ws.soap.SoapValue#getWDValue()
	 */
	public WDObjet getWDValue() {
		WDObjet retour = null;
		if ( itsChildren != null && itsChildren.size() == 1) {			
			retour = itsChildren.get(0).getWDValue();			
		} else {
			retour = new WDChaine();
		}
		return retour;
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ws.soap.SoapValue#setWDValue(fr.pcsoft.wdjava.framework.WDObjet)
	 */
	public void setWDValue(WDObjet valeur) {

	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ws.soap.SoapValue#getValue()
	 */
	public Object getValue() {
		return this;
	}

	/**
	 * Indique la valeur de la propriété.
	 * La valeur peut être un composite soap ou un simple objet serializable.
	 * @see fr.pcsoft.wdjava.framework.ws.soap.SoapValue#setValue(java.lang.Object)
	 */
	public void setValue(Object value) {
		// Raz de la valeur courante
		clearChildren();
		if ( value instanceof CompositeValue) {
			itsChildren = ((CompositeValue)value).itsChildren;
		} else if ( value instanceof KvmSerializable) {
			KvmSerializable objKvmSer = (KvmSerializable)value;
			if ( itsChildren == null) {
				itsChildren = new ArrayList<SoapValue>();
			}							
			SoapValue child = createChild();
			child.setValue( objKvmSer);
			itsChildren.add(child);			
		} else {
			DebugLog.logMessage(strings[1]);			
		}
	}

	
	/**
	 * Duplique le composite ainsi que ses enfants.
	 * @return la copie du composite.
	 * @throws CloneNotSupportedException
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		CompositeValue clonedComposite = (CompositeValue) super.clone();
		
		if( itsChildren!=null) {
			clonedComposite.itsChildren= new ArrayList<SoapValue>( itsChildren.size());
			for(Iterator<SoapValue> iterator = itsChildren.iterator();iterator.hasNext();) {
				clonedComposite.itsChildren.add( (iterator.next()).copy());
			}
		}
		
		return clonedComposite;
	}

	/**
	 * Fonction d'accès à une des valeurs enfant.
	 * @param indexChild l'index de l'enfant à manipuler.
	 * @return l'enfant correspondant au paramètre.
	 */
	public SoapValue getChild(int indexChild) {
		SoapValue child = null;
		if ( itsChildren != null && indexChild >= 0 && indexChild < itsChildren.size()) {
			child = itsChildren.get(indexChild);
		} else {
			DebugLog.logMessage(strings[0]);
		}
		return child;
	}

	/**
	 * Indique la valeur qui servira d'enfant.
	 * @param child la valeur SOAP fille.
	 * @param indexChild l'index du fils à changer.
	 */
	public void setChild(SoapValue child, int indexChild) {
		if ( itsChildren != null && indexChild >= 0 && indexChild < itsChildren.size()) {
			itsChildren.set(indexChild, child);
		} else {
			DebugLog.logMessage(strings[0]);
		}
	}

	/* (non-Javadoc)
	 * @see org.ksoap2.serialization.KvmSerializable#getProperty(int)
	 */
	public Object getProperty(int index) {
		Object retour = itsChildren.get(index).getValue();
		return retour;
	}

	/* (non-Javadoc)
	 * @see org.ksoap2.serialization.KvmSerializable#getPropertyCount()
	 */
	public int getPropertyCount() {
		return itsChildren != null ? itsChildren.size() : 0;
	}

	/* (non-Javadoc)
	 * @see org.ksoap2.serialization.KvmSerializable#getPropertyInfo(int, java.util.Hashtable, org.ksoap2.serialization.PropertyInfo)
	 */
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		info.type=itsChildren.get(index).getType();
		info.name = itsName;
		if( itsNameSpace!=null) {
			info.namespace=itsNameSpace;
		}
		
	}

	/* (non-Javadoc)
	 * @see org.ksoap2.serialization.KvmSerializable#setProperty(int, java.lang.Object)
	 */
	public void setProperty(int index, Object value) {
		itsChildren.set(index,(SoapValue)value);
	}

	
	/**
	 * PRIVATE - Les tableaux constants suivant sont utilisés pour l'obfuscation des champs 
	 * textes.
	 */
	private static final String[] strings = new String[] {xorDecode(toXorChars("")),xorDecode(toXorChars(""))};
    /**
     *  PRIVATE - Methode statique de decodage des textes statiques
     */
	private static char[] toXorChars(String chaine) {
        char[] resultat = chaine.toCharArray();
        if (resultat.length == 1) {
            resultat[0] ^= 0xe;
        }
        return resultat;
    }
    /**
     *  PRIVATE - Methode statique de decodage des textes statiques
     */
    private static String xorDecode(char[] chaine) {
        for (int i = 0, taille = chaine.length; taille > i; i++) {
            int cle;
            switch (i % 5) {
                case 0:
                    cle = 41;
                    break;
                case 1:
                    cle = 120;
                    break;
                case 2:
                    cle = 59;
                    break;
                case 3:
                    cle = 15;
                    break;
                default:
                    cle = 14;
                    break;
            }
            chaine[i] ^= cle;
        }
        return new String(chaine).intern();
    }
	
}
