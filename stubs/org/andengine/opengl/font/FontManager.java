// Stand-in for AndEngine's FontManager: handed to FontFactory; it holds nothing.
package org.andengine.opengl.font;

public class FontManager {
}
