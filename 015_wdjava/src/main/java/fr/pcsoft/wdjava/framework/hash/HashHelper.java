package fr.pcsoft.wdjava.framework.hash;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.automation.StringHelper;

import java.math.BigDecimal;

/**
 * <p/>
 * Cette classe fournit les methodes de calcul du hashCode des objets W-Langage.
 */

public class HashHelper {


    /**
     * Calcul le hashcode de l'objet passé en paramètre en fonction du type passé.<br>
     * <br>
     * Une fois le "hashcode" calculé, ce dernier peut aussi subir un traitement d'optimisation basé sur les principes de déplacement de bits
     * (voir la méthode mixBits(int hashCode))<br>
     * Cela permet de fournir dans certains cas une meilleurs "dispersion" de la valeur de retour du calcul du "hashcode".
     *
     * @param parameter
     *            doit contenir une instance de {@link WDObjet} ou <code>null</code>.
     * @param maxLength
     *            Est la taille maximale à prendre en compte dans le calcul du hashcode dans les cas de type texte. Si cette valeur est à 0, la
     *            totalité de la chaine passée est prise en compte.
     * @param optimiseHashCode
     *            si <code>false</code>, aucun traitement d'optimisation ne sera r&eacute;alis&eacute;.
     * @param pnType
     *            Est le code du type WLangage de l'objet pass&eacute; en param&egrave;tre "parameter".
     * @return Est le "hashcode" correspondant à la valeur du <i>paramètre</i> passé en entrée, ou 0 si <code>parameter</code> est
     *         <code>null</code>.<br>
     *         Pour un type non traité, la méthode de calcul utilisée est <code>hashCode</code> définie dans l'objet passé en paramètre.
     */
    public final static int hashObject(WDObjet parameter,int maxLength,boolean optimiseHashCode,int pnType) {
        int retour=0;
        if(parameter!=null) {
            switch(pnType) {
                case 8:
                    retour=hashInt(parameter.getInt(),optimiseHashCode);
                    break;
                case 9:
                    retour=hashLong(parameter.getLong(),optimiseHashCode);
                    break;
                case 10:
                    retour=hashDecimal(parameter.getMonetaire(),optimiseHashCode);
                    break;
                case 1:
                    retour=hashBoolean(parameter.getBoolean(),optimiseHashCode);
                    break;
                case 27:
                    retour=hashLong(parameter.getDuree(),optimiseHashCode);
                    break;
                case 12:
                    retour=hashDouble(parameter.getDouble(),optimiseHashCode);
                    break;
                case 26:
                    retour=hashString(parameter.getDate(),0,optimiseHashCode);
                    break;

                case 16:

                case 19:
                    // Parametre string, donc on tombe dans le cas String ==> pas de break;

                case 21:
                    // Parametre string, donc on tombe dans le cas String ==> pas de break;

                case 22:
                    // Parametre string, donc on tombe dans le cas String ==> pas de break;

                case 23:
                    // Parametre string, donc on tombe dans le cas String ==> pas de break;

                case 28:
                    retour=hashString(parameter.getString(),maxLength,optimiseHashCode);
                    break;
                case 24:
                    retour=hashString(parameter.getDate(),0,optimiseHashCode);
                    break;
                case 25:
                    retour=hashString(parameter.getHeure(),0,optimiseHashCode);
                    break;

                default:
                    retour=parameter.hashCode();
                    if(optimiseHashCode) {
                        retour=mixBits(retour);
                    }
                    break;
            }
        }
        return retour;
    }

    /**
     * Methode de calcul du hashcode pour un entier.<br>
     * <br>
     * Une fois le "hashcode" calculé, ce dernier peut aussi subir un traitement d'optimisation basé sur les principes de déplacement de bits
     * (voir la méthode mixBits(int hashCode))<br>
     * Cela permet de fournir dans certains cas une meilleurs "dispersion" de la valeur de retour du calcul du "hashcode".
     *
     * @param parameter
     *            Est l'entier dont on souhaite avoir le hashcode.
     * @param optimiseHashCode
     *            si <code>false</code>, aucun traitement d'optimisation ne sera r&eacute;alis&eacute;.
     */

    public final static int hashInt(int parameter,boolean optimiseHashCode) {
        int retour=parameter;
        if(optimiseHashCode) {
            retour=mixBits(retour);
        }
        return retour;
    }

    /**
     * Methode de calcul du hashcode pour un long.<br>
     * <br>
     * Une fois le "hashcode" calculé, ce dernier peut aussi subir un traitement d'optimisation basé sur les principes de déplacement de bits
     * (voir la méthode mixBits(int hashCode))<br>
     * Cela permet de fournir dans certains cas une meilleurs "dispersion" de la valeur de retour du calcul du "hashcode".
     *
     * @param parameter
     *            Est le long dont on souhaite avoir le hashcode.
     * @param optimiseHashCode
     *            si <code>false</code>, aucun traitement d'optimisation ne sera r&eacute;alis&eacute;.
     */

    public final static int hashLong(long parameter,boolean optimiseHashCode) {
        int retour=(int)(parameter^(parameter>>>32));
        if(optimiseHashCode) {
            retour=mixBits(retour);
        }
        return retour;
    }

    /**
     * Methode de calcul du hashcode pour un double.<br>
     * <br>
     * Une fois le "hashcode" calculé, ce dernier peut aussi subir un traitement d'optimisation basé sur les principes de déplacement de bits
     * (voir la méthode mixBits(int hashCode))<br>
     * Cela permet de fournir dans certains cas une meilleurs "dispersion" de la valeur de retour du calcul du "hashcode".
     *
     * @param parameter
     *            Est le double dont on souhaite avoir le hashcode.
     * @param optimiseHashCode
     *            si <code>false</code>, aucun traitement d'optimisation ne sera r&eacute;alis&eacute;.
     */

    public final static int hashDouble(double parameter,boolean optimiseHashCode) {
        final long temp=Double.doubleToLongBits(parameter);
        int retour=(int)(temp^(temp>>>32));
        if(optimiseHashCode) {
            retour=mixBits(retour);
        }
        return retour;
    }

    /**
     * Methode de calcul du hashcode pour un booleen.<br>
     * <br>
     * Une fois le "hashcode" calculé, ce dernier peut aussi subir un traitement d'optimisation basé sur les principes de déplacement de bits
     * (voir la méthode mixBits(int hashCode))<br>
     * Cela permet de fournir dans certains cas une meilleurs "dispersion" de la valeur de retour du calcul du "hashcode".
     *
     * @param parameter
     *            Est le booleen dont on souhaite avoir le hashcode.
     * @param optimiseHashCode
     *            si <code>false</code>, aucun traitement d'optimisation ne sera r&eacute;alis&eacute;.
     */
    public final static int hashBoolean(boolean parameter,boolean optimiseHashCode) {
        int retour=parameter?1231:1237;
        if(optimiseHashCode) {
            retour=mixBits(retour);
        }
        return retour;
    }

    /**
     * Methode de calcul du hashcode pour une valeur numerique.<br>
     * <br>
     * Une fois le "hashcode" calculé, ce dernier peut aussi subir un traitement d'optimisation basé sur les principes de déplacement de bits
     * (voir la méthode mixBits(int hashCode))<br>
     * Cela permet de fournir dans certains cas une meilleurs "dispersion" de la valeur de retour du calcul du "hashcode".
     *
     * @param parameter
     *            Est la valeur numerique dont on souhaite avoir le hashcode.
     * @param optimiseHashCode
     *            si <code>false</code>, aucun traitement d'optimisation ne sera r&eacute;alis&eacute;.
     */

    public final static int hashDecimal(BigDecimal parameter,boolean optimiseHashCode) {
        int retour=parameter.hashCode();
        if(optimiseHashCode) {
            retour=mixBits(retour);
        }
        return retour;
    }

    /**
     * Methode de calcul du hashcode pour une chaine de caracteres.<br>
     * <br>
     * Une fois le "hashcode" calculé, ce dernier peut aussi subir un traitement d'optimisation basé sur les principes de déplacement de bits
     * (voir la méthode mixBits(int hashCode))<br>
     * Cela permet de fournir dans certains cas une meilleurs "dispersion" de la valeur de retour du calcul du "hashcode".
     *
     * @param parameter
     *            Est la chaine de caratères dont on souhaite avoir le hashcode.
     * @param maxLength
     *            Est la taille maximale à prendre en compte dans le calcul du hashcode. Si cette valeur est à 0, la totalité de la chaine passée
     *            est prise en compte
     * @param optimiseHashCode
     *            si <code>false</code>, aucun traitement d'optimisation ne sera r&eacute;alis&eacute;.
     */

    public final static int hashString(String parameter,int maxLength,boolean optimiseHashCode) {
        if(maxLength>0) {
            parameter=StringHelper.truncate(parameter,maxLength);
        }
        int retour=parameter.hashCode();
        if(optimiseHashCode) {
            retour=mixBits(retour);
        }
        return retour;
    }

    /**
     * <p>
     * Cette méthode exécute un pseudo aléa sur les bits d'un code de hachage, comme défini par la classe {@link Object}.<br>
     * </p>
     * <p>
     * Son but est de fournir une meilleure dispersion des codes de hachage qui n'offrent que des variations dans leurs premiers ou derniers
     * bits, afin de réduire le risque de collisions dans les tables "Hash".
     * </p>
     *
     * @param hashcode
     *            est le code de hachage, comme défini par la classe {@link Object}.
     * @return Retourne le "pseudo-aléatoirisation" des bits du code de hachage <code>hashcode</code>
     */

    private final static int mixBits(final int hashcode) {
        int _hashcode=hashcode;
        _hashcode+=~(_hashcode<<9);
        _hashcode^=(_hashcode>>>14);
        _hashcode+=(_hashcode<<4);
        _hashcode^=(_hashcode>>>10);
        return _hashcode;
    }
}
