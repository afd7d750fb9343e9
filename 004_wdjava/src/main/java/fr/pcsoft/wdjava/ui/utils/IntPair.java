package fr.pcsoft.wdjava.ui.utils;

/**
 * Holds a GraphicsUtil reference and two ints that the only constructor sets to zero; nothing else
 * can change them, so the getters always return 0.
 */
public class IntPair {

	private final int first;
	private final int second;
	final GraphicsUtil graphicsUtil;

    public IntPair(final GraphicsUtil service$GraphicsUtil) {
        this.graphicsUtil = service$GraphicsUtil;
        this.second = 0;
        this.first = 0;
    }

    public final int getSecond() {
        return this.second;
    }

    public final int getFirst() {
        return this.first;
    }

}
