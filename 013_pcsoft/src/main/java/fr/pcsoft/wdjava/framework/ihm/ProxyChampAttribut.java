/*
 * Gives a field in a repeated zone one value per row for each of its properties, using the
 * inherited champ and indice. A read looks first in the row item at indice, then at the
 * attribute's default, then at the field's own property. A write stores the value in that row's
 * item and repaints the container, first creating a row attribute if the field has none.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ihm.zr.ModeleDonneesAccesseur;
import fr.pcsoft.wdjava.framework.ihm.zr.WDAttributZR;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/**
 *
 *                  Proxy d'un champ de zone répétée donnant accès aux attributs de ligne.<br/>
 *
 */
class ProxyChampAttribut extends WDProxyChampAvecAttribut {

    final WDChampConteneur conteneur;

    public ProxyChampAttribut(final WDChampConteneur conteneur,
                    final Champ ch, int descInd) {
        super(ch, descInd);
        this.conteneur = conteneur;
    }

    
    public ComposantBase getConteneur() {
        return conteneur;
    }

    
    protected WDObjet lirePropriete(EWDPropriete propId) {
        final WDAttribut attr = champ.getAttribut(propId);
        // A row value is only read when the attribute is a WDAttributZR and indice lies in 0 to
        // occurrence−1. With 3 rows, indice 3 goes straight to the default.
        if ((null != attr) && (attr instanceof WDAttributZR)&&(indice>=0)&&
                (indice<conteneur._getOccurrence())) {
            // indice is a view index and is converted to a model index before the item is fetched.
            final ZoneItem dataItem = (ZoneItem) ((ModeleDonneesAccesseur)conteneur.getModeleDonnees()).getItem(conteneur.convertirIndiceVueVersModele(indice));
            if (null != dataItem) {
                final WDObjet lineAttribValue = dataItem.getValeurAttribut(((WDAttributZR) attr).getIndiceAttribut());
                if (null != lineAttribValue) {
                    return lineAttribValue;
                }
            }
        }
        // A null row value falls through to the attribute's default, and a null default falls
        // through to the field's own property.
        if (null != attr) {
            final WDObjet attrVal = attr.getValeurDefautAttribut();
            if (null != attrVal) {
                return attrVal;
            }
        }
        return champ.getValeurPropriete(propId);
    }

    
    protected void affecterPropriete(EWDPropriete propId, final WDObjet value) {
        WDAttribut attr = champ.getAttribut(propId);
        // The created attribute's name joins a fixed prefix, the field name and the property
        // ordinal, which gives each pair of field and property its own name.
        if ((null == attr) || (!(attr instanceof WDAttributZR))) {
            // Creation de l'attribut de la zone repetee pour cette propriete
            attr = conteneur.creerAttribut(
                     messagesChiffres[1] + champ._getNom() + String.valueOf(propId.ordinal()), propId,
                    champ);
        }
        // If the index is out of range or no item exists, nothing is stored and an error is raised
        // instead.
        if ((indice>=0)&&(indice<conteneur._getOccurrence())) {
            final ZoneItem dataItem = (ZoneItem) ((ModeleDonneesAccesseur)conteneur.getModeleDonnees()).getItem(conteneur.convertirIndiceVueVersModele(indice));
            if (null != dataItem) {
                dataItem.setValeurAttribut(((WDAttributZR) attr).getIndiceAttribut(), value);
                conteneur.repeindreChamp();
                return;
            }
        }
        // The error joins two messages with a newline. The first takes the container's name. The
        // second takes the index, the field name, an empty string and the occurrence count.
        WDErreurManager.declencherErreur(WDMSG.getMessageAvecParametre(messagesChiffres[2], getConteneur()._getNom())+"\n"+WDMSG.getMessageAvecParametres(messagesChiffres[0],String.valueOf(indice),_getNom(),"",String.valueOf(conteneur._getOccurrence())));
    }
    private final static String[] messagesChiffres={caracteresVersChaine(chaineVersCaracteres("")),
        caracteresVersChaine(chaineVersCaracteres("")),caracteresVersChaine(chaineVersCaracteres(""))};
      
    private static char[] chaineVersCaracteres(String chaine) {
        char[] result = chaine.toCharArray();
        if (result.length<2) {
          result[0]^=69;
        }
        return result;
      }
    private static String caracteresVersChaine(char[] in) {
        char[] result = in;
        for (int i=0,len=in.length;i<len;i++){
          result[i] = (char) (in[i] ^ (((i%5)==0) ? 62 : (((i%5)==1) ? 29 : (((i%5)==2) ? 56 : (((i%5)==3)?45:69))) ));
        }
        return new String(result).intern();
      }
}
