package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for an AdMob log-event message (not served), with only the members the residue uses:
 * the source and value an event carries, and the fields EventLogger2 sets, written in protobuf wire
 * format in the order they are declared here (fields 1 to 5).
 */
public final class EventPayload extends ProtoMessage {
    public Object source;
    public Object value;

    public String packageName;
    public long duration;
    public String detail;
    public String stackTrace;
    public String exceptionClassName;

    public static ProtoMessage.Builder newBuilder() {
        return new ProtoMessage.Builder(new EventPayload());
    }

    public static void setPackageName(EventPayload payload, String packageName) {
        payload.packageName = packageName;
    }

    public static void setDuration(EventPayload payload, long duration) {
        payload.duration = duration;
    }

    public static void setDetail(EventPayload payload, String detail) {
        payload.detail = detail;
    }

    public static void setStackTrace(EventPayload payload, String stackTrace) {
        payload.stackTrace = stackTrace;
    }

    public static void setExceptionClassName(EventPayload payload, String exceptionClassName) {
        payload.exceptionClassName = exceptionClassName;
    }

    /** The set fields as protobuf wire data; unset strings and a zero duration are left out. */
    public byte[] toByteArray() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeString(out, 1, packageName);
        if (duration != 0) {
            writeVarint(out, 2 << 3);
            writeVarint(out, duration);
        }
        writeString(out, 3, detail);
        writeString(out, 4, stackTrace);
        writeString(out, 5, exceptionClassName);
        return out.toByteArray();
    }

    private static void writeString(ByteArrayOutputStream out, int field, String s) {
        if (s == null) {
            return;
        }
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        writeVarint(out, (field << 3) | 2);
        writeVarint(out, bytes.length);
        out.write(bytes, 0, bytes.length);
    }

    private static void writeVarint(ByteArrayOutputStream out, long v) {
        while ((v & ~0x7FL) != 0) {
            out.write((int) ((v & 0x7F) | 0x80));
            v >>>= 7;
        }
        out.write((int) v);
    }
}
