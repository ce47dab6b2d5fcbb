// Stand-in for AndEngine's IBackground: what a Scene shows behind its children (nothing is drawn here).
package org.andengine.entity.scene.background;

public interface IBackground {
}
