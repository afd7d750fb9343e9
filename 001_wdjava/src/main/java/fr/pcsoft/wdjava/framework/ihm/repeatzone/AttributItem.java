package fr.pcsoft.wdjava.framework.ihm.repeatzone;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractZoneRepetee;
import fr.pcsoft.wdjava.framework.ihm.Config;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/**
 * Classe modélisant un attribut d'item de zone répétée.
 */
public class AttributItem extends Config {
	/**
	 * Indice de l'item dans la zone répétée.
	 */
	private int index;
	/**
	 * Référence sur l'attribut.
	 */
	private final WDAttributZR attribut;

	private static String[] strings = {decodeString(toXorChars("")),decodeString(toXorChars(""))};
	
	public AttributItem(WDAttributZR _attribut, int _index) {
		super();
		this.attribut = _attribut;
		index = 0;
		index = _index;
	}

	public String getNomType() {
		return WDMSG.getLibelle(strings[0]);
	}

	public String _getNom() {
		return this.attribut._getNom() + "[" + index + strings[1];
	}

	/**
	 * Permet de récupérer la valeur courante de l'attribut.
	 * 
	 * @return la valeur courante de l'attribut.
	 */
	public WDObjet getValeur() {
		WDObjet valeur = ((WDAbstractZoneRepetee.WDItemZR) WDAttributZR.getZoneRepetee(this.attribut).get(index + 1)).getValeurAttribut(this.attribut.getIndiceAttribut());
		if (valeur == null) {
			valeur = this.attribut.getValeurDefautAttribut();
		}
		return valeur;
	}

	/**
	 * Permet de fixer une nouvelle valeur pour l'attribut de l'item.
	 * 
	 * @param _val la nouvelle valeur de l'attribut de l'item.
	 */
	public void setValeur(WDObjet _val) {
		((WDAbstractZoneRepetee.WDItemZR) WDAttributZR.getZoneRepetee(this.attribut).get(index + 1)).setValeurAttribut(this.attribut.getIndiceAttribut(), _val);
		WDAttributZR.getZoneRepetee(this.attribut).redessinerCellule(index);
	}
	
	private static char[] toXorChars(String str) {
		char[] cc = str.toCharArray();
		if(cc.length < 2) {
			cc[0] ^= 0x4d;
		}
		return cc;
	}
	private static String decodeString(char[] xored) {
		for (int i = 0, l = xored.length;i<l;i++) {
			xored[i] ^= (char)(i%5==0 ? '7' : i%5==1 ? 'X' : i%5==2 ? 'p' : i%5==3 ? (char)0x04 : 'M');
		}
		return new String(xored).intern();
	}
}
