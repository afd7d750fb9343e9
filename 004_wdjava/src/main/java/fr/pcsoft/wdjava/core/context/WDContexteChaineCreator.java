package fr.pcsoft.wdjava.core.context;

/**
 * Factory that builds a fresh WDContexteChaine; exposed as WDContexteChaine.CREATOR.
 */
final class WDContexteChaineCreator implements WDContexteCreator<WDContexteChaine> {
    @Override
    public WDContexteChaine create() {
        return new WDContexteChaine();
    }
}
