package fr.pcsoft.wdjava.core.oop;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.annotations.Name;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.debug.DebugAssert;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.io.MessageBuilder;
import fr.pcsoft.wdjava.core.support.ValueWriter;
import fr.pcsoft.wdjava.core.types.WDTypeBase;

import java.io.IOException;

public abstract class AbstractInstanceObject extends WDTypeBase implements VariableInterneSettable {

    private boolean variableInterne = false;
    private WDAbstractInstance instanceWrapper = null;

    public AbstractInstanceObject() {
        if (WDAppelContexte.getContexte().isInstancesInternesParDefaut()) {
            variableInterne = true;
        }
    }

    @Override
    public void release() {
        instanceWrapper=null;
    }

    /**
     * Permet de récupérer le nom du type de la variable.
     *
     * @return le nom du type.
     */
    abstract public String getNomType();

    @Override
    public int getTypeVar() {
        return 111;
    }

    @Override
    public int getTypeVarExt() {
        return computeTypeVarExt();
    }

    protected abstract int computeTypeVarExt();

    public WDAbstractInstance getInstanceWrapper() {
        return instanceWrapper;
    }

    public void setInstanceWrapper(WDAbstractInstance inst) {
        instanceWrapper=inst;
    }

    public int getHashCode() {
        WDErreurManager.declencherErreur(MessageBuilder.getMessage(strings[0],new String[0]));
        return 0;
    }

    /********************************************************************/
    /******************* ALIMENTATION ***********************************/
    /********************************************************************/

    /**
     * Alimente l'instance à partir d'une autre instance, par héritage des
     * propriétés.
     *
     * @param refObjNew
     *            référence sur l'objet dont il faut recopier les propriétés.
     */
    @Override
    public void setValeur(WDObjet refObjNew) {
        IWDInstanceHost otherVar = refObjNew.checkType(IWDInstanceHost.class);
        if (otherVar!=null) {
            EWDPropriete[] supportedPropsPropsModif = getSupportedProperties();
            if (supportedPropsPropsModif!=null) {
                for(EWDPropriete prop : supportedPropsPropsModif) {
                    WDObjet refObjModif = otherVar.findMemberOrPropertyByName(prop.getNom(),true);
                    if(refObjModif!=null) {
                        setProp(prop, refObjModif);
                    }
                }
            }
        } else {
            WDErreurManager.declencherErreur(MessageBuilder.getMessage(strings[3],refObjNew.getNomType(),getNomType()));
        }
    }

    /********************************************************************/
    /******************* CLONAGE ****************************************/
    /********************************************************************/

    /**
     * Renvoie un clone de la variable.
     *
     * @return une référence sur l'objet créé.
     */

    public WDObjet getClone() {
        return super.getClone();
    }

    /**
     * Renvoie une instance référençant cet objet, qui n'est plus une variable interne.
     */
    public WDObjet inferRef() {
        variableInterne = false;
        return new WDInstance(this);
    }

    public WDObjet inferCopie() {
        // S'il s'agit d'une variable interne, pas de copie
        if (isVariableInterne())
            return inferRef();

        // Creation d'un clone à partir de l'instance en cours
        return new WDInstance((IWDInstanceHost) getClone());
    }


    /********************************************************************/
    /******************* ACCESSEURS *************************************/
    /********************************************************************/

    /**
     * Cette métode permet d'obtenir un membres d'une classe ou instance à partir de son nom
     *
     * @param nomProp
     *            est le nom de la propriété à rechercher.
     * @param strict
     *            non utilisé ici.
     * @return une instance à la propriété, NULL si absent.
     */
    public WDObjet findMemberOrPropertyByName(String nomProp, boolean strict) {
        return getPropertyAccessor(nomProp);
    }

    /**
     * Cette méthode permet d'obtenir une propriété à partir de son nom.
     *
     * @param nomProp
     *            est le nom de la propriété à rechercher.
     * @return une référence à la propriété, une erreur si la propriété n'est
     *         pas gérée .
     */
    public WDObjet getElement(String nomProp) {
        return getElement(nomProp,true);
    }

    public WDObjet getElement(String nomProp, boolean bErreur) {
        WDObjet refPropriete = findMemberOrPropertyByName(nomProp,false);
        if (refPropriete == null && bErreur)
            WDErreurManager.declencherErreur(getMessageMauvaisePropriete(nomProp));
        return refPropriete;
    }

    /**
     * Permet de récupérer la liste des propriété supportée par la variable.
     *
     * @return La liste des propriété supportées
     */
    @Override
    public EWDPropriete[] getSupportedProperties() {
        return computeSupportedProperties();
    }

    abstract public EWDPropriete[] computeSupportedProperties();

    /**
     * Cette méthode permet de définir si l'instance représente une variable
     * interne.
     *
     * @param bInterne
     *            prend <code>true</code> si l'instance doit être une variable
     *            interne.
     */

    public void setVariableInterne(boolean bInterne) {
        variableInterne = bInterne;
    }
    /**
     * Cette méthode permet d'obtenir le mode de portée de la variable.
     *
     * @return <code>true</code> si la variable représente une variable interne.
     */

    public boolean isVariableInterne() {
        return variableInterne;
    }


    /********************************************************************/
    /******************* DEBUGGER / SERIALIZATION ***********************/
    /********************************************************************/

    /***
     * Écrit pour le debugger les informations de type de la variable.
     * @param writer
     */
    @Override
    public void dbgWriteInfoType(ValueWriter writer) throws IOException {
        super.dbgWriteInfoType(writer);
        Name classanno = getClass().getAnnotation(Name.class);
        DebugAssert.assertNotNull(classanno, strings[2]);
        if(classanno!=null) {
            writer.writeString(classanno.value(), 0);
        }
    }

    /**
     * Cette méthode permet de demander la génération de la valeur de la variable en XML sous la forme d'une chaîne
     * ASCII.
     *
     * @return la valeur XML de la variable.
     */
    @Override
    public String getValeurXMLPourSerialisation() {
        WDErreurManager.declencherErreur(MessageBuilder.getMessage(strings[1],getNomType()));
        return super.getValeurXMLPourSerialisation();
    }


    // décodage des chaînes obfusquées de ce fichier
    private static char[] toXorChars(String str) {
        char[] cStr = str.toCharArray();
        if (cStr.length<2) {
            cStr[0]^= 109;
        }
        return cStr;
    }
    private static String fromXorChars(char[] cStr) {
        for(int i=0,length=cStr.length;i<length;i++) {
            int n;
            switch(i%5) {
                case 0: n=41; break;
                case 1: n=66; break;
                case 2: n=50; break;
                case 3: n=78; break;
                default: n=109; break;
            }
            cStr[i]^= (char) n;
        }
        return new String(cStr).intern();
    }
    private final static String[] strings = new String[] { fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")), fromXorChars(toXorChars("")) };

}
