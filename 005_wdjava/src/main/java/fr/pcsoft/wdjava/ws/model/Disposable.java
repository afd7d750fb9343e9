package fr.pcsoft.wdjava.ws.model;

/**
 * The Interface Disposable.
 */
public interface Disposable
{
  void dispose();
}
