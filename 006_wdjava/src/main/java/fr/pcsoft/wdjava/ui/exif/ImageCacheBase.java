/*
 * Empty abstract base class that declares no members or behavior.
 */
package fr.pcsoft.wdjava.ui.exif;

public abstract class ImageCacheBase
{
}
