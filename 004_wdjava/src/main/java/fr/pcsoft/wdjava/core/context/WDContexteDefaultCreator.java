/*
 * Factory that builds a fresh default WDContexte on each call.
 */
package fr.pcsoft.wdjava.core.context;

final class WDContexteDefaultCreator implements WDContexteCreator<WDContexte> {

    @Override
    public WDContexte create()
    {
        return new WDContexte();
    }
}
