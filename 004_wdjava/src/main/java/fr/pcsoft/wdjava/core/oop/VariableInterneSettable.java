package fr.pcsoft.wdjava.core.oop;

/**
 * Une sous classe de {@link IWDInstanceHost} qui permet de déclarer une instance
 * comme étant une variable interne.
 *
 */
public interface VariableInterneSettable extends IWDInstanceHost {

    /**
     * Cette méthode permet de définir si l'instance représente une variable
     * interne.
     *
     * @param bInterne
     *            prend <code>true</code> si l'instance doit être une variable
     *            interne.
     */
    public void setVariableInterne(boolean bInterne);

}
