/*
 * Supplies message metadata for protobuf-lite generated message classes by asking each class's
 * default instance to build it. isSupported reports which classes it accepts, and any other class
 * is rejected with IllegalArgumentException.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;

public final class ProtoMessageInfoFactory implements MessageInfoFactory {
    public static final ProtoMessageInfoFactory INSTANCE = new ProtoMessageInfoFactory();

    @Override
    public final MessageInfo createMessageInfo(Class<?> type) {
        String tag;
        if (GeneratedMessageLite.class.isAssignableFrom(type)) {
            try {
                return (MessageInfo)
                        GeneratedMessageLite.getDefaultInstance(type.asSubclass(GeneratedMessageLite.class))
                                .dynamicMethod(GeneratedMessageLite.MethodToInvoke.BUILD_MESSAGE_INFO);
            } catch (Exception e) {
                // Any failure from the reflective lookup is wrapped in an unchecked exception that
                // names the message class.
                throw new RuntimeException(
                        "Unable to get message info for ".concat(type.getName()), e);
            }
        } else {
            tag = type.getName();
            throw new IllegalArgumentException("Unsupported message type: ".concat(tag));
        }
    }

    @Override
    public final boolean isSupported(Class<?> type) {
        return GeneratedMessageLite.class.isAssignableFrom(type);
    }
}
