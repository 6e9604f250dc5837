/*
 * Looks up or builds the protobuf schema for a message class and caches it per class in a shared
 * ConcurrentHashMap. On a cache miss, schemaFor validates the class and reads its MessageInfo
 * through the SchemaFactory. It then picks a schema from three facts: message-set wire format or
 * not, lite or full message, and PROTO2 syntax or not. The result is published with putIfAbsent.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;
import androidx.datastore.preferences.protobuf.Internal;
import androidx.datastore.preferences.protobuf.MessageLite;
import androidx.datastore.preferences.protobuf.ProtoSyntax;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Registry used to find or create schemas for message types.
 */
public final class MessageSchemaRegistry {
    public static final MessageSchemaRegistry INSTANCE = new MessageSchemaRegistry();
    /**
     * schemaFor adds entries only with putIfAbsent, so it never replaces a schema already cached
     * for a class.
     */
    public final ConcurrentHashMap<Class<?>, androidx.datastore.preferences.protobuf.x<?>> schemaCache = new ConcurrentHashMap<>();
    public final SchemaFactory compiler;

    public MessageSchemaRegistry() {
        compiler = new SchemaFactory();
    }

    /**
     * Gets the schema for the given class, creating and caching it if it is not known yet.
     */
    public <T> androidx.datastore.preferences.protobuf.x<T> schemaFor(Class<T> messageType) {
        Internal.a(messageType, "messageType");
        androidx.datastore.preferences.protobuf.x schema = (androidx.datastore.preferences.protobuf.x) schemaCache.get(messageType);
        if (schema == null) {
            // only generated message classes are accepted
            if (!GeneratedMessageLite.class.isAssignableFrom(messageType)) {
                Class<?> generatedMessageClass = androidx.datastore.preferences.protobuf.y.a;
                // When y.a is null, a class that is not a GeneratedMessageLite passes this check
                // and is handled as a full message below.
                if (generatedMessageClass != null && !generatedMessageClass.isAssignableFrom(messageType)) {
                    throw new IllegalArgumentException("Message classes must extend GeneratedMessage or GeneratedMessageLite");
                }
            }
            MessageInfo messageInfo = compiler.messageInfoFactory.messageInfoFor(messageType);
            // Message-set classes get an r schema built only from an unknown-field schema, an
            // extension schema and the default instance. Lite classes use the lite pair and the
            // others use the full pair.
            if (messageInfo.isMessageSetWireFormat()) {
                if (GeneratedMessageLite.class.isAssignableFrom(messageType)) {
                    androidx.datastore.preferences.protobuf.c0 unknownFieldSchema = androidx.datastore.preferences.protobuf.y.d;
                    androidx.datastore.preferences.protobuf.i extensionSchema = ExtensionSchemas.LITE;
                    MessageLite defaultInstance = messageInfo.getDefaultInstance();
                    schema = new androidx.datastore.preferences.protobuf.r<>(unknownFieldSchema, extensionSchema, defaultInstance);
                } else {
                    androidx.datastore.preferences.protobuf.b0 unknownFieldSchema = androidx.datastore.preferences.protobuf.y.b;
                    androidx.datastore.preferences.protobuf.h extensionSchema = ExtensionSchemas.FULL;
                    // The full extension schema can be null at run time; no full schema can then
                    // be built, so this fails fast with IllegalStateException.
                    if (extensionSchema == null) {
                        throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
                    }
                    MessageLite defaultInstance = messageInfo.getDefaultInstance();
                    schema = new androidx.datastore.preferences.protobuf.r<>(unknownFieldSchema, extensionSchema, defaultInstance);
                }
            } else if (GeneratedMessageLite.class.isAssignableFrom(messageType)) {
                if (messageInfo.getSyntax() == ProtoSyntax.PROTO2) {
                    schema = androidx.datastore.preferences.protobuf.q.A(messageInfo, NewInstanceSchemas.LITE,
                            androidx.datastore.preferences.protobuf.l.b, androidx.datastore.preferences.protobuf.y.d,
                            ExtensionSchemas.LITE, MapFieldSchemas.LITE);
                } else {
                    schema = androidx.datastore.preferences.protobuf.q.A(messageInfo, NewInstanceSchemas.LITE,
                            androidx.datastore.preferences.protobuf.l.b, androidx.datastore.preferences.protobuf.y.d,
                            null, MapFieldSchemas.LITE);
                }
            } else if (messageInfo.getSyntax() == ProtoSyntax.PROTO2) {
                NewInstanceSchema newInstanceSchema = NewInstanceSchemas.FULL;
                androidx.datastore.preferences.protobuf.l.a listFieldSchema = androidx.datastore.preferences.protobuf.l.a;
                androidx.datastore.preferences.protobuf.b0 unknownFieldSchema = androidx.datastore.preferences.protobuf.y.b;
                androidx.datastore.preferences.protobuf.h extensionSchema = ExtensionSchemas.FULL;
                if (extensionSchema == null) {
                    throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
                }
                schema = androidx.datastore.preferences.protobuf.q.A(messageInfo, newInstanceSchema, listFieldSchema,
                        unknownFieldSchema, extensionSchema, MapFieldSchemas.FULL);
            } else {
                schema = androidx.datastore.preferences.protobuf.q.A(messageInfo, NewInstanceSchemas.FULL,
                        androidx.datastore.preferences.protobuf.l.a, androidx.datastore.preferences.protobuf.y.c,
                        null, MapFieldSchemas.FULL);
            }

            // The only reason this can't be "put" is if another thread has preempted us
            // and installed the schema first!
            androidx.datastore.preferences.protobuf.x previous = (androidx.datastore.preferences.protobuf.x) schemaCache.putIfAbsent(messageType, schema);
            // If another thread stored a schema first, that one is returned and the one built here
            // is dropped, so all callers share one instance per class.
            if (previous != null) {
                schema = previous;
            }
        }
        return schema;
    }

    /**
     * Uses the runtime class of target, so a subclass instance gets the schema of its own class; a
     * null target throws NullPointerException.
     */
    public <T> androidx.datastore.preferences.protobuf.x<T> schemaForInstance(T target) {
        return schemaFor((Class<T>) target.getClass());
    }
}
