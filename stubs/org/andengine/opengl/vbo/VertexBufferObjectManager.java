// Stand-in for AndEngine's VertexBufferObjectManager: handed to every entity; nothing is drawn here.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
