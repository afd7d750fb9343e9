/*
 * Shader kept in TextureFactory's cache and found there by its long key.
 */
package fr.pcsoft.wdjava.framework.ihm.shader;

public interface CachedShader {
	public void release();

	public long getKey();
}
