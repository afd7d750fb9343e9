package fr.pcsoft.wdjava.ui.dessin.paint;

/**
 * 自定义绘制接口 用于缓存自定义的绘制对象
 *
 */
public interface CachedPaint{
	/**
	 * 清空缓存对象
	 */
	public void flush2();
	/**
	 * 获取缓存的Key值
	 */
	public long getKey();
}
