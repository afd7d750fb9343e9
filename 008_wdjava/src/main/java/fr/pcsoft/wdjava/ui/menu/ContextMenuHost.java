package fr.pcsoft.wdjava.ui.menu;

/**
 * Porteur d'un menu contextuel.
 */
public interface ContextMenuHost
{
}
