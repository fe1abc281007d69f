/*
 * Empty generic base for builders. It is typed by its message type and by its own subtype, so a
 * message and its builder name each other.
 */
package app.core;

public abstract class MessageLiteBuilder<MessageType extends MessageLiteBase<MessageType, BuilderType>, BuilderType extends MessageLiteBuilder<MessageType, BuilderType>> implements Cloneable, MessageView {

}
