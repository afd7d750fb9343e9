package fr.pcsoft.wdjava.core.context;

/**
 * Factory that builds a fresh WDContexteMath on each call.
 */
final class WDContexteMathCreator implements WDContexteCreator<WDContexteMath> {
    @Override
    public WDContexteMath create() {
        return new WDContexteMath();
    }
}
