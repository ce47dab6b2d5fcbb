// Stand-in for AndEngine's StrokeFont: a Font with an outline (not drawn here).
package org.andengine.opengl.font;

public class StrokeFont extends Font {
	StrokeFont(float pSize) {
		super(pSize);
	}
}
