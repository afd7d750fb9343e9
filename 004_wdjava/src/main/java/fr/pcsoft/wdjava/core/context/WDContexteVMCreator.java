package fr.pcsoft.wdjava.core.context;

/**
 * Factory that builds a fresh WDContexteVM on each call.
 */
final class WDContexteVMCreator implements WDContexteCreator<WDContexteVM> {
    @Override
    public WDContexteVM create() {
        return new WDContexteVM();
    }
}
