package fr.pcsoft.wdjava.framework.ihm.laf.model;

import fr.pcsoft.wdjava.framework.debug.DebugLog;
import fr.pcsoft.wdjava.framework.ihm.laf.element.Element2;
import fr.pcsoft.wdjava.framework.ihm.laf.element.ElementFactory;
import fr.pcsoft.wdjava.framework.ihm.laf.element.ElementWrapper;

/**
 * <p>
 * Implémentation par défaut d'une interface définissant les opérations possibles sur un ensemble d'attributs
 * associés à un composant graphique.<br>
 * Dans le cas où une demande est effectué pour la récupération d'une valeur précise, alors dans le cas où
 * l'objet ne possède pas cette valeur, c'est le parent qui est interrogé.
 * </p>
 */
public abstract class  AbstractAttributes implements Attributes{


	/**
	 * {@inheritDoc}
	 * @see fr.pcsoft.wdjava.framework.ihm.laf.model.Attributes#getValue(int, boolean)
	 */
	public Object getValue(int id, boolean doResolve) {
		Object objReturn = getLocal(id);

		if (objReturn==null && doResolve) {
			Attributes acces = getParent();
			if (acces != null) {
				return acces.getValue(id, doResolve);
			}
			if (id==KEY_SECOND) {
				return ElementFactory.getDefaultElement();
			}
			return null;
		}
		// Dans le cas des contenus, la résolution des ElementWrapper est exécutée.
		if (doResolve && id==KEY_SECOND && ((Element2) objReturn).isWrapper()) {
			return ((ElementWrapper) objReturn).resolve(this);
		}
		return objReturn;
	}

	protected Object getLocal(int id){
		DebugLog.logMessage(logPrefixes[0] +id+ logPrefixes[1]);
		return null;
	}

	public void setValue(int id,Object value){
		DebugLog.logMessage(logPrefixes[0] +id+ logPrefixes[1]);
	}

	public Attributes getParent(){
		return null;
	}

	protected Element2 getElement(){
		return null;
	}

	protected void setElement(Element2 element){
	}

	private Element2 resolveElement(boolean doResolve){
		Element2 element=getElement();
		if (doResolve){
			if (element==null){
				Attributes attributs=getParent();
				if (attributs!=null && attributs instanceof AbstractAttributes){
					element=((AbstractAttributes)attributs).resolveElement(doResolve);
				} else {
					element=ElementFactory.getDefaultElement();
				}
			} else if (element.isWrapper()){
				element=((ElementWrapper)element).resolve(this);
			}
		}
		return element;
	}

	private static final String[] logPrefixes={
		decode(decodeChars("")),
		decode(decodeChars(""))
	};

	private static char[] decodeChars(String src){
		char[] result=src.toCharArray();
		if (result.length<2) {
			result[0]^=103;
		}
		return result;
	}

	private static String decode(char[] src){
		for (int i=0,n=src.length;n>i;i++){
			int key=103;
			switch(i%5){
			case 3:{key=39; break;}
			case 2:{key=94; break;}
			case 1:{key=71; break;}
			case 0:{key=64; break;}
			}
			src[i]^=key;
		}
		return new String(src).intern();
	}
}
