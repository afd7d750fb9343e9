/*
 * Abstract class with no members.
 */
package fr.pcsoft.wdjava.ui.flags;

public abstract class ImageSupport
{

}
