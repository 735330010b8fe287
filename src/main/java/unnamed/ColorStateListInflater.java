package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;
import android.util.Xml;

import androidx.core.R;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/** HELPER CLASS TO INFLATE A COLOR FROM A STATE */
public final class ColorStateListInflater {

  // CACHE TO STORE TYPED VALUES
  public static final ThreadLocal<TypedValue> typedValueCache =
          new ThreadLocal<>();

  /**
   * CREATES A COLORSTATELIST FROM XML RESOURCE
   * @param resources RESOURCES FOR RESOLVING COLOR VALUES
   * @param id RESOURCE ID OF THE COLORSTATELIST XML
   * @param theme THEME FOR RESOLVING STYLE ATTRIBUTES
   * @return INFLATED COLORSTATELIST OR NULL IF FAILED
   */
  public static ColorStateList createFromResource(
          Resources resources,
          int id,
          Resources.Theme theme) {
    // ANY FAILURE, SUCH AS A MISSING RESOURCE, MALFORMED XML OR A WRONG ROOT TAG, BECOMES NULL, SO
    // CALLERS MUST CHECK FOR NULL BEFORE USE.
    try {
      XmlPullParser parser = resources.getXml(id);
      return inflate(resources, parser, theme);
    } catch (Exception e) {
      return null;  // RETURN NULL ON ERROR FOR GRACEFUL FALLBACK
    }
  }

  /**
   * CORE METHOD TO PARSE XML AND CREATE COLORSTATELIST
   * @param resources RESOURCES FOR COLOR RESOLUTION
   * @param parser XML PULL PARSER POSITIONED AT <SELECTOR> TAG
   * @param theme THEME FOR STYLE ATTRIBUTES
   * @return CONSTRUCTED COLORSTATELIST
   */
  public static ColorStateList createFromXml(
          Resources resources,
          XmlPullParser parser,
          AttributeSet attributeSet,
          Resources.Theme theme)
          throws IOException, XmlPullParserException {

    // TRACK XML PARSING DEPTH AND STATE
    final int initialDepth = parser.getDepth();
    // ONLY DIRECT CHILDREN OF <SELECTOR> ARE READ AS ITEMS; TAGS NESTED DEEPER INSIDE AN ITEM ARE
    // SKIPPED.
    final int requiredDepth = initialDepth + 1;

    // INITIALIZE FIXED-SIZE ARRAYS TO STORE STATES AND COLORS
    int[][] stateSpecs = new int[20][];
    // 20 IS ONLY A STARTING SIZE; BOTH ARRAYS ARE REPLACED BY GROWINGARRAYS ON EACH APPEND AND CUT
    // TO INDEX AT THE END.
    int[] colors = new int[20];
    int index = 0;  // TRACK NUMBER OF VALID ITEMS

    int eventType;
    while ((eventType = parser.next()) != XmlPullParser.END_DOCUMENT) {
      final int currentDepth = parser.getDepth();

      // EXIT LOOP IF WE HAVE RETURNED TO INITIAL DEPTH
      if (currentDepth < requiredDepth && eventType == XmlPullParser.END_TAG) {
        // AN END TAG ABOVE ITEM DEPTH IS THE SELECTOR'S OWN CLOSING TAG, SO PARSING STOPS THERE
        // AND LATER CONTENT IS NOT READ.
        break;
      }

      // ONLY PROCESS START TAGS AT VALID DEPTH
      if (eventType != XmlPullParser.START_TAG || currentDepth > requiredDepth) {
        continue;
      }

      // IGNORE NON-ITEM TAGS
      if (!"item".equals(parser.getName())) continue;

      // OBTAIN STYLE ATTRIBUTES FOR CURRENT ITEM
      TypedArray itemAttrs = obtainAttributes(resources, theme, attributeSet,
              R.styleable.ColorStateListItem);

      int baseColor;
      // -1 MEANS THE COLOR IS NOT A RESOURCE REFERENCE, E.G. A LITERAL #FF0000.
      final int colorResId = itemAttrs.getResourceId(
              R.styleable.ColorStateListItem_android_color, -1);

      // RESOLVE COLOR VALUE
      if (colorResId != -1 && !isColorLikeResource(resources, colorResId)) {
        // A REFERENCE THAT IS NOT A PLAIN COLOR IS INFLATED AS ANOTHER SELECTOR. ONLY ITS DEFAULT
        // COLOR IS KEPT, NOT ITS STATES.
        try {
          // TREAT AS NESTED XML COLORSTATELIST
          XmlPullParser nestedParser = resources.getXml(colorResId);
          baseColor = inflate(resources, nestedParser, theme).getDefaultColor();
        } catch (Exception e) {
          // FALLBACK TO DIRECT COLOR VALUE RESOLUTION
          baseColor = itemAttrs.getColor(
                  R.styleable.ColorStateListItem_android_color, Color.MAGENTA);
        }
      } else {
        // MAGENTA IS USED WHEN THE ITEM HAS NO COLOR ATTRIBUTE.
        baseColor = itemAttrs.getColor(
                R.styleable.ColorStateListItem_android_color, Color.MAGENTA);
      }

      // DETERMINE ALPHA MODULATION SOURCE
      float alpha = 1.0f;
      // WHEN BOTH ALPHA ATTRIBUTES ARE SET, THE PLATFORM ONE WINS.
      if (itemAttrs.hasValue(R.styleable.ColorStateListItem_android_alpha)) {
        alpha = itemAttrs.getFloat(
                R.styleable.ColorStateListItem_android_alpha, alpha);
      } else if (itemAttrs.hasValue(R.styleable.ColorStateListItem_alpha)) {
        alpha = itemAttrs.getFloat(
                R.styleable.ColorStateListItem_alpha, alpha);
      }

      // DETERMINE LUMINANCE MODULATION
      float lStar = -1f;  // -1 INDICATES NO LUMINANCE CHANGE
      // THE PLATFORM LSTAR IS READ ONLY WHEN HASPLATFORMLSTAR() IS TRUE. OTHERWISE, OR WHEN IT IS
      // ABSENT, THE LIBRARY ATTRIBUTE IS TRIED.
      if (BuildVersions.hasPlatformLStar() && itemAttrs.hasValue(
              R.styleable.ColorStateListItem_android_lStar)) {
        lStar = itemAttrs.getFloat(
                R.styleable.ColorStateListItem_android_lStar, lStar);
      } else if (itemAttrs.hasValue(R.styleable.ColorStateListItem_lStar)) {
        lStar = itemAttrs.getFloat(R.styleable.ColorStateListItem_lStar, lStar);
      }

      // ITEMATTRS MUST NOT BE READ AFTER THIS POINT.
      itemAttrs.recycle();  // RELEASE TYPED ARRAY RESOURCES

      // PROCESS STATE ATTRIBUTES (EXCLUDING COLOR/ALPHA/LSTAR)
      final int attrCount = attributeSet.getAttributeCount();
      int[] stateAttrs = new int[attrCount];
      int stateCount = 0;
      for (int i = 0; i < attrCount; i++) {
        // ANY ATTRIBUTE NOT LISTED BELOW IS A STATE. STATE_PRESSED="TRUE" ADDS +ID, AND "FALSE"
        // ADDS -ID, WHICH REQUIRES THE STATE TO BE ABSENT.
        final int attrResId = attributeSet.getAttributeNameResource(i);
        // SKIP NON-STATE ATTRIBUTES
        if (attrResId != android.R.attr.color &&
                attrResId != android.R.attr.alpha &&
                attrResId != R.attr.alpha &&
                attrResId != R.attr.lStar) {
          // PREFIX WITH NEGATIVE FOR FALSE STATES
          stateAttrs[stateCount++] = attributeSet.getAttributeBooleanValue(
                  i, false) ? attrResId : -attrResId;
        }
      }

      // TRIM AND STORE STATE ARRAY
      stateAttrs = StateSet.trimStateSet(stateAttrs, stateCount);

      // CALCULATE FINAL COLOR WITH ALPHA AND LUMINANCE
      final int finalColor = modulateColorAlpha(baseColor, alpha, lStar);

      // EXPAND ARRAYS IF NEEDED
      colors = GrowingArrays.appendInt(colors, index, finalColor);
      // COLORS AND STATESPECS STAY PARALLEL IN DOCUMENT ORDER. COLORSTATELIST USES THE FIRST ENTRY
      // THAT MATCHES, SO ITEM ORDER MATTERS.
      stateSpecs = GrowingArrays.append(stateSpecs, index, stateAttrs);
      index++;
    }

    // CREATE FINAL ARRAYS WITH EXACT SIZE
    int[] colorArray = new int[index];
    int[][] stateArray = new int[index][];
    // A SELECTOR WITH NO ITEMS GIVES EMPTY ARRAYS RATHER THAN AN ERROR.
    System.arraycopy(colors, 0, colorArray, 0, index);
    System.arraycopy(stateSpecs, 0, stateArray, 0, index);
    return new ColorStateList(stateArray, colorArray);
  }

  /**
   * HIGH-LEVEL INFLATION METHOD THAT PARSES XML START TAG
   * @param resources RESOURCES FOR COLOR RESOLUTION
   * @param parser XML PULL PARSER POSITIONED AT DOCUMENT START
   * @param theme THEME FOR STYLE ATTRIBUTES
   * @return INFLATED COLORSTATELIST
   */
  public static ColorStateList inflate(
          Resources resources,
          XmlPullParser parser,
          Resources.Theme theme)
          throws IOException, XmlPullParserException {

    // CONVERT PARSER TO ATTRIBUTE SET
    final AttributeSet attrSet = Xml.asAttributeSet(parser);

    // FIND INITIAL START TAG
    int type;
    // SKIPS THE PROLOG, COMMENTS AND WHITESPACE UP TO THE ROOT ELEMENT.
    while ((type = parser.next()) != XmlPullParser.START_TAG &&
            type != XmlPullParser.END_DOCUMENT) {
      // SKIP NON-TAG EVENTS
    }

    // REACHED ONLY FOR A DOCUMENT THAT HAS NO ELEMENT AT ALL.
    if (type != XmlPullParser.START_TAG) {
      throw new XmlPullParserException("No start tag found");
    }

    // THE ATTRIBUTE SET READS FROM THIS SAME PARSER, SO IN CREATEFROMXML IT ALWAYS DESCRIBES THE
    // TAG THE PARSER IS CURRENTLY ON.
    return createFromXmlInner(resources, parser, attrSet, theme);
  }

  /**
   * HELPER TO VALIDATE TOP-LEVEL SELECTOR TAG
   * @param resources RESOURCES FOR CONTEXT
   * @param parser XML PULL PARSER AT CURRENT START TAG
   * @param theme THEME FOR ATTRIBUTES
   * @return INFLATED COLORSTATELIST
   */
  public static ColorStateList createFromXmlInner(
          Resources resources,
          XmlPullParser parser,
          AttributeSet attributeSet,
          Resources.Theme theme)
          throws IOException, XmlPullParserException {

    final String tagName = parser.getName();

    // VALIDATE ROOT TAG IS <SELECTOR>
    if (!tagName.equals("selector")) {
      // ANY OTHER ROOT, E.G. A BARE <COLOR>, IS REJECTED HERE.
      throw new XmlPullParserException(parser.getPositionDescription() +
              ": invalid color state list tag " + tagName);
    }

    return createFromXml(resources, parser, attributeSet, theme);
  }

  /**
   * CHECKS IF RESOURCE IS A PLAIN COLOR VALUE
   * @param resources RESOURCES FOR TYPE RESOLUTION
   * @param id RESOURCE ID TO CHECK
   * @return TRUE IF COLOR-LIKE RESOURCE
   */
  public static boolean isColorLikeResource(Resources resources, int id) {
    // THE INSTANCE IS SHARED PER THREAD AND OVERWRITTEN ON EVERY CALL, SO IT MUST NOT BE HELD
    // ACROSS CALLS.
    TypedValue typedValue = getTypedValue();
    // TRUE RESOLVES REFERENCES, SO AN ALIAS TO A COLOR STILL COUNTS AS A COLOR.
    resources.getValue(id, typedValue, true);
    // CHECK IF TYPE IS COLOR CATEGORY (28-31)
    return typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT &&
            typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT;
  }

  /** RETRIEVES OR CREATES THREAD-LOCAL TYPEDVALUE INSTANCE */
  public static TypedValue getTypedValue() {
    // ONE INSTANCE PER THREAD AVOIDS A NEW ALLOCATION PER CHECK WITHOUT SHARING MUTABLE STATE
    // BETWEEN THREADS.
    TypedValue tv = typedValueCache.get();
    if (tv == null) {
      tv = new TypedValue();
      typedValueCache.set(tv);
    }
    return tv;
  }

  /**
   * FACTORY METHOD FOR OBTAINING STYLE ATTRIBUTES WITH FALLBACK
   * @param resources RESOURCES FOR ATTRIBUTE RESOLUTION
   * @param theme THEME TO APPLY (NULL USES DEFAULT)
   * @param attributeSet SOURCE ATTRIBUTES
   * @param attrs ATTRIBUTES TO OBTAIN
   */
  public static TypedArray obtainAttributes(
          Resources resources,
          Resources.Theme theme,
          AttributeSet attributeSet,
          int[] attrs) {
    // THEME ATTRIBUTE REFERENCES ARE RESOLVED ONLY ON THE THEMED PATH.
    return theme == null ? resources.obtainAttributes(attributeSet, attrs) :
            theme.obtainStyledAttributes(attributeSet, attrs, 0, 0);
  }

  /**
   * MODULATES COLOR WITH ALPHA AND LUMINANCE ADJUSTMENTS
   * @param color BASE COLOR TO MODULATE
   * @param alpha ALPHA MULTIPLIER (0-1)
   * @param lStar ABSOLUTE LUMINANCE VALUE (0-100) OR -1 FOR NO CHANGE
   */
  public static int modulateColorAlpha(int color, float alpha, float lStar) {
    // CHECK IF LUMINANCE ADJUSTMENT IS REQUESTED
    boolean shouldApplyLstar = lStar >= 0 && lStar <= 100;

    // NOTHING TO CHANGE
    if (alpha == 1.0f && !shouldApplyLstar) return color;

    // CALCULATE NEW ALPHA COMPONENT
    int alphaComponent = (int) (Color.alpha(color) * alpha + 0.5f);
    // E.G. ALPHA 255 TIMES 0.5 GIVES (INT)(127.5 + 0.5) = 128. A MULTIPLIER ABOVE 1 CAN PASS 255
    // AND A NEGATIVE ONE CAN GO BELOW 0, HENCE THE CLAMP.
    alphaComponent = MathUtil.clamp(alphaComponent, 0, 255);
    int adjustedColor = color;

    // APPLY LUMINANCE ADJUSTMENT IF REQUESTED
    if (shouldApplyLstar) {
      ColorAppearance lab = ColorAppearance.fromColor(color);
      // ONLY LUMINANCE CHANGES HERE; HUE AND CHROMA COME FROM THE ORIGINAL COLOR, AND THE ALPHA IS
      // REPLACED BELOW.
      adjustedColor = ColorAppearance.toColor(lab.getHue(), lab.getChroma(), lStar);
    }

    // REPLACE ORIGINAL ALPHA WITH NEW VALUE
    return (adjustedColor & 0x00ffffff) | (alphaComponent << 24);
  }
}
