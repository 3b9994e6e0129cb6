// Stand-in for the Google Mobile Ads SDK's (shrunk protobuf) message builder: it edits the message it holds.
package ads_mobile_sdk;

public class MessageBuilder {
    protected BaseMessage instance;

    public MessageBuilder(BaseMessage message) {
        this.instance = message;
    }

    // The stand-in's messages are never shared or frozen, so there is nothing to copy before a write.
    protected void copyOnWrite() {
    }
}
