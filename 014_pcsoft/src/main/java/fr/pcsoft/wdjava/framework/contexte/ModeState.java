package fr.pcsoft.wdjava.framework.contexte;

/**
 * Stores two pairs of mutually exclusive mode flags, each pair with its own counter.
 *
 * <p>Enabling a mode of a pair disables the other mode of that pair and sets the
 * pair's counter to {@code 1}; resetting a pair disables both of its modes and
 * sets its counter to {@code 0}.</p>
 */
public class ModeState implements IWDContexteListener {

	/** State of mode one. */
	private boolean modeOne = false;

	/** State of mode two. */
	private boolean modeTwo = false;

	/** Counter shared by modes one and two. */
	private int countOne = 0;

	/** State of mode three. */
	private boolean modeThree = false;

	/** State of mode four. */
	private boolean modeFour = false;

	/** Counter shared by modes three and four. */
	private int countTwo = 0;

	@Override
	public void release() {
	}

	/**
	 * Enables mode one and disables mode two.
	 * Sets {@link #countOne} to 1.
	 */
	public void setOne() {
		modeOne = true;
		modeTwo = false;
		countOne = 1;
	}

	/**
	 * Enables mode two, disables mode one, and sets {@link #countOne} to 1.
	 */
	public void setTwo() {
		modeOne = false;
		modeTwo = true;
		countOne = 1;
	}

	/**
	 * Disables modes one and two and sets {@link #countOne} to 0.
	 */
	public void reset() {
		modeOne = false;
		modeTwo = false;
		countOne = 0;
	}

	/**
	 * Indicates whether mode one is currently enabled.
	 *
	 * @return {@code true} if mode one is active
	 */
	public boolean isOne() {
		return modeOne;
	}

	/**
	 * Indicates whether mode two is currently enabled.
	 *
	 * @return {@code true} if mode two is active
	 */
	public boolean isTwo() {
		return modeTwo;
	}

	/**
	 * Returns the counter of modes one and two.
	 *
	 * @return the counter
	 */
	public int getCountOne() {
		return countOne;
	}

	/**
	 * Increments the counter of modes one and two.
	 *
	 * @return new value of the counter
	 */
	public int incrementCountOne() {
		return ++countOne;
	}

	/**
	 * Enables mode three and disables mode four.
	 * Sets {@link #countTwo} to 1.
	 */
	public void setThree() {
		modeThree = true;
		modeFour = false;
		countTwo = 1;
	}

	/**
	 * Enables mode four, disables mode three, and sets {@link #countTwo} to 1.
	 */
	public void setFour() {
		modeThree = false;
		modeFour = true;
		countTwo = 1;
	}

	/**
	 * Disables both mode three and mode four and sets {@link #countTwo} to 0.
	 */
	public void resetTwo() {
		modeThree = false;
		modeFour = false;
		countTwo = 0;
	}

	/**
	 * Indicates whether mode three is currently enabled.
	 *
	 * @return {@code true} if mode three is active
	 */
	public boolean isThree() {
		return modeThree;
	}

	/**
	 * Indicates whether mode four is currently enabled.
	 *
	 * @return {@code true} if mode four is active
	 */
	public boolean isFour() {
		return modeFour;
	}

	/**
	 * Returns the counter of modes three and four.
	 *
	 * @return the counter
	 */
	public int getCountTwo() {
		return countTwo;
	}

	/**
	 * Increments the counter of modes three and four.
	 *
	 * @return new value of the counter
	 */
	public int incrementCountTwo() {
		return ++countTwo;
	}
}
