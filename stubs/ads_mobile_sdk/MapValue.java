// Stand-in for the Google Mobile Ads SDK's (shrunk protobuf) map value message (no members are called).
package ads_mobile_sdk;

public class MapValue extends BaseMessage {
}
