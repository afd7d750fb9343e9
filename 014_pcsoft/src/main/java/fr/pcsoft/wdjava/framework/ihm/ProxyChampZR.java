/*
 * Proxy for one occurrence of a field inside a repeated zone. If the field has a zone attribute
 * for a property, reads and writes go to the matching row item of the zone's data model; otherwise
 * reads fall back to the field itself. A write for a property that has no zone attribute first
 * creates one on the zone. Writes to an out-of-range occurrence, or to a missing row, report an
 * error and store nothing.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.zr.WDAttributZR;
import fr.pcsoft.wdjava.framework.ihm.zr.ModeleZR;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/**
 * Gestion proxy Zone répétée
 */
class ProxyChampZR extends WDProxyChampAvecAttribut
{
   /**
    * The repeated zone owning this occurrence, returned by getConteneur.
    */
   final WDAbstractZoneRepetee repetee;
   
   public ProxyChampZR(WDAbstractZoneRepetee zoneRepetee,ChampConteneur champ,int indice)
   {
      super(champ,indice);
      repetee = zoneRepetee;
   }
   
   public ElementIhm getConteneur()
   {
      return repetee;
   }   
   
   protected WDObjet lirePropriete(int idProprietet)
   {
      WDObjet valeur = null;
      WDAbstractZoneRepetee.WDItemZR item;
      WDAttribut attribut = champ.getAttribut(idProprietet);
      // indiceOccurrence is zero-based and must be below the zone's occurrence count. Example:
      // with 3 occurrences, indices 0 to 2 read from rows, while 3 falls through to the field's
      // own value.
      if (attribut!=null && (attribut instanceof WDAttributZR) && indiceOccurrence>=0 && indiceOccurrence<repetee._getOccurrence())
      {
         item = (WDAbstractZoneRepetee.WDItemZR)((ModeleZR)repetee.getModeleDonnees()).getItem(indiceOccurrence);
         if (item!=null)
         {
            valeur = item.getValeurAttribut(((WDAttributZR)attribut).getIndiceAttribut());
            // A null row value also falls back to the field's own property value.
            if (valeur != null)
               return valeur;
         }
      }
      return  champ.getValeurPropriete(idProprietet);
   }
   
   
   protected void affecterPropriete(int idPropriete,WDObjet value)
   {
      WDAttribut attribut = champ.getAttribut(idPropriete);
      if (attribut==null || !(attribut instanceof WDAttributZR))
         attribut  = repetee.creerAttribut(messages[0] + champ._getNom() + String.valueOf(idPropriete), idPropriete, champ);
      if (indiceOccurrence>=0 && indiceOccurrence<repetee._getOccurrence())
      {
         WDAbstractZoneRepetee.WDItemZR item = (WDAbstractZoneRepetee.WDItemZR)((ModeleZR)repetee.getModeleDonnees()).getItem(indiceOccurrence);
         if (item!=null)
         {
            item.setValeurAttribut(((WDAttributZR)attribut).getIndiceAttribut(), value);
            // Repaints so the displayed row reflects the stored value.
            repetee.repeindreChamp();
            return;
         }
      }      
      // Reached when the index is out of range or the row item is null. The report names the
      // container, the index, this proxy and the occurrence count.
      WDAPIJava.reportError(WDMSG.formatMessage1(messages[1], getConteneur()._getNom())+"\n"+
              WDMSG.formatMessage4(messages[2], String.valueOf(indiceOccurrence), _getNom(), "", String.valueOf(repetee._getOccurrence())));            
   }
   
   private static String[] messages = {decodeXor(toXorChars("")),decodeXor(toXorChars("")),decodeXor(toXorChars(""))};
   
   private static char[] toXorChars(String list)
   {
      char[] d = list.toCharArray();
      int l = d.length;
      if (l<2)
         d[0] = (char)( d[0] ^ 13);
      return d;
   }
   
   private static String decodeXor(char[] d)
   {
      int l = d.length;
      // Each character is XORed in place with one of five constants chosen by its index modulo 5,
      // and the result is interned.
      for(int i=0;i<l;i++)
         d[i]  = (char)(d[i] ^ ((i % 5 == 0)? 118: (i % 5 == 1)? 91: (i % 5 == 2)? 118: (i % 5 == 3)? 73: 13));
      return new String(d).intern();
   }   
}
