// Stand-in for AndEngine's ITexture: the type of a texture (no GPU here).
package org.andengine.opengl.texture;

public interface ITexture {
}
