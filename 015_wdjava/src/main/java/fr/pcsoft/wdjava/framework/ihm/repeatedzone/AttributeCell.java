/*
 * Exposes one cell of a repeated zone attribute as a child element, addressed by the attribute and
 * an index. Reads and writes go to the RuptureContext stored at index + 1 in attributZR.j, under
 * the attribute's own index.
 */
package fr.pcsoft.wdjava.framework.ihm.repeatedzone;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.ChildElement;
import fr.pcsoft.wdjava.framework.ihm.RuptureContext;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class AttributeCell
		extends ChildElement {
	private int index = 0;
	
	public AttributeCell(WDAttributZR attribut, int pIndex) {
		attributZR = attribut;
		index = pIndex;
	}
	
	@Override
	public String getNomType() {
		return WDMSG.getLibelle(strings[0]);
	}
	
	@Override
	public String _getNom() {
		StringBuffer buf = new StringBuffer();
		// The name is the attribute name, then '[', then the index, then a fixed suffix.
		buf.append(attributZR._getNom()).append('[').append(index).append(strings[1]);
		return buf.toString();
	}
	
	@Override
	public WDObjet getValeur() {
		// Index 0 reads entry 1 of attributZR.j; a null value falls back to the attribute's
		// default value.
		WDObjet result = ((RuptureContext) attributZR.j.get(index + 1)).getValeurAttribut(attributZR.getIndiceAttribut());
		if (result == null) {
			result = attributZR.getValeurDefautAttribut();
		}
		return result;
	}
	
	@Override
	public void setValeur(WDObjet pValeur) {
		((RuptureContext) attributZR.j.get(index + 1)).setValeurAttribut(attributZR.getIndiceAttribut(), pValeur);
		// The redraw uses index itself, not the index + 1 used to reach the row.
		attributZR.j.redessinerCellule(index);
	}
	
	final WDAttributZR attributZR;
	private static final String[] strings;
	static {
		String[] tmp = {xorDecode(toXorChars("")), xorDecode(toXorChars(""))};
		strings = tmp;
	}
	private static char[] toXorChars(String pString) {char[] result=pString.toCharArray();if (result.length<2)result[0]^='A';return result;}
	// XOR each char with a 5-char repeating key
	private static String xorDecode(char[] ca) {char[] result=ca;for(int i=0,len=result.length;len>i;i++){int key=0;switch(i%5){case 0:key='I';break;case 1:key='}';break;case 2:key='o';break;case 3:key='1';break;default:key='A';}result[i]^=key;}return new  String(result).intern();}
}
