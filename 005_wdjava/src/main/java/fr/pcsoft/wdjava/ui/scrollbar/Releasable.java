package fr.pcsoft.wdjava.ui.scrollbar;

/**
 * Supports freeing instance resources.
 * 
 */
public interface Releasable
{
    /**
     * Free any resources held by this instance.
     */
    void release();
}
