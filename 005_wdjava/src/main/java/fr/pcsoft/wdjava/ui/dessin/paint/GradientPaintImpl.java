/*
 * Supplies a vertical, cyclic two-color gradient paint that also carries a long cache key, so
 * PaintFactory can find and reuse it.
 */
package fr.pcsoft.wdjava.ui.dessin.paint;

import java.awt.Color;
import java.awt.GradientPaint;

/**
 * 可缓存的渐变色绘画对象
 *
 */
public class GradientPaintImpl extends GradientPaint implements CachedPaint{
	private long key = 0;
	/**
	 * 构造函数
	 */
	public GradientPaintImpl(long key,int length,int clr1,int clr2){
		// The gradient runs from clr1 at y 0 to clr2 at y length, and the cyclic flag repeats it
		// every length pixels.
		super(0, 0, new Color(clr1), 0, length, new Color(clr2), true);
		this.key = key;
	}
	/**
	 * 无需释放资源
	 */
	public void flush2() {
	}
	/**
	 * 获取内存对象的Key值
	 */
	public long getKey() {
		return key;
	}
}
