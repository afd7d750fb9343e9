/*
 * Runnable that sets the owning TableFileBinding's ready field to true each time it runs.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier.table;

class DeferredFlagSetter implements Runnable
{
	private final TableFileBinding owner;
	DeferredFlagSetter(TableFileBinding _owner) {owner = _owner;}

	public void run()
	{
		owner.ready = true;
	}
}
