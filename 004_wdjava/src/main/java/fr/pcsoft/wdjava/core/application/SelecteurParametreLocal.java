/*
 * Gives each thread its own WDSelecteurSyntaxe.Parametre, created fresh on that thread's first
 * get, so threads never share parameter state.
 */
package fr.pcsoft.wdjava.core.application;

final class SelecteurParametreLocal extends ThreadLocal<WDSelecteurSyntaxe.Parametre> {

    /* (non-Javadoc)
     * @see java.lang.ThreadLocal#initialValue()
     */
    @Override
    protected WDSelecteurSyntaxe.Parametre initialValue() {
        return new WDSelecteurSyntaxe.Parametre();
    }

}
