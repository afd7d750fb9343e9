/*
 * Proxy for one field at one row of a repeated zone: when a property maps to a zone attribute,
 * reads and writes go to per-row values held in the zone's data model. Reads fall back to the
 * field's own property when there is no row value. Writes create the attribute if needed, repaint
 * the zone, and report an error when the row is outside the zone's occurrences.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.zr.IModeleZoneRepetee;
import fr.pcsoft.wdjava.framework.ihm.zr.WDAttributZR;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

class ZoneRepeteeProxyField extends WDProxyChampAvecAttribut {

   public ZoneRepeteeProxyField(WDAbstractZoneRepetee p_zoneRepetee, WDChamp p_champ, int p_iLigne) {
      super(p_champ, p_iLigne);
      zoneRepetee=p_zoneRepetee;
   }


   /**
    * Returns the repeated zone, whose name appears in the error message.
    */
   public WDFlags getConteneur() {
      return zoneRepetee;
   }


   /**
    * Lit la complémentaire du champ duquel cette classe est l'auxiliaire<br>
    * @param p_iIdProprieteComplementaire identifiant de la propriété complémentaire
    * @return valeur de la propriété complémentaire du champ.
    */
   @Override
   protected WDObjet lirePropriete(int p_iIdProprieteComplementaire){
      // On a la possibilité que l'on modifie une propriété des attributs du champ
      WDAttribut att=champ.getAttribut(p_iIdProprieteComplementaire);
      // Row indices run from 0 to the occurrence count minus 1; outside that range, or with no
      // item or a null value, the field's own property is returned.
      if((att!=null) && (att instanceof WDAttributZR)){
         // On accède à l'attribut
         if((indiceLigne >= 0) && (indiceLigne<zoneRepetee._getOccurrence())){
            // Il existe un contexte
            WDAbstractZoneRepetee.WDItemZR contexteZR=(WDAbstractZoneRepetee.WDItemZR)((IModeleZoneRepetee)zoneRepetee.getModeleDonnees()).getItem(indiceLigne);
            if(contexteZR!=null){
               // On accède à l'attribut dans le contexte
               WDObjet ret=contexteZR.getValeurAttribut(((WDAttributZR)att).getIndiceAttribut());
               if(ret!=null){
                  return ret;
               }
            }
         }
      }
      return champ.getValeurPropriete(p_iIdProprieteComplementaire);
   }


   @Override
   protected void affecterPropriete(int p_iIdentifiantPropriete,WDObjet p_wdobj){
      WDAttribut att=champ.getAttribut(p_iIdentifiantPropriete);
     // A property not yet tied to a zone attribute gets one, named from message 2, the field name
     // and the property id, so its value can be stored per row.
     if (att == null || !(att instanceof WDAttributZR)) {
     	att=zoneRepetee.creerAttribut(new StringBuilder(f_strMessages[2]).append(champ._getNom()).append(String.valueOf(p_iIdentifiantPropriete)).toString(),p_iIdentifiantPropriete,this.champ);
      }
     // With 5 occurrences only rows 0 to 4 accept a value; any other row, or a missing item, leads
     // to the error report below.
     if((indiceLigne >= 0) && (indiceLigne<zoneRepetee._getOccurrence())){
     	WDAbstractZoneRepetee.WDItemZR contexteZR=(WDAbstractZoneRepetee.WDItemZR)((IModeleZoneRepetee)zoneRepetee.getModeleDonnees()).getItem(indiceLigne);
      	if(contexteZR!=null){
        		contexteZR.setValeurAttribut(((WDAttributZR)att).getIndiceAttribut(),p_wdobj);
        		// Met à jour l'affichage
        		zoneRepetee.repeindreChamp();
         	return;
      	}
     }
      // The error text joins message 1 with the container name, then message 0 with the row, this
      // proxy's name, an empty argument and the occurrence count.
      WDAPIJava.reportError(new StringBuilder(WDMSG.getMessageWithArg(f_strMessages[1],getConteneur()._getNom())).append("\n")
      		.append(WDMSG.getMessageWithFourArgs(f_strMessages[0],String.valueOf(indiceLigne),_getNom(),"",String.valueOf(zoneRepetee._getOccurrence())))
      		.toString());
   }

   private final WDAbstractZoneRepetee zoneRepetee;

	private static char[] prepareChars(String s){
		char[] tc=s.toCharArray();
		if(tc.length<2){
			tc[0]^=115;
		}
		return tc;
	}

	private static String decodeString(char[] tc){
		for( int i=0,ii = tc.length;i<ii;i++){
			tc[i]^=(i%5)==0?83:(i%5)==1?96:(i%5)==2?86:(i%5)==3?88:115;
		}
		return new String(tc).intern();
	}

	/**
	 * Message texts for affecterPropriete: entry 2 prefixes created attribute names, and entries 1
	 * and 0 form the error report.
	 */
	private final static String f_strMessages[]={ decodeString(prepareChars("")),
			decodeString(prepareChars("")),
			decodeString(prepareChars(""))};

}
