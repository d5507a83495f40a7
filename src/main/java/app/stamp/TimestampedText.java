package app.stamp;

/**
 * 文本包装类，添加时间戳
 */
public class TimestampedText {

    public String value;
    public long createdAt;

    /**
     * 创建带当前时间戳的实例
     */
    public static TimestampedText create(String value) {
        TimestampedText o = new TimestampedText();
        o.value = value;
        // createdAt is wall-clock milliseconds since the epoch, so it shifts if the device clock
        // changes.
        o.createdAt = System.currentTimeMillis();
        return o;
    }

}
