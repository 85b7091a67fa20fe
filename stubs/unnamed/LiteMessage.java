package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for protobuf-lite's GeneratedMessageLite (not served) under the name NetworkInfo2 extends:
 * a message answers dynamicMethod(method ordinal + 1), and its builder copies the instance before a
 * change once it has been built.
 */
public abstract class LiteMessage<M extends LiteMessage<M, B>, B extends LiteMessage.MessageBuilder<M, B>> extends Message {
    private static final Map<Class<?>, LiteMessage<?, ?>> defaultInstances = new ConcurrentHashMap<>();

    public static <T extends LiteMessage<?, ?>> void registerDefaultInstance(Class<T> type, T instance) {
        defaultInstances.put(type, instance);
    }

    public abstract Object dynamicMethod(int method, Object arg1, Object arg2);

    final Object dynamicMethod(ProtoMessageBase.Method method) {
        return dynamicMethod(method.ordinal() + 1, null, null);
    }

    public Object createBuilder() {
        return dynamicMethod(ProtoMessageBase.Method.NEW_BUILDER);
    }

    /** The parser of messages of the default instance's type. */
    public static class DefaultParser<T extends LiteMessage<T, ?>> implements MessageParser<T> {
        public final T defaultInstance;

        public DefaultParser(T defaultInstance) {
            this.defaultInstance = defaultInstance;
        }
    }

    /** Builds one message; after build() the next change copies the instance first. */
    public abstract static class MessageBuilder<M extends LiteMessage<M, B>, B extends MessageBuilder<M, B>> implements LiteMessageOrBuilder {
        public final M defaultInstance;
        public M instance;
        public boolean isBuilt;

        @SuppressWarnings("unchecked")
        protected MessageBuilder(M defaultInstance) {
            this.defaultInstance = defaultInstance;
            this.instance = (M) defaultInstance.dynamicMethod(ProtoMessageBase.Method.NEW_MUTABLE_INSTANCE);
        }

        @SuppressWarnings("unchecked")
        public void copyOnWrite() {
            // This stub copies on every call and never clears isBuilt; protobuf-lite copies only
            // once the current instance can no longer change.
            instance = (M) instance.copy();
        }

        public M build() {
            isBuilt = true;
            return instance;
        }
    }
}
