/*
 * Turns a pattern code and a color into a texture paint. createTile draws one 8x8 image through
 * PaintFactory.drawTile, and the 8x8 anchor rectangle repeats that image across the filled area.
 * The key is kept for the cache lookup.
 */
package fr.pcsoft.wdjava.ui.dessin.paint;

import fr.pcsoft.wdjava.ui.dessin.draw.DrawContext;
import fr.pcsoft.wdjava.ui.graphics.ImageUtils;

import java.awt.Graphics2D;
import java.awt.TexturePaint;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

/**
 * 实现图案绘画工具内部接口实现
 *
 */
public class PatternPaint extends TexturePaint implements CachedPaint{
	private static final int TILE_SIZE = 8;
	private long key = 0;
	/**
	 * 构造函数
	 */
	public PatternPaint(long key,int pattern,int color){
		super(createTile(color,pattern), new Rectangle2D.Float(0, 0, TILE_SIZE, TILE_SIZE));
		this.key = key;
	}
	/**
	 * 清空临时内存缓存对象
	 */
	public void flush2(){
        // Releases the resources the tile image holds, through Image.flush.
        if (getImage()!=null){
           getImage().flush();
        }
	}
	/**
	 * 创建缓存图案对象
	 */
	private static BufferedImage createTile(int color,int pattern){
		BufferedImage bi = ImageUtils.createImage(TILE_SIZE, TILE_SIZE, true);
        Graphics2D g = (Graphics2D)bi.getGraphics();
        PaintFactory.drawTile(new DrawContext(g,bi),pattern,color);
        return bi;
	}
	/**
	 * 获取缓存的Key值
	 */
	public long getKey() {
		return key;
	}
}
