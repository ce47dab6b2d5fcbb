// Stand-in for AndEngine's TextureManager: handed to every atlas; no GPU here.
package org.andengine.opengl.texture;

public class TextureManager {
}
