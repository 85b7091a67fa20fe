package unnamed;

import com.airbnb.lottie.value.ScaleXY;

import android.graphics.ColorFilter;
import android.graphics.PointF;

/**
 * Interface fields are implicitly public static final. The PointF, ScaleXY and ColorFilter
 * instances are single shared mutable objects, so any writer changes them for every user.
 */
public interface AnimationConstants {
    Integer ONE = 1;
    Integer TWO = 2;
    Integer THREE = 3;
    Integer FOUR = 4;
    PointF startPoint = new PointF();
    PointF endPoint = new PointF();
    Float FIFTEEN = 15f;
    Float SIXTEEN = 16f;
    PointF controlPointA = new PointF();
    PointF controlPointB = new PointF();
    Float ZERO = 0f;
    PointF anchorPoint = new PointF();
    ScaleXY pathHelper = new ScaleXY();
    Float ONE_FLOAT = 1f;
    /**
     * defaultScale and defaultAlpha both refer to the same 0f object as ZERO.
     */
    Float defaultScale = ZERO;
    Float defaultAlpha = defaultScale;
    Float TWO_FLOAT = 2f;
    Float THREE_FLOAT = 3f;
    Float FOUR_FLOAT = 4f;
    Float FIVE_FLOAT = 5f;
    Float SIX_FLOAT = 6f;
    Float SEVEN_FLOAT = 7f;
    Float EIGHT_FLOAT = 8f;
    Float NINE_FLOAT = 9f;
    Float TEN_FLOAT = 10f;
    Float ELEVEN_FLOAT = 11f;
    Float TWELVE_FLOAT = 12f;
    Float TWELVE_POINT_ONE_FLOAT = 12.1f;
    Float THIRTEEN_FLOAT = 13f;
    Float FOURTEEN_FLOAT = 14f;
    ColorFilter colorFilter = new ColorFilter();
    /**
     * A zero-length array shared by all users.
     */
    Integer[] EMPTY_ARRAY = new Integer[0];
}
