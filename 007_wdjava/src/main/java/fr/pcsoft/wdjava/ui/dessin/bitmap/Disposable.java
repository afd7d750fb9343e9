/*
 * Single-method contract for objects that release their drawing resources when dispose is called.
 */
package fr.pcsoft.wdjava.ui.dessin.bitmap;

public interface Disposable
{
	void dispose();
}
