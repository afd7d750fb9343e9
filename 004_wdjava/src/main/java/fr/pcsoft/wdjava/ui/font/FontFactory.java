/*
 * Builds fonts and font specifications and converts sizes between points and pixels. createFont
 * rounds the size and goes through getCachedFont, which keeps fonts in a shared map of weak
 * references keyed by an integer mixed from name, size and style, so a font no longer held
 * elsewhere can be collected and is rebuilt on the next request. createFontSpec uses a flags word
 * of which properties are set to return nothing, a complete WDFont or a partial FontSpecImpl. The
 * two conversions scale by 0.75 or 4/3 and, on Android, halve or double the result depending on
 * the display unit of the given Champ or of the application.
 */
package fr.pcsoft.wdjava.ui.font;

import fr.pcsoft.wdjava.core.application.ApplicationPlatform;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.support.PlatformInfo;
import fr.pcsoft.wdjava.ui.champs.Champ;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * Fabrique de police.
 *
 */
public class FontFactory
{
    /**
     * Values are weak references, so an entry can outlive its font until the purge in
     * getCachedFont removes it.
     */
    public static final HashMap<Integer, WeakReference<WDFont>> CACHE = new HashMap<Integer, WeakReference<WDFont>>( 10 );

    public static final WDFont createFont( String name_p, float size_p, int style_p)
    {
        return getCachedFont( name_p, Math.round(size_p), style_p );
    }

    public static final FontSpec createFontSpec( String name_p, float size_p, int style_p, int setFlags_p )
    {
        // A flags word of 0 means no property is given, so there is nothing to specify; 63 (0x3F)
        // means all six properties (name, bold, italic, underline, strikethrough, size) are given,
        // so a complete font is built instead of a specification.
        if( setFlags_p == 0 )
        {
            return null;
        }
        else if( setFlags_p == 63 )
        {
            return createFont( name_p, size_p, style_p );
        }

        // Otherwise the style masks (BOLD 0x01, ITALIC 0x02, UNDERLINE 0x04, STRIKETHROUGH 0x08)
        // are split into booleans and the flags are kept, so resolveFont can later fill the
        // missing properties from parents.
        return new FontSpecImpl( name_p, size_p, (style_p & FontSpec.BOLD) > 0, (style_p & FontSpec.ITALIC) > 0, (style_p & FontSpec.UNDERLINE) > 0,
                (style_p & FontSpec.STRIKETHROUGH) > 0, setFlags_p );
    }

    public static final int pointsToPixels( float size_p, Champ dad_p )
    {
        // Example: 16 gives 12; 15 gives 11.25, rounded to 11, then on Android under the display
        // unit test halved to 5.5 and truncated by the cast to 5.
        float val_l = Math.round( size_p * 0.75f );

        if( PlatformInfo.getOsType() == ApplicationPlatform.ANDROID )
        {
            // The Champ's own display unit decides when one is given; with a null Champ the
            // application-wide setting is used, and the halving applies when it is not logical
            // units.
            if( (dad_p != null && dad_p.getDisplayUnitWL() == 1)
                    || (dad_p == null && !WDAppelContexte.getContexte().getApplication().isUniteAffichageLogique()) )
            {
                val_l = val_l / 2.0f;
            }
        }
        return (int)val_l;
    }

    public static final float pixelsToPoints( int size_p, Champ dad_p )
    {
        // Example: 12 gives 16.0, doubled to 32.0 on Android under the same display unit test as
        // pointsToPixels.
        float val_l = Math.round( size_p * 1.3333333333333333333333333333f );
        if( PlatformInfo.getOsType() == ApplicationPlatform.ANDROID )
        {
            if( (dad_p != null && dad_p.getDisplayUnitWL() == 1)
                    || (dad_p == null && !WDAppelContexte.getContexte().getApplication().isUniteAffichageLogique()) )
            {
                val_l *= 2.0f;
            }
        }
        return val_l;
    }

    private static final WDFont getCachedFont( String name_p, int size_p, int style_p )
    {
        WDFont font;
        Integer fontHash;
        WeakReference<WDFont> weakRef;

        // The key XORs the name's hash, the size shifted left by 8 bits and the style; a size of
        // 12, for instance, contributes 0xC00.
        int hash = name_p.hashCode() ^ (size_p << 8) ^ style_p;
        weakRef = CACHE.get( hash );
        if( weakRef != null )
        {
            // An entry whose font has been garbage collected counts as a miss and is replaced by
            // the put below.
            font = weakRef.get();
            if( font != null )
                return font;
        }
        font = new WDFont( name_p, style_p, size_p );
        CACHE.put( hash, new WeakReference<WDFont>( font ) );

        // Scanning only when the size is a multiple of 5 limits how often the whole map is walked;
        // entries are removed through the key set iterator so the map can change during the walk
        // without a ConcurrentModificationException.
        if( CACHE.size() % 5 == 0 ) // Purge des références libérées du cache
        {
            fontHash = null;
            Set<Integer> fontKeysSet = CACHE.keySet();
            Iterator<Integer> fontKeysIt = fontKeysSet.iterator();
            while( fontKeysIt.hasNext() )
            {
                fontHash = fontKeysIt.next();
                weakRef = CACHE.get( fontHash );
                if( weakRef.get() == null )
                {
                    fontKeysIt.remove();
                }
            }
        }
        return font;
    }
}
