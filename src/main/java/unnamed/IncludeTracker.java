package unnamed;

import android.util.AttributeSet;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.Deque;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Tracks parsers for &lt;include&gt; tag and identifies nested includes.
 *
 * This class swallows all exceptions from {@link XmlPullParser} methods.
 */
public class IncludeTracker {
	public final Deque<WeakReference<XmlPullParser>> openParsers = new ArrayDeque<>();

	/**
	 * For a given XML tag, return {@code true} in case
	 * if XML Layout hierarcy is in a nested &lt;include&gt; tag. Parsers are queued in {@link Deque}.
	 */
	public boolean isInclude(AttributeSet attributeSet) {
		if (!(attributeSet instanceof XmlPullParser)) {
			return false;
		}

		XmlPullParser parser = (XmlPullParser) attributeSet;
		// Only the root tag of a layout (depth 1) registers its parser; deeper tags always return
		// false.
		if (parser.getDepth() == 1) {
			// we are not tracing nested tags (child of a child)
			XmlPullParser top = findActiveParser(openParsers);
			openParsers.push(new WeakReference<>(parser));
			return isNestedInclude(parser, top);
		}

		return false;
	}

	public static boolean isNestedInclude(XmlPullParser current, XmlPullParser top) {
		try {
			// The layout is nested when the enclosing parser still sits on an include start tag.
			if (top != null && current != top && top.getEventType() == XmlPullParser.START_TAG) {
				return "include".equals(top.getName());
			}
		} catch (XmlPullParserException e) {
			// NOOP
		}

		return false;
	}

	public static XmlPullParser findActiveParser(Deque<WeakReference<XmlPullParser>> parserStack) {
		// Drops parsers that were collected or have finished until a live one is on top.
		while (!parserStack.isEmpty()) {
			XmlPullParser top = parserStack.peek().get();
			if (!isFinished(top)) {
				return top;
			}
			parserStack.pop();
		}

		return null;
	}

	/**
	 * A collected parser, or one that throws, counts as finished.
	 */
	public static boolean isFinished(XmlPullParser top) {
		try {
			if (top != null && top.getEventType() != XmlPullParser.END_TAG && top.getEventType() != XmlPullParser.END_DOCUMENT) {
				return false;
			}
		} catch (XmlPullParserException e) {
			// NOOP
		}

		return true;
	}
}
