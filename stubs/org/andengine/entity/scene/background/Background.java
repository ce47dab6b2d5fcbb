// Stand-in for AndEngine's Background: a plain colour.
package org.andengine.entity.scene.background;

import org.andengine.util.adt.color.Color;

public class Background implements IBackground {
	/**
	 * The colour is ignored here; AndEngine's Background clears the screen with it.
	 */
	public Background(Color pColor) {
	}
}
