/*
 * Image cache whose entries sit in a SoftReferenceCache keyed by strings; lookups, keys and
 * registration come from ResourceCache.
 */
package fr.pcsoft.wdjava.ui.flags;

import fr.pcsoft.wdjava.core.cache.Cache;
import fr.pcsoft.wdjava.core.cache.SoftReferenceCache;

import java.awt.Image;

final class BufferedImageCache extends ResourceCache<Image>
{
    @Override
    protected Cache<String, Image> createStore() {
        return new SoftReferenceCache<String, Image>();    
    }

}
