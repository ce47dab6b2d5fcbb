// Stand-in for AndEngine's ITexture: a texture that is loaded or not (no GPU here).
package org.andengine.opengl.texture;

public interface ITexture {
}
