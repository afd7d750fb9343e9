package fr.pcsoft.wdjava.framework.ihm;

public interface ChildFinder {
	/**
	 * Return the direct child component with the given name.
	 * 
	 * @param name The name of the child.
	 * @return The child component.
	 */
	WDComponentBase getFilsDirect(String name);

	/**
	 * Return the child component with the given name.
	 * 
	 * @param name The name of the child.
	 * @return The child component.
	 * @see {@link #getFilsDirect(String)}
	 */
	WDComponentBase getFils(String name);

	/**
	 * Return the child component with the given name and id.
	 * 
	 * @param name The name of the child.
	 * @param id The id of the child.
	 * @return The child component.
	 * @see {@link #getFils(String)}
	 */
	WDComponentBase getFils(String name, int id);

}
