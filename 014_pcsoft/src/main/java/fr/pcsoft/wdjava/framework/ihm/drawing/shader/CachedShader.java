/*
 * Shader held by ShaderCache, matched by its id key and given a release hook.
 */
package fr.pcsoft.wdjava.framework.ihm.drawing.shader;

public interface CachedShader {
	void release();
	long getId();
}
