/*
 * Builds pattern and gradient paints on request and keeps the last five in a small ring of weak
 * references, each keyed by a long computed from the request parameters. getPattern and
 * getGradient each compute a key and look it up with findCached. Only when nothing matches do they
 * construct a new paint and store it with addToCache. PatternPaint calls drawTile while building
 * its 8x8 texture. The cache array and nextSlot are static and shared by every caller.
 */
package fr.pcsoft.wdjava.ui.dessin.paint;

import fr.pcsoft.wdjava.ui.dessin.draw.DrawContext;
import fr.pcsoft.wdjava.ui.dessin.draw.Painter;
import fr.pcsoft.wdjava.ui.dessin.draw.Pen;

import java.lang.ref.WeakReference;

/**
 * 实现绘画工具类
 *
 */
public class PaintFactory {
	public static final int HORIZONTAL = 0;
	public static final int VERTICAL = 1;
	public static final int FILL = 2;
	public static final int DIAGONAL = 3;
	public static final int CROSS = 4;
	public static final int DIAGONAL_CROSS = 5;
	public static final int GRADIENT = 6;
	/**
	 * Tile edge in pixels; PatternPaint keeps its own value of 8, so the two must change together.
	 */
	static final int TILE_SIZE = 8;
	
    private static final int CACHE_SIZE = 5;
	/**
	 * Weak references let the collector drop a paint that nothing else holds, and findCached then
	 * treats that slot as empty.
	 */
	private static WeakReference[] cache = new WeakReference[CACHE_SIZE];
	private static int nextSlot = 0;
	
	/**
	 * 查找缓存中对应的对象
	 */
    private final static CachedPaint findCached(long key) {
        for (int i = 0; i < CACHE_SIZE; i++) {
            // Starting at nextSlot checks the newest entry first, then wraps from the oldest
            // onward; with nextSlot 3 the order is 3, 4, 0, 1, 2.
            int index = (i + nextSlot) % CACHE_SIZE;
            WeakReference cacheObj = cache[index];
            if (cacheObj != null) {
                CachedPaint obj = (CachedPaint)cacheObj.get();
                if (obj != null && obj.getKey()==key){
                    return obj;
                }
            }
        }
        return null;
     }
    /**
     * 添加缓冲区的对象
     */
    private final static void addToCache(CachedPaint entry){
    	// Advancing before the write keeps nextSlot on the newest entry and overwrites the oldest;
    	// from 4 it wraps to 0 and slot 0 is replaced.
    	nextSlot++;
    	if (nextSlot >= CACHE_SIZE) {
    		nextSlot = 0;
    	}
    	cache[nextSlot] = new WeakReference(entry);
    }
    /**
     * 构造渐变色缓存对象的Key值
     */
    private final static long gradientKey(int gradientType,int clr, int clr2, int nH){
    	// Example: gradientKey(6, 0, 0, 10) = ((37*29 + 0)*17 + 0)*13 + 10 = 237143; the 1L factor
    	// keeps the arithmetic in long.
    	return  ((((1L * 31L) + gradientType) * 29L + clr) * 17L + clr2) * 13L + nH;
    	
    }
    /**
     * 创建图案缓存对象Key值
     */
    private final static long patternKey(int pattern,int color){
    	return (1L * 31L + pattern) * 29L + color;
    }

    /**
     * 从缓存中获取图案绘画对象
     */
    public static final PatternPaint getPattern(int pattern, int color){
    	CachedPaint result;
    	long key = patternKey(pattern, color);
    	result = findCached(key);
    	if (result!=null){
    		return (PatternPaint)result;
    	}
    	// Only pattern codes 0 to 5 build a paint; any other code, GRADIENT included, returns null
    	// and caches nothing.
    	switch(pattern){
	    	case HORIZONTAL:
	    	case VERTICAL:
	    	case FILL:
	    	case DIAGONAL:
	    	case CROSS:
	    	case DIAGONAL_CROSS:
	    		result = new PatternPaint(key, pattern, color);
	    		break;
	        default: result = null;
    	}
    	if (result!=null){
    		addToCache(result);
    	}
    	return (PatternPaint)result;
    }
    /**
     * 填充指定范围的图案内容
     */
    public static final void drawTile(DrawContext context,int pattern,int color){
        Painter painter = new Painter(context);
        Pen p = new Pen();
        p.setColor(color);
        p.setWidth(painter.getLineWidth(1));
        // With TILE_SIZE 8, TILE_SIZE / 2 is 4, so the horizontal and vertical lines cross the
        // tile centre, while DIAGONAL runs from (0,7) to (7,0); an unknown code draws nothing.
        switch(pattern){
           case HORIZONTAL:
        	   painter.drawLine(0.0f, TILE_SIZE / 2, TILE_SIZE, TILE_SIZE / 2, p);
               break;
           case VERTICAL:
        	   painter.drawLine(TILE_SIZE / 2, 0.0f, TILE_SIZE / 2, TILE_SIZE, p);
               break;
           case FILL:
        	   painter.drawLine(0, 0, TILE_SIZE, TILE_SIZE, p);
               break;
           case DIAGONAL:
        	   painter.drawLine(0, TILE_SIZE - 1, TILE_SIZE - 1, 0, p);
               break;
           case CROSS:
        	   painter.drawLine(0, TILE_SIZE / 2, TILE_SIZE, TILE_SIZE / 2, p);
        	   painter.drawLine(TILE_SIZE / 2,  0, TILE_SIZE / 2, TILE_SIZE, p);
               break;
           case DIAGONAL_CROSS:
        	   painter.drawLine(0, 0, TILE_SIZE, TILE_SIZE, p);
        	   painter.drawLine(0, TILE_SIZE - 1, TILE_SIZE - 1, 0, p);
               break;
        }
    }    
    /**
     * 创建渐变色对象
     */
    public static final CachedPaint getGradient(int colorGradient,int clr,int clr2, int nH){
       CachedPaint result = null;
       long key = gradientKey(colorGradient, clr, clr2, nH);
       result = findCached(key);
       if (result!=null){
    	   return result;
       }
       // Only GRADIENT (6) yields a paint, and nH becomes its vertical repeat length; any other
       // code returns null uncached.
       switch(colorGradient){
           case GRADIENT:
               result = new GradientPaintImpl(key, nH, clr, clr2);
               break;
       }
       if (result!=null){
          addToCache(result);
       }
       return result;
    }    
}
