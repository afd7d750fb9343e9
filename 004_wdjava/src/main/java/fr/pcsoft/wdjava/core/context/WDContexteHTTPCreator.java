package fr.pcsoft.wdjava.core.context;

/**
 * Factory that builds a fresh WDContexteHTTP on each call.
 */
final class WDContexteHTTPCreator implements WDContexteCreator<WDContexteHTTP> {
    @Override
    public WDContexteHTTP create() {
        return new WDContexteHTTP();
    }
}
