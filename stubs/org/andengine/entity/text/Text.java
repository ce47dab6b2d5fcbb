// Stand-in for AndEngine's Text: keeps its string within the capacity set by the initial string; its size is an
// estimate from the font size (0.6 x size per character of the longest line, size per line).
package org.andengine.entity.text;

import org.andengine.entity.shape.Shape;
import org.andengine.entity.text.exception.OutOfCharactersException;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Shape {
	private final Font mFont;
	private final int mCharactersMaximum;
	private CharSequence mText;

	public Text(float pX, float pY, Font pFont, CharSequence pText, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, 0, 0);
		mFont = pFont;
		mCharactersMaximum = letters(pText);
		setText(pText);
	}

	private static int letters(CharSequence pText) {
		return pText.toString().replaceAll("\\s", "").length();
	}

	public CharSequence getText() { return mText; }

	public void setText(CharSequence pText) {
		if (letters(pText) > mCharactersMaximum) {
			throw new OutOfCharactersException("Characters: maximum: '" + mCharactersMaximum + "' required: '" + letters(pText) + "'.");
		}
		mText = pText;
		String[] lines = pText.toString().split("\n", -1);
		int longest = 0;
		for (String line : lines) {
			longest = Math.max(longest, line.length());
		}
		mWidth = longest * mFont.getLineHeight() * 0.6f;
		mHeight = lines.length * mFont.getLineHeight();
	}
}
