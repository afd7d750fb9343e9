/*
 * Contract for a color giving its packed ARGB int, a platform-converted int and a flag for system
 * colors.
 */
package fr.pcsoft.wdjava.framework.ihm.color;

public interface Color2
{
  int getArgb();

  int toPlatformColor();

  boolean isSystemColor();
}
